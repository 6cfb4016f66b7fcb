/*
 * Tests AdDownloader.loadAds against a local HTTP server that serves one ad list and the two
 * images it points to, and answers 404 on every other path. A good list must leave one AdItem
 * whose icon and type images are exactly the bytes served. A missing list must raise AdException
 * and add nothing to the list.
 */
package net.daum.mobilead.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdDownloaderTest {
    /**
     * ICON and TYPE begin alike but end differently, so the byte checks show which URL filled
     * which image field.
     */
    private static final byte[] ICON = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
    private static final byte[] TYPE = {(byte) 0x89, 'P', 'N', 'G', 4, 5};
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // base is built before the handler is registered because the handler writes it into the
        // ad's absolute image URLs.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            byte[] body;
            int code = 200;
            if (path.equals("/ads.xml")) {
                // The ad's type is empty, and its image and typeimg attributes point back at this
                // server.
                body = ("<ads><ad type=\"\" image=\"" + base + "/icon.png\" typeimg=\"" + base + "/type.png\"/></ads>")
                        .getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "text/xml");
            } else if (path.equals("/icon.png") || path.equals("/type.png")) {
                body = path.equals("/icon.png") ? ICON : TYPE;
                ex.getResponseHeaders().set("Content-Type", "image/png");
            } else {
                body = "no".getBytes(StandardCharsets.UTF_8);
                // Any other path, such as missing.xml, gets a 404 with a short body.
                code = 404;
            }
            ex.sendResponseHeaders(code, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void loadAdsFillsTheImages() throws Exception {
        ArrayList<AdItem> ads = new ArrayList<AdItem>();
        // The list is checked as soon as loadAds returns, so the list and both images must be
        // loaded by then.
        new AdDownloader(ads, "sutta-test").loadAds(base + "/ads.xml");
        assertEquals(1, ads.size());
        assertArrayEquals(ICON, ads.get(0).getIconImage());
        assertArrayEquals(TYPE, ads.get(0).getTypeImage());
    }

    @Test
    public void aMissingPageRaisesAndLeavesNoAds() {
        ArrayList<AdItem> ads = new ArrayList<AdItem>();
        try {
            new AdDownloader(ads, "sutta-test").loadAds(base + "/missing.xml");
            fail("no AdException");
        } catch (AdException e) {
            // The 404 must end the load before any AdItem reaches the list.
            assertTrue(ads.isEmpty());
        }
    }
}
