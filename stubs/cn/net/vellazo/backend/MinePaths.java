/*
 * Part of the backend stand-in (see BackendStandIn): the ApiService paths of the app's mine screens
 * (personal centre, profile, settings, my posts, follows and fans, sign-in and tasks, rankings, G coins,
 * my phone, team, awarded stones, shop orders). Follows, settings, sign-ins, balances, claimed tasks, collected
 * order jewels and phone comments are kept from what the app sends (the jewels gained also in the user's dated
 * ledger, jewelLog, that the jewel wallet reads), task states follow the user's sign-ins, posts and follows; the menu,
 * task catalogue, sign-in rewards, phone tags, starting G coins and the latest release (which a test may replace,
 * release()) come from mine.json, each user's first shop orders from orders.json, the raffle list's events from lottery.json.
 */
package cn.net.vellazo.backend;

import static cn.net.vellazo.backend.BackendStandIn.data;
import static cn.net.vellazo.backend.BackendStandIn.need;
import static cn.net.vellazo.backend.BackendStandIn.num;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class MinePaths {

    /** The latest release the update check offers to an app of a lower versionCode. */
    private static volatile JsonObject release;

    private MinePaths() {
    }

    /** Keeps this as the latest release (in place of mine.json's) until the stand-in starts again. */
    public static void release(int versionCode, String versionName, String updateDesc, String downloadUrl) {
        JsonObject r = new JsonObject();
        r.addProperty("versionCode", versionCode);
        r.addProperty("version_name", versionName);
        r.addProperty("update_desc", updateDesc);
        r.addProperty("download_url", downloadUrl);
        r.addProperty("is_coerce", 0);
        release = r;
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

    /** A dated and timed jewel gain in the user's ledger, which the jewel wallet's day figures, chart and income details read (WalletPaths). */
    @SuppressWarnings("unchecked")
    static void gained(Map<String, Object> u, int jewel, String desc) {
        synchronized (u) {
            ((List<Map<String, Object>>) u.computeIfAbsent("jewelLog", k -> Collections.synchronizedList(new ArrayList<>())))
                    .add(m("day", new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "jewel", jewel, "desc", desc,
                            "time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
        }
    }

    /**
     * The user's shop orders in OrderBean's shape. They are placed on the shop's H5 pages, which the app doesn't send,
     * so each user starts with those of orders.json; an order's jewelStatus: 3 jewels to collect, 4 collected.
     */
    static JsonArray orders(Map<String, Object> u) {
        synchronized (u) {
            return (JsonArray) u.computeIfAbsent("orders", k -> data("orders.json").getAsJsonArray());
        }
    }

    @SuppressWarnings("unchecked")
    static void register(BackendStandIn b) {
        JsonObject d = data("mine.json").getAsJsonObject();
        release = d.getAsJsonObject("release");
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
        // personal centre: the password is changed with the old one (1), with a code to the phone when it has none (2),
        // or with a phone to bind when there is none (3); the bound WeChat/QQ/Weibo accounts (LoginPaths) or empty; the birthday
        // and city the profile saved (modifyProfile) and the account's registration time, under the names the profile's route reads
        b.paths.put("/gfan-app-web/user/personalCenter", p -> {
            Map<String, Object> u = b.user(p);
            String id = String.valueOf(u.get("id"));
            return m("nickName", u.get("nickname"), "portrait", u.get("avatar"), "autograph", u.get("personalizedSignature"),
                    "dynamicCount", String.valueOf(postCount.apply(id)), "followCount", String.valueOf(followsOf.apply(id).size()),
                    "fansCount", String.valueOf(fansOf.apply(id).size()), "teamCount", "0", "memberStatus", 0, "mobile", u.get("phone"),
                    "modifyPasswordType", u.get("phone") == null ? 3 : b.passwords.containsKey(u.get("phone")) ? 1 : 2,
                    "sex", num(String.valueOf(u.get("sex"))), "label", "", "taobao", "0",
                    "wechat", u.getOrDefault("wechat", ""), "qq", u.getOrDefault("qq", ""), "weibo", u.getOrDefault("sina", ""),
                    "birthDay", u.get("birthday"), "location", u.get("city"), "reTime", u.get("reTime"));
        });
        b.paths.put("/gfan-app-web/user/commonFunctionv2", p -> d.get("functions"));
        b.paths.put("/gfan-app-web/user/userRedMark", p -> {
            Map<String, Object> u = b.user(p);
            return m("fansMark", fansOf.apply(String.valueOf(u.get("id"))).size() > count(u, "fansSeen") ? 1 : 0, "teamCountMark", 0, "jewelMark", 0, "shoppingCartNum", 0);
        });
        // my orders, newest first, of the status an order tab sends: 1 to pay, 2 to receive (the order's status), 4 jewels
        // to collect (its jewelStatus 3); 0 and 6 (自购) all; 3 (分享) and 5 (团队) none, as no share or team reaches the stand-in
        BiFunction<Map<String, Object>, Integer, List<JsonObject>> ordersIn = (u, status) -> {
            List<JsonObject> out = new ArrayList<>();
            synchronized (u) {
                for (JsonElement e : orders(u)) {
                    JsonObject o = e.getAsJsonObject();
                    if (status == 0 || status == 6 || status == 4 && o.get("jewelStatus").getAsInt() == 3
                            || (status == 1 || status == 2) && o.get("status").getAsInt() == status) out.add(o.deepCopy());
                }
            }
            out.sort((x, y) -> Long.compare(y.get("createTime").getAsLong(), x.get("createTime").getAsLong()));
            return out;
        };
        b.paths.put("/gfan-app-web/order/listV2", p -> page(ordersIn.apply(b.user(p), num(p.get("status"))), p, "pageNum", "pageSize"));
        b.paths.put("/gfan-app-web/order/orderStatusNum", p -> {
            Map<String, Object> u = b.user(p);
            return m("WAIT_BUYER_CONFIRM_GOODS", ordersIn.apply(u, 2).size(), "WAIT_BUYER_PAY", ordersIn.apply(u, 1).size(),
                    "WAIT_GET_JEWEL", ordersIn.apply(u, 4).size());
        });
        // an order's jewels, collected once: into the user's jewels and ledger; answers how many
        b.paths.put("/gfan-app-web/order/orderGainJewel", p -> {
            Map<String, Object> u = b.user(p);
            String id = need(p, "id");
            synchronized (u) {
                for (JsonElement e : orders(u)) {
                    JsonObject o = e.getAsJsonObject();
                    if (!o.get("id").getAsString().equals(id)) continue;
                    int state = o.get("jewelStatus").getAsInt(), jewel = o.get("jewel").getAsInt();
                    if (state != 3) throw new BackendStandIn.Fail("1000", state == 4 ? "金钻已领取" : "此单还不能领金钻");
                    o.addProperty("jewelStatus", 4);
                    u.put("jewel", count(u, "jewel") + jewel);
                    gained(u, jewel, "订单奖励");
                    return jewel;
                }
            }
            throw new BackendStandIn.Fail("0000404", "订单不存在");
        });
        // the GF raffle list (抽奖): lottery.json's events, each with its picture, name, state (1 open till endTimeStr,
        // 3 drawn, else drawing) and page, paged by pageNum; the user takes part on the event's page, which the app doesn't send
        b.paths.put("/gfan-app-web/appUserLottery/getLotteryList", p -> {
            List<JsonElement> events = new ArrayList<>();
            data("lottery.json").getAsJsonArray().forEach(events::add);
            Map<String, String> page = new HashMap<>(p);
            page.put("page", p.getOrDefault("pageNum", "1"));
            return BackendStandIn.page(events, page);
        });
        b.paths.put("/gfan-app-web/appUserLottery/lotteryEntrance", p -> new ArrayList<>());
        // the jewel wallet's figures (WalletPaths' myWallet, from the user's jewels and ledger)
        b.paths.put("/gfan-app-web/jewel/getJewel", p -> {
            Map<String, Object> out = (Map<String, Object>) b.paths.get("/gfan-app-web/jewel/myWallet").handle(p);
            out.put("rankingsUrl", "gfan://app?page=jewel_ranking"); // the jewel ranking page
            out.put("rankings", new ArrayList<>());
            // the task centre's line under the name (a touch opens the ranking): the jewels gained in the last 30 days
            String since = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 29 * 86400000L));
            int month = 0;
            Object log = b.user(p).get("jewelLog");
            if (log != null) synchronized (log) {
                for (Map<String, Object> r : (List<Map<String, Object>>) log)
                    if ((Integer) r.get("jewel") > 0 && ((String) r.get("day")).compareTo(since) >= 0) month += (Integer) r.get("jewel");
            }
            out.put("jewelMonths", "近30天获得" + month + "金钻 >");
            return out;
        });
        // profile: the name can be changed once a month, the sex once
        b.paths.put("/gfan-app-web/user/judgeModifyProfile", p -> {
            Map<String, Object> u = b.user(p);
            return m("nickName", today.substring(0, 7).equals(u.get("nickNameChanged")) ? 0 : 1, "sex", u.containsKey("sexChanged") ? 0 : 1);
        });
        b.paths.put("/gfan-app-web/user/modifyProfile", p -> {
            Map<String, String> keys = new LinkedHashMap<>();
            keys.put("nickName", "nickname");
            keys.put("sign", "personalizedSignature");
            keys.put("portrait", "avatar");
            String key = keys.getOrDefault(need(p, "modifyName"), p.get("modifyName"));
            Map<String, Object> u = b.user(p);
            u.put(key, p.get("afterModifyValue"));
            if ("nickname".equals(key)) u.put("nickNameChanged", today.substring(0, 7));
            if ("sex".equals(key)) u.put("sexChanged", true);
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
        // the kept release is offered (update_flag 1) to an app whose versionCode is lower
        b.paths.put("/gfan-app-web/version/update", p -> {
            JsonObject r = release;
            return m("update_flag", r.get("versionCode").getAsInt() > num(p.get("versionCode")) ? 1 : 0, "is_coerce", r.get("is_coerce").getAsInt(),
                    "version_name", r.get("version_name").getAsString(), "update_desc", r.get("update_desc").getAsString(),
                    "download_url", r.get("download_url").getAsString());
        });
        // my posts, replies, collections, likes
        // the app sends the post's current state (0 public, 1 private) and gets the other one
        b.paths.put("/gfan-app-web/thread/modify_thread_power", p -> {
            Map<String, Object> post = b.post(p.get("tid"));
            if (!String.valueOf(post.get("uid")).equals(me.apply(p))) throw new BackendStandIn.Fail("403", "没有权限");
            post.put("is_private", num(p.get("is_private")) == 0 ? 1 : 0);
            return m("is_private", post.get("is_private"));
        });
        b.paths.put("/gfan-app-web/thread/remove_thread", p -> {
            Map<String, Object> post = b.post(p.get("tid"));
            if (!String.valueOf(post.get("uid")).equals(me.apply(p)) && !b.manages.test(post.get("circle_id"), me.apply(p))) throw new BackendStandIn.Fail("403", "没有权限");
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
            out.sort((x, y) -> (Integer) y.get("tid") - (Integer) x.get("tid")); // newest first, whatever order the tokens drew
            return out;
        };
        b.paths.put("/gfan-app-web/thread/my/collect_thread_list", p -> page(marked.apply(me.apply(p), "collect"), p, "page_no", "page_size"));
        b.paths.put("/gfan-app-web/thread/other/collect_thread_list", p -> page(marked.apply(need(p, "uid"), "collect"), p, "page_no", "page_size"));
        b.paths.put("/gfan-app-web/thread/my/admire_thread_list", p -> page(marked.apply(me.apply(p), "admire"), p, "page_no", "page_size"));
        // 原石: the stones claimed in the wallet's mining, read from its 原力 ledger (one record each, WalletPaths) and
        // numbered in the order claimed; history (type 2): those past their period; usingStone: the one the user
        // started (stone/start, kept per user) while its period lasts
        Map<String, String> started = new ConcurrentHashMap<>();
        b.paths.put("/api/v1/stones", p -> {
            Map<String, String> all = new HashMap<>(p);
            all.put("type", "0");
            all.put("page", "1");
            all.put("page_no", String.valueOf(Integer.MAX_VALUE));
            List<Map<String, Object>> out = new ArrayList<>(), claimed = (List<Map<String, Object>>) ((Map<String, Object>) b.paths.get("/api/v1/cp/list").handle(all)).get("data");
            Map<String, Object> using = null;
            for (int i = 0; i < claimed.size(); i++) {
                Map<String, Object> r = claimed.get(i);
                int days = num(String.valueOf(r.get("cp_period")).replaceAll("\\D", ""));
                String created = String.valueOf(r.get("create_time")), id = String.valueOf(claimed.size() - i);
                int left = days - (int) ChronoUnit.DAYS.between(LocalDate.parse(created.substring(0, 10)), LocalDate.now());
                Map<String, Object> s = m("id", id, "is_used", left >= 0 && id.equals(started.get(me.apply(p))) ? 1 : 0,
                        "create_time", created, "desc", r.get("desc"), "stone_left_period", String.valueOf(Math.max(0, left)), "stone",
                        m("name", r.get("desc"), "desc", "原力+" + r.get("cp_num"), "cp_perday", String.valueOf(r.get("cp_num")), "cp_period", days));
                if ((int) s.get("is_used") == 1) using = s;
                if ((left < 0) == (num(p.get("type")) == 2)) out.add(s);
            }
            return m("usingStone", using, "stoneList", page(out, p, "page", "page_no"));
        });
        b.paths.put("/api/v1/stone/start", p -> {
            started.put(me.apply(p), need(p, "stone_list_id"));
            return null;
        });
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
            List<Map<String, Object>> list = rows.apply(page(mine, p, "pageNum", "pageSize"), id);
            for (Map<String, Object> r : list) // my follows list reads status 1 as a mutual follow, 0 as mine alone
                if (!followsOf.apply(String.valueOf(r.get("userId"))).contains(id)) r.put("status", 0);
            return m("userFollowCount", mine.size(), "userFollowList", list);
        });
        b.paths.put("/gfan-app-web/user/fansV2", p -> {
            Map<String, Object> u = b.user(p);
            String id = String.valueOf(u.get("id"));
            List<String> fans = fansOf.apply(id), mutual = both.apply(fans, followsOf.apply(id));
            u.put("fansSeen", fans.size());
            return m("fansList", rows.apply(page(fans, p, "pageNum", "pageSize"), id), "userFansCount", fans.size(),
                    "mutualFansList", rows.apply(mutual.subList(0, Math.min(3, mutual.size())), id), "mutualFansCount", mutual.size());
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
            gained(u, d.getAsJsonArray("signIn").get(day).getAsInt(), "签到");
            return signState.apply(p).get("signInVos");
        });
        // tasks: the catalogue's, in the state the user's doings put them (1 to do, 2 to claim, 3 claimed; signing in
        // pays at once); a daily task (taskType 2) is claimed once a day, the others once
        Function<JsonObject, String> claim = t -> (t.get("taskType").getAsInt() == 2 ? today + ":" : "") + t.get("id").getAsString();
        Function<Map<String, Object>, JsonArray> tasks = u -> {
            String id = String.valueOf(u.get("id"));
            Set<String> gained = (Set<String>) u.computeIfAbsent("tasksGained", k -> Collections.synchronizedSet(new LinkedHashSet<>()));
            boolean signed = today.equals(u.get("signedOn")), posted = false;
            synchronized (b.posts) {
                for (Map<String, Object> post : b.posts)
                    posted |= String.valueOf(post.get("uid")).equals(id)
                            && today.equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(num(String.valueOf(post.get("pub_seconds"))) * 1000L)));
            }
            Map<String, Boolean> done = new LinkedHashMap<>();
            done.put("signIn", signed);
            done.put("post", posted);
            done.put("follow", !followsOf.apply(id).isEmpty());
            JsonArray groups = d.getAsJsonArray("tasks").deepCopy();
            for (JsonElement g : groups)
                for (JsonElement e : g.getAsJsonObject().getAsJsonArray("taskUserVos")) {
                    JsonObject t = e.getAsJsonObject();
                    String code = t.get("taskCode").getAsString();
                    int status = gained.contains(claim.apply(t)) || "signIn".equals(code) && signed ? 3 : done.get(code) ? 2 : 1;
                    t.addProperty("status", status);
                    t.add("taskTypeName", g.getAsJsonObject().get("taskTypeName")); // the group's name, over its first row
                    t.addProperty("statusValue", status == 3 ? "已领取" : status == 2 ? "领取" : "signIn".equals(code) ? "去签到" : "去完成");
                    if ("signIn".equals(code))
                        t.add("rewards", d.getAsJsonArray("signIn").get((count(u, "signDays") - (signed ? 1 : 0)) % d.getAsJsonArray("signIn").size()));
                }
            return groups;
        };
        b.paths.put("/gfan-app-web/jewel/taskList", p -> tasks.apply(b.user(p)));
        b.paths.put("/gfan-app-web/jewel/gainJewel", p -> {
            Map<String, Object> u = b.user(p);
            String ids = String.valueOf(p.get("taskIds")).replaceAll("[\\[\\]\\s]", "");
            int n = 0;
            for (JsonElement g : tasks.apply(u))
                for (JsonElement e : g.getAsJsonObject().getAsJsonArray("taskUserVos")) {
                    JsonObject t = e.getAsJsonObject();
                    if (t.get("status").getAsInt() == 2 && ids.matches("(.*,)?" + t.get("id").getAsString() + "(,.*)?")
                            && ((Set<String>) u.get("tasksGained")).add(claim.apply(t)))
                        n += t.get("rewards").getAsInt();
                }
            if (n == 0) throw new BackendStandIn.Fail("1000", "任务未完成");
            u.put("jewel", count(u, "jewel") + n);
            gained(u, n, "任务奖励");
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
            gained(u, jewels, "G币兑换");
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            logs.computeIfAbsent(String.valueOf(u.get("id")), k -> Collections.synchronizedList(new ArrayList<>())).add(0,
                    m("summary", "兑换" + jewels + "金钻", "credit_desc", "G币兑换", "type", 2, "credit", "-" + n, "log_time", time,
                            "title", jewels + "金钻", "exchange_time_str", time, "exchange_money_str", n + "G币"));
            return null;
        });
        b.paths.put("/gfan-app-web/user/getGcoinLogList", p -> page(logs.getOrDefault(me.apply(p), Collections.emptyList()), p, "pageNum", "pageSize"));
        b.paths.put("/gfan-app-web/user/getExchangeLogList", p -> page(logs.getOrDefault(me.apply(p), Collections.emptyList()), p, "pageNum", "pageSize"));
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
