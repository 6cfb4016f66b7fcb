/*
 * Stand-in for the game's web server: a small HTTP server on 127.0.0.1 that answers every request
 * the game builds (the request.jsp API in the JSON that sutta.connect reads, the ranking, notice,
 * refill and ad pages, and the gallery and dealer files), from what it is sent and what it holds.
 * stubs/hosts points the game's host names at this machine. Run alone: java gameserver.GameServer [port]
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class GameServer {
	static final String FILES = "http://cms.example/files/";

	private final Map<String, String> accounts = new HashMap<String, String>();     // udid -> nickname
	private final Map<String, List<Map<String, String>>> gifts = new HashMap<String, List<Map<String, String>>>();
	private final Map<String, String[]> ranks = new LinkedHashMap<String, String[]>(); // udid -> nickname, money, record, bankrupt
	final List<String> reports = new ArrayList<String>();                            // purchases, stats, events
	private int nextGift = 1;
	private HttpServer http;

	public static void main(String[] args) throws IOException {
		new GameServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 80);
		System.out.println("game server stand-in on 127.0.0.1");
	}

	/** Starts a server on 127.0.0.1:port unless one already answers there; true if this one started. */
	public static boolean startUnlessRunning(int port) throws IOException {
		try (Socket s = new Socket("127.0.0.1", port)) {
			return false;
		} catch (IOException e) {
			new GameServer().start(port);
			return true;
		}
	}

	public void start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public void stop() {
		http.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> q = query(ex.getRequestURI().getRawQuery());
		String type = "text/html; charset=utf-8";
		int code = 200;
		byte[] body;
		synchronized (this) {
			if (path.endsWith("/__api/request.jsp")) {
				type = "application/json; charset=utf-8";
				body = api(q).getBytes(StandardCharsets.UTF_8);
			} else if (path.endsWith("/userMoneyProc.php")) {
				type = "text/plain; charset=utf-8";
				body = rankUpload(q).getBytes(StandardCharsets.UTF_8);
			} else if (path.endsWith("/myRank.php") || path.endsWith("/rankTopFive.php")) {
				body = page("랭킹", rankPage(path.endsWith("/myRank.php") ? q.get("udid") : null));
			} else if (path.endsWith("/notice/main.jsp")) {
				body = page("공지사항", "<p>섯다에 오신 것을 환영합니다.</p>");
			} else if (path.endsWith("/refill1.php")) {
				body = page("충전", "<p>" + escape(q.get("nickname")) + "님, 광고를 보고 게임머니를 충전하세요.</p>");
			} else if (path.endsWith("/bn1.php")) {
				body = page("AD", "<p>AD</p>");
			} else if (path.startsWith("/files/")) {
				String name = path.substring(path.lastIndexOf('/') + 1);
				boolean gallery = path.startsWith("/files/gallery/"); // a gallery row, or a dealer's square
				type = name.endsWith(".zip") ? "application/zip" : "image/jpeg";
				body = name.endsWith(".zip") ? zip(name) : image(gallery ? 426 : 99, gallery ? 157 : 95,
						name.contains("_on") ? Color.ORANGE : Color.GRAY, "jpg");
			} else {
				code = 404;
				body = page("404", "");
			}
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<String, String>();
		if (raw == null)
			return q;
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			q.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return q;
	}

	/** The request.jsp API: RESULT_CODE 1 with data, 0 with none, 3 for an unknown account or a free nickname. */
	private String api(Map<String, String> q) {
		String mode = q.getOrDefault("mode", "");
		String udid = q.getOrDefault("udid", "");
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		int code = 1;
		switch (mode) {
		case "REQUEST_ACCOUNT_CHECK":
			String id = q.getOrDefault("id", "");
			String nick = "udid".equals(q.get("search")) ? accounts.get(id) : accounts.containsValue(id) ? id : null;
			if (nick == null)
				code = 3;
			else
				list.add(record("nickname", nick));
			break;
		case "REQUEST_ACCOUNT_REGISTER":
			String name = q.getOrDefault("nickname", "");
			if (name.isEmpty() || accounts.containsValue(name)) {
				code = 0;
			} else {
				accounts.put(udid, name);
				List<Map<String, String>> g = new ArrayList<Map<String, String>>();
				// 가입 선물: 아이템 1번 5개 (15번, 정식판은 선물하지 않는다)
				g.add(record("idx", "" + nextGift++, "itemidx1", "3", "itemidx2", "1", "itemname", "가입 선물"));
				gifts.put(udid, g);
			}
			break;
		case "REQUEST_NOTICE_ITEM":
			list.add(record("header", "공지사항", "content", "섯다에 오신 것을 환영합니다."));
			break;
		case "REQUEST_UPDATE_VERSION":
			// the current version is the server's data: -Dgameserver.version=206 (updatemode 1 forces the update)
			list.add(record("version", System.getProperty("gameserver.version", "205"), "updatemode",
					System.getProperty("gameserver.updatemode", "0"), "content", System.getProperty("gameserver.content", ""), "url",
					System.getProperty("gameserver.url", "http://api.example/")));
			break;
		case "REQUEST_GIFT_CHECK":
			list.addAll(gifts.getOrDefault(udid, new ArrayList<Map<String, String>>()));
			code = list.isEmpty() ? 0 : 1;
			break;
		case "REQUEST_GIFT":
			List<Map<String, String>> mine = gifts.getOrDefault(udid, new ArrayList<Map<String, String>>());
			code = mine.removeIf(g -> g.get("idx").equals(q.get("idx"))) ? 1 : 0;
			break;
		case "REQUEST_AD_SETTING_ITEM":
			list.add(record("adop", "0", "url", "http://ads.example/choice/ads/bn1.php"));
			break;
		case "REQUEST_ITEM_LIST":
			String kind = "1".equals(q.get("itemidx")) ? "gallery" : "dealer";
			for (int i = 1; i <= 2; i++) {
				String base = FILES + kind + "/" + i + "/";
				list.add(record("idx", "" + i, "itemname", (kind.equals("gallery") ? "그림 " : "딜러 ") + i, "price", "" + (500 * i),
						"url1", base + "sum_on.jpg", "url2", base + "sum_off.jpg", "url3", base + "gal_detail.zip",
						"url4", base + "deal_detail.zip", "itemidx1", "2", "chargecode", "0900315610"));
			}
			break;
		case "REQUEST_ITEM_PURCHASE_INFORM":
		case "REQUEST_STAT_INFORM_REG":
		case "REQUEST_ADS_INFORM_REG":
		case "REQUEST_EVENT_INFORM_REG":
			reports.add(mode + " " + new java.util.TreeMap<String, String>(q));
			break;
		default:
			code = 0;
		}
		StringBuilder sb = new StringBuilder("{\"RESULT_CODE\":" + code + ",\"RESULT_COUNT\":" + list.size() + ",\"RESULT_LIST\":[");
		for (int i = 0; i < list.size(); i++) {
			sb.append(i > 0 ? ",{" : "{");
			int n = 0;
			for (Map.Entry<String, String> e : list.get(i).entrySet())
				sb.append(n++ > 0 ? "," : "").append(json(e.getKey())).append(':').append(json(e.getValue()));
			sb.append('}');
		}
		return sb.append("]}").toString();
	}

	private static Map<String, String> record(String... kv) {
		Map<String, String> r = new LinkedHashMap<String, String>();
		for (int i = 0; i < kv.length; i += 2)
			r.put(kv[i], kv[i + 1]);
		return r;
	}

	static String json(String s) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\')
				sb.append('\\').append(c);
			else if (c < ' ')
				sb.append(String.format("\\u%04x", (int) c));
			else
				sb.append(c);
		}
		return sb.append('"').toString();
	}

	/** userMoneyProc.php: 000 when stored; 001..005 name the first missing field. */
	private String rankUpload(Map<String, String> q) {
		String[] fields = { "gameidx", "udid", "money", "record", "bankrupt" };
		for (int i = 0; i < fields.length; i++)
			if (q.getOrDefault(fields[i], "").isEmpty())
				return "00" + (i + 1) + "\n";
		ranks.put(q.get("udid"), new String[] { q.getOrDefault("nickname", ""), q.get("money"), q.get("record"), q.get("bankrupt") });
		return "000\n";
	}

	/** The five richest, or the rank of one udid. */
	private String rankPage(String udid) {
		List<String[]> sorted = new ArrayList<String[]>(ranks.values());
		sorted.sort((a, b) -> Long.compare(money(b[1]), money(a[1])));
		StringBuilder sb = new StringBuilder("<table>");
		for (int i = 0; i < sorted.size(); i++) {
			String[] r = sorted.get(i);
			if (udid == null ? i < 5 : r == ranks.get(udid))
				sb.append("<tr><td>").append(i + 1).append("</td><td>").append(escape(r[0])).append("</td><td>").append(escape(r[1]))
					.append("</td><td>").append(escape(r[2])).append("</td><td>").append(escape(r[3])).append("</td></tr>");
		}
		return sb.append("</table>").toString();
	}

	private static long money(String s) {
		try {
			return Long.parseLong(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static String escape(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static byte[] page(String title, String content) {
		return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + content
				+ "</body></html>").getBytes(StandardCharsets.UTF_8);
	}

	/** A solid placeholder picture with its name's colour. */
	static byte[] image(int w, int h, Color color, String format) throws IOException {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(color);
		g.fillRect(0, 0, w, h);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, format, out);
		return out.toByteArray();
	}

	/** gal_detail.zip holds gall_detail_0..10.png (the gallery's pictures); deal_detail.zip deal_0..4.png (the dealer's poses). */
	private static byte[] zip(String name) throws IOException {
		boolean gallery = name.startsWith("gal");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(out)) {
			for (int i = 0; i < (gallery ? 11 : 5); i++) {
				zip.putNextEntry(new ZipEntry((gallery ? "gall_detail_" : "deal_") + i + ".png"));
				zip.write(image(480, gallery ? 600 : 500, Color.getHSBColor(i / 11f, 0.6f, 0.8f), "png"));
				zip.closeEntry();
			}
		}
		return out.toByteArray();
	}
}
