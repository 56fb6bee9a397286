/*
 * Stand-in for the app's backend: the API hosts of NetConfig (test, release, release_2), the picture
 * and update hosts and the geoip host of ApiService, all served by one small HTTPS server on this
 * machine with its own state (codes sent to an outbox, users and tokens, TV login keys, reports).
 * The app's host names reach it through a hosts file (-Djdk.net.hosts.file, see writeHostsFile); its
 * self-signed certificate is trusted through the trust store it writes (javax.net.ssl.trustStore).
 * Requests of the /client/ calls come RC4-encrypted (NetConfig.RC4_KEY) and Base64-encoded; answers
 * are plain JSON {code, msg, data}. /stub/... are the phone side and the test's view.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.zennorix.acc.tv.base.NetConfig;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Okio;

import static stubs.backend.Catalog.obj;

public final class Backend {
    public static final String TRUST_STORE_PASSWORD = "changeit";
    static final String GEOIP_HOST = "geoip.acc-service.example";
    static final long CODE_TTL = 300_000, RESEND_GAP = 60_000, TOKEN_TTL = 7 * 24 * 3600_000L, QR_TTL = 180_000;

    static final class User { String id, countryCode, phone, email, nickname; }
    static final class Token { String value; User user; long expiresAt; boolean kicked; }
    static final class Code { String target, code; long expiresAt; }
    static final class Qr { String key; int state; long expiresAt; Token token; }
    /** an answer that ends a call early, e.g. a failed token check */
    static final class Answer extends RuntimeException {
        final Object body;
        Answer(Object body) { super(null, null, false, false); this.body = body; }
    }

    private final HttpsServer server;
    private final File trustStore;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Long> lastSent = new HashMap<>();
    private final Map<String, Qr> qrs = new HashMap<>();
    private final List<Map<String, Object>> outbox = new ArrayList<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private String latestVersion = "1.0.0", remark = "";
    private int forceUpdate, nextUser = 100001, nextSpeedLog = 1;
    private String lastQrKey;

    private Backend(HttpsServer server, File trustStore) { this.server = server; this.trustStore = trustStore; }

    /** Starts the server on this machine's port (443 for the app's URLs) and writes its trust store. */
    public static Backend start(int port) throws Exception {
        HeldCertificate.Builder cb = new HeldCertificate.Builder().commonName("stubs.backend")
                .addSubjectAlternativeName("localhost").addSubjectAlternativeName("127.0.0.1");
        for (String h : hostNames()) cb.addSubjectAlternativeName(h);
        HeldCertificate cert = cb.build();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        ks.setCertificateEntry("stubs-backend", cert.certificate());
        File store = File.createTempFile("stubs-backend-", ".p12");
        store.deleteOnExit();
        try (OutputStream out = new FileOutputStream(store)) { ks.store(out, TRUST_STORE_PASSWORD.toCharArray()); }

        HttpsServer s = HttpsServer.create(new InetSocketAddress(port), 0);
        s.setHttpsConfigurator(new HttpsConfigurator(
                new HandshakeCertificates.Builder().heldCertificate(cert).build().sslContext()));
        Backend b = new Backend(s, store);
        s.createContext("/", b::handle);
        s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
        s.start();
        return b;
    }

    public HttpsServer server() { return server; }
    public int port() { return server.getAddress().getPort(); }
    /** PKCS12 store holding the certificate; password TRUST_STORE_PASSWORD */
    public File trustStore() { return trustStore; }
    public void stop() { server.stop(0); }

    /** every host name the app calls: NetConfig's hosts of each EnvType and the geoip host */
    public static Set<String> hostNames() {
        Set<String> hosts = new LinkedHashSet<>();
        for (String url : new String[]{NetConfig.TEST_HOST, NetConfig.PICTURE_TEST_HOST, NetConfig.FILE_TEST_HOST,
                NetConfig.RELEASE_HOST, NetConfig.RELEASE_2_HOST, NetConfig.PICTURE_RELEASE_HOST,
                NetConfig.FILE_RELEASE_HOST, NetConfig.INSTANCE.getAgreementHost()}) {
            hosts.add(URI.create(url.trim()).getHost());
        }
        hosts.add(GEOIP_HOST);
        return hosts;
    }

    /** a hosts file mapping every host name to this machine, for -Djdk.net.hosts.file */
    public static void writeHostsFile(File file) throws IOException {
        StringBuilder sb = new StringBuilder("# The app's host names on this machine, for the backend stand-in (stubs.backend.Backend):\n"
                + "# run the JVM with -Djdk.net.hosts.file=<this file>\n127.0.0.1 localhost\n");
        for (String h : hostNames()) sb.append("127.0.0.1 ").append(h).append('\n');
        Files.write(file.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** args: [port (443)] [hosts file to write] [trust store copy to write] */
    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 443);
        if (args.length > 1) writeHostsFile(new File(args[1]));
        if (args.length > 2) Files.copy(b.trustStore.toPath(), new File(args[2]).toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        System.out.println("backend on port " + b.port() + ", trust store " + (args.length > 2 ? args[2] : b.trustStore));
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Object r;
            try {
                r = route(ex);
            } catch (Answer a) {
                r = a.body;
            }
            if (r == null) {
                status = 404;
                out = gson.toJson(obj("code", "404", "msg", "not found")).getBytes(StandardCharsets.UTF_8);
            } else if (r instanceof byte[]) {
                String p = ex.getRequestURI().getPath();
                type = p.endsWith(".png") ? "image/png" : "application/vnd.android.package-archive";
                out = (byte[]) r;
            } else {
                out = (r instanceof String ? (String) r : gson.toJson(r)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            out = gson.toJson(obj("code", "500", "msg", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.putIfAbsent(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** text of a JSON value; integral numbers without ".0" */
    private static String s(Map<String, Object> m, String k) {
        Object v = m.get(k);
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v == null ? "" : String.valueOf(v);
    }

    private static Map<String, Object> ok(Object data) { return obj("code", NetConfig.SUCCESS, "msg", "success", "data", data); }
    private static Map<String, Object> fail(String code, String msg) { return obj("code", code, "msg", msg); }

    @SuppressWarnings("unchecked")
    private Map<String, Object> body(String path, byte[] raw) throws Exception {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new HashMap<>();
        if (path.startsWith("/client/")) {
            try {
                Cipher rc4 = Cipher.getInstance("ARCFOUR");
                rc4.init(Cipher.DECRYPT_MODE, new SecretKeySpec(NetConfig.RC4_KEY.getBytes(StandardCharsets.UTF_8), "ARCFOUR"));
                text = new String(rc4.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                throw new Answer(fail("400400", "请求解密失败"));
            }
        }
        Map<String, Object> m = gson.fromJson(text, Map.class);
        return m == null ? new HashMap<>() : m;
    }

    private Object route(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        byte[] raw = ex.getRequestBody().readAllBytes();
        if (path.startsWith("/pic/") && path.endsWith(".png")) return Catalog.picture(path.substring(5, path.length() - 4));
        if (path.startsWith("/apk/")) {
            synchronized (this) { return path.equals(apkPath()) ? Catalog.apk(latestVersion) : null; }
        }
        if (path.equals("/tools/user/crash/report")) return crashReport(ex, raw);
        Map<String, Object> b = path.startsWith("/stub/") ? new HashMap<>() : body(path, raw);
        synchronized (this) {
            return call(path, q, b, ex);
        }
    }

    private Object call(String path, Map<String, String> q, Map<String, Object> b, HttpExchange ex) {
        long now = System.currentTimeMillis();
        switch (path) {
            case "/tools/smscode": {
                String phone = q.getOrDefault("phone", ""), cc = q.getOrDefault("country_code", "");
                if (!phone.matches("\\d{5,15}")) return fail("400601", "手机号码格式错误");
                return ok(obj("smscode_key", sendCode(cc + ":" + phone, obj("phone", phone, "country_code", cc)),
                        "expiry_time", String.valueOf(CODE_TTL / 1000)));
            }
            case "/tools/mailcode": {
                String email = q.getOrDefault("email", "");
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("400601", "邮箱格式错误");
                return ok(obj("emailcode_key", sendCode(email, obj("email", email)), "expiry_time", String.valueOf(CODE_TTL / 1000)));
            }
            case "/client/login/code": {
                String cc = s(b, "country_code"), phone = s(b, "mobile_num");
                checkCode(s(b, "smscode_key"), cc + ":" + phone, s(b, "smscode"));
                User u = user(cc + ":" + phone);
                u.countryCode = cc;
                u.phone = phone;
                return ok(userJson(login(u), null));
            }
            case "/client/login/mail": {
                String email = s(b, "email");
                checkCode(s(b, "mailcode_key"), email, s(b, "mailcode"));
                User u = user(email);
                u.email = email;
                return ok(userJson(login(u), null));
            }
            case "/client/pause/status":
                return ok(userJson(auth(b), null));
            case "/client/login/tv/key": {
                Qr qr = new Qr();
                qr.key = hex(16);
                qr.expiresAt = now + QR_TTL;
                qrs.values().removeIf(x -> x.expiresAt < now);
                qrs.put(qr.key, qr);
                lastQrKey = qr.key;
                return ok(obj("login_key", qr.key, "expire_time", (int) (QR_TTL / 1000), "state", 0));
            }
            case "/client/login/tv/state": {
                String key = b.containsKey("login_key") ? s(b, "login_key") : s(b, "key");
                Qr qr = qrs.get(key);
                if (qr == null || qr.expiresAt < now) return fail("400953", "二维码已过期");
                if (qr.state == 1 || qr.state == 3) qrs.remove(key);
                if (qr.state == 1) return ok(userJson(qr.token, 1));
                return ok(obj("login_state", qr.state));
            }
            case "/client/speed/dns/info":
                auth(b);
                return ok(obj("cn", obj("abbr", "CN", "serverDns", "127.0.0.1")));
            case "/client/event/open":
                auth(b);
                return ok(Catalog.collect(NetConfig.RELEASE_HOST));
            case "/client/game/white/list":
                auth(b);
                return ok(Catalog.WHITE_LIST);
            case "/client/speed/line/list": {
                Token t = auth(b);
                List<Object> nodes = new ArrayList<>();
                for (String[] l : Catalog.lines(s(b, "game_id"), s(b, "area_id")))
                    nodes.add(Catalog.node(s(b, "area_id"), l, t.user.id, t.value.substring(0, 12), false));
                return nodes.isEmpty() ? fail("400701", "该游戏区服没有线路") : ok(nodes);
            }
            case "/client/game/start/acc": {
                Token t = auth(b);
                String game = s(b, "game_id"), area = s(b, "area_id"), line = s(b, "line_id");
                List<Object> nodes = new ArrayList<>();
                for (String[] l : Catalog.lines(game, area))
                    if (line.isEmpty() || line.equals("0") || line.equals(l[0]))
                        nodes.add(Catalog.node(area, l, t.user.id, t.value.substring(0, 12), true));
                if (nodes.isEmpty()) return fail("400701", "该游戏区服没有线路");
                String sid = "SL" + (nextSpeedLog++);
                report("speed_start", obj("speed_log_id", sid, "user_id", t.user.id, "game_id", game, "area_id", area));
                return ok(obj("speed_log_id", sid, "speed_node_list", nodes,
                        "by_passes", List.of(obj("gameSers", Catalog.WHITE_LIST, "nodes", List.of("127.0.0.1")))));
            }
            case "/client/setting": {
                String key = s(b, "key");
                List<Object> list = new ArrayList<>();
                for (Object o : Catalog.settings())
                    if (key.isEmpty() || key.equals(((Map<?, ?>) o).get("key"))) list.add(o);
                return ok(list);
            }
            case "/client/speed/buried":
            case "/client/game/report":
            case "/tools/behavior/reported":
            case "/tools/collect/flow":
            case "/tools/collect/heart":
            case "/tools/collect/statistics":
                report(path.substring(path.lastIndexOf('/') + 1), b);
                return ok(null);
            case "/tools/advertise/list": {
                SimpleDateFormat f = timeFormat();
                return ok(Catalog.banners(q.getOrDefault("group", ""), f.format(new Date(now - 86_400_000L)),
                        f.format(new Date(now + 30 * 86_400_000L))));
            }
            case "/tools/system_time":
                return ok(obj("time", timeFormat().format(new Date(now))));
            case "/tools/app/upgrade/version": {
                String client = s(b, "client_version");
                if (client.isEmpty()) client = s(b, "app_version");
                if (client.isEmpty()) return fail("400400", "缺少 client_version");
                int cmp = Integer.signum(compareVersions(latestVersion, client));
                return ok(obj("app_name", "TV", "app_version", latestVersion, "force_update", cmp > 0 ? forceUpdate : 0,
                        "is_release", 1, "os_type", 8, "package_url", NetConfig.FILE_RELEASE_HOST + apkPath(),
                        "upgrade_remark", remark, "version_compare", cmp));
            }
            case "/pc/gamelist/tv/game_list.json":
                return gson.toJson(Catalog.games());
            case "/geoip2/index.php":
                return ok(Catalog.region(ex.getRemoteAddress().getAddress()));
            // ---- phone side and test view ----
            case "/stub/outbox": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> m : outbox)
                    if ((q.containsKey("phone") && q.get("phone").equals(m.get("phone")))
                            || (q.containsKey("email") && q.get("email").equals(m.get("email")))) list.add(m);
                return list;
            }
            case "/stub/qr/latest": {
                Qr qr = lastQrKey == null ? null : qrs.get(lastQrKey);
                return qr == null ? null : obj("login_key", qr.key, "state", qr.state);
            }
            case "/stub/qr/scan":
            case "/stub/qr/confirm":
            case "/stub/qr/refuse": {
                Qr qr = qrs.get(q.getOrDefault("key", ""));
                if (qr == null || qr.expiresAt < now || qr.state == 1 || qr.state == 3) return obj("ok", false, "msg", "二维码无效或已过期");
                if (path.endsWith("scan")) qr.state = 2;
                else if (path.endsWith("refuse")) qr.state = 3;
                else {
                    String phone = q.getOrDefault("phone", ""), cc = q.getOrDefault("country_code", "86");
                    if (phone.isEmpty()) return obj("ok", false, "msg", "缺少 phone");
                    User u = user(cc + ":" + phone);
                    u.countryCode = cc;
                    u.phone = phone;
                    qr.token = login(u);
                    qr.state = 1;
                }
                return obj("ok", true, "state", qr.state);
            }
            case "/stub/reports": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> r : reports) if (!q.containsKey("kind") || q.get("kind").equals(r.get("kind"))) list.add(r);
                return list;
            }
            case "/stub/token/expire": {
                int n = 0;
                for (Token t : tokens.values())
                    if (t.value.equals(q.get("token")) || (t.user.phone != null && t.user.phone.equals(q.get("phone")))
                            || (t.user.email != null && t.user.email.equals(q.get("email")))) { t.expiresAt = now - 1; n++; }
                return obj("ok", n > 0, "expired", n);
            }
            case "/stub/release":
                latestVersion = q.getOrDefault("version", latestVersion);
                forceUpdate = "1".equals(q.get("force")) ? 1 : 0;
                remark = q.getOrDefault("remark", "");
                return obj("ok", true, "version", latestVersion, "package_url", NetConfig.FILE_RELEASE_HOST + apkPath());
            default:
                return null;
        }
    }

    // ---- state ----

    private String sendCode(String target, Map<String, Object> to) {
        long now = System.currentTimeMillis();
        Long last = lastSent.get(target);
        if (last != null && now - last < RESEND_GAP) throw new Answer(fail("400617", "消息发送频繁，请稍后再试"));
        lastSent.put(target, now);
        Code c = new Code();
        c.target = target;
        c.code = String.format("%06d", random.nextInt(1_000_000));
        c.expiresAt = now + CODE_TTL;
        String key = hex(12);
        codes.put(key, c);
        to.put("code", c.code);
        to.put("key", key);
        to.put("text", "您的验证码是" + c.code + "，" + CODE_TTL / 60_000 + "分钟内有效。");
        to.put("time", timeFormat().format(new Date(now)));
        outbox.add(to);
        return key;
    }

    private void checkCode(String key, String target, String code) {
        Code c = codes.get(key);
        if (c == null || !c.target.equals(target)) throw new Answer(fail("400603", "请先获取验证码"));
        if (c.expiresAt < System.currentTimeMillis()) {
            codes.remove(key);
            throw new Answer(fail("400602", "验证码已过期，请重新获取"));
        }
        if (!c.code.equals(code)) throw new Answer(fail("400604", "验证码错误"));
        codes.remove(key);
    }

    private User user(String account) {
        return users.computeIfAbsent(account, a -> {
            User u = new User();
            u.id = String.valueOf(nextUser++);
            return u;
        });
    }

    /** a new token for the user; the user's older tokens are kicked (one device at a time) */
    private Token login(User u) {
        for (Token t : tokens.values()) if (t.user == u) t.kicked = true;
        Token t = new Token();
        t.value = hex(16);
        t.user = u;
        t.expiresAt = System.currentTimeMillis() + TOKEN_TTL;
        tokens.put(t.value, t);
        return t;
    }

    private Token auth(Map<String, Object> b) {
        Token t = tokens.get(s(b, "account_token"));
        if (t == null) throw new Answer(fail(NetConfig.NOT_LOGIN, "请先登录"));
        if (t.kicked) throw new Answer(fail(NetConfig.TOKEN_SQUEEZE, "您的账号已在其他设备登录"));
        if (t.expiresAt < System.currentTimeMillis()) throw new Answer(fail(NetConfig.TOKEN_EXPIRE, "登录已过期，请重新登录"));
        return t;
    }

    private static Map<String, Object> userJson(Token t, Integer loginState) {
        User u = t.user;
        String tail = u.phone != null && u.phone.length() >= 4 ? u.phone.substring(u.phone.length() - 4)
                : u.email != null ? u.email.substring(0, u.email.indexOf('@')) : u.id;
        Map<String, Object> m = obj("account_token", t.value, "is_vip", false, "user_id", u.id, "nickname", "用户" + tail,
                "mobile_num", u.phone, "user_url", NetConfig.PICTURE_RELEASE_HOST + "/pic/avatar_" + u.id + ".png");
        if (loginState != null) m.put("login_state", loginState);
        return m;
    }

    private void report(String kind, Map<String, Object> fields) {
        Map<String, Object> r = obj("kind", kind, "time", timeFormat().format(new Date()));
        for (String k : fields.keySet()) r.put(k, fields.get(k) instanceof Double ? s(fields, k) : fields.get(k));
        reports.add(r);
    }

    private Object crashReport(HttpExchange ex, byte[] raw) throws IOException {
        MediaType type = MediaType.parse(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
        String boundary = type == null ? null : type.parameter("boundary");
        if (boundary == null) return fail("400400", "缺少上传文件");
        Map<String, Object> r = new HashMap<>();
        try (MultipartReader reader = new MultipartReader(Okio.buffer(Okio.source(new java.io.ByteArrayInputStream(raw))), boundary)) {
            for (MultipartReader.Part p; (p = reader.nextPart()) != null; ) {
                String cd = String.valueOf(p.headers().get("Content-Disposition"));
                String name = cd.replaceAll(".*\\bname=\"([^\"]*)\".*", "$1");
                byte[] data = p.body().readByteArray();
                if (cd.contains("filename=")) {
                    r.put("file_name", cd.replaceAll(".*filename=\"([^\"]*)\".*", "$1"));
                    r.put("size", data.length);
                    String text = new String(data, StandardCharsets.UTF_8);
                    r.put("content", text.length() > 4096 ? text.substring(0, 4096) : text);
                } else {
                    r.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
        }
        if (!r.containsKey("file_name")) return fail("400400", "缺少上传文件");
        synchronized (this) { report("crash", r); }
        return ok(null);
    }

    private String apkPath() { return "/apk/app-" + latestVersion + ".apk"; }

    private static SimpleDateFormat timeFormat() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** "1.2.0" vs "1.10" by number parts */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, r = i < y.length ? num(y[i]) : 0;
            if (p != r) return Integer.compare(p, r);
        }
        return 0;
    }

    private static int num(String s) {
        String d = s.replaceAll("\\D.*", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }
}
