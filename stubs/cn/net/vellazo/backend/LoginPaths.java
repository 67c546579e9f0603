/*
 * Part of the backend stand-in (see BackendStandIn): the ApiService paths of the app's login screens
 * (SMS card, WeChat/QQ/Weibo sign-in and binding, phone binding, passwords, real-name and face
 * verification, the chat token).
 */
package cn.net.vellazo.backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class LoginPaths {

    private static final String U = "/dxt-customer-service/user/";

    private LoginPaths() {
    }

    static void register(BackendStandIn b) {
        Map<String, Map<String, Object>> social = new ConcurrentHashMap<>();
        BackendStandIn.Handler sms = b.paths.get(U + "mobileAuthCode");
        // the code screen shows the account the phone already has
        b.paths.put(U + "mobileAuthCode/v2", p -> {
            sms.handle(p);
            Map<String, Object> u = b.usersByPhone.get(p.get("mobile")), card = new LinkedHashMap<>();
            if (u != null) card.put("uidCode", String.valueOf(u.get("id")));
            if (u != null) card.put("username", u.get("nickname"));
            return card;
        });
        // the chat (NetEase IM) token of the signed-in account, made anew
        b.paths.put("/dxt-message-service/yunxin/user/refreshToken", p -> {
            b.user(p);
            return UUID.randomUUID().toString().replace("-", "");
        });
        // WeChat/QQ/Weibo: the SDK's code/openId/uid names the account (made on first sign-in, without phone);
        // the account keeps it under the safety screen's type (wechat/qq/sina), which the personal centre reads
        String[][] ways = {{"weixin", "code", "wechat"}, {"qq", "openId", "qq"}, {"weibo", "uid", "sina"}};
        for (String[] w : ways)
            b.paths.put(U + w[0] + "/login", p -> {
                String id = BackendStandIn.need(p, w[1]);
                Map<String, Object> u = social.computeIfAbsent(w[0] + ":" + id, k -> {
                    Map<String, Object> n = new LinkedHashMap<>();
                    n.put("id", b.ids.incrementAndGet());
                    n.put("username", "u" + n.get("id"));
                    n.put("nickname", "u" + n.get("id"));
                    n.put(w[2], id);
                    BackendStandIn.made(n);
                    return n;
                });
                return signIn(b, u);
            });
        // the safety screen binds/unbinds them to the signed-in account (type wechat/qq/sina)
        Map<String, String> kinds = new LinkedHashMap<>();
        kinds.put("wechat", "weixin:");
        kinds.put("qq", "qq:");
        kinds.put("sina", "weibo:");
        b.paths.put(U + "bindSocialLoginCheck", p -> {
            Map<String, Object> u = b.user(p), out = new LinkedHashMap<>();
            for (String k : kinds.keySet()) out.put(k, u.containsKey(k) ? 1 : 0);
            return out;
        });
        b.paths.put(U + "bindSocialLogin", p -> {
            String type = BackendStandIn.need(p, "type"), code = BackendStandIn.need(p, "code");
            Map<String, Object> u = b.user(p), old = social.putIfAbsent(kinds.get(type) + code, u);
            if (old != null && old != u) throw new BackendStandIn.Fail("1006", "该账号已绑定其他用户");
            u.put(type, code);
            return new LinkedHashMap<>();
        });
        b.paths.put(U + "unbindSocialLogin", p -> {
            Map<String, Object> u = b.user(p);
            social.entrySet().removeIf(e -> e.getValue() == u && e.getKey().startsWith(String.valueOf(kinds.get(p.get("type")))));
            u.remove(p.get("type"));
            return new LinkedHashMap<>();
        });
        b.paths.put(U + "bindMobileCheck", p -> {
            Map<String, Object> owner = b.usersByPhone.get(BackendStandIn.need(p, "mobile"));
            if (owner == null || String.valueOf(owner.get("id")).equals(p.get("userId"))) return null;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("mobile", p.get("mobile"));
            out.put("userName", owner.get("username"));
            return out;
        });
        BackendStandIn.Handler bind = p -> {
            checkCode(b, p.get("mobile"), p.get("authCode"));
            Map<String, Object> u = byId(b, p.get("userId"));
            b.usersByPhone.values().remove(u);
            u.put("phone", p.get("mobile"));
            Map<String, Object> before = b.usersByPhone.put(p.get("mobile"), u);
            if (before != null && before != u) before.remove("phone");
            return null;
        };
        b.paths.put(U + "bindMobile", bind);
        b.paths.put(U + "bindMobile/v2", bind);
        // passwords (the change with the old one: BackendStandIn): set by code for the phone, from the screen without
        // a phone binding that phone to the sender first; retrieve by code, reset after the code check
        BackendStandIn.Handler byCode = p -> {
            checkCode(b, p.get("mobile"), p.get("authCode"));
            b.passwords.put(BackendStandIn.need(p, "mobile"), BackendStandIn.need(p, "password"));
            return null;
        };
        b.paths.put(U + "password/modifyByAuthCode", p -> {
            bind.handle(p);
            return byCode.handle(p);
        });
        b.paths.put(U + "password/find", p -> {
            if (!b.usersByPhone.containsKey(BackendStandIn.need(p, "userName"))) throw new BackendStandIn.Fail("1004", "账号不存在");
            p.put("mobile", p.get("userName"));
            return sms.handle(p);
        });
        b.paths.put(U + "password/find/checkAuthCode", p -> {
            checkCode(b, p.get("userName"), p.get("authCode"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("userName", p.get("userName"));
            out.put("authCode", p.get("authCode"));
            out.put("uid", String.valueOf(b.usersByPhone.get(p.get("userName")).get("id")));
            return out;
        });
        b.paths.put(U + "password/update", p -> {
            p.put("mobile", p.get("userName"));
            byCode.handle(p);
            return signIn(b, b.usersByPhone.get(p.get("userName")));
        });
        b.paths.put(U + "password/reset", byCode);
        // real-name verification: the name and ID number sent (status 2: waiting for the face), then a photo
        // registered for that user passes it (status 1); realname answers what was kept (status 0: nothing sent)
        b.paths.put("/gfan-app-web/user/gfanx_user_realname_auth_submit", p -> {
            Map<String, Object> u = b.user(p);
            u.put("realname", BackendStandIn.need(p, "name"));
            u.put("idcard", BackendStandIn.need(p, "idcard"));
            u.put("authStatus", 2);
            return null;
        });
        b.paths.put("/api/v1/bface/register", p -> {
            Map<String, Object> u = b.user(p);
            if (!u.containsKey("realname")) throw new BackendStandIn.Fail("1007", "请先提交实名信息");
            u.put("face", BackendStandIn.need(p, "image").length());
            u.put("authStatus", 1);
            return null;
        });
        b.paths.put("/api/v1/user/realname", p -> {
            Map<String, Object> u = b.user(p), out = new LinkedHashMap<>();
            out.put("realname", u.get("realname"));
            out.put("idcard", u.get("idcard"));
            out.put("status", u.getOrDefault("authStatus", 0));
            return out;
        });
    }

    static Map<String, Object> signIn(BackendStandIn b, Map<String, Object> u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        b.usersByToken.put(token, u);
        Map<String, Object> out = new LinkedHashMap<>(u);
        out.put("token", token);
        return out;
    }

    private static void checkCode(BackendStandIn b, String phone, String code) {
        if (phone == null || code == null || !code.equals(b.smsCode(phone))) throw new BackendStandIn.Fail("1003", "验证码错误");
    }

    private static Map<String, Object> byId(BackendStandIn b, String id) {
        for (Map<String, Object> u : b.usersByToken.values()) if (String.valueOf(u.get("id")).equals(id)) return u;
        throw new BackendStandIn.Fail("1005", "用户不存在");
    }
}
