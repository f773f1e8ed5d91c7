// Stand-in for the app's backend: planning (规划, archData/ad_GuiHua) and public-building plans (公建平面,
// archData/ad_GongJian and the older gjpm/gjlist), their filters, lists, counts and the plans' files.
package cn.torrabex.backend;

import static cn.torrabex.backend.Table.map;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public final class GhGjpmPart implements Part {
    private static final int PAGE = 6;
    private static final String GH = "/API_System/api_Android/archData/ad_GuiHua/", GJ = "/API_System/api_Android/archData/ad_GongJian/";
    /** the params that filter by equal value: param, record field */
    private static final String[][] EQUAL = {{"fl1", "fl1"}, {"fl2", "fl2"}, {"fl3", "fl3"}, {"gjz", "gjz"}, {"wjgs", "wjgs"},
            {"pmlx", "pmlx"}, {"datatype", "datatype"}};
    /** the sorts (param sent as 0): param, record field, biggest first */
    private static final String[][] SORTS = {{"gzd", "gzd"}, {"fbsj", "fbsj"}, {"mk", "mk"}, {"js", "js"}, {"mj", "zmj"}, {"sj", "sj"}};

    @Override
    public void register(Routes routes, Store store) {
        store.load("ghgjpm");
        Table screens = store.table("screen");
        Table gh = store.table("gh");
        Table gjpm = store.table("gjpm");
        Map<String, Object> ghScreen = screens.find("kind", "gh"), gjScreen = screens.find("kind", "gjpm");

        routes.on(GH + "getScreen/getJzlx.ashx", req -> jzlx(ghScreen));
        routes.on(GH + "getScreen/getWjgs.ashx", req -> named(ghScreen, "wjgs", "wjgsname"));
        routes.on(GH + "getScreen/getGjz.ashx", req -> named(ghScreen, "gjz", "gjzname"));
        routes.on(GH + "getDataNum.ashx", req -> num(find(gh, req, "name", ghScreen)));
        routes.on(GH + "getDataList.ashx", req -> list("jglist", find(gh, req, "name", ghScreen), req, GhGjpmPart::planning));

        routes.on(GJ + "getScreen/getJzlx.ashx", req -> jzlx(gjScreen));
        routes.on(GJ + "getScreen/getWjgs.ashx", req -> named(gjScreen, "wjgs", "wjgsname"));
        routes.on(GJ + "getScreen/getGjz.ashx", req -> named(gjScreen, "gjz", "gjzname"));
        routes.on(GJ + "getScreen/getPmlx.ashx", req -> named(gjScreen, "pmlx", "pmlxame"));
        routes.on(GJ + "getScreen/getGjxx.ashx", req -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> g : maps(gjScreen.get("gjxx"))) {
                List<Map<String, Object>> values = new ArrayList<>();
                for (Object v : (List<?>) g.get("list")) values.add(map("b", false, "value", v));
                data.add(map("b", false, "key", g.get("key"), "name", g.get("name"), "list", values));
            }
            return map("data", data);
        });
        routes.on(GJ + "getDataNum.ashx", req -> num(find(gjpm, req, "g_name", gjScreen)));
        routes.on(GJ + "getDataList.ashx", req -> list("pmlist", find(gjpm, req, "g_name", gjScreen), req, GhGjpmPart::plan));
        // 一条平面的文件（id 为平面的 g_id），文件本身在其 filepath 下
        routes.on(GJ + "getDownFileList.ashx", req -> {
            Map<String, Object> r = gjpm.find("g_id", req.param("id", ""));
            return r == null ? new ArrayList<>() : r.get("files");
        });
        for (Map<String, Object> r : gjpm.all()) {
            for (Map<String, Object> f : maps(r.get("files"))) {
                String name = String.valueOf(f.get("filename")), size = String.valueOf(f.get("filesize"));
                // 文件的内容：开头写明所属平面和文件名，其余补足到所列的大小（"2.5 MB"、"300 KB"）
                int length = (int) (Double.parseDouble(size.split(" ")[0]) * (size.endsWith("MB") ? 1024 * 1024 : 1024));
                byte[] head = (r.get("g_name") + " " + name + "\n").getBytes(StandardCharsets.UTF_8);
                routes.on(String.valueOf(f.get("filepath")), req -> {
                    byte[] bytes = new byte[length];
                    System.arraycopy(head, 0, bytes, 0, head.length);
                    return new FileBody(name, bytes);
                });
            }
        }

        // 用户收藏(sc)、下载(xz)的规划和公建平面：没有界面写它们，是预置的记录；新的在前
        Table mine = store.table("ghgjpmMine");
        for (String kind : new String[]{"gh", "gj"}) {
            for (String what : new String[]{"sc", "xz"}) {
                routes.on(("gh".equals(kind) ? GH : GJ) + ("sc".equals(what) ? "getCollectionList.ashx" : "getDownList.ashx"), req -> {
                    List<Map<String, Object>> found = new ArrayList<>();
                    for (Map<String, Object> m : mine.filter(r -> kind.equals(r.get("kind")) && what.equals(r.get("what")) && req.param("uid", "").equals(r.get("uid")))) {
                        found.add(0, "gh".equals(kind) ? gh.find("id", m.get("id")) : gjpm.find("g_id", m.get("id")));
                    }
                    return "gh".equals(kind) ? list("jglist", found, req, GhGjpmPart::planning) : list("pmlist", found, req, GhGjpmPart::plan);
                });
            }
        }

        // 旧的公建平面列表：筛选项随列表一起给出，各项的值取自平面本身
        routes.on("/app/newdata/gjpm/gjlist.ashx", req -> {
            String[][] filters = {{"fl2", "fl2"}, {"pmlx", "pmlx"}, {"gjz", "gjz"}, {"cs", "cs"}, {"mk", "mk"}, {"js", "js"},
                    {"bzcmj", "bzcmj"}, {"zmj", "zmj"}, {"dy", "dy"}, {"sslp", "sslp"}};
            List<Map<String, Object>> found = gjpm.filter(r -> {
                for (String[] f : filters) {
                    String v = req.param(f[0], "");
                    if (!v.isEmpty() && !v.equals(String.valueOf(r.get(f[1])))) return false;
                }
                return String.valueOf(r.get("fl3")).endsWith(req.param("fl3", ""));
            });
            int page = req.intParam("page", 1);
            List<Map<String, Object>> imgData = new ArrayList<>();
            for (Map<String, Object> r : Table.page(found, page, PAGE)) {
                Map<String, Object> m = map("rs", r.get("gzd"), "g_id", r.get("g_id"), "g_no", r.get("g_no"), "g_name", r.get("g_name"),
                        "g_je", r.get("g_je"), "g_jzlx", r.get("fl1"), "g_pmlx", r.get("pmlx"), "isSC", r.get("isSC"));
                m.putAll(map("g_cs", r.get("cs"), "g_mk", r.get("mk"), "g_js", r.get("js"), "bigImgs", r.get("bigImgs"),
                        "smallImgs", r.get("smallImgs"), "W", r.get("W"), "H", r.get("H")));
                imgData.add(m);
            }
            Map<String, Object> filterData = new LinkedHashMap<>();
            Map<String, Set<String>> fl3 = new LinkedHashMap<>();
            for (Map<String, Object> r : gjpm.all()) fl3.computeIfAbsent(String.valueOf(r.get("fl2")), k -> new LinkedHashSet<>()).add(String.valueOf(r.get("fl3")));
            List<Map<String, Object>> jzfl = new ArrayList<>();
            jzfl.add(map("fl2", "全部", "fl3", null));
            for (Map.Entry<String, Set<String>> e : fl3.entrySet()) jzfl.add(map("fl2", e.getKey(), "fl3", new ArrayList<>(e.getValue())));
            filterData.put("建筑分类", jzfl);
            String[] titles = {"平面楼型", "关键字", "层数", "面宽", "进深", "标准层面积", "总面积", "地域", "所属楼盘"};
            for (int i = 0; i < titles.length; i++) {
                Set<String> values = new LinkedHashSet<>();
                values.add("全部");
                for (Map<String, Object> r : gjpm.all()) values.add(String.valueOf(r.get(filters[i + 1][1])));
                filterData.put(titles[i], new ArrayList<>(values));
            }
            List<Object> filterList = new ArrayList<>();
            filterList.add(filterData);
            return map("allCount", found.size(), "page", page, "filterData", filterList, "imgData", imgData);
        });
    }

    /** The records that match what the screen sent: keyword (skey) in the title, filters, then its sort. */
    private static List<Map<String, Object>> find(Table t, Request req, String title, Map<String, Object> screen) {
        List<Map<String, Object>> found = t.filter(r -> {
            if (!String.valueOf(r.get(title)).contains(req.param("skey", ""))) return false;
            for (String[] f : EQUAL) {
                String v = req.param(f[0], "");
                if (!v.isEmpty() && !v.equals(String.valueOf(r.get(f[1])))) return false;
            }
            // 建筑信息：筛选键 key 由 getGjxx 给出
            for (Map<String, Object> g : maps(screen.get("gjxx"))) {
                String v = req.param(String.valueOf(g.get("key")), "");
                if (!v.isEmpty() && !v.equals(String.valueOf(r.get(g.get("key"))))) return false;
            }
            return true;
        });
        for (String[] s : SORTS) {
            if ("0".equals(req.param(s[0]))) {
                found.sort(Comparator.comparing((Map<String, Object> r) -> sortKey(r.get(s[1]))).reversed());
                break;
            }
        }
        return found;
    }

    private static String sortKey(Object v) {
        String s = String.valueOf(v);
        return s.matches("\\d+") ? String.format("%012d", Long.parseLong(s)) : s;
    }

    private static Map<String, Object> num(List<Map<String, Object>> found) {
        return map("state", 0, "msg", "", "data", map("datanum", found.size(), "hxlist", new ArrayList<>()));
    }

    private static Map<String, Object> list(String key, List<Map<String, Object>> found, Request req,
                                            Function<Map<String, Object>, Map<String, Object>> item) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : Table.page(found, req.intParam("page", 1), PAGE)) out.add(item.apply(r));
        return map("state", 0, "msg", "", "number", found.size(), "data", map(key, out));
    }

    private static Map<String, Object> planning(Map<String, Object> r) {
        Map<String, Object> m = map("id", r.get("id"), "name", r.get("name"), "bh", r.get("bh"), "je", r.get("je"), "wjgs", r.get("wjgs"));
        m.putAll(common(r));
        return m;
    }

    private static Map<String, Object> plan(Map<String, Object> r) {
        Map<String, Object> m = map("id", r.get("g_id"), "zlname", r.get("g_name"), "bh", r.get("g_no"), "je", r.get("g_je"), "wjgs", r.get("wjgs"),
                "fl1", r.get("fl1"), "cs", r.get("cs"), "mk", r.get("mk"), "js", r.get("js"));
        m.putAll(common(r));
        return m;
    }

    private static Map<String, Object> common(Map<String, Object> r) {
        return map("isSC", r.get("isSC"), "xmid", r.get("xmid"), "iszj", r.get("iszj"), "zjzt", r.get("zjzt"), "rwbh", r.get("rwbh"),
                "tgtgnum", r.get("tgtgnum"), "W", r.get("W"), "H", r.get("H"), "smallImgs", r.get("smallImgs"), "bigImgs", r.get("bigImgs"));
    }

    /** 建筑类型：分级分类和默认分类，各项未选中 */
    private static Map<String, Object> jzlx(Map<String, Object> screen) {
        return map("state", 0, "msg", "", "data", map("fj_jzlx", screen.get("fj_jzlx"), "mr_jzlx", screen.get("mr_jzlx")));
    }

    /** A pick-list of names: {state, data:{list:[{b, name}]}} */
    private static Map<String, Object> named(Map<String, Object> screen, String list, String name) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object v : (List<?>) screen.get(list)) out.add(map("b", false, name, v));
        return map("state", 0, "msg", "", "data", map(list, out));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> maps(Object list) {
        return list == null ? new ArrayList<>() : (List<Map<String, Object>>) list;
    }
}
