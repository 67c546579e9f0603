/*
 * Part of the backend stand-in (see BackendStandIn): the ApiService paths of the app's circle screens
 * (circles, their categories, roles, management and public applications, reports) and of post detail
 * (comments, replies, likes, collects). Circles made by the app are kept here; the seeded circles,
 * background colours, role permissions, report reasons and product pages come from circles.json.
 */
package cn.net.vellazo.backend;

import static cn.net.vellazo.backend.BackendStandIn.data;
import static cn.net.vellazo.backend.BackendStandIn.need;
import static cn.net.vellazo.backend.BackendStandIn.num;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

final class CirclePaths {

    private CirclePaths() {
    }

    @SuppressWarnings("unchecked")
    static void register(BackendStandIn b) {
        Gson gson = new Gson();
        JsonObject d = data("circles.json").getAsJsonObject();
        Map<Integer, Map<String, Object>> circles = new ConcurrentHashMap<>();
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
        // circles: create, read, edit, join, notice, settings
        b.paths.putIfAbsent("/gfan-attachment-web/attacment/upload_attachment",
                p -> Collections.singletonMap("url", "https://img.example/" + b.ids.incrementAndGet() + ".jpg"));
        b.paths.put("/gfan-app-web/circle/listBackground", p -> Collections.singletonMap("lists", d.get("backgrounds")));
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
            out.put("circleUser", members.containsKey(uid));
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
        BackendStandIn.Handler join = p -> {
            Map<String, Object> u = b.user(p);
            ((Map<String, Object>) circle.apply(p).get("members")).put(String.valueOf(u.get("id")), u.get("nickname"));
            return null;
        };
        b.paths.put("/gfan-app-web/circle/attentionCircle", join::handle);
        b.paths.put("/gfan-app-web/circle/attentionCircleDoNotAddGroupChat", join::handle);
        b.paths.put("/gfan-app-web/circle/updateCircleLeaguer", p -> {
            Map<String, Object> u = b.user(p);
            ((Map<String, Object>) circle.apply(p).get("members")).put(String.valueOf(u.get("id")), need(p, "leaguerName"));
            return null;
        });
        b.paths.put("/gfan-app-web/circle/getGroupImgAndCircleImg", p -> {
            Map<String, Object> c = circle.apply(p), u = b.user(p), mine = new LinkedHashMap<>();
            mine.put("nickname", u.get("nickname"));
            mine.put("avatar", c.get("circleLogo"));
            return Collections.singletonList(mine);
        });
        b.paths.put("/gfan-app-web/circle/exitCircle1", p -> {
            ((Map<String, Object>) circle.apply(p).get("members")).remove(String.valueOf(b.user(p).get("id")));
            return null;
        });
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
        b.paths.put("/gfan-app-web/circle/showClassify", p -> d.get("classify"));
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
            return null;
        });
        b.paths.put("/gfan-app-web/circle/deleteTheme", p -> {
            Object uid = b.user(p).get("id");
            for (Map<String, Object> c : circles.values())
                if (uid.equals(c.get("uid")) && themes.apply(c).removeIf(t -> String.valueOf(t.get("id")).equals(p.get("themeId")))) return null;
            throw new BackendStandIn.Fail("403", "没有权限");
        });
        b.paths.put("/gfan-app-web/thread/category_thread_list", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (b.posts) {
                for (Map<String, Object> post : b.posts) if (String.valueOf(post.get("circle_id")).equals(p.get("circle_id"))) out.add(post);
            }
            return out;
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
            roles.removeIf(r -> String.valueOf(r.get("id")).equals(p.get("id")));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", num(p.get("id")) > 0 ? num(p.get("id")) : b.ids.incrementAndGet());
            r.put("roleName", p.get("roleName"));
            List<Object> powers = new ArrayList<>();
            if (p.containsKey("powerIds")) for (Object id : gson.fromJson(p.get("powerIds"), List.class)) powers.add(Collections.singletonMap("id", id));
            r.put("powers", powers);
            roles.add(r);
            return null;
        });
        b.paths.put("/gfan-app-web/circle/deleteRole", p -> {
            ((List<Map<String, Object>>) manager.apply(p).get("roles")).removeIf(r -> String.valueOf(r.get("id")).equals(p.get("roleId")));
            return null;
        });
        b.paths.put("/gfan-app-web/circle/listLeaguerByRoleId", p -> new ArrayList<>());
        // public-circle application
        b.paths.put("/gfan-app-web/circle/getMessageCommomCircle", p -> {
            Map<String, Object> c = circle.apply(p), out = new LinkedHashMap<>();
            int threads = 0;
            synchronized (b.posts) {
                for (Map<String, Object> post : b.posts) if (String.valueOf(c.get("id")).equals(String.valueOf(post.get("circle_id")))) threads++;
            }
            out.put("circleName", c.get("circleName"));
            out.put("leaguerNumber", ((Map<?, ?>) c.get("members")).size());
            out.put("threadNumber", threads);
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
        // comments and replies of a post, likes and collects
        b.paths.put("/gfan-app-web/publish/reply", p -> {
            Map<String, Object> u = b.user(p), post = b.post(p.get("tid")), r = new LinkedHashMap<>();
            r.put("pid", b.ids.incrementAndGet());
            r.put("uid", u.get("id"));
            r.put("nickname", u.get("nickname"));
            r.put("username", u.get("username"));
            r.put("content", need(p, "content"));
            r.put("pub_time", "刚刚");
            r.put("reply_list", new ArrayList<>());
            List<Map<String, Object>> list = b.comments.computeIfAbsent(String.valueOf(post.get("tid")), k -> Collections.synchronizedList(new ArrayList<>()));
            Map<String, Object> to = null;
            for (Map<String, Object> c : list) if (String.valueOf(c.get("pid")).equals(p.get("pid"))) to = c;
            if (to != null) {
                ((List<Object>) to.get("reply_list")).add(r);
                to.put("reply_count", ((List<?>) to.get("reply_list")).size());
            } else {
                list.add(0, r);
            }
            post.put("reply_count", num(String.valueOf(post.get("reply_count"))) + 1);
            return r;
        });
        b.paths.put("/gfan-app-web/thread/thread_video_detail", p -> {
            Map<String, Object> out = new LinkedHashMap<>((Map<String, Object>) b.paths.get("/gfan-app-web/thread/detail").handle(p));
            synchronized (b.posts) { // the next (older) post to swipe to
                int i = b.posts.indexOf(b.post(p.get("tid")));
                out.put("next_tid", i + 1 < b.posts.size() ? b.posts.get(i + 1).get("tid") : 0);
            }
            return out;
        });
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
            return out;
        };
        b.paths.put("/gfan-app-web/thread/reply_detail/reply_list", withOp::apply);
        b.paths.put("/gfan-app-web/thread/post_reply_detail/reply_list", withOp::apply);
        b.paths.put("/gfan-app-web/thread/del_reply", p -> {
            Map<String, Object> u = b.user(p);
            for (List<Map<String, Object>> l : b.comments.values())
                if (l.removeIf(c -> String.valueOf(c.get("pid")).equals(p.get("pid")) && u.get("id").equals(c.get("uid")))) return null;
            throw new BackendStandIn.Fail("403", "不能删除他人的评论");
        });
        for (String[] kind : new String[][]{{"/gfan-app-web/thread/thread_admire", "admire"}, {"/gfan-app-web/thread/thread_collect", "collect"}})
            b.paths.put(kind[0], p -> {
                b.user(p);
                Map<String, Object> post = b.post(p.get("tid"));
                Map<String, Boolean> m = b.marks.computeIfAbsent(p.get("token") + ":" + post.get("tid"), k -> new ConcurrentHashMap<>());
                int add = m.remove(kind[1]) == null ? 1 : -1;
                if (add > 0) m.put(kind[1], true);
                post.put(kind[1] + "_count", num(String.valueOf(post.get(kind[1] + "_count"))) + add);
                return null;
            });
        // product circles: the product page (catalogue) with its circle
        b.paths.put("/gfan-app-web/product/product_info", p -> d.getAsJsonObject("products").get(need(p, "productId")));
    }
}
