/*
 * Stand-in for the app's backend (the real one can't be had). A small HTTPS server (the JDK's own
 * HttpsServer, port 443 of the loopback interface, plus plain HTTP on port 80 for the http:// hosts)
 * answering the ApiService paths in the app's envelope {"status":{"statusCode","statusReason"},"result"}.
 * It keeps in memory what the app sends and answers the reads from that; answers only a real backend
 * could know (splash and pop-up ads, H5 URL list, banners, goods, home channels, the jewel turntable's cells
 * and the new user's task prompt) come from the JSON files beside this class.
 * The app reaches it through the setting only: -Djdk.net.hosts.file (the *.example hosts to the
 * loopback address) and -Djavax.net.ssl.trustStore (this server's self-signed certificate).
 */
package cn.net.vellazo.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiPredicate;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendStandIn {

    private static final char[] KEY_PASSWORD = "standin".toCharArray();
    private static final Gson GSON = new Gson();
    private static BackendStandIn running;

    /** An answer with a status other than success ("0"). */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String reason) {
            super(reason);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Map<String, String> p);
    }

    final Map<String, Handler> paths = new HashMap<>();
    final Map<String, Map<String, Object>> usersByToken = new ConcurrentHashMap<>();
    final Map<String, Map<String, Object>> usersByPhone = new ConcurrentHashMap<>();
    final Map<String, String> passwords = new ConcurrentHashMap<>(); // phone -> password
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final List<Map<String, Object>> posts = Collections.synchronizedList(new ArrayList<>());
    final Map<String, List<Map<String, Object>>> comments = new ConcurrentHashMap<>();
    final Map<String, Map<String, Boolean>> marks = new ConcurrentHashMap<>();
    final Map<String, Set<String>> follows = new ConcurrentHashMap<>(); // uid -> the uids it follows
    final Map<Integer, Map<String, Object>> circles = new ConcurrentHashMap<>(); // id -> circle (CirclePaths)
    final List<JsonObject> topics = new CopyOnWriteArrayList<>(); // every topic: posts.json's and those made by topic_publish (PostPaths)
    BiPredicate<Object, String> manages = (circleId, uid) -> false; // whether the user manages the circle (CirclePaths: its owner, a member with a title's powers)
    private final Map<String, List<String>> channelOrders = new ConcurrentHashMap<>(); // uid -> home channel ids in its order
    // as a backend's, an id is never given twice, not even by a later start in the same JVM: the app keeps pages cached by a user's id
    static final AtomicInteger ids = new AtomicInteger(10000);
    private final SecureRandom random = new SecureRandom();
    private HttpsServer https;
    private HttpServer http;

    /** Starts the stand-in once per class loader (later calls return the running one) until stop() or the JVM's end. */
    public static synchronized BackendStandIn start() {
        if (running == null) {
            try {
                // a stand-in loaded by another class loader (another Robolectric sandbox) gives up the ports
                Object other = System.getProperties().get(BackendStandIn.class.getName());
                if (other instanceof Runnable) ((Runnable) other).run();
                running = new BackendStandIn();
                running.listen();
                System.getProperties().put(BackendStandIn.class.getName(), (Runnable) running::stop);
                Runtime.getRuntime().addShutdownHook(new Thread(running::stop));
            } catch (Exception e) {
                running = null;
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        return running;
    }

    public void stop() {
        if (https != null) https.stop(0);
        if (http != null) http.stop(0);
        synchronized (BackendStandIn.class) {
            if (running == this) running = null;
        }
    }

    /** The code last sent by SMS to this phone (what the user reads on the phone). */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    private void listen() throws Exception {
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = BackendStandIn.class.getResourceAsStream("backend.jks")) {
            ks.load(in, KEY_PASSWORD);
        }
        // the first TLS provider; an engine made now sets up the JDK's TLS classes while its own EC
        // provider still comes first (with Robolectric's Conscrypt first they cannot load)
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, KEY_PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        ssl.createSSLEngine();
        InetAddress lo = InetAddress.getLoopbackAddress();
        https = HttpsServer.create(new InetSocketAddress(lo, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http = HttpServer.create(new InetSocketAddress(lo, 80), 0);
        for (HttpServer s : new HttpServer[]{https, http}) {
            s.createContext("/", this::exchange);
            s.setExecutor(Executors.newCachedThreadPool());
            s.start();
        }
    }

    private BackendStandIn() {
        // accounts: SMS code, phone sign-in (makes the account), password change, account sign-in (the code
        // screen's SMS card and setting a password by code: LoginPaths)
        paths.put("/dxt-customer-service/user/mobileAuthCode", p -> {
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(need(p, "mobile"), code);
            return null;
        });
        paths.put("/dxt-customer-service/user/mobileSms/login", p -> {
            checkCode(p.get("mobile"), p.get("verifyCode"));
            return signIn(usersByPhone.computeIfAbsent(p.get("mobile"), this::newUser));
        });
        paths.put("/dxt-customer-service/user/password/modify", p -> {
            Map<String, Object> u = user(p);
            String phone = (String) u.get("phone");
            String old = passwords.get(phone);
            if (old != null && !old.equals(p.get("oldPassword"))) throw new Fail("1002", "原密码错误");
            passwords.put(phone, need(p, "newPassword"));
            return null;
        });
        paths.put("/dxt-customer-service/user/userLogin", p -> {
            String account = need(p, "accountName");
            Map<String, Object> u = usersByPhone.get(account);
            if (u == null) {
                for (Map<String, Object> v : usersByPhone.values()) if (account.equals(v.get("username"))) u = v;
            }
            String pw = u == null ? null : passwords.get((String) u.get("phone"));
            if (pw == null || !pw.equals(p.get("password"))) throw new Fail("1001", "账号或密码错误");
            return signIn(u);
        });
        // profile
        paths.put("/gfan-app-web/user/info/modify", p -> {
            Map<String, Object> u = user(p);
            for (String k : new String[]{"nickname", "avatar", "sex", "personalizedSignature"})
                if (p.containsKey(k)) u.put(k, p.get(k));
            return u;
        });
        // posts: publish, own list, another user's list, detail
        paths.put("/gfan-app-web/publish/submit_publish", p -> {
            Map<String, Object> u = user(p);
            Map<String, Object> post = new LinkedHashMap<>();
            int tid = ids.incrementAndGet();
            post.put("tid", tid);
            post.put("uid", u.get("id"));
            post.put("username", u.get("username"));
            post.put("nickname", u.get("nickname"));
            post.put("title", p.get("title"));
            post.put("content", p.get("content"));
            post.put("short_content", p.get("content"));
            post.put("circle_id", num(p.get("circle_id")));
            Map<String, Object> circle = circles.get(num(p.get("circle_id")));
            post.put("circle_name", circle == null ? null : circle.get("circleName"));
            post.put("topic_id", num(p.get("topic_id")));
            post.put("category_ids", ints(p.getOrDefault("category_ids", ""))); // the circle's categories it is listed in (none: each)
            post.put("pub_seconds", System.currentTimeMillis() / 1000); // its time, for sorting and date checks
            post.put("pub_time", shownTime(post.get("pub_seconds")));
            post.put("reply_count", 0);
            post.put("admire_count", 0);
            post.put("collect_count", 0);
            // what was sent besides (the uploaded pictures' urls, a video, a link card, the topic) as the lists and the detail show them;
            // mentions and "about" items stay in the content as [url] links
            List<Map<String, Object>> images = new ArrayList<>();
            for (JsonElement url : JsonParser.parseString(p.getOrDefault("imgs", "[]")).getAsJsonArray())
                images.add(map("image_url", url.getAsString(), "thumb_url", url.getAsString()));
            Map<String, Object> video = p.containsKey("video_url") ? map("video_url", p.get("video_url"), "thumb_url", p.get("video_thumb"),
                    "width", num(p.get("video_width")), "height", num(p.get("video_height"))) : null;
            JsonElement link = JsonParser.parseString(p.getOrDefault("quote_content", "null"));
            List<Map<String, Object>> topicList = new ArrayList<>();
            for (JsonObject t : topics)
                if (t.get("topic_id").getAsInt() == num(p.get("topic_id")))
                    topicList.add(map("topic_id", t.get("topic_id"), "topic_name", t.get("topic_name"), "topic_desc", t.get("topic_desc")));
            post.put("att_type", !images.isEmpty() ? 1 : video != null ? 2 : 0);
            post.put("image_list", images);
            post.put("image_count", images.size());
            post.put("video_info", video);
            post.put("is_quote", link.isJsonObject() ? 1 : 0);
            post.put("threadLink", link.isJsonObject() ? link : null);
            post.put("topic_list", topicList);
            // a list row's style, and the detail page a tap opens (thread/detail)
            post.put("view_mode", video != null ? "TD02" : images.isEmpty() && link.isJsonObject() ? "TD07" : "TD01");
            // by the editor's function_code: the rich-text and long-text editors' posts open their own detail pages
            String mode = Arrays.asList("rich_text", "long_text").contains(p.get("function_code")) ? p.get("function_code") : "common";
            post.put("link_mode", mode);
            post.put("url", "https://h5.app.example/thread?page=thread&id=" + tid + "&link_mode=" + mode);
            if ("rich_text".equals(mode)) { // the blocks sent as content; each attached file (file_index) gets its uploaded url
                JsonArray blocks = JsonParser.parseString(p.getOrDefault("content", "[]")).getAsJsonArray();
                StringBuilder text = new StringBuilder(); // what lists show: the text blocks
                for (JsonElement block : blocks) {
                    JsonObject b = block.getAsJsonObject();
                    if (b.get("file_index").getAsInt() >= 0) b.addProperty("att_url", "https://img.app.example/att/" + ids.incrementAndGet());
                    else if (b.get("type").getAsInt() == 0) text.append(b.get("content").getAsString());
                }
                post.put("content_list", blocks);
                post.put("content", text.toString());
                post.put("short_content", text.toString());
            } else if ("long_text".equals(mode)) { // lists show its text, the detail its html
                post.put("html", p.get("content"));
                String text = String.valueOf(p.get("content")).replaceAll("\\[img].*?\\[/img]|<[^>]*>", "").replace("&nbsp;", " ")
                        .replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
                post.put("content", text);
                post.put("short_content", text);
            }
            posts.add(0, post);
            return post;
        });
        paths.put("/gfan-app-web/thread/my/publish_thread_list", p -> postsOf(user(p).get("id"), p));
        paths.put("/gfan-app-web/thread/other/publish_thread_list", p -> postsOf(num(p.get("uid")), p));
        paths.put("/gfan-app-web/thread/detail", p -> {
            Map<String, Object> post = post(p.get("tid"));
            Map<String, Object> out = new LinkedHashMap<>(post);
            if (out.containsKey("html")) out.put("content", out.remove("html")); // a long-text post's html
            String token = p.get("token");
            Map<String, Boolean> m = marks.getOrDefault(token + ":" + post.get("tid"), Collections.emptyMap());
            out.put("admired", m.containsKey("admire") ? 1 : 0);
            out.put("collected", m.containsKey("collect") ? 1 : 0);
            out.put("reply_list", comments.getOrDefault(String.valueOf(post.get("tid")), new ArrayList<>()));
            // the page a long-text post's web view shows: the app puts the post's content (its html) in place of {{content}}
            out.put("html_templete_content", "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>{{content}}</body></html>");
            return out;
        });
        // data files: what only the real backend knows
        paths.put("/gfan-app-web/ad/home_cover", p -> data("ads.json").getAsJsonObject().get("cover"));
        paths.put("/api/v1/route/list", p -> data("h5urls.json"));
        paths.put("/gfan-app-web/ecommerce/static/data", p -> data("banners.json"));
        paths.put("/gfan-app-web/ecommerce/commodity/list", p -> { // the page asked (page, pageSize)
            List<JsonElement> goods = new ArrayList<>();
            data("goods.json").getAsJsonArray().forEach(goods::add);
            return page(goods, p);
        });
        // start and home: channels in each user's order, 精选, channel pages, 关注, pop-up ads, the day's
        // jewel turntable, the shop session, the circle tab's follow list (badges and the update check: MinePaths)
        paths.put("/gfan-app-web/home/page/tab/list", this::channels);
        paths.put("/gfan-app-web/home/label/getIndexChannelList", this::channels);
        paths.put("/gfan-app-web/home/label/updateIndexChannel", p -> {
            Map<String, Object> u = user(p);
            String tab = need(p, "tab_id");
            List<String> ids = new ArrayList<>();
            for (JsonElement c : channels(p)) ids.add(c.getAsJsonObject().get("id").getAsString());
            if (!ids.remove(tab)) throw new Fail("0000404", "频道不存在");
            ids.add(Math.max(0, Math.min(ids.size(), num(p.get("position")) - 1)), tab);
            channelOrders.put(String.valueOf(u.get("id")), ids);
            return channels(p);
        });
        paths.put("/gfan-app-web/home/label/getIndexChannelIcon", p -> map("icon", 0));
        paths.put("/gfan-app-web/index/recommend", p -> map("notice_list", new ArrayList<>(), "thread_list", new ArrayList<>(),
                "user_task_list", new ArrayList<>()));
        paths.put("/gfan-app-web/home/index/page", p -> {
            List<Object> feed = new ArrayList<>();
            for (Map<String, Object> post : page(posts, p)) feed.add(map("threadDetailDto", post));
            return feed;
        });
        // 精选: banners and ads from the data files, then the posts (see chosen), the rest paged by load-more
        paths.put("/gfan-app-web/home/page/recommend/static/data/v2", p -> {
            List<List<Map<String, Object>>> chosen = chosen(p);
            return map("banner", map("bannerList", data("banners.json").getAsJsonObject().get("home")),
                    "advertisement", map("advertisementList", data("ads.json").getAsJsonObject().get("home")),
                    "recommend", map("moduleName", "最新推荐", "recommendList", chosen.get(0)),
                    "attention", map("attentionList", chosen.get(1)));
        });
        paths.put("/gfan-app-web/home/page/gfan/recommend/page", p -> page(chosen(p).get(2), p));
        // a channel page: the posts of the channel's circles (channels.json's circle_ids; all posts without them)
        paths.put("/gfan-app-web/home/page/tab/content/list", p -> {
            JsonObject channel = null;
            for (JsonElement c : data("channels.json").getAsJsonArray())
                if (c.getAsJsonObject().get("id").getAsString().equals(p.get("tabId"))) channel = c.getAsJsonObject();
            if (channel == null) throw new Fail("0000404", "频道不存在");
            Set<String> circleIds = new HashSet<>();
            if (channel.has("circle_ids")) for (JsonElement id : channel.getAsJsonArray("circle_ids")) circleIds.add(id.getAsString());
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (posts) {
                for (Map<String, Object> post : posts)
                    if (circleIds.isEmpty() || circleIds.contains(String.valueOf(post.get("circle_id")))) list.add(post);
            }
            return map("thread", map("data", page(list, p)));
        });
        // 关注: the followed users' posts by author, users to follow; then the posts of the joined circles'
        // other users; whether the followed users posted since the tid sent
        paths.put("/gfan-app-web/home/page/attention/tab/data", p -> {
            Set<String> followed = followed(uid(p));
            return map("thread", map("title", "我关注的人", "data", byAuthor(page(postsBy(followed::contains), p), true)),
                    "user", map("title", "推荐关注", "hasNoFollow", followed.isEmpty(), "data", toFollow(uid(p))));
        });
        // all the users to follow (更多 on 推荐关注, and 查看更多 for one who follows nobody), paged, with their fans
        paths.put("/gfan-app-web/home/page/attention/user/list", p -> {
            List<Map<String, Object>> users = page(toFollow(uid(p)), p);
            for (Map<String, Object> u : users)
                u.put("fansCount", String.valueOf(follows.values().stream().filter(f -> f.contains(String.valueOf(u.get("id")))).count()));
            return users;
        });
        paths.put("/gfan-app-web/home/page/no/attention/user/list", paths.get("/gfan-app-web/home/page/attention/user/list"));
        paths.put("/gfan-app-web/home/page/attention/tab/login/data", p -> {
            String me = uid(p);
            Set<String> followed = followed(me), joined = new HashSet<>();
            for (Map<String, Object> c : circles.values())
                if (me != null && ((Map<?, ?>) c.getOrDefault("members", new HashMap<>())).containsKey(me)) joined.add(String.valueOf(c.get("id")));
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (posts) {
                for (Map<String, Object> post : posts) {
                    String author = String.valueOf(post.get("uid"));
                    if (joined.contains(String.valueOf(post.get("circle_id"))) && !author.equals(me) && !followed.contains(author)) list.add(post);
                }
            }
            return map("title", "已加入圈子的动态", "data", byAuthor(page(list, p), false));
        });
        paths.put("/gfan-app-web/home/page/follow/new/count", p -> {
            Set<String> followed = followed(String.valueOf(user(p).get("id")));
            int tid = num(p.get("tid")), count = 0;
            for (Map<String, Object> post : postsBy(followed::contains)) if (num(String.valueOf(post.get("tid"))) > tid) count++;
            return map("count", count);
        });
        // pop-up ads by the position the screen asks for (ads.json)
        paths.put("/gfan-app-web/ad/pop_window_ad", p -> {
            JsonElement ads = data("ads.json").getAsJsonObject().getAsJsonObject("pop").get(need(p, "position"));
            return ads == null ? new JsonArray() : ads;
        });
        // the day's jewel turntable (start.json's cells): offered until the user spins it or gives it up that day
        paths.put("/gfan-app-web/jewel/jewelTurntable", p -> {
            JsonObject turntable = data("start.json").getAsJsonObject().getAsJsonObject("turntable");
            boolean open = !LocalDate.now().toString().equals(user(p).get("turntableDay"));
            return map("status", open ? 1 : 0, "desp", turntable.get("desp"), "rewards", turntable.get("rewards"));
        });
        paths.put("/gfan-app-web/jewel/joinJewelTurntable", p -> {
            Map<String, Object> u = user(p);
            if (LocalDate.now().toString().equals(u.get("turntableDay"))) throw new Fail("1004", "今天已经转过了");
            u.put("turntableDay", LocalDate.now().toString());
            if (num(p.get("type")) != 1) return map("rewards", 0);
            JsonArray cells = data("start.json").getAsJsonObject().getAsJsonObject("turntable").getAsJsonArray("rewards");
            int won = cells.get(random.nextInt(cells.size())).getAsInt();
            u.put("jewel", num(String.valueOf(u.getOrDefault("jewel", "0"))) + won);
            MinePaths.gained(u, won, "幸运转盘");
            return map("rewards", won);
        });
        // the new user's task prompt (start.json), once per user, opening the task list (h5urls.json);
        // the e-contract: nothing a user does here asks for one
        paths.put("/api/v1/user/popup", p -> {
            Map<String, Object> u = user(p);
            if (u.put("taskPrompted", true) != null) return map("num", 0);
            JsonObject prompt = data("start.json").getAsJsonObject().getAsJsonObject("taskPrompt");
            prompt.add("url", data("h5urls.json").getAsJsonObject().getAsJsonObject("h5_url").get("task_list_url"));
            return map("num", 1, "data", prompt);
        });
        paths.put("/api/v1/sign", p -> map("request_sign", 0));
        // the shop (Youzan) session of the signed-in user
        paths.put("/gfan-app-web/youzan/login", p -> {
            Map<String, Object> u = user(p);
            Object token = u.computeIfAbsent("youzanToken", k -> Long.toHexString(random.nextLong()));
            return map("access_token", token, "cookie_key", "open_cookie", "cookie_value", token);
        });
        paths.put("/gfan-app-web/youzan/logout", p -> {
            user(p).remove("youzanToken");
            return true;
        });
        // the other paths, by the screens that call them
        LoginPaths.register(this);
        MinePaths.register(this);
        CirclePaths.register(this);
        UnionPaths.register(this);
        GamePaths.register(this);
        PostPaths.register(this);
        DiscoverPaths.register(this);
        WalletPaths.register(this);
    }

    /** A map of the given keys and values, in order. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The page that page/pageSize (or page_no/page_size, or pagesize) name, from the first on. */
    static <T> List<T> page(List<T> all, Map<String, String> p) {
        int size = Math.max(1, num(p.getOrDefault("pageSize", p.getOrDefault("page_size", p.getOrDefault("pagesize", "20")))));
        int from = (Math.max(1, num(p.getOrDefault("page", p.getOrDefault("page_no", "1")))) - 1) * size;
        synchronized (all) {
            return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
        }
    }

    /** The home channels (channels.json) in the order the signed-in user keeps (those it never placed last). */
    private JsonArray channels(Map<String, String> p) {
        JsonArray all = data("channels.json").getAsJsonArray();
        String me = uid(p);
        List<String> order = me == null ? null : channelOrders.get(me);
        if (order == null) return all;
        List<JsonElement> list = new ArrayList<>();
        all.forEach(list::add);
        list.sort(Comparator.comparingInt(c -> {
            int i = order.indexOf(c.getAsJsonObject().get("id").getAsString());
            return i < 0 ? Integer.MAX_VALUE : i;
        }));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** 精选's posts, newest first: the newest three (those recommended to the home page before them), the followed users' next three, the rest. */
    private List<List<Map<String, Object>>> chosen(Map<String, String> p) {
        Set<String> followed = followed(uid(p));
        List<Map<String, Object>> top = new ArrayList<>(), theirs = new ArrayList<>(), rest = new ArrayList<>();
        synchronized (posts) {
            List<Map<String, Object>> recommended = new ArrayList<>(posts); // the posts recommended to the home page (thread_recommend_to_index) first
            recommended.sort(Comparator.comparing(post -> !Boolean.TRUE.equals(post.get("index_recommend"))));
            top.addAll(recommended.subList(0, Math.min(3, recommended.size())));
            for (Map<String, Object> post : posts) {
                if (top.contains(post)) continue;
                if (theirs.size() < 3 && followed.contains(String.valueOf(post.get("uid")))) theirs.add(post);
                else rest.add(post);
            }
        }
        return Arrays.asList(top, theirs, rest);
    }

    /** The signed-in user's id, or null when the request carries no known token. */
    String uid(Map<String, String> p) {
        Map<String, Object> u = p.get("token") == null ? null : usersByToken.get(p.get("token"));
        return u == null ? null : String.valueOf(u.get("id"));
    }

    private Set<String> followed(String uid) {
        return uid == null ? new HashSet<>() : new HashSet<>(follows.getOrDefault(uid, new HashSet<>()));
    }

    /** The users the user doesn't follow (all but itself), as 推荐关注 shows them, the most posting first. */
    private List<Map<String, Object>> toFollow(String me) {
        Set<String> followed = followed(me);
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> u : usersByPhone.values()) {
            String id = String.valueOf(u.get("id"));
            if (!id.equals(me) && !followed.contains(id)) users.add(card(id, false));
        }
        users.sort(Comparator.comparingInt(u -> -postsBy(String.valueOf(u.get("id"))::equals).size())); // the most posting first
        return users;
    }

    /** The posts whose author's id passes, newest first. */
    private List<Map<String, Object>> postsBy(Predicate<String> author) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (posts) {
            for (Map<String, Object> post : posts) if (author.test(String.valueOf(post.get("uid")))) out.add(post);
        }
        return out;
    }

    /** The posts as the 关注 cards show them: one card per author (in the posts' order) holding the author's posts. */
    private List<Map<String, Object>> byAuthor(List<Map<String, Object>> list, boolean concerned) {
        Map<String, List<Map<String, Object>>> byUid = new LinkedHashMap<>();
        for (Map<String, Object> post : list) byUid.computeIfAbsent(String.valueOf(post.get("uid")), k -> new ArrayList<>()).add(post);
        List<Map<String, Object>> cards = new ArrayList<>();
        byUid.forEach((id, theirs) -> {
            Map<String, Object> card = card(id, concerned);
            card.put("thread", theirs);
            cards.add(card);
        });
        return cards;
    }

    /** A user as the 关注 screen shows one: name, avatar, the circles it is in as its label. */
    private Map<String, Object> card(String id, boolean concerned) {
        Map<String, Object> u = new HashMap<>();
        for (Map<String, Object> v : usersByPhone.values()) if (String.valueOf(v.get("id")).equals(id)) u = v;
        List<String> in = new ArrayList<>();
        for (Map<String, Object> c : circles.values())
            if (((Map<?, ?>) c.getOrDefault("members", new HashMap<>())).containsKey(id)) in.add(String.valueOf(c.get("circleName")));
        return map("id", num(id), "username", u.get("nickname"), "label", String.join("、", in), "portrait", u.get("avatar"),
                "concerned", concerned);
    }

    private Map<String, Object> newUser(String phone) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("id", ids.incrementAndGet());
        u.put("phone", phone);
        u.put("username", "u" + u.get("id"));
        u.put("name", "u" + u.get("id"));
        u.put("nickname", "u" + u.get("id"));
        made(u);
        return u;
    }

    /** What an account keeps from its making: the registration time (the profile's 注册时间) and its GF号 (wallets.uid_code). */
    static void made(Map<String, Object> u) {
        u.put("reTime", System.currentTimeMillis());
        u.put("wallets", map("uid_code", String.valueOf(10000000 + (Integer) u.get("id"))));
    }

    private Map<String, Object> signIn(Map<String, Object> u) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        usersByToken.put(token, u);
        Map<String, Object> out = new LinkedHashMap<>(u);
        out.put("token", token);
        return out;
    }

    private void checkCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) throw new Fail("1003", "验证码错误");
    }

    Map<String, Object> user(Map<String, String> p) {
        Map<String, Object> u = p.get("token") == null ? null : usersByToken.get(p.get("token"));
        if (u == null) throw new Fail("401", "请先登录");
        return u;
    }

    Map<String, Object> post(String tid) {
        synchronized (posts) {
            for (Map<String, Object> post : posts) if (String.valueOf(post.get("tid")).equals(tid)) return post;
        }
        throw new Fail("0000404", "内容已经不存在");
    }

    /** A user's posts, paged; those the user made private (is_private 1) only when the user asks. */
    List<Map<String, Object>> postsOf(Object uid, Map<String, String> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        boolean own = String.valueOf(uid).equals(uid(p));
        synchronized (posts) {
            for (Map<String, Object> post : posts)
                if (String.valueOf(post.get("uid")).equals(String.valueOf(uid)) && (own || num(String.valueOf(post.get("is_private"))) != 1)) out.add(post);
        }
        return page(out, p);
    }

    /** The answer as the asking user (its id, null when not signed in) reads it: each post with the actions it may take on it (op), others' private posts left out of lists. */
    @SuppressWarnings("unchecked")
    private Object seen(Object o, String me) {
        if (o instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object e : (List<Object>) o) {
                Map<String, Object> post = e instanceof Map ? stored((Map<String, Object>) e) : null;
                if (post == null || num(String.valueOf(post.get("is_private"))) != 1 || String.valueOf(post.get("uid")).equals(me)) out.add(seen(e, me));
            }
            return out;
        }
        if (!(o instanceof Map)) return o;
        Map<Object, Object> out = new LinkedHashMap<>();
        ((Map<Object, Object>) o).forEach((k, v) -> out.put(k, seen(v, me)));
        Map<String, Object> post = stored((Map<String, Object>) o);
        if (post != null) out.put("op", ops(post, me));
        return out;
    }

    /** The kept post a map of an answer shows (by its tid and circle_id), or null. */
    private Map<String, Object> stored(Map<String, Object> m) {
        if (!m.containsKey("circle_id") || m.get("tid") == null) return null;
        synchronized (posts) {
            for (Map<String, Object> post : posts) if (String.valueOf(post.get("tid")).equals(String.valueOf(m.get("tid")))) return post;
        }
        return null;
    }

    /**
     * The codes of the actions the user may take on the post, as PostManagerDialog reads them: its circle's managers place it
     * (1/2 global top, 3/4 category top: set or cancel as it stands), move it (5 category, 6 topic), make a topic of it (13),
     * recommend it to the home page (14), mark it digest (17/18), recommend it to the circle's page (15/16, last: the app flips it
     * there); its author edits it (7), makes it private or public (8/9), copies its id (10); both delete it (11).
     */
    private String ops(Map<String, Object> post, String me) {
        boolean manager = me != null && manages.test(post.get("circle_id"), me), author = String.valueOf(post.get("uid")).equals(me);
        List<String> op = new ArrayList<>();
        if (manager) {
            op.addAll(Arrays.asList(Boolean.TRUE.equals(post.get("global_top")) ? "2" : "1", Boolean.TRUE.equals(post.get("category_top")) ? "4" : "3", "5", "6", "13"));
            if (!Boolean.TRUE.equals(post.get("index_recommend"))) op.add("14");
            op.add(post.get("tag_list") instanceof List && !((List<?>) post.get("tag_list")).isEmpty() ? "18" : "17");
        }
        if (author) op.addAll(Arrays.asList("7", num(String.valueOf(post.get("is_private"))) == 1 ? "9" : "8", "10"));
        if (manager || author) op.add("11");
        if (manager) op.add(Boolean.TRUE.equals(post.get("hot")) ? "16" : "15");
        return String.join(",", op);
    }

    static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) throw new Fail("1000", "缺少参数 " + key);
        return v;
    }

    /** The whole numbers in a text (a list sent as "[31, 32]" or "31,32"). */
    static List<Integer> ints(String s) {
        List<Integer> out = new ArrayList<>();
        for (Matcher m = Pattern.compile("\\d+").matcher(String.valueOf(s)); m.find(); ) out.add(Integer.parseInt(m.group()));
        return out;
    }

    static int num(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A time (epoch seconds) as the app shows it as it comes: 刚刚, N分钟前, N小时前, then its date. */
    static String shownTime(Object seconds) {
        long at = Long.parseLong(String.valueOf(seconds)), ago = System.currentTimeMillis() / 1000 - at;
        if (ago < 60) return "刚刚";
        if (ago < 3600) return ago / 60 + "分钟前";
        if (ago < 86400) return ago / 3600 + "小时前";
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(at * 1000));
    }

    static JsonElement data(String file) {
        try (InputStream in = BackendStandIn.class.getResourceAsStream(file)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new Fail("500", "缺少数据文件 " + file);
        }
    }

    private void exchange(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        try (InputStream picture = path.endsWith(".png") ? BackendStandIn.class.getResourceAsStream(path.substring(path.lastIndexOf('/') + 1)) : null) {
            if (picture != null) { // a data file's picture (the pop-up ad's)
                send(ex, bytes(picture), "image/png");
                return;
            }
        } catch (Exception ignored) {
        }
        send(ex, answer(ex), "application/json;charset=UTF-8");
    }

    /**
     * The answer's text, one request at a time: what the stand-in keeps is never read or changed by two server threads
     * at once, so an answer depends on the requests answered before it alone.
     */
    private synchronized byte[] answer(HttpExchange ex) {
        Map<String, Object> env = new LinkedHashMap<>();
        Map<String, String> status = new LinkedHashMap<>();
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            Map<String, String> p = params(ex);
            Handler h = paths.get(path);
            synchronized (posts) { // the posts' and comments' times as the app shows them as they come, now
                for (Map<String, Object> post : posts) post.put("pub_time", shownTime(post.get("pub_seconds")));
            }
            for (List<Map<String, Object>> list : comments.values())
                for (Map<String, Object> c : list) {
                    c.put("pub_time", shownTime(c.get("pub_seconds")));
                    for (Map<String, Object> r : (List<Map<String, Object>>) c.get("reply_list")) r.put("pub_time", shownTime(r.get("pub_seconds")));
                }
            Object result = h == null ? null : seen(h.handle(p), uid(p));
            status.put("statusCode", "0");
            status.put("statusReason", "成功");
            env.put("status", status);
            env.put("result", result);
            env.put("tk_data", new ArrayList<>()); // task rewards won by the request: none here
        } catch (Fail f) {
            status.put("statusCode", f.code);
            status.put("statusReason", f.getMessage());
            env.put("status", status);
        } catch (Exception e) {
            status.put("statusCode", "500");
            status.put("statusReason", String.valueOf(e));
            env.put("status", status);
        }
        return GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, byte[] out, String type) {
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception ignored) {
        } finally {
            ex.close();
        }
    }

    private static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    /** The request's fields: query string, then a JSON body ({"header":..,"body":..} or flat), form or multipart. */
    private static Map<String, String> params(HttpExchange ex) throws Exception {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = bytes(in);
        }
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && boundary.find()) {
            for (String part : body.split("--" + Pattern.quote(boundary.group(1)))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (split < 0 || !name.find()) continue;
                String head = part.substring(0, split);
                Matcher fileType = Pattern.compile("(?i)content-type: *(\\S+)").matcher(head);
                if (head.contains("filename=")) { // a file: only its type is kept (upload_attachment answers by it)
                    if (fileType.find()) p.put(name.group(1), fileType.group(1));
                    continue;
                }
                String v = part.substring(split + 4);
                if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
                p.put(name.group(1), new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            return p;
        }
        body = new String(raw, StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            flat(json.has("header") && json.get("header").isJsonObject() ? json.getAsJsonObject("header") : null, p);
            flat(json.has("body") && json.get("body").isJsonObject() ? json.getAsJsonObject("body") : json, p);
        } else {
            form(body, p);
        }
        return p;
    }

    private static void flat(JsonObject o, Map<String, String> p) {
        if (o == null) return;
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonNull()) continue;
            p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    private static void form(String s, Map<String, String> p) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }
}
