/*
 * Part of the backend replacement (see PortalServer): the games area. The games home by category,
 * a category's games, the search, the top five, a game's detail, videos and strategies, likes,
 * comments and replies, and the strategy and video pages the app's web views load.
 *
 * State (section "games"): "categories" [{label, type}] in home order; "list" of games, each with
 * its "label" (category), "recommend" ("1" puts it in the featured category jxyx), the Game keys
 * the app reads, "videos" and "guides" (strategy categories whose "news" hold the articles);
 * "comments" [{id, belong_id, parent_id, username, avatar, content, addtime}], parent_id "0" for
 * a comment, else the comment it replies to.
 */
package portal;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class GameApi {
    static final String FEATURED = "jxyx";
    /** Games a category shows on the home screen. */
    static final int HOME_GAMES = 4;
    static final String PAGES = "www.sample-host.example";

    private final PortalServer server;

    GameApi(final PortalServer server) {
        this.server = server;
        String api = PortalServer.API + "/api/game/";
        server.route(api + "get", request -> {
            Map<String, String> p = request.path("type", "keyword", "pagesize", "page", "auth");
            String type = p.get("type");
            if (type == null) {
                return home();
            }
            List<JSONObject> games = new ArrayList<JSONObject>();
            for (JSONObject g : games()) {
                if ("search".equals(type) && p.containsKey("keyword")
                        ? g.getString("game_name").toLowerCase().contains(p.get("keyword").toLowerCase())
                        : inCategory(g, type)) {
                    games.add(publicView(g));
                }
            }
            int size = number(p.get("pagesize"), 15);
            JSONObject answer = new JSONObject(true);
            // the top five (featured, no page) is the first page of its size
            answer.put("data", PortalServer.page(games, number(p.get("page"), 1), size));
            return answer;
        });
        server.route(api + "detail", request -> {
            Map<String, String> p = request.path("id", "type", "auth");
            JSONObject game = game(p.get("id"));
            if ("video".equals(p.get("type"))) {
                return videos(game);
            } else if ("gl".equals(p.get("type"))) {
                return guides(game);
            }
            // an unknown game is JSON null: the screen shows its loading failure
            return game == null ? "null" : publicView(game);
        });
        server.route(api + "addvote", request -> {
            JSONObject game = game(request.path("id", "auth").get("id"));
            if (game == null) {
                return PortalServer.fail("找不到這款遊戲");
            }
            game.put("vote", String.valueOf(number(game.getString("vote"), 0) + 1));
            JSONObject answer = PortalServer.ok("點贊成功，感謝您的支持！");
            answer.put("vote", game.getString("vote"));
            return answer;
        });
        server.route(api + "comment", request -> {
            Map<String, String> p = request.path("belong_id", "parent_id", "username", "content", "act",
                    "pagesize", "page", "auth");
            return p.containsKey("act") ? post(p) : comments(p);
        });
        server.route(api + "commentreply", request -> {
            String id = request.path("id", "auth").get("id");
            JSONArray replies = new JSONArray();
            // replies oldest first: the stored list is newest first
            for (JSONObject c : comments()) {
                if (c.getString("parent_id").equals(id)) {
                    replies.add(0, c);
                }
            }
            return replies;
        });
        server.route(PAGES + "/api/newsapi/contents", "text/html; charset=utf-8",
                request -> strategyPage(request.path("id", "auth").get("id")));
        server.route(PAGES + "/video", "text/html; charset=utf-8",
                request -> videoPage(request.path("id").get("id")));
    }

    private JSONObject section() {
        return server.data.getJSONObject("games");
    }

    private List<JSONObject> games() {
        return section().getJSONArray("list").toJavaList(JSONObject.class);
    }

    private List<JSONObject> comments() {
        return section().getJSONArray("comments").toJavaList(JSONObject.class);
    }

    private JSONObject game(String id) {
        return PortalServer.find(games(), "id", id);
    }

    private static boolean inCategory(JSONObject game, String label) {
        return label.equals(game.getString("label"))
                || FEATURED.equals(label) && "1".equals(game.getString("recommend"));
    }

    /** The given keys of a record, in that order. */
    private static JSONObject pick(JSONObject record, String... keys) {
        JSONObject out = new JSONObject(true);
        for (String key : keys) {
            out.put(key, record.getString(key));
        }
        return out;
    }

    /** A list of a record, empty when it has none. */
    private static JSONArray list(JSONObject record, String key) {
        JSONArray list = record == null ? null : record.getJSONArray(key);
        return list == null ? new JSONArray() : list;
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The game as the app's Game bean reads it: without its videos and strategies. */
    private static JSONObject publicView(JSONObject game) {
        JSONObject view = new JSONObject(true);
        view.putAll(game);
        view.remove("videos");
        view.remove("guides");
        return view;
    }

    /** One row per category that has games: its name, its label and its first games. */
    private JSONArray home() {
        JSONArray rows = new JSONArray();
        for (Object o : section().getJSONArray("categories")) {
            JSONObject category = (JSONObject) o;
            JSONArray data = new JSONArray();
            for (JSONObject g : games()) {
                if (data.size() < HOME_GAMES && inCategory(g, category.getString("label"))) {
                    data.add(publicView(g));
                }
            }
            if (!data.isEmpty()) {
                JSONObject row = pick(category, "type", "label");
                row.put("data", data.toJSONString());
                rows.add(row);
            }
        }
        return rows;
    }

    private static JSONArray videos(JSONObject game) {
        JSONArray out = new JSONArray();
        for (Object o : list(game, "videos")) {
            JSONObject row = pick((JSONObject) o, "title", "fromsite", "source", "addtime", "thumimg");
            row.put("link", "http://" + PAGES + "/video/id/" + ((JSONObject) o).getString("id"));
            out.add(row);
        }
        return out;
    }

    /** The strategy categories with their article titles ("news" is JSON in a string). */
    private static JSONArray guides(JSONObject game) {
        JSONArray out = new JSONArray();
        for (Object o : list(game, "guides")) {
            JSONArray titles = new JSONArray();
            for (Object a : ((JSONObject) o).getJSONArray("news")) {
                titles.add(pick((JSONObject) a, "id", "title"));
            }
            JSONObject row = pick((JSONObject) o, "glcategory_name", "type");
            row.put("news", titles.toJSONString());
            out.add(row);
        }
        return out;
    }

    /** A game's comments, newest first, a page of them, each with its number of replies. */
    private JSONObject comments(Map<String, String> p) {
        List<JSONObject> top = new ArrayList<JSONObject>();
        for (JSONObject c : comments()) {
            if ("0".equals(c.getString("parent_id")) && c.getString("belong_id").equals(p.get("belong_id"))) {
                JSONObject row = new JSONObject(true);
                row.putAll(c);
                row.put("reply", String.valueOf(count(c.getString("belong_id"), c.getString("id"))));
                top.add(row);
            }
        }
        JSONObject answer = new JSONObject(true);
        answer.put("count", String.valueOf(top.size()));
        answer.put("comment_list", PortalServer.page(top, number(p.get("page"), 1),
                number(p.get("pagesize"), 15)).toJSONString());
        return answer;
    }

    /** A comment (parent_id 0) or a reply to a comment of that game, by the logged-in user. */
    private JSONObject post(Map<String, String> p) {
        JSONObject user = server.authUser(p.get("username"), p.get("auth"));
        if (user == null) {
            return PortalServer.fail("請先登入");
        }
        JSONObject game = game(p.get("belong_id"));
        if (game == null) {
            return PortalServer.fail("找不到這款遊戲");
        }
        String parent = p.get("parent_id");
        boolean parentFound = "0".equals(parent);
        int last = 0;
        for (JSONObject c : comments()) {
            last = Math.max(last, number(c.getString("id"), 0));
            parentFound |= c.getString("id").equals(parent) && "0".equals(c.getString("parent_id"))
                    && c.getString("belong_id").equals(game.getString("id"));
        }
        if (!parentFound) {
            return PortalServer.fail("找不到要回覆的評論");
        }
        String content = p.get("content") == null ? "" : p.get("content").trim();
        if (content.isEmpty()) {
            return PortalServer.fail("0".equals(parent) ? "請輸入評論內容" : "請輸入回覆內容");
        }
        JSONObject comment = new JSONObject(true);
        comment.put("id", String.valueOf(last + 1));
        comment.put("belong_id", game.getString("id"));
        comment.put("parent_id", parent);
        comment.put("username", user.getString("username"));
        comment.put("avatar", user.getString("avatar") == null ? "" : user.getString("avatar"));
        comment.put("content", content);
        comment.put("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        section().getJSONArray("comments").add(0, comment);
        JSONObject answer = PortalServer.ok("發佈成功");
        answer.put("count", String.valueOf(count(game.getString("id"), parent)));
        return answer;
    }

    /** The number of comments of a game under a parent: its comments (0) or a comment's replies. */
    private int count(String gameId, String parent) {
        int count = 0;
        for (JSONObject c : comments()) {
            count += c.getString("belong_id").equals(gameId) && c.getString("parent_id").equals(parent) ? 1 : 0;
        }
        return count;
    }

    private String strategyPage(String id) {
        for (JSONObject game : games()) {
            for (Object o : list(game, "guides")) {
                for (Object a : ((JSONObject) o).getJSONArray("news")) {
                    JSONObject article = (JSONObject) a;
                    if (article.getString("id").equals(id)) {
                        return page(game.getString("game_name") + "【" + article.getString("title") + "】",
                                ((JSONObject) o).getString("glcategory_name"), article.getString("body"));
                    }
                }
            }
        }
        return page("找不到這篇攻略", "", "<p>這篇攻略已刪除或不存在。</p>");
    }

    private String videoPage(String id) {
        for (JSONObject game : games()) {
            for (Object o : list(game, "videos")) {
                JSONObject video = (JSONObject) o;
                if (video.getString("id").equals(id)) {
                    return page(video.getString("title"), video.getString("addtime") + " 來源："
                            + video.getString("fromsite"), "<video controls width=\"100%\" poster=\""
                            + video.getString("thumimg") + "\"></video><p>" + video.getString("about") + "</p>");
                }
            }
        }
        return page("找不到這部影片", "", "<p>這部影片已刪除或不存在。</p>");
    }

    private static String page(String title, String line, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3><p><small>" + line
                + "</small></p>" + body + "</body></html>";
    }
}
