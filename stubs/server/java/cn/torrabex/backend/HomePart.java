// Stand-in for the app's backend: the start (home banner, home list, teamwork), the new recruitment home (its classes,
// the positions of JobPart's table by city, field, speciality and keyword, one position), the user's identity in
// recruitment (job seeker "0", company "1"), the companies and résumés the two sides' home tabs list, and the
// messages of each side, which also tell of the interview invitations a job seeker got and the applications a company
// got (JobPart's jobInterviews and applies).
package cn.torrabex.backend;

import static cn.torrabex.backend.Table.map;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HomePart implements Part {

    private static final String TIME = "yyyy/M/d HH:mm:ss"; // the messages' times, as ASP.NET writes a date

    private Table positions, functions, messages;

    @Override
    public void register(Routes routes, Store store) {
        store.load("home");
        Table models = store.table("homeModels");
        Table teamItems = store.table("teamworkItems");
        Table identities = store.table("zpIdentities");
        positions = store.table("positions");
        functions = store.table("function");
        messages = store.table("zpMessages");

        routes.on("/app/newdata/course/lunbo.ashx", req -> store.table("homeBanners").all());
        routes.on("/API_System/projectForAndroid.ashx", req -> map("error", 0, "model", models.all()));
        routes.on("/app/newdata/hztg/hztg_android.ashx", req -> store.table("teamwork").all());
        routes.on("/app/newdata/hztg/hztgfl2.ashx", req -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> r : teamItems.where("fl1", req.param("fl1", ""))) out.add(r.get("fl2"));
            return out;
        });

        // the classes: fields are the industries, specialities the job functions with their job names
        routes.on("/app/newdata/jobs/getClass.ashx", req -> {
            List<Object> ly = new ArrayList<>(), zyfl1 = new ArrayList<>(), zyfl2 = new ArrayList<>();
            for (Map<String, Object> r : store.table("industry").all()) ly.add(map("name", r.get("ly")));
            for (Map<String, Object> f : functions.all()) {
                zyfl1.add(map("ID", f.get("fl1id"), "name", f.get("fl1name")));
                for (Object o : (List<?>) f.get("fl2list")) zyfl2.add(map("fl1id", f.get("fl1id"), "name", ((Map<?, ?>) o).get("fl2name")));
            }
            return map("ly", ly, "zyfl1", zyfl1, "zyfl2", zyfl2);
        });
        routes.on("/app/newdata/jobs/getDataList.ashx", req -> {
            String cs = req.param("cs", ""), se = req.param("se", "");
            List<String> ly = names(req.param("ly")), zy2 = names(req.param("zy2")), zy1 = new ArrayList<>();
            for (Map<String, Object> f : functions.all()) {
                if (names(req.param("zy1")).contains(s(f.get("fl1name")))) {
                    for (Object o : (List<?>) f.get("fl2list")) zy1.add(s(((Map<?, ?>) o).get("fl2name")));
                }
            }
            List<Map<String, Object>> found = positions.filter(p -> (cs.isEmpty() || cs.equals("全国") || s(p.get("city")).startsWith(cs))
                    && (ly.isEmpty() || ly.contains(s(p.get("hyly")))) && (zy2.isEmpty() || zy2.contains(s(p.get("zwmc"))))
                    && (req.param("zy1") == null || zy1.contains(s(p.get("zwmc"))))
                    && (s(p.get("zwmc")) + s(p.get("gsmc"))).contains(se));
            found.sort((a, b) -> s(b.get("rq")).compareTo(s(a.get("rq"))));
            List<Object> data = new ArrayList<>(); // s "0" (no filter, no page sent): all of them
            for (Map<String, Object> p : req.param("s", "0").equals("0") ? found : Table.page(found, req.intParam("page", 1), 10)) {
                data.add(position(p));
            }
            return map("count", found.size(), "data", data);
        });
        routes.on("/app/newdata/jobs/getData.ashx", req -> {
            Map<String, Object> p = positions.find("zwbh", req.param("id", ""));
            return map("count", p == null ? 0 : 1, "data", p == null ? new ArrayList<>() : Arrays.asList(position(p)));
        });

        routes.on("/jobApi/retidentity.ashx", req -> {
            if (store.table("users").find("id", req.param("uid", "")) == null) return map("state", "error");
            Map<String, Object> i = identities.find("uid", req.param("uid"));
            return map("state", "OK", "sf", i == null ? "" : i.get("sf"));
        });
        routes.on("/jobApi/ediidentity.ashx", req -> {
            String uid = req.param("uid", ""), sf = req.param("sf", "");
            if (store.table("users").find("id", uid) == null || !sf.matches("[01]")) return map("state", "error");
            identities.remove("uid", uid);
            identities.insert(map("uid", uid, "sf", sf));
            Map<String, Object> cv = store.table("resumes").find("uid", uid);
            return map("state", "OK", "jlbh", cv == null ? "" : cv.get("jlbh"));
        });

        // the job seekers' side: the companies with their positions, the user's default résumé
        routes.on("/jobApi/getCompanyList.ashx", req -> {
            List<Map<String, Object>> found = store.table("jobCompanies").all();
            List<Object> json = new ArrayList<>();
            for (Map<String, Object> c : Table.page(found, req.intParam("p", 1), 10)) {
                Map<String, Object> m = new LinkedHashMap<>(c);
                m.put("xgzw", positions.where("qyuid", c.get("qyuid")));
                json.add(m);
            }
            return map("state", "OK", "total", String.valueOf(found.size()), "json", json);
        });
        routes.on("/jobApi/resume/readDefaultResume.ashx", req -> map("json",
                store.table("resumes").filter(r -> s(r.get("uid")).equals(req.param("uid")) && s(r.get("mr")).equals("1"))));
        // the companies' side: the public résumés whose wanted job has the keyword (p), and the newest ones (p2)
        routes.on("/jobApi/getRecommend.ashx", req -> {
            if (store.table("users").find("id", req.param("uid", "")) == null) return map("state", "error");
            List<Map<String, Object>> open = store.table("resumes").filter(r -> !s(r.get("gkzt")).equals("0"));
            open.sort((a, b) -> s(b.get("gxsj")).compareTo(s(a.get("gxsj"))));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> r : open) if (s(r.get("qwcszw")).contains(req.param("s", ""))) found.add(r);
            return map("state", "OK", "total", String.valueOf(found.size()), "total2", String.valueOf(open.size()),
                    "json", Table.page(found, req.intParam("p", 1), 10), "json2", Table.page(open, req.intParam("p2", 1), 10));
        });

        // t "1": the job seeker's messages, "0": the company's; newest first
        routes.on("/jobApi/getinfo.ashx", req -> {
            String uid = req.param("uid", ""), side = req.param("t", "0").equals("1") ? "1" : "0";
            if (side.equals("1")) {
                for (Map<String, Object> i : store.table("jobInterviews").where("uid", uid)) {
                    Map<String, Object> p = positions.find("zwbh", i.get("zwbh"));
                    tell(uid, side, "ms" + i.get("id"), 10, (p == null ? "" : p.get("gsmc") + "邀请您参加" + p.get("zwmc") + "面试"));
                }
            } else {
                for (Map<String, Object> a : store.table("applies").where("gsuid", uid)) {
                    tell(uid, side, "td" + a.get("id"), 7, "求职者投递了" + a.get("zwmc") + "职位");
                }
            }
            List<Map<String, Object>> found = messages.filter(m -> uid.equals(s(m.get("uid"))) && side.equals(m.get("side")));
            found.sort((a, b) -> time(b).compareTo(time(a)));
            List<Object> json = new ArrayList<>();
            for (Map<String, Object> m : Table.page(found, req.intParam("page", 1), req.intParam("pagedatanum", 10))) {
                json.add(map("ID", m.get("id"), "type", m.get("type"), "content", m.get("content"), "time", m.get("time"), "isRead", m.get("isRead")));
            }
            return map("pagetotal", String.valueOf(found.size()), "json", json);
        });
        routes.on("/jobApi/setIsRead.ashx", req -> {
            Map<String, Object> m = messages.find("id", req.param("id", ""));
            if (m == null || !s(m.get("uid")).equals(req.param("uid"))) return map("state", "error", "explain", "消息不存在");
            m.put("isRead", 1);
            return map("state", "OK");
        });
    }

    /** Adds, once, the message telling the user of a record of another table (src names it). */
    private void tell(String uid, String side, String src, int type, String content) {
        if (messages.find("src", src) != null) return;
        Map<String, Object> m = map("uid", uid, "side", side, "type", type, "content", content, "isRead", 0, "src", src);
        m.put("time", new SimpleDateFormat(TIME).format(new Date()));
        messages.insert(m);
    }

    private static Date time(Map<String, Object> message) {
        try {
            return new SimpleDateFormat(TIME).parse(s(message.get("time")));
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> position(Map<String, Object> p) {
        Map<String, Object> m = map("id", p.get("zwbh"), "title", p.get("gsmc"), "zw", p.get("zwmc"), "cs", p.get("city"), "date", p.get("rq"));
        m.put("tj", p.get("days") instanceof Number && ((Number) p.get("days")).intValue() <= 2 ? "1" : "0"); // recent ones
        for (String k : new String[]{"gzdy", "xl", "gzjy", "lxdz", "zwms"}) m.put(k, p.get(k));
        return m;
    }

    private static List<String> names(String commaList) {
        return commaList == null || commaList.isEmpty() ? new ArrayList<>() : Arrays.asList(commaList.split(","));
    }

    private static String s(Object o) {
        return o == null ? "" : String.valueOf(o);
    }
}
