// Stand-in for the app's backend: recruitment for companies (jobApi). A company is the account that posts (its uid is
// the qyuid of its jobCompanies record and of its positions). It reads and writes JobPart's tables (positions,
// jobCompanies, resumes, applies, jobInterviews), so that what a company posts or sends shows on the job seekers' side;
// company certifications are its own table. Answers are {state:"OK", json:[…]}.
package cn.torrabex.backend;

import static cn.torrabex.backend.Table.map;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CompanyPart implements Part {
    private static final int PAGE = 10;
    private Table resumes, positions, companies, applies, interviews, certifications;

    @Override
    public void register(Routes routes, Store store) {
        store.load("company");
        resumes = store.table("resumes");
        positions = store.table("positions");
        companies = store.table("jobCompanies");
        applies = store.table("applies");
        interviews = store.table("jobInterviews");
        certifications = store.table("jobCertifications");
        for (Table t : new Table[]{applies, positions}) { // the seeded applications and positions came in some days ago
            for (Map<String, Object> a : t.filter(r -> r.get("days") != null && r.get("rq") == null && r.get("time") == null)) {
                Date d = new Date(System.currentTimeMillis() - ((Number) a.get("days")).intValue() * 86400000L);
                a.put(t == applies ? "time" : "rq", new SimpleDateFormat(t == applies ? "yyyy-MM-dd 10:00" : "yyyy-MM-dd").format(d));
                if (t == positions) a.put("gxsj", new SimpleDateFormat("yyyy/M/d HH:mm:ss").format(d));
            }
        }
        String j = "/jobApi/";
        for (String[] l : new String[][]{{"getzcyq", "zcyq"}, {"getzwld", "zwld"}, {"getgrzczz", "grzczz"}}) {
            Table t = store.table(l[1]);
            routes.on(j + l[0] + ".ashx", req -> map("state", "OK", "json", list(t.all())));
        }
        // the company's facts: param -> stored key (the keys JobPart's company pages read)
        routes.on(j + "companyinfo/Edit.ashx", req -> {
            if (req.param("uid", "").isEmpty() || req.param("qymc", "").isEmpty()) return map("state", "error");
            Map<String, Object> c = company(req.param("uid"));
            if (c == null) c = companies.insert(map("qyuid", Integer.parseInt(req.param("uid")), "shzt", 3));
            String[] pairs = {"qymc", "gsmc", "qyjc", "gsbc", "hyly", "sshy", "qyxz", "qyxz", "qygm", "gsgm", "province", "province",
                    "city", "city", "detailed", "xxdz", "lxr", "lxr", "lxdh", "lxdh1", "email", "lxyx", "qyjs", "gsjj", "Website", "gswz"};
            for (int i = 0; i < pairs.length; i += 2) {
                if (req.param(pairs[i]) != null) c.put(pairs[i + 1], req.param(pairs[i]));
            }
            return map("state", "OK");
        });
        routes.on(j + "companyinfo/Read.ashx", req -> {
            Map<String, Object> c = company(req.param("uid", ""));
            return map("state", "OK", "json", c == null ? new ArrayList<>() : list(c));
        });
        routes.on(j + "authentication/upload.ashx", req -> req.param("base64cont", "").isEmpty() ? map("state", "error")
                : map("state", "OK", "image", "http://www.jobsite.example/upload/" + System.nanoTime() + "." + req.param("imgtype", "jpg")));
        // a certification waits for review: state 0 under review, 1 passed, 2 refused
        routes.on(j + "authentication/edit.ashx", req -> {
            String uid = req.param("uid", "");
            if (uid.isEmpty() || req.param("gsname", "").isEmpty() || req.param("frname", "").isEmpty()) return map("state", "error");
            certifications.remove("uid", uid);
            Map<String, Object> a = map("uid", uid, "gsname", req.param("gsname"), "frname", req.param("frname"),
                    "fridcard", req.param("fridcard", ""), "UOCCnum", req.param("tyjgdmzh", ""));
            for (String[] k : new String[][]{{"yyzzzp", "Column1"}, {"scyyzz", "Column2"}}) { // pictures: kept only when sent
                if (!req.param(k[0], "").isEmpty()) a.put(k[1], req.param(k[0]));
            }
            a.put("state", 0);
            certifications.insert(a);
            return map("state", "OK");
        });
        routes.on(j + "authentication/read.ashx", req -> map("state", "OK", "json", certifications.where("uid", req.param("uid", ""))));

        // positions: write (bh empty: a new one), the company's list by state (t: 0 online, 2 offline), one, on/offline
        routes.on(j + "recruitment/Position.ashx", this::position);
        routes.on(j + "recruitment/PositionList.ashx", req -> {
            String t = req.param("t", ""), s = req.param("s", "");
            List<Map<String, Object>> found = positions.filter(p -> str(p.get("qyuid")).equals(req.param("uid"))
                    && (t.isEmpty() || t.equals(str(p.getOrDefault("sxstate", 0)))) && str(p.get("zwmc")).contains(s));
            Collections.reverse(found); // the newest first
            return map("state", "OK", "json", Table.page(found, req.intParam("page", 1), PAGE));
        });
        routes.on(j + "recruitment/getPosition.ashx", req -> {
            Map<String, Object> p = positions.find("zwbh", req.param("bh", ""));
            if (p == null) return map("state", "error");
            Map<String, Object> m = new LinkedHashMap<>(p);
            m.put("state", "OK");
            return m;
        });
        routes.on(j + "recruitment/Recruit.ashx", req -> {
            Map<String, Object> p = positions.find("zwbh", req.param("bh", ""));
            if (p == null || !str(p.get("qyuid")).equals(req.param("uid"))) return map("state", "error");
            p.put("sxstate", req.intParam("t", 0));
            return map("state", "OK");
        });

        // résumés: search the open ones; the ones received (applies to the company's positions, tdcl: 0 new, 1 wanted, 3 not)
        routes.on(j + "getResumeList.ashx", req -> {
            String gwmc = req.param("gwmc", "");
            List<Map<String, Object>> found = resumes.filter(r -> !str(r.get("gkzt")).equals("0")
                    && (str(r.get("qwcszw")) + str(r.get("qwzw"))).contains(gwmc)
                    && is(req, "xl", r.get("zgxl")) && is(req, "gznx", r.get("gzjy")) && is(req, "qwxz", r.get("qwxz")));
            return map("state", "OK", "total", String.valueOf(found.size()), "total2", "0",
                    "json", Table.page(found, req.intParam("p", 1), PAGE), "json2", new ArrayList<>());
        });
        routes.on(j + "getResumeGLList.ashx", req -> {
            String t = req.param("t", ""), zwbh = req.param("zwbh", "");
            List<Map<String, Object>> found = applies.filter(a -> str(a.get("gsuid")).equals(req.param("uid"))
                    && str(a.get("tdcl")).equals(t.isEmpty() ? "0" : t) && (zwbh.isEmpty() || zwbh.equals(a.get("zwbh"))));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : Table.page(found, req.intParam("p", 1), PAGE)) {
                Map<String, Object> m = seeker(a);
                m.put("id", a.get("id"));
                m.put("zt", str(a.get("tdcl")));
                m.put("when", a.get("time"));
                rows.add(m);
            }
            return map("state", "OK", "total", String.valueOf(found.size()), "json", byDay(rows, "json"));
        });
        routes.on(j + "setIntention.ashx", req -> handle(req, 1));
        routes.on(j + "setInappropriate.ashx", req -> handle(req, 3));
        routes.on(j + "delResumeGL.ashx", req -> {
            Map<String, Object> a = applies.find("id", req.param("id", ""));
            if (a == null || !str(a.get("gsuid")).equals(req.param("uid"))) return map("state", "error");
            applies.remove("id", a.get("id"));
            return map("state", "OK");
        });

        // invitations: the job seeker's interviews (JobPart's jobInterviews); id "0" a new one, else the one changed
        routes.on(j + "setInvitation.ashx", req -> {
            String uid = req.param("uid", ""), id = req.param("id", "0");
            Map<String, Object> i;
            if (id.equals("0") || id.isEmpty()) {
                Map<String, Object> cv = resumes.find("jlbh", req.param("jlbh", ""));
                Map<String, Object> p = positions.find("zwbh", req.param("zwbh", ""));
                if (cv == null || p == null || !str(p.get("qyuid")).equals(uid)) return map("state", "error");
                i = interviews.insert(map("uid", str(cv.get("uid")), "jlbh", cv.get("jlbh"), "zwbh", p.get("zwbh"), "gsuid", p.get("qyuid")));
            } else {
                i = interviews.find("id", id);
                if (i == null || !str(i.get("gsuid")).equals(uid)) return map("state", "error");
            }
            for (String k : new String[]{"mssj", "sxw", "jidian", "msdd", "lxr", "lxdh", "zysx"}) i.put(k, req.param(k, ""));
            i.put("msyqcl", 0);
            i.put("time", today());
            return map("state", "OK");
        });
        routes.on("/jobApi/resume/readInterviewList.ashx", req -> {
            String zwbh = req.param("zwbh", "");
            List<Map<String, Object>> found = interviews.filter(i -> str(i.get("gsuid")).equals(req.param("uid"))
                    && (zwbh.isEmpty() || zwbh.equals(i.get("zwbh"))));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> i : Table.page(found, req.intParam("p", 1), PAGE)) {
                Map<String, Object> m = seeker(i);
                for (String k : new String[]{"id", "msyqcl", "mssj", "sxw", "jidian"}) m.put(k, i.get(k));
                m.put("qzid", i.get("uid"));
                m.put("when", i.getOrDefault("time", today()));
                rows.add(m);
            }
            return map("state", "OK", "datanum", found.size(), "data", byDay(rows, "json"));
        });
    }

    private Map<String, Object> company(String uid) {
        return companies.find("qyuid", uid.matches("\\d+") ? Integer.parseInt(uid) : uid);
    }

    private Object position(Request req) {
        String uid = req.param("uid", "");
        Map<String, Object> c = company(uid);
        if (c == null || req.param("zwmc", "").isEmpty()) return map("state", "error");
        Map<String, Object> p = positions.find("zwbh", req.param("bh", ""));
        if (p == null) {
            p = positions.insert(map("zwbh", "ZW" + System.nanoTime(), "qyuid", c.get("qyuid"), "sxstate", 0, "llcs", 0));
            p.put("fbsj", today());
        } else if (!str(p.get("qyuid")).equals(uid)) {
            return map("state", "error");
        }
        String[] pairs = {"zwmc", "zwmc", "zwfl1", "zwfl1", "zwfl2", "zwfl2", "gzxz", "gzxz", "gzxz", "gzlx", "province", "province",
                "city", "city", "qx", "qx", "xxdz", "lxdz", "yxfw", "gzdy", "xl", "xl", "gznx", "gzjy", "zwms", "zwms", "jnyq", "zyyq",
                "wyyq", "wyyq", "zcyq", "zc", "grzczz", "grzczz", "zwld", "zwld", "zwld", "gsfl", "lxrxm", "lxr", "lxrdh", "lxdh",
                "lxyx", "lxyx", "zprs", "zprs", "fbsc", "fbsc"};
        for (int i = 0; i < pairs.length; i += 2) p.put(pairs[i + 1], req.param(pairs[i], ""));
        for (String k : new String[]{"gsmc", "gsxz", "gsgm", "hyly", "cityid"}) p.put(k, c.get(k.equals("gsxz") ? "qyxz" : k.equals("hyly") ? "sshy" : k));
        p.put("rq", today());
        p.put("gxsj", new SimpleDateFormat("yyyy/M/d HH:mm:ss").format(new Date()));
        return map("state", "OK");
    }

    private Object handle(Request req, int tdcl) {
        Map<String, Object> a = applies.find("id", req.param("id", ""));
        if (a == null || !str(a.get("gsuid")).equals(req.param("uid"))) return map("state", "error");
        a.put("tdcl", tdcl);
        return map("state", "OK");
    }

    /** What a company sees of the seeker behind an application or an invitation. */
    private Map<String, Object> seeker(Map<String, Object> rec) {
        Map<String, Object> cv = resumes.find("jlbh", rec.get("jlbh"));
        Map<String, Object> p = positions.find("zwbh", rec.get("zwbh"));
        Map<String, Object> m = map("qzuid", Integer.parseInt(str(rec.get("uid"))), "jlbh", rec.get("jlbh"), "zwmc", p == null ? "" : p.get("zwmc"));
        if (cv != null) {
            m.put("qzxm", cv.get("xm"));
            m.put("qzjy", cv.get("gzjy"));
            m.put("qzxl", cv.get("zgxl"));
            m.put("qwxz", cv.get("qwxz"));
            m.put("tx", cv.get("tx"));
            m.put("qznl", JobPart.age(cv.get("csrq")));
        }
        m.put("gzjy", new ArrayList<>());
        m.put("jybj", new ArrayList<>());
        return m;
    }

    /** Rows in three groups by their date ("when"): today, the last seven days, earlier. */
    private static List<Object> byDay(List<Map<String, Object>> rows, String key) {
        String today = today(), week = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 7 * 86400000L));
        List<Object> groups = new ArrayList<>();
        String[] titles = {"今天", "近七天", "更早"};
        List<List<Map<String, Object>>> parts = new ArrayList<>();
        for (int g = 0; g < 3; g++) parts.add(new ArrayList<>());
        for (Map<String, Object> r : rows) {
            String d = str(r.remove("when"));
            parts.get(d.startsWith(today) ? 0 : d.compareTo(week) >= 0 ? 1 : 2).add(r);
        }
        for (int g = 0; g < 3; g++) groups.add(map("title", titles[g], key, parts.get(g)));
        return groups;
    }

    private static boolean is(Request req, String param, Object value) {
        String v = req.param(param, "");
        return v.isEmpty() || v.equals("不限") || v.equals(str(value));
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static List<Object> list(Object item) {
        List<Object> l = new ArrayList<>();
        l.add(item);
        return l;
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }
}
