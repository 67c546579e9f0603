/*
 * Part of the backend stand-in (see BackendStandIn): the ApiService paths of the app's circle screens
 * (circles and their page, joining and leaving, categories, roles, members and the titles given to
 * them, group chats, settings, management and public applications, reports, the circles a user
 * joined and their posts, post management by a circle's managers) and of post detail (comments, replies, likes, collects, related posts); the
 * one publish/reply also takes the comments on a game's comment thread and in a live's chat.
 * Every circle is kept in BackendStandIn.circles (guilds, made by UnionPaths, are circles there
 * too), and the choosers and searches of the other parts read them through the helpers at the end;
 * groups made by the app are kept here. The seeded circles, background colours, group covers, role
 * permissions, report reasons and product pages come from circles.json (a product's rating: from the reviews sent; circleId 0:
 * its circle is not made yet).
 */
package cn.net.vellazo.backend;

import static cn.net.vellazo.backend.BackendStandIn.data;
import static cn.net.vellazo.backend.BackendStandIn.map;
import static cn.net.vellazo.backend.BackendStandIn.need;
import static cn.net.vellazo.backend.BackendStandIn.num;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.function.Function;

final class CirclePaths {

    private CirclePaths() {
    }

    @SuppressWarnings("unchecked")
    static void register(BackendStandIn b) {
        Gson gson = new Gson();
        JsonObject d = data("circles.json").getAsJsonObject();
        Map<Integer, Map<String, Object>> circles = b.circles;
        for (Map<String, Object> c : (List<Map<String, Object>>) gson.fromJson(d.get("circles"), List.class)) {
            c.put("members", new LinkedHashMap<>());
            c.put("id", ((Number) c.get("id")).intValue());
            circles.put((Integer) c.get("id"), c);
        }
        List<Map<String, Object>> reports = Collections.synchronizedList(new ArrayList<>());
        Function<Map<String, String>, Map<String, Object>> circle = p -> {
            Map<String, Object> c = circles.get(num(p.containsKey("circleId") ? p.get("circleId") : p.get("id")));
            if (c == null) throw new BackendStandIn.Fail("0000404", "圈子不存在");
            return c;
        };
        Function<Map<String, Object>, List<Map<String, Object>>> themes = c -> (List<Map<String, Object>>) c.get("themes");
        Function<Map<String, String>, Map<String, Object>> manager = p -> {
            Map<String, Object> c = circle.apply(p);
            if (!String.valueOf(b.user(p).get("id")).equals(String.valueOf(c.get("uid")))) throw new BackendStandIn.Fail("403", "没有权限");
            return c;
        };
        // a leaguer id per member of a circle ("circleId:uid"), and the titles given to it
        Map<String, Integer> leaguers = new ConcurrentHashMap<>();
        Map<Integer, List<Integer>> given = new ConcurrentHashMap<>();
        BiFunction<Object, Object, Integer> leaguer = (cid, uid) -> leaguers.computeIfAbsent(cid + ":" + uid, k -> b.ids.incrementAndGet());
        // circles: create, read, edit, join, notice, settings
        b.paths.put("/gfan-app-web/circle/listBackground", p -> map("lists", d.get("backgrounds")));
        b.paths.put("/gfan-app-web/circle/createCircle", p -> {
            Map<String, Object> u = b.user(p), c = new LinkedHashMap<>();
            int id = b.ids.incrementAndGet();
            for (String k : new String[]{"circleName", "circleAbstract", "circleLogo", "backgroundId"}) c.put(k, p.get(k));
            c.put("id", id);
            c.put("uid", u.get("id"));
            c.put("joinType", "0");
            c.put("allowPush", "1");
            c.put("members", new LinkedHashMap<>(Collections.singletonMap(String.valueOf(u.get("id")), u.get("nickname"))));
            c.put("themes", new ArrayList<>());
            c.put("roles", new ArrayList<>());
            circles.put(id, c);
            return (long) id;
        });
        b.paths.put("/gfan-app-web/circle/selectSocialCircle", p -> {
            Map<String, Object> out = new LinkedHashMap<>(circle.apply(p));
            out.put("list", d.get("backgrounds"));
            return out;
        });
        b.paths.put("/gfan-app-web/circle/updateSocialCircleAndJoinNotice", p -> {
            Map<String, Object> c = manager.apply(p);
            for (String k : new String[]{"circleName", "circleAbstract", "circleLogo", "backgroundId", "joinType", "joinNotice", "notice"})
                if (p.containsKey(k)) c.put(k, p.get(k));
            if (p.containsKey("bgMaxImg")) c.put("coverUrl", p.get("bgMaxImg"));
            return null;
        });
        b.paths.put("/gfan-app-web/circle/showContent", p -> {
            Map<String, Object> c = circle.apply(p), out = new LinkedHashMap<>(c);
            Map<String, Object> members = (Map<String, Object>) c.get("members");
            Map<String, Object> u = b.usersByToken.get(String.valueOf(p.get("token")));
            String uid = u == null ? "" : String.valueOf(u.get("id"));
            out.put("circleId", c.get("id"));
            out.put("imgUrl", c.get("circleLogo"));
            out.put("number", members.size());
            out.put("loginStatus", u != null);
            out.put("circleUser", uid.equals(String.valueOf(c.get("uid")))); // the app reads it as "manages the circle"
            out.put("status", members.containsKey(uid) ? 1 : 0);
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map.Entry<String, Object> m : members.entrySet()) {
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("uid", num(m.getKey()));
                one.put("nickName", m.getValue());
                users.add(one);
            }
            out.put("users", users);
            out.put("leaguerName", members.get(uid));
            out.put("leaguerId", members.containsKey(uid) ? leaguer.apply(c.get("id"), uid) : 0);
            out.put("chooseRole", c.getOrDefault("chooseRoleStatus", "1"));
            List<Map<String, Object>> dt = new ArrayList<>();
            for (Map<String, Object> t : themes.apply(c)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("themeId", num(String.valueOf(t.get("id"))));
                m.put("styleId", t.get("stylelId"));
                m.put("dtname", t.get("themeName"));
                dt.add(m);
            }
            out.put("listDt", dt);
            out.remove("members");
            return out;
        });
        // joining (a circle, or a guild while in no other) under the name chosen for it, leaving or being removed (userId)
        BackendStandIn.Handler join = p -> {
            Map<String, Object> u = b.user(p), c = circle.apply(p);
            if ("2".equals(String.valueOf(c.get("joinType")))) throw new BackendStandIn.Fail("1010", "该圈子不允许任何人加入");
            Map<String, Object> guild = c.containsKey("sociaty_name") ? UnionPaths.guildOf(b, u.get("id")) : null;
            if (guild != null && guild != c) throw new BackendStandIn.Fail("1011", "每名用户只能加入一个公会");
            ((Map<String, Object>) c.get("members")).put(String.valueOf(u.get("id")), p.containsKey("leaguerNick") ? p.get("leaguerNick") : u.get("nickname"));
            return map("id", c.get("id"));
        };
        for (String path : new String[]{"/gfan-app-web/circle/attentionCircle", "/gfan-app-web/circle/attentionCircleDoNotAddGroupChat",
                "/gfan-app-web/circle/attentionCircleDoNotAddGroupChatSender", "/gfan-app-web/circle/attentionCircleDoNotAddGroupChatSender/v2"})
            b.paths.put(path, join);
        b.paths.put("/gfan-app-web/circle/updateCircleLeaguer", p -> { // the member's name in a circle: by the circle, or by its leaguer id (its card)
            Map<String, Object> u = b.user(p), c = null;
            if (!p.containsKey("leaguerId")) c = circle.apply(p);
            else for (Map.Entry<String, Integer> e : leaguers.entrySet())
                if (e.getValue() == num(p.get("leaguerId")) && e.getKey().endsWith(":" + u.get("id"))) c = circles.get(num(e.getKey().split(":")[0]));
            if (c == null || !((Map<String, Object>) c.get("members")).containsKey(String.valueOf(u.get("id")))) throw new BackendStandIn.Fail("403", "没有权限");
            ((Map<String, Object>) c.get("members")).put(String.valueOf(u.get("id")), need(p, p.containsKey("leaguerId") ? "nickName" : "leaguerName"));
            return null;
        });
        b.paths.put("/gfan-app-web/circle/getGroupImgAndCircleImg", p -> {
            Map<String, Object> c = circle.apply(p), u = b.user(p), mine = new LinkedHashMap<>();
            mine.put("nickname", u.get("nickname"));
            mine.put("avatar", c.get("circleLogo"));
            return new ArrayList<>(Collections.singletonList(mine));
        });
        BackendStandIn.Handler leave = p -> {
            String uid = p.containsKey("userId") ? p.get("userId") : String.valueOf(b.user(p).get("id"));
            return ((Map<String, Object>) circle.apply(p).get("members")).remove(uid) != null;
        };
        for (String path : new String[]{"/gfan-app-web/circle/exitCircle1", "/gfan-app-web/circle/exitCircle", "/gfan-app-web/circleNewNeed/delCircle"})
            b.paths.put(path, leave);
        b.paths.put("/gfan-app-web/circle/getCircleAnnouncement", p -> circle.apply(p));
        b.paths.put("/gfan-app-web/circle/messageSettings", p -> {
            circle.apply(p).put("allowPush", need(p, "allowPush"));
            return null;
        });
        b.paths.put("/gfan-app-web/circle/getUserCircleThreadCount", p -> {
            String id = String.valueOf(circle.apply(p).get("id")), uid = String.valueOf(b.user(p).get("id"));
            int n = 0;
            synchronized (b.posts) {
                for (Map<String, Object> post : b.posts)
                    if (id.equals(String.valueOf(post.get("circle_id"))) && uid.equals(String.valueOf(post.get("uid")))) n++;
            }
            return n;
        });
        // categories (themes) of a circle and their posts
        b.paths.put("/gfan-app-web/circle/queryRoleAndPowerAddicon", p -> themes.apply(circle.apply(p)));
        // the editor's styles and roles; a category's own style and role permissions as it was saved (the first role,
        // every member, is the editor's own row and is not sent back)
        b.paths.put("/gfan-app-web/circle/showClassify", p -> {
            Map<String, Object> out = gson.fromJson(d.get("classify"), Map.class);
            Map<String, Object> t = null;
            if (p.containsKey("circleId") && circles.containsKey(num(p.get("circleId"))))
                for (Map<String, Object> x : themes.apply(circle.apply(p))) if (String.valueOf(x.get("id")).equals(p.get("themeId"))) t = x;
            if (t == null) return out;
            for (Map<String, Object> style : (List<Map<String, Object>>) out.get("list")) style.put("relation", style.get("id").equals(t.get("stylelId")));
            if (t.get("roles") != null) {
                List<Object> powers = (List<Object>) out.get("powers");
                powers.subList(1, powers.size()).clear();
                powers.addAll(gson.fromJson(String.valueOf(t.get("roles")), List.class));
            }
            return out;
        });
        b.paths.put("/gfan-app-web/circle/showClassifyName", p -> {
            for (Map<String, Object> t : themes.apply(circle.apply(p))) if (t.get("themeName").equals(p.get("themeName"))) return true;
            return false;
        });
        b.paths.put("/gfan-app-web/circle/updateClassify", p -> {
            List<Map<String, Object>> list = themes.apply(manager.apply(p));
            Map<String, Object> t = null;
            for (Map<String, Object> x : list) if (String.valueOf(x.get("id")).equals(p.get("id"))) t = x;
            if (t == null) {
                list.add(t = new LinkedHashMap<>());
                t.put("id", String.valueOf(b.ids.incrementAndGet()));
            }
            t.put("themeName", need(p, "themeName"));
            t.put("stylelId", p.get("stylelId"));
            List<Object> roles = p.containsKey("circleThemeRoleVoList") ? gson.fromJson(p.get("circleThemeRoleVoList"), List.class) : null;
            if (roles != null && !roles.isEmpty() && !roles.contains(null)) t.put("roles", p.get("circleThemeRoleVoList"));
            return null;
        });
        b.paths.put("/gfan-app-web/circle/deleteTheme", p -> {
            Object uid = b.user(p).get("id");
            for (Map<String, Object> c : circles.values())
                if (uid.equals(c.get("uid")) && themes.apply(c).removeIf(t -> String.valueOf(t.get("id")).equals(p.get("themeId")))) return null;
            throw new BackendStandIn.Fail("403", "没有权限");
        });
        // a category's posts (those sent without a category are in each): the circle's global tops first, then the category's, newest
        // first, each top marked (displayorder 1)
        b.paths.put("/gfan-app-web/thread/category_thread_list", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (b.posts) {
                for (Map<String, Object> post : b.posts)
                    if (String.valueOf(post.get("circle_id")).equals(String.valueOf(num(p.get("circle_id")))) && inCategory(post, num(p.get("category_id")))) {
                        Map<String, Object> row = new LinkedHashMap<>(post);
                        row.put("displayorder", Boolean.TRUE.equals(post.get("global_top")) || Boolean.TRUE.equals(post.get("category_top")) ? 1 : 0);
                        out.add(row);
                    }
            }
            out.sort(Comparator.comparingInt(post -> Boolean.TRUE.equals(post.get("global_top")) ? 0 : Boolean.TRUE.equals(post.get("category_top")) ? 1 : 2));
            return BackendStandIn.page(out, p);
        });
        // roles of a circle
        b.paths.put("/gfan-app-web/circle/showTitle", p -> d.get("powers"));
        b.paths.put("/gfan-app-web/circle/allCircleRoleAndPowerGroupBy", p -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("circleJoinmapList", new ArrayList<>());
            out.put("managermapList", circle.apply(p).get("roles"));
            return out;
        });
        b.paths.put("/gfan-app-web/circle/updateTitle", p -> {
            Map<String, Object> c = manager.apply(p);
            if (!p.containsKey("roleName")) return null; // a new circle's default titles
            List<Map<String, Object>> roles = (List<Map<String, Object>>) c.get("roles");
            // every power (circles.json) by name, the given ones marked; no powerIds keeps the title's powers as they were
            List<Object> ids = new ArrayList<>();
            if (p.containsKey("powerIds")) ids.addAll(gson.fromJson(p.get("powerIds"), List.class));
            else for (Map<String, Object> old : roles)
                if (String.valueOf(old.get("id")).equals(p.get("id")))
                    for (Map<String, Object> power : (List<Map<String, Object>>) old.get("powers")) if (Boolean.TRUE.equals(power.get("relation"))) ids.add(power.get("id"));
            int at = roles.size(); // an edited title keeps its place in the list
            for (int i = 0; i < roles.size(); i++) if (String.valueOf(roles.get(i).get("id")).equals(p.get("id"))) at = i;
            if (at < roles.size()) roles.remove(at);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", num(p.get("id")) > 0 ? num(p.get("id")) : b.ids.incrementAndGet());
            r.put("roleName", p.get("roleName"));
            List<Object> powers = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray("powers")) {
                Map<String, Object> power = gson.fromJson(e, Map.class);
                power.put("relation", ids.contains(power.get("id")));
                powers.add(power);
            }
            r.put("powers", powers);
            roles.add(at, r);
            return null;
        });
        b.paths.put("/gfan-app-web/circle/deleteRole", p -> { // by the title's id alone, in a circle the user owns
            Object uid = b.user(p).get("id");
            for (Map<String, Object> c : circles.values())
                if (uid.equals(c.get("uid")) && c.get("roles") instanceof List && ((List<Map<String, Object>>) c.get("roles")).removeIf(r -> String.valueOf(r.get("id")).equals(need(p, "roleId")))) return null;
            throw new BackendStandIn.Fail("403", "没有权限");
        });
        // members: a leaguer id per member of a circle, the member lists and search, the titles given to members
        Function<Map<String, Object>, Map<String, Object>> members = c -> (Map<String, Object>) c.get("members");
        Function<Map<String, Object>, List<Map<String, Object>>> roles = c -> (List<Map<String, Object>>) c.get("roles");
        BiFunction<Map<String, Object>, Object, Map<String, Object>> member = (c, uid) -> {
            int lid = leaguer.apply(c.get("id"), uid);
            List<Object> titles = new ArrayList<>();
            for (Map<String, Object> r : roles.apply(c))
                if (given.getOrDefault(lid, new ArrayList<>()).contains(num(String.valueOf(r.get("id"))))) titles.add(map("roleName", r.get("roleName")));
            return map("circleId", c.get("id"), "uid", num(String.valueOf(uid)), "leaguerId", lid, "leaguerNick", members.apply(c).get(String.valueOf(uid)),
                    "circleRoleList", titles);
        };
        b.paths.put("/gfan-app-web/circle/queryLeaguerIdAndIsCircle", p -> {
            Map<String, Object> c = circle.apply(p);
            Object uid = b.user(p).get("id");
            boolean in = members.apply(c).containsKey(String.valueOf(uid));
            return map("leaguerId", in ? leaguer.apply(c.get("id"), uid) : 0, "isCircle", in);
        });
        b.paths.put("/gfan-app-web/circle/allChooseCircleRole", p -> {
            List<Object> out = new ArrayList<>();
            Map<String, Object> c = circles.get(num(p.get("id")));
            if (c != null) for (Map<String, Object> r : roles.apply(c)) out.add(map("id", r.get("id"), "circleId", c.get("id"), "roleName", r.get("roleName")));
            return out;
        });
        b.paths.put("/gfan-app-web/circle/queryGoodLeaguerByCircleId", p -> {
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, Integer> l : leaguers.entrySet()) {
                Map<String, Object> c = circles.get(num(l.getKey().split(":")[0]));
                if (l.getValue() == num(p.get("leaguerId")) && c != null) for (Map<String, Object> r : roles.apply(c))
                    if (given.getOrDefault(l.getValue(), new ArrayList<>()).contains(num(String.valueOf(r.get("id")))))
                        out.add(map("id", r.get("id"), "circleId", c.get("id"), "roleName", r.get("roleName")));
            }
            return out;
        });
        b.paths.put("/gfan-app-web/circle/circleRoleToLeaguer", p -> { // a member picks its own titles, or the owner gives them
            String me = String.valueOf(b.user(p).get("id"));
            List<Integer> ids = new ArrayList<>();
            for (Object id : gson.fromJson(need(p, "roleIds"), List.class)) ids.add(((Number) id).intValue());
            for (Object l : gson.fromJson(need(p, "leaguerId"), List.class))
                for (Map.Entry<String, Integer> e : leaguers.entrySet()) {
                    String[] k = e.getKey().split(":");
                    if (e.getValue() != ((Number) l).intValue()) continue;
                    if (!me.equals(k[1]) && !me.equals(String.valueOf(circles.get(num(k[0])).get("uid")))) throw new BackendStandIn.Fail("403", "没有权限");
                    given.put(e.getValue(), new ArrayList<>(ids));
                }
            return null;
        });
        b.paths.put("/gfan-app-web/circle/listLeaguerByRoleId", p -> { // the members given a title
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, Integer> l : leaguers.entrySet()) if (given.getOrDefault(l.getValue(), new ArrayList<>()).contains(num(p.get("roleId")))) {
                Map<String, Object> m = member.apply(circles.get(num(l.getKey().split(":")[0])), l.getKey().split(":")[1]);
                m.put("id", l.getValue());
                out.add(m);
            }
            return out;
        });
        b.paths.put("/gfan-app-web/circle/delLeaguerRole", p -> {
            b.user(p);
            return given.getOrDefault(num(p.get("leaguerId")), new ArrayList<>()).remove((Integer) num(p.get("roleId")));
        });
        // groups of a circle: a member makes one (its owner and first member), others join up to its size
        List<Map<String, Object>> groups = Collections.synchronizedList(new ArrayList<>());
        Function<Map<String, String>, Map<String, Object>> group = p -> {
            synchronized (groups) {
                for (Map<String, Object> g : groups) if (g.get("id").equals(num(p.get("groupId")))) return g;
            }
            throw new BackendStandIn.Fail("0000404", "群聊不存在");
        };
        Function<Map<String, String>, List<Map<String, Object>>> groupUsers = p -> {
            Map<String, Object> g = group.apply(p);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object uid : (List<Object>) g.get("users")) out.add(member.apply(circles.get((Integer) g.get("circleId")), uid));
            return out;
        };
        b.paths.put("/gfan-app-web/circle/getGroupImg", p -> d.get("groupCovers"));
        b.paths.put("/gfan-app-web/circle/createGroupAddPeopleNumber", p -> {
            Map<String, Object> c = circle.apply(p);
            String uid = String.valueOf(b.user(p).get("id"));
            if (!members.apply(c).containsKey(uid)) throw new BackendStandIn.Fail("403", "请先加入圈子");
            int id = b.ids.incrementAndGet();
            groups.add(map("id", id, "groupId", String.valueOf(id), "circleId", c.get("id"), "groupName", need(p, "groupName"), "groupUrl", p.get("groupUrl"),
                    "groupMax", num(need(p, "circleNumber")), "leagerId", num(uid), "users", new ArrayList<>(Collections.singletonList(uid))));
            return map("groupId", id);
        });
        b.paths.put("/gfan-app-web/circle/updateGroupInfo", p -> {
            Map<String, Object> g = group.apply(p);
            if (!g.get("leagerId").equals(b.user(p).get("id"))) throw new BackendStandIn.Fail("403", "没有权限");
            if (p.containsKey("groupName")) g.put("groupName", p.get("groupName"));
            if (p.containsKey("groupMax")) g.put("groupMax", num(p.get("groupMax")));
            if (p.containsKey("icon")) g.put("groupUrl", p.get("icon"));
            return null;
        });
        b.paths.put("/gfan-app-web/circle/joinGroup", p -> {
            Map<String, Object> g = group.apply(p);
            List<Object> users = (List<Object>) g.get("users");
            String uid = String.valueOf(b.user(p).get("id"));
            if (!users.contains(uid) && users.size() >= (Integer) g.get("groupMax")) throw new BackendStandIn.Fail("1009", "群聊人数已满");
            if (!users.contains(uid)) users.add(uid);
            return null;
        });
        b.paths.put("/gfan-app-web/circle/getGroupList", p -> {
            Map<String, Object> u = b.usersByToken.get(String.valueOf(p.get("token")));
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (groups) {
                for (Map<String, Object> g : groups) if (g.get("circleId").equals(num(p.get("id")))) {
                    Map<String, Object> m = new LinkedHashMap<>(g);
                    m.put("userNumber", ((List<?>) m.remove("users")).size());
                    m.put("isLeager", u != null && g.get("leagerId").equals(u.get("id")));
                    out.add(m);
                }
            }
            return out;
        });
        b.paths.put("/gfan-app-web/circle/getGroupLeaguerListInfo", p -> map("circleLeaguerList", groupUsers.apply(p)));
        b.paths.put("/gfan-app-web/circle/getGroupLeaguerListByPage", p -> BackendStandIn.page(groupUsers.apply(p), p));
        // the powers of a user in a circle: all of them for its owner, a member's from the titles given to it
        BiFunction<Map<String, Object>, Object, List<Object>> powers = (c, uid) -> {
            List<Object> out = new ArrayList<>();
            if (!joined(c, uid)) return out;
            if (String.valueOf(uid).equals(String.valueOf(c.get("uid")))) {
                d.get("powers").getAsJsonArray().forEach(out::add);
                return out;
            }
            List<Integer> mine = given.getOrDefault(leaguer.apply(c.get("id"), uid), new ArrayList<>());
            for (Map<String, Object> r : roles.apply(c))
                if (mine.contains(num(String.valueOf(r.get("id")))))
                    for (Map<String, Object> power : (List<Map<String, Object>>) r.get("powers")) if (Boolean.TRUE.equals(power.get("relation"))) out.add(power);
            return out;
        };
        Function<Map<String, String>, Object> me = p -> {
            Map<String, Object> u = b.usersByToken.get(String.valueOf(p.get("token")));
            return u == null ? null : u.get("id");
        };
        b.manages = (cid, uid) -> circles.containsKey(num(String.valueOf(cid))) && !powers.apply(circles.get(num(String.valueOf(cid))), uid).isEmpty();
        // post management by the circle's managers: each path sets or clears what the lists read (the circle's and its
        // categories' tops and order, the digest mark, the category and topic, the home page's and the circle page's recommendations)
        Function<Map<String, String>, Map<String, Object>> managed = p -> {
            Map<String, Object> post = b.post(p.get("tid"));
            if (!b.manages.test(post.get("circle_id"), b.uid(p))) throw new BackendStandIn.Fail("403", "没有权限");
            return post;
        };
        Object[][] flags = {{"thread/thread_global_placement", "global_top", true}, {"thread/cancel_thread_global_placement", "global_top", false},
                {"thread/thread_categoryPlacement", "category_top", true}, {"thread/cancel_thread_category_placement", "category_top", false},
                {"thread/thread_recommend_to_index", "index_recommend", true},
                {"circleIndexChange/addThreadToHotRemmond", "hot", true}, {"circleIndexChange/delThreadToHotRemmond", "hot", false}};
        for (Object[] f : flags)
            b.paths.put("/gfan-app-web/" + f[0], p -> {
                p.putIfAbsent("tid", p.get("contentId")); // the circle page's recommendation names the post its content
                managed.apply(p).put((String) f[1], f[2]);
                return map("returnStatus", "success");
            });
        b.paths.put("/gfan-app-web/thread/thread_digest", p -> { // its mark on the rows
            managed.apply(p).put("tag_list", Collections.singletonList(map("tag_name", "精", "color", "#FF6A00", "bg_color", "#FFF3E8", "border_color", "#FF6A00")));
            return null;
        });
        b.paths.put("/gfan-app-web/thread/thread_digest_cancel", p -> {
            managed.apply(p).remove("tag_list");
            return null;
        });
        b.paths.put("/gfan-app-web/thread/thread_modify_category", p -> {
            managed.apply(p).put("category_ids", BackendStandIn.ints(need(p, "category_ids")));
            return map("returnStatus", "success");
        });
        b.paths.put("/gfan-app-web/thread/thread_modify_topic", p -> { // the topic chosen, as the post's topic card shows it
            Map<String, Object> post = managed.apply(p);
            List<Object> list = new ArrayList<>();
            for (JsonObject t : b.topics)
                if (BackendStandIn.ints(need(p, "topic_ids")).contains(t.get("topic_id").getAsInt())) {
                    post.put("topic_id", t.get("topic_id").getAsInt());
                    list.add(map("topic_id", t.get("topic_id"), "topic_name", t.get("topic_name"), "topic_desc", t.get("topic_desc")));
                }
            post.put("topic_list", list);
            return map("returnStatus", "success");
        });
        // the category chooser of 更改分类: the circle's categories, the post's own chosen
        b.paths.put("/gfan-app-web/publish/thread_modify_category_init", p -> {
            Map<String, Object> post = managed.apply(p);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : themes.apply(circles.get(num(String.valueOf(post.get("circle_id"))))))
                out.add(map("category_id", num(String.valueOf(t.get("id"))), "category_name", t.get("themeName"), "optional", 1,
                        "selected", ((List<?>) post.getOrDefault("category_ids", new ArrayList<>())).contains(num(String.valueOf(t.get("id")))) ? 1 : 0));
            return out;
        });
        // the member list of a circle or a group, and its search by nickname
        BackendStandIn.Handler userList = p -> {
            List<Map<String, Object>> list = new ArrayList<>();
            if (p.containsKey("circleId")) for (String uid : members.apply(circle.apply(p)).keySet()) {
                Map<String, Object> m = member.apply(circle.apply(p), uid);
                m.put("leaguerImage", user(b, uid).get("avatar"));
                list.add(m);
            }
            else list = groupUsers.apply(p);
            list.removeIf(m -> !String.valueOf(m.get("leaguerNick")).contains(p.getOrDefault("leaguerNick", "")));
            return map("list", BackendStandIn.page(list, p), "goodList", new ArrayList<>(),
                    "powers", p.containsKey("circleId") ? powers.apply(circle.apply(p), me.apply(p)) : new ArrayList<>());
        };
        for (String path : new String[]{"/gfan-app-web/circle/userList", "/gfan-app-web/circle/selectUserListByGroupId", "/gfan-app-web/circle/selectUserByUsernameAndPower"})
            b.paths.put(path, userList);
        // the circles a user joined (the user's own, another user's by uid, the notification settings)
        Function<Object, List<Map<String, Object>>> joined = uid -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : circles.values())
                if (uid != null && members.apply(c).containsKey(String.valueOf(uid)))
                    out.add(map("id", c.get("id"), "circleId", c.get("id"), "circleName", c.get("circleName"), "circleLogo", c.get("circleLogo"),
                            "circleAbstract", c.get("circleAbstract"), "leaguerSum", members.apply(c).size(), "allowPush", c.get("allowPush"),
                            "leaguerId", leaguer.apply(c.get("id"), uid), "roleName", uid.equals(c.get("uid")) ? "圈主" : "成员"));
            return out;
        };
        b.paths.put("/gfan-app-web/circle/listSocialCircle", p -> BackendStandIn.page(joined.apply(me.apply(p)), p));
        b.paths.put("/gfan-app-web/circle/listLeaguerMessageStatus", p -> BackendStandIn.page(joined.apply(me.apply(p)), p));
        b.paths.put("/gfan-app-web/circle/listSocialCircleByUIdAndOtherUid", p -> BackendStandIn.page(joined.apply(num(p.get("uid"))), p));
        // the circles tab's joined page (type 2): those circles and their posts; its followed page: the followed users' posts
        BiFunction<Object, String, List<Map<String, Object>>> feed = (uid, type) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            Set<String> ids = new HashSet<>(), users = b.follows.getOrDefault(String.valueOf(uid), new HashSet<>());
            for (Map<String, Object> c : joined.apply(uid)) ids.add(String.valueOf(c.get("id")));
            synchronized (b.posts) {
                for (Map<String, Object> post : b.posts)
                    if ("2".equals(type) ? ids.contains(String.valueOf(post.get("circle_id"))) : users.contains(String.valueOf(post.get("uid")))) list.add(post);
            }
            return list;
        };
        b.paths.put("/gfan-app-web/followContentList2", p -> {
            Object uid = me.apply(p);
            List<Map<String, Object>> in = joined.apply(uid);
            return map("threadDetailDtos", BackendStandIn.page(feed.apply(uid, p.get("type")), p), "socialCirclesDtos", in, "circleNumber", in.size());
        });
        // the posts of that page (tab 1 followed, 2 joined) above the newest it shows (tid; all of them before it shows one)
        b.paths.put("/gfan-app-web/circle/follow/new/count", p -> {
            int count = 0;
            for (Map<String, Object> post : feed.apply(b.user(p).get("id"), p.get("tab"))) {
                if (String.valueOf(post.get("tid")).equals(p.get("tid"))) break;
                count++;
            }
            return map("count", count);
        });
        // the circles list (page link my_circle): the user's circles, joined and made, each shown as joined
        b.paths.put("/gfan-app-web/selIndexCircle", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : joined.apply(b.user(p).get("id"))) {
                Map<String, Object> m = new LinkedHashMap<>(c);
                m.put("circleStatus", "1");
                out.add(m);
            }
            return BackendStandIn.page(out, p);
        });
        // a member's own order of a circle's categories (by its leaguer id; categories it never placed come last), set on its card's sort page
        Map<Integer, List<Integer>> themeOrders = new ConcurrentHashMap<>();
        BiFunction<Map<String, Object>, Integer, List<Map<String, Object>>> ordered = (c, lid) -> {
            List<Map<String, Object>> out = new ArrayList<>(themes.apply(c));
            List<Integer> order = themeOrders.getOrDefault(lid, new ArrayList<>());
            out.sort(Comparator.comparingInt(t -> {
                int i = order.indexOf(num(String.valueOf(t.get("id"))));
                return i < 0 ? Integer.MAX_VALUE : i;
            }));
            return out;
        };
        // the circle of the leaguer id sent, when that leaguer is the user
        Function<Map<String, String>, Map<String, Object>> leaguerCircle = p -> {
            Object uid = b.user(p).get("id");
            for (Map.Entry<String, Integer> e : leaguers.entrySet())
                if (e.getValue() == num(p.get("leaguerId")) && e.getKey().endsWith(":" + uid)) return circles.get(num(e.getKey().split(":")[0]));
            throw new BackendStandIn.Fail("403", "没有权限");
        };
        b.paths.put("/gfan-app-web/circle/listUserUDThemeByLeaguerId", p -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : ordered.apply(leaguerCircle.apply(p), num(p.get("leaguerId"))))
                out.add(map("themeId", num(String.valueOf(t.get("id"))), "themeName", t.get("themeName")));
            return out;
        });
        b.paths.put("/gfan-app-web/circle/themeOrderUDWeb", p -> {
            leaguerCircle.apply(p);
            List<Integer> order = new ArrayList<>();
            for (Object id : gson.fromJson(need(p, "themeIds"), List.class)) order.add(((Number) id).intValue());
            themeOrders.put(num(p.get("leaguerId")), order);
            return null;
        });
        // a circle's (or a guild's) page as the asking user sees it: members, the user's membership, role
        // (circleUser: manages it), powers and name in it, its categories (posting allowed in each, a member's in its order), groups and colour
        b.paths.put("/gfan-app-web/circleIndexChange/getCircleIndexChange", p -> {
            Map<String, Object> c = circle.apply(p), out = new LinkedHashMap<>(c);
            Object uid = me.apply(p);
            String id = String.valueOf(uid);
            boolean in = uid != null && members.apply(c).containsKey(id);
            List<Map<String, Object>> users = new ArrayList<>(), dt = new ArrayList<>();
            for (String m : members.apply(c).keySet()) users.add(map("userId", num(m), "userImg", user(b, m).get("avatar")));
            for (Map<String, Object> t : in ? ordered.apply(c, leaguer.apply(c.get("id"), id)) : themes.apply(c))
                dt.add(map("themeId", num(String.valueOf(t.get("id"))), "styleId", t.get("stylelId"), "dtname", t.get("themeName"),
                        "powerList", new ArrayList<>(Collections.singletonList(map("id", "CT002")))));
            for (JsonElement bg : d.getAsJsonArray("backgrounds"))
                if (bg.getAsJsonObject().get("id").getAsString().equals(String.valueOf(c.get("backgroundId")))) out.put("colorCode", bg.getAsJsonObject().get("colorCode").getAsString());
            boolean grouped;
            synchronized (groups) {
                grouped = groups.stream().anyMatch(g -> g.get("circleId").equals(c.get("id")));
            }
            List<Object> tops = new ArrayList<>(); // the page's 置顶 rows: its posts placed on top of the circle
            synchronized (b.posts) {
                for (Map<String, Object> post : b.posts)
                    if (c.get("id").equals(num(String.valueOf(post.get("circle_id")))) && Boolean.TRUE.equals(post.get("global_top")))
                        tops.add(map("tid", post.get("tid"), "title", post.get("title"), "link_mode", post.get("link_mode"), "url", post.get("url")));
            }
            out.put("threadDetailDtoVoList", tops);
            out.keySet().removeAll(Arrays.asList("members", "themes", "roles"));
            out.putAll(map("number", members.apply(c).size(), "users", users, "loginStatus", uid != null, "status", in ? 1 : -1,
                    "circleUser", uid != null && id.equals(String.valueOf(c.get("uid"))), "powers", powers.apply(c, uid),
                    "leaguerId", in ? leaguer.apply(c.get("id"), id) : 0, "leaguerName", members.apply(c).get(id),
                    "chooseRole", c.getOrDefault("chooseRoleStatus", "1"), "dtList", dt, "groupBoolean", grouped));
            return out;
        });
        // modules put on a circle's page: its topic module (its id is the circle's) lists the topics its managers pinned
        // (BackendStandIn.topics), in their order
        Function<Map<String, Object>, List<Object>> pins = c -> (List<Object>) c.computeIfAbsent("pins", k -> new ArrayList<>());
        Function<Map<String, Object>, List<Object>> pinned = c -> {
            List<Object> out = new ArrayList<>();
            for (Object id : new ArrayList<>(pins.apply(c)))
                for (JsonObject t : b.topics)
                    if (t.get("topic_id").getAsString().equals(id))
                        out.add(map("id", num(String.valueOf(id)), "name", t.get("topic_name").getAsString(),
                                "logo", t.has("topic_logo") && !t.get("topic_logo").isJsonNull() ? t.get("topic_logo").getAsString() : null, "attType", 1));
            return out;
        };
        // its hot posts module (moduleType 0, its id the circle's too): the posts recommended to the page (addThreadToHotRemmond), newest first,
        // each with its author's name and avatar and its time
        Function<Map<String, Object>, List<Object>> hot = c -> {
            List<Object> out = new ArrayList<>();
            synchronized (b.posts) {
                for (Map<String, Object> post : b.posts)
                    if (c.get("id").equals(num(String.valueOf(post.get("circle_id")))) && Boolean.TRUE.equals(post.get("hot"))) {
                        List<Map<String, Object>> images = (List<Map<String, Object>>) post.getOrDefault("image_list", new ArrayList<>());
                        Map<String, Object> by = user(b, post.get("uid"));
                        out.add(map("id", post.get("tid"), "name", post.get("title"), "logo", images.isEmpty() ? null : images.get(0).get("thumb_url"),
                                "attType", post.get("att_type"), "linkMode", post.get("link_mode"), "threadName", by.get("nickname"),
                                "threadUrl", by.get("avatar"), "threadTime", post.get("pub_time")));
                    }
            }
            return out;
        };
        // the page's card of hot posts gives its first 3 (its list shows one whole-width post at a time, swiped sideways),
        // and bigNumber (更多, opening the module page that pages them all) when more remain; the topic card never shows 更多
        b.paths.put("/gfan-app-web/circleIndexChange/getModuleInfo", p -> {
            Map<String, Object> c = circle.apply(p);
            List<Object> posts = hot.apply(c);
            return new ArrayList<>(Arrays.asList(map("moduleId", c.get("id"), "moduleType", "0", "moduleName", "热门帖子",
                            "circleReturnInforList", new ArrayList<>(posts.subList(0, Math.min(3, posts.size()))), "bigNumber", posts.size() > 3),
                    map("moduleId", c.get("id"), "moduleType", "1", "moduleName", "话题", "circleReturnInforList", pinned.apply(c))));
        });
        b.paths.put("/gfan-app-web/circleIndexChange/getListByPage", p -> {
            Map<String, Object> c = circles.get(num(p.get("moduleId")));
            return c == null ? new ArrayList<>() : "1".equals(p.get("moduleType")) ? BackendStandIn.page(pinned.apply(c), p)
                    : "0".equals(p.get("moduleType")) ? BackendStandIn.page(hot.apply(c), p) : new ArrayList<>();
        });
        b.paths.put("/gfan-app-web/circleIndexChange/addTopicToInteraction", p -> {
            List<Object> list = pins.apply(manager.apply(p));
            if ("1".equals(p.get("moduleType")) && !list.contains(need(p, "contentId"))) list.add(p.get("contentId"));
            return null;
        });
        b.paths.put("/gfan-app-web/circleIndexChange/delTopicToInteraction", p -> {
            pins.apply(manager.apply(p)).remove(p.get("contentId"));
            return null;
        });
        b.paths.put("/gfan-app-web/circle/topicSort", p -> {
            List<Object> list = pins.apply(manager.apply(p)), order = new ArrayList<>();
            for (Object id : gson.fromJson(need(p, "topicOrder"), List.class)) order.add(String.valueOf(num(String.valueOf(id).replaceAll("\\.0$", ""))));
            if (new HashSet<>(order).equals(new HashSet<>(list))) {
                list.clear();
                list.addAll(order);
            }
            return null;
        });
        // circle settings: everyone muted, a title to choose on joining
        b.paths.put("/gfan-app-web/circle/querySocialCircleById", p -> {
            Map<String, Object> c = circle.apply(p);
            return map("forbiddenWords", c.getOrDefault("forbiddenWords", "0"), "chooseRoleStatus", c.getOrDefault("chooseRoleStatus", "1"));
        });
        b.paths.put("/gfan-app-web/circle/circleForbiddenWords", p -> manager.apply(p).put("forbiddenWords", "1"));
        b.paths.put("/gfan-app-web/circle/circleForbiddenWords1", p -> manager.apply(p).put("forbiddenWords", "0"));
        b.paths.put("/gfan-app-web/circle/ChooseRole", p -> manager.apply(p).put("chooseRoleStatus", need(p, "chooseRoleStatus")));
        // public-circle application
        b.paths.put("/gfan-app-web/circle/getMessageCommomCircle", p -> {
            Map<String, Object> c = circle.apply(p), out = new LinkedHashMap<>();
            out.put("circleName", c.get("circleName"));
            out.put("leaguerNumber", ((Map<?, ?>) c.get("members")).size());
            out.put("threadNumber", threads(b, c));
            out.put("authorizeStatus", c.getOrDefault("authorizeStatus", "-1"));
            out.put("notes", c.get("applicationNotes"));
            out.put("publicCircleAgreement", d.get("agreement").getAsString());
            return out;
        });
        b.paths.put("/gfan-app-web/circle/updateMessageCommomCircleUpload", p -> {
            Map<String, Object> c = manager.apply(p);
            c.put("applicationNotes", need(p, "applicationNotes"));
            c.put("authorizeStatus", "0");
            return null;
        });
        // reporting a user or a comment
        b.paths.put("/gfan-app-web/user/impeachList", p -> d.get("impeach"));
        b.paths.put("/gfan-app-web/user/toImpeach", p -> {
            b.user(p);
            need(p, "uid");
            reports.add(Collections.singletonMap("content", need(p, "content")));
            return null;
        });
        // comments and replies of a post, of a game's comment thread (a game's rating: with its score, never a reply) or in a
        // live's chat (GamePaths reads these two by their tid); likes and collects
        Set<String> threads = GamePaths.threads();
        b.paths.put("/gfan-app-web/publish/reply", p -> {
            Map<String, Object> u = b.user(p), post = threads.contains(need(p, "tid")) ? null : b.post(p.get("tid")), r = new LinkedHashMap<>();
            r.put("pid", b.ids.incrementAndGet());
            r.put("uid", u.get("id"));
            r.put("nickname", u.get("nickname"));
            r.put("username", u.get("username"));
            r.put("avatar", u.get("avatar"));
            r.put("content", need(p, "content"));
            r.put("attachment_list", JsonParser.parseString(p.getOrDefault("attachmentList", "[]")));
            if (p.containsKey("score")) r.put("game_score_star", p.get("score"));
            r.put("admire_count", 0);
            r.put("pub_seconds", System.currentTimeMillis() / 1000);
            r.put("pub_time", BackendStandIn.shownTime(r.get("pub_seconds")));
            r.put("reply_list", new ArrayList<>());
            List<Map<String, Object>> list = b.comments.computeIfAbsent(p.get("tid"), k -> Collections.synchronizedList(new ArrayList<>()));
            Map<String, Object> to = null;
            for (Map<String, Object> c : list) if (!p.containsKey("score") && String.valueOf(c.get("pid")).equals(p.get("pid"))) to = c;
            if (to != null) {
                ((List<Object>) to.get("reply_list")).add(r);
                to.put("reply_count", ((List<?>) to.get("reply_list")).size());
            } else {
                list.add(0, r);
            }
            if (post != null) post.put("reply_count", num(String.valueOf(post.get("reply_count"))) + 1);
            return r;
        });
        b.paths.put("/gfan-app-web/thread/detail/related_thread_list", p -> {
            Object circleId = b.post(p.get("tid")).get("circle_id");
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (b.posts) {
                for (Map<String, Object> post : b.posts) if (String.valueOf(circleId).equals(String.valueOf(post.get("circle_id"))) && !String.valueOf(post.get("tid")).equals(p.get("tid"))) out.add(post);
            }
            return BackendStandIn.page(out, p);
        });
        b.paths.put("/gfan-app-web/thread/thread_video_detail", p -> {
            Map<String, Object> out = new LinkedHashMap<>((Map<String, Object>) b.paths.get("/gfan-app-web/thread/detail").handle(p));
            synchronized (b.posts) { // the next (older) post to swipe to
                int i = b.posts.indexOf(b.post(p.get("tid")));
                out.put("next_tid", i + 1 < b.posts.size() ? b.posts.get(i + 1).get("tid") : 0);
            }
            return out;
        });
        // a post's comments (by tid) or a comment's replies (by pid), the page asked (page_no, page_size)
        Function<Map<String, String>, List<Map<String, Object>>> withOp = p -> {
            Map<String, Object> u = b.usersByToken.get(String.valueOf(p.get("token")));
            List<Map<String, Object>> src = p.containsKey("pid") && !p.containsKey("tid") ? null : b.comments.getOrDefault(p.get("tid"), Collections.emptyList());
            if (src == null) {
                src = Collections.emptyList();
                for (List<Map<String, Object>> l : b.comments.values())
                    for (Map<String, Object> c : l) if (String.valueOf(c.get("pid")).equals(p.get("pid"))) src = (List<Map<String, Object>>) c.get("reply_list");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : src) {
                Map<String, Object> m = new LinkedHashMap<>(c);
                m.put("op", u != null && u.get("id").equals(c.get("uid")) ? "24" : "23");
                m.put("admired", b.marks.getOrDefault(p.get("token") + ":p" + c.get("pid"), Collections.emptyMap()).containsKey("admire") ? 1 : 0);
                out.add(m);
            }
            return BackendStandIn.page(out, p);
        };
        b.paths.put("/gfan-app-web/thread/reply_detail/reply_list", withOp::apply);
        b.paths.put("/gfan-app-web/thread/post_reply_detail/reply_list", withOp::apply);
        b.paths.put("/gfan-app-web/thread/del_reply", p -> {
            Map<String, Object> u = b.user(p);
            for (List<Map<String, Object>> l : b.comments.values())
                if (l.removeIf(c -> String.valueOf(c.get("pid")).equals(p.get("pid")) && u.get("id").equals(c.get("uid")))) return null;
            throw new BackendStandIn.Fail("403", "不能删除他人的评论");
        });
        for (String[] kind : new String[][]{{"/gfan-app-web/thread/thread_collect", "collect"}}) // likes of posts: PostPaths
            b.paths.put(kind[0], p -> {
                b.user(p);
                Map<String, Object> post = b.post(p.get("tid"));
                Map<String, Boolean> m = b.marks.computeIfAbsent(p.get("token") + ":" + post.get("tid"), k -> new ConcurrentHashMap<>());
                int add = m.remove(kind[1]) == null ? 1 : -1;
                if (add > 0) m.put(kind[1], true);
                post.put(kind[1] + "_count", num(String.valueOf(post.get(kind[1] + "_count"))) + add);
                return null;
            });
        // product circles: the product page (catalogue) with its circle; its rating (the page's grade_Info, and the rating
        // page's grade, stars, tags and the user's own review) from the reviews sent with product/pub_content, one per user
        JsonObject products = d.getAsJsonObject("products");
        Map<String, Map<String, Map<String, Object>>> reviews = new ConcurrentHashMap<>(); // product id -> uid -> its review
        Function<String, String> product = id -> {
            if (!products.has(String.valueOf(num(id)))) throw new BackendStandIn.Fail("0000404", "产品不存在");
            return String.valueOf(num(id));
        };
        // the reviews' mean grade (2 to 10), the share of reviews per star (grade / 2) in percent, each tag with the reviews naming it
        Function<String, Map<String, Object>> rating = id -> {
            List<Map<String, Object>> sent = new ArrayList<>(reviews.getOrDefault(id, Collections.emptyMap()).values());
            double sum = 0;
            for (Map<String, Object> r : sent) sum += (Integer) r.get("grade");
            double grade = sent.isEmpty() ? 0 : Math.round(sum / sent.size() * 10) / 10.0;
            List<Object> stars = new ArrayList<>(), tags = new ArrayList<>();
            for (int star = 5; star >= 1; star--) {
                int n = 0;
                for (Map<String, Object> r : sent) if ((Integer) r.get("grade") / 2 == star) n++;
                stars.add(map("star", star, "rate", sent.isEmpty() ? 0 : 100 * n / sent.size()));
            }
            for (JsonElement t : products.getAsJsonObject(id).getAsJsonArray("tags")) {
                int tagId = t.getAsJsonObject().get("tag_id").getAsInt(), users = 0;
                for (Map<String, Object> r : sent) if (((List<?>) r.get("tags")).contains(tagId)) users++;
                tags.add(map("tag_id", tagId, "tag_name", t.getAsJsonObject().get("tag_name").getAsString(), "users", users));
            }
            return map("grade", grade, "starNum", (int) Math.round(grade / 2), "usings", products.getAsJsonObject(id).get("usings").getAsInt(),
                    "appraises", sent.size(), "tagList", tags, "starList", stars);
        };
        b.paths.put("/gfan-app-web/product/product_info", p -> {
            String id = product.apply(need(p, "productId"));
            JsonObject out = products.getAsJsonObject(id).deepCopy();
            Map<String, Object> r = rating.apply(id);
            out.add("grade_Info", gson.toJsonTree(map("appraises", r.get("appraises"), "grade", (int) Math.round((Double) r.get("grade")),
                    "usings", r.get("usings"), "tagList", r.get("tagList"))));
            return out;
        });
        b.paths.put("/gfan-app-web/product/product_appraise_info", p -> {
            String id = product.apply(need(p, "productId"));
            Map<String, Object> u = b.usersByToken.get(String.valueOf(p.get("token")));
            Map<String, Object> mine = u == null ? null : reviews.getOrDefault(id, Collections.emptyMap()).get(String.valueOf(u.get("id")));
            List<Object> own = new ArrayList<>();
            if (mine != null) own.add(map("uid", u.get("id"), "user_name", u.get("nickname"), "avatar", u.get("avatar"), "grade", mine.get("grade"),
                    "starNum", (Integer) mine.get("grade") / 2, "content", mine.get("content"), "pubTime", BackendStandIn.shownTime(mine.get("seconds"))));
            return map("shortReview", products.getAsJsonObject(id).getAsJsonObject("short_review").get("content").getAsString(),
                    "gradeInfoDto", rating.apply(id), "allowAppraise", mine == null ? 1 : 0, "appraiseList", own);
        });
        BackendStandIn.Handler phone = b.paths.get("/gfan-app-web/product/pub_content"); // another product: the user's phone (MinePaths)
        b.paths.put("/gfan-app-web/product/pub_content", p -> {
            if (!products.has(String.valueOf(num(p.get("product_id"))))) return phone.handle(p);
            Map<String, Object> u = b.user(p);
            List<Integer> tags = new ArrayList<>();
            for (JsonElement t : JsonParser.parseString(p.getOrDefault("appraise_tag_ids", "[]")).getAsJsonArray()) tags.add(t.getAsInt());
            reviews.computeIfAbsent(product.apply(p.get("product_id")), k -> new ConcurrentHashMap<>()).put(String.valueOf(u.get("id")),
                    map("grade", (int) Double.parseDouble(need(p, "grade")), "tags", tags, "content", need(p, "content"), "seconds", System.currentTimeMillis() / 1000));
            return null;
        });
    }

    /** The circles (guilds among them) whose name holds the keyword, by id; every circle for "". */
    static List<Map<String, Object>> named(BackendStandIn b, String keyword) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : b.circles.values()) if (String.valueOf(c.get("circleName")).contains(keyword)) out.add(c);
        out.sort((x, y) -> (Integer) x.get("id") - (Integer) y.get("id"));
        return out;
    }

    /** Whether the post is listed in the category (every post in category 0; a post sent without a category in each). */
    @SuppressWarnings("unchecked")
    static boolean inCategory(Map<String, Object> post, int category) {
        List<Integer> ids = (List<Integer>) post.getOrDefault("category_ids", new ArrayList<>());
        return category == 0 || ids.isEmpty() || ids.contains(category);
    }

    /** The posts kept in the circle. */
    static int threads(BackendStandIn b, Map<String, Object> c) {
        int threads = 0;
        synchronized (b.posts) {
            for (Map<String, Object> post : b.posts) if (String.valueOf(c.get("id")).equals(String.valueOf(post.get("circle_id")))) threads++;
        }
        return threads;
    }

    /** Whether the user (an id, null when not signed in) is a member of the circle. */
    @SuppressWarnings("unchecked")
    static boolean joined(Map<String, Object> c, Object uid) {
        return uid != null && ((Map<String, Object>) c.get("members")).containsKey(String.valueOf(uid));
    }

    /** A circle as the publish screens' choosers read it (CircleBean): id, name, logo, description and categories. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> chooser(Map<String, Object> c) {
        List<Object> categories = new ArrayList<>();
        for (Map<String, Object> t : (List<Map<String, Object>>) c.get("themes"))
            categories.add(map("category_id", num(String.valueOf(t.get("id"))), "category_name", t.get("themeName"), "view_mode", t.get("stylelId")));
        return map("circle_id", c.get("id"), "circle_name", c.get("circleName"), "circle_desc", c.get("circleAbstract"),
                "circle_logo", c.get("circleLogo"), "category_list", categories);
    }

    /** A user by id (an empty one when unknown). */
    static Map<String, Object> user(BackendStandIn b, Object uid) {
        for (Map<String, Object> u : b.usersByPhone.values()) if (String.valueOf(u.get("id")).equals(String.valueOf(uid))) return u;
        return new LinkedHashMap<>();
    }
}
