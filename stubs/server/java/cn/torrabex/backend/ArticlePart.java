// Stand-in for the app's backend: news and special topics (xwzx), hot articles with their categories, sources and the
// users' collections (rdwz), figure interviews (rwzf) and the users' messages (jobApi/getMessagelist).
package cn.torrabex.backend;

import static cn.torrabex.backend.Table.map;
import static cn.torrabex.backend.Table.page;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class ArticlePart implements Part {
    private static final int PAGE = 10;

    private Table news, topics, articles, sources, collected, interviews, messages;
    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        store.load("article");
        this.store = store;
        news = store.table("news");
        topics = store.table("topics");
        articles = store.table("articles");
        sources = store.table("sources");
        collected = store.table("articleCollections");
        interviews = store.table("interviews");
        messages = store.table("messages");
        String n = "/app/newdata/news/", h = "/app/newdata/HotArticle/";
        routes.on(n + "getkeys.ashx", req -> map("gjz", values("newsKeys")));
        routes.on(n + "getyears.ashx", req -> map("nf", values("newsYears")));
        routes.on(n + "newslist.ashx", this::newsList);
        routes.on(n + "ztnewslist.ashx", req -> {
            List<Map<String, Object>> all = topics.all();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : page(all, req.intParam("page", 1), req.intParam("num", PAGE))) {
                out.add(map("id", t.get("id"), "title", t.get("title"), "rq", t.get("rq"), "btspic", t.get("btspic")));
            }
            return map("count", all.size(), "data", out);
        });
        routes.on(n + "ztnewsinfo.ashx", this::topic);
        routes.on(h + "FlList.ashx", req -> map("state", "ok", "lxdata", String.join(",", strings(store.table("articleTypes").all(), "lx"))));
        routes.on(h + "ClassList.ashx", req -> map("state", "ok", "fl1List", store.table("articleClasses").all()));
        routes.on(h + "Years.ashx", req -> map("nf", values("articleYears")));
        // tj 1 精品（推荐的文章，不再按类型 lx 选），0 按类型 lx 与筛选条件选
        routes.on(h + "DataList.ashx", req -> articleList(req, a -> ("1".equals(req.param("tj")) ? "1".equals(String.valueOf(a.get("tj"))) : same(req, "lx", a))
                && same(req, "nf", a) && same(req, "ly", a)
                && same(req, "fl1", a) && same(req, "fl2", a) && same(req, "fl3", a)));
        routes.on(h + "search.ashx", req -> {
            String gjz = req.param("gjz", "");
            return articleList(req, a -> !gjz.isEmpty() && (String.valueOf(a.get("bt")).contains(gjz) || String.valueOf(a.get("date")).startsWith(gjz)));
        });
        routes.on(h + "source.ashx", req -> {
            Map<String, Object> s = sources.find("mc", req.param("ly", ""));
            List<Map<String, Object>> found = articles.where("ly", req.param("ly", ""));
            return map("mc", s == null ? "" : s.get("mc"), "jj", s == null ? "" : s.get("jj"), "total", String.valueOf(found.size()),
                    "list", articleItems(page(found, req.intParam("page", 1), PAGE)));
        });
        routes.on(h + "details.ashx", req -> {
            Map<String, Object> a = articles.find("id", req.param("id", ""));
            if (a == null) return map("state", "error", "data", new ArrayList<>());
            String issc = isCollected(req.param("uid", ""), req.param("id", "")) ? "1" : "0";
            return map("state", "ok", "data", List.of(map("title", a.get("bt"), "url", "/app/newdata/HotArticle/view/" + a.get("id") + ".html",
                    "issc", issc, "nr_text", a.get("nr_text"), "pic", a.get("pic"))));
        });
        routes.on(h + "CollectionList.ashx", req -> articleList(req, a -> isCollected(req.param("userid", ""), String.valueOf(a.get("id")))));
        // wantsc 1 收藏，0 取消收藏
        routes.on(h + "Collection.ashx", req -> {
            String user = req.param("userid", ""), id = req.param("id", ""), wantsc = req.param("wantsc", "");
            if (user.isEmpty() || articles.find("id", id) == null) return map("result", "error");
            if ("1".equals(wantsc) && !isCollected(user, id)) collected.insert(map("userid", user, "articleId", id));
            if ("0".equals(wantsc)) {
                for (Map<String, Object> c : collected.where("userid", user)) {
                    if (id.equals(String.valueOf(c.get("articleId")))) collected.remove("id", c.get("id"));
                }
            }
            return map("result", "ok");
        });
        // t 推荐，z 专访列表（第 zp 页），l 论坛专访列表（第 lp 页）
        routes.on("/app/newdata/videos/zhuanfangList.ashx", req -> {
            List<Map<String, Object>> zf = interviews.where("kind", "zf"), lt = interviews.where("kind", "lt");
            return map("tj", interviews.where("tj", 1), "zf", page(zf, req.intParam("zp", 1), PAGE), "zf_num", String.valueOf(zf.size()),
                    "lt", page(lt, req.intParam("lp", 1), PAGE), "lt_num", String.valueOf(lt.size()));
        });
        routes.on("/app/newdata/videos/zhuanfang.ashx", req -> interviews.find("ID", req.param("id", "")));
        routes.on("/jobApi/getMessagelist.ashx", req -> {
            String uid = req.param("id", "");
            if (uid.isEmpty()) return map("state", "error", "total", "0", "data", new ArrayList<>());
            List<Map<String, Object>> mine = messages.where("uid", uid);
            return map("state", "ok", "total", String.valueOf(mine.size()), "data", page(mine, req.intParam("p", 1), PAGE));
        });
    }

    private Object newsList(Request req) {
        String keys = req.param("keys", ""), year = req.param("year", ""), type = req.param("type", "");
        List<Map<String, Object>> found = news.filter(r -> String.valueOf(r.get("news_xmmc")).contains(keys)
                && String.valueOf(r.get("news_rq")).startsWith(year) && (type.isEmpty() || type.equals(String.valueOf(r.get("type")))));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : page(found, req.intParam("page", 1), req.intParam("num", PAGE))) {
            Map<String, Object> m = map("news_id", r.get("id"), "news_xmmc", r.get("news_xmmc"), "news_zy", r.get("news_zy"));
            m.put("news_btspic", r.get("news_btspic"));
            m.put("news_rq", r.get("news_rq"));
            out.add(m);
        }
        return map("count", found.size(), "data", out);
    }

    private Object topic(Request req) {
        Map<String, Object> t = topics.find("id", req.param("ztid", ""));
        if (t == null) return map("title", "", "rq", "", "content", "", "img", "", "xmdata", new ArrayList<>());
        List<Map<String, Object>> xmdata = new ArrayList<>();
        for (Object id : (List<?>) t.get("news")) {
            Map<String, Object> r = news.find("id", id);
            xmdata.add(map("xmid", r.get("id"), "xmmc", r.get("news_xmmc"), "xmimg", r.get("news_btspic"), "rq", r.get("news_rq")));
        }
        return map("title", t.get("title"), "rq", t.get("rq"), "content", t.get("content"), "img", t.get("img"), "xmdata", xmdata);
    }

    private Object articleList(Request req, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> found = articles.filter(test);
        return map("state", "ok", "total", String.valueOf(found.size()), "data", articleItems(page(found, req.intParam("page", 1), PAGE)));
    }

    private static List<Map<String, Object>> articleItems(List<Map<String, Object>> found) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : found) {
            Map<String, Object> m = map("id", String.valueOf(a.get("id")), "bt", a.get("bt"), "ly", a.get("ly"), "date", a.get("date"));
            m.put("pic", a.get("pic"));
            m.put("xsfs", a.get("xsfs"));
            out.add(m);
        }
        return out;
    }

    /** The param, when sent, must equal the record's value of the same name. */
    private static boolean same(Request req, String key, Map<String, Object> rec) {
        String v = req.param(key);
        return v == null || v.isEmpty() || v.equals(String.valueOf(rec.get(key)));
    }

    private boolean isCollected(String user, String id) {
        return !collected.filter(c -> user.equals(c.get("userid")) && id.equals(String.valueOf(c.get("articleId")))).isEmpty();
    }

    private List<Map<String, Object>> values(String table) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String v : strings(store.table(table).all(), "value")) out.add(map("value", v));
        return out;
    }

    private static List<String> strings(List<Map<String, Object>> rows, String key) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> r : rows) out.add(String.valueOf(r.get(key)));
        return out;
    }
}
