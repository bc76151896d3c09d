/*
 * Part of the backend replacement (see PortalServer): the tasks tab. Server tasks with their done
 * state per user, the special tasks (fan page, invites, daily sign-in), the notice, and a plain
 * stand-in for the appdriver offer wall with its point-back.
 *
 * State in the "tasks" section: "state" holds each user's record by username: "done" (task ids
 * whose reward was paid), "campaigns" (offer ids paid), "fbedge" and "lastsign" (yyyy-MM-dd).
 */
package portal;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

final class TaskApi {
    private static final String[] USER_KEYS = {"username", "imei", "auth"};
    private static final String[] TASK_KEYS = {"username", "id", "imei", "auth"};
    private static final String[] TASK_FIELDS = {"id", "task_name", "task_desc", "logo", "price",
            "userNum", "status", "packid", "help"};

    private final PortalServer server;

    TaskApi(final PortalServer server) {
        this.server = server;
        String api = PortalServer.API + "/api/";

        server.route(api + "notice", request -> {
            JSONObject notice = section().getJSONObject("notice");
            return notice == null ? new JSONObject() : notice;
        });

        // every task, with this user's done state ("0" for guests)
        server.route(api + "task/list", request -> {
            JSONObject user = authUser(request.path(USER_KEYS));
            JSONArray list = new JSONArray();
            for (Object o : section().getJSONArray("list")) {
                list.add(taskView((JSONObject) o, user));
            }
            return list;
        });

        server.route(api + "task/detail", request -> {
            Map<String, String> p = request.path(TASK_KEYS);
            JSONObject task = task(p.get("id"));
            if (task == null) {
                JSONObject gone = PortalServer.fail("該任務不存在");
                gone.put("id", p.get("id"));
                return gone;
            }
            JSONObject view = taskView(task, authUser(p));
            if ("0".equals(task.getString("status"))) {
                view.putAll(PortalServer.fail("該任務已下架"));
            }
            return view;
        });

        // claims a task's reward: once per user, only while the task runs
        server.route(api + "task/get", request -> {
            Map<String, String> p = request.path(TASK_KEYS);
            JSONObject user = authUser(p);
            JSONObject task = task(p.get("id"));
            if (user == null) {
                return PortalServer.fail("請先登入");
            }
            if (task == null || "0".equals(task.getString("status"))) {
                return PortalServer.fail("該任務已下架");
            }
            if ("2".equals(task.getString("status"))) {
                return PortalServer.fail("該任務已暫停");
            }
            JSONArray done = list(state(user), "done");
            if (done.contains(task.getString("id"))) {
                return PortalServer.fail("您已完成該任務，不能重複領取");
            }
            done.add(task.getString("id"));
            return pay(user, task, "完成任務：" + task.getString("task_name"), "領取成功");
        });

        // fbedge, invit and sign, with counters and this user's fan-page state
        server.route(api + "task/special", request -> {
            JSONObject state = stateOrNull(authUser(request.path(USER_KEYS)));
            JSONArray out = new JSONArray();
            for (Object o : section().getJSONArray("special")) {
                JSONObject item = (JSONObject) ((JSONObject) o).clone();
                if ("invit".equals(item.getString("task"))) {
                    item.put("userNum", String.valueOf(invitedUsers()));
                } else if ("fbedge".equals(item.getString("task")) && state != null
                        && state.containsKey("fbedge")) {
                    item.put("hide", "1");
                }
                out.add(item);
            }
            return out;
        });

        server.route(api + "task/invit", request -> {
            JSONObject user = authUser(request.path(USER_KEYS));
            if (user == null) {
                return PortalServer.fail("請先登入");
            }
            if (empty(user.getString("invitecode"))) {
                user.put("invitecode", newInviteCode(user));
            }
            JSONObject answer = PortalServer.ok("");
            answer.put("invitecode", user.getString("invitecode"));
            answer.put("remark", special("invit").getString("remark"));
            return answer;
        });

        server.route(api + "task/sign", request -> {
            JSONObject user = authUser(request.path(USER_KEYS));
            if (user == null) {
                return PortalServer.fail("請先登入");
            }
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            JSONObject state = state(user);
            if (today.equals(state.getString("lastsign"))) {
                return PortalServer.fail("您今天已經簽到");
            }
            state.put("lastsign", today);
            return pay(user, special("sign"), "每日簽到", "簽到成功");
        });

        server.route(api + "task/checkfbedge", request -> {
            JSONObject state = stateOrNull(authUser(request.path(USER_KEYS)));
            JSONObject answer = new JSONObject();
            answer.put("hide", state != null && state.containsKey("fbedge") ? "1" : "0");
            return answer;
        });

        server.route(api + "task/getfbedge", request -> {
            JSONObject user = authUser(request.path(USER_KEYS));
            if (user == null) {
                return PortalServer.fail("請先登入");
            }
            JSONObject state = state(user);
            if (state.containsKey("fbedge")) {
                return PortalServer.fail("您已領取過該任務獎勵");
            }
            state.put("fbedge", "1");
            return pay(user, special("fbedge"), "粉絲團按贊", "領取成功");
        });

        // the fan page the fbedge task opens (with "?username" after it)
        server.route(PortalServer.API + "/fanpage", "text/html; charset=utf-8",
                request -> "<html><body><h3>遊戲精靈粉絲團</h3><p>"
                        + special("fbedge").getString("userNum") + " 人已按贊</p></body></html>");

        server.route(api + "partner/adwaysallow", request -> section().getString("adwaysallow"));

        // the offer wall: every campaign of the data, as the app's CampaignXmlParser reads it
        server.route("appdriver.asia/4.0.YOUR_APP_IDads", "application/xml; charset=utf-8", request -> {
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><campaigns>");
            for (Object o : section().getJSONArray("campaigns")) {
                JSONObject c = (JSONObject) o;
                xml.append("<campaign>");
                for (String key : new String[] {"id", "name", "country", "icon", "remark", "detail", "location"}) {
                    xml.append('<').append(key).append('>').append(escape(c.getString(key)))
                            .append("</").append(key).append('>');
                }
                xml.append("<advertisement><id>").append(c.getString("id")).append("</id><name>install</name>")
                        .append("<payment>0</payment><period>0</period><point>").append(c.getString("point"))
                        .append("</point><requisite>1</requisite></advertisement></campaign>");
            }
            return xml.append("</campaigns>").toString();
        });

        // an offer's points, once per (user, campaign)
        server.route(api + "partner/adwaysPointback", request -> {
            JSONObject owner = PortalServer.find(server.users(), "id", request.query("user_id"));
            JSONObject user = owner == null ? null : server.authUser(owner.getString("username"), request.query("auth"));
            if (user == null) {
                return PortalServer.fail("請先登入");
            }
            JSONObject campaign = PortalServer.find(section().getJSONArray("campaigns"), "id", request.query("campaign_id"));
            if (campaign == null) {
                return PortalServer.fail("該任務不存在");
            }
            JSONArray paid = list(state(user), "campaigns");
            if (paid.contains(campaign.getString("id"))) {
                return PortalServer.fail("您已領取過該任務獎勵");
            }
            paid.add(campaign.getString("id"));
            int point = campaign.getIntValue("point");
            server.addGolds(user, point, 1, "完成任務：" + campaign.getString("name"), "");
            return PortalServer.ok("領取成功，獲得" + point + "金幣");
        });
    }

    private JSONObject section() {
        return server.data.getJSONObject("tasks");
    }

    private JSONObject authUser(Map<String, String> path) {
        return server.authUser(path.get("username"), path.get("auth"));
    }

    private JSONObject task(String id) {
        return PortalServer.find(section().getJSONArray("list"), "id", id);
    }

    private JSONObject special(String name) {
        return PortalServer.find(section().getJSONArray("special"), "task", name);
    }

    /** A task as the app's GameTask reads it, with the user's done state. */
    private JSONObject taskView(JSONObject task, JSONObject user) {
        JSONObject view = new JSONObject(true);
        for (String key : TASK_FIELDS) {
            view.put(key, task.getString(key) == null ? "" : task.getString(key));
        }
        JSONObject state = stateOrNull(user);
        view.put("done", state != null && list(state, "done").contains(task.getString("id")) ? "1" : "0");
        return view;
    }

    /** Pays the item's price to the user, counts the claim and answers as the app shows it. */
    private JSONObject pay(JSONObject user, JSONObject item, String action, String done) {
        int price = item.getIntValue("price");
        item.put("userNum", String.valueOf(item.getIntValue("userNum") + 1));
        server.addGolds(user, price, 1, action, "");
        return PortalServer.ok(done + "，獲得" + price + "金幣");
    }

    private JSONObject state(JSONObject user) {
        JSONObject all = section().getJSONObject("state");
        if (all == null) {
            all = new JSONObject();
            section().put("state", all);
        }
        JSONObject state = all.getJSONObject(user.getString("username"));
        if (state == null) {
            state = new JSONObject();
            all.put(user.getString("username"), state);
        }
        return state;
    }

    private JSONObject stateOrNull(JSONObject user) {
        return user == null ? null : state(user);
    }

    private static JSONArray list(JSONObject state, String key) {
        if (state.getJSONArray(key) == null) {
            state.put(key, new JSONArray());
        }
        return state.getJSONArray(key);
    }

    private int invitedUsers() {
        int n = 0;
        for (Object o : server.users()) {
            n += empty(((JSONObject) o).getString("invited_by")) ? 0 : 1;
        }
        return n;
    }

    /** "INV" and the user id, with a number after it while another user holds that code. */
    private String newInviteCode(JSONObject user) {
        String code = String.format("INV%04d", user.getIntValue("id"));
        for (int n = 2; codeTaken(code); n++) {
            code = String.format("INV%04d-%d", user.getIntValue("id"), n);
        }
        return code;
    }

    private boolean codeTaken(String code) {
        for (Object o : server.users()) {
            if (code.equals(((JSONObject) o).getString("invitecode"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
