/*
 * Part of the backend replacement (see PortalServer): endpoints added with their screens.
 */
package portal;

final class TaskApi {
    TaskApi(final PortalServer server) {
    }
}
