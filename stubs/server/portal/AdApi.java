/*
 * Part of the backend replacement (see PortalServer): the in-app ad slot, and the plain pictures
 * that the data's image URLs name.
 */
package portal;

import com.alibaba.fastjson.JSONObject;

final class AdApi {
    AdApi(final PortalServer server) {
        // the ad of a slot, or status 0 (no ad: the app hides the slot)
        server.route(PortalServer.API + "/api/adapi/ad", request -> {
            JSONObject ads = server.data.getJSONObject("ads");
            JSONObject ad = ads == null ? null : ads.getJSONObject(request.path("adid", "auth").get("adid"));
            if (ad == null) {
                ad = new JSONObject();
                ad.put("status", 0);
            }
            return ad;
        });
        server.route(PortalServer.API + "/img", "image/png",
                request -> PortalServer.image(request.tail()));
    }
}
