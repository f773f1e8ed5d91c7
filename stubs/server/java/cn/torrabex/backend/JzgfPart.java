// Stand-in for the app's backend: building codes (norm/*), their professions, chapters and text, and each user's collected codes.
package cn.torrabex.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JzgfPart implements Part {
    private Table gf, ml, sc;

    @Override
    public void register(Routes routes, Store store) {
        store.load("jzgf");
        Table zy = store.table("gfzy");
        gf = store.table("gf");
        ml = store.table("gfml");
        sc = store.table("gfsc");
        Handler catalogue = req -> {
            List<Map<String, Object>> cygf = new ArrayList<>();
            for (Map<String, Object> r : gf.where("cy", 1)) cygf.add(pick(r, "gfid", "gfmc", "gfjc"));
            List<Map<String, Object>> gfzy = new ArrayList<>();
            for (Map<String, Object> r : zy.all()) gfzy.add(pick(r, "zymc", "icon"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("cygf", cygf);
            out.put("gfzy", gfzy);
            return out;
        };
        routes.on("/app/newdata/norm/zylist.ashx", catalogue);
        routes.on("/app/newdata/norm/zylist_v2.ashx", catalogue);
        routes.on("/app/newdata/norm/gflist.ashx", req -> items(gf.where("zymc", req.param("zymc", ""))));
        // by name or number, punctuation and spaces left out as the app leaves them out of the keyword
        routes.on("/app/newdata/norm/gfsearch.ashx", req -> {
            String k = req.param("gfName", "").trim();
            return items(k.isEmpty() ? Collections.emptyList() : gf.filter(r ->
                    (r.get("gfmc") + "" + r.get("gfbh")).replaceAll("[^\\p{L}\\p{N}]", "").contains(k)));
        });
        routes.on("/app/newdata/norm/scgflist_my.ashx", req -> items(collected(req.param("username", ""))));
        // 收藏/常用: the user's collected codes, then the common ones
        routes.on("/app/newdata/norm/scgflist.ashx", req -> {
            List<Map<String, Object>> list = collected(req.param("username", ""));
            for (Map<String, Object> r : gf.where("cy", 1)) if (!list.contains(r)) list.add(r);
            return items(list);
        });
        routes.on("/app/newdata/norm/gfmllist_v2.ashx", req -> {
            String gfid = req.param("gfid", "");
            Map<String, Object> out = new LinkedHashMap<>();
            Map<String, Object> code = gf.find("gfid", gfid);
            out.put("error", code == null ? 1 : 0);
            out.put("isSc", code != null && isCollected(req.param("username", ""), gfid) ? 1 : 0);
            out.put("gfid", code == null ? 0 : code.get("gfid"));
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> c : ml.filter(r -> gfid.equals(String.valueOf(r.get("gfid"))))) {
                Map<String, Object> d = pick(c, "id", "ml");
                List<Map<String, Object>> bts = new ArrayList<>();
                for (Map<String, Object> s : ml.where("pid", c.get("id"))) {
                    Map<String, Object> bt = pick(s, "id");
                    bt.put("bt", s.get("ml"));
                    bts.add(bt);
                }
                d.put("bts", bts);
                data.add(d);
            }
            out.put("data", data);
            return out;
        });
        // option 1 collects, 0 uncollects
        routes.on("/app/newdata/norm/gfsc.ashx", req -> {
            String gfid = req.param("gfid", ""), user = req.param("username", ""), option = req.param("option", "");
            Map<String, Object> out = new LinkedHashMap<>();
            if (user.isEmpty() || gf.find("gfid", gfid) == null || !option.matches("[01]")) {
                out.put("error", 1);
                out.put("msg", user.isEmpty() ? "请先登录" : "参数错误");
                return out;
            }
            if (option.equals("1") && !isCollected(user, gfid)) {
                Map<String, Object> rec = new LinkedHashMap<>();
                rec.put("username", user);
                rec.put("gfid", gfid);
                sc.insert(rec);
            } else if (option.equals("0")) {
                sc.filter(r -> user.equals(r.get("username")) && gfid.equals(r.get("gfid")))
                        .forEach(r -> sc.remove("id", r.get("id")));
            }
            out.put("error", 0);
            out.put("msg", option.equals("1") ? "收藏成功" : "取消收藏成功");
            return out;
        });
        // a chapter's text, as a page for the WebView
        routes.on("/app/newdata/norm/gfnr.ashx", req -> {
            Map<String, Object> c = ml.find("id", req.param("id", ""));
            return new Raw(c == null ? "<p>条文不存在</p>" : "<h3>" + c.get("ml") + "</h3><p>" + c.get("nr") + "</p>");
        });
    }

    private boolean isCollected(String user, String gfid) {
        return !sc.filter(r -> user.equals(r.get("username")) && gfid.equals(r.get("gfid"))).isEmpty();
    }

    /** The user's collected codes, the latest first. */
    private List<Map<String, Object>> collected(String user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : sc.where("username", user)) list.add(0, gf.find("gfid", r.get("gfid")));
        return list;
    }

    private static List<Map<String, Object>> items(List<Map<String, Object>> codes) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : codes) out.add(pick(r, "gfid", "gfbh", "gfmc", "sssj"));
        return out;
    }

    private static Map<String, Object> pick(Map<String, Object> r, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, r.get(k));
        return m;
    }
}
