/*
 * Part of the backend stand-in (see BackendStandIn): the ApiService paths of the app's discover screens
 * (messages and notices, search, shop, share and report). Messages are others' comments, likes and collects
 * on the user's posts (with what the user has read); notices, report reasons, shop channels, Youzan goods
 * and orders are the catalogue of discover.json; the goods of goods.json; topics are those PostPaths keeps
 * (BackendStandIn.topics); the circles searched are those CirclePaths keeps (guilds: UnionPaths), the products those of
 * its product circles (circles.json).
 */
package cn.net.vellazo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.function.Function;

final class DiscoverPaths {

    private DiscoverPaths() {
    }

    static void register(BackendStandIn b) {
        JsonObject cat = BackendStandIn.data("discover.json").getAsJsonObject();
        Map<Object, Set<String>> read = new ConcurrentHashMap<>(), gone = new ConcurrentHashMap<>();
        Map<Object, Map<String, String>> addresses = new ConcurrentHashMap<>();
        Map<Object, List<JsonElement>> collects = new ConcurrentHashMap<>();
        // messages: the user's notices (read and deleted ones kept per user)
        Function<Map<String, String>, List<JsonObject>> notices = p -> {
            Object uid = b.user(p).get("id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : cat.getAsJsonArray("notices")) {
                JsonObject n = e.getAsJsonObject().deepCopy();
                String id = n.get("id").getAsString();
                if (gone.getOrDefault(uid, Collections.emptySet()).contains(id)) continue;
                n.addProperty("status", read.getOrDefault(uid, Collections.emptySet()).contains(id) ? 1 : 0);
                out.add(n);
            }
            return out;
        };
        b.paths.put("/gfan-app-web/message/getGfanNoticeListV3", p -> page(notices.apply(p), p));
        Function<Map<String, String>, Set<String>> readBy = p -> read.computeIfAbsent(b.user(p).get("id"), k -> ConcurrentHashMap.newKeySet());
        b.paths.put("/gfan-app-web/message/readAllMessages", p -> {
            List<JsonObject> all = notices.apply(p);
            if (all.stream().noneMatch(n -> n.get("status").getAsInt() == 0)) return all.subList(0, 0);
            for (JsonObject n : all) {
                n.addProperty("status", 1);
                readBy.apply(p).add(n.get("id").getAsString());
            }
            return all;
        });
        b.paths.put("/gfan-app-web/message/updateOneMessages", p -> {
            readBy.apply(p).add(BackendStandIn.need(p, "messageId"));
            return null;
        });
        b.paths.put("/gfan-app-web/message/deleteMessage", p -> {
            gone.computeIfAbsent(b.user(p).get("id"), k -> ConcurrentHashMap.newKeySet()).add(BackendStandIn.need(p, "id"));
            return null;
        });
        // interactions on the user's posts by others: comments (mainType 0), likes and collects (mainType 1); mall (2): none kept
        BiFunction<Object, Integer, List<Map<String, Object>>> messages = (uid, type) -> {
            Map<String, Map<String, Object>> out = new LinkedHashMap<>();
            synchronized (b.posts) {
                for (Map<String, Object> post : b.posts) {
                    if (!String.valueOf(post.get("uid")).equals(String.valueOf(uid))) continue;
                    String tid = String.valueOf(post.get("tid"));
                    if (type == 0) for (Map<String, Object> c : new ArrayList<>(b.comments.getOrDefault(tid, new ArrayList<>())))
                        if (!String.valueOf(c.get("uid")).equals(String.valueOf(uid)))
                            out.put(String.valueOf(c.get("pid")), map("id", String.valueOf(c.get("pid")), "viewModel", 2, "messageType", "评论",
                                    "messageTitle", post.get("title"), "newMessage", c.get("content"), "userNickname", c.get("nickname"),
                                    "sendUserId", c.get("uid"), "tid", post.get("tid"), "pid", c.get("pid"), "date", c.get("pub_time"), "url", threadLink(post)));
                    // a like or collect row shows the post as a picture (1) or video (2) row with its first picture or cover, else as text (0)
                    List<?> pics = (List<?>) post.getOrDefault("image_list", Collections.emptyList());
                    Object icon = !pics.isEmpty() ? ((Map<?, ?>) pics.get(0)).get("thumb_url")
                            : post.get("video_info") instanceof Map ? ((Map<?, ?>) post.get("video_info")).get("thumb_url") : null;
                    if (type == 1) for (Map.Entry<String, Map<String, Boolean>> e : byUser(b)) { // token:tid -> the marks
                        Map<String, Object> by = b.usersByToken.get(e.getKey().split(":")[0]);
                        if (by == null || by.get("id").equals(uid) || !e.getKey().endsWith(":" + tid)) continue;
                        for (String kind : new String[]{"admire", "collect"}) {
                            String id = kind + ":" + by.get("id") + ":" + tid;
                            if (e.getValue().containsKey(kind)) out.put(id, map("id", id, "viewModel", post.getOrDefault("att_type", 0), "icon", icon, "subType", 0,
                                    "messageTitle", "admire".equals(kind) ? "赞了你的帖子" : "收藏了你的帖子", "oldMessage", post.get("title"),
                                    "userNickname", by.get("nickname"), "userIcon", by.get("avatar"), "sendUserId", by.get("id"),
                                    "tid", post.get("tid"), "url", threadLink(post)));
                        }
                    }
                }
            }
            List<Map<String, Object>> list = new ArrayList<>(out.values());
            for (Map<String, Object> m : list) m.put("status", read.getOrDefault(uid, Collections.emptySet()).contains(m.get("id")) ? 1 : 0);
            return list;
        };
        b.paths.put("/gfan-app-web/message/getMessagesList", p -> {
            Map<String, Object> u = b.usersByToken.get(String.valueOf(p.get("token")));
            if (u == null) return new ArrayList<>();
            int type = BackendStandIn.num(p.get("mainType"));
            List<Map<String, Object>> out = page(messages.apply(u.get("id"), type), p);
            if (type == 1) for (Map<String, Object> m : out) readBy.apply(p).add((String) m.get("id")); // likes and collects: read once listed
            return out;
        });
        b.paths.put("/gfan-app-web/message/updateAllMessages", p -> {
            List<Map<String, Object>> all = messages.apply(b.user(p).get("id"), BackendStandIn.num(p.get("mainType")));
            if (all.stream().noneMatch(m -> (int) m.get("status") == 0)) return new ArrayList<>();
            for (Map<String, Object> m : all) {
                m.put("status", 1);
                readBy.apply(p).add((String) m.get("id"));
            }
            return page(all, p);
        });
        b.paths.put("/gfan-app-web/message/getMessagesCount", p -> {
            Object uid = b.user(p).get("id");
            List<Map<String, Object>> comments = new ArrayList<>(messages.apply(uid, 0)), marks = new ArrayList<>(messages.apply(uid, 1));
            comments.removeIf(m -> (int) m.get("status") == 1);
            marks.removeIf(m -> (int) m.get("status") == 1);
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("noticeCount", notices.apply(p).stream().filter(n -> n.get("status").getAsInt() == 0).count());
            c.put("messageCount", comments.size() + marks.size());
            c.put("storedCount", marks.stream().filter(m -> String.valueOf(m.get("id")).startsWith("collect:")).count());
            c.put("commentCount", comments.size());
            c.put("mallCount", 0);
            return c;
        });
        // circle notices, the games' search list: empty unless another part's file answers them
        for (String path : new String[]{"/gfan-app-web/message/getCircleNoticeList", "/gfan-app-web/search/gfanx/game_list"})
            b.paths.putIfAbsent(path, p -> new ArrayList<>());
        // prize delivery address: the last one the user sent for a prize (eventId)
        b.paths.put("/gfan-app-web/appUserLottery/addAddress", p -> {
            if (BackendStandIn.num(p.get("eventId")) <= 0) throw new BackendStandIn.Fail("1000", "缺少参数 eventId");
            Map<String, String> a = new LinkedHashMap<>();
            for (String k : new String[]{"name", "phone", "address", "addressDetail", "remark"}) a.put(k, BackendStandIn.need(p, k));
            addresses.put(b.user(p).get("id"), a);
            return null;
        });
        b.paths.put("/gfan-app-web/appUserLottery/getAddress", p -> addresses.get(b.user(p).get("id")));
        // search: posts, users and circles sent to the stand-in, topics and goods of the catalogue
        b.paths.put("/search/new/all", p -> {
            String k = p.getOrDefault("keyword", "");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("thread", section("帖子", "threadList", page(posts(b, k), p)));
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map<String, Object> u : users(b, k)) users.add(map("id", u.get("id"), "nickName", u.get("nickname"), "avatar", u.get("avatar"),
                    "sign", u.get("personalizedSignature"), "fansCount", "0"));
            out.put("user", section("用户", "userList", page(users, p)));
            List<Map<String, Object>> circles = new ArrayList<>();
            for (Map<String, Object> c : CirclePaths.named(b, k)) circles.add(map("id", String.valueOf(c.get("id")), "circleName", c.get("circleName"),
                    "cover", c.get("circleLogo"), "describe", c.get("circleAbstract"), "userCount", String.valueOf(((Map<?, ?>) c.get("members")).size())));
            out.put("circle", section("圈子", "circleList", page(circles, p)));
            List<Map<String, Object>> topics = new ArrayList<>();
            for (JsonObject t : topics(b, k)) topics.add(map("id", t.get("topic_id"), "topicName", t.get("topic_name"), "cover", t.get("topic_logo"),
                    "readCount", t.has("views") ? t.get("views") : "0", "contentCount", String.valueOf(postsIn(b, t.get("topic_id")))));
            out.put("topic", section("话题", "topicList", page(topics, p)));
            List<Map<String, Object>> goods = new ArrayList<>();
            for (JsonObject g : find(BackendStandIn.data("goods.json").getAsJsonArray(), "title", k))
                goods.add(map("title", g.get("title").getAsString(), "cover", g.get("pict_url").getAsString(),
                        "price", g.get("zk_final_price").getAsString(), "jumpUrl", g.get("item_url").getAsString()));
            out.put("commodity", section("商品", "commodityList", page(goods, p)));
            return out;
        });
        b.paths.put("/search/new/fuzzy", p -> {
            String k = p.getOrDefault("keyword", "");
            List<Map<String, Object>> hints = new ArrayList<>();
            for (Map<String, Object> u : users(b, k)) hints.add(map("title", u.get("nickname")));
            for (Map<String, Object> t : posts(b, k)) hints.add(map("title", t.get("title")));
            for (Map<String, Object> c : CirclePaths.named(b, k)) hints.add(map("title", c.get("circleName")));
            for (JsonObject t : topics(b, k)) hints.add(map("title", t.get("topic_name")));
            return map("data", hints.subList(0, Math.min(10, hints.size())));
        });
        b.paths.put("/gfan-app-web/search/searchTopicAndCircle", p -> {
            List<Map<String, Object>> circles = new ArrayList<>(), topics = new ArrayList<>();
            for (Map<String, Object> c : CirclePaths.named(b, ""))
                circles.add(map("circle_id", c.get("id"), "circleName", c.get("circleName"),
                        "circleLogo", c.get("circleLogo"), "leaguerSum", String.valueOf(((Map<?, ?>) c.get("members")).size())));
            for (JsonObject t : topics(b, ""))
                topics.add(map("topic_id", t.get("topic_id"), "topic_name", t.get("topic_name")));
            return map("circleLists", circles, "topicLists", topics);
        });
        // the older search screens: hot circles and topics, then results under their field names
        b.paths.put("/gfan-app-web/search/listRecommend/", p -> {
            List<Map<String, Object>> circles = new ArrayList<>(), topics = new ArrayList<>();
            for (Map<String, Object> c : CirclePaths.named(b, ""))
                circles.add(map("circleId", c.get("id"), "circleName", c.get("circleName"),
                        "circleLogo", c.get("circleLogo"), "circleAbstract", c.get("circleAbstract")));
            for (JsonObject t : topics(b, "")) topics.add(map("topic_id", t.get("topic_id"), "topic_name", t.get("topic_name")));
            return map("cicleId", 0, "hostCircles", circles, "hostTopics", topics);
        });
        // search: everywhere; search3: in the circle the request names (its posts, its members). Each list is the page the
        // searchString's body asks for; a post row carries the link mode its page opens by, a product its circle (circles.json's
        // product circles) and its grade from the reviews sent (product_info, CirclePaths)
        BiFunction<Map<String, String>, Boolean, Object> older = (p, inCircle) -> {
            JsonObject searched = JsonParser.parseString(p.getOrDefault("searchString", "{}")).getAsJsonObject();
            Map<String, String> q = new HashMap<>();
            for (String part : new String[]{"header", "body"})
                if (searched.has(part)) for (Map.Entry<String, JsonElement> e : searched.getAsJsonObject(part).entrySet())
                    if (e.getValue().isJsonPrimitive()) q.put(e.getKey(), e.getValue().getAsString());
            String k = q.getOrDefault("keywords", "");
            Map<String, Object> circle = inCircle ? b.circles.get(BackendStandIn.num(q.get("circleId"))) : null;
            if (inCircle && circle == null) throw new BackendStandIn.Fail("0000404", "圈子不存在");
            String me = b.uid(q);
            Set<String> followed = me == null ? Collections.emptySet() : b.follows.getOrDefault(me, Collections.emptySet());
            List<Map<String, Object>> posts = new ArrayList<>(), users = new ArrayList<>(), circles = new ArrayList<>(), topics = new ArrayList<>(),
                    products = new ArrayList<>();
            for (Map<String, Object> t : posts(b, k)) if (!inCircle || String.valueOf(t.get("circle_id")).equals(String.valueOf(circle.get("id"))))
                posts.add(map("post_id", String.valueOf(t.get("tid")), "post_title", t.get("title"), "author_username", t.get("nickname"),
                        "pub_time", t.get("pub_time"), "post_replies", t.get("reply_count"), "post_admire", t.get("admire_count"), "link_mode", t.get("link_mode")));
            for (Map<String, Object> u : users(b, k)) if (!inCircle || CirclePaths.joined(circle, u.get("id")))
                users.add(map("user_id", u.get("id"), "user_nick_name", u.get("nickname"), "user_portrait", u.get("avatar"),
                        "is_fan", followed.contains(String.valueOf(u.get("id"))) ? 1 : 0));
            if (!inCircle) {
                for (Map<String, Object> c : CirclePaths.named(b, k)) circles.add(map("circle_id", String.valueOf(c.get("id")),
                        "circle_name", c.get("circleName"), "circle_logo", c.get("circleLogo"), "circle_desc", c.get("circleAbstract")));
                for (JsonObject t : topics(b, k)) topics.add(map("topic_id", t.get("topic_id"), "topic_name", t.get("topic_name")));
                for (Map.Entry<String, JsonElement> e : BackendStandIn.data("circles.json").getAsJsonObject().getAsJsonObject("products").entrySet()) {
                    JsonObject product = e.getValue().getAsJsonObject();
                    if (!has(product.get("product_name").getAsString(), k)) continue;
                    JsonObject info = (JsonObject) b.paths.get("/gfan-app-web/product/product_info").handle(Collections.singletonMap("productId", e.getKey()));
                    products.add(map("product_id", e.getKey(), "circle_id", product.get("circleId").getAsInt(), "product_name", product.get("product_name").getAsString(),
                            "product_cover", product.get("product_cover").getAsString(), "os", product.get("os").getAsString(),
                            "main_screen_size", product.get("main_screen_size").getAsString(), "camera", product.get("camera").getAsString(),
                            "grade", info.getAsJsonObject("grade_Info").get("grade").getAsInt()));
                }
            }
            return map("is_hit", 0, "post_list", page(posts, q), "user_list", page(users, q), "circle_list", page(circles, q),
                    "topic_list", page(topics, q), "product_list", page(products, q));
        };
        b.paths.put("/search/search/", p -> older.apply(p, false));
        b.paths.put("/search/search3/", p -> older.apply(p, true));
        b.paths.put("/gfan-app-web/search/gfanx/hot_keywords", p -> new ArrayList<>(Collections.singletonList(map("title", "热门", "list", cat.get("hotKeywords")))));
        b.paths.put("/gfan-app-web/search/gfanx/thread_list", p -> page(posts(b, p.getOrDefault("keyword", "")), p));
        b.paths.put("/gfan-app-web/search/gfanx/user_list", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : users(b, p.getOrDefault("keyword", "")))
                out.add(map("id", u.get("id"), "title", u.get("nickname"), "icon", u.get("avatar"), "content", u.get("personalizedSignature"), "is_follow", 0));
            return page(out, p);
        });
        // shop: channels, goods of the catalogue (filtered by a keyword when searched), the user's collected goods
        b.paths.put("/gfan-app-web/ecommerce/channel/list", p -> cat.get("channels"));
        b.paths.put("/gfan-app-web/mall/mallData", p -> { // Youzan goods: searched (q), sorted (orderBy field:asc|desc), paged
            JsonObject out = cat.getAsJsonObject("youzan").deepCopy();
            List<JsonObject> items = find(out.getAsJsonObject("productList").getAsJsonArray("items"), "title", p.getOrDefault("q", ""));
            String[] order = p.getOrDefault("orderBy", "created_time:desc").split(":");
            Comparator<JsonObject> by = Comparator.comparingDouble(g -> g.has(order[0]) ? g.get(order[0]).getAsDouble() : 0);
            items.sort(order.length > 1 && "asc".equals(order[1]) ? by : by.reversed());
            JsonArray paged = new JsonArray();
            page(items, p).forEach(paged::add);
            out.getAsJsonObject("productList").add("items", paged);
            return out;
        });
        b.paths.put("/gfan-app-web/ecommerce/search/page/conent", p -> cat.get("searchHot"));
        for (String path : new String[]{"/gfan-app-web/ecommerce/commodity/tbk/item/material/list", "/gfan-app-web/ecommerce/commodity/tbk/guess/you/like/list",
                "/gfan-app-web/ecommerce/commodity/search"})
            b.paths.put(path, p -> page(find(BackendStandIn.data("goods.json").getAsJsonArray(), "title", p.getOrDefault("keyword", "")), p));
        for (String path : new String[]{"/gfan-app-web/ecommerce/commodity/jd/jingfen/goods/list", "/gfan-app-web/ecommerce/commodity/jd/goods/search"})
            b.paths.put(path, p -> { // JD goods: sorted by the field sortName names (price: zk_final_price) in sort's order; a card opens jumpUrl, their item page
                List<JsonObject> goods = find(BackendStandIn.data("goods.json").getAsJsonArray(), "title", p.getOrDefault("keyword", ""));
                String field = "price".equals(p.get("sortName")) ? "zk_final_price" : p.get("sortName");
                if (field != null) {
                    Comparator<JsonObject> by = Comparator.comparingDouble(g -> g.has(field) ? g.get(field).getAsDouble() : 0);
                    goods.sort("asc".equals(p.get("sort")) ? by : by.reversed());
                }
                for (JsonObject g : goods) g.add("jumpUrl", g.get("item_url"));
                return page(goods, p);
            });
        b.paths.put("/gfan-app-web/ecommerce/commodity/jd/jingfen/goods/clickUrl", p -> "https://union-click.jd.example/" + BackendStandIn.need(p, "materialId")); // a JD goods' promotion link
        b.paths.put("/gfan-app-web/ecommerce/order/detail", p -> {
            for (JsonObject o : find(cat.getAsJsonArray("orders"), "tradeId", BackendStandIn.need(p, "orderId")))
                if (o.get("tradeId").getAsString().equals(p.get("orderId"))) return o;
            throw new BackendStandIn.Fail("0000404", "订单不存在");
        });
        b.paths.put("/gfan-app-web/ecommerce/create/tpwd/id", p -> "￥" + BackendStandIn.need(p, "id") + "￥");
        b.paths.put("/gfan-app-web/ecommerce/commodity/tkl/detail", p -> { // a copied Taobao code: the goods of goods.json that carry it
            for (JsonElement g : BackendStandIn.data("goods.json").getAsJsonArray())
                if (g.getAsJsonObject().get("tkl").getAsString().equals(BackendStandIn.need(p, "code"))) return g;
            throw new BackendStandIn.Fail("0000404", "商品不存在");
        });
        // collected on the goods' H5 pages, which the app does not send: each user starts with the catalogue's goods
        Function<Map<String, String>, List<JsonElement>> collected = p -> collects.computeIfAbsent(b.user(p).get("id"),
                k -> Collections.synchronizedList(new ArrayList<>(find(BackendStandIn.data("goods.json").getAsJsonArray(), "title", ""))));
        b.paths.put("/gfan-app-web/ecommerce/commodity/collect/list", p -> page(collected.apply(p), p));
        b.paths.put("/gfan-app-web/ecommerce/commodity/cancel/collect/batch", p -> {
            String ids = "," + BackendStandIn.need(p, "ids").replaceAll("[^0-9]+", ",") + ",";
            List<JsonElement> mine = collected.apply(p);
            mine.removeIf(g -> ids.contains("," + g.getAsJsonObject().get("num_iid").getAsString() + ","));
            return mine;
        });
        // share and report
        b.paths.put("/gfan-app-web/report/report_type_list", p -> cat.get("reportTypes"));
        b.paths.put("/gfan-app-web/report/submit_report_simple", p -> { // a post (with a reason) or a comment (content_type 2)
            b.user(p);
            String type = p.get("report_type_id");
            if (type != null && find(cat.getAsJsonArray("reportTypes"), "type_id", type).stream().noneMatch(t -> t.get("type_id").getAsString().equals(type)))
                throw new BackendStandIn.Fail("1000", "举报类型不存在");
            if ("1".equals(p.get("content_type"))) b.post(p.get("content_id"));
            else BackendStandIn.need(p, "content_id");
            return null;
        });
        b.paths.put("/gfan-app-web/report/share_content", p -> {
            String id = BackendStandIn.need(p, "content_id");
            Map<String, Object> post = "1".equals(p.get("content_type")) ? b.post(id) : Collections.emptyMap();
            return map("id", BackendStandIn.num(id), "title", post.getOrDefault("title", ""), "content", post.getOrDefault("short_content", ""),
                    "url", "https://h5.example/share/" + p.get("content_type") + "/" + id);
        });
        b.paths.put("/gfan-app-web/report/build_share_images", p -> new ArrayList<>(Collections.singletonList(
                map("url", "https://h5.example/share/" + p.get("content_type") + "/" + p.get("content_id") + ".png"))));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The marks (token:tid -> the marks) by their user's id: the same order each time, whatever the tokens drawn. */
    private static List<Map.Entry<String, Map<String, Boolean>>> byUser(BackendStandIn b) {
        List<Map.Entry<String, Map<String, Boolean>>> out = new ArrayList<>(b.marks.entrySet());
        out.sort(Comparator.comparingInt(e -> BackendStandIn.num(String.valueOf(b.usersByToken.getOrDefault(e.getKey().split(":")[0], Collections.emptyMap()).get("id")))));
        return out;
    }

    /** The app's own link to a post, which RouterUtils.dispatch opens by its link mode. */
    static String threadLink(Map<String, Object> post) {
        return "gfan://app?page=thread&id=" + post.get("tid") + "&link_mode=" + post.getOrDefault("link_mode", "common");
    }

    private static Map<String, Object> section(String name, String key, Object list) {
        return map("name", name, key, list);
    }

    private static boolean has(Object text, String keyword) {
        return text != null && String.valueOf(text).contains(keyword);
    }

    private static List<JsonObject> find(JsonArray all, String field, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all) if (has(e.getAsJsonObject().get(field).getAsString(), keyword)) out.add(e.getAsJsonObject());
        return out;
    }

    private static List<Map<String, Object>> posts(BackendStandIn b, String k) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (b.posts) {
            for (Map<String, Object> t : b.posts) if (has(t.get("title"), k) || has(t.get("content"), k)) out.add(t);
        }
        return out;
    }

    /** The topics (BackendStandIn.topics, the one store that PostPaths keeps) whose name has the keyword. */
    private static List<JsonObject> topics(BackendStandIn b, String k) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : b.topics) if (has(t.get("topic_name").getAsString(), k)) out.add(t);
        return out;
    }

    /** How many posts were published under the topic. */
    private static long postsIn(BackendStandIn b, JsonElement topicId) {
        synchronized (b.posts) {
            return b.posts.stream().filter(t -> topicId.getAsString().equals(String.valueOf(t.get("topic_id")))).count();
        }
    }

    private static List<Map<String, Object>> users(BackendStandIn b, String k) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : b.usersByPhone.values()) if (!k.isEmpty() && has(u.get("nickname"), k)) out.add(u);
        return out;
    }

    /** The page asked for (page/page_no/pageNum/pageNo, pageSize/page_size; first page of 20 when none). */
    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        int size = BackendStandIn.num(p.getOrDefault("pageSize", p.get("page_size")));
        size = size > 0 ? size : 20;
        int no = Math.max(1, BackendStandIn.num(p.getOrDefault("page", p.getOrDefault("page_no", p.getOrDefault("pageNum", p.get("pageNo"))))));
        int from = Math.min((no - 1) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }
}
