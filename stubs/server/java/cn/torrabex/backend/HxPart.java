// Stand-in for the app's backend: floor plans (hxbd gallery, ad_HuXing door-model library with its filters and counts)
// and the data-collection tasks (archData/task: task form data, image upload, save, my tasks, details, accept, end).
// The floor plans are table "hx" (r_id, tit: also what SousuoPart finds); a user's collected and downloaded plans are
// tables hxsc and hxxz (uid, zlid); a task belongs to the uid that saved it.
package cn.torrabex.backend;

import static cn.torrabex.backend.Table.map;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public final class HxPart implements Part {
    private static final int PAGE = 10;
    private static final String IMG = "https://img.example/admin/";
    /** hxbd params and the fields they filter; "" and 全部 mean any */
    private static final String[][] HXBD_FILTERS = {{"types", "types"}, {"jzlx", "r_lx"}, {"bt", "r_bt"}, {"hs", "r_hs"},
            {"hxpz", "r_hxpz"}, {"mk", "r_mk"}, {"dymj", "r_dymj"}, {"js", "js"}, {"lxtz", "lxtz"}, {"dcgs", "dcgs"},
            {"gjz", "gjz"}, {"dy", "dy"}, {"lp", "r_sslp"}, {"mjd", "r_mjd"}, {"rk", "r_rkc"}, {"dx", "dx"}, {"ck", "ck"}};
    /** filterData of each kind, in the order the screens read it: its key and the field it lists */
    private static final String[][] DCGC_MENU = {{"建筑类型", "r_lx"}, {"板塔", "r_bt"}, {"户数", "r_hs"}, {"户型配置", "r_hxpz"},
            {"面宽", "r_mk"}, {"单元面积", "r_dymj"}, {"进深", "js"}, {"楼型特征", "lxtz"}, {"地产公司", "dcgs"},
            {"关键字", "gjz"}, {"地域", "dy"}, {"所属楼盘", "r_sslp"}};
    private static final String[][] BSLP_MENU = {{"建筑类型", "r_lx"}, {"面积段", "r_mjd"}, {"入口方式", "r_rkc"},
            {"地形模式", "dx"}, {"面宽", "r_mk"}, {"车库数量", "ck"}, {"进深", "js"}, {"楼型特征", "lxtz"},
            {"地产公司", "dcgs"}, {"关键字", "gjz"}, {"地域", "dy"}, {"所属楼盘", "r_sslp"}};
    /** ad_HuXing params and the fields they filter; the last six are the getScreen keys */
    private static final String[][] LIB_FILTERS = {{"fl1", "types"}, {"fl2", "r_lx"}, {"gjz", "gjz"}, {"wjgs", "wjgs"},
            {"datatype", "datatype"}, {"dy", "dy"}, {"dcgs", "dcgs"}, {"rkfs", "r_rkc"}, {"ck", "ck"}, {"hs", "r_hs"}, {"bt", "r_bt"}};
    /** getScreen: path, then key, name and field of each condition */
    private static final String[][] SCREENS = {{"getGgtj", "dy", "地域", "dy", "dcgs", "地产公司", "dcgs"},
            {"getBslp", "rkfs", "入口方式", "r_rkc", "ck", "车库数量", "ck"}, {"getDcgc", "hs", "户数", "r_hs", "bt", "板塔", "r_bt"}};
    /** list sort params (value 0) and the field sorted on, largest first */
    private static final String[][] SORTS = {{"fbsj", "fbsj"}, {"mkpx", "r_mk"}, {"jspx", "js"}, {"mjpx", "r_dymj"}, {"sjpx", "xj"}, {"gzd", "gzd"}};
    private static final Map<String, String> KINDS = new LinkedHashMap<>();

    static {
        KINDS.put("hx", "户型");
        KINDS.put("wg", "外观");
        KINDS.put("jg", "景观");
        KINDS.put("gh", "规划");
        KINDS.put("gjpm", "公建平面");
    }

    private Table hx, collected, downloaded, tasks, accepts, uploads, users, landscapes, facades;

    @Override
    public void register(Routes routes, Store store) {
        store.load("hx");
        hx = store.table("hx");
        collected = store.table("hxsc");
        downloaded = store.table("hxxz");
        tasks = store.table("task");
        accepts = store.table("taskAccept");
        uploads = store.table("taskUpload");
        users = store.table("users");
        landscapes = store.table("jg");
        facades = store.table("wg");
        Table taskData = store.table("taskdata");

        routes.on("/app/newdata/hxbd/hxbd.ashx", req -> {
            Map<String, Object> out = gallery(req);
            String[][] menu = "别墅联排".equals(req.param("types")) ? BSLP_MENU : DCGC_MENU;
            List<Map<String, Object>> filterData = new ArrayList<>();
            List<Map<String, Object>> ofKind = hx.where("types", req.param("types", ""));
            for (String[] m : menu) filterData.add(map(m[0], values(ofKind, m[1], "全部")));
            out.put("filterData", filterData);
            out.put("dymj", "");
            return out;
        });
        routes.on("/app/newdata/hxbd/hxbdImg.ashx", this::gallery);

        String a = "/API_System/api_Android/archData/ad_HuXing/";
        routes.on(a + "getScreen/getJzlx.ashx", req -> map("state", 0, "msg", "", "data", classes()));
        routes.on(a + "getScreen/getWjgs.ashx", req -> map("state", 0, "msg", "",
                "data", map("wjgs", choices(values(hx.all(), "wjgs", null), "wjgsname"))));
        routes.on(a + "getScreen/getGjz.ashx", req -> map("state", 0, "msg", "",
                "data", map("gjz", choices(values(hx.all(), "gjz", null), "gjzname"))));
        for (String[] s : SCREENS) {
            routes.on(a + "getScreen/" + s[0] + ".ashx", req -> {
                List<Map<String, Object>> data = new ArrayList<>();
                for (int i = 1; i < s.length; i += 3) {
                    data.add(map("b", false, "key", s[i], "name", s[i + 1], "list", choices(values(hx.all(), s[i + 2], null), "value")));
                }
                return map("state", 0, "msg", "", "data", data);
            });
        }
        routes.on(a + "getDataNum.ashx", req -> map("state", 0, "msg", "", "data", map("datanum", library(req).size())));
        routes.on(a + "getDataList.ashx", req -> {
            List<Map<String, Object>> found = library(req);
            for (String[] s : SORTS) {
                if ("0".equals(req.param(s[0]))) found.sort(Comparator.comparing((Map<String, Object> r) -> number(r.get(s[1]))).reversed());
            }
            return plans(found, req);
        });
        // the user's collected and downloaded plans, newest first
        for (Table mine : new Table[]{collected, downloaded}) {
            routes.on(a + (mine == collected ? "getCollectionList.ashx" : "getDownList.ashx"), req -> {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> m : mine.where("uid", req.param("uid", ""))) found.add(0, hx.find("r_id", m.get("zlid")));
                return plans(found, req);
            });
        }

        String t = "/API_System/api_Android/archData/task/";
        routes.on(t + "TaskData.ashx", req -> map("error", 0, "msg", "", "data", taskData.all()));
        routes.on(t + "UploadImg.ashx", req -> {
            byte[] file = req.file("picturePath");
            if (file == null || file.length == 0) return map("error", 1, "msg", "请选择文件");
            String name = "task/" + uploads.nextId() + "_" + req.fileName("picturePath");
            uploads.insert(map("filename", name, "size", file.length));
            return map("error", 0, "msg", "上传成功", "filename", name);
        });
        routes.on(t + "TaskSave.ashx", this::save);
        routes.on(t + "MyCollectList.ashx", req -> {
            List<Map<String, Object>> data = new ArrayList<>();
            List<Map<String, Object>> mine = tasks.where("uid", req.param("uid", ""));
            mine.sort(Comparator.comparing((Map<String, Object> task) -> number(task.get("id"))).reversed());
            for (Map<String, Object> task : mine) {
                String first = String.valueOf(task.get("ylt")).split(";")[0];
                data.add(map("id", String.valueOf(task.get("id")), "rwbh", task.get("rwbh"), "bt", task.get("bt"),
                        "fbsj", task.get("fbsj"), "zjlx", KINDS.get(task.get("zjlx")), "zjwj", task.get("zjwj"),
                        "shzt", task.get("shzt"), "rwzt", task.get("rwzt"), "zt", state(task),
                        "tgtgnum", String.valueOf(task.get("tgtgnum")), "ylt", "/upload/" + first));
            }
            return map("error", 0, "msg", "", "data", data);
        });
        // the tasks the user accepted, newest first
        routes.on(t + "MyTaskList.ashx", req -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> x : accepts.where("uid", req.param("uid", ""))) {
                Map<String, Object> task = tasks.find("id", x.get("taskid"));
                Map<String, Object> m = map("id", String.valueOf(task.get("id")), "rwbh", task.get("rwbh"), "bt", task.get("bt"),
                        "zjlx", KINDS.get(task.get("zjlx")), "zjwj", task.get("zjwj"), "ylt", "/upload/" + String.valueOf(task.get("ylt")).split(";")[0]);
                m.put("jztime", task.getOrDefault("jztime", ""));
                m.put("rwzttxt", "征集中".equals(state(task)) ? "未交稿" : state(task));
                data.add(0, m);
            }
            return map("code", 0, "msg", "", "data", data);
        });
        routes.on(t + "CollectInfo.ashx", req -> {
            Map<String, Object> task = task(req);
            if (task == null) return map("code", 1, "msg", "任务不存在");
            Map<String, Object> data = new LinkedHashMap<>();
            for (String k : Arrays.asList("zjwj", "bt", "hs", "mk", "js", "dymj", "pmlx", "xmcs", "bzcmj", "zmj", "zjyq", "fbsj", "rwbh")) {
                data.put(k, task.get(k));
            }
            data.put("fbruid", task.get("uid"));
            data.put("zjlx", KINDS.get(task.get("zjlx")));
            data.put("shzt", String.valueOf(task.get("shzt")));
            data.put("rwzt", String.valueOf(task.get("rwzt")));
            data.put("tgtgnum", String.valueOf(task.get("tgtgnum")));
            data.put("zjzt", accepted(req.param("uid", ""), task) ? "1" : "0");
            List<Map<String, Object>> ylt = new ArrayList<>();
            for (String f : String.valueOf(task.get("ylt")).split(";")) ylt.add(map("smallimg", "/upload/" + f, "bigimg", "/upload/" + f));
            data.put("ylt", ylt);
            return map("code", 0, "msg", "", "data", data);
        });
        routes.on(t + "TaskAccept.ashx", req -> {
            String uid = req.param("uid", "");
            Map<String, Object> task = task(req);
            if (users.find("id", uid) == null) return map("error", 1, "msg", "请先登录");
            if (task == null) return map("error", 1, "msg", "任务不存在");
            if (uid.equals(String.valueOf(task.get("uid")))) return map("error", 1, "msg", "不能接受自己发布的任务");
            if (!"征集中".equals(state(task))) return map("error", 1, "msg", "该任务" + state(task));
            if (accepted(uid, task)) return map("error", 1, "msg", "已接受该任务");
            accepts.insert(map("uid", uid, "taskid", task.get("id")));
            return map("error", 0, "msg", "接受任务成功");
        });
        routes.on(t + "CollectEnd.ashx", req -> {
            Map<String, Object> task = task(req);
            if (task == null || !req.param("uid", "").equals(String.valueOf(task.get("uid")))) {
                return map("error", 1, "msg", "只能结束自己发布的征集");
            }
            task.put("rwzt", 2);
            return map("error", 0, "msg", "征集已结束");
        });
    }

    /** hxbdImg: the kind's plans that pass the filters, one page, with the user's collect mark */
    private Map<String, Object> gallery(Request req) {
        List<Map<String, Object>> found = hx.filter(matches(req, HXBD_FILTERS));
        List<Map<String, Object>> imgData = new ArrayList<>();
        for (Map<String, Object> r : Table.page(found, req.intParam("page", 1), PAGE)) {
            Map<String, Object> img = new LinkedHashMap<>(r);
            Map<String, Object> user = users.find("name", req.param("uname", ""));
            img.put("IsSC", user != null && isCollected(String.valueOf(user.get("id")), r) ? "1" : "0");
            imgData.add(img);
        }
        Map<String, Object> out = map("allCount", String.valueOf(found.size()), "page", req.param("page", "1"));
        out.put("imgData", imgData);
        return out;
    }

    /** ad_HuXing: plans passing the category, filters, getScreen keys and the search word (skey) */
    private List<Map<String, Object>> library(Request req) {
        String skey = req.param("skey", "").trim(), fl3 = req.param("fl3", "");
        Predicate<Map<String, Object>> test = matches(req, LIB_FILTERS);
        return hx.filter(test.and(r -> fl3.isEmpty() || fl3.equals(r.get(third(r))))
                .and(r -> String.valueOf(r.get("tit")).contains(skey)));
    }

    private static Predicate<Map<String, Object>> matches(Request req, String[][] filters) {
        return r -> {
            for (String[] f : filters) {
                String v = req.param(f[0], "");
                if (!v.isEmpty() && !"全部".equals(v) && !v.equals(String.valueOf(r.get(f[1])))) return false;
            }
            return true;
        };
    }

    /** the third level of a category: tower/slab for high-rise, area band for villas */
    private static String third(Map<String, Object> r) {
        return "多层高层".equals(r.get("types")) ? "r_bt" : "r_mjd";
    }

    /** getJzlx: fl1 = kind, fl2 = building type, fl3 = third(); the defaults are the first kind's building types */
    private Map<String, Object> classes() {
        List<Map<String, Object>> fj = new ArrayList<>(), mr = new ArrayList<>();
        int fl1id = 0;
        for (Object fl1 : values(hx.all(), "types", null)) {
            fl1id++;
            List<Map<String, Object>> ofKind = hx.where("types", fl1), fl2list = new ArrayList<>();
            int fl2id = 0;
            for (Object fl2 : values(ofKind, "r_lx", null)) {
                fl2id++;
                List<Map<String, Object>> fl3list = new ArrayList<>();
                List<Map<String, Object>> ofType = hx.filter(r -> fl1.equals(r.get("types")) && fl2.equals(r.get("r_lx")));
                int fl3id = 0;
                for (Object fl3 : values(ofType, third(ofType.get(0)), null)) {
                    fl3list.add(map("b", false, "fl1id", fl1id, "fl2id", fl2id, "fl3id", fl2id * 10 + ++fl3id, "fl3name", fl3));
                }
                fl2list.add(map("b", false, "fl1id", fl1id, "fl2id", fl2id, "fl2name", fl2, "fl3list", fl3list));
                if (fl1id == 1) mr.add(map("b", false, "fl1id", fl1id, "fl2id", fl2id, "fl3", fl2, "id", 0));
            }
            fj.add(map("b", false, "fl1id", fl1id, "fl1name", fl1, "fl2list", fl2list));
        }
        return map("fj_jzlx", fj, "mr_jzlx", mr);
    }

    /** one page of plans in DoorModelListBean's shape, isSC for the user (uid) */
    private Map<String, Object> plans(List<Map<String, Object>> found, Request req) {
        List<Map<String, Object>> hxlist = new ArrayList<>();
        for (Map<String, Object> r : Table.page(found, req.intParam("page", 1), PAGE)) {
            Map<String, Object> p = plan(r);
            p.put("isSC", isCollected(req.param("uid", ""), r) ? "1" : "0");
            hxlist.add(p);
        }
        return map("state", 0, "msg", "", "number", found.size(), "data", map("hxlist", hxlist));
    }

    private boolean isCollected(String uid, Map<String, Object> r) {
        return !collected.filter(c -> uid.equals(c.get("uid")) && r.get("r_id").equals(c.get("zlid"))).isEmpty();
    }

    private static Map<String, Object> plan(Map<String, Object> r) {
        Map<String, Object> p = map("rs", 0, "id", Integer.parseInt(String.valueOf(r.get("r_id"))), "bh", r.get("r_no"),
                "zlname", r.get("tit"), "title", r.get("tit"), "je", r.get("je"), "fl1", r.get("types"), "lx", r.get("r_lx"));
        p.putAll(map("wjgs", r.get("wjgs"), "mk", r.get("r_mk"), "js", r.get("js"), "iszj", "0", "zjzt", "0",
                "xmid", "0", "tgtgnum", "0", "W", Arrays.asList("400"), "H", Arrays.asList("300")));
        p.put("bigImgs", Arrays.asList(IMG + r.get("pic")));
        p.put("smallImgs", Arrays.asList(IMG + r.get("jpg")));
        return p;
    }

    /** the distinct values of a field, in record order, after first when given */
    private static List<Object> values(List<Map<String, Object>> records, String field, Object first) {
        Set<Object> out = new LinkedHashSet<>();
        if (first != null) out.add(first);
        for (Map<String, Object> r : records) {
            if (r.get(field) != null) out.add(r.get(field));
        }
        return new ArrayList<>(out);
    }

    private static List<Map<String, Object>> choices(List<Object> values, String name) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object v : values) out.add(map("b", false, name, v));
        return out;
    }

    private static double number(Object v) {
        try {
            return Double.parseDouble(String.valueOf(v).replace("-", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** TaskSave: a logged-in user's new task, waiting for review */
    private Object save(Request req) {
        String uid = req.param("uid", "");
        if (users.find("id", uid) == null) return map("error", 1, "msg", "请先登录");
        if (!KINDS.containsKey(req.param("zjlx", ""))) return map("error", 1, "msg", "请选择征集类型");
        for (String[] need : new String[][]{{"ylt", "请上传预览图"}, {"zjwj", "请选择文件类型"}, {"bt", "请输入标题"}}) {
            if (req.param(need[0], "").trim().isEmpty()) return map("error", 1, "msg", need[1]);
        }
        for (String f : req.param("ylt").split(";")) {
            if (uploads.find("filename", f) == null) return map("error", 1, "msg", "预览图未上传：" + f);
        }
        Map<String, Object> task = new LinkedHashMap<>();
        for (String k : Arrays.asList("uid", "zjlx", "zjwj", "bt", "zjyq", "hs", "mk", "js", "dymj", "pmlx", "xmcs", "bzcmj", "zmj", "ylt")) {
            task.put(k, req.param(k, ""));
        }
        int id = tasks.nextId();
        task.put("id", id);
        task.put("rwbh", String.format("ZJ%04d", id));
        task.put("fbsj", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        task.putAll(map("shzt", 0, "rwzt", 0, "tgtgnum", 0));
        tasks.insert(task);
        return map("error", 0, "msg", "提交成功，等待审核");
    }

    /** the task a request names: by id (zlid), else by number (zlbh), else the one a landscape or facade item (its bh
     *  sent as zlbh) stands for by its rwbh */
    private Map<String, Object> task(Request req) {
        Map<String, Object> task = tasks.find("id", req.param("zlid", ""));
        if (task == null) task = tasks.find("rwbh", req.param("zlbh", ""));
        if (task != null) return task;
        for (Table items : new Table[]{landscapes, facades}) {
            Map<String, Object> item = items.find("bh", req.param("zlbh", ""));
            if (item != null && !String.valueOf(item.get("rwbh")).isEmpty()) return tasks.find("rwbh", item.get("rwbh"));
        }
        return null;
    }

    private boolean accepted(String uid, Map<String, Object> task) {
        return !accepts.filter(x -> uid.equals(x.get("uid")) && task.get("id").equals(x.get("taskid"))).isEmpty();
    }

    private static String state(Map<String, Object> task) {
        if (!"1".equals(String.valueOf(task.get("shzt")))) return "审核中";
        return "2".equals(String.valueOf(task.get("rwzt"))) ? "已结束" : "征集中";
    }
}
