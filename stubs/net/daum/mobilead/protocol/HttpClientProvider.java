/*
 * Stand-in for the ad SDK's HttpClientProvider: an Apache HttpClient that sends the user agent.
 * Plain http only: the ad hosts are http, and android-all's own org.apache.http.conn.ssl
 * classes clash with HttpClient's SSL factory.
 */
package net.daum.mobilead.protocol;

import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;

public class HttpClientProvider {
	public static HttpClient getClient(String userAgent, int logLevel) {
		RequestConfig config = RequestConfig.custom().setConnectTimeout(5000).setSocketTimeout(10000).build();
		HttpClientBuilder builder = HttpClientBuilder.create().setDefaultRequestConfig(config)
			.setConnectionManager(new BasicHttpClientConnectionManager(RegistryBuilder.<ConnectionSocketFactory>create()
				.register("http", PlainConnectionSocketFactory.getSocketFactory()).build()));
		if (userAgent != null && userAgent.length() > 0)
			builder.setUserAgent(userAgent);
		return builder.build();
	}
}
