/*
 * Stand-in for the ad SDK's AdItem: one ad read by AdXmlHandler, with the images AdDownloader loads.
 */
package net.daum.mobilead.protocol;

public class AdItem {
	String adType = "";
	String imageUrl;
	String typeImageUrl;
	String backgroundUrl;
	byte[] iconImage;
	byte[] typeImage;
	byte[] bgImage;

	public String getAdType() { return adType; }
	public String getImageUrl() { return imageUrl; }
	public String getTypeImageUrl() { return typeImageUrl; }
	public String getBackgroundUrl() { return backgroundUrl; }
	public byte[] getIconImage() { return iconImage; }
	public byte[] getTypeImage() { return typeImage; }
	public byte[] getBackgroundImage() { return bgImage; }
}
