// Stand-in for the app's backend: recruitment for job seekers (jobApi): résumés and their sections, the pick-lists,
// positions and companies, applications, interview invitations and who has seen a résumé. A user is the uid the app
// sends (the seeded accounts' ids); a résumé is its jlbh (the app's "bh"). Answers are {state:"OK", json|explain:[…]}.
package cn.torrabex.backend;

import static cn.torrabex.backend.Table.map;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JobPart implements Part {
    private static final int PAGE = 10;
    private static final String NO_RESUME = "该字符串未被识别为有效的 DateTime。";

    private Store store;
    private Table resumes, positions, companies, applies, interviews, lookme;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        store.load("job");
        resumes = store.table("resumes");
        positions = store.table("positions");
        companies = store.table("jobCompanies");
        applies = store.table("applies");
        interviews = store.table("jobInterviews");
        lookme = store.table("lookme");
        for (Map<String, Object> p : positions.all()) { // rq sorts and filters; gxsj is shown, as ASP.NET writes a date
            int days = ((Number) p.get("days")).intValue();
            p.put("rq", daysAgo(days));
            p.put("gxsj", new SimpleDateFormat("yyyy/M/d HH:mm:ss").format(new Date(System.currentTimeMillis() - days * 86400000L)));
        }
        String j = "/jobApi/", r = "/jobApi/resume/";
        // pick-lists: lists of lists, as the app reads them (json.get(0))
        for (String[] l : new String[][]{{"getEducation", "education"}, {"getgl", "gl"}, {"getSalary", "salary"},
                {"getIndustryfield", "industry"}, {"getCompanyScale", "companyScale"}, {"getCompanyFature", "companyFature"}}) {
            Table t = store.table(l[1]);
            routes.on(j + l[0] + ".ashx", req -> map("state", "OK", "json", list(t.all())));
        }
        for (String[] l : new String[][]{{"getCity", "city"}, {"getCityABC", "cityABC"}, {"getFunction", "function"}}) {
            Table t = store.table(l[1]);
            routes.on(j + l[0] + ".ashx", req -> map("state", "OK", "json", t.all()));
        }
        routes.on(j + "getScreeningCriteria.ashx", req -> map("state", "OK", "data", store.table("screening").all()));

        routes.on(r + "readResumeList.ashx", req -> map("state", "OK", "json", resumes.where("uid", req.param("uid", ""))));
        routes.on(r + "addNewResume.ashx", this::addResume);
        routes.on(r + "delResume.ashx", req -> {
            Map<String, Object> cv = resume(req.param("uid", ""), req.param("jlbh", ""));
            if (cv == null) return map("state", "error", "explain", "简历不存在");
            resumes.remove("jlbh", cv.get("jlbh"));
            return map("state", "OK");
        });
        // the résumé list's operations: make it the default one, set who may see it (gkzt 0/1/2), refresh its date
        routes.on(r + "defaultSetting.ashx", req -> {
            Map<String, Object> cv = resume(req.param("uid", ""), req.param("jlbh", ""));
            if (cv == null) return map("state", "error", "explain", "简历不存在");
            for (Map<String, Object> r2 : resumes.where("uid", cv.get("uid"))) r2.put("mr", r2 == cv ? 1 : 0);
            return map("state", "OK");
        });
        routes.on(r + "publicSettings.ashx", req -> {
            Map<String, Object> cv = resume(req.param("uid", ""), req.param("jlbh", ""));
            if (cv == null || !req.param("gkzt", "").matches("[012]")) return map("state", "error", "explain", "参数错误");
            cv.put("gkzt", Integer.parseInt(req.param("gkzt")));
            return map("state", "OK");
        });
        routes.on(r + "refreshResume.ashx", req -> {
            Map<String, Object> cv = resume(req.param("uid", ""), req.param("jlbh", ""));
            if (cv == null) return map("state", "error", "explain", "简历不存在");
            cv.put("gxsj", daysAgo(0));
            return map("state", "OK");
        });
        routes.on(r + "readEssentialInfo.ashx", req -> {
            Map<String, Object> cv = resume(req.param("uid", ""), req.param("bh", ""));
            return map("state", cv == null ? "error" : "OK", "json", cv == null ? new ArrayList<>() : list(cv));
        });
        routes.on(r + "editEssentialInfo.ashx", req -> editResume(req, "xm", "xm", "xb", "xb", "csrq", "csrq", "hyzk", "hyzk",
                "ksgznf", "cjgznf", "cjgzsj", "cjgznf", "phone", "dh", "qzzt", "qzzt", "yx", "dzyj", "zzmm", "zzmm", "mqnsr", "mqnsr"));
        // the intention keeps the codes sent (c_<id>_<city>, FL2_<id>_<name>, <id>_<field>) and their names to show
        routes.on(r + "editJobintention.ashx", req -> {
            Object out = editResume(req, "qwxz", "qwxz", "dd", "qwcsdq", "zn", "qwzwfl_gsh", "zw", "qwzw", "hyly", "qwhyly",
                    "gebq", "grbq", "zwpj", "zwpj", "dgsj", "dgsj", "gzlx", "qwgzxz");
            Map<String, Object> cv = resume(req.param("uid", ""), req.param("bh", ""));
            if (cv != null) {
                cv.put("qwcsdq_gsh", s(cv.get("qwcsdq")).replaceAll("^.*_", ""));
                cv.put("qwcszw", names(s(cv.get("qwzwfl_gsh"))));
                cv.put("qwhyly_gsh", names(s(cv.get("qwhyly"))).replace(",", "/"));
            }
            return out;
        });
        routes.on(r + "uploadImg.ashx", req -> {
            Map<String, Object> cv = resume(req.param("uid", ""), req.param("jlbh", ""));
            if (cv == null || req.param("base64cont", "").isEmpty()) return map("state", "error", "explain", "上传失败");
            cv.put("tx", "http://job.jobsite.example/jobApi/resume/tx.ashx?jlbh=" + cv.get("jlbh"));
            cv.put("txdata", req.param("base64cont"));
            return map("state", "OK");
        });
        routes.on(r + "tx.ashx", req -> {
            Map<String, Object> cv = resumes.find("jlbh", req.param("jlbh", ""));
            return new FileBody("tx.jpg", Base64.getMimeDecoder().decode(s(cv == null ? null : cv.get("txdata"))));
        });
        // the sections of a résumé: read path, list key, edit path, the edit's id param, then edit param -> stored key
        section(routes, "Work", "json", "editWork", "gzjyid", "gsmc", "gsmc", "zwfl1", "zwfl1", "zwfl2", "zwfl2", "hyly", "hyly",
                "zwmc", "srzw", "gsgm", "gsgm", "bm", "ssbm", "gsxz", "gsxz", "province", "province", "city", "city",
                "xzdy", "sqyx", "gzms", "zzms", "gzxz", "gzxz");
        section(routes, "Project", "json", "editProject", "xmjyid", "gsmc", "gsmc", "xmsj", "xmsj", "xmmc", "xmmc",
                "xmzw", "xmzw", "xmms", "xmms", "zrms", "xmzz");
        section(routes, "Education", "explain", "editEducation", "jyjlid", "time", "qzsj", "xx", "xxmc", "xlxw", "xl",
                "zy", "zy", "zyms", "zyms");
        section(routes, "SchoolHonors", "explain", "editSchoolHonors", "xnryid", "time", "sj", "jxmc", "jxmc", "jxjb", "jxjb");
        section(routes, "SchoolDuties", "json", "editSchoolDuties", "xnzwid", "time", "sj", "zw", "zwmc", "zwms", "zwms");
        section(routes, "SkillSpeech", "json", "editSkillSpeech", "jnyyid", "wyyz", "wyyz", "wysp", "wysp");
        section(routes, "CertificateAwards", "json", "editCertificateprize", "zsjxid", "time", "hdsj", "zsjx", "zsmc",
                "jb", "zstp", "ms", "zsms");
        section(routes, "TrainingExperience", "json", "editTrainingExperience", "pxjlid", "time", "pxsj", "pxkc", "pxkc",
                "pxjg", "pxjg", "pxms", "pxms", "pxdd", "pxdd");
        section(routes, "Other", "json", "editOther", "qtid", "zt", "zt", "ms", "ms");

        routes.on(j + "getPositionList.ashx", this::positionList);
        routes.on(j + "getPositionInfo.ashx", req -> {
            Map<String, Object> p = positions.find("zwbh", req.param("bh", ""));
            if (p == null) return map("state", "error", "explain", "职位不存在");
            Map<String, Object> m = new LinkedHashMap<>(p);
            m.put("lxdz1", p.get("lxdz"));
            m.put("td", "1");
            return map("state", "OK", "json", list(m));
        });
        routes.on(j + "getCompanyInfo.ashx", req -> {
            Map<String, Object> c = companies.find("qyuid", req.param("qyuid", ""));
            if (c == null) return map("state", "error", "explain", "公司不存在");
            List<Object> json = new ArrayList<>();
            for (String k : new String[]{"gsmc", "qyxz", "gsgm", "sshy", "province", "city", "cityid", "xxdz", "lxr", "lxdh1", "lxyx"}) {
                json.add(map(k, c.get(k)));
            }
            for (String k : new String[]{"gsjj", "bghj", "gsxm"}) {
                json.add(map(k, "http://www.jobsite.example/jobApi/companyPage.ashx?qyuid=" + c.get("qyuid") + "&t=" + k));
            }
            return map("state", "OK", "json", json);
        });
        routes.on(j + "companyPage.ashx", req -> {
            Map<String, Object> c = companies.find("qyuid", req.param("qyuid", ""));
            return new Raw(c == null ? "<p>公司不存在</p>" : "<p>" + c.get(req.param("t", "gsjj")) + "</p>");
        });
        routes.on(j + "getCompanyPositionList.ashx", req ->
                map("state", "OK", "json", positions.where("qyuid", req.param("qyuid", ""))));

        routes.on(j + "setApply1.ashx", this::apply);
        routes.on(j + "getApplyList.ashx", this::applyList);
        routes.on(j + "delApply.ashx", req -> {
            Map<String, Object> a = applies.find("id", req.param("applyid", ""));
            if (a == null || !s(a.get("uid")).equals(req.param("uid"))) return map("state", "error", "explain", "记录不存在");
            applies.remove("id", a.get("id"));
            return map("state", "OK");
        });
        routes.on(j + "getInterviewList.ashx", this::interviewList);
        routes.on(j + "setAccept.ashx", req -> answer(req, 1));
        routes.on(j + "setRefuse.ashx", req -> answer(req, 2));
        routes.on(j + "setDelete.ashx", req -> {
            Map<String, Object> i = interviews.find("id", req.param("id", ""));
            if (i == null || !s(i.get("uid")).equals(req.param("uid"))) return map("state", "error", "explain", "面试不存在");
            interviews.remove("id", i.get("id"));
            return map("state", "OK");
        });
        routes.on(j + "getDetails.ashx", this::interviewDetails);
        routes.on(j + "setCancelInterview.ashx", req -> {
            Map<String, Object> i = interviews.find("id", req.param("id", ""));
            if (i == null) return map("state", "error", "explain", "面试不存在");
            i.put("msyqcl", 3);
            return map("state", "OK");
        });
        routes.on(j + "getLookme.ashx", req -> map("state", "OK", "json", lookme.where("jlbh", req.param("jlbh", ""))));
    }

    // ---- résumés

    private Map<String, Object> resume(String uid, String jlbh) {
        Map<String, Object> cv = resumes.find("jlbh", jlbh);
        return cv != null && s(cv.get("uid")).equals(uid) ? cv : null;
    }

    private Object addResume(Request req) {
        String uid = req.param("uid", "");
        if (uid.isEmpty() || store.table("users").find("id", uid) == null) return map("state", "error", "explain", "请先登录");
        boolean first = resumes.where("uid", uid).isEmpty();
        Map<String, Object> cv = map("jlbh", "JL" + System.nanoTime(), "uid", uid, "xm", req.param("xm", ""), "xb", req.param("xb", ""),
                "dh", req.param("dh", ""), "csrq", req.param("csrq", ""), "zgxl", req.param("zgxl", ""), "gzjy", req.param("gzjy", ""));
        cv.put("qwzwfl_gsh", req.param("qwzw", ""));
        cv.put("qwcszw", names(req.param("qwzw", "")));
        cv.put("gxsj", daysAgo(0));
        cv.put("gkzt", 1);
        cv.put("mr", first ? 1 : 0);
        Map<String, Object> row = resumes.insert(cv);
        return map("state", "OK", "jlbh", row.get("jlbh"));
    }

    /** Sets the résumé's stored keys from the params sent (param, key, param, key ...); absent params are kept. */
    private Object editResume(Request req, String... pairs) {
        Map<String, Object> cv = resume(req.param("uid", ""), req.param("bh", ""));
        if (cv == null) return map("state", "error", "explain", "简历不存在");
        for (int i = 0; i < pairs.length; i += 2) {
            if (req.param(pairs[i]) != null) cv.put(pairs[i + 1], req.param(pairs[i]));
        }
        if (req.param("jzd_sf") != null) cv.put("xjd", req.param("jzd_sf") + "," + req.param("jzd_cs", ""));
        if (req.param("hjszd_sf") != null) cv.put("hjszd", req.param("hjszd_sf") + "," + req.param("hjszd_cs", ""));
        cv.put("gxsj", daysAgo(0));
        return map("state", "OK");
    }

    /** readX.ashx lists the résumé's entries of section X; the edit path adds one (id param "0" or absent) or changes it. */
    private void section(Routes routes, String name, String listKey, String edit, String idParam, String... pairs) {
        Table t = store.table(name);
        routes.on("/jobApi/resume/read" + name + ".ashx", req -> {
            boolean mine = resume(req.param("uid", ""), req.param("bh", "")) != null;
            return map("state", mine ? "OK" : "error", listKey, mine ? t.where("jlbh", req.param("bh", "")) : new ArrayList<>());
        });
        routes.on("/jobApi/resume/" + edit + ".ashx", req -> {
            Map<String, Object> cv = resume(req.param("uid", ""), req.param("bh", ""));
            if (cv == null) return map("state", "error", "explain", "简历不存在");
            String id = req.param(idParam, "0");
            Map<String, Object> e = id.equals("0") || id.isEmpty() ? null : t.find("id", id);
            if (e != null && !s(e.get("jlbh")).equals(cv.get("jlbh"))) return map("state", "error", "explain", "记录不存在");
            if (e == null) e = t.insert(map("jlbh", cv.get("jlbh")));
            for (int i = 0; i < pairs.length; i += 2) e.put(pairs[i + 1], req.param(pairs[i], ""));
            if (name.equals("Work")) {
                e.put("gzsj", req.param("starttime", "") + "-" + req.param("endtime", ""));
                e.put("gzdd", req.param("province", "") + req.param("city", ""));
            }
            return map("state", "OK");
        });
    }

    // ---- positions

    private Object positionList(Request req) {
        String s = req.param("s", ""), byCompany = req.param("t", "");
        String dd = req.param("dd", ""), city = dd.substring(dd.lastIndexOf('_') + 1);
        int days = req.intParam("gxsj", 0);
        String since = days > 0 ? daysAgo(days) : "";
        // zw: the chosen categories' codes joined with no separator, "FL2_21_施工员FL2_22_项目经理"; their ids and names
        List<String> zw = new ArrayList<>();
        for (String code : req.param("zw", "").split("FL2_")) {
            if (code.contains("_")) zw.addAll(Arrays.asList(code.split("_", 2)));
        }
        List<Map<String, Object>> found = positions.filter(p -> s(p.get(byCompany.equals("公司") ? "gsmc" : "zwmc")).contains(s)
                && (city.isEmpty() || city.equals("全国") || s(p.get("city")).contains(city))
                && is(req, "xlyq", p.get("xl")) && is(req, "yxfw", p.get("gzdy")) && is(req, "gznx", p.get("gzjy"))
                && is(req, "ly", p.get("hyly")) && is(req, "gsxz", p.get("gsxz")) && is(req, "gsgm", p.get("gsgm"))
                && is(req, "gzlx", p.get("gzlx")) && s(p.get("rq")).compareTo(since) >= 0
                && (req.param("zwld", "").isEmpty() || s(p.get("zwld")).contains(req.param("zwld")))
                && (zw.isEmpty() || zw.contains(s(p.get("zwmc"))) || zw.contains(s(p.get("zwfl2")))));
        found.sort((a, b) -> s(b.get("rq")).compareTo(s(a.get("rq"))));
        return map("state", "OK", "dataall", found.size(), "dataall2", 0,
                "json", Table.page(found, req.intParam("p", 1), PAGE), "json2", new ArrayList<>());
    }

    private static boolean is(Request req, String param, Object value) {
        String v = req.param(param, "");
        return v.isEmpty() || v.equals(s(value));
    }

    // ---- applications and interviews

    private Object apply(Request req) {
        String uid = req.param("uid", "");
        Map<String, Object> cv = null;
        for (Map<String, Object> r : resumes.where("uid", uid)) {
            if (cv == null || s(r.get("mr")).equals("1")) cv = r;
        }
        if (cv == null) return map("state", "error", "explain", NO_RESUME);
        for (String bh : req.param("bhlist", "").split(",")) {
            Map<String, Object> p = positions.find("zwbh", bh);
            if (p == null) return map("state", "error", "explain", "职位不存在");
            for (Map<String, Object> old : applies.filter(a -> s(a.get("uid")).equals(uid) && s(a.get("zwbh")).equals(bh))) {
                applies.remove("id", old.get("id"));
            }
            Map<String, Object> a = map("uid", uid, "jlbh", cv.get("jlbh"), "zwbh", bh, "gsuid", s(p.get("qyuid")), "zwmc", p.get("zwmc"));
            a.put("qymc", p.get("gsmc"));
            a.put("gzdy", p.get("gzdy"));
            a.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            a.put("tdcl", 0);
            applies.insert(a);
        }
        return map("state", "OK");
    }

    // t: "" all, "1" seen by the company (tdcl 1), "2" not yet (tdcl 0)
    private Object applyList(Request req) {
        String t = req.param("t", "");
        List<Map<String, Object>> found = applies.filter(a -> s(a.get("uid")).equals(req.param("uid"))
                && (t.isEmpty() || t.equals("1") == s(a.get("tdcl")).equals("1")));
        return map("state", "OK", "total", String.valueOf(found.size()), "json", Table.page(found, req.intParam("p", 1), PAGE));
    }

    private Object interviewList(Request req) {
        List<Map<String, Object>> found = interviews.where("uid", req.param("uid", ""));
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> i : Table.page(found, req.intParam("p", 1), PAGE)) {
            Map<String, Object> m = new LinkedHashMap<>(i);
            Map<String, Object> p = positions.find("zwbh", i.get("zwbh"));
            m.put("zwmc", p.get("zwmc"));
            m.put("qymc", p.get("gsmc"));
            m.put("gzdy", p.get("gzdy"));
            page.add(m);
        }
        return map("state", "OK", "total", String.valueOf(found.size()), "json", page);
    }

    // 1 accepted, 2 refused
    private Object answer(Request req, int msyqcl) {
        Map<String, Object> i = interviews.find("id", req.param("id", ""));
        if (i == null || !s(i.get("uid")).equals(req.param("uid"))) return map("state", "error", "explain", "面试不存在");
        i.put("msyqcl", msyqcl);
        return map("state", "OK");
    }

    private Object interviewDetails(Request req) {
        Map<String, Object> i = interviews.find("id", req.param("id", ""));
        if (i == null) return map("state", "error", "explain", "面试不存在");
        Map<String, Object> cv = resumes.find("jlbh", i.get("jlbh"));
        Map<String, Object> p = positions.find("zwbh", i.get("zwbh"));
        Map<String, Object> m = new LinkedHashMap<>(i);
        m.put("zwmc", p.get("zwmc"));
        m.put("qzuid", Integer.parseInt(s(i.get("uid"))));
        m.put("tx", "");
        m.put("qzxm", cv == null ? "" : cv.get("xm"));
        m.put("qzjy", cv == null ? "" : cv.get("gzjy"));
        m.put("qzxl", cv == null ? "" : cv.get("zgxl"));
        m.put("qznl", cv == null ? 0 : age(cv.get("csrq")));
        return map("state", "OK", "json", list(m));
    }

    // ---- helpers

    /** The names in a list of codes: "FL2_11_施工员,FL2_12_测量员" or "1_建筑设计" -> "施工员,测量员" or "建筑设计". */
    private static String names(String codes) {
        return codes.replaceAll("(FL\\d_)?\\d+_", "");
    }

    /** Whole years since a birth date "yyyy-…" (a résumé's csrq), as a seeker's age; 0 without one. */
    static int age(Object csrq) {
        String born = s(csrq);
        return born.length() < 4 ? 0 : Integer.parseInt(daysAgo(0).substring(0, 4)) - Integer.parseInt(born.substring(0, 4));
    }

    private static String daysAgo(int days) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    private static List<Object> list(Object item) {
        List<Object> l = new ArrayList<>();
        l.add(item);
        return l;
    }

    private static String s(Object o) {
        return o == null ? "" : String.valueOf(o);
    }
}
