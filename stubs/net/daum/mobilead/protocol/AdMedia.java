/*
 * Stand-in for the ad SDK's AdMedia: the bytes of one downloaded image and their type.
 */
package net.daum.mobilead.protocol;

import java.io.IOException;
import java.io.InputStream;

public class AdMedia {
	private byte[] bytes;
	private String mimeType;

	public void load(InputStream is, int length) throws IOException {
		byte[] buf = new byte[length];
		int n = 0;
		while (n < length) {
			int r = is.read(buf, n, length - n);
			if (r < 0)
				throw new IOException("short media: " + n + " of " + length);
			n += r;
		}
		bytes = buf;
	}

	public byte[] getBytes() { return bytes; }
	public void setMimeType(String mimeType) { this.mimeType = mimeType; }
	public String getMimeType() { return mimeType; }
}
