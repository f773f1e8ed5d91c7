// Stand-in for the app's backend: SketchUp models (sumx/*): each kind's list with its filters, the users' collections
// and downloads, the models' pictures and files, and the pay check before a download (UnifiedOrder, lx=2). A priced
// model may be downloaded once its order is paid, and only markPaid (a test's own call) pays one: no path here does.
package cn.torrabex.backend;

import static cn.torrabex.backend.Table.map;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Serves the SketchUp model routes from shared tables bound in register, so register must run
 * before any handler. kindList filters one kind by three optional params, pages it by 20 and marks
 * what the user has collected. collect and collectionList keep collections by username. down
 * allows a model whose m_je parses to 0, or one with a paid order. It then sets the user's
 * download time and returns 64 KB of bytes seeded by m_id. unifiedOrder creates at most one order
 * per user and model, matching uid and m_id as strings, with paid "0". In this code only markPaid
 * changes paid to "1". register makes one PNG and serves it at every smallImgs and bigImgs path.
 */
public final class SuPart implements Part {
    private static final int PAGE = 20;

    private Table models, collections, downs, orders, users;

    @Override
    public void register(Routes routes, Store store) {
        store.load("su");
        models = store.table("su");
        collections = store.table("suCollections");
        downs = store.table("suDowns");
        orders = store.table("suOrders");
        users = store.table("users");
        String sumx = "/app/newdata/sumx/";
        routes.on(sumx + "su.ashx", this::kindList);
        routes.on(sumx + "Collection.ashx", this::collect);
        routes.on(sumx + "CollectionList.ashx", this::collectionList);
        routes.on(sumx + "DownList.ashx", this::downList);
        routes.on(sumx + "Down.aspx", this::down);
        // lx 2 is SU; the other kinds (1 户型, 3 公建, 4 景观) are not served here yet
        routes.on("/app/newdata/UnifiedOrder/UnifiedOrder.ashx", this::unifiedOrder);
        byte[] picture = picture();
        for (Map<String, Object> m : models.all()) {
            List<Object> paths = new ArrayList<>(list(m.get("smallImgs")));
            paths.addAll(list(m.get("bigImgs")));
            for (Object path : paths) {
                routes.on(s(path), req -> new FileBody(s(path).substring(s(path).lastIndexOf('/') + 1), picture));
            }
        }
    }

    /** Marks the user's order for the model paid, as WeChat's payment notice would; for tests only. */
    public static boolean markPaid(Backend backend, String uid, String mId) {
        for (Map<String, Object> o : backend.store().table("suOrders").where("uid", uid)) {
            if (mId.equals(s(o.get("m_id"))) && "0".equals(o.get("paid"))) {
                o.put("paid", "1");
                return true;
            }
        }
        return false;
    }

    /** One kind (types), narrowed by building type (JzLx), style (Jzfg) and keyword (gjz); the filters come from the kind. */
    private Object kindList(Request req) {
        List<Map<String, Object>> kind = models.where("m_fl1", req.param("types", ""));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : kind) {
            if (is(m, "m_lx", req.param("JzLx", "")) && is(m, "m_fg", req.param("Jzfg", "")) && is(m, "m_gjz", req.param("gjz", ""))) {
                found.add(m);
            }
        }
        int page = req.intParam("page", 1);
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> m : Table.page(found, page, PAGE)) {
            Map<String, Object> item = new LinkedHashMap<>(m);
            item.put("isSC", collected(req.param("uname", ""), m) ? "1" : "0");
            items.add(item);
        }
        List<Object> filterData = new ArrayList<>();
        filterData.add(map("建筑类型", choices(kind, "m_lx")));
        if (choices(kind, "m_fg").size() > 1) filterData.add(map("建筑风格", choices(kind, "m_fg")));
        filterData.add(map("关键字", choices(kind, "m_gjz")));
        // imgData holds the page as one list; past the end it is empty
        return map("allCount", s(found.size()), "page", s(page), "filterData", filterData,
                "imgData", items.isEmpty() ? items : Collections.singletonList(items));
    }

    /** czlx 0 collects the model numbered subh, 1 uncollects it. */
    private Object collect(Request req) {
        String uname = req.param("uname", ""), no = req.param("subh", ""), czlx = req.param("czlx", "");
        Map<String, Object> m = models.find("m_no", no);
        if (uname.isEmpty() || m == null || !czlx.matches("[01]")) return map("state", "false");
        if (czlx.equals("0") && !collected(uname, m)) collections.insert(map("uname", uname, "m_no", no));
        if (czlx.equals("1")) {
            for (Map<String, Object> c : collections.where("uname", uname)) {
                if (no.equals(c.get("m_no"))) collections.remove("id", c.get("id"));
            }
        }
        return map("state", "true");
    }

    private Object collectionList(Request req) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> c : collections.where("uname", req.param("uname", ""))) {
            Map<String, Object> m = models.find("m_no", c.get("m_no"));
            if (m != null) mine.add(0, m);
        }
        if (mine.isEmpty()) return map("state", "false");
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> m : Table.page(mine, req.intParam("page", 1), PAGE)) {
            Map<String, Object> item = new LinkedHashMap<>(m);
            item.put("bigimgs", m.get("bigImgs"));
            item.put("W", Collections.singletonList(m.get("W")));
            item.put("H", Collections.singletonList(m.get("H")));
            data.add(item);
        }
        return map("state", "true", "Total", s(mine.size()), "data", data);
    }

    private Object downList(Request req) {
        List<Map<String, Object>> mine = downs.where("uid", req.param("uid", ""));
        if (mine.isEmpty()) return map("data", "");
        Collections.reverse(mine);
        Map<String, Object> user = users.find("id", req.param("uid"));
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> d : Table.page(mine, req.intParam("page", 1), PAGE)) {
            Map<String, Object> m = models.find("m_id", d.get("m_id"));
            Map<String, Object> item = map("zlid", m.get("m_id"), "zlbh", m.get("m_no"), "m_name", m.get("m_name"), "m_je", m.get("m_je"),
                    "IsSc", user != null && collected(s(user.get("name")), m) ? "1" : "0", "downtime", d.get("downtime"));
            item.put("smallImgs", m.get("smallImgs"));
            item.put("bigimgs", m.get("bigImgs"));
            data.add(item);
        }
        return map("Total", s(mine.size()), "data", data);
    }

    /** The model's file (zyid), for a free model or one the user (uid) has paid for; kept in the user's downloads. */
    private Object down(Request req) {
        String uid = req.param("uid", "");
        Map<String, Object> m = models.find("m_id", req.param("zyid", ""));
        if (uid.isEmpty() || m == null) return map("state", "false", "msg", "资源不存在");
        if (num(m.get("m_je")) != 0 && !paid(uid, m)) return map("state", "false", "msg", "请先支付");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        Map<String, Object> d = null;
        for (Map<String, Object> r : downs.where("uid", uid)) {
            if (s(m.get("m_id")).equals(s(r.get("m_id")))) d = r;
        }
        if (d == null) {
            downs.insert(map("uid", uid, "m_id", m.get("m_id"), "downtime", now));
        } else {
            d.put("downtime", now);
        }
        byte[] file = new byte[64 * 1024];
        new Random(num(m.get("m_id"))).nextBytes(file);
        return new FileBody(m.get("m_no") + ".skp", file);
    }

    /** Before a download: money 0 (free) or ispay 1 (paid) let it go on; otherwise the WeChat pay request in data. */
    private Object unifiedOrder(Request req) throws Exception {
        String uid = req.param("userid", "");
        Map<String, Object> m = "2".equals(req.param("lx")) ? models.find("m_id", req.param("id", "")) : null;
        if (uid.isEmpty() || m == null) return map("money", -1, "ispay", 0, "data", "", "msg", "资源不存在");
        int money = num(m.get("m_je"));
        if (money == 0 || paid(uid, m)) return map("money", money, "ispay", money == 0 ? 0 : 1, "data", "");
        Map<String, Object> o = null;
        for (Map<String, Object> r : orders.where("uid", uid)) {
            if (s(m.get("m_id")).equals(s(r.get("m_id")))) o = r;
        }
        if (o == null) {
            int id = orders.nextId();
            o = orders.insert(map("id", id, "orderNo", "SU" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id),
                    "uid", uid, "m_id", m.get("m_id"), "money", money, "paid", "0"));
        }
        Map<String, Object> p = CoursePart.payRequest(s(o.get("orderNo")));
        o.put("prepayid", p.get("prepayid"));
        return map("money", money, "ispay", 0, "data", p);
    }

    private boolean paid(String uid, Map<String, Object> m) {
        return !orders.filter(o -> uid.equals(s(o.get("uid"))) && s(m.get("m_id")).equals(s(o.get("m_id"))) && "1".equals(o.get("paid"))).isEmpty();
    }

    private boolean collected(String uname, Map<String, Object> m) {
        return !collections.filter(c -> uname.equals(c.get("uname")) && s(m.get("m_no")).equals(c.get("m_no"))).isEmpty();
    }

    /** "全部" and the kind's values of key. */
    private static List<String> choices(List<Map<String, Object>> kind, String key) {
        Set<String> values = new LinkedHashSet<>();
        values.add("全部");
        for (Map<String, Object> m : kind) {
            if (m.get(key) != null) values.add(s(m.get(key)));
        }
        return new ArrayList<>(values);
    }

    private static boolean is(Map<String, Object> m, String key, String value) {
        return value.isEmpty() || value.equals(m.get(key));
    }

    /** A picture of noise, some kilobytes, so that its download reports progress. */
    private static byte[] picture() {
        BufferedImage img = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        Random r = new Random(1);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 90; y++) img.setRGB(x, y, r.nextInt(0xffffff));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        return (List<Object>) o;
    }

    private static String s(Object o) {
        return String.valueOf(o);
    }

    private static int num(Object o) {
        try {
            return Integer.parseInt(s(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
