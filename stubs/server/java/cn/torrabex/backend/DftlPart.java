// Stand-in for the app's backend: local regulations (地方条例) by area, their contents and the users' collections.
package cn.torrabex.backend;

import static cn.torrabex.backend.Table.map;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DftlPart implements Part {

    @Override
    public void register(Routes routes, Store store) {
        store.load("dftl");
        Table areas = store.table("areas");
        Table rules = store.table("rules");
        Table toc = store.table("tlml");
        Table collected = store.table("tlsc");

        routes.on("/app/newdata/dftl/tlarea.ashx", req -> areas.all());

        routes.on("/app/newdata/dftl/tlareaV2.ashx", req -> {
            List<Map<String, Object>> sclist = new ArrayList<>();
            for (Map<String, Object> c : collected.where("username", req.param("username", ""))) {
                Map<String, Object> r = rules.find("id", c.get("tlid"));
                if (r != null) sclist.add(rule(r));
            }
            Map<String, Object> out = new HashMap<>();
            out.put("sclist", sclist);
            out.put("area", areas.all());
            return out;
        });

        routes.on("/app/newdata/dftl/tllist.ashx", req -> rules(rules.where("cs", req.param("s", ""))));

        routes.on("/app/newdata/dftl/tlsearch.ashx", req -> {
            String name = req.param("tlname", "");
            Map<String, Object> out = new HashMap<>();
            out.put("slist", rules(rules.filter(r -> String.valueOf(r.get("tl")).contains(name))));
            return out;
        });

        // 目录：一级条目，各带其下的条文 bts
        routes.on("/app/newdata/dftl/tlmllist.ashx", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : toc.filter(r -> req.param("tlid", "").equals(String.valueOf(r.get("tlid"))) && r.get("pid") == null)) {
                List<Map<String, Object>> bts = new ArrayList<>();
                for (Map<String, Object> b : toc.where("pid", m.get("id"))) bts.add(map("id", b.get("id"), "bt", b.get("ml")));
                Map<String, Object> item = map("id", m.get("id"), "ml", m.get("ml"));
                item.put("bts", bts);
                out.add(item);
            }
            return out;
        });

        routes.on("/app/newdata/dftl/tlnr.ashx", req -> {
            Map<String, Object> m = toc.find("id", req.param("id", ""));
            return new Raw(m == null ? "<p>未找到该条文</p>" : "<h3>" + m.get("ml") + "</h3><p>" + m.get("nr") + "</p>");
        });

        routes.on("/app/newdata/dftl/tlmllist_v2.ashx", req ->
                map("sc", isCollected(collected, req.param("username", ""), req.param("tlid", "")) ? 1 : 0));

        // option 1 收藏，0 取消收藏
        routes.on("/app/newdata/dftl/tlsc.ashx", req -> {
            String user = req.param("username", ""), tlid = req.param("tlid", ""), option = req.param("option", "");
            if (user.isEmpty()) return map("error", 1, "msg", "请先登录");
            if (rules.find("id", tlid) == null) return map("error", 1, "msg", "条例不存在");
            if ("1".equals(option)) {
                if (!isCollected(collected, user, tlid)) collected.insert(map("username", user, "tlid", tlid));
                return map("error", 0, "msg", "收藏成功");
            }
            if ("0".equals(option)) {
                for (Map<String, Object> c : collected.where("username", user)) {
                    if (tlid.equals(String.valueOf(c.get("tlid")))) collected.remove("id", c.get("id"));
                }
                return map("error", 0, "msg", "已取消收藏");
            }
            return map("error", 1, "msg", "参数错误");
        });
    }

    private static boolean isCollected(Table collected, String user, String tlid) {
        return !collected.filter(c -> user.equals(c.get("username")) && tlid.equals(String.valueOf(c.get("tlid")))).isEmpty();
    }

    private static List<Map<String, Object>> rules(List<Map<String, Object>> found) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : found) out.add(rule(r));
        return out;
    }

    private static Map<String, Object> rule(Map<String, Object> r) {
        Map<String, Object> m = map("cs", r.get("cs"), "tlid", String.valueOf(r.get("id")), "tl", r.get("tl"));
        m.put("sssj", r.get("sssj"));
        m.put("fz", r.get("fz"));
        return m;
    }

}
