// Stand-in for the app's own servers (not published anywhere): written from this project's callers.
// It answers distribute_server.php, login.php, staticsOnlineUser_server.php, setRes.php/getRes.php,
// paperDesign/index.php, about.php and the site pages on 127.0.0.1. The app reaches it as its HTTP
// proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>), so requests arrive in absolute form
// ("GET http://d0.servers.example/PaperReader/OS236/... HTTP/1.1"); routing is by path, whatever the host.
// Config comes from data/server.properties and data/config.txt; users and shared resources are kept in
// the state folder (users.properties, res/<resid>.json).
package paperserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PaperServer {
	private static final SecureRandom RND = new SecureRandom();
	private final HttpServer http;
	private final ExecutorService pool;
	private final File dataDir, stateDir;
	private final Map<String, Long> online = new ConcurrentHashMap<>();
	private final Set<String> credited = ConcurrentHashMap.newKeySet();

	/** Args: port (0 = a free one) [dataDir [stateDir]]. The state dir defaults to the data dir. */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
		File data = args.length > 1 ? new File(args[1]) : defaultDataDir();
		PaperServer s = start(port, data, args.length > 2 ? new File(args[2]) : data);
		System.out.println("PaperServer listening on 127.0.0.1:" + s.port() + " (data " + data.getAbsolutePath() + ")");
	}

	public static PaperServer start(int port) throws IOException {
		File data = defaultDataDir();
		return start(port, data, data);
	}

	public static PaperServer start(int port, File dataDir, File stateDir) throws IOException {
		return new PaperServer(port, dataDir, stateDir);
	}

	private PaperServer(int port, File dataDir, File stateDir) throws IOException {
		this.dataDir = dataDir;
		this.stateDir = stateDir;
		new File(stateDir, "res").mkdirs();
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "PaperServer"); t.setDaemon(true); return t; });
		http.setExecutor(pool);
		http.createContext("/", this::handle);
		http.start();
	}

	public int port() { return http.getAddress().getPort(); }

	public File dataDir() { return dataDir; }

	public File stateDir() { return stateDir; }

	/** The clients counted online by staticsOnlineUser_server.php: "address|version|user agent". */
	public Set<String> online() { return online.keySet(); }

	public void stop() { http.stop(0); pool.shutdownNow(); }

	/** -Dpaperserver.data, else stubs/server/data (run from the project root), else ./data. */
	static File defaultDataDir() {
		String p = System.getProperty("paperserver.data");
		if (p != null) return new File(p);
		for (String c : new String[] {"stubs/server/data", "data", "../data"})
			if (new File(c, "config.txt").isFile()) return new File(c);
		return new File("stubs/server/data");
	}

	// ---- routing ----

	private void handle(HttpExchange ex) throws IOException {
		try {
			route(ex);
		} catch (Exception e) {
			send(ex, 500, "text/plain; charset=utf-8", "server error: " + e);
		} finally {
			ex.close();
		}
	}

	private void route(HttpExchange ex) throws Exception {
		URI u = ex.getRequestURI(); // absolute form gives scheme and host; origin form only the path
		String host = u.getHost() != null ? u.getHost() : String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
		String path = (u.getPath() == null || u.getPath().isEmpty() ? "/" : u.getPath()).replaceAll("/{2,}", "/");
		String p = path.toLowerCase(Locale.ROOT);
		Properties cfg = settings();
		if (!servedHost(host, cfg)) {
			send(ex, 502, "text/plain; charset=utf-8", "PaperServer only serves the app's placeholder hosts, not " + host);
			return;
		}
		Map<String, String> q = form(u.getRawQuery());
		byte[] body = ex.getRequestBody().readAllBytes();
		String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
		if (ct.startsWith("multipart/form-data")) q.putAll(multipart(body, ex.getRequestHeaders().getFirst("Content-Type")));
		String text = new String(body, StandardCharsets.UTF_8).trim();
		if (ct.startsWith("application/x-www-form-urlencoded") && !text.startsWith("{")) q.putAll(form(text));
		String client = ex.getRemoteAddress().getAddress().getHostAddress();

		if (p.endsWith("/distributeserver/distribute_server.php")) {
			// distributeserver.java: jobdone decrypts with "COMM_KEY_PLACEHOLDER", parsedata reads key=<<value>>
			send(ex, 200, "text/plain; charset=utf-8", encrypt(stripComments(read(new File(dataDir, "config.txt"))), cfg.getProperty("comm.key", "COMM_KEY_PLACEHOLDER")));
		} else if (p.endsWith("/distributeserver/login.php")) {
			login(ex, q, cfg);
		} else if (p.endsWith("/distributeserver/staticsonlineuser_server.php")) {
			long now = System.currentTimeMillis(), window = Long.parseLong(cfg.getProperty("online.window.minutes", "10")) * 60000L;
			online.put(client + "|" + q.getOrDefault("version", "") + "|" + ex.getRequestHeaders().getFirst("User-Agent"), now);
			online.values().removeIf(t -> now - t > window);
			send(ex, 200, "text/plain; charset=utf-8", "ok online=" + online.size());
		} else if (p.endsWith("/share/setres.php") || p.endsWith("/share/getres.php")) {
			Map<String, Object> req = new LinkedHashMap<>(q);
			if (text.startsWith("{")) req.putAll(asMap(new Json(text).value()));
			sendJson(ex, p.endsWith("setres.php") ? setRes(req) : getRes(req, cfg));
		} else if (p.endsWith("/paperdesign/index.php") || p.endsWith("/paperdesign/") || p.endsWith("/paperdesign")) {
			designPage(ex, q);
		} else if (p.matches("/(share|files)/?")) {
			extractPage(ex, q, cfg);
		} else if (p.equals("/") || p.endsWith("/index.php") || p.endsWith("/index.html")) {
			String note = "";
			if (q.containsKey("ur")) note = creditShare(q.get("ur"), client, cfg);
			page(ex, "index", note);
		} else if (p.endsWith(".php") || p.endsWith(".html")) {
			String name = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\.(php|html)$", "");
			page(ex, name, "");
		} else {
			send(ex, 404, "text/plain; charset=utf-8", "not found: " + path);
		}
	}

	private static boolean servedHost(String host, Properties cfg) {
		String h = host.toLowerCase(Locale.ROOT);
		for (String s : cfg.getProperty("served.hosts", ".example,localhost,127.0.0.1").split(","))
			if (!s.trim().isEmpty() && (h.endsWith(s.trim().toLowerCase(Locale.ROOT)) || h.equals(s.trim()))) return true;
		return false;
	}

	// ---- login.php: users and share points ----

	/** classfuntions.4.java doLogin (act=login, reply [[[json]]], lower-cased) and uuid.java reduce1SharePoint (act=reducesharepoint, plain json). */
	private void login(HttpExchange ex, Map<String, String> q, Properties cfg) throws IOException {
		String act = q.getOrDefault("act", "").trim().toLowerCase(Locale.ROOT);
		Map<String, Object> profile = q.containsKey("data") ? asMap(new Json(q.get("data")).value()) : new LinkedHashMap<>();
		if (!act.equals("login") && !act.equals("reducesharepoint")) {
			sendJson(ex, map("ret", -1, "msg", "unknown act: " + act));
			return;
		}
		Map<String, Object> r = userAct(act, profile, cfg);
		String json = toJson(r);
		send(ex, 200, "text/html; charset=utf-8", act.equals("login") ? "[[[" + json + "]]]" : json);
	}

	private synchronized Map<String, Object> userAct(String act, Map<String, Object> profile, Properties cfg) throws IOException {
		File f = new File(stateDir, "users.properties");
		Properties users = load(f);
		String id = first(str(profile.get("phone")), str(profile.get("deviceid")), str(profile.get("androidid")));
		String[] fields = {"isvip", "notviplimit", "sharepoint", "sharepointnotenoughlimit"};
		if (id.isEmpty()) { // no id to keep: answer with the defaults
			Map<String, Object> r = new LinkedHashMap<>();
			for (String k : fields) r.put(k, k.equals("sharepoint") ? (Object) Integer.parseInt(cfg.getProperty("user.default." + k, "10")) : cfg.getProperty("user.default." + k, "none"));
			return r;
		}
		if (users.getProperty(id + ".sharepoint") == null) {
			for (String k : fields) users.setProperty(id + "." + k, cfg.getProperty("user.default." + k, k.equals("sharepoint") ? "10" : "none"));
			users.setProperty(id + ".created", now());
		}
		String shortid = str(profile.get("shortid"));
		if (!shortid.isEmpty()) users.setProperty(id + ".shortid", shortid);
		// one share point at most once a day (uuid.java hintSharePoint_thenGotoShare); a login carries the
		// offline use as needreducesharepoint=true + lastusesharepointdate
		String today = new SimpleDateFormat("yyyy_MM_dd").format(new Date());
		boolean reduce = act.equals("reducesharepoint") || "true".equals(str(profile.get("needreducesharepoint")));
		String day = first(str(profile.get("lastusesharepointdate")), today);
		if (reduce && !day.equals(users.getProperty(id + ".lastreduceddate"))) {
			int sp = Integer.parseInt(users.getProperty(id + ".sharepoint", "0").trim());
			users.setProperty(id + ".sharepoint", String.valueOf(Math.max(0, sp - 1)));
			users.setProperty(id + ".lastreduceddate", day);
		}
		users.setProperty(id + ".last", act + " " + now());
		store(users, f);
		Map<String, Object> r = new LinkedHashMap<>();
		for (String k : fields) r.put(k, k.equals("sharepoint") ? (Object) Integer.parseInt(users.getProperty(id + "." + k).trim()) : users.getProperty(id + "." + k));
		return r;
	}

	/** The share text links http://www.product-site.example?ur=<shortid> (pub.java); a friend opening it earns the sharer points. */
	private synchronized String creditShare(String shortid, String visitor, Properties cfg) throws IOException {
		File f = new File(stateDir, "users.properties");
		Properties users = load(f);
		for (String k : users.stringPropertyNames()) {
			if (!k.endsWith(".shortid") || !users.getProperty(k).equals(shortid)) continue;
			String id = k.substring(0, k.length() - ".shortid".length());
			if (!credited.add(visitor + "|" + id + "|" + new SimpleDateFormat("yyyy_MM_dd").format(new Date()))) return "";
			int sp = Integer.parseInt(users.getProperty(id + ".sharepoint", "0").trim()) + Integer.parseInt(cfg.getProperty("share.credit.points", "1"));
			users.setProperty(id + ".sharepoint", String.valueOf(sp));
			store(users, f);
			return "<p>感谢访问，分享者已获得分享点。</p>";
		}
		return "";
	}

	// ---- setRes.php / getRes.php ----

	/**
	 * tsharepapercard.java: {"action":"setres","data":...} -> {"ret":200,"data":{"resid":...}}. The app uploads its
	 * JSON as a string; getRes gives it back as JSON, so 扫码导入 (the QR {"type","resid","sign"}, b4xreadprojectpage
	 * btn_click) reads the data as a map; with a "type" the reply also carries that QR's sign, CRC32 of
	 * "jk"+resid+type (tsharepapercard._checkresidsign).
	 */
	private synchronized Map<String, Object> setRes(Map<String, Object> req) throws IOException {
		if (!"setres".equals(str(req.get("action")))) return map("ret", -1, "data", map("resid", ""), "msg", "action must be setres");
		Object d = req.get("data");
		if (d == null || str(d).trim().isEmpty()) return map("ret", -1, "data", map("resid", ""), "msg", "没有数据");
		String resid;
		do resid = String.valueOf(100000 + RND.nextInt(900000)); while (new File(stateDir, "res/" + resid + ".json").exists());
		write(new File(stateDir, "res/" + resid + ".json"), toJson(d));
		Map<String, Object> r = map("resid", resid);
		String type = str(req.get("type")).trim();
		if (!type.isEmpty()) {
			java.util.zip.CRC32 crc = new java.util.zip.CRC32();
			crc.update(("jk" + resid + type).getBytes(StandardCharsets.UTF_8));
			r.put("type", type);
			r.put("sign", String.valueOf(crc.getValue()));
		}
		return map("ret", 200, "data", r, "msg", "ok");
	}

	/** tsharepapercard.java: {"action":"getres","resid":...} -> ret must be 200; data as stored, JSON object text as an object. */
	private Map<String, Object> getRes(Map<String, Object> req, Properties cfg) throws IOException {
		if (!"getres".equals(str(req.get("action")))) return map("ret", -1, "data", "", "msg", "action must be getres");
		Object data = resource(str(req.get("resid")), cfg);
		if (data instanceof String && ((String) data).trim().startsWith("{")) data = new Json((String) data).value();
		return data == null ? map("ret", 404, "data", "", "msg", "资源不存在或已过期(提取码错误或密码错误)") : map("ret", 200, "data", data, "msg", "ok");
	}

	/** The stored data (String or Map), or null when unknown or older than res.expire.hours (then deleted). */
	private Object resource(String resid, Properties cfg) throws IOException {
		if (!resid.trim().matches("[A-Za-z0-9]{1,32}")) return null;
		File f = new File(stateDir, "res/" + resid.trim() + ".json");
		long max = (long) (Double.parseDouble(cfg.getProperty("res.expire.hours", "3")) * 3600000L);
		if (f.isFile() && System.currentTimeMillis() - f.lastModified() > max) f.delete();
		return f.isFile() ? new Json(read(f)).value() : null;
	}

	/** The PC pages named to the user (http://service.example/share, http://portal.example/files): enter the extract code, download. */
	private void extractPage(HttpExchange ex, Map<String, String> q, Properties cfg) throws IOException {
		String code = q.getOrDefault("code", "").trim();
		Object data = code.isEmpty() ? null : resource(code, cfg);
		Object obj = data instanceof String && ((String) data).trim().startsWith("{") ? new Json((String) data).value() : data;
		Object fl = asMap(obj).get("filelist"); // the print upload: {"filelist":{name: base64}}
		if (fl instanceof Map && ((Map<?, ?>) fl).get(q.get("file")) != null) {
			ex.getResponseHeaders().set("Content-Disposition", "attachment; filename*=UTF-8''" + java.net.URLEncoder.encode(q.get("file"), "UTF-8").replace("+", "%20"));
			send(ex, 200, "application/octet-stream", Base64.getMimeDecoder().decode(str(((Map<?, ?>) fl).get(q.get("file")))));
			return;
		}
		if (data != null && q.containsKey("raw")) {
			ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=" + code + ".json");
			send(ex, 200, "application/json; charset=utf-8", data instanceof String ? (String) data : toJson(data));
			return;
		}
		StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>提取文件</title></head><body><h2>提取文件</h2>"
				+ "<form method=\"get\">提取码: <input name=\"code\" value=\"" + esc(code) + "\"> <button>提取</button></form>");
		if (!code.isEmpty() && data == null) h.append("<p>提取码不存在或已过期。</p>");
		if (data != null) {
			h.append("<ul>");
			if (fl instanceof Map) for (Object n : ((Map<?, ?>) fl).keySet())
				h.append("<li><a href=\"?code=").append(esc(code)).append("&file=").append(java.net.URLEncoder.encode(str(n), "UTF-8")).append("\">").append(esc(str(n))).append("</a></li>");
			else h.append("<li><a href=\"?code=").append(esc(code)).append("&raw=1\">").append(esc(code)).append(".json</a></li>");
			h.append("</ul>");
		}
		send(ex, 200, "text/html; charset=utf-8", h.append("</body></html>").toString());
	}

	// ---- pages ----

	/** paperDesign/index.php?projectname=..&action=new|edit|import (uicardselectform.java, b4xreadprojectpage.5.java); edit posts card=<_mybase64encode_jkmy of the card text>. */
	private void designPage(HttpExchange ex, Map<String, String> q) throws IOException {
		String card = "";
		try {
			String c = q.getOrDefault("card", "").trim();
			if (!c.isEmpty()) card = new String(Base64.getMimeDecoder().decode(c.replace('_', '+').replace('^', '=').replace('~', '/')), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			card = "";
		}
		Map<String, Object> init = map("action", q.getOrDefault("action", "new"), "projectname", q.getOrDefault("projectname", ""), "card", card,
				"version", q.getOrDefault("version", ""), "versionname", q.getOrDefault("versionname", ""));
		send(ex, 200, "text/html; charset=utf-8", read(new File(dataDir, "paperdesign.html")).replace("/*INIT*/", "var INIT = " + toJson(init) + ";"));
	}

	private void page(HttpExchange ex, String name, String note) throws IOException {
		File f = new File(dataDir, "pages/" + name + ".html");
		if (!name.matches("[A-Za-z0-9_\\-]+") || !f.isFile()) {
			send(ex, 404, "text/plain; charset=utf-8", "no page " + name);
			return;
		}
		send(ex, 200, "text/html; charset=utf-8", read(f).replace("<!--NOTE-->", note));
	}

	// ---- the communication encoding undone by jkcommonencrypt._comunicatedecrypt_jkmy ----

	/** Two random letters, then Base64 ('+','=','/' as '_','^','~') of the UTF-8 text xored with the lower-case hex MD5 of key+letters. */
	public static String encrypt(String plain, String key) {
		String head = "" + (char) ('A' + RND.nextInt(25)) + (char) ('a' + RND.nextInt(25));
		byte[] bs = xor(plain.getBytes(StandardCharsets.UTF_8), md5hex(key + head).getBytes(StandardCharsets.UTF_8));
		return head + Base64.getEncoder().encodeToString(bs).replace('+', '_').replace('=', '^').replace('/', '~');
	}

	/** The same xor undoes itself: zero bytes, and bytes equal to their key byte, stay as they are. */
	static byte[] xor(byte[] s, byte[] k) {
		for (int i = 0; i < s.length; i++) {
			byte x = (byte) (s[i] ^ k[i % k.length]);
			if (x != 0 && s[i] != 0) s[i] = x;
		}
		return s;
	}

	static String md5hex(String s) {
		try {
			StringBuilder b = new StringBuilder();
			for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
			return b.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// ---- helpers ----

	private Properties settings() throws IOException { return load(new File(dataDir, "server.properties")); }

	private static Properties load(File f) throws IOException {
		Properties p = new Properties();
		if (f.isFile()) try (Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) { p.load(r); }
		return p;
	}

	private static void store(Properties p, File f) throws IOException {
		f.getParentFile().mkdirs();
		try (Writer w = new OutputStreamWriter(new FileOutputStream(f), StandardCharsets.UTF_8)) { p.store(w, "PaperServer users: <id>.<field>, id = phone, else deviceid, else androidid of the profile"); }
	}

	private static String read(File f) throws IOException { return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8); }

	private static void write(File f, String s) throws IOException { Files.write(f.toPath(), s.getBytes(StandardCharsets.UTF_8)); }

	/** Lines whose first non-blank character is '#' are comments; the rest is sent as it is. */
	static String stripComments(String s) {
		StringBuilder b = new StringBuilder();
		for (String line : s.replace("\r", "").split("\n")) if (!line.trim().startsWith("#")) b.append(line).append("\n");
		return b.toString().trim();
	}

	private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

	private static String str(Object o) { return o == null ? "" : String.valueOf(o); }

	private static String first(String... v) {
		for (String s : v) if (s != null && !s.trim().isEmpty()) return s.trim();
		return "";
	}

	private static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> asMap(Object o) { return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>(); }

	private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

	private static Map<String, String> form(String s) {
		Map<String, String> m = new LinkedHashMap<>();
		if (s != null) for (String kv : s.split("&")) {
			if (kv.isEmpty()) continue;
			int i = kv.indexOf('=');
			m.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
		}
		return m;
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) { // a stray '%': keep the text as sent
			return s;
		}
	}

	/** multipart/form-data fields (httpjob._postmultipart); file parts are skipped. */
	private static Map<String, String> multipart(byte[] body, String contentType) {
		Map<String, String> m = new LinkedHashMap<>();
		int b = contentType.indexOf("boundary=");
		if (b < 0) return m;
		String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
		String all = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
			int h = part.indexOf("\r\n\r\n");
			if (h < 0) continue;
			String head = part.substring(0, h);
			java.util.regex.Matcher n = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
			if (!n.find() || head.contains("filename=")) continue;
			String v = part.substring(h + 4);
			if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
			m.put(n.group(1), new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
		}
		return m;
	}

	private static void send(HttpExchange ex, int code, String type, String body) throws IOException { send(ex, code, type, body.getBytes(StandardCharsets.UTF_8)); }

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		if (body.length > 0) ex.getResponseBody().write(body);
	}

	private static void sendJson(HttpExchange ex, Map<String, Object> m) throws IOException { send(ex, 200, "application/json; charset=utf-8", toJson(m)); }

	/** JSON text; non-ASCII and '<', '>', '&' as \\u escapes, so it can stand inside a script element too. */
	static String toJson(Object o) {
		if (o == null) return "null";
		if (o instanceof Number || o instanceof Boolean) return String.valueOf(o);
		StringBuilder b = new StringBuilder();
		if (o instanceof Map) {
			b.append('{');
			for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) b.append(b.length() > 1 ? "," : "").append(toJson(str(e.getKey()))).append(':').append(toJson(e.getValue()));
			return b.append('}').toString();
		}
		if (o instanceof Collection) {
			b.append('[');
			for (Object e : (Collection<?>) o) b.append(b.length() > 1 ? "," : "").append(toJson(e));
			return b.append(']').toString();
		}
		b.append('"');
		for (char c : str(o).toCharArray()) {
			if (c == '"' || c == '\\') b.append('\\').append(c);
			else if (c == '\n') b.append("\\n");
			else if (c == '\r') b.append("\\r");
			else if (c == '\t') b.append("\\t");
			else if (c < 0x20 || c > 0x7e || c == '<' || c == '>' || c == '&') b.append(String.format("\\u%04x", (int) c));
			else b.append(c);
		}
		return b.append('"').toString();
	}

	/** A small JSON reader: objects (LinkedHashMap), arrays, strings, numbers (Integer/Long/Double), booleans, null. */
	static final class Json {
		private final String s;
		private int i;

		Json(String s) { this.s = s; }

		Object value() {
			ws();
			if (i >= s.length()) throw new IllegalArgumentException("json: end of text");
			char c = s.charAt(i);
			if (c == '{') {
				Map<String, Object> m = new LinkedHashMap<>();
				i++;
				ws();
				if (peek('}')) return m;
				do {
					ws();
					String k = (String) value();
					ws();
					expect(':');
					m.put(k, value());
					ws();
				} while (peek(','));
				expect('}');
				return m;
			}
			if (c == '[') {
				List<Object> l = new ArrayList<>();
				i++;
				ws();
				if (peek(']')) return l;
				do l.add(value()); while (peekWs(','));
				ws();
				expect(']');
				return l;
			}
			if (c == '"') {
				StringBuilder b = new StringBuilder();
				i++;
				while (s.charAt(i) != '"') {
					char x = s.charAt(i++);
					if (x != '\\') { b.append(x); continue; }
					char e = s.charAt(i++);
					switch (e) {
						case 'n': b.append('\n'); break;
						case 'r': b.append('\r'); break;
						case 't': b.append('\t'); break;
						case 'b': b.append('\b'); break;
						case 'f': b.append('\f'); break;
						case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
						default: b.append(e);
					}
				}
				i++;
				return b.toString();
			}
			int st = i;
			while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
			String t = s.substring(st, i);
			if (t.equals("true") || t.equals("false")) return Boolean.valueOf(t);
			if (t.equals("null")) return null;
			if (t.matches("-?\\d+")) { long l = Long.parseLong(t); return l == (int) l ? (Object) (int) l : (Object) l; }
			return Double.valueOf(t);
		}

		private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

		private boolean peek(char c) {
			if (i < s.length() && s.charAt(i) == c) { i++; return true; }
			return false;
		}

		private boolean peekWs(char c) { ws(); return peek(c); }

		private void expect(char c) { if (!peek(c)) throw new IllegalArgumentException("json: '" + c + "' expected at " + i); }
	}
}
