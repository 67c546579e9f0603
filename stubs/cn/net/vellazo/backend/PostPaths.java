/*
 * Part of the backend stand-in (see BackendStandIn): the ApiService paths of the app's post screens
 * (editors, circle/"about"/mention choosers, link cards, topics, likes). Catalogue answers (publish
 * rules, products, known links, topics, a link post and a little advisory among the posts) come from
 * posts.json, the circles to post in from the circles CirclePaths keeps; votes, replies, likes and new
 * topics are kept from what the app sends. The topics are kept in BackendStandIn.topics, which search
 * (DiscoverPaths) reads too.
 */
package cn.net.vellazo.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PostPaths {

    private PostPaths() {
    }

    static void register(BackendStandIn b) {
        JsonObject d = BackendStandIn.data("posts.json").getAsJsonObject();
        List<JsonObject> topics = b.topics; // the one store of topics, read by search (DiscoverPaths) too
        for (JsonElement t : d.getAsJsonArray("topics")) topics.add(t.getAsJsonObject());
        // posts.json's posts, older than any sent: a link post (its row opens its url, with a comment) and a little advisory (its own page)
        Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
        for (JsonElement t : d.getAsJsonArray("threads")) {
            Map<String, Object> post = map("tid", b.ids.incrementAndGet());
            post.putAll(gson.fromJson(t, Map.class));
            if (post.containsKey("comments")) b.comments.put(String.valueOf(post.get("tid")), Collections.synchronizedList((List<Map<String, Object>>) post.remove("comments")));
            b.posts.add(post);
        }
        Set<String> on = ConcurrentHashMap.newKeySet(); // "<uid>:topic:<id>", "<uid>:vote:<id>", "<uid>:vote:<id>:<item id>"
        Map<String, List<Map<String, Object>>> replies = new ConcurrentHashMap<>();

        // editors: publish rules, link cards
        b.paths.put("/gfan-app-web/publish/common_pub_init", p -> d.get("pub_init"));
        b.paths.put("/gfan-app-web/publish/data_init", p -> new JsonObject());
        b.paths.put("/gfan-app-web/publish/check_media_link", p -> {
            Matcher m = Pattern.compile("https?://\\S+").matcher(BackendStandIn.need(p, "link"));
            if (!m.find()) throw new BackendStandIn.Fail("1", "无法解析");
            JsonObject card = d.getAsJsonObject("links").has(m.group()) ? d.getAsJsonObject("links").getAsJsonObject(m.group()).deepCopy() : new JsonObject();
            if (!card.has("type")) card.addProperty("type", -1);
            card.addProperty("sourceUrl", m.group());
            return card;
        });
        // circles to post in (every circle; joining them is CirclePaths'): joined ones are marked; the game
        // circle chooser's circles are those whose name holds the keyword
        b.paths.put("/gfan-app-web/publish/group_circle_list", p -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : CirclePaths.named(b, "")) {
                Map<String, Object> m = CirclePaths.chooser(c);
                m.put("is_join", CirclePaths.joined(c, b.uid(p)) ? 1 : 0);
                list.add(m);
            }
            return new ArrayList<>(Collections.singletonList(map("group_name", "推荐圈子", "circle_list", list)));
        });
        b.paths.put("/gfan-app-web/publish/user_circle_thread_category_list", p -> {
            Object uid = b.user(p).get("id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : CirclePaths.named(b, "")) if (CirclePaths.joined(c, uid)) out.add(CirclePaths.chooser(c));
            return out;
        });
        b.paths.put("/gfan-app-web/publish/thread_category_list", p -> {
            Map<String, Object> c = b.circles.get(BackendStandIn.num(p.get("circle_id")));
            if (c == null) throw new BackendStandIn.Fail("1", "圈子不存在");
            return CirclePaths.chooser(c).get("category_list");
        });
        // topic creation's 所属圈子: the circles whose name holds what was typed
        b.paths.put("/gfan-app-web/circle/selectUserByCirclename", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : CirclePaths.named(b, p.getOrDefault("circleName", "")))
                out.add(map("id", c.get("id"), "circleName", c.get("circleName"), "circleLogo", c.get("circleLogo")));
            return out;
        });
        b.paths.put("/gfan-app-web/publish/game_circle_list", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : CirclePaths.named(b, p.getOrDefault("keyword", ""))) {
                Map<String, Object> m = CirclePaths.chooser(c);
                m.put("game_name", c.get("circleName"));
                m.put("icon", c.get("circleLogo"));
                out.add(m);
            }
            return page(out, p, "page_no", "page_size");
        });
        // mentions: the users the signed-in user follows (b.follows, kept by MinePaths' follow paths)
        b.paths.put("/gfan-app-web/user/followList", p -> {
            String kw = p.getOrDefault("keyword", "");
            List<Map<String, Object>> users = new ArrayList<>();
            for (String uid : new ArrayList<>(b.follows.getOrDefault(String.valueOf(b.user(p).get("id")), Collections.emptySet())))
                for (Map<String, Object> u : b.usersByPhone.values())
                    if (uid.equals(String.valueOf(u.get("id"))) && String.valueOf(u.get("nickname")).contains(kw))
                        users.add(map("nickName", u.get("nickname"), "portrait", u.get("avatar"), "related_link", userLink(u)));
            Map<String, Object> out = map("count", users.size());
            out.put("user_list", page(users, p, "page_no", "page_size"));
            return out;
        });
        // "about": products (catalogue), posts and users matching the keyword
        BackendStandIn.Handler products = p -> filter(d.getAsJsonArray("products"), "product_name", p.getOrDefault("keyword", ""));
        BackendStandIn.Handler threads = p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (b.posts) {
                for (Map<String, Object> t : b.posts)
                    if (String.valueOf(t.get("title")).contains(p.getOrDefault("keyword", "")))
                        out.add(map("title", t.get("title"), "username", t.get("nickname"), "pub_time", t.get("pub_time"),
                                "replies", t.get("reply_count"), "related_link", "https://h5.app.example/thread?tid=" + t.get("tid")));
            }
            return out;
        };
        BackendStandIn.Handler users = p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : b.usersByPhone.values())
                if (String.valueOf(u.get("nickname")).contains(p.getOrDefault("keyword", "")))
                    out.add(map("username", u.get("nickname"), "avatar", u.get("avatar"), "related_link", userLink(u)));
            return out;
        };
        b.paths.put("/gfan-app-web/publish/user_related_link/product", products);
        b.paths.put("/gfan-app-web/publish/user_related_link/thread", threads);
        b.paths.put("/gfan-app-web/publish/user_related_link/user", users);
        b.paths.put("/gfan-app-web/publish/user_related_link/synthesize", p -> map("recent_use_list", new ArrayList<>(),
                "product_list", products.handle(p), "thread_list", threads.handle(p), "user_list", users.handle(p)));

        // topics: the square, choosing one, a topic's page, following, votes, the hot discussion, new topics
        b.paths.put("/gfan-app-web/topic/square/get_topicSquareList", p -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement t : topics) out.add(topic(t, b.uid(p), on));
            return page(out, p, "pageno", "pagesize");
        });
        b.paths.put("/gfan-app-web/publish/topic/init", p -> map("recent_use_list", new ArrayList<>(), "hot_topic_list", topics));
        b.paths.put("/gfan-app-web/publish/topic/search", p -> filter(topics, "topic_name", p.getOrDefault("keyword", "")));
        b.paths.put("/gfan-app-web/topic/topic_detail_v2", p -> {
            JsonObject t = topic(find(topics, p.get("topic_id")), b.uid(p), on);
            t.addProperty("replies", replies.getOrDefault(p.get("topic_id"), new ArrayList<>()).size());
            for (JsonElement m : t.getAsJsonArray("top_list")) { // a vote: whether the asker voted, each option's share of the votes stored, in percent, and whether the asker chose it
                if (!m.getAsJsonObject().has("vote_id")) continue;
                m.getAsJsonObject().addProperty("vote_status", on.contains(b.uid(p) + ":vote:" + id(m, "vote_id")) ? 1 : 0);
                int total = 0;
                for (JsonElement i : m.getAsJsonObject().getAsJsonArray("item_list")) total += i.getAsJsonObject().get("votes").getAsInt();
                for (JsonElement i : m.getAsJsonObject().getAsJsonArray("item_list")) {
                    i.getAsJsonObject().addProperty("percent", String.valueOf(total == 0 ? 0 : i.getAsJsonObject().get("votes").getAsInt() * 100 / total));
                    i.getAsJsonObject().addProperty("checked", on.contains(b.uid(p) + ":vote:" + id(m, "vote_id") + ":" + id(i, "item_id")) ? 1 : 0);
                }
            }
            // its posts and the games they name, as its pages answer them: the TP06 and TP11 modules (in place of a stored one) when it has them
            for (String[] m : new String[][]{{"TP06", "相关帖子", "getTopicVmTp06"}, {"TP11", "相关游戏", "getTopicVmTp11"}}) {
                List<?> list = (List<?>) b.paths.get("/gfan-app-web/topic/" + m[2]).handle(Collections.singletonMap("data_id", p.get("topic_id")));
                if (list.isEmpty()) continue;
                JsonArray top = t.getAsJsonArray("top_list");
                for (int i = top.size() - 1; i >= 0; i--) if (id(top.get(i), "view_mode").equals(m[0])) top.remove(i);
                top.add(gson.toJsonTree(map("view_mode", m[0], "title", m[1], "is_more", 1, "data_id", t.get("topic_id"), "content_list", list)));
            }
            return t;
        });
        b.paths.put("/gfan-app-web/topic/follow_topic", p -> {
            String key = b.user(p).get("id") + ":topic:" + id(find(topics, p.get("topic_id")), "topic_id");
            if ("1".equals(p.get("follow"))) on.add(key); else on.remove(key);
            return BackendStandIn.num(p.get("follow"));
        });
        // the signed-in user's followed topics (the mine screen's 话题 tab)
        b.paths.put("/gfan-app-web/topic/my/follow_topic_list", p -> {
            Object uid = b.user(p).get("id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject t : topics)
                if (on.contains(uid + ":topic:" + id(t, "topic_id")))
                    out.add(map("id", t.get("topic_id"), "topic_name", t.get("topic_name"), "topic_logo", t.get("topic_logo")));
            return page(out, p, "pageno", "pagesize");
        });
        b.paths.put("/gfan-app-web/topic/submit_vote_v2", p -> {
            JsonObject t = find(topics, p.get("topic_id"));
            if (!on.add(b.user(p).get("id") + ":vote:" + p.get("vote_id"))) throw new BackendStandIn.Fail("1", "已经投过票了");
            for (JsonElement m : t.getAsJsonArray("top_list"))
                if (id(m, "vote_id").equals(p.get("vote_id")))
                    for (JsonElement i : m.getAsJsonObject().getAsJsonArray("item_list"))
                        if (p.getOrDefault("item_ids", "").matches(".*\\b" + id(i, "item_id") + "\\b.*")) {
                            i.getAsJsonObject().addProperty("votes", i.getAsJsonObject().get("votes").getAsInt() + 1);
                            on.add(b.user(p).get("id") + ":vote:" + p.get("vote_id") + ":" + id(i, "item_id"));
                        }
            return null;
        });
        b.paths.put("/gfan-app-web/topic/thread_list", p -> page(posts(b, p.get("topic_id")), p, "page_no", "page_size"));
        // a topic's four lists (data_id or topic_id: the topic): its posts (newest first), the circles it and its posts are in,
        // the catalogue games its posts name, its outside links (order_by 1 newest first, 0 oldest first)
        b.paths.put("/gfan-app-web/topic/getTopicVmTp06", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> post : posts(b, p.get("data_id"))) {
                List<?> images = (List<?>) post.get("image_list");
                out.add(map("title", post.get("title"), "cover", images.isEmpty() ? null : ((Map<?, ?>) images.get(0)).get("thumb_url"), "url", post.get("url")));
            }
            return page(out, p, "page_no", "page_size");
        });
        b.paths.put("/gfan-app-web/topic/getTopicVmTp08", p -> {
            Map<Object, Integer> count = new LinkedHashMap<>(); // circle id: the topic's posts in it
            JsonObject t = find(topics, p.get("data_id"));
            count.put(t.has("circle_id") ? t.get("circle_id").getAsInt() : 0, 0);
            for (Map<String, Object> post : posts(b, p.get("data_id"))) count.merge(post.get("circle_id"), 1, Integer::sum);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<Object, Integer> e : count.entrySet()) {
                Map<String, Object> c = b.circles.get(e.getKey());
                if (c != null) out.add(map("circle_name", c.get("circleName"), "circle_desc", c.get("circleAbstract"), "circle_logo", c.get("circleLogo"),
                        "update_info", e.getValue() + "篇话题帖子", "url", circleLink(c)));
            }
            return page(out, p, "page_no", "page_size");
        });
        JsonArray games = BackendStandIn.data("games.json").getAsJsonArray();
        b.paths.put("/gfan-app-web/topic/getTopicVmTp11", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement g : games) {
                String name = id(g, "game_name");
                if (posts(b, p.get("data_id")).stream().anyMatch(post -> (post.get("title") + " " + post.get("content")).contains(name)))
                    out.add(map("title", name, "cover", id(g, "icon"), "url", "gfan://app?page=game&id=" + id(g, "id")));
            }
            return page(out, p, "page_no", "page_size");
        });
        b.paths.put("/gfan-app-web/topic/media_track_content_list", p -> {
            List<JsonElement> out = new ArrayList<>();
            JsonObject t = find(topics, p.get("topic_id"));
            if (t.has("links")) t.getAsJsonArray("links").forEach(out::add);
            out.sort(Comparator.comparing((JsonElement l) -> id(l, "time")));
            if ("1".equals(p.get("order_by"))) Collections.reverse(out);
            return page(out, p, "page_no", "page_size");
        });
        b.paths.put("/gfan-app-web/topic/reply_list", p -> page(replies.getOrDefault(p.get("topic_id"), new ArrayList<>()), p, "page_no", "page_size"));
        b.paths.put("/gfan-app-web/topic/reply_topic", p -> {
            Map<String, Object> u = b.user(p);
            find(topics, p.get("topic_id"));
            if (BackendStandIn.need(p, "content").trim().length() < 3) throw new BackendStandIn.Fail("1", "评论至少3个字");
            Map<String, Object> r = map("uid", u.get("id"), "nickname", u.get("nickname"), "avatar", u.get("avatar"), "content", p.get("content"));
            replies.computeIfAbsent(p.get("topic_id"), k -> Collections.synchronizedList(new ArrayList<>())).add(0, r);
            return r;
        });
        b.paths.put("/gfan-app-web/publish/topic_publish", p -> {
            b.user(p);
            String name = BackendStandIn.need(p, "topic_name");
            for (JsonElement t : topics) if (name.equals(t.getAsJsonObject().get("topic_name").getAsString())) throw new BackendStandIn.Fail("1", "话题已存在");
            JsonObject t = new JsonObject();
            t.addProperty("topic_id", b.ids.incrementAndGet());
            t.addProperty("topic_name", name);
            t.addProperty("topic_desc", p.get("short_review"));
            t.addProperty("short_review", p.get("short_review"));
            t.addProperty("description", p.get("description"));
            t.addProperty("topic_logo", p.get("cover"));
            t.addProperty("original_link", p.get("original_link"));
            // its circle and related topics, shown on its page as the 所属圈子 and 相关话题 modules; the link sent, its outside link
            t.addProperty("circle_id", BackendStandIn.num(p.get("circle_id")));
            JsonArray related = new JsonArray(), top = new JsonArray();
            for (JsonElement r : JsonParser.parseString(p.getOrDefault("related_ids", "[]")).getAsJsonArray()) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"topic_id", "topic_name", "topic_logo", "topic_desc"}) o.add(k, find(topics, r.getAsString()).get(k));
                related.add(o);
            }
            Map<String, Object> c = b.circles.get(BackendStandIn.num(p.get("circle_id")));
            if (c != null) top.add(gson.toJsonTree(map("view_mode", "TP08", "title", "所属圈子", "is_more", 1, "data_id", t.get("topic_id"),
                    "content_list", Collections.singletonList(map("title", c.get("circleName"), "cover", c.get("circleLogo"), "url", circleLink(c))))));
            if (related.size() > 0) top.add(gson.toJsonTree(map("view_mode", "TP12", "title", "相关话题", "topic_list", related)));
            t.add("top_list", top);
            if (!p.getOrDefault("original_link", "").isEmpty())
                t.add("links", gson.toJsonTree(Collections.singletonList(map("title", name, "source", p.get("original_link").replaceAll("^\\w+://|[/?#].*$", ""),
                        "time", java.time.LocalDate.now().toString(), "url", p.get("original_link")))));
            topics.add(t);
            return null;
        });
        // attachments: the file itself is not kept, the answer names where it would be served; by the file's type
        // a picture (1) or a video (2), whose file_path is its cover picture
        b.paths.put("/gfan-attachment-web/attacment/upload_attachment", p -> {
            b.user(p);
            int aid = b.ids.incrementAndGet();
            boolean video = String.valueOf(p.get("file")).startsWith("video/");
            String at = "https://img.app.example/att/" + aid;
            return map("aid", aid, "file_type", video ? 2 : 1, "file_path", at + ".jpg", "url", at + (video ? ".mp4" : ".jpg"));
        });
        // likes of posts: a like and a dislike each toggle, the post's count follows
        b.paths.put("/gfan-app-web/thread/thread_admire", p -> like(b, p, "admire", "trample", 1));
        b.paths.put("/gfan-app-web/thread/thread_trample", p -> like(b, p, "trample", "admire", -1));
        b.paths.putIfAbsent("/dxt-customer-service/user/checkUserMobile", p -> {
            if (b.user(p).get("phone") == null) throw new BackendStandIn.Fail("1", "请先绑定手机号");
            return null;
        });
    }

    private static Object like(BackendStandIn b, Map<String, String> p, String mark, String other, int step) {
        b.user(p);
        Map<String, Object> post = b.post(p.get("tid"));
        Map<String, Boolean> m = b.marks.computeIfAbsent(p.get("token") + ":" + post.get("tid"), k -> new ConcurrentHashMap<>());
        boolean set = m.remove(mark) == null;
        int delta = set ? step : -step;
        if (set && m.put(mark, true) == null && m.remove(other) != null) delta += step;
        synchronized (post) {
            post.put("admire_count", ((Number) post.get("admire_count")).intValue() + delta);
        }
        return post.get("admire_count");
    }

    /** The topic's posts, newest first. */
    private static List<Map<String, Object>> posts(BackendStandIn b, String topicId) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (b.posts) {
            for (Map<String, Object> post : b.posts) if (String.valueOf(post.get("topic_id")).equals(topicId)) out.add(post);
        }
        return out;
    }

    private static String circleLink(Map<String, Object> c) {
        return "gfan://app?page=circle&id=" + c.get("id");
    }

    private static String userLink(Map<String, Object> u) {
        return "https://h5.app.example/user?uid=" + u.get("id");
    }

    private static JsonObject topic(JsonElement t, Object uid, Set<String> on) {
        JsonObject out = t.getAsJsonObject().deepCopy();
        out.addProperty("followed", on.contains(uid + ":topic:" + id(t, "topic_id")) ? 1 : 0);
        return out;
    }

    private static JsonObject find(Iterable<? extends JsonElement> list, String topicId) {
        for (JsonElement t : list) if (id(t, "topic_id").equals(topicId)) return t.getAsJsonObject();
        throw new BackendStandIn.Fail("0000404", "话题不存在");
    }

    private static String id(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null ? "" : v.getAsString();
    }

    private static JsonArray filter(Iterable<? extends JsonElement> list, String key, String keyword) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) if (e.getAsJsonObject().get(key).getAsString().contains(keyword)) out.add(e);
        return out;
    }

    private static <T> List<T> page(List<T> all, Map<String, String> p, String no, String size) {
        int n = Math.max(1, BackendStandIn.num(p.getOrDefault(size, "20")));
        int from = (Math.max(1, BackendStandIn.num(p.getOrDefault(no, "1"))) - 1) * n;
        synchronized (all) {
            return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + n, all.size())));
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
