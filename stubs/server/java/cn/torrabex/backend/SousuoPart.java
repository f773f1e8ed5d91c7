// Stand-in for the app's backend: the app-wide search (search/*). Each kind is looked for in its own part's table when
// that part has records in the store, else in this part's records (sousuo.json).
package cn.torrabex.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SousuoPart implements Part {
    /** kind; its part's table; this part's table; the record's id field; its title field */
    private static final String[][] KINDS = {
            {"建筑表现", "xgt", "ss_xgt", "id", "filename"},
            {"户型", "hx", "ss_hx", "r_id", "tit"},
            {"SU模型", "su", "ss_su", "m_id", "m_name"},
            {"公建平面", "gjpm", "ss_gjpm", "g_id", "g_name"},
            {"建筑规范", "gf", "ss_gf", "gfid", "gfmc"},
            {"地方条例", "rules", "ss_tl", "id", "tl"}};
    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        store.load("sousuo");
        routes.on("/app/newdata/search/allsearch.ashx", req -> {
            List<Map<String, Object>> datalist = new ArrayList<>();
            for (String[] kind : KINDS) {
                List<Map<String, Object>> data = new ArrayList<>();
                for (Map<String, Object> r : find(kind, req.param("keys", ""))) {
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("id", String.valueOf(r.get(kind[3])));
                    d.put("title", r.get(kind[4]));
                    d.put("isfz", r.getOrDefault("fz", "0"));
                    d.put("gfbh", r.get("gfbh"));
                    d.put("sssj", r.getOrDefault("sssj", ""));
                    data.add(d);
                }
                if (data.isEmpty()) continue;
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("datatype", kind[0]);
                group.put("data", data);
                datalist.add(group);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("datalist", datalist);
            return out;
        });
        String[] more = {"xgtmore", "hxmore", "sumore", "gjpmmore"};
        for (int i = 0; i < more.length; i++) {
            String[] kind = KINDS[i];
            routes.on("/app/newdata/search/" + more[i] + ".ashx", req -> {
                List<Map<String, Object>> found = find(kind, req.param("keys", ""));
                int page = req.intParam("page", 1);
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("allCount", found.size());
                out.put("page", page);
                List<Map<String, Object>> imgData = new ArrayList<>();
                for (Map<String, Object> r : Table.page(found, page, 20)) imgData.add(asFound(kind, r));
                out.put("imgData", imgData);
                return out;
            });
        }
    }

    /** A copy of a found record with the names its kind's adapter reads: a plan's r_fl (2 multi-storey, 1 villa), a
     *  public building's g_cs, g_mk and g_js. */
    private static Map<String, Object> asFound(String[] kind, Map<String, Object> r) {
        Map<String, Object> m = new LinkedHashMap<>(r);
        if (kind[1].equals("hx")) m.putIfAbsent("r_fl", "多层高层".equals(r.get("types")) ? "2" : "1");
        if (kind[1].equals("gjpm")) {
            for (String k : new String[]{"cs", "mk", "js"}) m.putIfAbsent("g_" + k, r.get(k));
        }
        return m;
    }

    /** The kind's records whose title holds the keyword; none for an empty keyword. */
    private List<Map<String, Object>> find(String[] kind, String keys) {
        Table t = store.table(kind[1]).all().isEmpty() ? store.table(kind[2]) : store.table(kind[1]);
        String k = keys.trim();
        return k.isEmpty() ? new ArrayList<>() : t.filter(r -> String.valueOf(r.get(kind[4])).contains(k));
    }
}
