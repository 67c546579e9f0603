/*
 * Part of the backend stand-in (see BackendStandIn): the ApiService paths of the app's union screens.
 * Guilds (unions) are circles: create_sociaty makes one in BackendStandIn.circles, with its guild
 * fields, and the circle paths (CirclePaths: its page, joining, leaving, members, dynamics) answer
 * for it as for any circle. Kept here: pins, contributions and gift claims. The gift catalogue, the
 * creation terms and the cities come from unions.json.
 */
package cn.net.vellazo.backend;

import static cn.net.vellazo.backend.BackendStandIn.map;
import static cn.net.vellazo.backend.BackendStandIn.need;
import static cn.net.vellazo.backend.BackendStandIn.num;
import static cn.net.vellazo.backend.BackendStandIn.page;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class UnionPaths {

    private UnionPaths() {
    }

    static void register(BackendStandIn b) {
        Map<Integer, Map<String, Object>> unions = b.circles; // the guilds: circles with a sociaty_name
        Set<String> pins = ConcurrentHashMap.newKeySet(), claimed = ConcurrentHashMap.newKeySet();
        JsonObject data = BackendStandIn.data("unions.json").getAsJsonObject();
        // a guild as each screen reads it (sociaty detail/list, followed circle), for the asking user: its circle page and the guild's counts (its members follow it);
        // a plain circle's page too (a feed row's circle block opens it here), with no experience and a new guild's member limit
        BackendStandIn.Handler circlePage = b.paths.get("/gfan-app-web/circleIndexChange/getCircleIndexChange");
        BackendStandIn.Handler view = p -> {
            Map<String, Object> u = unions.get(num(p.get("id")));
            if (u == null) throw new BackendStandIn.Fail("0000404", "公会不存在");
            String me = b.uid(p);
            @SuppressWarnings("unchecked")
            Map<String, Object> out = (Map<String, Object>) circlePage.handle(p);
            int n = (Integer) out.get("number");
            out.putAll(map("level", 1 + (Integer) u.getOrDefault("exp", 0) / 100, "members", n, "members_text", n + "人", "members_limit", u.getOrDefault("members_limit", 50),
                    "follows_text", n + "人关注", "threads_text", CirclePaths.threads(b, u) + "个动态",
                    "joined", CirclePaths.joined(u, me) ? 1 : 0, "leaguerTop", pins.contains(me + ":" + u.get("id")) ? "0" : "1"));
            return out;
        };
        // creating a guild step by step: name check, terms, creation (the creator is its first member; WalletPaths takes the terms' price off his GC)
        b.paths.put("/gfan-app-web/sociaty/check_usable_sociaty_name", p -> {
            String name = need(p, "sociaty_name");
            return named(unions, name) ? map("is_usable", 0, "recommend_sociaty_name", name + (unions.values().stream().filter(u -> u.containsKey("sociaty_name")).count() + 1)) : map("is_usable", 1);
        });
        b.paths.put("/gfan-app-web/sociaty/create_sociaty_config", p -> data.get("config"));
        b.paths.put("/gfan-app-web/sociaty/create_sociaty", p -> {
            Map<String, Object> me = b.user(p);
            String name = need(p, "sociaty_name");
            if (named(unions, name)) throw new BackendStandIn.Fail("1006", "公会名称已被使用");
            if (guildOf(b, me.get("id")) != null) throw new BackendStandIn.Fail("1011", "每名用户只能加入一个公会");
            int id = b.ids.incrementAndGet();
            List<Object> tabs = new ArrayList<>(Collections.singletonList(map("id", String.valueOf(id), "themeName", "动态", "stylelId", "TC01")));
            Map<String, Object> u = map("id", id, "uid", me.get("id"), "sociaty_name", name, "circleName", name, "title", name, "icon", p.get("icon"),
                    "circleLogo", p.get("icon"), "description", p.get("description"), "circleAbstract", p.get("description"),
                    "area", p.get("area_name"), "area_code", p.get("area_code"), "master_wechat", p.get("master_wechat"),
                    "master_uid", me.get("id"), "master_username", me.get("nickname"), "exp", 0, "exp_limit", 100, "members_limit", 50,
                    "joinType", "0", "allowPush", "1", "members", new LinkedHashMap<>(Collections.singletonMap(String.valueOf(me.get("id")), me.get("nickname"))),
                    "themes", tabs, "roles", new ArrayList<>());
            unions.put(id, u);
            return map("id", id);
        });
        b.paths.put("/gfan-app-web/sociaty/sociaty_detail", view);
        // the guilds (of a city, or whose name holds the searched keyword) as the guild lists read them
        BackendStandIn.Handler all = p -> {
            List<Object> out = new ArrayList<>();
            String area = p.getOrDefault("area_code", "");
            for (Map<String, Object> u : CirclePaths.named(b, p.getOrDefault("keyword", ""))) {
                if (!u.containsKey("sociaty_name") || !area.isEmpty() && !area.equals(u.get("area_code"))) continue;
                Map<String, String> q = new HashMap<>(p);
                q.put("id", String.valueOf(u.get("id")));
                out.add(view.handle(q));
            }
            return page(out, p);
        };
        b.paths.put("/gfan-app-web/sociaty/sociaty_list", all);
        b.paths.put("/gfan-app-web/search/gfanx/sociaty_list", all);
        // all guilds (SIC01), then those of a city (SIC02, whose city link opens the city choice): the city the app asks for
        // (the one last chosen), else the first guild's city
        b.paths.put("/gfan-app-web/sociaty/sociaty_index", p -> {
            Map<String, String> q = new HashMap<>();
            q.put("token", p.get("token"));
            List<Object> blocks = new ArrayList<>(Collections.singletonList(map("view_mode", "SIC01", "title", "全部公会", "sociaty_list", all.handle(q))));
            String code = p.getOrDefault("area_code", "");
            for (Map<String, Object> u : CirclePaths.named(b, "")) if (code.isEmpty() && u.get("area_code") != null) code = String.valueOf(u.get("area_code"));
            for (JsonElement c : data.getAsJsonArray("cities")) {
                if (!c.getAsJsonObject().get("code").getAsString().equals(code)) continue;
                q.put("area_code", code);
                blocks.add(map("view_mode", "SIC02", "title", "同城公会", "area_code", code, "area_name", c.getAsJsonObject().get("name").getAsString(),
                        "sociaty_list", all.handle(q)));
            }
            return map("notice_list", new ArrayList<>(), "content_list", num(p.getOrDefault("page_no", "1")) <= 1 ? blocks : new ArrayList<>());
        });
        // the followed circles page (the circles tab's joined circles): the circles (guild or plain) the user is in, pinned ones first
        b.paths.put("/gfan-app-web/circleNewNeed/getCircleIndex", p -> {
            List<Object> list = new ArrayList<>();
            String me = String.valueOf(b.user(p).get("id"));
            for (Map<String, Object> u : CirclePaths.named(b, "")) {
                if (!CirclePaths.joined(u, me)) continue;
                Map<String, String> q = new HashMap<>(p);
                q.put("id", String.valueOf(u.get("id")));
                list.add(pins.contains(me + ":" + u.get("id")) ? 0 : list.size(), view.handle(q));
            }
            return map("list", page(list, p));
        });
        b.paths.put("/gfan-app-web/circleNewNeed/setLeaguerTop", p -> pins.add(b.user(p).get("id") + ":" + num(p.get("id"))));
        b.paths.put("/gfan-app-web/circleNewNeed/setLeaguerTopOut", p -> pins.remove(b.user(p).get("id") + ":" + num(p.get("id"))));
        b.paths.put("/gfan-app-web/circleNewNeed/getRed", p -> data.get("red"));
        // level and red packets; each GC contributed adds 10 experience, 100 make a level
        b.paths.put("/api/v1/union/statis", p -> {
            Map<String, Object> u = unions.get(num(p.get("union_id")));
            int exp = u == null || !u.containsKey("exp") ? 0 : (Integer) u.get("exp");
            return map("level", 1 + exp / 100, "exp_sum", String.valueOf(exp % 100), "next_exp", "100", "redbag_list", new ArrayList<>());
        });
        // gc_num GC (WalletPaths takes them off the user's usable GC) to the guild given by id, else (the app sends only gc_num) to the guild the user is in
        b.paths.put("/api/v1/union/contribute", p -> {
            Map<String, Object> u = unions.get(num(p.get("id")));
            if (u == null) u = guildOf(b, b.user(p).get("id"));
            if (u == null || !u.containsKey("exp")) throw new BackendStandIn.Fail("0000404", "公会不存在");
            int gc = num(need(p, "gc_num"));
            u.merge("exp", gc * 10, (x, y) -> (Integer) x + (Integer) y);
            return map("status", 1, "message", "贡献成功，公会经验+" + gc * 10, "tip", "你为" + u.get("sociaty_name") + "贡献了" + gc + "GC");
        });
        b.paths.put("/api/v1/union/receive_list", p -> data.get("receive"));
        // the cities a guild is made in (the wizard's city step): all of them, and the hot ones by their codes
        b.paths.put("/gfan-app-web/common/all_city_list", p -> data.get("cities"));
        b.paths.put("/gfan-app-web/common/hot_city_list", p -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonElement c : data.getAsJsonArray("cities")) if (data.getAsJsonArray("hotCities").contains(c.getAsJsonObject().get("code"))) out.add(c);
            return out;
        });
        // union gifts: members of the guild claim each gift once while it lasts
        b.paths.put("/gfan-app-web/sociaty/giftbag/gift_category_list", p -> data.get("categories"));
        b.paths.put("/gfan-app-web/sociaty/giftbag/game_gift_list", p -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("gifts")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                if (p.get("category_id") != null && !p.get("category_id").equals(g.get("category_id").getAsString())) continue;
                for (JsonElement x : g.getAsJsonArray("gift_list")) gift(x.getAsJsonObject(), claimed, b.uid(p));
                g.addProperty("user_count", users(g, claimed));
                out.add(g);
            }
            return page(out, p);
        });
        b.paths.put("/gfan-app-web/sociaty/giftbag/receive_game_gift/common", p -> {
            String me = String.valueOf(b.user(p).get("id")), id = need(p, "gift_id");
            Map<String, Object> union = unions.get(num(need(p, "sociaty_id")));
            if (union == null || !CirclePaths.joined(union, me)) throw new BackendStandIn.Fail("1007", "请先加入此公会");
            for (JsonElement e : data.getAsJsonArray("gifts")) for (JsonElement x : e.getAsJsonObject().getAsJsonArray("gift_list")) {
                JsonObject g = x.getAsJsonObject().deepCopy(), out = e.getAsJsonObject().deepCopy();
                if (!id.equals(g.get("gift_id").getAsString())) continue;
                if (!claimed.contains(me + ":" + id)) {
                    if (gift(g.deepCopy(), claimed, null).get("current_count").getAsInt() >= g.get("total_count").getAsInt())
                        throw new BackendStandIn.Fail("1005", "礼包已领完");
                    claimed.add(me + ":" + id);
                }
                out.addProperty("user_count", users(out, claimed));
                out.remove("gift_list");
                out.add("gift_info", gift(g, claimed, me));
                return out;
            }
            throw new BackendStandIn.Fail("0000404", "礼包不存在");
        });
    }

    /** The guild the user is in (a user is in one at most), or null. */
    static Map<String, Object> guildOf(BackendStandIn b, Object uid) {
        for (Map<String, Object> c : CirclePaths.named(b, "")) if (c.containsKey("sociaty_name") && CirclePaths.joined(c, uid)) return c;
        return null;
    }

    private static boolean named(Map<Integer, Map<String, Object>> unions, String name) {
        return unions.values().stream().anyMatch(u -> name.equals(u.get("sociaty_name")));
    }

    /** A gift with the claims so far (and the users who claimed it), and the user's code once claimed. */
    private static JsonObject gift(JsonObject g, Set<String> claimed, String uid) {
        String id = g.get("gift_id").getAsString();
        long users = claimed.stream().filter(k -> k.endsWith(":" + id)).count();
        g.addProperty("current_count", g.get("current_count").getAsInt() + users);
        g.addProperty("user_count", users);
        if (uid != null && claimed.contains(uid + ":" + id)) {
            g.addProperty("status", 1);
            g.addProperty("novice", "U" + id + "-" + uid);
        }
        return g;
    }

    /** The users who claimed any gift of a game's card. */
    private static long users(JsonObject card, Set<String> claimed) {
        Set<String> ids = new HashSet<>(), users = new HashSet<>();
        for (JsonElement x : card.getAsJsonArray("gift_list")) ids.add(x.getAsJsonObject().get("gift_id").getAsString());
        for (String k : claimed) if (ids.contains(k.substring(k.indexOf(':') + 1))) users.add(k.substring(0, k.indexOf(':')));
        return users.size();
    }
}
