/*
 * Part of the backend replacement (see PortalServer): the news tab's banner posters, the three
 * news lists by label and each article's page on www.newsfeed.example.
 */
package portal;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class NewsApi {
    private static final String[] LIST_KEYS = {"id", "title", "thumb", "category_name", "public_date"};

    NewsApi(final PortalServer server) {
        // the banner posters
        server.route(PortalServer.API + "/api/newsapi/ppt",
                request -> news(server).getJSONArray("posters"));

        // one page of a label's news, newest first, inside news_list
        server.route(PortalServer.API + "/api/newsapi/qb", request -> {
            Map<String, String> p = request.path("label", "pagesize", "page", "auth");
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (Object o : news(server).getJSONArray("articles")) {
                JSONObject article = (JSONObject) o;
                if (article.getString("label").equals(p.get("label"))) {
                    JSONObject item = new JSONObject(true);
                    for (String key : LIST_KEYS) {
                        item.put(key, article.get(key));
                    }
                    items.add(item);
                }
            }
            items.sort((a, b) -> Long.compare(b.getLongValue("public_date"), a.getLongValue("public_date")));
            JSONObject answer = new JSONObject();
            answer.put("news_list", PortalServer.page(items, Integer.parseInt(p.get("page")),
                    Integer.parseInt(p.get("pagesize"))));
            return answer;
        });

        // the article page the news screen loads (auth may be "null": the page is public)
        server.route("www.newsfeed.example/api/newsapi/contents", "text/html; charset=utf-8", request -> {
            JSONObject a = PortalServer.find(news(server).getJSONArray("articles"), "id", request.path("id", "auth").get("id"));
            if (a == null) {
                return page("找不到文章", "<p>這篇文章不存在或已下架。</p>");
            }
            String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(a.getLongValue("public_date") * 1000));
            return page(a.getString("title"), "<p class=\"date\">" + date + " · " + a.getString("category_name")
                    + "</p><img src=\"" + a.getString("thumb") + "\" style=\"width:100%\"/>" + a.getString("body"));
        });
    }

    private static JSONObject news(PortalServer server) {
        return server.data.getJSONObject("news");
    }

    private static String page(String title, String content) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"/><meta name=\"viewport\" "
                + "content=\"width=device-width, initial-scale=1\"/><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + content + "</body></html>";
    }
}
