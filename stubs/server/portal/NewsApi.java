/*
 * Part of the backend replacement (see PortalServer): endpoints added with their screens.
 */
package portal;

final class NewsApi {
    NewsApi(final PortalServer server) {
    }
}
