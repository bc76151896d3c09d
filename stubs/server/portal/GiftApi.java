/*
 * Part of the backend replacement (see PortalServer): gift packs (list, search, detail, claim) and
 * the gold shop (lists by type, detail, exchange count, exchange). Each pack holds its unclaimed
 * serial numbers and each shop item its goods texts; a claim or an exchange hands out the first
 * one, takes the price in gold and writes the account record.
 */
package portal;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class GiftApi {
    private static final String[] SHOP_KEYS = {"id", "goods_name", "ico", "price", "help", "remark", "plat", "type"};

    GiftApi(final PortalServer server) {
        // packs page by page; pay 0 = paid packs, pay 1 = free packs; keyword in the name
        server.route(PortalServer.API + "/api/virtual/list", request -> {
            Map<String, String> p = request.path("username", "pagesize", "page", "pay", "keyword", "auth");
            String pay = p.get("pay");
            String keyword = p.containsKey("keyword") ? p.get("keyword").toLowerCase() : "";
            List<JSONObject> packs = new ArrayList<JSONObject>();
            for (Object o : gifts(server).getJSONArray("packs")) {
                JSONObject pack = (JSONObject) o;
                boolean free = pack.getIntValue("price") == 0;
                if ((pay == null || pay.equals(free ? "1" : "0"))
                        && pack.getString("name").toLowerCase().contains(keyword)) {
                    packs.add(pack(pack));
                }
            }
            return PortalServer.page(packs, Integer.parseInt(p.get("page")), Integer.parseInt(p.get("pagesize")));
        });

        // one pack
        server.route(PortalServer.API + "/api/virtual/detail", request -> {
            JSONObject pack = PortalServer.find(gifts(server).getJSONArray("packs"), "id", request.path("id", "username", "auth").get("id"));
            return pack == null ? PortalServer.fail("禮包不存在") : pack(pack);
        });

        // claim a pack once: one serial number for its price in gold
        server.route(PortalServer.API + "/api/virtual/get", request -> {
            Map<String, String> p = request.path("id", "username", "auth");
            JSONObject user = server.authUser(p.get("username"), p.get("auth"));
            JSONObject pack = PortalServer.find(gifts(server).getJSONArray("packs"), "id", p.get("id"));
            JSONObject claims = gifts(server).getJSONObject("claims");
            JSONArray claimed = claims.getJSONArray(p.get("username"));
            if (user != null && pack != null && claimed != null && claimed.contains(pack.getString("id"))) {
                return PortalServer.fail("您已領取過此禮包");
            }
            JSONObject refusal = refusal(user, pack, "codes", "禮包", "領取");
            if (refusal != null) {
                return refusal;
            }
            if (claimed == null) {
                claimed = new JSONArray();
                claims.put(p.get("username"), claimed);
            }
            claimed.add(pack.getString("id"));
            JSONObject answer = PortalServer.ok("領取成功");
            answer.put("sn", hand(server, user, pack, "codes", 3, "領取" + pack.getString("name")));
            return answer;
        });

        // the shop's point cards (type 0) or physical items (type 1)
        server.route(PortalServer.API + "/api/cshop/list", request -> {
            String type = request.path("type", "auth").get("type");
            JSONArray items = new JSONArray();
            for (Object o : gifts(server).getJSONArray("shop")) {
                if (((JSONObject) o).getString("type").equals(type)) {
                    items.add(item((JSONObject) o));
                }
            }
            return items;
        });

        // one shop item
        server.route(PortalServer.API + "/api/cshop/detail", request -> {
            JSONObject item = PortalServer.find(gifts(server).getJSONArray("shop"), "id", request.path("id", "auth").get("id"));
            return item == null ? PortalServer.fail("商品不存在") : item(item);
        });

        // the exchange count as a sentence
        server.route(PortalServer.API + "/api/cshop/convers", request -> {
            JSONObject answer = new JSONObject();
            answer.put("converts", "已有 " + gifts(server).getIntValue("converts") + " 人次成功兌換");
            return answer;
        });

        // exchange gold for an item: its goods text for its price
        server.route(PortalServer.API + "/api/cshop/pay", request -> {
            Map<String, String> p = request.path("id", "username", "auth");
            JSONObject user = server.authUser(p.get("username"), p.get("auth"));
            JSONObject item = PortalServer.find(gifts(server).getJSONArray("shop"), "id", p.get("id"));
            JSONObject refusal = refusal(user, item, "stock", "商品", "兌換");
            if (refusal != null) {
                return refusal;
            }
            JSONObject goods = new JSONObject();
            goods.put("goodsinfo", hand(server, user, item, "stock", 2, "兌換" + item.getString("goods_name")));
            gifts(server).put("converts", gifts(server).getIntValue("converts") + 1);
            JSONObject answer = PortalServer.ok("兌換成功");
            answer.put("goods", goods);
            return answer;
        });
    }

    /** Why a claim or an exchange is refused (no login, no such thing, none left, too little gold), or null. */
    private static JSONObject refusal(JSONObject user, JSONObject thing, String stock, String what, String verb) {
        if (user == null) {
            return PortalServer.fail("請先登入後再" + verb);
        }
        if (thing == null) {
            return PortalServer.fail(what + "不存在");
        }
        if (thing.getJSONArray(stock).isEmpty()) {
            return PortalServer.fail(what + "已" + verb + "完");
        }
        int price = thing.getIntValue("price");
        return PortalServer.golds(user) >= price ? null
                : PortalServer.fail("金幣不足，" + verb + "此" + what + "需要" + price + "金幣");
    }

    /** Takes the first of the thing's stock for its price in gold, with an account record of the type. */
    private static String hand(PortalServer server, JSONObject user, JSONObject thing, String stock, int type, String action) {
        String text = (String) thing.getJSONArray(stock).remove(0);
        server.addGolds(user, -thing.getIntValue("price"), type, action, text);
        return text;
    }

    private static JSONObject gifts(PortalServer server) {
        return server.data.getJSONObject("gifts");
    }

    /** A pack as the app's GameGift reads it: price and stock as display text. */
    private static JSONObject pack(JSONObject pack) {
        JSONObject o = new JSONObject(true);
        o.put("id", pack.getString("id"));
        o.put("name", pack.getString("name"));
        o.put("logo", pack.getString("logo"));
        int price = pack.getIntValue("price");
        o.put("price", price == 0 ? "免費" : price + "金幣");
        o.put("sta_msg", "剩餘 " + pack.getJSONArray("codes").size() + " 個");
        o.put("time", pack.getString("time"));
        o.put("description", pack.getString("description"));
        o.put("help", pack.getString("help"));
        return o;
    }

    /** A shop item as the app's ChangerShopping reads it (without its stock). */
    private static JSONObject item(JSONObject item) {
        JSONObject o = new JSONObject(true);
        for (String key : SHOP_KEYS) {
            o.put(key, item.getString(key));
        }
        return o;
    }
}
