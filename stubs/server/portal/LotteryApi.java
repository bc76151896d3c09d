/*
 * Part of the backend replacement (see PortalServer): the slot machine ("tigermachine": its prize
 * rules, a spin, the winners). State in data.json's "lottery" section: tiger.prizes (per symbol
 * code its chance out of tiger.outOf and its payout) and tiger.winners (newest first).
 */
package portal;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Random;

final class LotteryApi {
    private static final String TIGER = PortalServer.API + "/api/tigermachine/";
    private final PortalServer server;
    private final Random random = new Random();

    LotteryApi(final PortalServer server) {
        this.server = server;
        server.route(TIGER + "help", request -> help(tigerHelp()));
        server.route(TIGER + "play", request -> {
            Map<String, String> p = request.path("username", "auth");
            return play(server.authUser(p.get("username"), p.get("auth")));
        });
        server.route(TIGER + "winlist", request -> winList());
    }

    private JSONObject tiger() {
        return server.data.getJSONObject("lottery").getJSONObject("tiger");
    }

    private static JSONObject help(String html) {
        JSONObject o = new JSONObject();
        o.put("help", html);
        return o;
    }

    // ---- the slot machine

    private JSONObject prize(String code) {
        for (Object o : tiger().getJSONArray("prizes")) {
            if (((JSONObject) o).getString("code").equals(code)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The prize rules page: the cost and, per symbol, its prize, payout and chance. */
    private String tigerHelp() {
        JSONObject tiger = tiger();
        StringBuilder html = new StringBuilder("<html><body><h3>獎品規則</h3><p>每轉一次 ")
                .append(tiger.getIntValue("cost")).append(" 金幣，三個相同圖案即中獎：</p><table>")
                .append("<tr><th>圖案</th><th>獎項</th><th>獎勵</th><th>機率</th></tr>");
        for (Object o : tiger.getJSONArray("prizes")) {
            JSONObject p = (JSONObject) o;
            html.append("<tr><td><img src=\"http://www.portal.example/img/tiger_")
                    .append(p.getString("code")).append(".png\"/></td><td>").append(p.getString("name"))
                    .append("</td><td>").append(p.getIntValue("golds")).append(" 金幣</td><td>")
                    .append(p.getIntValue("chance")).append("/").append(tiger.getIntValue("outOf"))
                    .append("</td></tr>");
        }
        return html.append("</table></body></html>").toString();
    }

    /** A spin: takes the cost, draws a prize by the chances, pays it and records the winner. */
    private JSONObject play(JSONObject user) {
        if (user == null) {
            JSONObject o = PortalServer.fail("請先登入");
            o.put("code", "");
            return o;
        }
        JSONObject tiger = tiger();
        int cost = tiger.getIntValue("cost");
        JSONObject answer;
        if (PortalServer.golds(user) < cost) {
            answer = PortalServer.fail("金幣不足");
            answer.put("code", "");
        } else {
            server.addGolds(user, -cost, 1, "老虎機", "");
            int draw = random.nextInt(tiger.getIntValue("outOf"));
            JSONObject won = null;
            for (Object o : tiger.getJSONArray("prizes")) {
                draw -= ((JSONObject) o).getIntValue("chance");
                if (draw < 0) {
                    won = (JSONObject) o;
                    break;
                }
            }
            if (won == null) {
                answer = PortalServer.ok("很遺憾，沒有中獎，再接再厲！");
                answer.put("code", "");
            } else {
                server.addGolds(user, won.getIntValue("golds"), 1, "老虎機" + won.getString("name"), "");
                JSONObject winner = new JSONObject(true);
                winner.put("username", user.getString("username"));
                winner.put("code", won.getString("code"));
                winner.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                tiger.getJSONArray("winners").add(0, winner);
                answer = PortalServer.ok("恭喜您獲得" + won.getString("name") + "，獎勵 "
                        + won.getIntValue("golds") + " 金幣！");
                answer.put("code", won.getString("code"));
            }
        }
        answer.put("golds", user.getString("golds"));
        return answer;
    }

    /** The latest 30 winners, and those of the top prizes (levels 1 to 4) for the ticker. */
    private JSONObject winList() {
        JSONArray top30 = new JSONArray();
        JSONArray top = new JSONArray();
        for (Object o : tiger().getJSONArray("winners")) {
            JSONObject w = (JSONObject) o;
            JSONObject p = prize(w.getString("code"));
            String line = "恭喜 " + w.getString("username") + " 獲得" + p.getString("name") + " "
                    + p.getIntValue("golds") + " 金幣";
            if (top30.size() < 30) {
                top30.add(line);
            }
            if (p.getIntValue("level") <= 4) {
                top.add(line);
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("top30", top30);
        o.put("L1-4", top);
        return o;
    }
}
