/*
 * Stand-in for the ad SDK's AdXmlHandler: reads a plain ad XML, one <ad> element an ad, with its
 * type and image URLs as attributes: <ads><ad type="" image="..." typeimg="..." bg="..."/></ads>.
 */
package net.daum.mobilead.protocol;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class AdXmlHandler extends DefaultHandler {
	private final ArrayList<AdItem> ads;

	public AdXmlHandler(ArrayList<AdItem> ads) {
		this.ads = ads;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) {
		if (!"ad".equals(qName.length() > 0 ? qName : localName))
			return;
		AdItem item = new AdItem();
		if (atts.getValue("type") != null)
			item.adType = atts.getValue("type");
		item.imageUrl = atts.getValue("image");
		item.typeImageUrl = atts.getValue("typeimg");
		item.backgroundUrl = atts.getValue("bg");
		ads.add(item);
	}
}
