package com.cydarex.gamespirit.component.http.line;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * Sends the app's requests through one client. When the JVM's http.proxyHost and http.proxyPort
 * are set, requests go through that proxy.
 */
public final class HttpLineClient {
    /**
     * One client for all requests, so a proxy set on it applies to every later request.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient() {
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient httpClient, HttpContext httpContext,
                HttpUriRequest request, String contentType, ResponseHandlerInterface handler, Context context) {
            // Each request gets its own context over the shared one, so the connection a request
            // keeps there is not read by another request running at the same time.
            return super.newAsyncHttpRequest(httpClient, new BasicHttpContext(httpContext), request,
                    contentType, handler, context);
        }
    };

    static {
        // URLs go out as ApiClient writes them: the client's own encoding decodes the whole URL
        // first, which would turn an escaped '/', '?' or '#' in a user's text back into a separator.
        client.setURLEncodingEnabled(false);
    }

    private HttpLineClient() {
    }

    public static void get(String url, RequestParams params, ResponseHandler handler) {
        // Read on every request, so a proxy set after startup takes effect.
        useProxySetting();
        // A space, as in a user's name, is escaped here, as the client's own encoding did.
        client.get(url.replace(" ", "%20"), params, handler);
    }

    public static void post(String url, RequestParams params, ResponseHandler handler) {
        useProxySetting();
        // The URL goes out unchanged, without the space escaping that get does, so it must arrive
        // already escaped.
        client.post(url, params, handler);
    }

    private static void useProxySetting() {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        // A proxy is only ever set, never cleared, so it stays in use after the properties are
        // removed.
        if (host != null && port != null) {
            // A non-numeric port throws NumberFormatException out of get or post before anything
            // is sent.
            client.setProxy(host, Integer.parseInt(port));
        }
    }
}
