/*
 * Declares the HTTP calls: GET, and POST with name/value pairs, a JSON string or a raw entity.
 * Some variants take a retry count, and the NoResponse posts return nothing. Every other call
 * yields a Response.
 */
package z.hol.net.http;

import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;

public interface IHttpHandle {
	Response httpPost(int reTryTime, String url, List<NameValuePair> ps);
	
	/**
	 * post，参数为name/value列表
	 */
	Response httpPost(String url, List<NameValuePair> ps);
	
	Response httpPostJson(String url, String json);
	
	void httpPostNoResponse(int reTryTime, String url, List<NameValuePair> ps);
	
	void httpPostNoResponse(String url, List<NameValuePair> ps);
	
	Response httpGet(String uri);
	
	Response httpGet(int reTryTime, String uri);
	
	Response httpGet(int reTryTime, String uri, List<NameValuePair> ps);
	
	Response httpPost(int reTryTime, String url, List<NameValuePair> ps, boolean isSync);
	Response httpPost(String url, HttpEntity entity);
	
}
