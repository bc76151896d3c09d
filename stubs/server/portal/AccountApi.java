/*
 * Part of the backend replacement (see PortalServer): accounts. Verification codes (the SMS
 * gateway's part: kept in this section and printed on the console), register, login, password,
 * phone and avatar changes, feedback, the user's info and account records, and the version check.
 */
package portal;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

final class AccountApi {
    private static final String USER = PortalServer.API + "/api/user/";
    private static final long CODE_LIFETIME = 10 * 60 * 1000L;
    private final PortalServer server;
    private final SecureRandom random = new SecureRandom();

    AccountApi(final PortalServer server) {
        this.server = server;
        server.route(USER + "sendverifycode", this::sendVerifyCode);
        server.route(USER + "register", this::register);
        server.route(USER + "login", request -> {
            Map<String, String> p = request.path("region", "username", "password", "auth");
            JSONObject u = server.user(p.get("username"));
            if (u == null || !u.getString("password").equals(p.get("password"))
                    || !u.getString("region").equals(p.get("region"))) {
                return PortalServer.fail("帳號、密碼或地區有誤");
            }
            return withUser(PortalServer.ok("登入成功"), u);
        });
        server.route(USER + "editpwd", request -> {
            Map<String, String> p = request.path("region", "phone", "oldpassword", "newpassword", "auth");
            JSONObject u = byPhone(p.get("region"), p.get("phone"));
            if (u == null || server.authUser(u.getString("username"), p.get("auth")) == null) {
                return PortalServer.fail("該手機號碼不是您綁定的號碼");
            }
            if (!u.getString("password").equals(p.get("oldpassword"))) {
                return PortalServer.fail("舊密碼錯誤");
            }
            u.put("password", p.get("newpassword"));
            return PortalServer.ok("修改密碼成功，請重新登入");
        });
        server.route(USER + "forgetpwd", request -> {
            Map<String, String> p = request.path("region", "phone", "verifycode", "password", "auth");
            JSONObject u = byPhone(p.get("region"), p.get("phone"));
            if (u == null) {
                return PortalServer.fail("該手機號碼未註冊");
            }
            if (!useCode("forget", p.get("region"), p.get("phone"), p.get("verifycode"))) {
                return PortalServer.fail("驗證碼錯誤或已過期");
            }
            u.put("password", p.get("password"));
            return PortalServer.ok("重置密碼成功");
        });
        server.route(USER + "editphone", request -> {
            Map<String, String> p = request.path("region", "phone", "username", "verifycode", "password",
                    "imei", "auth");
            JSONObject u = server.authUser(p.get("username"), p.get("auth"));
            if (u == null) {
                return PortalServer.fail("請先登入");
            }
            if (!u.getString("password").equals(p.get("password"))) {
                return PortalServer.fail("登入密碼錯誤");
            }
            JSONObject owner = byPhone(p.get("region"), p.get("phone"));
            if (owner != null && owner != u) {
                return PortalServer.fail("該手機號碼已被綁定");
            }
            if (!useCode("editphone", p.get("region"), p.get("phone"), p.get("verifycode"))) {
                return PortalServer.fail("驗證碼錯誤或已過期");
            }
            u.put("phone", p.get("phone"));
            u.put("region", p.get("region"));
            return PortalServer.ok("綁定手機成功");
        });
        server.route(USER + "editavatar", request -> {
            Map<String, String> p = request.path("username", "auth");
            JSONObject u = server.authUser(p.get("username"), p.get("auth"));
            if (u == null) {
                return PortalServer.fail("請先登入");
            }
            byte[] image = request.file("avatar");
            if (image == null || image.length == 0) {
                return PortalServer.fail("請選擇用戶頭像文件");
            }
            u.put("avatar", store(u.getString("username"), image));
            JSONObject answer = PortalServer.ok("修改頭像成功");
            answer.put("avatar", u.getString("avatar"));
            return answer;
        });
        server.route(USER + "feedback", request -> {
            Map<String, String> p = request.path("username", "email", "remark", "auth");
            JSONObject u = server.authUser(p.get("username"), p.get("auth"));
            if (u == null) {
                return PortalServer.fail("請先登入");
            }
            if (p.get("remark") == null || p.get("remark").trim().isEmpty()) {
                return PortalServer.fail("請輸入反饋內容");
            }
            byte[] image = request.file("img");
            JSONObject item = new JSONObject(true);
            item.put("username", u.getString("username"));
            item.put("title", p.get("email"));
            item.put("content", p.get("remark"));
            item.put("img", image == null || image.length == 0 ? "" : store("feedback", image));
            item.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            part("feedback", new JSONArray()).add(item);
            return PortalServer.ok("感謝您的反饋，我們會盡快處理");
        });
        server.route(USER + "userinfo", request -> {
            Map<String, String> p = request.path("username", "auth");
            JSONObject u = server.authUser(p.get("username"), p.get("auth"));
            return u == null ? PortalServer.fail("請先登入") : PortalServer.userInfo(u);
        });
        // the account records of one type, newest first (addGolds puts the newest first)
        server.route(USER + "account", request -> {
            Map<String, String> p = request.path("type", "username", "auth");
            JSONObject u = server.authUser(p.get("username"), p.get("auth"));
            if (u == null) {
                return PortalServer.fail("請先登入");
            }
            JSONArray out = new JSONArray();
            JSONArray records = u.getJSONArray("records");
            for (int i = 0; records != null && i < records.size(); i++) {
                if (records.getJSONObject(i).getString("type").equals(p.get("type"))) {
                    out.add(records.get(i));
                }
            }
            return out;
        });
        server.route(PortalServer.API + "/api/checkver/get", request -> {
            JSONObject version = (JSONObject) section().getJSONObject("version").clone();
            version.put("userexist", server.user(request.path("username", "auth").get("username")) == null ? "0" : "1");
            return version;
        });
        server.route(PortalServer.API + "/upload", "image/jpeg",
                request -> part("uploads", new JSONObject()).getBytes(request.tail()));
    }

    private JSONObject section() {
        return server.data.getJSONObject("account");
    }

    /** A part of this section, made empty when it is not there yet. */
    @SuppressWarnings("unchecked")
    private <T> T part(String key, T empty) {
        if (section().get(key) == null) {
            section().put(key, empty);
        }
        return (T) section().get(key);
    }

    private JSONObject byPhone(String region, String phone) {
        for (Object o : server.users()) {
            JSONObject u = (JSONObject) o;
            if (phone != null && !phone.isEmpty() && phone.equals(u.getString("phone"))
                    && u.getString("region").equals(region)) {
                return u;
            }
        }
        return null;
    }

    private static JSONObject withUser(JSONObject answer, JSONObject user) {
        answer.put("userinfo", PortalServer.userInfo(user));
        return answer;
    }

    /** Keeps an uploaded picture and gives the URL it is served at. */
    private String store(String owner, byte[] image) {
        JSONObject uploads = part("uploads", new JSONObject());
        String name = owner + "-" + (uploads.size() + 1) + ".jpg";
        uploads.put(name, image);
        return "http://" + PortalServer.API + "/upload/" + name;
    }

    /** The SMS gateway's part: a new code for the phone and action, kept here and printed. */
    private Object sendVerifyCode(Request request) {
        Map<String, String> p = request.path("region", "phone", "act", "imei", "auth");
        String act = String.valueOf(p.get("act"));
        boolean taken = byPhone(p.get("region"), p.get("phone")) != null;
        if (p.get("phone") == null || p.get("phone").isEmpty()) {
            return PortalServer.fail("請輸入手機號碼");
        } else if ((act.equals("reg") || act.equals("editphone")) && taken) {
            return PortalServer.fail("該手機號碼已被註冊");
        } else if (act.equals("forget") && !taken) {
            return PortalServer.fail("該手機號碼未註冊");
        } else if (!act.equals("reg") && !act.equals("editphone") && !act.equals("forget")) {
            return PortalServer.fail("未知的驗證類型");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        JSONObject entry = new JSONObject();
        entry.put("code", code);
        entry.put("expires", System.currentTimeMillis() + CODE_LIFETIME);
        part("codes", new JSONObject()).put(act + "/" + p.get("region") + "/" + p.get("phone"), entry);
        System.out.println("[sms] +" + p.get("region") + " " + p.get("phone") + " (" + act + "): " + code);
        return PortalServer.ok("驗證碼已發送至 " + p.get("phone"));
    }

    /** True when the code is the one sent for this action and phone and still valid; it is used up. */
    private boolean useCode(String act, String region, String phone, String code) {
        String key = act + "/" + region + "/" + phone;
        JSONObject entry = part("codes", new JSONObject()).getJSONObject(key);
        if (entry == null || !entry.getString("code").equals(code)
                || entry.getLongValue("expires") < System.currentTimeMillis()) {
            return false;
        }
        part("codes", new JSONObject()).remove(key);
        return true;
    }

    private Object register(Request request) {
        Map<String, String> p = request.path("region", "phone", "username", "password", "verifycode",
                "imei", "token", "alias", "invitecode", "auth");
        String name = p.get("username");
        if (name == null || name.isEmpty() || server.user(name) != null) {
            return PortalServer.fail("該賬戶名稱已被使用");
        }
        if (byPhone(p.get("region"), p.get("phone")) != null) {
            return PortalServer.fail("該手機號碼已被註冊");
        }
        if (!useCode("reg", p.get("region"), p.get("phone"), p.get("verifycode"))) {
            return PortalServer.fail("驗證碼錯誤或已過期");
        }
        int id = 0;
        for (Object o : server.users()) {
            id = Math.max(id, Integer.parseInt(((JSONObject) o).getString("id")));
        }
        JSONObject u = new JSONObject(true);
        u.put("id", String.valueOf(id + 1));
        u.put("username", name);
        u.put("password", p.get("password"));
        u.put("region", p.get("region"));
        u.put("phone", p.get("phone"));
        u.put("golds", section().getString("startGolds"));
        u.put("avatar", "");
        u.put("invitecode", String.format("INV%04d", id + 1));
        u.put("imei", p.get("imei"));
        u.put("token", p.get("token"));
        server.users().add(u);
        for (Object o : server.users()) {
            JSONObject inviter = (JSONObject) o;
            if (inviter != u && !p.get("invitecode").isEmpty()
                    && p.get("invitecode").equalsIgnoreCase(inviter.getString("invitecode"))) {
                u.put("invited_by", inviter.getString("username"));
                server.addGolds(u, section().getJSONObject("invite").getIntValue("invitee"), 1,
                        "填寫邀請碼獎勵", "");
                // the inviter earns the invite task's price (tasks section)
                JSONObject task = PortalServer.find(server.data.getJSONObject("tasks").getJSONArray("special"),
                        "task", "invit");
                server.addGolds(inviter, task == null ? 0 : task.getIntValue("price"), 1, "邀請新用戶：" + name, "");
            }
        }
        return withUser(PortalServer.ok("註冊成功"), u);
    }
}
