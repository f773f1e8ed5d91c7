// Stand-in for the app's backend: new projects with their classes, filters and the users' collections (xxm), the
// brands (companies) with their pages and the users' follows (yxpp), and the brand buildings with their menu (jplp).
package cn.torrabex.backend;

import static cn.torrabex.backend.Table.map;
import static cn.torrabex.backend.Table.page;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ProjectPart implements Part {
    private static final int PAGE = 10;
    private static final String[] PROJECT_FILTERS = {"fl1", "fl2", "fl3", "gn", "gj", "kfs", "nf", "jzfg", "gm"};
    private static final String[] BUILDING_FILTERS = {"lx2", "lx3", "jzfg", "jzcl", "gjz", "sjdw", "kfs", "gjdq", "nf", "gm"};

    private Table projects, collected, companies, follows, buildings;

    @Override
    public void register(Routes routes, Store store) {
        store.load("project");
        projects = store.table("projects");
        collected = store.table("projectCollections");
        companies = store.table("companies");
        follows = store.table("follows");
        buildings = store.table("buildings");
        String p = "/app/newdata/NewsProject/", c = "/app/newdata/Company/";
        routes.on(p + "ClassList.ashx", req -> map("state", "ok", "fl1List", store.table("projectClasses").all()));
        routes.on(p + "ClassO.ashx", req -> store.table("projectFilters").all().get(0));
        routes.on(p + "DataList.ashx", this::projectList);
        routes.on(p + "Details.ashx", this::projectDetail);
        // wantsc 1 收藏，0 取消收藏
        routes.on(p + "Collection.ashx", req -> {
            String user = req.param("userid", ""), id = req.param("id", ""), wantsc = req.param("wantsc", "");
            if (user.isEmpty() || projects.find("id", id) == null) return map("result", "error");
            if ("1".equals(wantsc) && !isCollected(user, id)) collected.insert(map("userid", user, "projectId", id));
            if ("0".equals(wantsc)) {
                for (Map<String, Object> r : collected.where("userid", user)) {
                    if (id.equals(String.valueOf(r.get("projectId")))) collected.remove("id", r.get("id"));
                }
            }
            return map("result", "ok");
        });
        // the user's collected projects, newest first
        routes.on(p + "CollectionList.ashx", req -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> r : collected.where("userid", req.param("userid", ""))) found.add(0, projects.find("id", r.get("projectId")));
            return projectPage(found, req);
        });
        routes.on(c + "getXX.ashx", req -> store.table("brandSite").all().get(0));
        routes.on(c + "default.ashx", req -> {
            List<Map<String, Object>> found = companies.filter(r -> same(req, "hy", r.get("sshy")) && same(req, "dq", r.get("dq")));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : page(found, req.intParam("page", 1), PAGE)) {
                out.add(map("id", r.get("id"), "gsmc", r.get("gsmc"), "logo", r.get("logo"), "sshy", r.get("sshy")));
            }
            return map("count", String.valueOf(found.size()), "datajson", out);
        });
        routes.on(c + "companyInfo.ashx", req -> {
            Map<String, Object> r = companies.find("id", req.param("cid", ""));
            if (r == null) return map("gsmc", "", "toppic", "", "logo1", "", "llcs", "0", "isgz", "0", "menu", new ArrayList<>());
            List<Map<String, Object>> menu = new ArrayList<>();
            for (Object m : (List<?>) r.get("menu")) menu.add(map("menu_name", m));
            return map("gsmc", r.get("gsmc"), "toppic", r.get("toppic"), "logo1", r.get("logo"), "llcs", String.valueOf(r.get("llcs")),
                    "isgz", isFollowed(req.param("uid", ""), req.param("cid", "")) ? "1" : "0", "menu", menu);
        });
        routes.on(c + "getCase.ashx", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : projects.where("sjdw", req.param("cname", ""))) {
                Map<String, Object> m = map("news_id", r.get("id"), "news_xmmc", r.get("bt"), "news_btspic", r.get("btspic"));
                m.put("news_rq", r.get("rq"));
                m.put("news_llcs", String.valueOf(r.get("llcs")));
                out.add(m);
            }
            return map("datajson", out);
        });
        routes.on(c + "getNews.ashx", req -> map("datajson", store.table("companyNews").where("cname", req.param("cname", ""))));
        routes.on(c + "getTeam.ashx", req -> map("datajson", store.table("team").where("qyid", req.param("qyid", ""))));
        routes.on(c + "getJob.ashx", req -> map("datajson", store.table("companyJobs").where("cid", req.param("cid", ""))));
        routes.on(c + "getHzhb.ashx", req -> map("datajson", store.table("partners").where("cid", req.param("cid", ""))));
        // type add 关注，del 取消关注
        routes.on(c + "setGsGz.ashx", req -> {
            String uid = req.param("uid", ""), gsid = req.param("gsid", ""), type = req.param("type", "");
            if (uid.isEmpty() || companies.find("id", gsid) == null) return map("state", "error");
            if ("add".equals(type) && !isFollowed(uid, gsid)) follows.insert(map("uid", uid, "gsid", gsid));
            if ("del".equals(type)) {
                for (Map<String, Object> f : follows.where("uid", uid)) {
                    if (gsid.equals(String.valueOf(f.get("gsid")))) follows.remove("id", f.get("id"));
                }
            }
            return map("state", "success");
        });
        // the brands the user follows, newest first, each with its latest three projects' pictures
        routes.on(c + "getGsGzList.ashx", req -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> f : follows.where("uid", req.param("uid", ""))) {
                Map<String, Object> g = companies.find("id", f.get("gsid"));
                List<Map<String, Object>> zxxm = new ArrayList<>();
                for (Map<String, Object> r : projects.where("sjdw", g.get("gsmc"))) {
                    if (zxxm.size() < 3) zxxm.add(map("pic", r.get("btspic")));
                }
                Map<String, Object> m = map("id", String.valueOf(g.get("id")), "gsmc", g.get("gsmc"), "sshy", g.get("sshy"), "logo", g.get("logo"));
                m.put("scly", g.getOrDefault("scly", ""));
                m.put("zxxm", zxxm);
                data.add(0, m);
            }
            return map("state", "success", "data", data);
        });
        routes.on("/app/newdata/project/DataClass.ashx", req -> store.table("buildingMenu").all().get(0));
        routes.on("/app/newdata/project/DataList.ashx", req -> {
            List<Map<String, Object>> found = buildings.filter(r -> {
                for (String f : BUILDING_FILTERS) {
                    if (!same(req, f, r.get(f))) return false;
                }
                return true;
            });
            return map("allCount", found.size(), "imgData", page(found, req.intParam("page", 1), PAGE));
        });
    }

    private Object projectList(Request req) {
        String sjdw = req.param("sjdw", ""), gjz = req.param("gjz", "");
        List<Map<String, Object>> found = projects.filter(r -> {
            for (String f : PROJECT_FILTERS) {
                if (!same(req, f, r.get(f))) return false;
            }
            return String.valueOf(r.get("sjdw")).contains(sjdw) && (String.valueOf(r.get("bt")).contains(gjz) || gjz.equals(r.get("gjz")));
        });
        return projectPage(found, req);
    }

    /** One page of projects as DataList answers them (also the user's collected ones) */
    private Object projectPage(List<Map<String, Object>> found, Request req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : page(found, req.intParam("page", 1), PAGE)) {
            Map<String, Object> m = map("id", String.valueOf(r.get("id")), "bt", r.get("bt"), "sjdw", r.get("sjdw"), "rq", r.get("rq"));
            m.put("imglist", r.get("imglist"));
            out.add(m);
        }
        return map("state", "ok", "total", String.valueOf(found.size()), "data", out);
    }

    private Object projectDetail(Request req) {
        Map<String, Object> r = projects.find("id", req.param("id", ""));
        if (r == null) return map("state", "error", "data", new ArrayList<>());
        String user = req.param("userid", "");
        List<Map<String, Object>> ot = new ArrayList<>(), xg = new ArrayList<>();
        for (Map<String, Object> o : projects.where("sjdw", r.get("sjdw"))) {
            if (o != r) ot.add(map("id", o.get("id"), "bt", o.get("bt"), "pic", o.get("btspic")));
        }
        for (Map<String, Object> o : projects.where("fl1", r.get("fl1"))) {
            if (o != r) xg.add(map("id", o.get("id"), "bt", o.get("bt")));
        }
        Map<String, Object> m = map("bt", r.get("bt"), "sjdw", r.get("sjdw"), "rq", r.get("rq"), "logo", r.get("logo"));
        m.put("gsid", String.valueOf(r.get("gsid")));
        m.put("isgz", isFollowed(user, String.valueOf(r.get("gsid"))) ? "1" : "0");
        m.put("issc", isCollected(user, String.valueOf(r.get("id"))) ? "1" : "0");
        m.put("nr", "/app/newdata/NewsProject/view/" + r.get("id") + ".html");
        m.put("xm_text", r.get("xm_text"));
        m.put("pic", r.get("pic"));
        m.put("ot", ot);
        m.put("xg", xg);
        return map("state", "ok", "data", List.of(m));
    }

    /** The param, when sent and not empty, must equal the value. */
    private static boolean same(Request req, String key, Object value) {
        String v = req.param(key);
        return v == null || v.isEmpty() || v.equals(String.valueOf(value));
    }

    private boolean isCollected(String user, String id) {
        return !collected.filter(r -> user.equals(r.get("userid")) && id.equals(String.valueOf(r.get("projectId")))).isEmpty();
    }

    private boolean isFollowed(String uid, String gsid) {
        return !follows.filter(f -> uid.equals(f.get("uid")) && gsid.equals(String.valueOf(f.get("gsid")))).isEmpty();
    }
}
