// Stand-in for the app's backend: courses (jzdjt), cart, orders and coupons (gwc), lesson play auth, WeChat prepay.
// A user is the uid (with uname) the app sends; a course counts as bought once an order holding it is paid, and only
// markPaid (a test's own call) pays an order: no path here does.
package cn.torrabex.backend;

import static cn.torrabex.backend.Table.map;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class CoursePart implements Part {
    private static final int PAGE = 6;
    private static final String WX_APPID = "YOUR_WX_APP_ID", WX_MCH = "1900000109", WX_KEY = "stand-in-merchant-key";

    private Table types, courses, lessons, carts, coupons, orders;

    @Override
    public void register(Routes routes, Store store) {
        store.load("course");
        types = store.table("courseTypes");
        courses = store.table("courses");
        lessons = store.table("lessons");
        carts = store.table("carts");
        coupons = store.table("coupons");
        orders = store.table("orders");
        String c = "/app/newdata/course/";
        routes.on("/api_system/api_android/course/classification.ashx", this::classification);
        routes.on(c + "courseList1.ashx", this::courseList);
        routes.on(c + "courseml1.ashx", this::courseDetail);
        routes.on(c + "mycourse.ashx", this::myCourse);
        routes.on("/API_System/api_Android/aliyunVideo/getPlayAuth.ashx", this::playAuth);
        routes.on(c + "ShoppingCart/ShoppingCartList.ashx", this::cartList);
        routes.on(c + "ShoppingCart/AddShoppingCart.ashx", this::addCart);
        routes.on(c + "ShoppingCart/DelShoppingCart.ashx", this::delCart);
        routes.on(c + "ShoppingCart/ShopBuyQuery.ashx", this::buyQuery);
        routes.on(c + "OrderCenter/OrderQuery.ashx", this::orderQuery);
        routes.on(c + "OrderCenter/ConfirmationOrders_v_1.ashx", this::confirm);
        routes.on(c + "OrderCenter/PlaceOrder.ashx", this::placeOrder);
        routes.on(c + "OrderCenter/OrderList.ashx", this::orderList);
        routes.on(c + "OrderCenter/OrderInfo.ashx", this::orderInfo);
        routes.on(c + "OrderCenter/cancelorder.ashx", this::cancelOrder);
        routes.on(c + "OrderCenter/DeleteOrder.ashx", this::deleteOrder);
        routes.on(c + "coursePayOfApp_v_1.ashx", this::prepay);
        routes.on(c + "Coupon/MyCoupon.ashx", this::myCoupon);
        routes.on("/Mobile/CourseIntro.aspx", this::intro);
    }

    /** Marks the order paid, as WeChat's payment notice would; for tests only. True when an unpaid order was found. */
    public static boolean markPaid(Backend backend, String orderNo) {
        Map<String, Object> o = backend.store().table("orders").find("orderNo", orderNo);
        if (o == null || !"0".equals(o.get("orderZt"))) return false;
        o.put("orderZt", "1");
        return true;
    }

    // ---- courses

    private Object classification(Request req) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> t : types.all()) {
            Map<String, Object> g = groups.computeIfAbsent(s(t.get("fl")), fl -> map("fl", fl, "data", new ArrayList<>()));
            list(g.get("data")).add(map("id", t.get("id"), "fl2", t.get("fl2")));
        }
        return new ArrayList<>(groups.values());
    }

    private Object courseList(Request req) {
        String flid = req.param("flid", ""), screen = req.param("screen", "");
        List<Map<String, Object>> found = courses.filter(c -> (flid.isEmpty() || flid.equals("-1") || flid.equals(s(c.get("flid"))))
                && (screen.isEmpty() || s(c.get("c_name")).contains(screen) || s(c.get("c_teacher")).contains(screen)));
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> c : Table.page(found, req.intParam("page", 1), PAGE)) {
            Map<String, Object> m = pick(c, "c_id", "c_name", "c_btspic", "c_btpic", "c_teacher", "c_llcs", "c_isyc", "c_px", "c_date", "qnum");
            m.put("c_moneyAll", c.get("c_money"));
            m.put("isSC", "0");
            data.add(m);
        }
        return map("pagesize", PAGE, "allcount", found.size(), "data", data);
    }

    private Object courseDetail(Request req) {
        Map<String, Object> c = courses.find("c_id", req.param("c_id"));
        if (c == null) return map("state", "ERROR", "error_code", "DATA_NON_EXISTENT");
        String pay = bought(req.param("uid"), s(c.get("c_id"))) ? "1" : "0";
        List<Object> ls = new ArrayList<>();
        for (Map<String, Object> l : lessons.where("cid", c.get("c_id"))) {
            Map<String, Object> m = new LinkedHashMap<>(l);
            m.put("ispay", "0".equals(c.get("c_money")) ? 1 : Integer.parseInt(pay)); // a free course's lessons may be watched
            ls.add(m);
        }
        Map<String, Object> m = pick(c, "coursenr", "is_ct", "c_money", "c_yuanmoney", "c_ishaveq", "c_qmoney", "c_btpic");
        m.put("pmd", req.param("pmd", ""));
        m.put("TPay", pay);
        m.put("name", c.get("c_name"));
        m.put("dc_id", c.get("c_id"));
        m.put("datatitle", new ArrayList<>());
        m.put("datalist", Arrays.asList(ls));
        return m;
    }

    /** The course's introduction page (coursenr), which the course page's first tab shows. */
    private Object intro(Request req) {
        Map<String, Object> c = courses.find("c_id", req.param("id"));
        return new Raw(c == null ? "<p>课程不存在</p>" : "<h3>" + c.get("c_name") + "</h3><p>讲师：" + c.get("c_teacher") + "</p>");
    }

    private Object myCourse(Request req) {
        String uid = user(req);
        if (uid == null) return error("USERIMGORMATION_ERROR");
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> c : courses.all()) {
            if (bought(uid, s(c.get("c_id")))) data.add(pick(c, "c_id", "c_name", "c_btspic", "c_teacher"));
        }
        return map("state", "SUCCESS", "data", data);
    }

    private Object playAuth(Request req) {
        Map<String, Object> l = lessons.find("m_id", req.param("mid"));
        if (l == null || !s(l.get("cid")).equals(req.param("cid"))) return map("state", 1, "msg", "课时不存在");
        Map<String, Object> c = courses.find("c_id", l.get("cid"));
        if (!"0".equals(c.get("c_money")) && num(l.get("m_istry")) != 1 && !bought(req.param("uid"), s(c.get("c_id")))) {
            return map("state", 1, "msg", "该课程需要购买才可以观看");
        }
        // The play auth is a Base64 JSON built locally with a random token. It is not one issued
        // by Aliyun's video-on-demand service, which this code never calls.
        String auth = Base64.getEncoder().encodeToString(("{\"VideoId\":\"" + l.get("m_link") + "\",\"uid\":\"" + req.param("uid")
                + "\",\"AuthInfo\":\"" + UUID.randomUUID() + "\"}").getBytes(StandardCharsets.UTF_8));
        return map("state", 0, "msg", "", "data", map("vid", l.get("m_link"), "playauth", auth));
    }

    // ---- cart

    private Object cartList(Request req) {
        String uid = user(req);
        if (uid == null) return error("SHOPPINGCART_USERIMGORMATION_ERROR");
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> row : carts.where("uid", uid)) {
            Map<String, Object> c = courses.find("c_id", row.get("cid"));
            Map<String, Object> g = groups.computeIfAbsent(s(c.get("c_teacher")), t -> map("teacher", t, "courselist", new ArrayList<>()));
            list(g.get("courselist")).add(map("sid", s(row.get("id")), "cid", c.get("c_id"), "title", c.get("c_name"),
                    "img", c.get("c_btspic"), "je", num(c.get("c_money")), "yj", num(c.get("c_yuanmoney"))));
        }
        return map("state", "SUCCESS", "data", new ArrayList<>(groups.values()));
    }

    private Object addCart(Request req) {
        String uid = user(req), cid = req.param("cid", "");
        if (uid == null) return error("SHOPPINGCART_USERIMGORMATION_ERROR");
        if (cid.isEmpty()) return error("SHOPPINGCART_PARAMETER_ERROR");
        Map<String, Object> c = courses.find("c_id", cid);
        if (c == null) return error("SHOPPINGCART_DATA_NON_EXISTENT");
        if (num(c.get("stop")) == 1) return error("SHOPPINGCART_STOP_SINGING_UP");
        if (!carts.filter(r -> uid.equals(s(r.get("uid"))) && cid.equals(s(r.get("cid")))).isEmpty()) {
            return error("SHOPPINGCART_DATA_EXISTENT");
        }
        carts.insert(map("uid", uid, "cid", cid));
        return map("state", "SUCCESS");
    }

    private Object delCart(Request req) {
        String uid = user(req);
        if (uid == null) return error("SHOPPINGCART_USERIMGORMATION_ERROR");
        for (String sid : req.param("sid", "").split(",")) {
            Map<String, Object> row = carts.find("id", sid.trim());
            if (row != null && uid.equals(s(row.get("uid")))) carts.remove("id", row.get("id"));
        }
        return map("state", "SUCCESS");
    }

    private Object buyQuery(Request req) {
        if (user(req) == null) return error("USERIMGORMATION_ERROR");
        for (String cid : req.param("idlist", "").split(",")) {
            Map<String, Object> c = courses.find("c_id", cid.trim());
            if (c == null) return error("DATA_NON_EXISTENT");
            if (num(c.get("stop")) == 1) return error("STOP_SINGING_UP");
        }
        return map("state", "SUCCESS");
    }

    // ---- orders

    /** The course ids an order is asked for: course ids (ordertype 1) or the user's cart ids (ordertype 2). */
    private List<String> courseIds(String uid, String type, String idlist) {
        List<String> ids = new ArrayList<>();
        for (String id : idlist.split(",")) {
            if ("2".equals(type)) {
                Map<String, Object> row = carts.find("id", id.trim());
                if (row != null && uid.equals(s(row.get("uid")))) ids.add(s(row.get("cid")));
            } else if (courses.find("c_id", id.trim()) != null) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private Object orderQuery(Request req) {
        String uid = user(req);
        if (uid == null) return error("USERIMGORMATION_ERROR");
        List<String> ids = courseIds(uid, req.param("ot"), req.param("cid", ""));
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> o : orders.where("uid", uid)) {
            if (!"0".equals(o.get("orderZt"))) continue;
            for (Object i : list(o.get("items"))) {
                if (ids.contains(s(((Map<?, ?>) i).get("cid")))) data.add(map("cname", ((Map<?, ?>) i).get("title")));
            }
        }
        return map("state", "SUCCESS", "ret", data.isEmpty() ? "1" : "0", "data", data);
    }

    private Object confirm(Request req) {
        String uid = user(req);
        if (uid == null) return error("USERIMGORMATION_ERROR");
        List<Object> course = new ArrayList<>(), coupon = new ArrayList<>();
        List<Object> taken = new ArrayList<>();
        for (String cid : courseIds(uid, req.param("ordertype"), req.param("idlist", ""))) {
            Map<String, Object> c = courses.find("c_id", cid);
            course.add(map("cid", cid, "csimg", c.get("c_btspic"), "cbimg", c.get("c_btpic"), "ctitle", c.get("c_name"),
                    "teacher", c.get("c_teacher"), "cje", s(c.get("c_money"))));
            Map<String, Object> best = null;
            for (Map<String, Object> q : coupons.where("uid", uid)) {
                if (taken.contains(q.get("id")) || !usable(q, c)) continue;
                // a coupon for this course goes first, then the larger one
                if (best == null || num(q.get("type")) > num(best.get("type"))
                        || num(q.get("type")) == num(best.get("type")) && num(q.get("je")) > num(best.get("je"))) best = q;
            }
            if (best == null) continue;
            taken.add(best.get("id"));
            coupon.add(map("qid", s(best.get("id")), "qje", s(best.get("je")), "qmj", s(best.get("mje")), "qlx", s(best.get("type")),
                    "qkcid", cid, "qkc", c.get("c_name"), "qyxq", best.get("yxq"), "qisxz", "1"));
        }
        return map("state", "SUCCESS", "data", map("course", course, "coupon", coupon));
    }

    /** An unused coupon of the user, for this course or for any, whose threshold the price reaches. */
    private static boolean usable(Map<String, Object> q, Map<String, Object> c) {
        return num(q.get("zt")) == 0 && (num(q.get("type")) == 0 || s(q.get("cid")).equals(s(c.get("c_id"))))
                && num(c.get("c_money")) >= num(q.get("mje"));
    }

    private Object placeOrder(Request req) {
        String uid = user(req);
        if (uid == null) return error("USERIMGORMATION_ERROR");
        List<Object> items = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        List<Map<String, Object>> used = new ArrayList<>();
        int yj = 0, yh = 0;
        for (String pair : req.param("cqid", "").split(",")) {
            String[] cq = pair.split(":", -1);
            Map<String, Object> c = courses.find("c_id", cq[0].trim());
            if (c == null || ids.contains(cq[0].trim())) continue;
            if (num(c.get("stop")) == 1) return error("STOP_SINGING_UP");
            if (bought(uid, cq[0].trim())) return error("COURSE_BOUGHT");
            Map<String, Object> q = cq.length > 1 && !cq[1].trim().isEmpty() ? coupons.find("id", cq[1].trim()) : null;
            if (q != null && (!uid.equals(s(q.get("uid"))) || used.contains(q) || !usable(q, c))) return error("COUPON_ERROR");
            int je = num(c.get("c_money")), off = q == null ? 0 : num(q.get("je"));
            if (q != null) used.add(q);
            ids.add(cq[0].trim());
            yj += je;
            yh += off;
            items.add(map("cid", c.get("c_id"), "title", c.get("c_name"), "img", c.get("c_btspic"), "teacher", c.get("c_teacher"),
                    "je", s(je), "yhje", s(off), "sfk", s(je - off), "qid", q == null ? "" : s(q.get("id"))));
        }
        if (items.isEmpty()) return error("PARAMETER_ERROR");
        for (Map<String, Object> q : used) q.put("zt", 1);
        for (Map<String, Object> row : carts.where("uid", uid)) {
            if (ids.contains(s(row.get("cid")))) carts.remove("id", row.get("id"));
        }
        // the same courses leave the user's other unpaid orders (the app warns of this before)
        for (Map<String, Object> o : orders.where("uid", uid)) {
            if (!"0".equals(o.get("orderZt"))) continue;
            list(o.get("items")).removeIf(i -> ids.contains(s(((Map<?, ?>) i).get("cid"))));
            if (list(o.get("items")).isEmpty()) orders.remove("orderNo", o.get("orderNo"));
        }
        int id = orders.nextId();
        String no = "KC" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id);
        orders.insert(map("id", id, "orderNo", no, "uid", uid, "orderZt", "0", "rq", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()),
                "yj", s(yj), "yh", s(yh), "sfk", s(yj - yh), "items", items));
        return map("state", "success", "orderno", no);
    }

    private Map<String, Object> order(Request req) {
        Map<String, Object> o = orders.find("orderNo", req.param("orderNo", req.param("ordernum", "")));
        return o != null && s(o.get("uid")).equals(user(req)) ? o : null;
    }

    private Object orderList(Request req) {
        String uid = user(req), type = req.param("type", "");
        if (uid == null) return error("USERIMGORMATION_ERROR");
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> o : orders.where("uid", uid)) {
            if (!type.isEmpty() && !type.equals(o.get("orderZt"))) continue;
            List<Object> cl = new ArrayList<>();
            for (Object i : list(o.get("items"))) cl.add(pick((Map<String, Object>) i, "cid", "title", "img", "sfk"));
            data.add(0, map("orderNo", o.get("orderNo"), "orderZt", o.get("orderZt"), "courselist", cl));
        }
        return map("state", "SUCCESS", "data", data);
    }

    private Object orderInfo(Request req) {
        Map<String, Object> o = order(req);
        if (o == null) return error("ORDER_NON_EXISTENT");
        List<Object> course = new ArrayList<>();
        for (Object i : list(o.get("items"))) course.add(pick((Map<String, Object>) i, "img", "title", "teacher", "je", "yhje", "sfk"));
        Map<String, Object> d = pick(o, "yj", "yh", "sfk", "rq");
        d.put("orderno", o.get("orderNo"));
        d.put("course", course);
        return map("state", "SUCCESS", "data", d);
    }

    private Object cancelOrder(Request req) {
        Map<String, Object> o = order(req);
        if (o == null || !"0".equals(o.get("orderZt"))) return error("ORDER_STATE_ERROR");
        o.put("orderZt", "3");
        for (Object i : list(o.get("items"))) {
            Map<String, Object> q = coupons.find("id", ((Map<?, ?>) i).get("qid"));
            if (q != null) q.put("zt", 0);
        }
        return map("state", "SUCCESS");
    }

    private Object deleteOrder(Request req) {
        Map<String, Object> o = order(req);
        if (o == null) return error("ORDER_NON_EXISTENT");
        if ("1".equals(o.get("orderZt"))) return map("state", "ERROR1");
        if ("0".equals(o.get("orderZt"))) return error("ORDER_UNPAID");
        orders.remove("orderNo", o.get("orderNo"));
        return map("state", "SUCCESS");
    }

    /** WeChat unified order for an unpaid order: the signed request the app hands to the WeChat SDK. */
    private Object prepay(Request req) throws Exception {
        Map<String, Object> o = order(req);
        if (o == null || !"0".equals(o.get("orderZt"))) return map("state", "ERROR", "data", "");
        Map<String, Object> p = payRequest(s(o.get("orderNo")));
        o.put("prepayid", p.get("prepayid"));
        return map("state", "SUCCESS", "data", p);
    }

    /** WeChat's unified order for an order number: the signed request the app hands to the WeChat SDK. */
    static Map<String, Object> payRequest(String orderNo) throws Exception {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("appid", WX_APPID);
        p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        p.put("package", "Sign=WXPay");
        p.put("partnerid", WX_MCH);
        // The prepay id is formed here from the time and the order number. WeChat's unified order
        // obtains it from WeChat's own server, which this code never contacts.
        p.put("prepayid", "wx" + new SimpleDateFormat("ddHHmmss").format(new Date()) + orderNo);
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : p.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        byte[] md5 = MessageDigest.getInstance("MD5").digest((sb + "key=" + WX_KEY).getBytes(StandardCharsets.UTF_8));
        p.put("sign", String.format("%032X", new BigInteger(1, md5)));
        return p;
    }

    // ---- coupons

    private Object myCoupon(Request req) {
        String uid = user(req), t = req.param("t", "0");
        if (uid == null) return map("state", "ERROR", "data", new ArrayList<>());
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> q : coupons.where("uid", uid)) {
            int zt = num(q.get("zt"));
            if (t.equals("2") ? zt >= 2 : t.equals(s(zt))) {
                Map<String, Object> m = pick(q, "qh", "zt", "je", "mje", "yxq", "type", "name", "cid");
                m.put("bh", s(q.get("id")));
                data.add(m);
            }
        }
        return map("state", "SUCCESS", "data", data);
    }

    // ---- helpers

    /** The uid sent with a user name, or null when either is missing. */
    private static String user(Request req) {
        String uid = req.param("uid", ""), uname = req.param("uname", "");
        return uid.isEmpty() || uid.equals("0") || uname.isEmpty() ? null : uid;
    }

    private boolean bought(String uid, String cid) {
        for (Map<String, Object> o : orders.where("uid", uid)) {
            if (!"1".equals(o.get("orderZt"))) continue;
            for (Object i : list(o.get("items"))) {
                if (cid.equals(s(((Map<?, ?>) i).get("cid")))) return true;
            }
        }
        return false;
    }

    private static Map<String, Object> error(String code) {
        return map("state", "ERROR", "error_code", code);
    }

    private static Map<String, Object> pick(Map<String, Object> rec, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, rec.get(k));
        return m;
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
            return Integer.parseInt(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
