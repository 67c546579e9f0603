/*
 * Part of the backend stand-in (see BackendStandIn): the ApiService paths of the app's discover screens
 * (messages and notices, search, shop, share and report). Notices, topics, report reasons, shop
 * channels, Youzan goods and orders are the catalogue of discover.json; the goods of goods.json; the
 * circles searched are those CirclePaths keeps (guilds: UnionPaths).
 */
package cn.net.vellazo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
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
        b.paths.put("/gfan-app-web/message/getMessagesCount", p -> {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("noticeCount", notices.apply(p).stream().filter(n -> n.get("status").getAsInt() == 0).count());
            for (String k : new String[]{"messageCount", "storedCount", "commentCount", "mallCount"}) c.put(k, 0);
            return c;
        });
        // likes/comments and mall messages, the games' search list: empty unless another part's file answers them
        for (String path : new String[]{"/gfan-app-web/message/getMessagesList", "/gfan-app-web/message/updateAllMessages",
                "/gfan-app-web/message/getCircleNoticeList", "/gfan-app-web/search/gfanx/game_list"})
            b.paths.putIfAbsent(path, p -> new ArrayList<>());
        // prize delivery address: the last one the user sent
        b.paths.put("/gfan-app-web/appUserLottery/addAddress", p -> {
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
            out.put("topic", section("话题", "topicList", page(find(cat.getAsJsonArray("topics"), "topicName", k), p)));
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
            for (JsonObject t : find(cat.getAsJsonArray("topics"), "topicName", k)) hints.add(map("title", t.get("topicName").getAsString()));
            return map("data", hints.subList(0, Math.min(10, hints.size())));
        });
        b.paths.put("/gfan-app-web/search/searchTopicAndCircle", p -> {
            List<Map<String, Object>> circles = new ArrayList<>(), topics = new ArrayList<>();
            for (Map<String, Object> c : CirclePaths.named(b, ""))
                circles.add(map("circle_id", c.get("id"), "circleName", c.get("circleName"),
                        "circleLogo", c.get("circleLogo"), "leaguerSum", String.valueOf(((Map<?, ?>) c.get("members")).size())));
            for (JsonObject t : find(cat.getAsJsonArray("topics"), "topicName", ""))
                topics.add(map("topic_id", t.get("id").getAsInt(), "topic_name", t.get("topicName").getAsString()));
            return map("circleLists", circles, "topicLists", topics);
        });
        // the older search screens: hot circles and topics, then results under their field names
        b.paths.put("/gfan-app-web/search/listRecommend/", p -> {
            List<Map<String, Object>> circles = new ArrayList<>(), topics = new ArrayList<>();
            for (Map<String, Object> c : CirclePaths.named(b, ""))
                circles.add(map("circleId", c.get("id"), "circleName", c.get("circleName"),
                        "circleLogo", c.get("circleLogo"), "circleAbstract", c.get("circleAbstract")));
            for (JsonObject t : find(cat.getAsJsonArray("topics"), "topicName", "")) topics.add(map("topic_id", t.get("id").getAsString(), "topic_name", t.get("topicName").getAsString()));
            return map("cicleId", 0, "hostCircles", circles, "hostTopics", topics);
        });
        b.paths.put("/search/search/", p -> {
            JsonObject q = JsonParser.parseString(p.getOrDefault("searchString", "{}")).getAsJsonObject().getAsJsonObject("body");
            String k = q == null || !q.has("keywords") ? "" : q.get("keywords").getAsString();
            List<Map<String, Object>> posts = new ArrayList<>(), users = new ArrayList<>(), circles = new ArrayList<>(), topics = new ArrayList<>();
            for (Map<String, Object> t : posts(b, k)) posts.add(map("post_id", String.valueOf(t.get("tid")), "post_title", t.get("title"),
                    "author_username", t.get("nickname"), "pub_time", t.get("pub_time"), "post_replies", t.get("reply_count"), "post_admire", t.get("admire_count")));
            for (Map<String, Object> u : users(b, k)) users.add(map("user_id", u.get("id"), "user_nick_name", u.get("nickname"), "user_portrait", u.get("avatar")));
            for (Map<String, Object> c : CirclePaths.named(b, k)) circles.add(map("circle_id", String.valueOf(c.get("id")),
                    "circle_name", c.get("circleName"), "circle_logo", c.get("circleLogo"), "circle_desc", c.get("circleAbstract")));
            for (JsonObject t : find(cat.getAsJsonArray("topics"), "topicName", k)) topics.add(map("topic_id", t.get("id").getAsString(), "topic_name", t.get("topicName").getAsString()));
            return map("is_hit", 0, "post_list", posts, "user_list", users, "circle_list", circles, "topic_list", topics, "product_list", new ArrayList<>());
        });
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
        b.paths.put("/gfan-app-web/mall/mallData", p -> cat.get("youzan"));
        b.paths.put("/gfan-app-web/ecommerce/search/page/conent", p -> cat.get("searchHot"));
        for (String path : new String[]{"/gfan-app-web/ecommerce/commodity/tbk/item/material/list", "/gfan-app-web/ecommerce/commodity/tbk/guess/you/like/list",
                "/gfan-app-web/ecommerce/commodity/jd/jingfen/goods/list", "/gfan-app-web/ecommerce/commodity/search", "/gfan-app-web/ecommerce/commodity/jd/goods/search"})
            b.paths.put(path, p -> page(find(BackendStandIn.data("goods.json").getAsJsonArray(), "title", p.getOrDefault("keyword", "")), p));
        b.paths.put("/gfan-app-web/ecommerce/order/detail", p -> {
            for (JsonObject o : find(cat.getAsJsonArray("orders"), "tradeId", BackendStandIn.need(p, "orderId")))
                if (o.get("tradeId").getAsString().equals(p.get("orderId"))) return o;
            throw new BackendStandIn.Fail("0000404", "订单不存在");
        });
        b.paths.put("/gfan-app-web/ecommerce/create/tpwd/id", p -> "￥" + BackendStandIn.need(p, "id") + "￥");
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
