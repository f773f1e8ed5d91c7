// Stand-in for the app's backend: building materials (建材): merchants, their products and cases, filtered by
// kind, area (产地 = the merchant's province), position (部位), property (特性), class and search words; a case's page.
package cn.torrabex.backend;

import static cn.torrabex.backend.Table.map;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

public final class ProductPart implements Part {
    private static final int PAGE = 6;
    private Table merchants, products, cases;

    @Override
    public void register(Routes routes, Store store) {
        store.load("product");
        merchants = store.table("merchants");
        products = store.table("products");
        cases = store.table("cases");
        Table classes = store.table("classes");
        Map<String, Object> filters = store.table("filters").all().get(0);
        String p = "/app/newdata/product/";

        // t 0 精品（每页案例4、产品2、厂家3）1 案例 2 产品 3 厂家；p 页；f=1 带分类，d=1 带产地
        routes.on(p + "homePage.ashx", req -> {
            String t = req.param("t", "0");
            int page = req.intParam("p", 1);
            Map<String, Object> cont = map(
                    "anli", part(t, "1", 4, page, found(cases, req, true), this::anli),
                    "cp", part(t, "2", 2, page, found(products, req, true), this::cp),
                    "cls", part(t, "3", 3, page, found(merchants, req, false), this::cls));
            Map<String, Object> out = map("cont", cont);
            if ("1".equals(req.param("f"))) {
                List<Object> fl = new ArrayList<>();
                for (Map<String, Object> c : classes.all()) fl.add(map("fl1", c.get("fl1"), "fl2", c.get("fl2")));
                out.put("type", map("fl", fl, "bw", filters.get("bw"), "tx", filters.get("tx")));
            }
            if ("1".equals(req.param("d"))) {
                Set<Object> cd = new LinkedHashSet<>();
                for (Map<String, Object> m : merchants.all()) cd.add(m.get("province"));
                out.put("cd", new ArrayList<>(cd));
            }
            return out;
        });

        routes.on(p + "productInfo.ashx", req -> {
            Map<String, Object> c = products.find("id", req.param("id", ""));
            if (c == null) return map();
            Map<String, Object> m = merchants.find("id", c.get("cid"));
            return map("cpname", c.get("cpname"), "infoView", "/app/newdata/product/info.aspx?id=" + c.get("id"),
                    "cpimg", c.get("cpimg"), "jzlx", c.get("jzlx"), "cplx", map("fl1", c.get("fl1"), "fl2", c.get("fl2")),
                    "qyxx", map("ID", m.get("id"), "logo", m.get("logo"), "gsmc", m.get("name"),
                            "dq", m.get("province") + " " + m.get("city"), "gsjj", m.get("gsjj"), "lxdh", m.get("lxdh")));
        });

        routes.on(p + "businessInfo.ashx", req -> {
            Map<String, Object> m = merchants.find("id", req.param("cid", ""));
            if (m == null) return map();
            return map("sname", m.get("name"), "province", m.get("province"), "city", m.get("city"), "xxdz", m.get("xxdz"),
                    "lxdh", m.get("lxdh"), "logo", m.get("logo"), "infoView", "/app/newdata/product/business.aspx?cid=" + m.get("id"));
        });

        routes.on(p + "productList.ashx", req -> ofMerchant(products, req, c -> map("PID", c.get("id"), "PName", c.get("cpname"),
                "PTitleImg", c.get("img"), "SxxName", c.get("ssxname"), "SxxCont", c.get("ssxcont"))));

        routes.on(p + "caseList.ashx", req -> ofMerchant(cases, req, c -> map("xmid", c.get("id"), "xmmc", c.get("title"),
                "titleimg", c.get("titleimg"))));

        // 案例详情：建材的案例是新项目的一种; other ids go to the new projects' part, registered before this one
        Handler projects = routes.find("/app/newdata/NewsProject/Details.ashx");
        routes.on("/app/newdata/NewsProject/Details.ashx", req -> {
            Map<String, Object> c = cases.find("id", req.param("id", ""));
            if (c == null) return projects != null ? projects.handle(req) : map("state", "error", "data", new ArrayList<>());
            List<Object> data = new ArrayList<>();
            data.add(map("id", c.get("id"), "xmmc", c.get("title"), "nr", c.get("nr"), "pic", c.get("pic")));
            return map("state", "ok", "data", data);
        });
    }

    /** The records that pass the area, position/property/class (a merchant's through its products) and search words. */
    private List<Map<String, Object>> found(Table table, Request req, boolean own) {
        String cd = req.param("cd", ""), s = req.param("s", "");
        Predicate<Map<String, Object>> kinds = r -> is(r, "bw", req.param("bw", "")) && is(r, "tx", req.param("tx", ""))
                && is(r, "fl1", req.param("fl1", "")) && is(r, "fl2", req.param("fl2", ""));
        return table.filter(r -> {
            Map<String, Object> m = own ? merchants.find("id", r.get("cid")) : r;
            boolean area = cd.isEmpty() || cd.equals("全国") || cd.equals("全部") || cd.equals(m.get("province"));
            boolean kind = own ? kinds.test(r) : !products.filter(c -> m.get("id").equals(c.get("cid")) && kinds.test(c)).isEmpty();
            return area && kind && String.valueOf(r.getOrDefault("title", r.getOrDefault("cpname", r.get("name")))).contains(s);
        });
    }

    /** An empty value, or a key the record hasn't (cases have no class), passes. */
    private static boolean is(Map<String, Object> r, String key, String value) {
        return value.isEmpty() || !r.containsKey(key) || value.equals(r.get(key));
    }

    /** {count, data}: the page of this kind when t asks for it (t 0: size items a page), else none. */
    private static Map<String, Object> part(String t, String kind, int size, int page, List<Map<String, Object>> found,
                                            Function<Map<String, Object>, Map<String, Object>> shape) {
        if (!t.equals("0") && !t.equals(kind)) return map("count", "0", "data", new ArrayList<>());
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> r : Table.page(found, page, t.equals("0") ? size : PAGE)) data.add(shape.apply(r));
        return map("count", String.valueOf(found.size()), "data", data);
    }

    private Map<String, Object> anli(Map<String, Object> c) {
        Map<String, Object> m = merchants.find("id", c.get("cid"));
        return map("id", c.get("id"), "title", c.get("title"), "titleimg", "https://www.media-server.example" + c.get("titleimg"),
                "clsname", m.get("name"), "clslogo", "https://www.materials-portal.example" + m.get("logo"), "shi", m.get("city"));
    }

    private Map<String, Object> cp(Map<String, Object> c) {
        return map("id", c.get("id"), "cpname", c.get("cpname"), "img", c.get("img"), "cls", merchants.find("id", c.get("cid")).get("name"),
                "ssxname", c.get("ssxname"), "ssxcont", c.get("ssxcont"));
    }

    private Map<String, Object> cls(Map<String, Object> m) {
        return map("ID", m.get("id"), "name", m.get("name"), "logo", m.get("logo"),
                "qydz", m.get("province") + "" + m.get("city") + m.get("xxdz"), "gsjj", m.get("gsjj"));
    }

    private static Map<String, Object> ofMerchant(Table table, Request req, Function<Map<String, Object>, Map<String, Object>> shape) {
        List<Map<String, Object>> found = table.where("cid", req.param("cid", ""));
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> r : Table.page(found, req.intParam("page", 1), req.intParam("num", 10))) data.add(shape.apply(r));
        return map("count", found.size(), "data", data);
    }
}
