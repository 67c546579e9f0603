/*
 * Part of the backend stand-in (see BackendStandIn): the ApiService paths of the app's wallet screens.
 * Each user's wallet starts from wallet.json (the mined stones to collect, the coin and balance
 * ledgers, the occupations owned); collecting a stone adds its force points, and the header,
 * the records and the ranking are computed from that.
 */
package cn.net.vellazo.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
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
                    w.put("cp", new ArrayList<>());
                    w.put("user", u);
                    w.put("using", ((List<Object>) w.get("classes")).get(0));
                    return w;
                });
            }
        };
        // header: sums of the ledgers
        b.paths.put("/api/v1/wallets", p -> {
            Map<String, Object> w = wallet.apply(p), out = new LinkedHashMap<>();
            Map<String, Object> u = (Map<String, Object>) w.get("user"), using = (Map<String, Object>) w.get("using");
            out.put("uid", u.get("id"));
            out.put("uid_code", String.valueOf(u.get("id")));
            out.put("cp_sum", sum(w.get("cp"), "cp_num", null));
            out.put("cp_task_sum", sum(w.get("cp"), "cp_num", 1.0));
            out.put("cp_game_sum", sum(w.get("cp"), "cp_num", 2.0));
            out.put("gc_sum", sum(w.get("gc"), "gc_text", null));
            out.put("balance", sum(w.get("balance"), "ba_text", null));
            out.put("classes_id", BackendStandIn.num((String) using.get("id")));
            out.put("userLevel", Collections.singletonMap("name", using.get("name")));
            out.put("is_vip", "0");
            return out;
        });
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
            BigDecimal all = BigDecimal.ZERO;
            for (Map<String, Object> r : rows) all = all.add(new BigDecimal((String) r.get("cp_sum")));
            whole.put("cp_sum", all.toPlainString());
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
                if (((Map<String, Object>) c.get("myClasses")).get("id").equals(p.get("classes_list_id"))) {
                    w.put("using", c);
                    return null;
                }
            throw new BackendStandIn.Fail("2002", "未拥有该职业");
        });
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
