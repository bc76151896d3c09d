/*
 * Part of the backend replacement (see PortalServer): the slot machine ("tigermachine": its prize
 * rules, a spin, the winners) and the lottery ("daleto": the open period, bets, past draws, my
 * bets, the rules). State in data.json's "lottery" section: tiger.prizes (per symbol code its
 * chance out of tiger.outOf and its payout), tiger.winners (newest first), daleto.periods (status
 * -1 open for bets, 1 drawn with win_special_no) and daleto.bets (keyed by username).
 */
package portal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class LotteryApi {
    private static final String TIGER = PortalServer.API + "/api/tigermachine/";
    private static final String DALETO = PortalServer.API + "/api/daleto/";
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
        server.route(DALETO + "help", request -> help(daletoHelp()));
        server.route(DALETO + "new", request -> openPeriod());
        server.route(DALETO + "betting", request -> {
            Map<String, String> p = request.path("no", "username", "bet_no", "bets", "auth");
            return bet(server.authUser(p.get("username"), p.get("auth")), p.get("no"),
                    p.get("bet_no"), p.get("bets"));
        });
        server.route(DALETO + "history", request -> {
            List<Object> periods = new ArrayList<Object>();
            for (Object o : periods()) {
                periods.add(drawn((JSONObject) o));
            }
            return PortalServer.page(periods, page(request), 15);
        });
        server.route(DALETO + "my", request -> PortalServer.page(myBets(
                server.authUser(request.query("username"), request.query("auth"))), page(request), 15));
    }

    private JSONObject tiger() {
        return server.data.getJSONObject("lottery").getJSONObject("tiger");
    }

    private JSONObject daleto() {
        return server.data.getJSONObject("lottery").getJSONObject("daleto");
    }

    private static JSONObject help(String html) {
        JSONObject o = new JSONObject();
        o.put("help", html);
        return o;
    }

    private static int page(Request request) {
        String page = request.query("page");
        return page == null ? 1 : Integer.parseInt(page);
    }

    // ---- the slot machine

    private JSONObject prize(String code) {
        return PortalServer.find(tiger().getJSONArray("prizes"), "code", code);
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

    // ---- the lottery

    private JSONArray periods() {
        return daleto().getJSONArray("periods");
    }

    private JSONObject period(String no) {
        return PortalServer.find(periods(), "no", no);
    }

    private JSONArray bets(String username) {
        JSONObject all = daleto().getJSONObject("bets");
        if (all.getJSONArray(username) == null) {
            all.put(username, new JSONArray());
        }
        return all.getJSONArray(username);
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private String daletoHelp() {
        StringBuilder html = new StringBuilder("<html><body><h3>大樂透特別號碼猜猜猜</h3><ol>");
        for (Object rule : daleto().getJSONArray("rules")) {
            html.append("<li>").append(String.format((String) rule, daleto().getIntValue("price")))
                    .append("</li>");
        }
        return html.append("</ol></body></html>").toString();
    }

    private JSONObject openPeriod() {
        JSONObject o = new JSONObject(true);
        for (Object p : periods()) {
            JSONObject period = (JSONObject) p;
            if (period.getIntValue("status") == -1) {
                for (String key : new String[] {"no", "bet_endtime", "twdaleto_date", "prize_pool"}) {
                    o.put(key, period.getString(key));
                }
            }
        }
        return o;
    }

    /** A bet on one number of the open period: the price per bet goes from the user to the pool. */
    private JSONObject bet(JSONObject user, String no, String betNo, String bets) {
        JSONObject period = period(no);
        int number = number(betNo);
        int count = number(bets);
        int price = daleto().getIntValue("price");
        if (user == null) {
            return PortalServer.fail("請先登入");
        } else if (period == null || period.getIntValue("status") != -1) {
            return PortalServer.fail("第" + no + "期已停止投注");
        } else if (number < 1 || number > 49) {
            return PortalServer.fail("請選擇 01 至 49 的號碼");
        } else if (count < 1) {
            return PortalServer.fail("請輸入正確的投注數");
        } else if (PortalServer.golds(user) < price * count) {
            return PortalServer.fail("金幣不足，" + count + " 注需要 " + price * count + " 金幣");
        }
        server.addGolds(user, -price * count, 1, "大樂透投注",
                "第" + no + "期 " + number + "號 " + count + "注");
        period.put("prize_pool", period.getIntValue("prize_pool") + price * count);
        JSONObject bet = new JSONObject(true);
        bet.put("no", no);
        bet.put("bet_no", String.valueOf(number));
        bet.put("bets", String.valueOf(count));
        bets(user.getString("username")).add(bet);
        return PortalServer.ok("投注成功！第" + no + "期 " + String.format("%02d", number) + "號 "
                + count + "注，共 " + price * count + " 金幣");
    }

    /** A period as the app lists it; a drawn one with its winning bets and the prize of each. */
    private JSONObject drawn(JSONObject period) {
        JSONObject o = new JSONObject(true);
        for (String key : new String[] {"no", "lottery_date", "twdaleto_no", "twdaleto_date",
                "win_special_no", "status", "prize_pool"}) {
            o.put(key, period.get(key));
        }
        int winBets = 0;
        if (period.getIntValue("status") == 1) {
            int special = number(period.getString("win_special_no"));
            for (Object list : daleto().getJSONObject("bets").values()) {
                for (Object b : (JSONArray) list) {
                    JSONObject bet = (JSONObject) b;
                    if (bet.getString("no").equals(period.getString("no"))
                            && number(bet.getString("bet_no")) == special) {
                        winBets += number(bet.getString("bets"));
                    }
                }
            }
        }
        o.put("win_bets", String.valueOf(winBets));
        o.put("each_prize", String.valueOf(winBets == 0 ? 0 : period.getIntValue("prize_pool") / winBets));
        return o;
    }

    /** The user's bets by period, newest period first, each with its result once drawn. */
    private List<Object> myBets(JSONObject user) {
        List<Object> out = new ArrayList<Object>();
        if (user == null) {
            return out;
        }
        for (Object p : periods()) {
            JSONObject period = drawn((JSONObject) p);
            Map<Integer, Integer> counts = new LinkedHashMap<Integer, Integer>();
            for (Object b : bets(user.getString("username"))) {
                JSONObject bet = (JSONObject) b;
                if (bet.getString("no").equals(period.getString("no"))) {
                    int n = number(bet.getString("bet_no"));
                    counts.put(n, (counts.containsKey(n) ? counts.get(n) : 0) + number(bet.getString("bets")));
                }
            }
            if (counts.isEmpty()) {
                continue;
            }
            JSONArray mybet = new JSONArray();
            for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
                JSONObject line = new JSONObject(true);
                line.put("bet_no", String.format("%02d", e.getKey()));
                line.put("bets", String.valueOf(e.getValue()));
                mybet.add(line);
            }
            boolean isDrawn = period.getIntValue("status") == 1;
            Integer won = counts.get(number(period.getString("win_special_no")));
            int each = period.getIntValue("each_prize");
            JSONObject o = new JSONObject(true);
            o.put("daleto_no", period.getString("no"));
            o.put("res", !isDrawn ? "-1" : won == null ? "0" : "1");
            o.put("each_prize", isDrawn ? String.valueOf(each) : "");
            o.put("total_prize", isDrawn ? String.valueOf(won == null ? 0 : each * won) : "");
            o.put("win_special_no", period.getString("win_special_no"));
            o.put("twdaleto_no", period.getString("twdaleto_no"));
            o.put("twdaleto_date", period.getString("twdaleto_date"));
            o.put("mybet", JSON.toJSONString(mybet));
            out.add(o);
        }
        return out;
    }
}
