// Stand-in for the app's backend: landscape (景观小品, archData/ad_JingGuan and the older jgxp/jglist) and facades
// (外观, archData/ad_WaiGuan): their filters, lists, the users' collections and downloads, the files and the WeChat
// prepay for paid ones. Nothing here marks a purchase paid: only a test's own markPaid does.
package cn.torrabex.backend;

import static cn.torrabex.backend.Table.map;
import static cn.torrabex.backend.Table.page;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class JgWgPart implements Part {
    private static final int PAGE = 20;
    private static final String HOST = "https://www.archdata.example";
    private static final byte[] IMAGE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg==");
    private Store store;
    private Table collected, downloaded, paid, users;

    @Override
    public void register(Routes routes, Store store) {
        store.load("jgwg");
        this.store = store;
        collected = store.table("collected");
        downloaded = store.table("downloaded");
        paid = store.table("paid");
        users = store.table("users");
        kind(routes, store, "jg", "/API_System/api_Android/archData/ad_JingGuan/", "景观");
        kind(routes, store, "wg", "/API_System/api_Android/archData/ad_WaiGuan/", "外观");
        Table jg = store.table("jg");

        // uid, id, lx=景观|外观: money 0 free, ispay 1 already paid, else the signed request for WeChat Pay
        routes.on("/api_system/pay/wx/archdata/UnifiedOrder.ashx", req -> {
            String kind = "外观".equals(req.param("lx")) ? "wg" : "jg";
            Map<String, Object> r = store.table(kind).find("id", req.param("id", ""));
            String uid = req.param("uid", "");
            if (r == null || uid.isEmpty()) return map("money", 0, "ispay", 0, "data", "");
            int money = Integer.parseInt(String.valueOf(r.get("je")));
            return map("money", money, "ispay", has(paid, uid, kind, r.get("id")) ? 1 : 0, "data", money == 0 ? "" : prepay(kind + r.get("id")));
        });

        // the older landscape list: filters by name (全部 is none), its filter menus, 20 a page
        routes.on("/app/newdata/jgxp/jglist.ashx", req -> {
            List<Map<String, Object>> found = jg.filter(r -> match(r, "fl1", req.param("jglx")) && match(r, "fl2", req.param("jgxp"))
                    && match(r, "fl3", req.param("jgxp2")) && match(r, "jzfg", req.param("jzfg"))
                    && match(r, "gjz", req.param("gjz")) && match(r, "wjgs", req.param("wjgs")));
            String uid = uid(req);
            List<Map<String, Object>> imgData = new ArrayList<>();
            for (Map<String, Object> r : page(found, req.intParam("page", 1), PAGE)) {
                Map<String, Object> m = map("m_id", String.valueOf(r.get("id")), "m_no", r.get("bh"), "m_name", r.get("name"), "m_je", r.get("je"));
                m.put("m_fl1", r.get("fl1"));
                m.put("m_fg", r.get("jzfg"));
                m.put("isSC", has(collected, uid, "jg", r.get("id")) ? "1" : "0");
                m.put("bigImgs", r.get("imgs"));
                m.put("smallImgs", r.get("imgs"));
                m.put("W", List.of("400"));
                m.put("H", List.of("300"));
                imgData.add(m);
            }
            List<Map<String, Object>> xp = new ArrayList<>();
            xp.add(map("xp", "全部", "xp1", new ArrayList<>()));
            for (String f2 : distinct(jg.all(), "fl2")) {
                List<String> xp1 = distinct(jg.where("fl2", f2), "fl3");
                xp1.add(0, "全部");
                xp.add(map("xp", f2, "xp1", xp1));
            }
            List<Object> filterData = List.of(map("景观类型", all(distinct(jg.all(), "fl1"))), map("景观小品", xp),
                    map("建筑风格", all(distinct(jg.all(), "jzfg"))), map("关键字", all(distinct(jg.all(), "gjz"))),
                    map("文件格式", all(distinct(jg.all(), "wjgs"))));
            return map("allCount", found.size(), "filterData", filterData, "imgData", imgData);
        });
    }

    /** Marks the user's purchase of a landscape (jg) or facade (wg) paid, as WeChat's payment notice would; for tests only. */
    public static void markPaid(Backend backend, String uid, String kind, int id) {
        backend.store().table("paid").insert(map("uid", uid, "kind", kind, "rid", id));
    }

    private void kind(Routes routes, Store store, String kind, String base, String lx) {
        Table items = store.table(kind);
        Map<String, Object> screens = store.table("screens").find("kind", kind);
        routes.on(base + "getScreen/getJzlx.ashx", req -> ok(map("fj_jzlx", screens.get("fj_jzlx"), "mr_jzlx", screens.get("mr_jzlx"))));
        routes.on(base + "getScreen/getJzfg.ashx", req -> ok(map("jzfg", names(items, "jzfg"))));
        routes.on(base + "getScreen/getGjz.ashx", req -> ok(map("gjz", names(items, "gjz"))));
        routes.on(base + "getScreen/getWjgs.ashx", req -> ok(map("wjgs", names(items, "wjgs"))));
        routes.on(base + "getDataNum.ashx", req -> ok(map("datanum", found(items, req).size())));
        routes.on(base + "getDataList.ashx", req -> list(kind, page(found(items, req), req.intParam("page", 1), PAGE), uid(req), -1));
        routes.on(base + "getZjDataList.ashx", req -> list(kind, items.where("zjbh", req.param("zlbh", "")), uid(req), -1));

        // lx 0 collects, 1 uncollects
        routes.on(base + "setCollection.ashx", req -> {
            String uid = req.param("uid", ""), lxc = req.param("lx", "");
            Map<String, Object> r = items.find("id", req.param("id", ""));
            if (uid.isEmpty() || r == null || !lxc.matches("[01]")) return map("state", "1", "msg", uid.isEmpty() ? "请先登录" : "参数错误");
            if (lxc.equals("0") && !has(collected, uid, kind, r.get("id"))) collected.insert(map("uid", uid, "kind", kind, "rid", r.get("id")));
            if (lxc.equals("1")) mine(collected, uid, kind).stream().filter(c -> same(c.get("rid"), r.get("id"))).forEach(c -> collected.remove("id", c.get("id")));
            return map("state", "0", "msg", lxc.equals("0") ? "收藏成功" : "取消收藏");
        });
        routes.on(base + "getCollectionList.ashx", req -> mineList(kind, collected, req));
        routes.on(base + "getDownList.ashx", req -> mineList(kind, downloaded, req));

        // the file, for a free one or one the user paid; each download goes into the user's download list
        routes.on(base + "getDown.ashx", req -> {
            String uid = req.param("uid", "");
            Map<String, Object> r = items.find("id", req.param("id", ""));
            if (uid.isEmpty() || r == null) return map("state", 1, "msg", "参数错误");
            if (!"0".equals(r.get("je")) && !has(paid, uid, kind, r.get("id"))) return map("state", 1, "msg", "未购买");
            mine(downloaded, uid, kind).stream().filter(d -> same(d.get("rid"), r.get("id"))).forEach(d -> downloaded.remove("id", d.get("id")));
            downloaded.insert(map("uid", uid, "kind", kind, "rid", r.get("id"), "time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
            return new FileBody(r.get("bh") + "." + String.valueOf(r.get("wjgs")).toLowerCase(), (lx + r.get("name")).getBytes(StandardCharsets.UTF_8));
        });
        for (Map<String, Object> r : items.all()) {
            for (Object img : (List<?>) r.get("imgs")) routes.on((String) img, req -> new FileBody("img.png", IMAGE));
        }
    }

    /** The records the filters, keyword and datatype pick, in the order asked (关注度 gzd, 发布时间 fbsj, else as stored). */
    private static List<Map<String, Object>> found(Table items, Request req) {
        String skey = req.param("skey");
        List<Map<String, Object>> found = items.filter(r -> match(r, "fl1", req.param("fl1")) && match(r, "fl2", req.param("fl2"))
                && match(r, "fl3", req.param("fl3")) && match(r, "jzfg", req.param("jzfg")) && match(r, "gjz", req.param("gjz"))
                && match(r, "wjgs", req.param("wjgs")) && match(r, "datatype", req.param("datatype"))
                && (skey == null || (r.get("name") + " " + r.get("gjz") + " " + r.get("bh")).contains(skey.trim())));
        if (req.param("gzd") != null) found.sort(Comparator.comparing(r -> -(Integer) r.get("gzd")));
        else if (req.param("fbsj") != null) found.sort(Comparator.comparing(r -> String.valueOf(r.get("fbsj")), Comparator.reverseOrder()));
        return found;
    }

    /** The user's collections or downloads, 20 a page: by uid in the list screens' shape, by uname alone in the facade viewer's. */
    private Object mineList(String kind, Table table, Request req) {
        String uid = uid(req);
        List<Map<String, Object>> marks = new ArrayList<>(), all = new ArrayList<>();
        for (Map<String, Object> m : mine(table, uid == null ? "" : uid, kind)) {
            Map<String, Object> r = store.table(kind).find("id", m.get("rid"));
            if (r != null) {
                marks.add(0, m);
                all.add(0, r);
            }
        }
        int page = req.intParam("page", 1);
        List<Map<String, Object>> pageRows = page(all, page, PAGE), pageMarks = page(marks, page, PAGE);
        if (req.param("uid") != null || kind.equals("jg")) return list(kind, pageRows, uid, all.size());
        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = 0; i < pageRows.size(); i++) {
            Map<String, Object> r = pageRows.get(i);
            Map<String, Object> m = map("h", List.of("300"), "w", List.of("400"), "smallImgs", r.get("imgs"), "wjgs", r.get("wjgs"), "xmid", r.get("xmid"));
            for (String k : new String[]{"zjzt", "iszj", "rwbh", "tgtgnum"}) m.put(k, r.get(k));
            if (table == collected) {
                m.putAll(map("bigimgs", r.get("imgs"), "j_je", r.get("je"), "j_name", r.get("name"), "j_no", r.get("bh"), "j_id", String.valueOf(r.get("id"))));
            } else {
                m.putAll(map("bigImgs", r.get("imgs"), "je", r.get("je"), "zname", r.get("name"), "zlbh", r.get("bh"), "zlid", String.valueOf(r.get("id"))));
                m.put("isSc", has(collected, uid, kind, r.get("id")) ? "1" : "0");
                m.put("downtime", pageMarks.get(i).get("time"));
            }
            data.add(m);
        }
        return map("data", data, "total", String.valueOf(all.size()));
    }

    /** The list answer: {state, msg, number, data:{jglist|wglist}}, each item with the user's isSC. */
    private Map<String, Object> list(String kind, List<Map<String, Object>> rows, String uid, int number) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            List<String> imgs = new ArrayList<>();
            for (Object i : (List<?>) r.get("imgs")) imgs.add(HOST + i);
            Map<String, Object> m = map("h", List.of("300"), "w", List.of("400"), "smallImgs", imgs, "bigImgs", imgs,
                    "iszj", r.get("iszj"), "zjzt", r.get("zjzt"), "wjgs", r.get("wjgs"), "xmid", r.get("xmid"), "rwbh", r.get("rwbh"));
            m.put("tgtgnum", r.get("tgtgnum"));
            m.put("isSC", has(collected, uid, kind, r.get("id")) ? "1" : "0");
            if (kind.equals("jg")) {
                m.putAll(map("m_je", r.get("je"), "m_name", r.get("name"), "m_no", r.get("bh"), "m_id", String.valueOf(r.get("id"))));
            } else {
                m.putAll(map("je", r.get("je"), "zlname", r.get("name"), "title", r.get("name"), "bh", r.get("bh"), "id", String.valueOf(r.get("id"))));
            }
            out.add(m);
        }
        return map("state", 0, "msg", "", "number", number < 0 ? rows.size() : number, "data", map(kind + "list", out));
    }

    private static Map<String, Object> ok(Map<String, Object> data) {
        return map("state", 0, "msg", "", "data", data);
    }

    /** The uid sent, else the id of the account named by uname/username; null when neither. */
    private String uid(Request req) {
        if (req.param("uid") != null && !req.param("uid").isEmpty()) return req.param("uid");
        String name = req.param("uname", req.param("username", ""));
        Map<String, Object> u = name.isEmpty() ? null : users.find("name", name);
        return u == null ? null : String.valueOf(u.get("id"));
    }

    private static List<Map<String, Object>> mine(Table table, String uid, String kind) {
        return table.filter(m -> uid.equals(m.get("uid")) && kind.equals(m.get("kind")));
    }

    private static boolean has(Table table, String uid, String kind, Object id) {
        return uid != null && mine(table, uid, kind).stream().anyMatch(m -> same(m.get("rid"), id));
    }

    private static boolean same(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }

    /** An absent or empty filter, or 全部, matches all. */
    private static boolean match(Map<String, Object> r, String key, String value) {
        return value == null || value.isEmpty() || value.equals("全部") || value.equals(String.valueOf(r.get(key)));
    }

    private static List<String> distinct(List<Map<String, Object>> rows, String key) {
        Set<String> s = new LinkedHashSet<>();
        for (Map<String, Object> r : rows) s.add(String.valueOf(r.get(key)));
        return new ArrayList<>(s);
    }

    private static List<String> all(List<String> names) {
        names.add(0, "全部");
        return names;
    }

    private static List<Map<String, Object>> names(Table items, String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String n : distinct(items.all(), key)) out.add(map(key + "name", n));
        return out;
    }

    /** The signed request the app hands to the WeChat SDK (which finds no WeChat here, so nothing gets paid). */
    private static Map<String, Object> prepay(String item) throws Exception {
        // The prepayid is made up locally from the time and the item. WeChat Pay issues prepay ids
        // only through its unified order API, which this stub never calls.
        Map<String, Object> p = map("appid", "YOUR_WX_APP_ID", "noncestr", Long.toHexString(System.nanoTime()), "package", "Sign=WXPay",
                "partnerid", "1900000109", "prepayid", "wx" + new SimpleDateFormat("ddHHmmss").format(new Date()) + item,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign here is an upper-case MD5 of the map's values as one list string plus a fixed
        // suffix. WeChat Pay's APP signing is different: it takes the key=value pairs sorted by
        // key, joins them with &, appends &key= and the merchant key, and upper-cases the MD5.
        // WeChat would therefore reject this sign.
        byte[] md5 = MessageDigest.getInstance("MD5").digest((p.values() + "stand-in-merchant-key").getBytes(StandardCharsets.UTF_8));
        p.put("sign", String.format("%032X", new BigInteger(1, md5)));
        return p;
    }
}
