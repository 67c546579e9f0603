/*
 * Part of the backend stand-in (see BackendStandIn): the ApiService paths of the app's game screens.
 * Games, tags and lives come from games.json, tags.json and lives.json; gift claims, downloads,
 * viewers, the user's games and statistics reports are kept from what the app sends; comments on a game's or a live's
 * thread are kept by CirclePaths' publish/reply (b.comments by that tid) and read here.
 */
package cn.net.vellazo.backend;

import static cn.net.vellazo.backend.BackendStandIn.need;
import static cn.net.vellazo.backend.BackendStandIn.num;
import static cn.net.vellazo.backend.BackendStandIn.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import cn.net.vellazo.backend.BackendStandIn.Handler;

final class GamePaths {

    private GamePaths() {
    }

    static void register(BackendStandIn b) {
        JsonArray games = BackendStandIn.data("games.json").getAsJsonArray();
        JsonArray tags = BackendStandIn.data("tags.json").getAsJsonArray();
        JsonArray lives = BackendStandIn.data("lives.json").getAsJsonArray();
        Map<String, String> codes = new ConcurrentHashMap<>();
        Map<String, Integer> claims = new ConcurrentHashMap<>(), downloads = new ConcurrentHashMap<>();
        Map<String, Set<String>> viewers = new ConcurrentHashMap<>();
        b.paths.put("/gfan-app-web/game/game_detail", p -> {
            JsonObject g = find(games, "id", need(p, "game_id")).deepCopy();
            g.addProperty("downloads_text", downloads.getOrDefault(g.get("id").getAsString(), 0) + "次下载");
            for (JsonElement top : g.getAsJsonArray("top_list"))
                if (top.getAsJsonObject().has("gift_list")) for (JsonElement e : top.getAsJsonObject().getAsJsonArray("gift_list")) {
                    JsonObject gift = e.getAsJsonObject();
                    String id = gift.get("id").getAsString(), code = codes.get(b.uid(p) + ":" + id);
                    gift.addProperty("current_count", gift.get("current_count").getAsInt() + claims.getOrDefault(id, 0));
                    if (code != null) {
                        gift.addProperty("status", 1);
                        gift.addProperty("novice", code);
                    }
                }
            return g;
        });
        b.paths.put("/gfan-app-web/game/giftbag/receive_giftbag", p -> {
            Object uid = b.user(p).get("id");
            String id = need(p, "gift_id");
            JsonObject gift = null;
            for (JsonElement g : games) for (JsonElement top : g.getAsJsonObject().getAsJsonArray("top_list"))
                if (top.getAsJsonObject().has("gift_list")) for (JsonElement e : top.getAsJsonObject().getAsJsonArray("gift_list"))
                    if (e.getAsJsonObject().get("id").getAsString().equals(id)) gift = e.getAsJsonObject().deepCopy();
            if (gift == null) throw new BackendStandIn.Fail("0000404", "礼包不存在");
            String key = uid + ":" + id;
            if (!codes.containsKey(key)) {
                if (gift.get("current_count").getAsInt() + claims.getOrDefault(id, 0) >= gift.get("total_count").getAsInt())
                    throw new BackendStandIn.Fail("1005", "礼包已领完");
                claims.merge(id, 1, Integer::sum);
                codes.put(key, "G" + id + "-" + uid);
            }
            gift.addProperty("status", 1);
            gift.addProperty("novice", codes.get(key));
            gift.addProperty("current_count", gift.get("current_count").getAsInt() + claims.get(id));
            return gift;
        });
        b.paths.put("/gfan-app-web/game/giftbag/user_gift_record_list", p -> { // the gifts the user claimed (mine's awards)
            String uid = String.valueOf(b.user(p).get("id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement g : games) for (JsonElement top : g.getAsJsonObject().getAsJsonArray("top_list"))
                if (top.getAsJsonObject().has("gift_list")) for (JsonElement e : top.getAsJsonObject().getAsJsonArray("gift_list")) {
                    JsonObject game = g.getAsJsonObject(), gift = e.getAsJsonObject();
                    if (!codes.containsKey(uid + ":" + gift.get("id").getAsString())) continue;
                    out.add(BackendStandIn.map("id", gift.get("id").getAsString(), "gift_id", gift.get("id").getAsString(),
                            "gift_name", gift.get("title").getAsString(), "game_id", game.get("id").getAsString(),
                            "game_name", game.get("game_name").getAsString(), "game_icon", game.get("icon").getAsString()));
                }
            return out;
        });
        b.paths.put("/gfan-app-web/game/game_download_report", p -> downloads.merge(need(p, "game_id"), 1, Integer::sum));
        // my games: the packages UploadGameService reports page by page that are catalogue games, kept per user; the
        // report answers those of its page, the list all of the user's, in the order reported
        Map<String, Set<String>> owned = new ConcurrentHashMap<>();
        b.paths.put("/gfan-app-web/game/game_package_names_filter", p -> {
            Set<String> mine = owned.computeIfAbsent(String.valueOf(b.user(p).get("id")), k -> Collections.synchronizedSet(new LinkedHashSet<>()));
            JsonArray out = new JsonArray();
            for (JsonElement name : JsonParser.parseString(need(p, "package_names")).getAsJsonArray())
                for (JsonElement g : games)
                    if (g.getAsJsonObject().get("package_name").getAsString().equals(name.getAsString())) {
                        out.add(g);
                        mine.add(g.getAsJsonObject().get("id").getAsString());
                    }
            return out;
        });
        b.paths.put("/gfan-app-web/game/user_game_list", p -> {
            List<JsonElement> out = new ArrayList<>();
            for (String id : new ArrayList<>(owned.getOrDefault(String.valueOf(b.user(p).get("id")), Collections.emptySet()))) out.add(find(games, "id", id));
            return page(out, p);
        });
        b.paths.put("/gfan-app-web/game/recommend_game_list", p -> games);
        b.paths.put("/gfan-app-web/game/random_hot_game_list", p -> { // the games whose name holds the keyword
            JsonArray out = new JsonArray();
            for (JsonElement g : games) if (g.getAsJsonObject().get("game_name").getAsString().contains(p.getOrDefault("keyword", ""))) out.add(g);
            return out;
        });
        b.paths.put("/gfan-app-web/game/game_index", p -> {
            JsonObject block = new JsonObject(), main = new JsonObject();
            block.addProperty("view_mode", "GM01");
            block.addProperty("title", "热门游戏");
            block.addProperty("show_count", games.size());
            block.addProperty("total_count", games.size());
            block.add("game_list", games);
            main.add("content_list", new JsonArray());
            if (num(p.getOrDefault("page_no", "1")) <= 1) main.getAsJsonArray("content_list").add(block);
            return main;
        });
        // comments: a game's are the replies to its comment thread (view mode GM03), newest or most liked first
        b.paths.put("/gfan-app-web/game/game_appraise_list", p -> {
            String tid = "";
            for (JsonElement c : find(games, "id", need(p, "game_id")).getAsJsonArray("content_list"))
                if (c.getAsJsonObject().has("tid")) tid = c.getAsJsonObject().get("tid").getAsString();
            List<Map<String, Object>> out = new ArrayList<>(b.comments.getOrDefault(tid, Collections.emptyList()));
            if ("1".equals(p.get("order_by"))) out.sort((x, y) -> num(String.valueOf(y.get("admire_count"))) - num(String.valueOf(x.get("admire_count"))));
            return page(out, p);
        });
        // comments on a game's comment thread or in a live's chat: publish/reply (CirclePaths), into b.comments by the thread's tid
        // tags: the tag's games are those of games.json that carry it
        b.paths.put("/gfan-app-web/tags/tag_info", p -> {
            JsonObject t = find(tags, "tag_id", need(p, "tag_id")).deepCopy();
            t.addProperty("game_count", String.valueOf(tagGames(games, t.get("tag_id").getAsString()).size()));
            t.addProperty("sociaty_count", String.valueOf(t.remove("sociaty_list").getAsJsonArray().size()));
            int posts = 0; // the ad among the threads is no post
            for (JsonElement e : t.remove("threads").getAsJsonArray()) if (!e.getAsJsonObject().has("is_ad")) posts++;
            t.addProperty("thread_count", String.valueOf(posts));
            return t;
        });
        b.paths.put("/gfan-app-web/tags/game_list", p -> tagGames(games, need(p, "tag_id")));
        b.paths.put("/gfan-app-web/tags/sociaty_list", p -> find(tags, "tag_id", need(p, "tag_id")).get("sociaty_list"));
        b.paths.put("/gfan-app-web/tags/thread_list", p -> {
            List<JsonElement> out = new ArrayList<>();
            find(tags, "tag_id", need(p, "tag_id")).getAsJsonArray("threads").forEach(out::add);
            String by = "1".equals(p.get("order_by")) ? "admire_count" : "pub_seconds";
            out.sort((x, y) -> Long.compare(y.getAsJsonObject().get(by).getAsLong(), x.getAsJsonObject().get(by).getAsLong()));
            List<JsonElement> shown = new ArrayList<>(); // with their time as the app shows it
            for (JsonElement t : page(out, p)) {
                JsonObject copy = t.getAsJsonObject().deepCopy();
                copy.addProperty("pub_time", BackendStandIn.shownTime(copy.get("pub_seconds").getAsLong()));
                shown.add(copy);
            }
            return shown;
        });
        // lives: the viewers are the sessions (tokens) that opened the live
        Handler watch = p -> {
            Set<String> seen = viewers.computeIfAbsent(find(lives, "id", need(p, "id")).get("id").getAsString(), k -> ConcurrentHashMap.newKeySet());
            seen.add(String.valueOf(p.get("token")));
            return seen.size();
        };
        b.paths.put("/gfan-app-web/topic/live_telecast/detail", p -> {
            JsonObject live = find(lives, "id", p.get("id")).deepCopy();
            live.addProperty("online_count", (Integer) watch.handle(p));
            live.remove("related");
            return live;
        });
        b.paths.put("/gfan-app-web/topic/live_telecast/online_count", watch);
        // a live's chat: the messages after start_pid (the last one the app holds), oldest first
        b.paths.put("/gfan-app-web/thread/reply_detail/chat_reply_list", p -> {
            List<Map<String, Object>> all = b.comments.getOrDefault(need(p, "tid"), new ArrayList<>()), after = new ArrayList<>();
            synchronized (all) {
                for (Map<String, Object> c : all) if (num(String.valueOf(c.get("pid"))) > num(p.get("start_pid"))) after.add(0, c);
            }
            return page(after, p);
        });
        b.paths.put("/gfan-app-web/topic/common_thread_list_v2", p -> {
            for (JsonElement l : lives) for (JsonElement t : l.getAsJsonObject().getAsJsonArray("tab_list"))
                if (String.valueOf(p.get("data_id")).equals(String.valueOf(t.getAsJsonObject().get("data_id"))) && num(p.get("page_no")) <= 1)
                    return l.getAsJsonObject().get("related");
            return new JsonArray();
        });
        // statistics the app reports: kept; a report without its fields is refused
        List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());
        b.paths.put("/gfan-app-web/statistics/collect/launch", p -> {
            need(p, "launchTime");
            reports.add(p);
            return reports.size();
        });
        b.paths.put("/gfan-app-web/statistics/collect/info", p -> {
            need(p, "actionType");
            need(p, "info");
            reports.add(p);
            return reports.size();
        });
        for (String path : new String[]{"/gfan/request/", "/gfan/user/info", "/gfan/page/info/count", "/gfan/user/source/url", "/gfan/user/source", "/gfan/user/use/time"})
            b.paths.put(path, p -> reports.add(p) ? reports.size() : 0);
    }

    /** The tids of the games' comment threads and of the lives' chats, on which publish/reply (CirclePaths) takes comments. */
    static Set<String> threads() {
        Set<String> threads = new HashSet<>();
        for (JsonElement g : BackendStandIn.data("games.json").getAsJsonArray()) for (JsonElement c : g.getAsJsonObject().getAsJsonArray("content_list"))
            if (c.getAsJsonObject().has("tid")) threads.add(c.getAsJsonObject().get("tid").getAsString());
        for (JsonElement l : BackendStandIn.data("lives.json").getAsJsonArray()) threads.add(l.getAsJsonObject().get("tid").getAsString());
        return threads;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        throw new BackendStandIn.Fail("0000404", "内容已经不存在");
    }

    private static JsonArray tagGames(JsonArray games, String tagId) {
        JsonArray out = new JsonArray();
        for (JsonElement g : games) for (JsonElement t : g.getAsJsonObject().getAsJsonArray("content_tag_list"))
            if (t.getAsJsonObject().get("tag_id").getAsString().equals(tagId)) out.add(g);
        return out;
    }
}
