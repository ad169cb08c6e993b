/*
 * StubServer: a stand-in for the app's remote server, which can't be had here. It answers the URLs the app
 * itself calls, https://app-server.example/user_api/ (Splash), https://host.example/user_api/ (Home, and every
 * other screen through the Api "Url" preference) and the api/app/deposit .example hosts that Details, Rules and
 * Payment fall back to, as HTTPS on 127.0.0.1:443 (the URLs carry no port; binding 443 needs root). Its state is
 * kept in memory and seeded at start and on reset() from stubs/data/seed.json; the paths and replies follow the
 * app's callers. Paths the app hides in `new Object(){...}.toString()` expressions are matched with those very
 * expressions, copied from the app.
 * The host names reach it through JVM settings, not code: -Djdk.net.hosts.file=stubs/hosts
 * -Djavax.net.ssl.trustStore=stubs/certs/truststore.jks -Djavax.net.ssl.trustStorePassword=changeit.
 * stubs/certs/server.p12: PKCS12 key store, alias "stub", store and key password "changeit", a self-signed RSA key
 * made with keytool for CN=host.example with SAN dns: for every host above (and localhost, ip:127.0.0.1);
 * stubs/certs/truststore.jks: JKS trust store with that certificate, password "changeit".
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
	// Hidden paths, each the app's own expression.
	static final String USERS = new Object(){int t;public String toString(){t=-152997556;String s=new String(new byte[]{(byte)(-1163032037>>>23),(byte)(-744763215>>>19),(byte)(992823669>>>19),(byte)(1277387493>>>1),(byte)(1134307021>>>19),(byte)(-1531225317>>>18),(byte)(1339408415>>>10),(byte)(-1335327069>>>16),(byte)(-152997556>>>17)});return s;}}.toString();
	static final String LEADERBOARD = new Object(){ int t; public String toString() { t = (int)(662419579); return new String(new byte[]{ (byte)(572965004 >>> 12), (byte)(1902502933 >>> 16), (byte)(1307422903 >>> 7), (byte)(1716403119 >>> 20), (byte)(-55381284 >>> 15), (byte)(-1885284918 >>> 2), (byte)(-1324425168 >>> 23), (byte)(-1640911368 >>> 5), (byte)(1754824211 >>> 14), (byte)(-1286716698 >>> 13), (byte)(-1059506480 >>> 14), (byte)(828757016 >>> 13), (byte)(472692643 >>> 22), (byte)(-1028373219 >>> 15), (byte)(662419579 >>> 7)} ); }}.toString();
	static final String TOPUPS = new Object(){int t;public String toString(){t=2083111420;String s=new String(new byte[]{(byte)(-2025540124>>>20),(byte)(-233096325>>>3),(byte)(-849617880>>>6),(byte)(-1183843606>>>1),(byte)(596048379>>>19),(byte)(-1920796121>>>21),(byte)(539866299>>>7),(byte)(-1375560474>>>1),(byte)(-1533013271>>>1),(byte)(643570334>>>17),(byte)(-1375572341>>>21),(byte)(1001254159>>>5),(byte)(2083111420>>>10)});return s;}}.toString();
	static final String ORDERS = new Object(){int t;public String toString(){t=603331611;String s=new String(new byte[]{(byte)(662127688>>>12),(byte)(385306093>>>5),(byte)(1836109333>>>16),(byte)(-1438393432>>>3),(byte)(943733113>>>23),(byte)(-1391225102>>>4),(byte)(1402141800>>>19),(byte)(1374455971>>>13),(byte)(1100249958>>>18),(byte)(-1183668234>>>23),(byte)(-2039534022>>>8),(byte)(-1703907677>>>16),(byte)(-1380697631>>>15),(byte)(603331611>>>6)});return s;}}.toString();
	static final String MY_MATCHES = new Object(){int t;public String toString(){t=2116827182;String s=new String(new byte[]{(byte)(925899116>>>20),(byte)(1802405219>>>13),(byte)(1608012072>>>14),(byte)(1252060904>>>1),(byte)(592342395>>>19),(byte)(-664563982>>>16),(byte)(1691041031>>>17),(byte)(-1961674320>>>7),(byte)(2026254940>>>1),(byte)(1266860119>>>19),(byte)(1829386691>>>21),(byte)(2116827182>>>7)});return s;}}.toString();
	static final String DEPOSITS = new Object() { int code; public String toString() { code = -1214075392; byte[] bytes = {(byte)(-343545 >>> 9), (byte)(1212598642 >>> 9), (byte)(-1311170651 >>> 14), (byte)(-843853764 >>> 21), (byte)(-355649825 >>> 1), (byte)(1868283258 >>> 14), (byte)(1717389199 >>> 20), (byte)(-1552114740 >>> 3), (byte)(1723789279 >>> 17), (byte)(-317839773 >>> 21), (byte)(-481772121 >>> 2), (byte)(1463395878 >>> 15), (byte)(-1907958471 >>> 6), (byte)(-1493874826 >>> 20), (byte)(1921223256 >>> 24), (byte)(-2019650264 >>> 20), (byte)(-386877263 >>> 10), (byte)(1754120594 >>> 10), (byte)(877046736 >>> 23), (byte)(-1214075392 >>> 5)}; return new String(bytes); } }.toString();
	static final String WITHDRAWS = new Object() { int code; public String toString() { code = 124781717; byte[] bytes = {(byte)(-1959245586 >>> 1), (byte)(1082335442 >>> 1), (byte)(-1903805594 >>> 21), (byte)(349287739 >>> 17), (byte)(1691105734 >>> 24), (byte)(842627411 >>> 15), (byte)(2038313096 >>> 7), (byte)(-1255773253 >>> 3), (byte)(1273413806 >>> 21), (byte)(627904655 >>> 13), (byte)(-18205480 >>> 7), (byte)(-1309804081 >>> 2), (byte)(-52655896 >>> 1), (byte)(201158610 >>> 8), (byte)(-800952886 >>> 2), (byte)(621120462 >>> 3), (byte)(-658851376 >>> 18), (byte)(558832865 >>> 1), (byte)(1116544020 >>> 13), (byte)(124781717 >>> 16)}; return new String(bytes); } }.toString();
	static final String DEPOSIT = new Object() { int t; public String toString() { t=173747730;byte[] b=new byte[]{(byte)(-1331434332>>>23),(byte)(-968485861>>>20),(byte)(-1667554497>>>11),(byte)(-1380493358>>>18),(byte)(-172376109>>>10),(byte)(1154933037>>>12),(byte)(-1395078632>>>9),(byte)(-509884235>>>11),(byte)(2083406441>>>16),(byte)(1418948608>>>8),(byte)(-135977338>>>4),(byte)(173747730>>>5)}; return new String(b); } }.toString();
	static final String AUTO_DEPOSIT = new Object() { int t; public String toString() { t=-1117774840;byte[] b=new byte[]{(byte)(813942307>>>23),(byte)(1323963003>>>17),(byte)(-1172135119>>>23),(byte)(1010539493>>>6),(byte)(-1305948648>>>5),(byte)(2064343451>>>19),(byte)(452106157>>>17),(byte)(-1035611260>>>13),(byte)(1881453216>>>24),(byte)(-1268195199>>>16),(byte)(-1117774840>>>6)}; return new String(b); } }.toString();
	static final String WITHDRAW = new Object() { int t; public String toString() { t = -1675934535; return new String(new byte[] {(byte)(-1485476438 >>> 20),(byte)(-1294306734 >>> 14),(byte)(316489213 >>> 14),(byte)(-1033264425 >>> 10),(byte)(-1403201247 >>> 6),(byte)(388119059 >>> 20),(byte)(-1045793401 >>> 2),(byte)(474069962 >>> 7),(byte)(-877412793 >>> 22),(byte)(-312322335 >>> 1),(byte)(2095035425 >>> 7),(byte)(-1675934535 >>> 22)}); }}.toString();
	static final String MATCH_FOUND = new Object() { int marker; @Override public String toString() { marker = 393248145; byte[] bytes = new byte [] {(byte) (-1623386403 >>> 4), (byte) (1631752141 >>> 24), (byte) (-1516921593 >>> 6), (byte) (26030703 >>> 18), (byte) (-675284160 >>> 3), (byte) (492414398 >>> 14), (byte) (1084057338 >>> 4), (byte) (-781701910 >>> 1), (byte) (737523800 >>> 10), (byte) (284144131 >>> 7), (byte) (-1255049628 >>> 11), (byte) (-1137589347 >>> 10), (byte) (-489607282 >>> 17), (byte) (393248145 >>> 16) }; return new String(bytes); } }.toString();
	/** The reply that Home's top-up order handler (.2:1193) takes as success: the same expression. */
	static final String ORDER_OK = com.rs.titanesportsbd.Decryptor.decryptHex("0e352a2f2a7a083f2b2f3f292e7a093f342e7a092f39393f29293c2f363623");

	private static final String DIR = "stubs/";
	private static final char[] PASS = "changeit".toCharArray();
	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	private static final String NONE = "No Data Found";

	private interface Handler { Object handle(Req q) throws Exception; }

	private static final class Req {
		String path, host, auth;
		final Map<String, String> params = new HashMap<>();
		String p(String key) { String v = params.get(key); return v == null ? "" : v.trim(); }
	}

	private static final class Reply {
		final int code; final String type; final byte[] body;
		Reply(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
		Reply(int code, JsonElement json) { this(code, "application/json; charset=utf-8", GSON.toJson(json).getBytes(UTF_8)); }
	}

	private final HttpsServer server;
	private final ExecutorService pool;
	private final Map<String, Handler> routes = new HashMap<>();
	private final SecureRandom random = new SecureRandom();
	private final Map<String, String> tokens = new HashMap<>();        // access token -> username
	private final Map<String, String> refreshTokens = new HashMap<>(); // refresh token -> its access token
	private final Map<String, byte[]> uploads = new HashMap<>();
	private JsonObject db;

	private StubServer() throws Exception {
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(DIR + "certs/server.p12")) { keys.load(in, PASS); }
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, PASS);
		// Under Robolectric, Conscrypt heads the provider list and the JDK's own TLS then fails (it asks Conscrypt for
		// key types Conscrypt lacks), so whenever Conscrypt is on the class path the server's TLS is Conscrypt's too,
		// whether it is started before or after Robolectric installs it.
		Provider tls = Security.getProvider("Conscrypt");
		if (tls == null) {
			try {
				tls = (Provider) Class.forName("org.conscrypt.OpenSSLProvider").getConstructor().newInstance();
			} catch (ReflectiveOperationException | LinkageError e) {
				tls = null;
			}
		}
		SSLContext ssl = tls == null ? SSLContext.getInstance("TLS") : SSLContext.getInstance("TLS", tls);
		ssl.init(kmf.getKeyManagers(), null, null);
		route(q -> obj("status", "online", "message", "Server is running"), "");
		route(this::refresh, "refresh_token.php");
		route(this::login, "login.php");
		route(this::signup, "signup.php");
		route(this::forgot, "forgot.php");
		route(this::users, "users.php", USERS);
		route(this::leaderboard, LEADERBOARD);
		route(this::avatar, "update_avatar.php");
		route(this::upload, "upload_image.php");
		route(q -> db.get("sliders").deepCopy(), "get_sliders.php");
		route(q -> db.get("settings").deepCopy(), "get_settings.php");
		route(this::categories, "categories.php");
		route(this::matchFound, "matchfound.php", MATCH_FOUND);
		route(this::rules, "rules.php");
		route(q -> matches(q, false), "match.php");
		route(q -> matches(q, true), "scrim_match.php");
		route(q -> joiners(q, false), "joiners.php");
		route(q -> joiners(q, true), "scrim_joiners.php");
		route(this::join, "join.php");
		route(this::joinScrim, "join_scrim.php");
		route(q -> db.getAsJsonArray("topups").size() == 0 ? NONE : db.get("topups").deepCopy(), TOPUPS);
		route(this::orders, ORDERS);
		route(this::myMatches, MY_MATCHES);
		route(q -> history("deposits", q.p("username")), DEPOSITS);
		route(q -> history("withdraws", q.p("username")), WITHDRAWS);
		route(this::deposit, DEPOSIT);
		route(this::autoDeposit, AUTO_DEPOSIT);
		route(this::withdraw, WITHDRAW);
		route(this::promotion, "promotion.php");
		route(this::image, "images/");
		route(q -> uploads.containsKey(q.path.substring(8)) ? new Reply(200, "image/jpeg", uploads.get(q.path.substring(8))) : null, "uploads/");
		route(q -> q.path.equals("files/update.apk") ? new Reply(200, "application/vnd.android.package-archive", updateFile()) : null, "files/");
		reset();
		server = HttpsServer.create(new InetSocketAddress(java.net.InetAddress.getByName("host.example"), 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
		server.setExecutor(pool);
		server.createContext("/", this::serve);
	}

	/** Binds port 443 (HTTPS) where the hosts file puts the app's host names, with state fresh from seed.json. */
	public static StubServer start() throws Exception {
		StubServer s = new StubServer();
		s.server.start();
		return s;
	}

	/** State fresh from seed.json again; sessions and uploads are dropped. */
	public synchronized void reset() {
		try {
			db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DIR + "data/seed.json")), UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException("cannot read " + DIR + "data/seed.json", e);
		}
		tokens.clear();
		refreshTokens.clear();
		uploads.clear();
	}

	public void stop() {
		server.stop(0);
		pool.shutdownNow();
	}

	/** Makes a session for a seed user exactly as login.php does and returns its access token. */
	public synchronized String issueToken(String username) {
		return issueSession(username)[0];
	}

	/** The same, returning the access token and the refresh token. */
	public synchronized String[] issueSession(String username) {
		if (find(username) == null) throw new IllegalArgumentException("no user " + username);
		return session(username);
	}

	/** Adds a user record until the next reset (a crowded leaderboard, say). */
	public synchronized void addUser(JsonObject user) { db.getAsJsonArray("users").add(user); }

	/** A copy of a user's record as the server holds it, or null. */
	public synchronized JsonObject user(String username) {
		JsonObject u = find(username);
		return u == null ? null : u.deepCopy();
	}

	/** Sets one value of the settings that get_settings.php serves (tests switch Auto_Payment with it). */
	public synchronized void setting(String key, String value) {
		db.getAsJsonObject("settings").addProperty(key, value);
	}

	// ---- plumbing ----

	private void route(Handler h, String... paths) {
		for (String p : paths) {
			Handler old = routes.put(p, h);
			if (old != null && old != h) throw new IllegalStateException("two handlers for one path");
		}
	}

	private void serve(HttpExchange ex) throws IOException {
		Reply r;
		try {
			URI uri = ex.getRequestURI();
			String path = uri.getRawPath();
			if (!path.startsWith("/user_api/")) {
				r = new Reply(404, "text/plain; charset=utf-8", "Not Found".getBytes(UTF_8));
			} else {
				Req q = new Req();
				q.path = URLDecoder.decode(path.substring(10), UTF_8);
				q.host = ex.getRequestHeaders().getFirst("Host") == null ? "host.example" : ex.getRequestHeaders().getFirst("Host");
				q.auth = ex.getRequestHeaders().getFirst("Authorization");
				String query = uri.getRawQuery();
				parse(query, q.params);
				parse(new String(ex.getRequestBody().readAllBytes(), UTF_8), q.params);
				Handler h = routes.get(q.path);
				if (h == null && query != null) {
					for (Map.Entry<String, Handler> e : routes.entrySet()) {
						if (e.getKey().contains("?") && (q.path + "?" + query).startsWith(e.getKey())) h = e.getValue();
					}
				}
				if (h == null && q.path.indexOf('/') > 0) h = routes.get(q.path.substring(0, q.path.indexOf('/') + 1));
				Object out;
				synchronized (this) { out = h == null ? null : h.handle(q); }
				r = out == null ? new Reply(404, "text/plain; charset=utf-8", "Not Found".getBytes(UTF_8))
						: out instanceof Reply ? (Reply) out
						: out instanceof JsonElement ? new Reply(200, (JsonElement) out)
						: new Reply(200, "text/plain; charset=utf-8", out.toString().getBytes(UTF_8));
			}
		} catch (Exception e) {
			r = new Reply(500, msg("error", "Server error: " + e));
		}
		ex.getResponseHeaders().set("Content-Type", r.type);
		ex.sendResponseHeaders(r.code, r.body.length == 0 ? -1 : r.body.length);
		try (OutputStream os = ex.getResponseBody()) { os.write(r.body); }
		ex.close();
	}

	private static void parse(String s, Map<String, String> into) {
		if (s == null || s.isEmpty()) return;
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			if (kv.isEmpty()) continue;
			into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
		}
	}

	private static JsonObject obj(String... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
		return o;
	}

	private static JsonObject msg(String status, String message) { return obj("status", status, "message", message); }

	private static String s(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

	private static double num(String v) {
		try { return Double.parseDouble(v.trim()); } catch (Exception e) { return Double.NaN; }
	}

	private static String fmt(double v) { return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v); }

	private static String now() {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		f.setTimeZone(TimeZone.getTimeZone("Asia/Dhaka"));
		return f.format(new Date());
	}

	private List<JsonObject> list(String key) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : db.getAsJsonArray(key)) out.add(e.getAsJsonObject());
		return out;
	}

	private JsonObject first(String key, String field, String value) {
		for (JsonObject o : list(key)) if (!value.isEmpty() && s(o, field).equalsIgnoreCase(value)) return o;
		return null;
	}

	private JsonObject find(String username) { return username == null ? null : first("users", "username", username.trim()); }

	private JsonObject byToken(Req q) {
		String a = q.auth == null ? "" : q.auth.trim();
		return a.startsWith("Bearer ") ? find(tokens.get(a.substring(7).trim())) : null;
	}

	private String[] session(String username) {
		byte[] t = new byte[16], r = new byte[24];
		random.nextBytes(t);
		random.nextBytes(r);
		String token = hex(t), refresh = hex(r);
		tokens.put(token, username);
		refreshTokens.put(refresh, token);
		return new String[]{token, refresh};
	}

	private static String hex(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (byte x : b) sb.append(String.format("%02x", x));
		return sb.toString();
	}

	private static byte[] sha(String s) throws Exception { return MessageDigest.getInstance("SHA-256").digest(s.getBytes(UTF_8)); }

	/** Charges a fee: from the deposit balance first, then from winnings; false when both together fall short. */
	private static boolean pay(JsonObject u, double fee) {
		double bal = num(s(u, "balance")), win = num(s(u, "winning"));
		if (Double.isNaN(fee) || fee < 0 || bal + win < fee) return false;
		double fromBal = Math.min(bal, fee);
		u.addProperty("balance", fmt(bal - fromBal));
		u.addProperty("winning", fmt(win - (fee - fromBal)));
		return true;
	}

	// ---- sign-in ----

	/** Opens the app's login envelope (Registration): hash over k1..k6, AES key from the keys in another order. */
	private static JsonObject open(Req q) {
		try {
			String k1 = q.p("k1"), k2 = q.p("k2"), k3 = q.p("k3"), k4 = q.p("k4"), k5 = q.p("k5"), k6 = q.p("k6");
			if (!hex(sha(k1 + k2 + k3 + k4 + k5 + k6 + "YOUR_SECRET_SALT")).equals(q.p("hash"))) return null;
			Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
			c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sha(k1 + k3 + k5 + k2 + k4 + k6 + "YOUR_SECOND_SALT"), "AES"),
					new IvParameterSpec(Base64.getDecoder().decode(q.p("iv"))));
			return JsonParser.parseString(new String(c.doFinal(Base64.getDecoder().decode(q.p("payload"))), UTF_8)).getAsJsonObject();
		} catch (Exception e) {
			return null;
		}
	}

	private JsonObject signedIn(JsonObject u) {
		String[] t = session(s(u, "username"));
		return obj("status", "success", "username", s(u, "username"), "token", t[0], "refresh_token", t[1]);
	}

	private Object login(Req q) {
		JsonObject f = open(q);
		if (f == null) return new Reply(400, msg("error", "Invalid request"));
		String name = s(f, "username").trim(), pass = s(f, "password");
		if (name.isEmpty() || pass.isEmpty()) return msg("error", "Username and password are required");
		JsonObject u = find(name) != null ? find(name) : first("users", "email", name);
		if (u == null || !s(u, "password").equals(pass)) return msg("error", "Invalid username or password");
		if (banned(u)) {
			return new Reply(403, obj("ban", "true", "ban_reason", s(u, "ban_reason"), "message", "Your account has been suspended"));
		}
		u.addProperty("deviceid", s(f, "deviceid"));
		u.addProperty("fcm", s(f, "fcm"));
		return signedIn(u);
	}

	private static boolean banned(JsonObject u) { String b = s(u, "ban"); return b.equalsIgnoreCase("true") || b.equals("1"); }

	private Object signup(Req q) {
		JsonObject f = open(q);
		if (f == null) return new Reply(400, msg("error", "Invalid request"));
		String name = s(f, "username").trim(), email = s(f, "email").trim(), number = s(f, "number").trim();
		String pass = s(f, "password"), refer = s(f, "refer_code").trim();
		if (name.isEmpty() || email.isEmpty() || number.isEmpty() || pass.isEmpty()) return msg("error", "All fields are required");
		if (pass.length() < 6) return msg("error", "Password must be at least 6 characters");
		if (find(name) != null) return msg("error", "Username already taken");
		if (first("users", "email", email) != null) return msg("error", "Email already registered");
		if (first("users", "number", number) != null) return msg("error", "Phone number already registered");
		if (!refer.isEmpty() && first("users", "kjid", refer) == null) return msg("error", "Invalid refer code");
		JsonObject u = obj("username", name, "password", pass, "email", email, "number", number, "balance", "0", "winning", "0",
				"totalwinning", "0", "played", "0", "total_kill", "0", "avatar", "", "kjid", "TE" + (100001 + list("users").size()),
				"referred_by", refer, "ban", "False", "ban_reason", "",
				"deviceid", s(f, "deviceid"), "fcm", s(f, "fcm"));
		db.getAsJsonArray("users").add(u);
		return signedIn(u);
	}

	private Object forgot(Req q) {
		JsonObject f = open(q);
		if (f == null) return new Reply(400, msg("error", "Invalid request"));
		String email = s(f, "email").trim();
		if (email.isEmpty()) return msg("error", "Email is required");
		if (first("users", "email", email) == null) return msg("error", "No account found with this email");
		return msg("success", "Password reset link sent to " + email);
	}

	private Object refresh(Req q) {
		String old = refreshTokens.remove(q.p("refresh_token"));
		String name = old == null ? null : tokens.remove(old);
		JsonObject u = find(name);
		if (u == null || banned(u)) return msg("error", "Session expired, please log in again");
		String[] t = session(s(u, "username"));
		return obj("status", "success", "token", t[0], "refresh_token", t[1]);
	}

	// ---- users ----

	private Object users(Req q) {
		if (q.p("type").equals("fcm")) { // FcmHelper.syncTokenWithServer
			JsonObject u = byToken(q);
			if (u == null) return new Reply(401, obj("error", "Unauthorized"));
			u.addProperty("fcm", q.p("fcm"));
			return msg("success", "Token saved");
		}
		if (q.p("type").equals("password")) {
			JsonObject u = byToken(q);
			if (u == null) return new Reply(401, obj("error", "Unauthorized"));
			if (!s(u, "password").equals(q.p("oldpass"))) return obj("error", "Current password is incorrect");
			if (q.p("newpass").length() < 6) return obj("error", "New password must be at least 6 characters");
			u.addProperty("password", q.p("newpass"));
			return msg("success", "Password changed successfully");
		}
		if (!q.p("type").equals("get")) return obj("error", "Invalid request");
		JsonObject u = find(q.p("username"));
		if (u == null) return obj("error", "User not found");
		JsonObject out = new JsonObject();
		for (String k : new String[]{"username", "email", "number", "balance", "winning", "totalwinning", "played", "total_kill",
				"avatar", "kjid", "ban", "ban_reason"}) out.addProperty(k, s(u, k));
		return out;
	}

	private Object leaderboard(Req q) {
		List<JsonObject> players = new ArrayList<>();
		for (JsonObject u : list("users")) if (!banned(u)) players.add(u);
		players.sort((a, b) -> Double.compare(num(s(b, "totalwinning")), num(s(a, "totalwinning"))));
		JsonArray top = new JsonArray();
		JsonObject out = new JsonObject(), me = null;
		for (int i = 0; i < players.size(); i++) {
			JsonObject u = players.get(i);
			String total = String.valueOf((long) num(s(u, "totalwinning")));
			if (i < 20) top.add(obj("username", s(u, "username"), "totalwinning", total, "avatar", s(u, "avatar"),
					"played", s(u, "played"), "total_kill", s(u, "total_kill")));
			if (s(u, "username").equalsIgnoreCase(q.p("username"))) me = obj("username", s(u, "username"), "rank", String.valueOf(i + 1), "totalwinning", total);
		}
		out.add("top20", top);
		if (me != null) out.add("user", me);
		return out;
	}

	/** Keeps a data:image/...;base64 upload and returns the URL it is served at, or null. */
	private String store(Req q, String prefix) {
		String img = q.p("image");
		int comma = img.indexOf(',');
		if (!img.startsWith("data:image/") || comma < 0) return null;
		byte[] bytes;
		try { bytes = Base64.getMimeDecoder().decode(img.substring(comma + 1)); } catch (IllegalArgumentException e) { return null; }
		if (bytes.length == 0) return null;
		String name = prefix + "_" + (uploads.size() + 1) + ".jpg";
		uploads.put(name, bytes);
		return "https://" + q.host + "/user_api/uploads/" + name;
	}

	private Object avatar(Req q) {
		JsonObject u = byToken(q);
		if (u == null) return new Reply(401, msg("error", "Unauthorized"));
		String url = store(q, "avatar_" + s(u, "username"));
		if (url == null) return msg("error", "Invalid image");
		u.addProperty("avatar", url);
		JsonObject r = msg("success", "Avatar updated");
		r.addProperty("url", url);
		return r;
	}

	private Object upload(Req q) {
		String url = store(q, "image");
		if (url == null) return msg("error", "Invalid image");
		JsonObject r = msg("success", "Image uploaded");
		r.addProperty("url", url);
		return r;
	}

	// ---- categories and matches ----

	private JsonObject category(JsonObject match) { return first("categories", "id", s(match, "category_id")); }

	private static boolean scrim(JsonObject category) { return s(category, "is_scrim").equals("1"); }

	private static boolean upcoming(JsonObject m) { return !s(m, "position").equals("Result"); }

	private int upcomingIn(JsonObject c) {
		int n = 0;
		for (JsonObject m : list("matches")) if (s(m, "category_id").equals(s(c, "id")) && upcoming(m)) n++;
		return n;
	}

	private Object categories(Req q) {
		JsonArray out = new JsonArray();
		for (JsonObject c : list("categories")) {
			out.add(obj("id", s(c, "id"), "name", s(c, "name"), "image", s(c, "image"), "is_scrim", s(c, "is_scrim"),
					"tag", s(c, "tag"), "match_count", String.valueOf(upcomingIn(c))));
		}
		return out;
	}

	private Object matchFound(Req q) {
		JsonObject out = new JsonObject();
		for (JsonObject c : list("categories")) out.addProperty(s(c, "key"), upcomingIn(c));
		return out;
	}

	private Object rules(Req q) {
		String id = q.p("category_id");
		if (id.isEmpty()) return msg("error", "category_id is required");
		JsonObject rules = db.getAsJsonObject("rules");
		return rules.has(id) ? obj("rules", s(rules, id)) : msg("error", "No rules for this category");
	}

	private double seats(String matchId) {
		double n = 0;
		for (JsonObject j : list("joins")) if (s(j, "matchid").equals(matchId)) n += num(s(j, "seats"));
		return n;
	}

	private JsonObject joined(String matchId, String username) {
		for (JsonObject j : list("joins")) if (s(j, "matchid").equals(matchId) && s(j, "username").equalsIgnoreCase(username)) return j;
		return null;
	}

	private JsonObject row(JsonObject m) {
		JsonObject c = category(m), r = m.deepCopy();
		r.addProperty("matchid", s(m, "id"));
		r.addProperty("matchtype", s(c, "key"));
		r.addProperty("category", s(c, "name"));
		r.addProperty("is_scrim_match", s(c, "is_scrim"));
		r.addProperty("playerjoin", fmt(seats(s(m, "id"))));
		return r;
	}

	private Object matches(Req q, boolean scrims) {
		boolean results = q.p("type").equals("result");
		JsonArray found = new JsonArray(), joins = new JsonArray();
		for (JsonObject m : list("matches")) {
			JsonObject c = category(m);
			if (c == null || scrim(c) != scrims || !s(m, "category_id").equals(q.p("category_id")) || upcoming(m) == results) continue;
			found.add(row(m));
			if (joined(s(m, "id"), q.p("username")) != null) joins.add(obj("username", q.p("username"), "matchid", s(m, "id")));
		}
		JsonObject out = new JsonObject();
		out.add("Join", joins);
		out.add("Match", found);
		return out;
	}

	/** The list of a match's joiners; outside results it is shown only to a user who joined it. */
	private Object joiners(Req q, boolean scrims) {
		String id = q.p(scrims ? "scrim_id" : "matchid").isEmpty() ? q.p("matchid") : q.p(scrims ? "scrim_id" : "matchid");
		JsonArray out = new JsonArray();
		for (JsonObject j : list("joins")) {
			if (!s(j, "matchid").equals(id)) continue;
			out.add(obj("username", s(j, "username"), "name", s(j, "player_names"), "player_names", s(j, "player_names"),
					"team_name", s(j, "team_name"), "team_logo", s(j, "team_logo"), "slot_number", s(j, "slot_number"),
					"winning", s(j, "winning"), "totalkill", s(j, "totalkill")));
		}
		if (out.size() == 0 || (!q.p("is_result").equals("true") && joined(id, q.p("username")) == null)) return NONE;
		return out;
	}

	/** Common checks of both joins; returns an error reply, or null when the user may join. */
	private JsonObject canJoin(JsonObject m, JsonObject u, double seats) {
		if (m == null) return msg("error", "Match not found");
		if (u == null) return msg("error", "User not found");
		if (banned(u)) return msg("error", "Your account is suspended");
		if (!s(m, "registration").equals("ON") || !upcoming(m)) return msg("error", "Registration is closed for this match");
		if (joined(s(m, "id"), s(u, "username")) != null) return msg("error", "You have already joined this match");
		if (seats(s(m, "id")) + seats > num(s(m, "playerneed"))) return msg("error", "Not enough slots left in this match");
		return null;
	}

	private void addJoin(JsonObject m, JsonObject u, String names, String team, String logo, double seats, double fee) {
		int slot = 0;
		for (JsonObject j : list("joins")) if (s(j, "matchid").equals(s(m, "id"))) slot = Math.max(slot, (int) num(s(j, "slot_number")));
		db.getAsJsonArray("joins").add(obj("matchid", s(m, "id"), "username", s(u, "username"), "player_names", names,
				"team_name", team, "team_logo", logo, "slot_number", String.valueOf(slot + 1), "seats", fmt(seats),
				"paid", fmt(fee), "winning", "0", "totalkill", "0"));
	}

	private static int size(String entry) {
		String e = entry.toLowerCase(Locale.ROOT);
		return e.contains("squad") ? 4 : e.contains("duo") ? 2 : 1;
	}

	private Object join(Req q) {
		JsonObject m = first("matches", "id", q.p("matchid")), u = find(q.p("username"));
		int n = size(q.p("type"));
		JsonObject no = canJoin(m, u, n);
		if (no != null) return no;
		if (scrim(category(m))) return msg("error", "This is a scrim match");
		if (n > size(s(m, "matchentry"))) return msg("error", "This entry type is not allowed in this match");
		List<String> names = new ArrayList<>();
		for (int i = 1; i <= n; i++) {
			if (q.p("name" + i).isEmpty()) return msg("error", "Please enter all player names");
			names.add(q.p("name" + i));
		}
		double fee = num(s(m, "entryfee")) * n;
		if (!pay(u, fee)) return msg("error", "Insufficient balance");
		addJoin(m, u, String.join(",", names), "", "", n, fee);
		return msg("success", "Joined successfully");
	}

	private Object joinScrim(Req q) {
		JsonObject m = first("matches", "id", q.p("matchid")), u = find(q.p("username"));
		JsonObject no = canJoin(m, u, 1);
		if (no != null) return no;
		if (!scrim(category(m))) return msg("error", "This is not a scrim match");
		if (q.p("team_name").isEmpty()) return msg("error", "Team name is required");
		List<String> names = new ArrayList<>();
		for (String p : q.p("player_names").split(",")) if (!p.trim().isEmpty()) names.add(p.trim());
		if (names.size() < size(s(m, "matchentry"))) return msg("error", "Please enter all player names");
		double fee = num(s(m, "entryfee"));
		if (!pay(u, fee)) return msg("error", "Insufficient balance");
		addJoin(m, u, String.join(",", names), q.p("team_name"), q.p("team_logo"), 1, fee);
		return msg("success", "Team registered successfully");
	}

	private Object myMatches(Req q) {
		JsonArray out = new JsonArray();
		List<JsonObject> joins = list("joins");
		for (int i = joins.size() - 1; i >= 0; i--) {
			JsonObject j = joins.get(i), m = first("matches", "id", s(j, "matchid"));
			if (m == null || !s(j, "username").equalsIgnoreCase(q.p("username"))) continue;
			// matchtime here is "date time" (31-12-2099 08:00 PM), the form Home's My Matches counts down from.
			out.add(obj("matchid", s(m, "id"), "matchtitle", s(m, "matchtitle"), "entryfee", s(j, "paid"),
					"matchtime", s(m, "date") + " " + s(m, "time"), "position", s(m, "position"), "won_amount", s(j, "winning"),
					"slot", s(j, "slot_number"), "player_names", s(j, "player_names"), "matchentry", s(m, "matchentry"),
					"roomid", s(m, "roomid"), "roompass", s(m, "roompass"), "username", s(j, "username")));
		}
		return out.size() == 0 ? NONE : out;
	}

	// ---- shop and money ----

	private Object orders(Req q) {
		if (q.p("type").equals("get")) return history("orders", q.p("username"));
		if (!q.p("type").equals("add")) return "Invalid request";
		JsonObject u = find(q.p("username")), item = first("topups", "topup", q.p("item"));
		if (u == null) return "User not found";
		if (q.p("gameid").isEmpty()) return "Please enter your game ID";
		if (item == null) return "Package not found";
		if (!s(item, "stock").equals("0")) return "This package is out of stock";
		if (!pay(u, num(s(item, "price")))) return "Insufficient Balance";
		db.getAsJsonArray("orders").add(obj("gameid", q.p("gameid"), "date", now(), "username", s(u, "username"),
				"item", s(item, "topup"), "price", s(item, "price"), "status", "Pending"));
		return ORDER_OK;
	}

	/** A user's rows of orders, deposits or withdraws, newest first. */
	private Object history(String key, String username) {
		JsonArray out = new JsonArray();
		List<JsonObject> rows = list(key);
		for (int i = rows.size() - 1; i >= 0; i--) if (s(rows.get(i), "username").equalsIgnoreCase(username)) out.add(rows.get(i).deepCopy());
		return out.size() == 0 ? NONE : out;
	}

	private double minDeposit(String method) {
		JsonObject set = db.getAsJsonObject("settings");
		double min = num(s(set, "Minimum Deposit " + method.substring(0, Math.min(1, method.length())).toUpperCase(Locale.ROOT)
				+ method.substring(Math.min(1, method.length())).toLowerCase(Locale.ROOT)));
		return Double.isNaN(min) ? num(s(set, "Minimum Deposit")) : min;
	}

	/** Shared checks of both deposits; returns an error reply, or null. */
	private JsonObject depositError(JsonObject u, String trx) {
		if (u == null) return msg("error", "User not found");
		if (trx.isEmpty()) return msg("error", "Transaction ID is required");
		if (first("deposits", "trxid", trx) != null) return msg("error", "This transaction ID is already used");
		return null;
	}

	private Object deposit(Req q) {
		JsonObject u = find(q.p("username"));
		JsonObject no = depositError(u, q.p("trxid"));
		if (no != null) return no;
		double amount = num(q.p("amount")), min = minDeposit(q.p("method"));
		if (Double.isNaN(amount) || amount <= 0) return msg("error", "Invalid transaction amount");
		if (amount < min) return msg("error", "Minimum deposit is " + fmt(min) + " Tk");
		db.getAsJsonArray("deposits").add(obj("trxid", q.p("trxid"), "date", now(), "amount", fmt(amount), "method", q.p("method"),
				"status", "Pending", "username", s(u, "username")));
		return msg("success", "Deposit request submitted, it is added after review");
	}

	/** Automatic deposit: checked against the payments received; a match is credited at once. */
	private Object autoDeposit(Req q) {
		JsonObject u = find(q.p("username"));
		JsonObject no = depositError(u, q.p("trxid"));
		if (no != null) return no;
		if (!s(db.getAsJsonObject("settings"), "Auto_Payment").equals("ON")) return msg("error", "Auto payment is off");
		JsonObject paid = null;
		for (JsonObject p : list("payments")) {
			if (s(p, "trxid").equalsIgnoreCase(q.p("trxid")) && s(p, "method").equalsIgnoreCase(q.p("method"))) paid = p;
		}
		if (paid == null) return msg("error", "Transaction not found");
		double amount = num(s(paid, "amount")), min = minDeposit(q.p("method"));
		if (amount < min) return msg("error", "Minimum deposit is " + fmt(min) + " Tk");
		db.getAsJsonArray("deposits").add(obj("trxid", s(paid, "trxid"), "date", now(), "amount", fmt(amount), "method", q.p("method"),
				"status", "Success", "username", s(u, "username")));
		u.addProperty("balance", fmt(num(s(u, "balance")) + amount));
		return msg("success", "Add money success: " + fmt(amount) + " Tk added");
	}

	/** A withdrawal request holds its amount from the winnings while it is Pending. */
	private Object withdraw(Req q) {
		JsonObject u = find(q.p("username"));
		double amount = num(q.p("amount")), min = num(s(db.getAsJsonObject("settings"), "Minimum Withdraw"));
		if (u == null) return msg("error", "User not found");
		if (q.p("number").length() != 11) return msg("error", "Invalid account number");
		if (Double.isNaN(amount) || amount <= 0) return msg("error", "Invalid amount");
		if (amount < min) return msg("error", "Minimum withdraw is " + fmt(min) + " Tk");
		if (amount > num(s(u, "winning"))) return msg("error", "Insufficient winning balance");
		u.addProperty("winning", fmt(num(s(u, "winning")) - amount));
		db.getAsJsonArray("withdraws").add(obj("number", q.p("number"), "date", now(), "amount", fmt(amount), "method", q.p("method"),
				"status", "Pending", "username", s(u, "username")));
		return msg("success", "Withdraw request submitted");
	}

	// ---- promotion ----

	private JsonObject limits(JsonObject u) {
		JsonObject cfg = db.getAsJsonObject("promotion"), data = cfg.deepCopy();
		int used = 0;
		if (u != null) {
			String today = now().substring(0, 10);
			for (JsonObject p : list("promotions")) if (s(p, "username").equals(s(u, "username")) && s(p, "created_at").startsWith(today)) used++;
		}
		data.addProperty("today_submissions_count", used);
		data.addProperty("remaining_today", Math.max(0, cfg.get("daily_limit").getAsInt() - used));
		return data;
	}

	private Object promotion(Req q) {
		JsonObject u = byToken(q) != null ? byToken(q) : find(q.p("username")), cfg = db.getAsJsonObject("promotion"), r;
		switch (q.p("action")) {
			case "config":
				r = msg("success", "");
				r.add("data", limits(u));
				return r;
			case "history":
				if (u == null) return msg("error", "Unauthorized");
				JsonArray rows = new JsonArray();
				List<JsonObject> all = list("promotions");
				for (int i = all.size() - 1; i >= 0; i--) if (s(all.get(i), "username").equals(s(u, "username"))) rows.add(all.get(i).deepCopy());
				r = msg("success", "");
				r.add("data", rows);
				return r;
			case "submit":
				if (u == null) return msg("error", "Unauthorized");
				double views = num(q.p("views")), likes = num(q.p("likes").isEmpty() ? "0" : q.p("likes"));
				if (q.p("platform").isEmpty() || q.p("video_url").isEmpty()) return msg("error", "Platform and video URL are required");
				if (Double.isNaN(views) || Double.isNaN(likes)) return msg("error", "Invalid view or like count");
				if (views < cfg.get("min_views").getAsInt()) return msg("error", "Minimum " + cfg.get("min_views").getAsInt() + " views required");
				if (limits(u).get("remaining_today").getAsInt() <= 0) return msg("error", "Daily submission limit reached");
				if (first("promotions", "video_url", q.p("video_url")) != null) return msg("error", "This video was already submitted");
				double payout = views / 1000 * cfg.get("base_per_1k_views").getAsDouble() + likes * cfg.get("like_multiplier").getAsDouble();
				db.getAsJsonArray("promotions").add(obj("username", s(u, "username"), "platform", q.p("platform"), "video_url", q.p("video_url"),
						"views", fmt(views), "likes", fmt(likes), "comments", q.p("comments").isEmpty() ? "0" : q.p("comments"),
						"estimated_payout", String.format(Locale.US, "%.2f", payout), "approved_payout", "0", "status", "Pending",
						"created_at", now(), "admin_notes", ""));
				r = msg("success", "Video submitted for review");
				r.add("data", limits(u));
				return r;
			default:
				return msg("error", "Unknown action");
		}
	}

	// ---- files ----

	/** A solid-colour PNG for each image the seed names (sliders, categories, avatars, team logos). */
	private Object image(Req q) throws IOException {
		String name = q.path.substring(7);
		JsonObject colours = db.getAsJsonObject("images");
		if (!colours.has(name)) return null;
		int rgb = Integer.parseInt(s(colours, name), 16), w = 64;
		ByteArrayOutputStream raw = new ByteArrayOutputStream(), z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
		for (int y = 0; y < w; y++) {
			raw.write(0);
			for (int x = 0; x < w; x++) { raw.write(rgb >> 16); raw.write(rgb >> 8); raw.write(rgb); }
		}
		try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { raw.writeTo(d); }
		out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).array());
		chunk(out, "IDAT", z.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return new Reply(200, "image/png", out.toByteArray());
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		CRC32 crc = new CRC32();
		crc.update(type.getBytes(UTF_8));
		crc.update(data);
		out.write(ByteBuffer.allocate(4).putInt(data.length).array());
		out.write(type.getBytes(UTF_8));
		out.write(data);
		out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}

	/**
	 * The file behind the settings' "Update Link": an unsigned placeholder archive, not an installable package,
	 * stored uncompressed past the 1,000,000-byte floor UpdateActivity sets so that its package check judges it.
	 */
	private static byte[] updateFile() throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(b)) {
			zip.setLevel(0);
			zip.putNextEntry(new ZipEntry("README.txt"));
			zip.write("Update package placeholder served by the server stand-in.\n".getBytes(UTF_8));
			zip.putNextEntry(new ZipEntry("filler.bin"));
			zip.write(new byte[1_000_000]);
		}
		return b.toByteArray();
	}
}
