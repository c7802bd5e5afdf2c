package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the backend's Apple web sign-in (https://backend.example/auth/apple/web/..., reached through
 * LocalHosts.point("backend.example", port)). It answers what AppleAuthClient asks: config (whether Apple
 * sign-in is offered and to which clients), start (a transaction for a PKCE challenge, with the Apple
 * authorization URL whose state is the transaction id, and its expiry), redeem (the signed-in account once
 * the code verifier matches the challenge; once per transaction, before expiry) and cancel. Nobody signs in
 * at Apple here: a started transaction counts as authorized. The account is derived from the client id; its
 * display currency is this server's setting (the app accepts only currencies of its supported set).
 */
public final class AppleWebAuthServer {
    public final HttpServer server;
    public final long lifetimeSeconds;
    public final String displayCurrency;
    // Transactions by id: challenge, client, expiry, and whether redeemed or cancelled.
    public final Map<String, JSONObject> transactions = new ConcurrentHashMap<>();
    public final SecureRandom random = new SecureRandom();
    // How many redeem requests came, answered or refused.
    public final AtomicInteger redeems = new AtomicInteger();
    // Where started transactions are told (the start driver's standard error), or nowhere.
    public PrintStream log;

    public AppleWebAuthServer(long lifetimeSeconds, String displayCurrency) throws IOException {
        this.lifetimeSeconds = lifetimeSeconds;
        this.displayCurrency = displayCurrency;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/auth/apple/web/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring("/auth/apple/web/".length());
            byte[] body = exchange.getRequestBody().readAllBytes();
            JSONObject request = body.length == 0 ? new JSONObject() : new JSONObject(new String(body, StandardCharsets.UTF_8));
            switch (path) {
                case "config" -> reply(exchange, 200, new JSONObject().put("available", true)
                        .put("clients", new JSONArray().put("android").put("android_preview")));
                case "start" -> start(exchange, request);
                case "redeem" -> redeem(exchange, request);
                case "cancel" -> {
                    JSONObject transaction = owned(request);
                    if (transaction == null) {
                        fail(exchange, 404, "auth_stale");
                    } else {
                        transaction.put("cancelled", true);
                        reply(exchange, 200, new JSONObject().put("cancelled", true));
                    }
                }
                default -> fail(exchange, 404, "not_found");
            }
        } catch (Exception e) {
            fail(exchange, 400, "auth_failed");
        }
    }

    private void start(HttpExchange exchange, JSONObject request) throws Exception {
        String challenge = request.getString("code_challenge");
        String client = request.getString("client");
        if (!challenge.matches("[A-Za-z0-9_-]{43}") || !(client.equals("android") || client.equals("android_preview"))) {
            fail(exchange, 400, "auth_failed");
            return;
        }
        byte[] id = new byte[24];
        random.nextBytes(id);
        String transactionId = Base64.getUrlEncoder().withoutPadding().encodeToString(id);
        Instant expiry = Instant.now().plusSeconds(lifetimeSeconds);
        transactions.put(transactionId, new JSONObject().put("challenge", challenge).put("client", client)
                .put("expires_at", expiry.toString()).put("redeemed", false).put("cancelled", false));
        String url = "https://appleid.apple.com/auth/authorize?response_type=code&response_mode=form_post&scope=name"
                + "&client_id=" + URLEncoder.encode("example.backend." + client, StandardCharsets.UTF_8)
                + "&state=" + transactionId;
        if (log != null) {
            log.println("apple web sign-in: transaction " + transactionId + " started for " + client);
        }
        reply(exchange, 200, new JSONObject().put("transaction_id", transactionId).put("authorization_url", url)
                .put("expires_at", expiry.toString()));
    }

    private void redeem(HttpExchange exchange, JSONObject request) throws Exception {
        redeems.incrementAndGet();
        JSONObject transaction = owned(request);
        if (transaction == null) {
            fail(exchange, 400, "auth_failed");
        } else if (transaction.getBoolean("cancelled")) {
            fail(exchange, 409, "auth_cancelled");
        } else if (!Instant.parse(transaction.getString("expires_at")).isAfter(Instant.now())) {
            fail(exchange, 410, "auth_expired");
        } else if (transaction.getBoolean("redeemed")) {
            fail(exchange, 409, "auth_stale");
        } else {
            transaction.put("redeemed", true);
            String client = transaction.getString("client");
            String account = "apple-" + hex(sha256(client)).substring(0, 16);
            byte[] token = new byte[32];
            random.nextBytes(token);
            reply(exchange, 200, new JSONObject().put("authenticated", true).put("provider", "apple")
                    .put("session_token", Base64.getUrlEncoder().withoutPadding().encodeToString(token))
                    .put("expires_at", Instant.now().plusSeconds(3600).toString())
                    .put("user", new JSONObject().put("id", account).put("display_name", "Apple " + client)
                            .put("display_currency", displayCurrency)));
        }
    }

    // The transaction named in the request, when the request's code verifier hashes to its challenge.
    private JSONObject owned(JSONObject request) throws Exception {
        JSONObject transaction = transactions.get(request.getString("transaction_id"));
        String verifier = request.getString("code_verifier");
        String challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(sha256(verifier));
        return transaction != null && transaction.getString("challenge").equals(challenge) ? transaction : null;
    }

    private static byte[] sha256(String text) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    private static void fail(HttpExchange exchange, int status, String code) throws IOException {
        send(exchange, status, "{\"detail\":{\"code\":\"" + code + "\"}}");
    }

    private static void reply(HttpExchange exchange, int status, JSONObject json) throws IOException {
        send(exchange, status, json.toString());
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
