// Stand-in for the terminal's outside HTTP servers, run on loopback as one server: the TMS
// (POST terminal/sync), the KPay QR gateway (POST precreate, queryorder, refund) and the
// e-receipt service (POST transaction). Not the real services: it checks what the app signs,
// keeps the orders and receipts it is given and answers from them.
// Control calls for tests: POST /standin/pay?merch_order_id=ID (the customer pays the order),
// POST /standin/terminal?serial=SN&enable=0|1 (disable/enable a terminal in the TMS).
// Start alone: java -cp <class path> standin.http.HttpHost [port] [bankHostAddress]
package standin.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import standin.Terminals;

public final class HttpHost implements Closeable {

    public static final int DEFAULT_PORT = 8080;
    /** The e-receipt secret the app signs with (Repository's value). */
    public static final String ERECEIPT_SECRET = "YOUR_ERECEIPT_SECRET";

    private final HttpServer server;
    private final String bankAddress;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Set<String> disabledSerials = ConcurrentHashMap.newKeySet();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final List<String> receipts = new ArrayList<>();

    static final class Order {
        String merchOrderId;
        String merchCode;
        String appId;
        BigDecimal amount;
        String currency;
        String prepayId;
        String status = "WAIT_PAY";
        String mmOrderId;
        String paidAt;
        BigDecimal refunded = BigDecimal.ZERO;
        final Map<String, JsonObject> refunds = new HashMap<>();
    }

    /**
     * @param bankAddress "ip:port" of the card host the TMS configuration points the terminal at
     */
    public HttpHost(int port, String bankAddress) throws IOException {
        this.bankAddress = bankAddress;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        }));
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Base URL of this server, e.g. http://127.0.0.1:8080/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public HttpHost start() {
        server.start();
        System.out.println("[http] TMS / KPay / e-receipt stand-in on " + baseUrl());
        return this;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = read(ex.getRequestBody());
        try {
            if (path.startsWith("/standin/")) {
                control(ex, path);
            } else if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, error("POST only"));
            } else if (path.endsWith("/terminal/sync")) {
                terminalSync(ex, body);
            } else if (path.endsWith("/precreate")) {
                precreate(ex, body);
            } else if (path.endsWith("/queryorder")) {
                queryOrder(ex, body);
            } else if (path.endsWith("/refund")) {
                refund(ex, body);
            } else if (path.endsWith("/transaction")) {
                eReceipt(ex, body);
            } else {
                send(ex, 404, error("no such endpoint: " + path));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 400, error("bad request: " + e.getMessage()));
        }
    }

    // ---------------------------------------------------------------- TMS

    /**
     * request-id must be the lower-case SHA-256 of serial + package + request-code, as the app's
     * SiriusInterceptor makes it; the reply is the configuration of that serial.
     */
    private void terminalSync(HttpExchange ex, String body) throws IOException {
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        String serial = str(req, "serial");
        String appPackage = str(req, "appPackage");
        String code = ex.getRequestHeaders().getFirst("request-code");
        String id = ex.getRequestHeaders().getFirst("request-id");
        if (serial.isEmpty() || code == null || id == null
                || !Terminals.sha256Hex(serial + appPackage + code).equals(id)) {
            System.out.println("[http] terminal/sync refused for serial '" + serial + "'");
            send(ex, 401, error("Invalid request-id"));
            return;
        }
        String tid = Terminals.tidForSerial(serial);
        String mid = Terminals.midForTid(tid);
        String appId = Terminals.appIdForSerial(serial);
        boolean enabled = !disabledSerials.contains(serial);

        JsonObject res = new JsonObject();
        res.addProperty("serial", serial);
        res.addProperty("ecrKey", Terminals.ecrKeyForSerial(serial));
        res.addProperty("address", "No. 1, Stand-in Road");
        res.addProperty("address2", "Yangon");
        JsonObject merchant = new JsonObject();
        merchant.addProperty("name", "STAND-IN MERCHANT " + tid);
        merchant.addProperty("address", "No. 1, Stand-in Road");
        merchant.addProperty("address2", "Yangon");
        merchant.addProperty("mobile", "0912345678");
        res.add("merchant", merchant);

        JsonArray hosts = new JsonArray();
        hosts.add(host("BPC", tid, mid, bankAddress, bankAddress));
        hosts.add(host("QRPAY", tid, Terminals.qrMerchantForTid(tid), baseUrl().substring(0, baseUrl().length() - 1), ""));
        res.add("hosts", hosts);

        Map<String, String> p = new LinkedHashMap<>();
        p.put("terminal_enable", enabled ? "1" : "0");
        p.put("terminal_enable_msg", enabled ? "" : "Terminal is disabled by TMS. Please contact the bank.");
        p.put("ssl_enable", "0");
        p.put("host_timeout", "16");
        p.put("host_read_timeout", "60");
        p.put("reversal_delay", "0");
        p.put("key_index", "9");
        p.put("time_out", "60");
        p.put("manual_update", "0");
        p.put("emv_enable", "1");
        p.put("nfc_enable", "1");
        p.put("magstripe_enable", "1");
        p.put("fallback_enable", "1");
        p.put("manual_entry_enable", "1");
        p.put("manual_entry_pin_enable", "1");
        p.put("pre_auth_enable", "1");
        p.put("full_void_preauth_enable", "1");
        p.put("partial_void_preauth_enable", "1");
        p.put("void_enable", "1");
        p.put("cash_advance_enable", "1");
        p.put("refund_enable", "1");
        p.put("settlement_enable", "1");
        p.put("tips_adjustment_enable", "0");
        p.put("qrpay_enable", "1");
        p.put("mmpay_enable", "1");
        p.put("qrpay_inquiry_status_enable", "1");
        p.put("qr_partial_refund_enable", "1");
        p.put("mmqr_interval_waiting_time", "15");
        p.put("qr_min_amount", "1");
        p.put("qr_max_amount", "10000000");
        p.put("ecr_enable", "1");
        p.put("print_iso_enable", "0");
        p.put("auto_print_enable", "1");
        p.put("alert_sound_enable", "0");
        p.put("random_pin_pad_enable", "0");
        p.put("speedup_contactless_enable", "0");
        p.put("cvv_bypass_enable", "0");
        p.put("decimal_enable", "0");
        p.put("clear_batch_day", "10");
        p.put("clear_batch_time", "23:59");
        p.put("system_password", "123456");
        p.put("settlement_password", "123456");
        p.put("setting_password", "123456");
        p.put("receipt_header", "STAND-IN MERCHANT " + tid);
        p.put("receipt_footer", "THANK YOU");
        p.put("app_id", appId);
        p.put("app_key", Terminals.appKeyForAppId(appId));
        JsonArray props = new JsonArray();
        int n = 0;
        for (Map.Entry<String, String> e : p.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", ++n);
            o.addProperty("terId", 1);
            o.addProperty("appId", 1);
            o.addProperty("configId", 1);
            o.addProperty("name", e.getKey());
            o.addProperty("description", e.getKey());
            o.addProperty("type", "string");
            o.addProperty("property", e.getValue());
            props.add(o);
        }
        res.add("properties", props);
        System.out.println("[http] terminal/sync serial " + serial + " -> TID " + tid + " MID " + mid
                + (enabled ? "" : " (disabled)"));
        send(ex, 200, res);
    }

    private static JsonObject host(String name, String tid, String mid, String primary, String secondary) {
        JsonObject h = new JsonObject();
        h.addProperty("name", name);
        h.addProperty("tid", tid);
        h.addProperty("mid", mid);
        h.addProperty("primaryIP", primary);
        h.addProperty("secondaryIP", secondary);
        h.addProperty("currency", "MMK");
        return h;
    }

    // ---------------------------------------------------------------- KPay

    private void precreate(HttpExchange ex, String body) throws IOException {
        JsonObject req = request(body);
        JsonObject biz = req.getAsJsonObject("biz_content");
        if (!signOk(req)) {
            send(ex, 200, kpayFail("sign error", "AUTHENTICATION_FAILED", req));
            return;
        }
        String orderId = str(biz, "merch_order_id");
        BigDecimal amount = decimal(str(biz, "total_amount"));
        if (orderId.isEmpty() || amount == null || amount.signum() <= 0) {
            send(ex, 200, kpayFail("invalid merch_order_id or total_amount", "PARAMETER_ERROR", req));
            return;
        }
        Order o = new Order();
        o.merchOrderId = orderId;
        o.merchCode = str(biz, "merch_code");
        o.appId = str(biz, "appid");
        o.amount = amount;
        o.currency = str(biz, "trans_currency").isEmpty() ? "MMK" : str(biz, "trans_currency");
        o.prepayId = "PP" + System.currentTimeMillis() + String.format("%04d", random.nextInt(10000));
        if (orders.putIfAbsent(orderId, o) != null) {
            send(ex, 200, kpayFail("merch_order_id already used", "ORDER_DUPLICATE", req));
            return;
        }
        JsonObject r = kpayOk(req);
        r.addProperty("merch_order_id", orderId);
        r.addProperty("prepay_id", o.prepayId);
        // what the customer's wallet scans: the order on this stand-in
        r.addProperty("qrCode", baseUrl() + "standin/pay?merch_order_id=" + orderId + "&amount=" + amount.toPlainString());
        System.out.println("[http] precreate " + orderId + " amount " + amount);
        send(ex, 200, envelope(r, o.appId));
    }

    private void queryOrder(HttpExchange ex, String body) throws IOException {
        JsonObject req = request(body);
        JsonObject biz = req.getAsJsonObject("biz_content");
        if (!signOk(req)) {
            send(ex, 200, kpayFail("sign error", "AUTHENTICATION_FAILED", req));
            return;
        }
        Order o = orders.get(str(biz, "merch_order_id"));
        if (o == null || !o.merchCode.equals(str(biz, "merch_code"))) {
            JsonObject r = kpayFailBody("order does not exist", "ORDER_NOT_EXIST", req);
            r.addProperty("merch_order_id", str(biz, "merch_order_id"));
            r.addProperty("trade_status", "");
            send(ex, 200, envelope(r, str(biz, "appid")));
            return;
        }
        JsonObject r = kpayOk(req);
        synchronized (o) {
            r.addProperty("merch_order_id", o.merchOrderId);
            r.addProperty("trade_status", o.status);
            r.addProperty("total_amount", o.amount.toPlainString());
            r.addProperty("trans_currency", o.currency);
            if (o.mmOrderId != null) {
                r.addProperty("mm_order_id", o.mmOrderId);
                r.addProperty("pay_success_time", o.paidAt);
            }
        }
        send(ex, 200, envelope(r, o.appId));
    }

    private void refund(HttpExchange ex, String body) throws IOException {
        JsonObject req = request(body);
        JsonObject biz = req.getAsJsonObject("biz_content");
        if (!signOk(req)) {
            send(ex, 200, kpayFail("sign error", "AUTHENTICATION_FAILED", req));
            return;
        }
        Order o = orders.get(str(biz, "merch_order_id"));
        if (o == null || !o.merchCode.equals(str(biz, "merch_code"))) {
            send(ex, 200, refundFail("order does not exist", "ORDER_NOT_EXIST", req, str(biz, "appid")));
            return;
        }
        String requestNo = str(biz, "refund_request_no");
        synchronized (o) {
            JsonObject done = o.refunds.get(requestNo);
            if (done != null) {
                // the same refund asked for again: the same answer
                send(ex, 200, envelope(done.deepCopy(), o.appId));
                return;
            }
            if (o.mmOrderId == null) {
                send(ex, 200, refundFail("order is not paid", "TRADE_STATUS_ERROR", req, o.appId));
                return;
            }
            BigDecimal remain = o.amount.subtract(o.refunded);
            // no refund_amount means the whole rest of the order
            BigDecimal amount = biz.has("refund_amount") ? decimal(str(biz, "refund_amount")) : remain;
            if (amount == null || amount.signum() <= 0 || amount.compareTo(remain) > 0) {
                send(ex, 200, refundFail("refund amount exceeds what was paid", "REFUND_AMOUNT_ERROR", req, o.appId));
                return;
            }
            o.refunded = o.refunded.add(amount);
            o.status = o.refunded.compareTo(o.amount) == 0 ? "REFUND_SUCCESS" : "PAY_SUCCESS";
            JsonObject r = kpayOk(req);
            r.addProperty("refund_status", "REFUND_SUCCESS");
            r.addProperty("refund_order_id", "RF" + System.currentTimeMillis() + String.format("%04d", random.nextInt(10000)));
            r.addProperty("merch_order_id", o.merchOrderId);
            r.addProperty("merch_code", o.merchCode);
            r.addProperty("refund_time", now());
            r.addProperty("refund_amount", amount.toPlainString());
            r.addProperty("remain_refund_amount", o.amount.subtract(o.refunded).toPlainString());
            r.addProperty("refund_currency", o.currency);
            o.refunds.put(requestNo, r.deepCopy());
            System.out.println("[http] refund " + o.merchOrderId + " " + amount + " (remaining "
                    + o.amount.subtract(o.refunded) + ")");
            send(ex, 200, envelope(r, o.appId));
        }
    }

    /** The customer pays the order (what scanning the QR code does). */
    private boolean pay(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) {
            return false;
        }
        synchronized (o) {
            if (o.mmOrderId == null) {
                o.mmOrderId = String.format("%019d", Math.abs(random.nextLong()) % 1_000_000_000_000_000_000L);
                o.paidAt = now();
                o.status = "PAY_SUCCESS";
                System.out.println("[http] order " + orderId + " paid, mm_order_id " + o.mmOrderId);
            }
        }
        return true;
    }

    /**
     * The sign of com.dorvidex.xpay.util.Sign: biz_content flattened into the request, sign,
     * sign_type and empty values left out, keys sorted, "k=v&..." plus "&key=" and the app key,
     * SHA-256 in upper-case hex. The app key is the one the TMS gave for the appid.
     */
    private boolean signOk(JsonObject req) {
        JsonObject biz = req.getAsJsonObject("biz_content");
        String sign = str(req, "sign");
        if (biz == null || sign.isEmpty()) {
            return false;
        }
        boolean ok = sign.equals(sign(req, Terminals.appKeyForAppId(str(biz, "appid"))));
        if (!ok) {
            System.out.println("[http] sign mismatch for " + str(req, "method"));
        }
        return ok;
    }

    static String sign(JsonObject req, String appKey) {
        TreeMap<String, String> flat = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
            if (e.getKey().equals("biz_content") && e.getValue().isJsonObject()) {
                for (Map.Entry<String, JsonElement> b : e.getValue().getAsJsonObject().entrySet()) {
                    put(flat, b.getKey(), b.getValue());
                }
            } else {
                put(flat, e.getKey(), e.getValue());
            }
        }
        flat.remove("sign");
        flat.remove("sign_type");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : flat.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        sb.append("&key=").append(appKey);
        return Terminals.sha256Hex(sb.toString()).toUpperCase();
    }

    private static void put(Map<String, String> flat, String key, JsonElement v) {
        if (key.equalsIgnoreCase("sign") || key.equalsIgnoreCase("sign_type") || v == null || v.isJsonNull()) {
            return;
        }
        String s = v.isJsonPrimitive() ? v.getAsString() : v.toString();
        if (!s.isEmpty()) {
            flat.put(key, s);
        }
    }

    private static JsonObject request(String body) {
        JsonObject root = JsonParser.parseString(body).getAsJsonObject();
        return root.getAsJsonObject("Request");
    }

    private JsonObject kpayOk(JsonObject req) {
        JsonObject r = new JsonObject();
        r.addProperty("result", "SUCCESS");
        r.addProperty("code", "0");
        r.addProperty("msg", "success");
        r.addProperty("nonce_str", nonce());
        return r;
    }

    private JsonObject kpayFailBody(String msg, String code, JsonObject req) {
        JsonObject r = new JsonObject();
        r.addProperty("result", "FAIL");
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        r.addProperty("nonce_str", nonce());
        return r;
    }

    private JsonObject kpayFail(String msg, String code, JsonObject req) {
        JsonObject wrap = new JsonObject();
        wrap.add("Response", kpayFailBody(msg, code, req));
        return wrap;
    }

    private JsonObject refundFail(String msg, String code, JsonObject req, String appId) {
        JsonObject r = kpayFailBody(msg, code, req);
        r.addProperty("refund_status", "REFUND_FAILED");
        return envelope(r, appId);
    }

    /** {"Response": r} with r signed the same way as requests. */
    private JsonObject envelope(JsonObject r, String appId) {
        r.addProperty("sign_type", "SHA256");
        if (appId != null && !appId.isEmpty()) {
            r.addProperty("sign", sign(r, Terminals.appKeyForAppId(appId)));
        }
        JsonObject wrap = new JsonObject();
        wrap.add("Response", r);
        return wrap;
    }

    private String nonce() {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- e-receipt

    /** x-api-key must be SHA-256(body + secret + x-timestamp), as the app's Repository makes it. */
    private void eReceipt(HttpExchange ex, String body) throws IOException {
        String ts = ex.getRequestHeaders().getFirst("x-timestamp");
        String key = ex.getRequestHeaders().getFirst("x-api-key");
        JsonObject r = new JsonObject();
        if (ts == null || key == null || !Terminals.sha256Hex(body + ERECEIPT_SECRET + ts).equals(key)) {
            r.addProperty("code", "401");
            r.addProperty("message", "Invalid x-api-key");
            send(ex, 401, r);
            return;
        }
        JsonObject receipt = JsonParser.parseString(body).getAsJsonObject();
        synchronized (receipts) {
            receipts.add(body);
        }
        System.out.println("[http] e-receipt " + body);
        r.addProperty("code", "200");
        r.addProperty("message", "Receipt " + str(receipt, "invoiceNumber") + " accepted");
        send(ex, 200, r);
    }

    // ---------------------------------------------------------------- control

    private void control(HttpExchange ex, String path) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        JsonObject r = new JsonObject();
        if (path.equals("/standin/pay")) {
            boolean ok = pay(q.getOrDefault("merch_order_id", ""));
            r.addProperty("result", ok ? "PAID" : "NO_SUCH_ORDER");
            send(ex, ok ? 200 : 404, r);
        } else if (path.equals("/standin/terminal")) {
            String serial = q.getOrDefault("serial", "");
            if ("0".equals(q.get("enable"))) {
                disabledSerials.add(serial);
            } else {
                disabledSerials.remove(serial);
            }
            r.addProperty("serial", serial);
            r.addProperty("terminal_enable", disabledSerials.contains(serial) ? "0" : "1");
            send(ex, 200, r);
        } else if (path.equals("/standin/receipts")) {
            JsonArray a = new JsonArray();
            synchronized (receipts) {
                for (String s : receipts) {
                    a.add(JsonParser.parseString(s));
                }
            }
            send(ex, 200, a);
        } else {
            send(ex, 404, error("no such control: " + path));
        }
    }

    // ---------------------------------------------------------------- plumbing

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    private static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static BigDecimal decimal(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        return buf.toString(StandardCharsets.UTF_8);
    }

    private void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String bank = args.length > 1 ? args[1] : "127.0.0.1:5001";
        new HttpHost(port, bank).start();
        Thread.currentThread().join();
    }
}
