/*
 * Downloads an ad description over HTTP, parses it as XML into a caller-supplied list of AdItem,
 * then fetches the images of the list's first item into that item's byte fields. requestAds (or
 * loadAds, for a plain GET) drives the flow: it sets the state to BODY, then fetchAds sends a form
 * POST or a GET and feeds the response stream to an AdXmlHandler built on the same list.
 * downloadImage then routes each image kind to its own request method. Each request records its
 * HTTP status in statusCode and moves the shared state field, and a failure sets state back to
 * NONE and surfaces as an AdException. Because these fields persist on the instance, getState and
 * getStatusCode report the most recent call.
 */
package net.daum.mobilead.protocol;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public final class AdDownloader {
	private static final String TAG = AdDownloader.class.getSimpleName();
	/**
	 * The caller's list is stored by reference: the XML handler is given it, requestAds reads its
	 * first item and clears it when a download fails.
	 */
	private ArrayList<AdItem> ads = null;
	/**
	 * HTTP status of the latest request, whether for the ad body or an image; it stays 0 until a
	 * response arrives.
	 */
	private int statusCode = 0;
	/**
	 * Passed to HttpClientProvider and sent as the User-Agent header; when null or empty, no
	 * header is set.
	 */
	private String userAgent = null;
	/**
	 * Moves from BODY through the image stages (BG, TYPEIMG, ICON, BANNER) to FINISH, and drops
	 * back to NONE on any failure.
	 */
	private AdDownloadState state = AdDownloadState.PROCESS_DOWNLOAD_AD_NONE;
	
	public AdDownloader() {
	}
	
	public AdDownloader(ArrayList<AdItem> ads) {
		this.ads = ads;
	}
	
	public AdDownloader(ArrayList<AdItem> ads, String userAgent) {
		this.ads = ads;
		this.userAgent = userAgent;
	}
	
	public AdDownloadState getState() {
		return this.state;
	}
	
	public int getStatusCode() {
		return statusCode;
	}
	
	/**
	 * Each call gets its client from HttpClientProvider. Any exception resets state to NONE before
	 * it is rethrown, so a failed connection is visible through getState as well.
	 */
	HttpResponse httpGet(String url) throws Exception {
		HttpResponse response = null;
		try {
			HttpGet httpget = new HttpGet(url);

			if (userAgent != null && userAgent.length() > 0)
				httpget.setHeader("User-Agent", userAgent);

			HttpClient client = HttpClientProvider.getClient(userAgent, AdLogger.getLevel());

			response = client.execute(httpget);
		} catch (Exception e) {
			state = AdDownloadState.PROCESS_DOWNLOAD_AD_NONE;
			throw e;
		}
		return response;
	}

	/**
	 * Sends nameValuePairs as a URL-encoded form body. Like httpGet, it resets state to NONE on
	 * any exception and rethrows.
	 */
	HttpResponse httpPost(String url, List<NameValuePair> nameValuePairs) throws Exception {
		HttpResponse response = null;
		try {
			HttpPost httppost = new HttpPost(url);
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			if (userAgent != null && userAgent.length() > 0)
				httppost.setHeader("User-Agent", userAgent);

			HttpClient client = HttpClientProvider.getClient(userAgent, AdLogger.getLevel());

			response = client.execute(httppost);
		} catch (Exception e) {
			state = AdDownloadState.PROCESS_DOWNLOAD_AD_NONE;
			throw e;
		}
		return response;
	}
	
	/**
	 * A non-null requestBody selects POST, even when it is an empty list. Only a null requestBody
	 * selects GET.
	 */
	void fetchAds(String url, List<NameValuePair> requestBody) throws AdException {
		HttpResponse response = null;
		try {
			if (requestBody != null) {
				response = httpPost(url, requestBody);
			} else {
				response = httpGet(url);
			}
			if (response == null) {
				state = AdDownloadState.PROCESS_DOWNLOAD_AD_NONE;
				AdException aie = new AdException(AdErrorCode.AD_DOWNLOAD_ERROR_HTTPFAILED,"server doesn't response");
				AdLogger.e(TAG, "requestBody", aie);
				throw aie;
			}
			statusCode = response.getStatusLine().getStatusCode();

			// Only exactly 200 is accepted, so a 204 or a 304 is also reported as HTTPFAILED.
			if (statusCode != 200) {
				state = AdDownloadState.PROCESS_DOWNLOAD_AD_NONE;
				AdException aie = new AdException(AdErrorCode.AD_DOWNLOAD_ERROR_HTTPFAILED,"server doesn't response : " + statusCode);
				AdLogger.e(TAG, "requestBody", aie);
				throw aie;
			}
			InputStream is = response.getEntity().getContent();

			if (is != null) {
				// External entity resolution is switched off where the parser allows it. If a
				// feature is unsupported, the error is ignored and parsing goes ahead with the
				// factory defaults.
				SAXParserFactory spf = SAXParserFactory.newInstance();
				try {
					spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
					spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (Exception e) {
					// the parser may not support these features
				}

				try {
					SAXParser sp = spf.newSAXParser();
					XMLReader xr = sp.getXMLReader();

					AdXmlHandler handler = new AdXmlHandler(this.ads);
					xr.setContentHandler(handler);

					// The handler writes parsed items into this.ads, which requestAds reads right
					// after this method returns.
					xr.parse(new InputSource(is));

				} catch (SAXException e) {
					state = AdDownloadState.PROCESS_DOWNLOAD_AD_NONE;
					throw new AdException(AdErrorCode.AD_DOWNLOAD_ERROR_INVALIDAD,"XML parsing error : " + e.toString());
				} finally {
					// The stream is closed in finally, whether parsing succeeds or throws.
					is.close();
				}
			} else {
				state = AdDownloadState.PROCESS_DOWNLOAD_AD_NONE;
				AdException aie = new AdException(AdErrorCode.AD_DOWNLOAD_ERROR_HTTPFAILED,"There is no advertisement");
				AdLogger.e(TAG, "requestBody", aie);
				throw aie;
			}
		} catch (AdException e) {
			throw e;
		} catch (Exception e) {
			state = AdDownloadState.PROCESS_DOWNLOAD_AD_NONE;
			AdException aie = new AdException(AdErrorCode.AD_DOWNLOAD_ERROR_HTTPFAILED,e.toString());
			AdLogger.e(TAG, "requestBody", aie);
			throw aie;
		}
	}
	/**
	 * Passing a null body makes fetchAds use GET.
	 */
	public void loadAds(String url) throws AdException {
		requestAds(url, null);
	}

	public void requestAds(String url, List<NameValuePair> requestBody) throws AdException {
		try {
			AdLogger.d("AdHttpContext", "광고 소재 다운로드 요청");
			state = AdDownloadState.PROCESS_DOWNLOAD_AD_BODY;
			fetchAds(url, requestBody);
			// When parsing yields no items, the method returns normally with state NONE instead of
			// throwing. The caller must check getState to tell this case from success.
			if (state == AdDownloadState.PROCESS_DOWNLOAD_AD_NONE || this.ads.size() <= 0) {
				state = AdDownloadState.PROCESS_DOWNLOAD_AD_NONE;
				this.ads.clear();
				return;
			}

			// Images are fetched only for the first item; any later items keep whatever the parser
			// gave them.
			AdItem adItem = this.ads.get(0);

			if (adItem != null) {
			
				if(adItem.getAdType().equalsIgnoreCase(""))	{
					if (adItem.getBackgroundUrl() != null && adItem.getBackgroundImage() == null)
						downloadImage(adItem, "");

					if(adItem.getTypeImage() == null)
						downloadImage(adItem, "typeimg");  //typeImg

					if(adItem.getIconImage() == null)
						downloadImage(adItem, "icon");  //icon

				}else if(adItem.getAdType().equalsIgnoreCase(""))	{
					if(adItem.getBackgroundUrl() != null)
						downloadImage(adItem, "");

					if(adItem.getIconImage() == null)
						downloadImage(adItem, "banner"); //banner

				}else if(adItem.getAdType().equalsIgnoreCase(""))	{
					state = AdDownloadState.PROCESS_DOWNLOAD_AD_FINISH;
				}
			} else {
				state = AdDownloadState.PROCESS_DOWNLOAD_AD_NONE;
				this.ads.clear();
			}
		} catch (AdException e) {
			if(state == AdDownloadState.PROCESS_DOWNLOAD_AD_NONE)
				this.ads.clear();
			AdLogger.e(TAG, "requestAds", e);
			throw e;
		}
	}

	/**
	 * Stores the bytes in typeImage and sets FINISH only if iconImage is already present. When the
	 * type image is fetched before the icon, it is the icon step that sets FINISH.
	 */
	private void requestTypeImage(AdItem adItem, String sourceLoc) throws AdException {
		try {
			HttpResponse res = this.httpGet(sourceLoc);
			if (res == null ) {
				state = AdDownloadState.PROCESS_DOWNLOAD_AD_NONE;
				AdException aie = new AdException(AdErrorCode.AD_DOWNLOAD_ERROR_HTTPFAILED,"server doesn't response");
				AdLogger.e(TAG, "requestTypeImage", aie);
				throw aie;
			}
			
			statusCode = res.getStatusLine().getStatusCode();

			if (statusCode != 200) {
				state = AdDownloadState.PROCESS_DOWNLOAD_AD_NONE;
				AdException aie = new AdException(AdErrorCode.AD_DOWNLOAD_ERROR_HTTPFAILED,"server doesn't response : " + statusCode);
				AdLogger.e(TAG, "requestTypeImage", aie);
				throw aie;
			}
			
			AdMedia am = this.extractMedia(res);

			// When extractMedia returns null, for example for a text/html Content-Type, typeImage
			// stays unset and state stays TYPEIMG without an exception.
			if (am != null && am.getBytes() != null) {
				adItem.typeImage = am.getBytes();
				
				if (adItem.iconImage != null)
					state = AdDownloadState.PROCESS_DOWNLOAD_AD_FINISH;
			}
		} catch (Exception e) {
			AdLogger.e(TAG, "requestTypeImage", e);
			state = AdDownloadState.PROCESS_DOWNLOAD_AD_NONE;
			throw new AdException(AdErrorCode.AD_DOWNLOAD_ERROR_HTTPFAILED, e.toString());
		}
	}
	
	/**
	 * Serves both the icon and the banner kind. The state set by downloadImage decides when FINISH
	 * is reached.
	 */
	private void requestIconBannerImage(AdItem adItem, String sourceLoc) throws AdException {
		try {
			HttpResponse res = this.httpGet(sourceLoc);
			
			if (res == null ) {
				state = AdDownloadState.PROCESS_DOWNLOAD_AD_NONE;
				AdException aie = new AdException(AdErrorCode.AD_DOWNLOAD_ERROR_HTTPFAILED,"server doesn't response");
				AdLogger.e(TAG, "requestIconBannerImage", aie);
				throw aie;
			}
			
			statusCode = res.getStatusLine().getStatusCode();

			if (statusCode != 200) {
				state = AdDownloadState.PROCESS_DOWNLOAD_AD_NONE;
				AdException aie = new AdException(AdErrorCode.AD_DOWNLOAD_ERROR_HTTPFAILED,"server doesn't response : " + statusCode);
				AdLogger.e(TAG, "requestIconBannerImage", aie);
				throw aie;
			}
			
			AdMedia am = this.extractMedia(res);

			if (am != null && am.getBytes() != null) {
				adItem.iconImage = am.getBytes();
				// A banner needs only this one image, so BANNER moves straight to FINISH. An icon
				// also needs typeImage to be present.
				if (state == AdDownloadState.PROCESS_DOWNLOAD_AD_BANNER) {
					state = AdDownloadState.PROCESS_DOWNLOAD_AD_FINISH;
				}else if(adItem.typeImage != null)
					state = AdDownloadState.PROCESS_DOWNLOAD_AD_FINISH;
			}
		} catch (Exception e) {
			AdLogger.e(TAG, "requestIconBannerImage", e);
			state = AdDownloadState.PROCESS_DOWNLOAD_AD_NONE;
			throw new AdException(AdErrorCode.AD_DOWNLOAD_ERROR_HTTPFAILED, e.toString());
		}
	}

	/**
	 * Stores the bytes in bgImage but never sets FINISH, so the state stays BG unless a later
	 * image step changes it.
	 */
	private void requestBackgroundImage(AdItem adItem, String sourceLoc) throws AdException {
		try {
			HttpResponse res = httpGet(sourceLoc);
			
			if (res == null ) {
				state = AdDownloadState.PROCESS_DOWNLOAD_AD_NONE;
				AdException aie = new AdException(AdErrorCode.AD_DOWNLOAD_ERROR_HTTPFAILED,"server doesn't response");
				AdLogger.e(TAG, "requestIconBannerImage", aie);
				throw aie;
			}
			
			statusCode = res.getStatusLine().getStatusCode();

			if (statusCode != 200) {
				state = AdDownloadState.PROCESS_DOWNLOAD_AD_NONE;
				AdException aie = new AdException(AdErrorCode.AD_DOWNLOAD_ERROR_HTTPFAILED,"server doesn't response : " + statusCode);
				AdLogger.e(TAG, "requestIconBannerImage", aie);
				throw aie;
			}

			AdMedia am = this.extractMedia(res);

			if (am != null && am.getBytes() != null) {
				adItem.bgImage = am.getBytes();
			}
		} catch (Exception e) {
			AdLogger.e(TAG, "requestIconBannerImage", e);
			state = AdDownloadState.PROCESS_DOWNLOAD_AD_NONE;
			throw new AdException(AdErrorCode.AD_DOWNLOAD_ERROR_HTTPFAILED, e.toString());
		}

	}

	/**
	 * Sets the stage state before the request so failures and getState show which image was in
	 * progress. A type string matching no branch does nothing and leaves state as it was.
	 */
	public void downloadImage(AdItem adItem, String type) throws AdException {

		if (type.equals("typeimg")) {
			state = AdDownloadState.PROCESS_DOWNLOAD_AD_TYPEIMG;
			requestTypeImage(adItem, adItem.getTypeImageUrl());
		} else if (type.equals("")){
			state = AdDownloadState.PROCESS_DOWNLOAD_AD_BG;
			requestBackgroundImage(adItem, adItem.getBackgroundUrl());
		} else if (type.equals("icon")) {
			state = AdDownloadState.PROCESS_DOWNLOAD_AD_ICON;
			requestIconBannerImage(adItem, adItem.getImageUrl());
		} else if (type.equals("banner")) {
			state = AdDownloadState.PROCESS_DOWNLOAD_AD_BANNER;
			requestIconBannerImage(adItem, adItem.getImageUrl());
		}

	}

	/**
	 * Returns null without reading the body when there is no Content-Length header or no content
	 * stream. It also returns null, after reading the body, when Content-Type contains none of
	 * png, gif or jpeg.
	 */
	AdMedia extractMedia(HttpResponse res) throws Exception {
		AdMedia result = null;
		AdMedia am = new AdMedia();
		Header lengthHeader = res.getLastHeader("Content-Length");

		try {
			if (lengthHeader != null) {
				InputStream is = res.getEntity().getContent();
				if (is != null) {
					// A non-numeric header makes parseInt throw NumberFormatException, which the
					// catch below logs and rethrows.
					int length = Integer.parseInt(lengthHeader.getValue().trim());
					if (length < 0) {
						throw new IOException("invalid Content-Length : " + length);
					}
					// The body is loaded before the type check, so unsupported types are still
					// fully read.
					byte[] body = readBody(is, length);
					am.load(new ByteArrayInputStream(body), body.length);
					Header lastHeader = res.getLastHeader("Content-Type");
					if (lastHeader != null) {
						if (lastHeader.getValue().contains("image/png")) {
							am.setMimeType("image/png");
							result = am;
						} else if (lastHeader.getValue().contains("image/gif")) {
							am.setMimeType("image/gif");
							result = am;
						} else if (lastHeader.getValue().contains("image/jpeg")) {
							am.setMimeType("image/jpeg");
							result = am;
						}
					}
					is.close();
				}
			}
		} catch (Exception e) {
			AdLogger.e(TAG, "setDownloadMediaInfo", e);
			throw e;
		}
		return result;
	}

	/**
	 * Reads up to length bytes in chunks of at most 8192. For example, length 20000 reads 8192,
	 * 8192, then 3616. The result is shorter than length if the stream ends first.
	 */
	private static byte[] readBody(InputStream is, int length) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int remaining = length;
		while (remaining > 0) {
			int n = is.read(buf, 0, Math.min(buf.length, remaining));
			// End of stream before length bytes ends the loop early instead of failing.
			if (n < 0)
				break;
			out.write(buf, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}
	
	/**
	 * Progress of one requestAds call, read through getState. NONE marks both the idle state and
	 * any failure.
	 */
	public enum AdDownloadState {
		PROCESS_DOWNLOAD_AD_NONE, PROCESS_DOWNLOAD_AD_BODY, PROCESS_DOWNLOAD_AD_BG, PROCESS_DOWNLOAD_AD_ICON, PROCESS_DOWNLOAD_AD_BANNER, PROCESS_DOWNLOAD_AD_TYPEIMG, PROCESS_DOWNLOAD_AD_FINISH
	}
}
