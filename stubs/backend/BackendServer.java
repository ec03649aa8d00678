// Stands in for the app's backend server: a small working HTTP server (JDK com.sun.net.httpserver, loopback only)
// that speaks the app's protocol (common headers, com.calvenia.core.Secure bodies, {ret,msg,data} envelope,
// "timestamp" response header) and keeps its own accounts, codes, plans, orders, wallet, rebates, invites,
// traffic, messages and notices in memory. Payment is not real: an order stays unpaid until a test calls
// markOrderPaid(invoiceId).
package backend;

import com.calvenia.core.Secure;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

/**
 * Runs an in-memory HTTP backend on the loopback address: start() binds the JDK HttpServer, and
 * serve() merges each request's query and JSON body parameters into a Call, looks up the exact
 * path in the routes map and wraps the handler's result or ApiError in a {ret,msg,data} envelope.
 * Requests with a terminal header have their body decrypted, and a 200 envelope answer encrypted,
 * with Secure; image paths, the upload path and unknown paths are answered in the clear. Route
 * handlers run inside synchronized(this), and the public hooks and upload() are synchronized on
 * the same instance, so all of them share one lock over the collections. A single nextId counter
 * numbers users, logs, messages, notices and withdrawals, so ids grow with creation time and
 * page() can sort newest first by id.
 */
public final class BackendServer {
    /** ret codes of the envelope (the client's HttpResponseBaseBean: 0 is success). */
    public static final int RET_OK = 0, RET_FAIL = 1, RET_TOKEN_INVALID = 100, RET_UPDATE = 101,
            RET_NOT_REGISTERED = 107, RET_LOTTERY_USED = 108, RET_LOTTERY_CLOSED = 109;
    /**
     * GB is 1,073,741,824 bytes, and CODE_TTL_MS is 600,000 ms, so a code sent at time t is
     * accepted until t + 10 minutes.
     */
    static final long DAY_MS = 24L * 3600 * 1000, GB = 1024L * 1024 * 1024, CODE_TTL_MS = 10 * 60 * 1000;

    /**
     * serializeNulls keeps null fields in the JSON, so a missing value reaches the client as
     * "data":null or "email":null rather than being dropped.
     */
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    /**
     * SecureRandom backs the verification codes, session and upload tokens, invite codes and
     * lottery draws.
     */
    private final Random random = new SecureRandom();
    /**
     * Keys are exact request paths; serve() answers 404 for any path not in this map.
     */
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;
    /**
     * Shared by users, notices, messages, balance, rebate and traffic logs, and withdrawals;
     * seed() takes 1000 for the welcome notice, so the first account gets id 1001.
     */
    private long nextId = 1000;
    /**
     * Invoice numbers have their own counter, so they never collide with nextId values.
     */
    private long nextInvoice = 20260001;

    // ---- data ----
    /** The API config (/api/base/config); tests may change its fields. */
    public final ApiConfig apiConfig = new ApiConfig();
    /** The server config (/api/base/serverConfig); tests may change its fields. */
    public final ServerData serverData = new ServerData();
    /** Versions below this versioncode header get ret 101 with the AndroidBean of the server config. */
    public int minVersionCode = 0;
    /**
     * When false, the lottery start route answers RET_LOTTERY_CLOSED; the desc route reports it as
     * "status".
     */
    public boolean lotteryOpen = true;
    /** How far the device's clock is behind this server's: added to the "timestamp" header. */
    public long deviceClockBehind = 0;
    /**
     * Looked up by linear scan (userById, byAccount, byInviteCode), so the first matching entry
     * wins.
     */
    public final List<User> users = new ArrayList<>();
    /**
     * Session token to user id; a user may hold many tokens at once, since every login adds one
     * and none replaces another.
     */
    final Map<String, Long> tokens = new HashMap<>();
    /**
     * Tokens from quickLoginInfo and h5/credentials; nothing in this class ever removes one.
     */
    final Map<String, Long> h5Tokens = new HashMap<>();
    /**
     * Keyed by the normalized account, so a new code for the same account replaces the old one.
     */
    final Map<String, String[]> codes = new HashMap<>();          // account -> {code, expiresAt}
    /**
     * Filled by notRegistered() and consumed by thirdRegister(); the key is the account exactly as
     * returned in the 107 data.
     */
    final Map<String, Object[]> pendingThird = new HashMap<>();   // account -> {kind, expiresAt}
    /**
     * Each plan is a map with id, type, price, days and traffic; days -1 means lifetime, which
     * grantPlan turns into the lifelong flag.
     */
    public final List<Map<String, Object>> plans = new ArrayList<>();
    public final List<Map<String, Object>> payTypes = new ArrayList<>();
    public final List<Map<String, Object>> servers = new ArrayList<>();
    public final List<Map<String, Object>> notices = new ArrayList<>();
    public final List<Map<String, Object>> banners = new ArrayList<>();
    public final List<Object[]> lotteryPrizes = new ArrayList<>();      // {desc, seconds}
    final List<String> cards = new ArrayList<>();                // exchange card codes
    public final List<Order> orders = new ArrayList<>();
    final List<Map<String, Object>> withdrawOrders = new ArrayList<>();
    /**
     * Keyed by five request headers joined with "|" in activate().
     */
    final Map<String, Map<String, Object>> devices = new HashMap<>();
    /**
     * An upload token works once: upload() removes it after a good upload.
     */
    final Map<String, String> uploadTokens = new HashMap<>();    // token -> key
    /**
     * Upload key to the raw file bytes, read back by uploadedFile().
     */
    final Map<String, byte[]> uploads = new HashMap<>();

    /**
     * Gson writes this object as it is for /api/base/config, so each public field name is also its
     * JSON key.
     */
    public static final class ApiConfig {
        public List<Integer> available_routes = new ArrayList<>(Arrays.asList(0, 1));
        public int billing_type = 0;
        public String faq_url = "https://example.com/faq";
        public boolean display_coupon = true;
        /**
         * Boxed so that setting it to null sends an explicit null.
         */
        public Float auto_select_percent = 0.2f;
        public Integer auto_select_deviation = 50;
        public boolean is_email_verify = true, is_phone_verify = true, is_invite_force = false;
        public boolean is_phone_register = true, is_email_register = true, is_account_login = true;
        public int mail_filter_mode = 0;                          // 0 off, 1 allow list, 2 deny list
        public List<String> mail_filter_list = new ArrayList<>();
        public Shop shop = new Shop();
        public double min_withdraw_amount = 10;
        /**
         * Seconds: newUser() multiplies by 1000, so 86400 gives a new account one day and 3 *
         * 86400 adds three days to the inviter.
         */
        public long register_reward_time = 86400, invite_reward_time = 3 * 86400;
        /**
         * markOrderPaid() uses first_rebate_ratio on an invitee's first paid order and
         * rebate_ratio afterwards.
         */
        public float rebate_ratio = 0.1f, first_rebate_ratio = 0.2f;

        public static final class Shop {
            public boolean time = true, traffic = true;
        }
    }

    /**
     * Sent under "data" inside the envelope's data by /api/base/serverConfig; start() adds this
     * server's own base URL to apiServers2.
     */
    public static final class ServerData {
        public String officialWebsite = "https://example.com";
        public List<String> apiServers2 = new ArrayList<>();
        public String userAgreement = "https://example.com/agreement", privacyPolicy = "https://example.com/privacy";
        /**
         * Map.of is immutable, so it is copied into a LinkedHashMap that tests can change.
         */
        public Map<String, Object> salesiq = new LinkedHashMap<>(Map.of("wc", "siq-widget"));
        /**
         * setLatestVersion() puts the "android" entry here; checkVersion() sends the same entry
         * with ret 101.
         */
        public Map<String, Object> version = new LinkedHashMap<>();
    }

    /**
     * Times are epoch milliseconds, money is whole cents and traffic is bytes; lastLotteryDay is a
     * UTC day number, -1 until the first draw.
     */
    public static final class User {
        public long id;
        public String email, phone, password, inviteCode, walletAddress, googleId, uuid;
        public Long parentId;
        public long balanceCents, expireAt, transferEnable, upload, download, createdAt, lastLotteryDay = -1;
        public boolean lifelong, paidBefore;
        public final List<Map<String, Object>> balanceLogs = new ArrayList<>(), rebateLogs = new ArrayList<>(),
                trafficLogs = new ArrayList<>(), messages = new ArrayList<>();
    }

    /**
     * priceCents is split into balanceCents, taken from the balance on payment, and payCents, the
     * part paid by other means; payCents alone earns the inviter a rebate.
     */
    public static final class Order {
        public long invoiceId, userId, priceCents, balanceCents, payCents, createdAt;
        public String name;
        public int status;                                        // 0 unpaid, 1 paid
        public Map<String, Object> plan;
    }

    /**
     * Thrown by route handlers; serve() copies ret, message and data into the envelope and still
     * answers HTTP 200.
     */
    static final class ApiError extends Exception {
        final int ret;
        final Object data;

        ApiError(int ret, String msg, Object data) {
            super(msg);
            this.ret = ret;
            this.data = data;
        }
    }

    /**
     * Returning null makes serve() send an empty JSON object as data.
     */
    interface Route {
        Object handle(Call c) throws ApiError;
    }

    /** One request: headers, merged query + body parameters, and the account of the token if any. */
    final class Call {
        /**
         * params holds the query pairs first, then the top-level body fields, which replace query
         * values of the same name.
         */
        final HttpExchange ex;
        final JsonObject params = new JsonObject();

        Call(HttpExchange ex) {
            this.ex = ex;
        }

        /**
         * getFirst gives null when the header is absent.
         */
        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /**
         * Primitives come back as their text, so a JSON true gives "true" and 5 gives "5"; arrays
         * and objects come back as JSON text, which plansById then parses again.
         */
        String str(String name) {
            JsonElement e = params.get(name);
            if (e == null || e.isJsonNull()) return null;
            String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return s;
        }

        /**
         * Blank or missing values fail with ret 1 "missing <name>"; the value returned is trimmed.
         */
        String need(String name) throws ApiError {
            String s = str(name);
            if (s == null || s.trim().isEmpty()) throw fail("missing " + name);
            return s.trim();
        }

        /**
         * Parses as a double and truncates, so "12" and "12.9" both give 12; empty gives null, and
         * text that is not a number fails with "bad <name>".
         */
        Long lng(String name) throws ApiError {
            String s = str(name);
            if (s == null || s.isEmpty()) return null;
            try {
                return (long) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                throw fail("bad " + name);
            }
        }

        /**
         * An empty token header counts as no token.
         */
        String token() {
            String t = header("token");
            return t == null || t.isEmpty() ? null : t;
        }

        /**
         * Fails with ret 100 when the token is missing, unknown or belongs to a user no longer in
         * the list; the client treats 100 as a logged-out session.
         */
        User user() throws ApiError {
            String t = token();
            Long id = t == null ? null : tokens.get(t);
            User u = id == null ? null : userById(id);
            if (u == null) throw new ApiError(RET_TOKEN_INVALID, "Please log in again", null);
            return u;
        }
    }

    /**
     * Private: the server only runs through start(), which binds the socket after the catalogue
     * exists.
     */
    private BackendServer() {
        seed();
        routes();
    }

    /**
     * Port 0 lets the OS choose a free port, which baseUrl() then reports.
     */
    public static BackendServer start(int port) {
        BackendServer s = new BackendServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // A cached pool gives each concurrent exchange its own thread; the synchronized blocks
        // keep them from touching the collections at once.
        s.executor = Executors.newCachedThreadPool();
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::serve);
        s.http.start();
        // These run after binding because the real port is only known now.
        s.serverData.apiServers2.add(s.baseUrl());
        // Banner covers are stored as paths in seed() and become absolute here, e.g.
        // /banner/shop.png becomes the base URL plus that path, served by serve().
        for (Map<String, Object> b : s.banners) b.put("cover", s.baseUrl() + b.get("cover"));    // served below
        return s;
    }

    /**
     * Reads the bound port, so it works only after start() has created http.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        // stop(0) closes at once without waiting for open exchanges, and shutdownNow() interrupts
        // any handler threads still running.
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * The first argument picks the port, 8686 when there is none; joining the current thread
     * blocks main until the process is killed.
     */
    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
        System.out.println("backend stand-in on " + s.baseUrl() + " (Ctrl-C to stop)");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- test hooks

    /** The last verification code "sent" to an e-mail address or phone number, or null. */
    public synchronized String lastCode(String account) {
        String[] c = codes.get(norm(account));
        return c == null ? null : c[0];
    }

    /** Pays an order: its plan goes onto the account, the balance part is taken, the inviter gets a rebate. */
    public synchronized boolean markOrderPaid(long invoiceId) {
        // Returns false for an unknown invoice or one already paid, so each order is applied at
        // most once.
        Order o = orderById(invoiceId);
        if (o == null || o.status != 0) return false;
        User u = userById(o.userId);
        o.status = 1;
        // The balance share is taken only now; submitOrder() only records it.
        if (o.balanceCents > 0) {
            u.balanceCents -= o.balanceCents;
            addLog(u.balanceLogs, -o.balanceCents, "Order " + invoiceId);
        }
        grantPlan(u, o.plan);
        // Example: a first paid order with payCents 499 at first_rebate_ratio 0.2 gives
        // round(99.8) = 100 cents; the next order of 499 at 0.1 gives round(49.9) = 50 cents. An
        // order paid wholly from balance has payCents 0 and earns no rebate.
        User parent = u.parentId == null ? null : userById(u.parentId);
        if (parent != null && o.payCents > 0) {
            float ratio = u.paidBefore ? apiConfig.rebate_ratio : apiConfig.first_rebate_ratio;
            long rebate = Math.round(o.payCents * (double) ratio);
            if (rebate > 0) {
                parent.balanceCents += rebate;
                addLog(parent.rebateLogs, rebate, "Rebate from " + mask(account(u)));
                addLog(parent.balanceLogs, rebate, "Rebate");
            }
        }
        // Set after the ratio is chosen, so only the first paid order gets first_rebate_ratio.
        u.paidBefore = true;
        message(u, "Payment received", "Order " + invoiceId + " (" + o.name + ") is paid.");
        return true;
    }

    /** Records used traffic on an account (and a traffic log row). */
    public synchronized void addTraffic(String account, long upload, long download) {
        // findUser() throws IllegalArgumentException for an unknown account.
        User u = findUser(account);
        u.upload += upload;
        u.download += download;
        Map<String, Object> row = row(nextId++);
        row.put("upload", upload);
        row.put("download", download);
        u.trafficLogs.add(row);
    }

    public synchronized void addRebate(String account, double amount, String remark) {
        // Only adds a rebate log row; unlike addBalance() it leaves the balance unchanged. 1.234
        // is stored as round(123.4) = 123 cents.
        addLog(findUser(account).rebateLogs, Math.round(amount * 100), remark);
    }

    public synchronized void addBalance(String account, double amount, String remark) {
        User u = findUser(account);
        long cents = Math.round(amount * 100);
        u.balanceCents += cents;
        addLog(u.balanceLogs, cents, remark);
    }

    /** Ends every session of an account: its next call answers ret 100. */
    public synchronized void expireSessions(String account) {
        // Only session tokens are removed; h5Tokens of the account stay valid.
        long id = findUser(account).id;
        tokens.values().removeIf(v -> v == id);
    }

    public synchronized void sendMessage(String account, String title, String content) {
        message(findUser(account), title, content);
    }

    public synchronized void addNotice(String title, String content, boolean popup) {
        // The notice takes an id from nextId, so it sorts with the other rows by age.
        notices.add(map("id", nextId++, "title", title, "content", content, "popup", popup));
    }



    public synchronized void addCard(String code) {
        cards.add(code);
    }

    /** Makes the server config offer a newer app (the update check) and, with force, answers 101 below it. */
    public synchronized void setLatestVersion(int versionCode, String versionName, boolean force) {
        // Without force, minVersionCode keeps its earlier value; with force, e.g. versionCode 5, a
        // request with versioncode 4 then gets ret 101.
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("version_code", versionCode);
        a.put("version_name", versionName);
        a.put("url", serverData.officialWebsite + "/download/app-" + versionName + ".apk");
        a.put("desc", "Version " + versionName);
        a.put("force", force);
        serverData.version.put("android", a);
        if (force) minVersionCode = versionCode;
    }

    /** Test hook: an account that already exists (e-mail or phone by the "@", password may be null). */
    public synchronized User addUser(String account, String password) {
        // An account with "@" becomes the e-mail, any other becomes the phone; no format or
        // duplicate check is made, unlike register().
        String n = norm(account);
        return newUser(n.contains("@") ? n : null, n.contains("@") ? null : n, password, null);
    }

    public synchronized User findUser(String account) {
        String n = norm(account);
        // Matches the normalized account against e-mail, phone or the id as text, so "1001" finds
        // user 1001.
        for (User u : users) if (n.equals(u.email) || n.equals(u.phone) || n.equals(String.valueOf(u.id))) return u;
        throw new IllegalArgumentException("no such account: " + account);
    }

    /** The account behind a token handed out by /api/user/passport/h5/credentials. */
    public synchronized User userForH5Token(String token) {
        // Returns null for an unknown token.
        Long id = h5Tokens.get(token);
        return id == null ? null : userById(id);
    }

    public synchronized byte[] uploadedFile(String key) {
        return uploads.get(key);
    }

    public synchronized Order lastOrder() {
        // Null when no order exists yet.
        return orders.isEmpty() ? null : orders.get(orders.size() - 1);
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        // A terminal header marks an encrypted request; the flag is dropped for uploads, unknown
        // paths and failures so those answers go out as plain JSON.
        boolean secure = ex.getRequestHeaders().getFirst("terminal") != null;
        String path = ex.getRequestURI().getPath();
        // Image requests skip body reading, the envelope, encryption and the timestamp header.
        if (path.startsWith("/pay/") || path.startsWith("/banner/")) {    // the pay page's QR image (the pay answer's qr_code), the banner covers
            out = path.startsWith("/pay/") ? qrPng(baseUrl() + path) : bannerPng(path);
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
            return;
        }
        try {
            byte[] body = readAll(ex.getRequestBody());
            if (path.equals("/api/base/upload")) {
                out = upload(ex, body);
                secure = false;
            } else {
                Call c = new Call(ex);
                String q = ex.getRequestURI().getRawQuery();
                // A pair without "=" gets an empty value and empty segments are skipped; names and
                // values are URL-decoded.
                if (q != null) {
                    for (String kv : q.split("&")) {
                        int i = kv.indexOf('=');
                        if (kv.isEmpty()) continue;
                        c.params.addProperty(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
                    }
                }
                if (body.length > 0) {
                    // A body that fails to decrypt throws Secure.CryptoException, which the catch
                    // below turns into HTTP 400.
                    byte[] plain = secure ? Secure.decryptBytes(body) : body;
                    JsonElement json = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8));
                    // A body that is valid JSON but not an object adds no parameters; text that is
                    // not JSON throws and ends as HTTP 500.
                    if (json.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) c.params.add(e.getKey(), e.getValue());
                    }
                }
                Route route = routes.get(path);
                Map<String, Object> env = new LinkedHashMap<>();
                if (route == null) {
                    status = 404;
                    secure = false;
                    env.put("ret", RET_FAIL);
                    env.put("msg", "not found: " + path);
                    env.put("data", null);
                } else {
                    // The same monitor as the synchronized hooks, so a test changing state never
                    // interleaves with a handler.
                    synchronized (this) {
                        try {
                            // Runs before every route, so an outdated client gets ret 101 even on
                            // login or config calls.
                            checkVersion(c);
                            Object data = route.handle(c);
                            env.put("ret", RET_OK);
                            env.put("msg", "ok");
                            // A handler result of null becomes an empty object, so data is never
                            // null on success.
                            env.put("data", data == null ? new LinkedHashMap<>() : data);
                        } catch (ApiError e) {
                            env.put("ret", e.ret);
                            env.put("msg", e.getMessage());
                            env.put("data", e.data);
                        }
                    }
                }
                out = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
            }
            // Only 200 answers are encrypted; the 404 answer set secure to false above.
            if (secure && status == 200) out = Secure.encryptBytes(out);
        } catch (Exception e) {
            // Any unexpected exception, such as a ClassCastException in a handler, becomes HTTP
            // 500 with ret 1 and the exception text as msg.
            status = e instanceof Secure.CryptoException ? 400 : 500;
            secure = false;
            out = ("{\"ret\":" + RET_FAIL + ",\"msg\":" + gson.toJson(String.valueOf(e)) + ",\"data\":null}").getBytes(StandardCharsets.UTF_8);
        }
        // Adds deviceClockBehind so a test can make the client see a server clock ahead of its own
        // by that many milliseconds.
        ex.getResponseHeaders().set("timestamp", String.valueOf(System.currentTimeMillis() + deviceClockBehind));
        ex.getResponseHeaders().set("Content-Type", secure ? "application/octet-stream" : "application/json; charset=utf-8");
        // A length of -1 tells HttpServer there is no body.
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The QR code of the text (zxing) as a PNG. */
    static byte[] qrPng(String text) throws IOException {
        com.google.zxing.common.BitMatrix qr;
        try {
            // The pay route's qr_code URL leads here, so the image encodes the page's own URL;
            // WriterException is wrapped so serve() can throw only IOException.
            qr = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 210, 210);
        } catch (com.google.zxing.WriterException e) {
            throw new IOException(e);
        }
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(qr.getWidth(), qr.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
        // Set modules become black (0) and the rest white.
        for (int y = 0; y < qr.getHeight(); y++) for (int x = 0; x < qr.getWidth(); x++) img.setRGB(x, y, qr.get(x, y) ? 0 : 0xFFFFFF);
        return png(img);
    }

    /** A banner cover: a plain placeholder of one colour picked by the path. */
    static byte[] bannerPng(String path) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(690, 260, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        // The hue comes from the low 8 bits of the path's hash, so the same path always gets the
        // same colour.
        g.setColor(java.awt.Color.getHSBColor((path.hashCode() & 0xFF) / 255f, 0.45f, 0.9f));
        g.fillRect(0, 0, 690, 260);
        g.dispose();
        return png(img);
    }

    private static byte[] png(java.awt.image.BufferedImage img) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", b);
        return b.toByteArray();
    }

    private void checkVersion(Call c) throws ApiError {
        String v = c.header("versioncode");
        // No check when the header is absent or minVersionCode is 0 or less, as after seed(); a
        // header that is not a number is ignored as well.
        if (v == null || minVersionCode <= 0) return;
        try {
            if (Integer.parseInt(v.trim()) < minVersionCode) {
                throw new ApiError(RET_UPDATE, "Please update the app", serverData.version.get("android"));
            }
        } catch (NumberFormatException ignore) {
        }
    }

    /** Multipart upload of the log zip to the URL of /api/base/uploadInfo (fields key, token, file). */
    private synchronized byte[] upload(HttpExchange ex, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> parts = new HashMap<>();
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b >= 0) {
            // ISO-8859-1 maps each byte to one char and back, so the split leaves the binary file
            // bytes unchanged; quotes around the boundary value are removed.
            byte[] sep = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(new String(sep, StandardCharsets.ISO_8859_1)))) {
                // A part needs a blank line ending its headers and a name attribute inside them;
                // the preamble and the closing "--" piece fail this and are skipped.
                int h = part.indexOf("\r\n\r\n");
                int n = part.indexOf("name=\"");
                if (h < 0 || n < 0 || n > h) continue;
                String name = part.substring(n + 6, part.indexOf('"', n + 6));
                // The CRLF before the next boundary is cut from the value.
                String value = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                parts.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        Map<String, Object> res = new LinkedHashMap<>();
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : null;
        // The key must be the one uploadInfo issued with this token, and a file part must be
        // present; otherwise the answer is {"error":"bad upload"} with no envelope.
        if (token == null || key == null || !key.equals(uploadTokens.get(token)) || !parts.containsKey("file")) {
            res.put("error", "bad upload");
        } else {
            // Removing the token makes each uploadInfo grant good for one upload.
            uploadTokens.remove(token);
            uploads.put(key, parts.get("file"));
            res.put("key", key);
        }
        return gson.toJson(res).getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        // base
        routes.put("/api/base/config", c -> apiConfig);
        // ServerData is nested under its own "data" key inside the envelope's data.
        routes.put("/api/base/serverConfig", c -> map("data", serverData));
        routes.put("/api/base/activate", this::activate);
        // Works without login: the key path uses the caller's user id or "guest", then the time in
        // ms and the suffix, e.g. logs/1001/<ms>.zip.
        routes.put("/api/base/uploadInfo", c -> {
            String suffix = c.str("suffix") == null ? "" : c.str("suffix");
            String t = c.token();
            Long uid = t == null ? null : tokens.get(t);
            String key = "logs/" + (uid == null ? "guest" : uid) + "/" + System.currentTimeMillis() + suffix;
            String token = randomToken();
            uploadTokens.put(token, key);
            return map("url", baseUrl() + "/api/base/upload", "token", token, "key", key);
        });
        // passport
        routes.put("/api/user/passport/sendEmailCode", c -> sendCode(c.need("email"), true));
        routes.put("/api/user/passport/sendPhoneCode", c -> sendCode(c.need("phone"), false));
        routes.put("/api/user/passport/register", c -> register(c, c.need("email"), true));
        routes.put("/api/user/passport/registerByPhone", c -> register(c, c.need("phone"), false));
        // Accounts created by a third-party sign-in have no password, so they cannot log in here
        // until setPassword.
        routes.put("/api/user/passport/loginByAccount", c -> {
            String account = norm(c.need("account"));
            User u = byAccount(account);
            if (u == null || u.password == null || !u.password.equals(c.need("password"))) throw fail("Wrong account or password");
            return login(u);
        });
        // The code is consumed before the account lookup, so an unknown phone uses up its code and
        // gets ret 107, which opens a registerByPhoneCode window.
        routes.put("/api/user/passport/loginByPhoneCode", c -> {
            String phone = norm(c.need("phone"));
            useCode(phone, c.need("verify_code"));
            User u = byAccount(phone);
            if (u == null) throw notRegistered(phone, "phone");
            return login(u);
        });
        // The token itself is normalized and compared with stored phone numbers.
        routes.put("/api/user/passport/loginByDypns", c -> thirdLogin(norm(c.need("token")), "dypns"));
        // The raw id_token is the identity and must equal a stored googleId exactly.
        routes.put("/api/user/passport/loginByGoogle", c -> thirdLogin(c.need("id_token"), "google"));
        routes.put("/api/user/passport/registerByPhoneCode", c -> thirdRegister(c, "phone"));
        routes.put("/api/user/passport/registerByDypns", c -> thirdRegister(c, "dypns"));
        routes.put("/api/user/passport/registerByGoogle", c -> thirdRegister(c, "google"));
        // c.user() rejects an invalid token with ret 100 before the removal.
        routes.put("/api/user/passport/logout", c -> {
            c.user();
            tokens.remove(c.token());
            return null;
        });
        routes.put("/api/user/passport/sendForgetCode", c -> {
            String account = norm(c.need("account"));
            if (byAccount(account) == null) throw fail("Account not found");
            // An account containing "@" is checked and sent as an e-mail, any other as a phone
            // number.
            return sendCode(account, account.contains("@"));
        });
        routes.put("/api/user/passport/forgetPassword", c -> {
            String account = norm(c.need("account"));
            User u = byAccount(account);
            if (u == null) throw fail("Account not found");
            // The new password is checked before the code is used, so a too-short password does
            // not use up the code.
            String pw = password(c.need("new_password"));
            useCode(account, c.need("code"));
            u.password = pw;
            // Every session of the account ends, so other devices get ret 100 on their next call.
            tokens.values().removeIf(id -> id == u.id);
            return null;
        });
        // Both this and h5/credentials map a fresh token to the caller; userForH5Token() resolves
        // either.
        routes.put("/api/user/passport/quickLoginInfo", c -> {
            User u = c.user();
            String t = randomToken();
            h5Tokens.put(t, u.id);
            return map("url", serverData.officialWebsite + "/quick-login?code=" + t);
        });
        routes.put("/api/user/passport/h5/credentials", c -> {
            User u = c.user();
            String t = randomToken();
            h5Tokens.put(t, u.id);
            return map("token", t);
        });
        // user
        routes.put("/api/user/info", c -> info(c.user()));
        // Only for accounts without a password, such as those made through a third-party sign-in.
        routes.put("/api/user/setPassword", c -> {
            User u = c.user();
            if (u.password != null) throw fail("Password already set");
            u.password = password(c.need("password"));
            return null;
        });
        routes.put("/api/user/updatePassword", c -> {
            User u = c.user();
            if (u.password == null || !u.password.equals(c.need("old_password"))) throw fail("Wrong old password");
            u.password = password(c.need("new_password"));
            return null;
        });
        routes.put("/api/user/bindEmail", c -> bind(c, c.need("email"), true));
        routes.put("/api/user/bindPhone", c -> bind(c, c.need("phone"), false));
        // The inviter can be set once and never to oneself; unlike registering with a code,
        // binding later gives the inviter no extra days.
        routes.put("/api/user/bindParent", c -> {
            User u = c.user();
            if (u.parentId != null) throw fail("Inviter already bound");
            User p = byInviteCode(c.need("invite_code"));
            if (p == null || p.id == u.id) throw fail("Invalid invite code");
            u.parentId = p.id;
            return info(u);
        });
        // hall
        routes.put("/api/hall/bannersV2", c -> map("banners", banners));
        routes.put("/api/hall/notices", c -> map("notices", notices));
        routes.put("/api/hall/servers", this::servers);
        // status is the lotteryOpen flag only, so it stays true even when no prizes are left.
        routes.put("/api/hall/activity/lottery/desc", c -> map("desc", lotteryDesc(), "status", lotteryOpen));
        routes.put("/api/hall/activity/lottery/start", this::lottery);
        routes.put("/api/hall/activity/buyVip", c -> activity("Buy now and get extra days"));
        routes.put("/api/hall/activity/invite", c -> activity("Invite friends and both get extra days"));
        // shop
        routes.put("/api/trans/shop/plans", c -> {
            // Without a type every plan is listed; in seed() type 0 plans add days and type 1 adds
            // traffic.
            Long type = c.lng("type");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : plans) if (type == null || type.equals(((Number) p.get("type")).longValue())) list.add(p);
            return map("plans", list);
        });
        routes.put("/api/trans/shop/plansById", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            // product_ids must be a JSON array of plan ids, sent as array text or a body array;
            // ids are matched to "id", unknown ids are skipped, and anything other than an array
            // throws and becomes HTTP 500.
            for (JsonElement e : JsonParser.parseString(c.need("product_ids")).getAsJsonArray()) {
                Map<String, Object> p = plan(e.getAsLong());
                if (p != null) list.add(p);
            }
            return map("plans", list);
        });
        routes.put("/api/trans/shop/payTypesV2", c -> map("pay_methods", payTypes));
        routes.put("/api/trans/shop/submitOrder", this::submitOrder);
        routes.put("/api/trans/shop/pay", c -> {
            // Only hands out the QR image URL; the order stays unpaid until markOrderPaid().
            return map("qr_code", baseUrl() + "/pay/" + ownOrder(c).invoiceId);
        });
        routes.put("/api/trans/shop/orders", c -> {
            User u = c.user();
            Long status = c.lng("status");
            List<Map<String, Object>> list = new ArrayList<>();
            // status is compared with the order's 0 or 1 after unboxing; without it both kinds are
            // listed.
            for (Order o : orders) if (o.userId == u.id && (status == null || status == o.status)) list.add(orderRow(o));
            return map("orders", page(list, c));
        });
        // Reports whether any card code has been added with addCard().
        routes.put("/api/trans/shop/card/exchangeInfo", c -> map("open", !cards.isEmpty()));
        // account, wallet
        routes.put("/api/user/account/balance", c -> map("balance", c.user().balanceCents / 100.0));
        routes.put("/api/user/account/logs", c -> map("logs", page(c.user().balanceLogs, c)));
        routes.put("/api/user/account/wallet", c -> {
            User u = c.user();
            return map("wallet_address", u.walletAddress, "is_bind", u.walletAddress != null);
        });
        routes.put("/api/user/account/bindWallet", c -> {
            User u = c.user();
            String address = c.need("wallet_address");
            if (u.walletAddress != null) throw fail("Wallet already bound");
            // 20 to 64 ASCII letters or digits; a bound wallet cannot be replaced.
            if (!address.matches("[A-Za-z0-9]{20,64}")) throw fail("Invalid wallet address");
            u.walletAddress = address;
            return null;
        });
        routes.put("/api/user/account/withdraw", this::withdraw);
        routes.put("/api/user/account/withdrawOrders", c -> {
            User u = c.user();
            List<Map<String, Object>> list = new ArrayList<>();
            // Each row's user_id was stored as a Long by withdraw(), which this cast relies on.
            for (Map<String, Object> w : withdrawOrders) if (((Long) w.get("user_id")) == u.id) list.add(w);
            return map("orders", page(list, c));
        });
        // agent, invite
        routes.put("/api/user/agent/info", c -> {
            // Needs a valid session even though the ratios are the same for everyone.
            c.user();
            return map("rebate_ratio", apiConfig.rebate_ratio, "first_rebate_ratio", apiConfig.first_rebate_ratio);
        });
        routes.put("/api/user/agent/rebateLogs", c -> map("logs", page(c.user().rebateLogs, c)));
        routes.put("/api/user/invite/info", c -> {
            User u = c.user();
            return map("invite_code", u.inviteCode, "invite_num", invitees(u).size(),
                    "invite_url", serverData.officialWebsite + "/?code=" + u.inviteCode);
        });
        routes.put("/api/user/invite/detail", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            // invitees() keeps list order, which is creation order, and the reverse puts the
            // newest first; create_time is in seconds.
            for (User i : invitees(c.user())) {
                list.add(map("account", mask(account(i)), "create_time", i.createdAt / 1000));
            }
            Collections.reverse(list);
            return map("list", list);
        });
        // traffic, messages
        routes.put("/api/user/traffic/logs", c -> map("logs", page(c.user().trafficLogs, c)));
        routes.put("/api/user/message/list", c -> {
            // page() keeps the stored maps, so the put below changes the stored messages while the
            // copies in shown keep their earlier flag.
            List<Map<String, Object>> list = page(c.user().messages, c);
            List<Map<String, Object>> shown = new ArrayList<>();
            for (Map<String, Object> m : list) {
                shown.add(new LinkedHashMap<>(m));
                m.put("is_read", true);                       // listed = read; the returned rows keep their old flag
            }
            return map("messages", shown);
        });
        routes.put("/api/user/message/unreadCount", c -> {
            int n = 0;
            // A message counts as unread unless is_read is exactly true.
            for (Map<String, Object> m : c.user().messages) if (!Boolean.TRUE.equals(m.get("is_read"))) n++;
            return map("count", n);
        });
    }

    private Object activate(Call c) {
        // A missing header adds the text "null" to the key, so devices with the same five headers
        // share one entry.
        String device = c.header("bundleid") + "|" + c.header("brand") + "|" + c.header("model") + "|" + c.header("osversion") + "|" + c.header("screen");
        // The channel and creation date are kept from the first call; later calls only update
        // versioncode.
        Map<String, Object> d = devices.computeIfAbsent(device, k -> map("channel", c.header("channelcode"), "created_at", date(System.currentTimeMillis())));
        d.put("versioncode", c.header("versioncode"));
        return null;
    }

    private Object sendCode(String account, boolean email) throws ApiError {
        account = norm(account);
        // E-mails need one "@" and a dot in the domain; phones need 5 to 15 digits with an
        // optional leading "+".
        if (email ? !account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") : !account.matches("\\+?[0-9]{5,15}")) throw fail("Invalid " + (email ? "e-mail" : "phone number"));
        // Zero-padded to six digits, e.g. 4821 becomes "004821".
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(account, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL_MS)});
        return null;
    }

    private void useCode(String account, String code) throws ApiError {
        String[] c = codes.get(norm(account));
        // The submitted code is trimmed; a wrong or expired code stays stored, and only a correct
        // one is removed, so each code works once.
        if (c == null || !c[0].equals(code == null ? null : code.trim()) || Long.parseLong(c[1]) < System.currentTimeMillis()) throw fail("Wrong verification code");
        codes.remove(norm(account));
    }

    /**
     * Checks run in order (registration open, account, invite code, password, then the code), so a
     * rejected request leaves the verification code unused.
     */
    private Object register(Call c, String account, boolean email) throws ApiError {
        account = norm(account);
        if (email ? !apiConfig.is_email_register : !apiConfig.is_phone_register) throw fail("Registration closed");
        checkAccount(account, email);
        User parent = inviter(c.str("invite_code"));
        String pw = password(c.need("password"));
        if (email ? apiConfig.is_email_verify : apiConfig.is_phone_verify) useCode(account, c.need("verify_code"));
        User u = newUser(email ? account : null, email ? null : account, pw, parent);
        return login(u);
    }

    private void checkAccount(String account, boolean email) throws ApiError {
        if (email) {
            if (!account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail("Invalid e-mail");
            String domain = account.substring(account.indexOf('@') + 1);
            boolean listed = apiConfig.mail_filter_list.stream().anyMatch(d -> d.equalsIgnoreCase(domain));
            if ((apiConfig.mail_filter_mode == 1 && !listed) || (apiConfig.mail_filter_mode == 2 && listed)) throw fail("E-mail domain not accepted");
        } else if (!account.matches("\\+?[0-9]{5,15}")) {
            throw fail("Invalid phone number");
        }
        // Also used by bind(), so an e-mail or phone can belong to one account only.
        if (byAccount(account) != null) throw fail("Account already registered");
    }

    private User inviter(String code) throws ApiError {
        // A blank code is allowed unless is_invite_force is set; a given code must match an
        // existing user, case ignored.
        if (code == null || code.trim().isEmpty()) {
            if (apiConfig.is_invite_force) throw fail("Invite code required");
            return null;
        }
        User p = byInviteCode(code.trim());
        if (p == null) throw fail("Invalid invite code");
        return p;
    }

    private User newUser(String email, String phone, String password, User parent) {
        User u = new User();
        u.id = nextId++;
        u.email = email;
        u.phone = phone;
        u.password = password;
        u.createdAt = System.currentTimeMillis();
        u.uuid = java.util.UUID.randomUUID().toString();
        // 100000 + nextInt(900000) lies in 100000..999999, which base 36 writes as "255S" to
        // "LFLR", so codes have four characters; the loop draws again on a clash.
        do {
            u.inviteCode = Long.toString(100000 + random.nextInt(900000), 36).toUpperCase(Locale.ROOT);
        } while (byInviteCode(u.inviteCode) != null);
        // With the seeded 86400 s a new account runs until createdAt + 86,400,000 ms.
        u.expireAt = u.createdAt + apiConfig.register_reward_time * 1000;
        if (parent != null) {
            u.parentId = parent.id;
            // The reward counts from now when the inviter has already expired, so days already
            // passed are not given back.
            parent.expireAt = Math.max(parent.expireAt, System.currentTimeMillis()) + apiConfig.invite_reward_time * 1000;
            message(parent, "New invitee", mask(account(u)) + " joined with your invite code.");
        }
        users.add(u);
        message(u, "Welcome", "Your account is ready.");
        return u;
    }

    private Map<String, Object> login(User u) {
        // Each login adds a token and leaves earlier ones valid.
        String t = randomToken();
        tokens.put(t, u.id);
        return map("token", t);
    }

    private Object thirdLogin(String identity, String kind) throws ApiError {
        User u = null;
        // The loop has no break, so with two matches the later user wins.
        for (User x : users) {
            if ("google".equals(kind) ? identity.equals(x.googleId) : norm(identity).equals(x.phone)) u = x;
        }
        if (u == null) throw notRegistered(identity, kind);
        return login(u);
    }

    private ApiError notRegistered(String account, String kind) {
        // The window is 30 minutes; the caller throws the returned error, and its data tells the
        // client which account and kind to send to the register route.
        pendingThird.put(account, new Object[]{kind, System.currentTimeMillis() + 30 * 60 * 1000});
        return new ApiError(RET_NOT_REGISTERED, "Account not registered", map("account", account, "type", kind));
    }

    private Object thirdRegister(Call c, String kind) throws ApiError {
        String account = c.need("account");
        Object[] p = pendingThird.get(account);
        // The account must match the pending key exactly and be of the same kind, e.g. a "phone"
        // entry cannot be used by registerByGoogle.
        if (p == null || !kind.equals(p[0]) || (Long) p[1] < System.currentTimeMillis()) throw fail("Sign in again first");
        // The invite code is checked before the pending entry is removed, so a bad code can be
        // retried in the same window.
        User parent = inviter(c.str("invite_code"));
        pendingThird.remove(account);
        // A Google account has no e-mail or phone and keeps the id_token as googleId; the other
        // kinds store the normalized account as the phone. No password is set.
        User u = newUser(null, "google".equals(kind) ? null : norm(account), null, parent);
        if ("google".equals(kind)) u.googleId = account;
        return login(u);
    }

    private Object bind(Call c, String account, boolean email) throws ApiError {
        User u = c.user();
        account = norm(account);
        if (email ? u.email != null : u.phone != null) throw fail("Already bound");
        checkAccount(account, email);
        String pw = c.str("password");
        // A user without a password must give one here; a user with one may leave it out but must
        // match it when given.
        if (u.password == null) {
            pw = password(c.need("password"));
        } else if (pw != null && !pw.isEmpty() && !u.password.equals(pw)) {
            throw fail("Wrong password");
        }
        if (email ? apiConfig.is_email_verify : apiConfig.is_phone_verify) useCode(account, c.need("verify_code"));
        // The new password is stored only after the code check passed.
        if (u.password == null) u.password = pw;
        if (email) u.email = account;
        else u.phone = account;
        return info(u);
    }

    private Map<String, Object> info(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", u.id);
        m.put("email", u.email);
        m.put("phone", u.phone);
        m.put("set_password", u.password != null);
        m.put("is_bind_parent", u.parentId != null);
        m.put("billing_type", apiConfig.billing_type);
        // Epoch milliseconds.
        m.put("expire_time_v2", u.expireAt);
        m.put("is_lifelong_vip", u.lifelong);
        m.put("transfer_enable", u.transferEnable);
        m.put("u", u.upload);
        m.put("d", u.download);
        return m;
    }

    private Object servers(Call c) throws ApiError {
        String t = c.token();
        User u = t == null || !tokens.containsKey(t) ? null : userById(tokens.get(t));
        long now = System.currentTimeMillis();
        // VIP when lifelong, not yet expired, or with traffic left, e.g. 100 GB bought and 10 GB
        // used counts even after expireAt has passed.
        boolean vip = u != null && (u.lifelong || u.expireAt > now || u.upload + u.download < u.transferEnable);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> s : servers) {
            // Servers with level above 0 are hidden from guests and non-VIP users.
            if (((Number) s.get("level")).intValue() > 0 && !vip) continue;
            Map<String, Object> n = new LinkedHashMap<>(s);
            // Copies carry the user's uuid as both credentials, or "guest" without a valid token;
            // the stored server maps are unchanged.
            n.put("password", u == null ? "guest" : u.uuid);
            n.put("uuid", u == null ? "guest" : u.uuid);
            list.add(n);
        }
        return map("servers", list);
    }

    private String lotteryDesc() {
        StringBuilder sb = new StringBuilder("One draw a day. Prizes:");
        // With the seeded prizes the text ends "1 day of VIP; 3 days of VIP; Thanks for playing;".
        for (Object[] p : lotteryPrizes) sb.append(' ').append(p[0]).append(';');
        return sb.toString();
    }

    private Object lottery(Call c) throws ApiError {
        User u = c.user();
        // Checked before the daily limit, so a closed lottery answers 109 even after today's draw.
        if (!lotteryOpen || lotteryPrizes.isEmpty()) throw new ApiError(RET_LOTTERY_CLOSED, "The lottery is closed", null);
        // Days since the epoch in UTC, so the limit resets at midnight UTC.
        long today = System.currentTimeMillis() / DAY_MS;
        if (u.lastLotteryDay == today) throw new ApiError(RET_LOTTERY_USED, "No draws left today", null);
        // The day is marked before the draw, so a prize of 0 seconds still uses up the day's draw.
        u.lastLotteryDay = today;
        Object[] prize = lotteryPrizes.get(random.nextInt(lotteryPrizes.size()));
        long seconds = ((Number) prize[1]).longValue();
        // Time is added from now when the account has already expired.
        if (seconds > 0) u.expireAt = Math.max(u.expireAt, System.currentTimeMillis()) + seconds * 1000;
        return map("desc", prize[0]);
    }

    private Object activity(String desc) {
        List<Map<String, Object>> content = new ArrayList<>();
        for (Map<String, Object> p : plans) {
            // Only type 0 plans are offered; status is false when none exist.
            if (((Number) p.get("type")).intValue() == 0) content.add(map("target", p.get("id"), "desc", desc));
        }
        return map("status", !content.isEmpty(), "content", content);
    }

    private Object submitOrder(Call c) throws ApiError {
        User u = c.user();
        Map<String, Object> p = needPlan(c);
        Order o = new Order();
        o.invoiceId = nextInvoice++;
        o.userId = u.id;
        o.name = (String) p.get("name");
        o.plan = p;
        o.priceCents = cents(p);
        // use_balance must read "true" as text or a JSON boolean; the share is the balance, never
        // below 0, capped at the price, e.g. 300 cents against 499 gives balanceCents 300 and
        // payCents 199.
        if ("true".equals(c.str("use_balance"))) o.balanceCents = Math.min(Math.max(u.balanceCents, 0), o.priceCents);
        o.payCents = o.priceCents - o.balanceCents;
        o.createdAt = System.currentTimeMillis();
        orders.add(o);
        return orderRow(o);
    }

    private Map<String, Object> orderRow(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.invoiceId);
        m.put("invoice_id", o.invoiceId);
        m.put("name", o.name);
        // amount is what remains to pay after the balance share, not the plan price.
        m.put("amount", o.payCents / 100.0);
        m.put("paid", o.status == 1);
        m.put("created_at", date(o.createdAt));
        return m;
    }

    private Order ownOrder(Call c) throws ApiError {
        User u = c.user();
        Long id = c.lng("invoice_id");
        Order o = id == null ? null : orderById(id);
        // An order of another user answers the same as a missing one.
        if (o == null || o.userId != u.id) throw fail("Order not found");
        return o;
    }

    private Object withdraw(Call c) throws ApiError {
        User u = c.user();
        String a = c.need("amount");
        double amount;
        try {
            // The checks run in order (parsing, wallet bound, minimum in currency units, balance
            // in cents), so the first failure decides the message.
            amount = Double.parseDouble(a);
        } catch (NumberFormatException e) {
            throw fail("Invalid amount");
        }
        // Example: "15" gives 1500 cents, above the seeded minimum of 10, and is taken from the
        // balance at once.
        long cents = Math.round(amount * 100);
        if (u.walletAddress == null) throw fail("Bind a wallet first");
        if (amount < apiConfig.min_withdraw_amount) throw fail("Below the minimum withdrawal");
        if (cents > u.balanceCents) throw fail("Insufficient balance");
        u.balanceCents -= cents;
        addLog(u.balanceLogs, -cents, "Withdrawal");
        Map<String, Object> w = row(nextId++);
        w.put("user_id", u.id);
        w.put("amount", cents / 100.0);
        w.put("wallet_address", u.walletAddress);
        w.put("status", 0);
        withdrawOrders.add(w);
        return map("id", w.get("id"));
    }

    // ---------------------------------------------------------------- helpers

    private void grantPlan(User u, Map<String, Object> plan) {
        long now = System.currentTimeMillis();
        // days -1 makes the account lifelong, days above 0 extend from the later of expiry and
        // now, and traffic adds bytes to the allowance; e.g. 30 days on an expired account gives
        // now + 2,592,000,000 ms.
        long days = ((Number) plan.getOrDefault("days", 0)).longValue();
        long traffic = ((Number) plan.getOrDefault("traffic", 0L)).longValue();
        if (days < 0) u.lifelong = true;
        else if (days > 0) u.expireAt = Math.max(u.expireAt, now) + days * DAY_MS;
        if (traffic > 0) u.transferEnable += traffic;
    }

    private Map<String, Object> needPlan(Call c) throws ApiError {
        Long id = c.lng("plan_id");
        Map<String, Object> p = id == null ? null : plan(id);
        if (p == null) throw fail("Plan not found");
        return p;
    }

    private Map<String, Object> plan(long id) {
        // Matches "id", not "product_id"; in seed() both are equal.
        for (Map<String, Object> p : plans) if (((Number) p.get("id")).longValue() == id) return p;
        return null;
    }

    private static long cents(Map<String, Object> plan) {
        // Rounds the price to whole cents, e.g. 4.99 gives 499.
        return Math.round(((Number) plan.get("price")).doubleValue() * 100);
    }

    /** Newest first; last_id gives the rows after that id; num rows (default 20). */
    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, Call c) throws ApiError {
        List<Map<String, Object>> sorted = new ArrayList<>(rows);
        // Sorting by id descending gives newest first, since every id comes from the growing
        // nextId counter.
        sorted.sort((a, b) -> Long.compare(((Number) b.get("id")).longValue(), ((Number) a.get("id")).longValue()));
        Long lastId = c.lng("last_id");
        Long num = c.lng("num");
        // num is clamped to 1..100 and defaults to 20.
        int n = (int) Math.max(1, Math.min(100, num == null ? 20 : num));
        int from = 0;
        // Skips rows whose id is at least last_id, e.g. ids 1005, 1003, 1001 with last_id 1003 and
        // num 1 give only 1001.
        if (lastId != null) {
            while (from < sorted.size() && ((Number) sorted.get(from).get("id")).longValue() >= lastId) from++;
        }
        // The result is a view of the sorted copy, but its maps are the same objects as in rows.
        return from >= sorted.size() ? Collections.emptyList() : sorted.subList(from, Math.min(sorted.size(), from + n));
    }

    private void addLog(List<Map<String, Object>> logs, long cents, String remark) {
        Map<String, Object> r = row(nextId++);
        r.put("cents", cents);
        // Signed text with two decimals, e.g. -1500 cents gives "-15.00" and 0 gives "+0.00".
        r.put("amount", (cents >= 0 ? "+" : "-") + String.format(Locale.ROOT, "%.2f", Math.abs(cents) / 100.0));
        r.put("remark", remark);
        logs.add(r);
    }

    private void message(User u, String title, String content) {
        // create_time is in seconds; is_read starts false.
        u.messages.add(map("id", nextId++, "title", title, "content", content, "is_read", false, "create_time", System.currentTimeMillis() / 1000));
    }

    private static Map<String, Object> row(long id) {
        // created_at is a UTC date string from date().
        return map("id", id, "created_at", date(System.currentTimeMillis()));
    }

    private List<User> invitees(User u) {
        List<User> list = new ArrayList<>();
        // The null check comes first, since parentId is a boxed Long.
        for (User x : users) if (x.parentId != null && x.parentId == u.id) list.add(x);
        return list;
    }

    private User userById(long id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    private User byAccount(String account) {
        for (User u : users) if (account.equals(u.email) || account.equals(u.phone)) return u;
        return null;
    }

    private User byInviteCode(String code) {
        for (User u : users) if (code.equalsIgnoreCase(u.inviteCode)) return u;
        return null;
    }

    private Order orderById(long id) {
        for (Order o : orders) if (o.invoiceId == id) return o;
        return null;
    }

    private static String password(String pw) throws ApiError {
        // Length 6 to 32 is the only rule; the password is stored as given.
        if (pw.length() < 6 || pw.length() > 32) throw fail("Password must be 6 to 32 characters");
        return pw;
    }

    private static String account(User u) {
        // Prefers e-mail, then phone, then the id as text.
        return u.email != null ? u.email : u.phone != null ? u.phone : String.valueOf(u.id);
    }

    private static String mask(String s) {
        return s.length() <= 4 ? "****" : s.substring(0, 2) + "****" + s.substring(s.length() - 2);
    }

    private static String norm(String account) {
        // Null becomes "", which then matches no account.
        return account == null ? "" : account.trim().toLowerCase(Locale.ROOT);
    }

    private String randomToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        // %02x prints a negative byte as its unsigned value, so 24 bytes always give 48 hex
        // characters.
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static ApiError fail(String msg) {
        return new ApiError(RET_FAIL, msg, null);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Arguments alternate key and value; the LinkedHashMap keeps their order in the JSON.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String date(long ms) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; the output is UTC,
        // e.g. 0 ms gives "1970-01-01 00:00:00".
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    private static String dec(String s) {
        // Decodes percent escapes as UTF-8 and turns "+" into a space.
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** The catalogue a fresh server starts with. */
    private void seed() {
        // Not forced, so minVersionCode stays 0 and no request gets 101 until a test forces a
        // version.
        setLatestVersion(1, "1.0.0", false);
        plans.add(map("id", 1L, "product_id", 1L, "type", 0, "name", "1 month", "price", 4.99, "original_price", 6.99, "label", "", "days", 30L, "traffic", 0L));
        plans.add(map("id", 2L, "product_id", 2L, "type", 0, "name", "12 months", "price", 39.99, "original_price", 83.88, "label", "Best", "days", 365L, "traffic", 0L));
        // days -1 makes this plan lifelong in grantPlan().
        plans.add(map("id", 3L, "product_id", 3L, "type", 0, "name", "Lifetime", "price", 99.99, "original_price", null, "label", "", "days", -1L, "traffic", 0L));
        // Adds traffic and no days.
        plans.add(map("id", 4L, "product_id", 4L, "type", 1, "name", "100 GB", "price", 9.99, "original_price", null, "label", "", "days", 0L, "traffic", 100 * GB));
        payTypes.add(map("id", 1, "pay_type", "alipay", "pay_type_name", "Alipay", "pay_type_icon", ""));
        payTypes.add(map("id", 2, "pay_type", "wechat", "pay_type_name", "WeChat Pay", "pay_type_icon", ""));
        payTypes.add(map("id", 3, "pay_type", "usdt", "pay_type_name", "USDT", "pay_type_icon", ""));
        servers.add(map("id", 1L, "name", "Free 1", "type", "ss", "server", "free1.example.com", "host", "free1.example.com", "port", 8388, "cipher", "aes-256-gcm", "route", 0, "level", 0, "country_code", "us"));
        // level 1 servers are listed only for VIP accounts by servers().
        servers.add(map("id", 2L, "name", "Premium 1", "type", "trojan", "server", "vip1.example.com", "host", "vip1.example.com", "port", 443, "cipher", "", "route", 0, "level", 1, "country_code", "jp"));
        servers.add(map("id", 3L, "name", "Premium 2", "type", "trojan", "server", "vip2.example.com", "host", "vip2.example.com", "port", 443, "cipher", "", "route", 1, "level", 1, "country_code", "sg"));
        // Cover paths are relative here; start() turns them into URLs of this server.
        banners.add(map("id", 1L, "cover", "/banner/shop.png", "app", map("jump_path", "shop"), "browser", null));
        banners.add(map("id", 2L, "cover", "/banner/invite.png", "app", map("jump_path", "invite"), "browser", null));
        banners.add(map("id", 3L, "cover", "/banner/event.png", "app", null,
                "browser", map("jump_type", 0, "need_login", true, "jump_path", "https://example.com/event")));
        addNotice("Welcome", "Thanks for using the app.", false);
        lotteryPrizes.add(new Object[]{"1 day of VIP", 86400L});
        lotteryPrizes.add(new Object[]{"3 days of VIP", 3 * 86400L});
        lotteryPrizes.add(new Object[]{"Thanks for playing", 0L});
    }
}
