/*
 * Part of the backend stand-in (see BackendStandIn): the ApiService paths of the app's wallet screens.
 * Each user's wallet starts from wallet.json (the mined stones to collect, the coin and balance
 * ledgers, the occupations, those owned with the user's own record); collecting a stone adds its
 * force points, and the header, the records and the ranking are computed from that. The jewel
 * wallet reads the user's jewels (kept on the user by MinePaths), the user's jewel ledger
 * (jewelLog on the user: day, time, signed jewels, what for) and shop orders (MinePaths.orders); a withdrawal
 * (packages from wallet.json) takes its jewels off and is written to the ledger, which the
 * withdrawal records list; the income details list the ledger's gains or takings, recent income its gains by day.
 * A guild contribution's GC, and a guild's creation price (unions.json's config), are taken off the usable GC as a
 * 公会贡献 or 创建公会 row of the GC ledger.
 */
package cn.net.vellazo.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WalletPaths {

    private static final Gson GSON = new Gson();

    private WalletPaths() {
    }

    @SuppressWarnings("unchecked")
    static void register(BackendStandIn b) {
        JsonObject seed = BackendStandIn.data("wallet.json").getAsJsonObject();
        Map<Object, Map<String, Object>> wallets = new HashMap<>();
        java.util.function.Function<Map<String, String>, Map<String, Object>> wallet = p -> {
            Map<String, Object> u = b.user(p);
            synchronized (wallets) {
                return wallets.computeIfAbsent(u.get("id"), id -> {
                    Map<String, Object> w = GSON.fromJson(seed, Map.class);
                    List<Map<String, Object>> stones = (List<Map<String, Object>>) w.get("stones");
                    for (int i = 0; i < stones.size(); i++) stones.get(i).put("task_log_num", id + "-" + i);
                    for (Map<String, Object> c : (List<Map<String, Object>>) w.get("classes")) c.put("hasClasses", c.containsKey("myClasses") ? 1 : 0);
                    w.put("cp", new ArrayList<>());
                    w.put("user", u);
                    w.put("using", ((List<Object>) w.get("classes")).get(0));
                    return w;
                });
            }
        };
        // header: sums of the ledgers; coins mined today stay cold until tomorrow, the rest can be used; their worth
        // in balance at wallet.json's rate; today's estimate is the user's share (by force points) of the day's output; the
        // stone in use, the one MinePaths' 原石 names (none: stone_id 0)
        b.paths.put("/api/v1/wallets", p -> {
            Map<String, Object> w = wallet.apply(p), out = new LinkedHashMap<>();
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            BigDecimal gc = new BigDecimal(sum(w.get("gc"), "gc_text", null)), cold = BigDecimal.ZERO, all = allCp(wallets);
            for (Map<String, Object> r : (List<Map<String, Object>>) w.get("gc"))
                if (((Number) r.get("type")).intValue() == 2 && String.valueOf(r.get("create_time")).startsWith(today))
                    cold = cold.add(new BigDecimal(((String) r.get("gc_text")).replace("+", "")));
            Map<String, Object> u = (Map<String, Object>) w.get("user"), using = (Map<String, Object>) w.get("using");
            out.put("uid", u.get("id"));
            out.put("uid_code", String.valueOf(u.get("id")));
            out.put("cp_sum", sum(w.get("cp"), "cp_num", null));
            out.put("cp_task_sum", sum(w.get("cp"), "cp_num", 1.0));
            out.put("cp_game_sum", sum(w.get("cp"), "cp_num", 2.0));
            out.put("gc_sum", sum(w.get("gc"), "gc_text", null));
            out.put("gc_cold_num", cold.stripTrailingZeros().toPlainString());
            out.put("gfcoin", gc.subtract(cold).stripTrailingZeros().toPlainString());
            out.put("gc_to_balance", gc.multiply(new BigDecimal(seed.get("gcToBalance").getAsString())).setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString());
            out.put("gc_estimate", all.signum() == 0 ? "0" : new BigDecimal(seed.getAsJsonObject("whole").get("gc_sum").getAsString())
                    .multiply(new BigDecimal(sum(w.get("cp"), "cp_num", null))).divide(all, 2, RoundingMode.DOWN).stripTrailingZeros().toPlainString());
            out.put("balance", sum(w.get("balance"), "ba_text", null));
            out.put("classes_id", BackendStandIn.num((String) using.get("id")));
            out.put("userLevel", Collections.singletonMap("name", using.get("name")));
            out.put("is_vip", "0");
            Map<String, Object> stone = (Map<String, Object>) ((Map<String, Object>) b.paths.get("/api/v1/stones").handle(p)).get("usingStone");
            out.put("stone_id", stone == null ? 0 : BackendStandIn.num((String) stone.get("id")));
            out.put("userStone", stone);
            return out;
        });
        // a guild contribution and a guild's creation at its config's price (UnionPaths) are paid from the usable GC:
        // refused beyond it, else written to the ledger as 公会贡献 or 创建公会
        for (String path : new String[]{"/api/v1/union/contribute", "/gfan-app-web/sociaty/create_sociaty"}) {
            BackendStandIn.Handler paid = b.paths.get(path);
            boolean create = path.endsWith("create_sociaty");
            b.paths.put(path, p -> {
                Map<String, Object> w = wallet.apply(p);
                BigDecimal n = new BigDecimal(create ? ((JsonObject) b.paths.get("/gfan-app-web/sociaty/create_sociaty_config").handle(p)).get("gc").getAsString()
                        : BackendStandIn.need(p, "gc_num"));
                synchronized (wallets) {
                    if (n.compareTo(new BigDecimal((String) ((Map<String, Object>) b.paths.get("/api/v1/wallets").handle(p)).get("gfcoin"))) > 0)
                        throw new BackendStandIn.Fail("2003", "当前GC不足");
                    Object out = paid.handle(p);
                    ((List<Object>) w.get("gc")).add(0, BackendStandIn.map("gc_text", "-" + n.setScale(2), "desc", create ? "创建公会" : "公会贡献", "type", -1,
                            "create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
                    return out;
                }
            });
        }
        // ledgers by type (0: all), paged by page / page_no (the page size)
        b.paths.put("/api/v1/balance/list", p -> page(p, (List<Map<String, Object>>) wallet.apply(p).get("balance")));
        b.paths.put("/api/v1/gc_list", p -> page(p, (List<Map<String, Object>>) wallet.apply(p).get("gc")));
        b.paths.put("/api/v1/cp/list", p -> page(p, (List<Map<String, Object>>) wallet.apply(p).get("cp")));
        // mining: the stones to collect, collecting one (type 1, its log number)
        b.paths.put("/api/v1/task/receive_list", p -> wallet.apply(p).get("stones"));
        b.paths.put("/api/v1/task/receive", p -> {
            Map<String, Object> w = wallet.apply(p);
            List<Map<String, Object>> stones = (List<Map<String, Object>>) w.get("stones");
            synchronized (wallets) {
                for (Map<String, Object> s : stones) {
                    if (!s.get("task_log_num").equals(p.get("log"))) continue;
                    stones.remove(s);
                    Map<String, Object> rec = new LinkedHashMap<>();
                    rec.put("desc", s.get("name"));
                    rec.put("cp_num", s.get("cp_num"));
                    rec.put("cp_period", "30天");
                    rec.put("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
                    rec.put("type", s.get("type"));
                    ((List<Object>) w.get("cp")).add(0, rec);
                    Map<String, Object> reward = new LinkedHashMap<>();
                    reward.put("typename", "原力");
                    reward.put("data", s.get("cp_num"));
                    reward.put("message", "原力+" + s.get("cp_num"));
                    return Collections.singletonList(reward);
                }
            }
            throw new BackendStandIn.Fail("2001", "原石已领取");
        });
        // ranking of everyone's force points, and the user's own place
        b.paths.put("/api/v1/cp/ranklist", p -> {
            Map<String, Object> mine = wallet.apply(p);
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (wallets) {
                for (Map<String, Object> w : wallets.values()) {
                    Map<String, Object> u = (Map<String, Object>) w.get("user"), row = new LinkedHashMap<>();
                    row.put("uid", u.get("id"));
                    row.put("name", u.get("nickname"));
                    row.put("cp_sum", sum(w.get("cp"), "cp_num", null));
                    row.put("is_vip", "0");
                    rows.add(row);
                }
            }
            rows.sort((x, y) -> new BigDecimal((String) y.get("cp_sum")).compareTo(new BigDecimal((String) x.get("cp_sum"))));
            Map<String, Object> out = new LinkedHashMap<>(), me = new LinkedHashMap<>(), detail = new LinkedHashMap<>();
            Map<String, Object> whole = (Map<String, Object>) mine.get("whole");
            whole.put("cp_sum", allCp(wallets).toPlainString());
            whole.put("point_sum", rows.size());
            Object uid = ((Map<String, Object>) mine.get("user")).get("id");
            for (int i = 0; i < rows.size(); i++) if (rows.get(i).get("uid").equals(uid)) me.put("seq", String.valueOf(i + 1));
            detail.put("cp_sum", sum(mine.get("cp"), "cp_num", null));
            detail.put("is_vip", 0);
            me.put("detail", detail);
            out.put("whole", whole);
            out.put("rankList", Collections.singletonMap("data", page(p, rows).get("data")));
            out.put("mine", me);
            return out;
        });
        // receiving coins: the user's deposit address
        b.paths.put("/api/v1/user/getDepositAddress", p -> Collections.singletonMap("address",
                String.format("GC%08x", ((Map<String, Object>) wallet.apply(p).get("user")).get("id").hashCode() * 2654435761L & 0xffffffffL)));
        // occupations: the ones owned, the one in use; a transfer switches by classes_list_id
        b.paths.put("/api/v1/classes", p -> {
            Map<String, Object> w = wallet.apply(p), out = new LinkedHashMap<>();
            out.put("usingClasses", w.get("using"));
            out.put("allClasses", w.get("classes"));
            return out;
        });
        b.paths.put("/api/v1/class/start", p -> {
            Map<String, Object> w = wallet.apply(p);
            for (Map<String, Object> c : (List<Map<String, Object>>) w.get("classes"))
                if (c.containsKey("myClasses") && ((Map<String, Object>) c.get("myClasses")).get("id").equals(p.get("classes_list_id"))) {
                    w.put("using", c);
                    return null;
                }
            throw new BackendStandIn.Fail("2002", "未拥有该职业");
        });
        // the jewel wallet: the user's jewels, 100 to the yuan (as MinePaths' jewel/getJewel); all gained is what the user
        // has and has spent; today's and the last 7 days' gains from the ledger; waiting, the jewels of the orders to collect;
        // the orders' figures by period are not kept (zeros)
        b.paths.put("/gfan-app-web/jewel/myWallet", p -> {
            Map<String, Object> u = b.user(p), out = new LinkedHashMap<>(), orders = new LinkedHashMap<>();
            List<Map<String, Object>> log = jewelLog(u), dayList = new ArrayList<>();
            Map<String, Integer> days = new LinkedHashMap<>();
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            for (int i = 0; i < 7; i++) days.put(day.format(new Date(System.currentTimeMillis() - i * 86400000L)), 0);
            int jewel = jewels(u), spent = 0, week = 0, waiting = 0;
            synchronized (u) {
                for (com.google.gson.JsonElement o : MinePaths.orders(u))
                    if (o.getAsJsonObject().get("jewelStatus").getAsInt() == 3) waiting += o.getAsJsonObject().get("jewel").getAsInt();
            }
            synchronized (log) {
                for (Map<String, Object> r : log) {
                    int n = (Integer) r.get("jewel");
                    if (n < 0) spent -= n;
                    else days.computeIfPresent((String) r.get("day"), (k, v) -> v + n);
                }
            }
            for (Map.Entry<String, Integer> e : days.entrySet()) {
                week += e.getValue();
                if (e.getValue() > 0) dayList.add(BackendStandIn.map("createDayString", e.getKey(), "jewel", e.getValue()));
            }
            for (String k : new String[]{"selfOrder", "selfPredictRevenue", "selfReward", "shareOrder", "sharePredictRevenue", "shareReward", "teamOrder", "teamReward"})
                orders.put(k, "0");
            out.put("jewel", jewel);
            out.put("jewelString", String.valueOf(jewel));
            out.put("money", String.format("%.2f", jewel / 100.0));
            out.put("todayJewel", days.values().iterator().next());
            out.put("jewelSevenDays", String.valueOf(week));
            out.put("totalIncome", String.format("%.2f", (jewel + spent) / 100.0));
            out.put("waitingGetJewel", String.valueOf(waiting));
            for (Map.Entry<String, com.google.gson.JsonElement> e : seed.getAsJsonObject("walletUrls").entrySet()) out.put(e.getKey(), e.getValue().getAsString());
            for (String k : new String[]{"todayProfit", "weekProfit", "monthProfit", "totalProfit"}) out.put(k, orders);
            out.put("dayList", dayList);
            return out;
        });
        // recent income (近七日收益, one figure a day): the jewel wallet's days of the last 7 with gains, newest first
        b.paths.put("/gfan-app-web/jewel/getProfitRecord", p -> {
            Object uid = b.user(p).get("id");
            List<Map<String, Object>> days = (List<Map<String, Object>>) ((Map<String, Object>) b.paths.get("/gfan-app-web/jewel/myWallet").handle(p)).get("dayList");
            for (Map<String, Object> d : days) {
                d.put("createDay", d.get("createDayString"));
                d.put("uid", uid);
            }
            return days;
        });
        // withdrawal packages (wallet.json), each open while the user has its jewels; a withdrawal is a package
        // (packageId) or whole yuan (number), refused beyond the user's jewels, and takes its jewels off
        b.paths.put("/gfan-app-web/jewel/withdrawalPackageV2", p -> {
            int jewel = jewels(b.user(p));
            List<Map<String, Object>> normal = new ArrayList<>();
            for (com.google.gson.JsonElement e : seed.getAsJsonObject("withdrawal").getAsJsonArray("normal")) {
                JsonObject k = e.getAsJsonObject();
                normal.add(BackendStandIn.map("packageId", k.get("packageId").getAsInt(), "jewel", k.get("jewel").getAsInt(),
                        "moneyString", k.get("moneyString").getAsString(), "label", k.has("label") ? k.get("label").getAsString() : "",
                        "convertMark", 0, "transferStatus", jewel >= k.get("jewel").getAsInt() ? 1 : 0));
            }
            return BackendStandIn.map("withdrawalDesp", seed.getAsJsonObject("withdrawal").get("desp").getAsString(),
                    "normalWithdrawal", normal, "activityWithdrawal", new ArrayList<>());
        });
        b.paths.put("/gfan-app-web/jewel/toExtract", p -> {
            Map<String, Object> u = b.user(p);
            int n = 0;
            if (p.containsKey("packageId")) {
                for (com.google.gson.JsonElement e : seed.getAsJsonObject("withdrawal").getAsJsonArray("normal"))
                    if (e.getAsJsonObject().get("packageId").getAsString().equals(p.get("packageId"))) n = e.getAsJsonObject().get("jewel").getAsInt();
                if (n == 0) throw new BackendStandIn.Fail("1000", "请选择提现金额");
            } else if ((n = BackendStandIn.num(BackendStandIn.need(p, "number")) * 100) < 100) {
                throw new BackendStandIn.Fail("1000", "提现金额不能低于1元");
            }
            synchronized (u) {
                int jewel = jewels(u);
                if (n > jewel) throw new BackendStandIn.Fail("1000", "金钻不足");
                u.put("jewel", jewel - n);
                jewelLog(u).add(BackendStandIn.map("day", new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "jewel", -n,
                        "desc", "提现" + String.format("%.2f", n / 100.0) + "元", "time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
            }
            return null;
        });
        // withdrawal records: the ledger's withdrawals (its only takings), newest first, paged by pageNum
        b.paths.put("/gfan-app-web/jewel/extractRecord", p -> {
            List<Map<String, Object>> log = jewelLog(b.user(p)), out = new ArrayList<>();
            synchronized (log) {
                for (Map<String, Object> r : log) {
                    int n = -(Integer) r.get("jewel");
                    if (n > 0) out.add(0, BackendStandIn.map("createTimeString", r.get("time"), "desp", r.get("desc"),
                            "moneyString", String.format("%.2f", n / 100.0), "rewards", String.valueOf(n)));
                }
            }
            Map<String, String> page = new HashMap<>(p);
            page.put("page", p.getOrDefault("pageNum", "1"));
            return BackendStandIn.page(out, page);
        });
        // income details (收益明细): the tab's type, paged by pageNum
        b.paths.put("/gfan-app-web/jewel/expensesDetail", p -> {
            Map<String, String> page = new HashMap<>(p);
            page.put("page", p.getOrDefault("pageNum", "1"));
            return BackendStandIn.page(incomeDetails(b.user(p), BackendStandIn.num(p.get("type"))), page);
        });
    }

    /** What the ledger holds that income details' tab (type 1: gains, else takings) lists, newest first, each with the tab's total. */
    private static List<Map<String, Object>> incomeDetails(Map<String, Object> u, int type) {
        List<Map<String, Object>> log = jewelLog(u), out = new ArrayList<>();
        int total = 0;
        synchronized (log) {
            for (Map<String, Object> r : log) {
                int n = (Integer) r.get("jewel");
                if (n == 0 || (n > 0) != (type == 1)) continue;
                total += Math.abs(n);
                out.add(0, BackendStandIn.map("type", type == 1 ? 1 : 2, "rewards", String.valueOf(Math.abs(n)), "summary", r.get("desc"),
                        "createTimeString", r.getOrDefault("time", r.get("day"))));
            }
        }
        for (Map<String, Object> r : out) r.put("totalIncomeOrPay", String.valueOf(total));
        return out;
    }

    private static int jewels(Map<String, Object> u) {
        return BackendStandIn.num(String.valueOf(u.getOrDefault("jewel", "0")));
    }

    /** The user's jewel ledger: {day (yyyy-MM-dd), jewel (signed), desc, time (yyyy-MM-dd HH:mm)}, oldest first. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> jewelLog(Map<String, Object> u) {
        synchronized (u) {
            return (List<Map<String, Object>>) u.computeIfAbsent("jewelLog", k -> Collections.synchronizedList(new ArrayList<>()));
        }
    }

    /** Everyone's force points. */
    @SuppressWarnings("unchecked")
    private static BigDecimal allCp(Map<Object, Map<String, Object>> wallets) {
        BigDecimal all = BigDecimal.ZERO;
        synchronized (wallets) {
            for (Map<String, Object> w : wallets.values()) all = all.add(new BigDecimal(sum(w.get("cp"), "cp_num", null)));
        }
        return all;
    }

    /** The sum of a ledger's signed amounts (of one type, or all). */
    @SuppressWarnings("unchecked")
    private static String sum(Object ledger, String key, Double type) {
        BigDecimal s = BigDecimal.ZERO;
        for (Map<String, Object> r : (List<Map<String, Object>>) ledger)
            if (type == null || type.equals(((Number) r.get("type")).doubleValue())) s = s.add(new BigDecimal(((String) r.get(key)).replace("+", "")));
        return s.stripTrailingZeros().toPlainString();
    }

    private static Map<String, Object> page(Map<String, String> p, List<Map<String, Object>> all) {
        int type = BackendStandIn.num(p.get("type")), size = Math.max(1, BackendStandIn.num(p.getOrDefault("page_no", "20")));
        int from = (Math.max(1, BackendStandIn.num(p.get("page"))) - 1) * size;
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (all) {
            for (Map<String, Object> r : all)
                if (type == 0 || !(r.get("type") instanceof Number) || ((Number) r.get("type")).intValue() == type) out.add(r);
        }
        return Collections.singletonMap("data", new ArrayList<>(out.subList(Math.min(from, out.size()), Math.min(from + size, out.size()))));
    }
}
