/*
 * Part of the backend stand-in (see BackendStandIn): the ApiService paths of the app's union screens.
 * Guilds (unions, shown as circles) are made by create_sociaty and kept with their members, pins,
 * contributions and gift claims; their dynamics are the posts sent to their circle_id. The gift
 * catalogue and the creation terms come from unions.json. Paths plain circles use too hand other
 * ids on to the handler registered before.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class UnionPaths {

    private UnionPaths() {
    }

    static void register(BackendStandIn b) {
        Map<String, Map<String, Object>> unions = Collections.synchronizedMap(new LinkedHashMap<>());
        Map<String, List<Map<String, Object>>> members = new ConcurrentHashMap<>();
        Set<String> pins = ConcurrentHashMap.newKeySet(), claimed = ConcurrentHashMap.newKeySet();
        JsonObject data = BackendStandIn.data("unions.json").getAsJsonObject();
        // a guild as each screen reads it (sociaty detail/list, circle info, followed circle), for the asking user
        BackendStandIn.Handler view = p -> {
            Map<String, Object> u = unions.get(String.valueOf(num(p.get("id"))));
            if (u == null) throw new BackendStandIn.Fail("0000404", "公会不存在");
            String me = GamePaths.uid(b, p);
            List<Map<String, Object>> list = members.get(String.valueOf(u.get("id"))), users = new ArrayList<>();
            for (Map<String, Object> m : list) users.add(map("userId", m.get("uid")));
            boolean joined = isMember(members, u.get("id"), me);
            Map<String, Object> out = new LinkedHashMap<>(u);
            out.putAll(map("users", users, "level", 1 + (Integer) u.get("exp") / 100, "members", list.size(), "number", list.size(),
                    "members_text", list.size() + "人", "joined", joined ? 1 : 0, "circleUser", joined, "loginStatus", me != null,
                    "leaguerTop", pins.contains(me + ":" + u.get("id")) ? "0" : "1"));
            return out;
        };
        // creating a guild step by step: name check, terms, creation (the creator is its first member)
        b.paths.put("/gfan-app-web/sociaty/check_usable_sociaty_name", p -> {
            String name = need(p, "sociaty_name");
            return named(unions, name) ? map("is_usable", 0, "recommend_sociaty_name", name + (unions.size() + 1)) : map("is_usable", 1);
        });
        b.paths.put("/gfan-app-web/sociaty/create_sociaty_config", p -> data.get("config"));
        b.paths.put("/gfan-app-web/sociaty/create_sociaty", p -> {
            Map<String, Object> me = b.user(p);
            String name = need(p, "sociaty_name");
            if (named(unions, name)) throw new BackendStandIn.Fail("1006", "公会名称已被使用");
            int id = b.ids.incrementAndGet();
            List<Object> tabs = new ArrayList<>();
            tabs.add(map("themeId", id, "dtname", "动态", "powerList", new ArrayList<>(Collections.singletonList(map("id", "CT002")))));
            Map<String, Object> u = map("id", id, "sociaty_name", name, "circleName", name, "title", name, "icon", p.get("icon"),
                    "circleLogo", p.get("icon"), "description", p.get("description"), "circleAbstract", p.get("description"),
                    "area", p.get("area_name"), "area_code", p.get("area_code"), "master_wechat", p.get("master_wechat"),
                    "master_uid", me.get("id"), "master_username", me.get("nickname"), "exp", 0, "exp_limit", 100, "members_limit", 50, "dtList", tabs);
            members.put(String.valueOf(id), Collections.synchronizedList(new ArrayList<>()));
            unions.put(String.valueOf(id), u);
            return join(members, id, me);
        });
        b.paths.put("/gfan-app-web/sociaty/sociaty_detail", view);
        b.paths.put("/gfan-app-web/circleIndexChange/getCircleIndexChange", shared(b, "/gfan-app-web/circleIndexChange/getCircleIndexChange", unions, "id", view));
        BackendStandIn.Handler all = p -> {
            List<Object> out = new ArrayList<>();
            String area = p.getOrDefault("area_code", "");
            for (String id : new ArrayList<>(unions.keySet())) {
                if (!area.isEmpty() && !area.equals(unions.get(id).get("area_code"))) continue;
                Map<String, String> q = new HashMap<>(p);
                q.put("id", id);
                out.add(view.handle(q));
            }
            return page(out, p);
        };
        b.paths.put("/gfan-app-web/sociaty/sociaty_list", all);
        b.paths.put("/gfan-app-web/sociaty/sociaty_index", p -> {
            Map<String, String> q = new HashMap<>();
            q.put("token", p.get("token"));
            Object block = map("view_mode", "SIC01", "title", "全部公会", "sociaty_list", all.handle(q));
            return map("notice_list", new ArrayList<>(), "content_list", num(p.getOrDefault("page_no", "1")) <= 1
                    ? new ArrayList<>(Collections.singletonList(block)) : new ArrayList<>());
        });
        // joining, members, leaving (or being removed)
        BackendStandIn.Handler add = p -> join(members, num(p.get("id")), b.user(p));
        for (String path : new String[]{"/gfan-app-web/circle/attentionCircleDoNotAddGroupChatSender", "/gfan-app-web/circle/attentionCircleDoNotAddGroupChatSender/v2"})
            b.paths.put(path, shared(b, path, unions, "id", add));
        b.paths.put("/gfan-app-web/circle/userList", shared(b, "/gfan-app-web/circle/userList", unions, "circleId", p ->
                map("list", page(members.get(String.valueOf(num(p.get("circleId")))), p), "goodList", new ArrayList<>(), "powers", new ArrayList<>())));
        BackendStandIn.Handler leave = p -> {
            String uid = p.containsKey("userId") ? p.get("userId") : String.valueOf(b.user(p).get("id"));
            return members.get(String.valueOf(num(p.get("id")))).removeIf(m -> String.valueOf(m.get("uid")).equals(uid));
        };
        for (String path : new String[]{"/gfan-app-web/circle/exitCircle1", "/gfan-app-web/circle/exitCircle", "/gfan-app-web/circleNewNeed/delCircle"})
            b.paths.put(path, shared(b, path, unions, "id", leave));
        // dynamics: the posts sent to the guild's circle
        b.paths.put("/gfan-app-web/thread/category_thread_list", shared(b, "/gfan-app-web/thread/category_thread_list", unions, "circle_id", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (b.posts) {
                for (Map<String, Object> post : b.posts) if (String.valueOf(post.get("circle_id")).equals(String.valueOf(num(p.get("circle_id"))))) out.add(post);
            }
            return page(out, p);
        }));
        // the followed circles page (cloud phone): the guilds the user is in, pinned ones first
        b.paths.put("/gfan-app-web/circleNewNeed/getCircleIndex", p -> {
            List<Object> list = new ArrayList<>();
            String me = String.valueOf(b.user(p).get("id"));
            for (String id : new ArrayList<>(unions.keySet())) {
                if (!isMember(members, id, me)) continue;
                Map<String, String> q = new HashMap<>(p);
                q.put("id", id);
                list.add(pins.contains(me + ":" + id) ? 0 : list.size(), view.handle(q));
            }
            return map("list", page(list, p));
        });
        b.paths.put("/gfan-app-web/circleNewNeed/setLeaguerTop", p -> pins.add(b.user(p).get("id") + ":" + num(p.get("id"))));
        b.paths.put("/gfan-app-web/circleNewNeed/setLeaguerTopOut", p -> pins.remove(b.user(p).get("id") + ":" + num(p.get("id"))));
        b.paths.put("/gfan-app-web/circleNewNeed/getRed", p -> data.get("red"));
        // level and red packets; each contribution adds 10 experience, 100 make a level
        b.paths.put("/api/v1/union/statis", p -> {
            Map<String, Object> u = unions.get(String.valueOf(num(p.get("union_id"))));
            int exp = u == null ? 0 : (Integer) u.get("exp");
            return map("level", 1 + exp / 100, "exp_sum", String.valueOf(exp % 100), "next_exp", "100", "redbag_list", new ArrayList<>());
        });
        b.paths.put("/api/v1/union/contribute", p -> {
            b.user(p);
            Map<String, Object> u = unions.get(String.valueOf(num(p.get("id"))));
            if (u == null) throw new BackendStandIn.Fail("0000404", "公会不存在");
            u.merge("exp", 10, (x, y) -> (Integer) x + (Integer) y);
            return map("status", 1, "message", "贡献成功，公会经验+10");
        });
        b.paths.put("/api/v1/union/receive_list", p -> data.get("receive"));
        for (String path : new String[]{"/gfan-app-web/circleIndexChange/getModuleInfo", "/gfan-app-web/circleIndexChange/getListByPage",
                "/gfan-app-web/circle/getGroupList", "/gfan-app-web/circle/allChooseCircleRole", "/gfan-app-web/circle/queryGoodLeaguerByCircleId",
                "/gfan-app-web/common/hot_city_list", "/gfan-app-web/common/all_city_list"}) {
            BackendStandIn.Handler prev = b.paths.get(path);
            b.paths.put(path, p -> prev != null ? prev.handle(p) : new ArrayList<>());
        }
        // union gifts: members of the guild claim each gift once while it lasts
        b.paths.put("/gfan-app-web/sociaty/giftbag/gift_category_list", p -> data.get("categories"));
        b.paths.put("/gfan-app-web/sociaty/giftbag/game_gift_list", p -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("gifts")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                if (p.get("category_id") != null && !p.get("category_id").equals(g.get("category_id").getAsString())) continue;
                for (JsonElement x : g.getAsJsonArray("gift_list")) gift(x.getAsJsonObject(), claimed, GamePaths.uid(b, p));
                out.add(g);
            }
            return page(out, p);
        });
        b.paths.put("/gfan-app-web/sociaty/giftbag/receive_game_gift/common", p -> {
            String me = String.valueOf(b.user(p).get("id")), id = need(p, "gift_id");
            if (!isMember(members, need(p, "sociaty_id"), me)) throw new BackendStandIn.Fail("1007", "请先加入此公会");
            for (JsonElement e : data.getAsJsonArray("gifts")) for (JsonElement x : e.getAsJsonObject().getAsJsonArray("gift_list")) {
                JsonObject g = x.getAsJsonObject().deepCopy(), out = e.getAsJsonObject().deepCopy();
                if (!id.equals(g.get("gift_id").getAsString())) continue;
                if (!claimed.contains(me + ":" + id)) {
                    if (gift(g.deepCopy(), claimed, null).get("current_count").getAsInt() >= g.get("total_count").getAsInt())
                        throw new BackendStandIn.Fail("1005", "礼包已领完");
                    claimed.add(me + ":" + id);
                }
                out.remove("gift_list");
                out.add("gift_info", gift(g, claimed, me));
                return out;
            }
            throw new BackendStandIn.Fail("0000404", "礼包不存在");
        });
    }

    private static boolean named(Map<String, Map<String, Object>> unions, String name) {
        synchronized (unions) {
            return unions.values().stream().anyMatch(u -> name.equals(u.get("sociaty_name")));
        }
    }

    private static boolean isMember(Map<String, List<Map<String, Object>>> members, Object union, String uid) {
        List<Map<String, Object>> list = members.get(String.valueOf(union));
        return list != null && uid != null && list.stream().anyMatch(m -> uid.equals(String.valueOf(m.get("uid"))));
    }

    /** Adds the user to the guild once; answers the guild's id. */
    private static Object join(Map<String, List<Map<String, Object>>> members, int union, Map<String, Object> user) {
        if (!isMember(members, union, String.valueOf(user.get("id"))))
            members.get(String.valueOf(union)).add(map("uid", user.get("id"), "circleId", union, "leaguerNick", user.get("nickname"), "leaguerImage", user.get("avatar")));
        return map("id", union);
    }

    /** A gift with the claims so far, and the user's code once claimed. */
    private static JsonObject gift(JsonObject g, Set<String> claimed, String uid) {
        String id = g.get("gift_id").getAsString();
        g.addProperty("current_count", g.get("current_count").getAsInt() + claimed.stream().filter(k -> k.endsWith(":" + id)).count());
        if (uid != null && claimed.contains(uid + ":" + id)) {
            g.addProperty("status", 1);
            g.addProperty("novice", "U" + id + "-" + uid);
        }
        return g;
    }

    /** A path plain circles use too: a guild's id (under key) is answered here, others by the handler before. */
    private static BackendStandIn.Handler shared(BackendStandIn b, String path, Map<String, Map<String, Object>> unions, String key, BackendStandIn.Handler h) {
        BackendStandIn.Handler prev = b.paths.get(path);
        return p -> unions.containsKey(String.valueOf(num(p.get(key)))) || prev == null ? h.handle(p) : prev.handle(p);
    }
}
