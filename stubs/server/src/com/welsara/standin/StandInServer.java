package com.welsara.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the maker's gateway (it cannot be had): a small HTTP server on 127.0.0.1 that
 * answers the app's paths in the envelope the app reads ({code: 0 on success, else msg; data;
 * page; cookie}). State lives in memory ({@link Store}), seeded from stubs/server/seed.json, and
 * keeps what the app posts.
 * <p>
 * Routes: one {@link Handler} per path, keyed as the API objects write it (e.g.
 * "usercenter/AuthApi/WebLogin/Passport", "webapi/jht/api/productmanage/getappmenus"); each job's
 * routes live in one class with a static register(StandInServer) called from the constructor.
 * <p>
 * Use: {@code StandInServer s = StandInServer.start(); s.useAsGateway(); ... s.stop();}
 */
public final class StandInServer {

    /** A route: reads the call, returns the data (or throws {@link Refusal} for a failure code). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A route's answer sent as it is, not in the envelope: a web page, a file to download. */
    public static final class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** Envelope code of a missing or expired session (the app asks the user to log in again). */
    public static final int CODE_SESSION_EXPIRED = 401;

    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Store store;
    /** session token -> user */
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** mobile -> the last message code "sent" to it */
    private final Map<String, String> sentCodes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private StandInServer(Store store) throws IOException {
        this.store = store;
        UserCentreRoutes.register(this);
        MainRoutes.register(this);
        PrintRoutes.register(this);
        OrderRoutes.register(this);
        ReportRoutes.register(this);
        ProcessRoutes.register(this);
        EntryRoutes.register(this);
        ScanRoutes.register(this);
        RecordsRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts on a free port with the seed file (system property "standin.seed", else stubs/server/seed.json). */
    public static StandInServer start() throws IOException {
        return start(findSeed());
    }

    public static StandInServer start(Path seed) throws IOException {
        return new StandInServer(Store.load(seed));
    }

    /** The gateway address, e.g. "http://127.0.0.1:40123/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Points the app at this server (ApiUrlConstant reads "jht.gateway"). */
    public StandInServer useAsGateway() {
        System.setProperty("jht.gateway", baseUrl());
        return this;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** Adds or replaces the handler of a path. */
    public synchronized void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The message code last sent to this mobile (null if none is pending). */
    public synchronized String sentCode(String mobile) {
        return sentCodes.get(mobile);
    }

    synchronized void putSentCode(String mobile, String code) {
        sentCodes.put(mobile, code);
    }

    synchronized String takeSentCode(String mobile) {
        return sentCodes.remove(mobile);
    }

    /** Opens a session for the user and returns its token. */
    synchronized String openSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    synchronized JsonObject sessionUser(String token) {
        return token == null ? null : sessions.get(token);
    }

    private static Path findSeed() {
        String property = System.getProperty("standin.seed");
        if (property != null) return Paths.get(property);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path seed = dir.resolve("stubs/server/seed.json");
            if (Files.exists(seed)) return seed;
        }
        throw new IllegalStateException("stubs/server/seed.json not found above " + Paths.get("").toAbsolutePath());
    }

    /** The path as the API objects write it: no leading "/", no gateway "jht/" before "webapi/jht/". */
    static String routeKey(String path) {
        String key = path.startsWith("/") ? path.substring(1) : path;
        return key.startsWith("jht/webapi/jht/") ? key.substring(4) : key;
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 0);
        envelope.addProperty("act", 0);
        envelope.addProperty("msg", "");
        envelope.addProperty("traceId", UUID.randomUUID().toString());
        envelope.addProperty("requestId", UUID.randomUUID().toString());
        try {
            String key = routeKey(exchange.getRequestURI().getPath());
            Call call = new Call(this, exchange, readBody(exchange.getRequestBody()));
            Object data;
            synchronized (this) {
                Handler handler = routes.get(key);
                if (handler == null) throw new Refusal(404, "no stand-in route for " + key);
                data = handler.handle(call);
            }
            if (data instanceof Raw) {
                Raw raw = (Raw) data;
                exchange.getResponseHeaders().set("Content-Type", raw.contentType);
                exchange.sendResponseHeaders(200, raw.bytes.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(raw.bytes);
                }
                return;
            }
            envelope.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
            if (call.page != null) envelope.add("page", call.page);
            if (!call.cookies.isEmpty()) {
                JsonObject cookie = new JsonObject();
                cookie.add("list", call.cookies);
                envelope.add("cookie", cookie);
            }
        } catch (Refusal refusal) {
            envelope.addProperty("code", refusal.code);
            envelope.addProperty("msg", refusal.getMessage());
        } catch (Exception e) {
            envelope.addProperty("code", 500);
            envelope.addProperty("msg", "stand-in error: " + e);
        }
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        return buffer.toString(StandardCharsets.UTF_8);
    }
}
