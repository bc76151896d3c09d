/*
 * Part of the backend replacement (see PortalServer): endpoints added with their screens.
 */
package portal;

final class GameApi {
    GameApi(final PortalServer server) {
    }
}
