package z.hol.net.http;

/**
 * The reply to a request made through IHttpHandle.
 */
public class Response {
}
