/*
 * Part of the backend stand-in (see BackendStandIn): the ApiService paths of the app's mine screens
 * (personal centre, profile, settings, my posts, follows and fans, sign-in and tasks, rankings, G coins,
 * my phone, team). Follows, settings, sign-ins, balances and phone comments are kept from what the app
 * sends; the menu, task list, sign-in rewards, phone tags and starting G coins come from mine.json.
 */
package cn.net.vellazo.backend;

import static cn.net.vellazo.backend.BackendStandIn.data;
import static cn.net.vellazo.backend.BackendStandIn.need;
import static cn.net.vellazo.backend.BackendStandIn.num;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.function.Function;

final class MinePaths {

    private MinePaths() {
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    private static <T> List<T> page(List<T> all, Map<String, String> p, String no, String size) {
        int s = p.containsKey(size) ? Math.max(1, num(p.get(size))) : 20, from = (Math.max(1, num(p.get(no))) - 1) * s;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + s, all.size())));
    }

    private static int count(Map<String, Object> u, String key) {
        return num(String.valueOf(u.getOrDefault(key, "0")));
    }

    @SuppressWarnings("unchecked")
    static void register(BackendStandIn b) {
        JsonObject d = data("mine.json").getAsJsonObject();
        Map<String, Set<String>> follows = b.follows;
        Map<String, Map<String, Object>> settings = new ConcurrentHashMap<>();
        Map<String, List<Map<String, Object>>> logs = new ConcurrentHashMap<>();
        List<Map<String, Object>> advice = Collections.synchronizedList(new ArrayList<>());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Function<Map<String, String>, String> me = p -> String.valueOf(b.user(p).get("id"));
        Function<String, Map<String, Object>> byId = id -> {
            for (Map<String, Object> u : b.usersByPhone.values()) if (String.valueOf(u.get("id")).equals(id)) return u;
            throw new BackendStandIn.Fail("0000404", "用户不存在");
        };
        Function<String, Set<String>> followsOf = id -> follows.computeIfAbsent(id, k -> Collections.synchronizedSet(new LinkedHashSet<>()));
        Function<String, List<String>> fansOf = id -> {
            List<String> out = new ArrayList<>();
            for (Map.Entry<String, Set<String>> e : follows.entrySet()) if (e.getValue().contains(id)) out.add(e.getKey());
            return out;
        };
        // a user row as the follow and fans lists show it; status 1: the viewer follows this user
        BiFunction<String, String, Map<String, Object>> row = (id, viewer) -> {
            Map<String, Object> u = byId.apply(id);
            return m("userId", num(id), "nickName", u.get("nickname"), "portrait", u.get("avatar"), "label", "",
                    "fansCount", String.valueOf(fansOf.apply(id).size()), "status", followsOf.apply(viewer).contains(id) ? 1 : 0);
        };
        BiFunction<List<String>, String, List<Map<String, Object>>> rows = (ids, viewer) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : ids) out.add(row.apply(id, viewer));
            return out;
        };
        BiFunction<List<String>, Set<String>, List<String>> both = (a, c) -> {
            List<String> out = new ArrayList<>(a);
            out.retainAll(c);
            return out;
        };
        Function<String, Integer> postCount = id -> {
            int n = 0;
            synchronized (b.posts) {
                for (Map<String, Object> post : b.posts) if (String.valueOf(post.get("uid")).equals(id)) n++;
            }
            return n;
        };
        Function<Map<String, String>, Map<String, Object>> gcoin = p -> {
            Map<String, Object> u = b.user(p);
            u.putIfAbsent("gcoin", d.get("gcoin").getAsInt());
            return u;
        };
        // personal centre
        b.paths.put("/gfan-app-web/user/personalCenter", p -> {
            Map<String, Object> u = b.user(p);
            String id = String.valueOf(u.get("id"));
            return m("nickName", u.get("nickname"), "portrait", u.get("avatar"), "autograph", u.get("personalizedSignature"),
                    "dynamicCount", String.valueOf(postCount.apply(id)), "followCount", String.valueOf(followsOf.apply(id).size()),
                    "fansCount", String.valueOf(fansOf.apply(id).size()), "teamCount", "0", "memberStatus", 0, "mobile", u.get("phone"),
                    "modifyPasswordType", 1, "label", "", "taobao", "0", "wechat", String.valueOf(count(u, "wechat")), "qq", "0", "weibo", "0");
        });
        b.paths.put("/gfan-app-web/user/commonFunctionv2", p -> d.get("functions"));
        b.paths.put("/gfan-app-web/user/userRedMark", p -> {
            Map<String, Object> u = b.user(p);
            return m("fansMark", fansOf.apply(String.valueOf(u.get("id"))).size() > count(u, "fansSeen") ? 1 : 0, "teamCountMark", 0, "jewelMark", 0, "shoppingCartNum", 0);
        });
        b.paths.put("/gfan-app-web/order/orderStatusNum", p -> m("WAIT_BUYER_CONFIRM_GOODS", 0, "WAIT_BUYER_PAY", 0, "WAIT_GET_JEWEL", 0));
        b.paths.put("/gfan-app-web/appUserLottery/lotteryEntrance", p -> new ArrayList<>());
        b.paths.put("/gfan-app-web/jewel/getJewel", p -> {
            int jewel = count(b.user(p), "jewel");
            return m("jewel", jewel, "jewelString", String.valueOf(jewel), "money", String.format("%.2f", jewel / 100.0), "todayJewel", jewel,
                    "totalIncome", String.valueOf(jewel), "waitingGetJewel", "0", "rankingsUrl", "", "rankings", new ArrayList<>());
        });
        // profile
        b.paths.put("/gfan-app-web/user/judgeModifyProfile", p -> m("nickName", 1, "sex", 1));
        b.paths.put("/gfan-app-web/user/modifyProfile", p -> {
            Map<String, String> keys = new LinkedHashMap<>();
            keys.put("nickName", "nickname");
            keys.put("sign", "personalizedSignature");
            keys.put("portrait", "avatar");
            String key = keys.getOrDefault(need(p, "modifyName"), p.get("modifyName"));
            b.user(p).put(key, p.get("afterModifyValue"));
            return m();
        });
        b.paths.put("/gfan-app-web/user/uploadPortrait", p -> {
            need(p, "fileData");
            return m("url", "https://img.example/" + b.ids.incrementAndGet() + "." + p.getOrDefault("extName", "jpg"));
        });
        // settings
        Function<Map<String, String>, Map<String, Object>> setting = p -> settings.computeIfAbsent(me.apply(p), id -> m("userId", num(id),
                "pushNotification", 1, "interactionMessagePush", 1, "systemNotification", 1, "mallPush", 1, "messageRemind", 1,
                "receiveStrangeMsg", 1, "wifiPlayer", 1));
        b.paths.put("/gfan-app-web/setup/get", setting::apply);
        b.paths.put("/gfan-app-web/setup/set", p -> {
            Map<String, Object> s = setting.apply(p);
            for (String k : new ArrayList<>(s.keySet())) if (!"userId".equals(k) && p.containsKey(k)) s.put(k, num(p.get(k)));
            return null;
        });
        b.paths.put("/gfan-app-web/setup/proposal", p -> {
            advice.add(m("uid", me.apply(p), "content", need(p, "content")));
            return null;
        });
        b.paths.put("/gfan-app-web/version/update", p -> m("update_flag", 0, "is_coerce", 0, "version_name", p.get("version"), "update_desc", "", "download_url", ""));
        b.paths.put("/dxt-customer-service/user/bindSocialLoginCheck", p -> {
            Map<String, Object> u = b.user(p);
            return m("wechat", count(u, "wechat"), "qq", count(u, "qq"), "sina", count(u, "sina"));
        });
        b.paths.put("/dxt-customer-service/user/bindSocialLogin", p -> {
            need(p, "code");
            b.user(p).put(need(p, "type"), 1);
            return null;
        });
        b.paths.put("/dxt-customer-service/user/unbindSocialLogin", p -> {
            b.user(p).put(need(p, "type"), 0);
            return null;
        });
        b.paths.put("/gfan-app-web/topic/my/follow_topic_list", p -> new ArrayList<>());
        // my posts, replies, collections, likes
        b.paths.put("/gfan-app-web/thread/modify_thread_power", p -> {
            Map<String, Object> post = b.post(p.get("tid"));
            if (!String.valueOf(post.get("uid")).equals(me.apply(p))) throw new BackendStandIn.Fail("403", "没有权限");
            post.put("is_private", num(p.get("is_private")));
            return m("is_private", post.get("is_private"));
        });
        b.paths.put("/gfan-app-web/thread/remove_thread", p -> {
            Map<String, Object> post = b.post(p.get("tid"));
            if (!String.valueOf(post.get("uid")).equals(me.apply(p))) throw new BackendStandIn.Fail("403", "没有权限");
            b.posts.remove(post);
            return null;
        });
        b.paths.put("/gfan-app-web/thread/my/reply_thread_list", p -> {
            String id = me.apply(p);
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (b.posts) {
                for (Map<String, Object> post : b.posts) {
                    List<Map<String, Object>> all = new ArrayList<>(b.comments.getOrDefault(String.valueOf(post.get("tid")), Collections.emptyList()));
                    for (int i = 0; i < all.size(); i++) {
                        Map<String, Object> r = all.get(i);
                        if (r.get("reply_list") instanceof List) all.addAll((List<Map<String, Object>>) r.get("reply_list"));
                        if (String.valueOf(r.get("uid")).equals(id))
                            out.add(m("replay_content", r.get("content"), "title", post.get("title"), "circle_name", post.get("circle_name"),
                                    "pub_time", r.get("pub_time"), "url", DiscoverPaths.threadLink(post)));
                    }
                }
            }
            return page(out, p, "page_no", "page_size");
        });
        BiFunction<String, String, List<Map<String, Object>>> marked = (uid, mark) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> t : b.usersByToken.entrySet()) {
                if (!String.valueOf(t.getValue().get("id")).equals(uid)) continue;
                for (Map.Entry<String, Map<String, Boolean>> e : b.marks.entrySet()) {
                    if (!e.getKey().startsWith(t.getKey() + ":") || !e.getValue().containsKey(mark)) continue;
                    try {
                        Map<String, Object> post = new LinkedHashMap<>(b.post(e.getKey().substring(t.getKey().length() + 1)));
                        post.put("admired", e.getValue().containsKey("admire") ? 1 : 0);
                        out.add(post);
                    } catch (BackendStandIn.Fail gone) {
                        // a comment's mark or a removed post
                    }
                }
            }
            return out;
        };
        b.paths.put("/gfan-app-web/thread/my/collect_thread_list", p -> page(marked.apply(me.apply(p), "collect"), p, "page_no", "page_size"));
        b.paths.put("/gfan-app-web/thread/other/collect_thread_list", p -> page(marked.apply(need(p, "uid"), "collect"), p, "page_no", "page_size"));
        b.paths.put("/gfan-app-web/thread/my/admire_thread_list", p -> page(marked.apply(me.apply(p), "admire"), p, "page_no", "page_size"));
        b.paths.put("/api/v1/stones", p -> m("stoneList", new ArrayList<>()));
        // follows and fans
        b.paths.put("/gfan-app-web/user/toFollow", p -> {
            String id = me.apply(p), to = need(p, "uid");
            if (id.equals(to)) throw new BackendStandIn.Fail("1000", "不能关注自己");
            byId.apply(to);
            followsOf.apply(id).add(to);
            return null;
        });
        b.paths.put("/gfan-app-web/user/cancelFollow", p -> {
            followsOf.apply(me.apply(p)).remove(need(p, "uid"));
            return null;
        });
        b.paths.put("/gfan-app-web/user/followV2", p -> {
            String id = me.apply(p);
            List<String> mine = new ArrayList<>(followsOf.apply(id));
            return m("userFollowCount", mine.size(), "userFollowList", rows.apply(page(mine, p, "pageNum", "pageSize"), id));
        });
        b.paths.put("/gfan-app-web/user/fansV2", p -> {
            Map<String, Object> u = b.user(p);
            String id = String.valueOf(u.get("id"));
            List<String> fans = fansOf.apply(id), mutual = both.apply(fans, followsOf.apply(id));
            u.put("fansSeen", fans.size());
            return m("fansList", rows.apply(page(fans, p, "pageNum", "pageSize"), id), "userFansCount", fans.size(),
                    "mutualFansList", rows.apply(mutual, id), "mutualFansCount", mutual.size());
        });
        b.paths.put("/gfan-app-web/user/mutualFans", p -> {
            String id = me.apply(p);
            return rows.apply(page(both.apply(fansOf.apply(id), followsOf.apply(id)), p, "pageNum", "pageSize"), id);
        });
        b.paths.put("/gfan-app-web/user/followV3", p -> {
            String id = me.apply(p), other = need(p, "uid");
            List<String> his = new ArrayList<>(followsOf.apply(other)), alike = both.apply(his, followsOf.apply(id));
            return m("alikeFollowList", rows.apply(alike, id), "alikeFollowCount", alike.size(),
                    "userFollowList", rows.apply(page(his, p, "pageNum", "pageSize"), id), "userFollowCount", his.size());
        });
        b.paths.put("/gfan-app-web/user/fansV3", p -> {
            String id = me.apply(p), other = need(p, "uid");
            List<String> fans = fansOf.apply(other), mutual = both.apply(fans, followsOf.apply(id));
            return m("mutualFansList", rows.apply(mutual, id), "mutualFansCount", mutual.size(),
                    "fansList", rows.apply(page(fans, p, "pageNum", "pageSize"), id), "fansCount", fans.size());
        });
        b.paths.put("/gfan-app-web/user/alikeUserFollow", p -> {
            String id = me.apply(p);
            return rows.apply(page(both.apply(new ArrayList<>(followsOf.apply(need(p, "uid"))), followsOf.apply(id)), p, "pageNum", "pageSize"), id);
        });
        b.paths.put("/gfan-app-web/user/otherUserMutualFans", p -> {
            String id = me.apply(p);
            return rows.apply(page(both.apply(fansOf.apply(need(p, "uid")), followsOf.apply(id)), p, "pageNum", "pageSize"), id);
        });
        b.paths.put("/gfan-app-web/user/otherPersonalCenter", p -> {
            String other = need(p, "seeUid");
            Map<String, Object> u = byId.apply(other), viewer = b.usersByToken.get(String.valueOf(p.get("token")));
            String id = viewer == null ? "" : String.valueOf(viewer.get("id"));
            return m("id", num(other), "nickName", u.get("nickname"), "portrait", u.get("avatar"), "autograph", u.get("personalizedSignature"),
                    "sex", num(String.valueOf(u.get("sex"))), "label", "", "dynamicCount", String.valueOf(postCount.apply(other)),
                    "fansCount", fansOf.apply(other).size(), "followCount", followsOf.apply(other).size(),
                    "isMutualFollow", followsOf.apply(id).contains(other) ? 1 : 0, "collect_count", marked.apply(other, "collect").size(),
                    "my_sociaty_list", new ArrayList<>(), "sendMessage", true);
        });
        // sign-in, tasks, rankings
        Function<Map<String, String>, Map<String, Object>> signState = p -> {
            Map<String, Object> u = b.user(p);
            int days = count(u, "signDays");
            List<Map<String, Object>> vos = new ArrayList<>();
            for (int i = 0; i < d.getAsJsonArray("signIn").size(); i++)
                vos.add(m("dayNum", i + 1, "jewel", d.getAsJsonArray("signIn").get(i).getAsInt(), "status", i < days ? 1 : 0));
            return m("status", today.equals(u.get("signedOn")) ? 1 : 0, "signDay", days, "endDay", vos.size(), "signInVos", vos);
        };
        b.paths.put("/gfan-app-web/jewel/getSignInDate", signState::apply);
        b.paths.put("/gfan-app-web/jewel/signIn", p -> {
            Map<String, Object> u = b.user(p);
            if (today.equals(u.get("signedOn"))) throw new BackendStandIn.Fail("1000", "今天已签到");
            int day = count(u, "signDays") % d.getAsJsonArray("signIn").size();
            u.put("signDays", day + 1);
            u.put("signedOn", today);
            u.put("jewel", count(u, "jewel") + d.getAsJsonArray("signIn").get(day).getAsInt());
            return signState.apply(p).get("signInVos");
        });
        b.paths.put("/gfan-app-web/jewel/taskList", p -> d.get("tasks"));
        b.paths.put("/gfan-app-web/jewel/gainJewel", p -> {
            Map<String, Object> u = b.user(p);
            Set<String> done = (Set<String>) u.computeIfAbsent("tasksGained", k -> Collections.synchronizedSet(new LinkedHashSet<>()));
            int n = 0;
            for (com.google.gson.JsonElement group : d.getAsJsonArray("tasks"))
                for (com.google.gson.JsonElement t : group.getAsJsonObject().getAsJsonArray("taskUserVos")) {
                    String tid = t.getAsJsonObject().get("id").getAsString();
                    if (String.valueOf(p.get("taskIds")).replaceAll("[\\[\\]\\s]", "").matches("(.*,)?" + tid + "(,.*)?") && done.add(tid))
                        n += t.getAsJsonObject().get("rewards").getAsInt();
                }
            u.put("jewel", count(u, "jewel") + n);
            return m("type", num(p.get("type")), "number", n);
        });
        Function<Map<String, String>, List<Map<String, Object>>> ranked = p -> {
            List<Map<String, Object>> all = new ArrayList<>(b.usersByPhone.values());
            all.sort((x, y) -> count(y, "jewel") - count(x, "jewel"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : all)
                out.add(m("uid", u.get("id"), "userName", u.get("nickname"), "portrait", u.get("avatar"), "ranking", out.size() + 1, "jewel", count(u, "jewel")));
            return out;
        };
        b.paths.put("/gfan-app-web/jewel/jewelRanking", p -> ranked.apply(p));
        b.paths.put("/gfan-app-web/jewel/jewelRankingV2", p -> {
            String id = me.apply(p);
            List<Map<String, Object>> list = ranked.apply(p);
            String mine = "未上榜";
            for (Map<String, Object> r : list) if (String.valueOf(r.get("uid")).equals(id)) mine = String.valueOf(r.get("ranking"));
            return m("myRanking", mine, "myJewel", String.valueOf(count(b.user(p), "jewel")), "rankingVOList", list);
        });
        // G coins
        b.paths.put("/gfan-app-web/jewel/getUserGB", p -> m("gcoin", gcoin.apply(p).get("gcoin")));
        b.paths.put("/gfan-app-web/jewel/gbExchangeJewel", p -> {
            Map<String, Object> u = gcoin.apply(p);
            int n = num(need(p, "gcoin")), jewels = n * d.get("jewelPerGcoin").getAsInt();
            if (n <= 0 || n > count(u, "gcoin")) throw new BackendStandIn.Fail("1000", "G币余额不足");
            u.put("gcoin", count(u, "gcoin") - n);
            u.put("jewel", count(u, "jewel") + jewels);
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            logs.computeIfAbsent(String.valueOf(u.get("id")), k -> Collections.synchronizedList(new ArrayList<>())).add(0,
                    m("summary", "兑换" + jewels + "金钻", "credit_desc", "G币兑换", "type", 2, "credit", "-" + n, "log_time", time,
                            "title", jewels + "金钻", "exchange_time_str", time, "exchange_money_str", n + "G币"));
            return null;
        });
        b.paths.put("/gfan-app-web/user/getGcoinLogList", p -> page(logs.getOrDefault(me.apply(p), Collections.emptyList()), p, "page_no", "page_size"));
        b.paths.put("/gfan-app-web/user/getExchangeLogList", p -> page(logs.getOrDefault(me.apply(p), Collections.emptyList()), p, "page_no", "page_size"));
        b.paths.put("/gfan-app-web/user/getWinningOrderList", p -> new ArrayList<>());
        // my phone: the model the app's header names, rated by its user
        Function<Map<String, String>, Map<String, Object>> phone = p -> (Map<String, Object>) b.user(p).computeIfAbsent("phoneModel",
                k -> m("product_id", b.ids.incrementAndGet(), "product_name", String.valueOf(p.get("brand")) + " " + p.get("model")));
        b.paths.put("/gfan-app-web/user/getPhoneModel", p -> {
            Map<String, Object> ph = phone.apply(p);
            return m("product_id", ph.get("product_id"), "product_name", ph.get("product_name"), "defeat_percent", "0",
                    "ranking_list", new ArrayList<>(), "apprise_tag_list", ph.getOrDefault("tags", new ArrayList<>()),
                    "service", new ArrayList<>(), "comment_info", ph.get("comment"), "comment_status", ph.containsKey("comment") ? 1 : 0);
        });
        b.paths.put("/gfan-app-web/user/phoneModel", p -> {
            Map<String, Object> ph = phone.apply(p);
            return new ArrayList<>(Collections.singletonList(m("id", ph.get("product_id"), "short_name", ph.get("product_name"), "current", 1)));
        });
        b.paths.put("/gfan-app-web/product/pub_content_init", p -> {
            Map<String, Object> c = (Map<String, Object>) phone.apply(p).get("comment");
            return m("commentDto", c, "tagList", d.get("phoneTags"));
        });
        b.paths.put("/gfan-app-web/product/pub_content", p -> {
            Map<String, Object> ph = phone.apply(p);
            List<Map<String, Object>> tags = new ArrayList<>();
            for (com.google.gson.JsonElement t : d.getAsJsonArray("phoneTags"))
                if (String.valueOf(p.get("appraise_tag_ids")).replaceAll("[\\[\\]\\s]", "").matches("(.*,)?" + t.getAsJsonObject().get("tag_id").getAsString() + "(,.*)?"))
                    tags.add(m("tag_name", t.getAsJsonObject().get("tag_name").getAsString()));
            ph.put("tags", tags);
            ph.put("comment", m("grade", (int) Double.parseDouble(p.getOrDefault("grade", "0")), "content", need(p, "content"), "time", today));
            return null;
        });
        // team: no invitation path reaches the stand-in, so a team has no members
        b.paths.put("/gfan-app-web/user/myTeamMembersInfo", p -> m("member_count", 0, "help_url", d.get("teamHelpUrl").getAsString()));
        b.paths.put("/gfan-app-web/user/myTeamMembersList", p -> new ArrayList<>());
    }
}
