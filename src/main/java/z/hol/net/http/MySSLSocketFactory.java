package z.hol.net.http;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * 用于支持https请求的SSLSocketFactory
 *
 */
public class MySSLSocketFactory extends SSLSocketFactory {
	/**
	 * Created when the instance is built; getInstance can throw NoSuchAlgorithmException, which
	 * the constructor declares.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	/**
	 * 支持https请求的SSLSocketFactory
	 * @param truststore
	 */
	public MySSLSocketFactory(KeyStore truststore)
			throws KeyManagementException, KeyStoreException,
			NoSuchAlgorithmException, UnrecoverableKeyException {
		// The truststore goes to the parent factory only; the sockets below come from sslContext,
		// which does not see it.
		super(truststore);

		// 使用系统默认的证书校验
		sslContext.init(null, null, null);
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port,
			boolean autoClose) throws IOException {
		// Wraps an existing connected socket in TLS for the given host and port; autoClose closes
		// the underlying socket together with the TLS one. The certificate must name that host,
		// as the parent's hostname verifier checks.
		SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port,
				autoClose);
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}

	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}
}
