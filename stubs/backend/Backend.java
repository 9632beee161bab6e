// Stands in for the app's remote server (every service port of https://www.service.example and the web/socket hosts):
// a JDK HTTP server on 127.0.0.1 that answers the app's paths from in-memory data seeded from backend/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Routes by the path after host:port (paths are unique across the app's ports), so one server stands for all
 * ports. Each path has a {@link Handler} in a map; {@link #on} adds one. Every request is recorded.
 * Answers carry status "000" on success or "999" with the reason in desc, as the app's response classes read them.
 */
public class Backend {

    /** Answers one path; returns the JSON object sent back. */
    public interface Handler {
        JsonObject handle(Request request);
    }

    /** One request as received: its path (no leading slash) and its body (JSON, or form/query params as strings). */
    public static class Request {
        public final String path;
        public final JsonObject body;
        /** The file parts of a multipart body by field name (the file name is in body under the same name). */
        public final Map<String, byte[]> parts = new HashMap<>();

        Request(String path, JsonObject body) {
            this.path = path;
            this.body = body;
        }

        public String str(String... keys) {
            for (String key : keys) {
                JsonElement e = body.get(key);
                if (e != null && !e.isJsonNull()) return e.getAsString();
            }
            return null;
        }
    }

    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private final Map<String, String> codes = Collections.synchronizedMap(new HashMap<String, String>());
    private final SecureRandom random = new SecureRandom();
    /** The stored data: one JSON array (or object) per table, as in seed.json. */
    public final JsonObject data;

    public Backend(int port) throws IOException {
        data = JsonParser.parseString(readSeed()).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        addSessionPaths();
        addCatalogPaths();
        MainPaths.register(this);
        HomePaths.register(this);
        LabelPaths.register(this);
        WebPaths.register(this);
        CallPaths.register(this);
        FacePaths.register(this);
        ShopPaths.register(this);
        MinePaths.register(this);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port); its threads are daemons, so it ends with the JVM. */
    public static Backend start(int port) throws IOException {
        for (int attempt = 0; ; attempt++) {
            Backend backend = new Backend(port);
            Thread starter = new Thread(backend.server::start);
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
                Sockets sockets = new Sockets(backend.port() + 1);
                if (sockets.open()) {
                    backend.sockets = sockets;
                    backend.socketsReady();
                    return backend;
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            backend.server.stop(0);
            if (port != 0 || attempt == 10) throw new IOException("no free port pair for the backend stand-in");
        }
    }

    /** The web-socket side, on port() + 1. */
    public Sockets sockets;

    private final List<Runnable> onSockets = new ArrayList<>();

    /** Runs the action once the web-socket side is up (paths files register their socket handlers this way). */
    public void whenSockets(Runnable action) {
        onSockets.add(action);
    }

    private void socketsReady() {
        for (Runnable action : onSockets) action.run();
    }

    public void stop() {
        server.stop(0);
        try {
            if (sockets != null) sockets.stop();
        } catch (InterruptedException | IOException e) {
            Thread.currentThread().interrupt();
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for ApiConstants.SERVICE_BASE, e.g. http://127.0.0.1:40123. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** The handler registered for this path, or null (a later paths file may answer some calls and pass the rest on). */
    public Handler handler(String path) {
        return handlers.get(path);
    }

    /** Serves a file (not JSON) at this path, e.g. the app's install package. */
    public void onFile(String path, String contentType, byte[] content) {
        server.createContext("/" + path, ex -> {
            requests.add(new Request(path, new JsonObject()));
            ex.getResponseHeaders().set("Content-Type", contentType);
            ex.sendResponseHeaders(200, content.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(content);
            }
        });
    }

    private final Map<String, byte[]> files = Collections.synchronizedMap(new HashMap<String, byte[]>());

    /** Serves bytes (e.g. an uploaded image) at path, as a file server would. */
    public void file(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    public byte[] fileBytes(String path) {
        return files.get(path);
    }

    /** The last SMS code sent to this phone and not yet used, or null. */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Requests received so far for this path (all paths when null), oldest first. */
    public List<Request> requests(String path) {
        List<Request> out = new ArrayList<>();
        synchronized (requests) {
            for (Request r : requests) if (path == null || path.equals(r.path)) out.add(r);
        }
        return out;
    }

    public JsonArray table(String name) {
        return data.getAsJsonArray(name);
    }

    /** The first row of the table whose key holds value, or null. */
    public JsonObject find(String table, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : table(table)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && value.equals(v.getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    public JsonObject user(String phone) {
        return find("users", "mobilePhone", phone);
    }

    public static JsonObject ok(String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "000");
        o.addProperty("desc", desc);
        return o;
    }

    public static JsonObject fail(String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "999");
        o.addProperty("desc", desc);
        return o;
    }

    private void addSessionPaths() {
        on("storeFilter/updateDeviceToken", r -> {
            JsonObject user = find("users", "userLoginId", r.str("userLoginId"));
            if (user == null) return fail("用户不存在");
            user.addProperty("deviceTokenByUm", r.str("deviceTokenByUm"));
            user.addProperty("deviceType", r.str("deviceType"));
            return ok("更新成功");
        });
        on("BosentOrganizational/firstLanding", r -> {
            String phone = r.str("phoneNumber");
            if (phone == null || phone.isEmpty()) return fail("手机号不能为空");
            JsonObject user = user(phone);
            JsonObject config = data.getAsJsonObject("config");
            JsonObject out = ok("查询成功");
            out.addProperty("isFirstLogin", user == null || !"N".equals(str(user, "isFirstLogin")) ? "Y" : "N");
            out.addProperty("agreementUrl", str(config, r.str("agreementUrlConfig")));
            out.addProperty("browsingTime", str(config, r.str("protocolConfigTime")));
            return out;
        });
        on("EhrExternal/sentSms", r -> {
            String phone = r.str("phoneNumbers");
            if (phone == null || !phone.matches("1\\d{10}")) return fail("手机号格式不正确");
            codes.put(phone, String.format("%06d", random.nextInt(1000000)));
            return ok("发送成功");
        });
        on("BosentOrganizational/userLoginService", r -> {
            String phone = r.str("phoneNumber");
            String mode = r.str("userLoginmode", "userLoginMode");
            JsonObject user = user(phone);
            if ("verificationCode".equals(mode)) {
                if (!useCode(phone, r.str("verificationCode", "captcha"))) return fail("验证码错误");
                if (user == null) user = register(phone);
            } else if ("password".equals(mode)) {
                if (user == null) return fail("用户不存在");
                String password = r.str("passWord", "password");
                if (password == null || !password.equals(str(user, "password"))) return fail("密码错误");
            } else {
                return fail("登录方式错误");
            }
            user.addProperty("deviceTokenByUm", r.str("deviceTokenByUm"));
            user.addProperty("deviceType", r.str("deviceType"));
            JsonObject out = userInfo(user, "登录成功");
            user.addProperty("isFirstLogin", "N");
            return out;
        });
        on("BosentOrganizational/checkUserOnChangePassword", r -> {
            String phone = r.str("phoneNumber");
            String password = r.str("password");
            JsonObject user = user(phone);
            if (user == null) return fail("用户不存在");
            if (!useCode(phone, r.str("dentifyingCode"))) return fail("验证码错误");
            if (password == null || password.isEmpty()) return fail("密码不能为空");
            user.addProperty("password", password);
            return ok("修改成功");
        });
        on("BosentOrganizational2/getUserLoginInfo2", r -> {
            JsonObject user = find("users", "userLoginId", r.str("userLoginId"));
            if (user == null) return fail("用户不存在");
            if (r.str("token") == null || !r.str("token").equals(str(user, "token"))) return fail("失效");
            return userInfo(user, "查询成功");
        });
    }

    /**
     * A catalog is the categories (with their products) filed under one productStoreId; a store row uses the one
     * under its hospitalId, else its own storeId. An empty catalog is answered with the stores of the same city
     * that have one, nearest first.
     */
    private void addCatalogPaths() {
        on("product/queryCatalog", r -> {
            String catalogId = r.str("prodCatalogId");
            if (catalogId == null || catalogId.isEmpty()) catalogId = r.str("productStoreId");
            JsonArray categories = catalog(catalogId);
            JsonObject out = ok("查询成功");
            out.addProperty("isEmpty", categories.size() == 0 ? "Y" : "N");
            out.add("categoryInfo", categories);
            List<JsonObject> stores = new ArrayList<>();
            if (categories.size() == 0) {
                String city = r.str("cityCode");
                double[] from = point(r.str("partyLongitudeTo"), r.str("partyLatitudeTo"));
                for (String table : new String[]{"hospitals", "stores"}) {
                    for (JsonElement e : table(table)) {
                        JsonObject store = e.getAsJsonObject().deepCopy();
                        String storeCatalog = HomePaths.catalogOf(this, str(store, "storeId"));
                        if (city != null && !city.isEmpty() && !city.equals(str(store, "cityCode"))) continue;
                        if (catalog(storeCatalog).size() == 0) continue;
                        store.addProperty("prodCatalogId", storeCatalog);
                        double[] to = point(str(store, "partyLongitudeTo"), str(store, "partyLatitudeTo"));
                        if (from != null && to != null) store.addProperty("distance", meters(from, to));
                        stores.add(store);
                    }
                }
                stores.sort(Comparator.comparingDouble(s -> s.has("distance") ? s.get("distance").getAsDouble() : Double.MAX_VALUE));
            }
            out.add("storeInfo", GSON.toJsonTree(stores));
            return out;
        });
    }

    /** The categories filed under catalogId, each with its products; a product's totalPrice is price plus servicePrice. */
    private JsonArray catalog(String catalogId) {
        JsonArray out = new JsonArray();
        if (catalogId == null) return out;
        for (JsonElement c : table("categories")) {
            JsonObject category = c.getAsJsonObject();
            String categoryId = str(category, "productCategoryId");
            if (!catalogId.equals(str(category, "productStoreId"))) continue;
            JsonArray products = new JsonArray();
            for (JsonElement p : table("products")) {
                JsonObject product = p.getAsJsonObject();
                if (!catalogId.equals(str(product, "productStoreId")) || categoryId == null || !categoryId.equals(str(product, "productCategoryId"))) continue;
                product = product.deepCopy();
                if (!product.has("totalPrice") && product.has("price")) {
                    product.addProperty("totalPrice", product.get("price").getAsDouble() + (product.has("servicePrice") ? product.get("servicePrice").getAsDouble() : 0));
                }
                products.add(product);
            }
            JsonObject info = new JsonObject();
            info.addProperty("productCategoryId", categoryId);
            info.addProperty("categoryName", str(category, "categoryName"));
            info.addProperty("isEmpty", products.size() == 0 ? "Y" : "N");
            info.add("productList", products);
            out.add(info);
        }
        return out;
    }

    /** {longitude, latitude} in degrees, or null when either is missing or not a number. */
    static double[] point(String longitude, String latitude) {
        try {
            return new double[]{Double.parseDouble(longitude), Double.parseDouble(latitude)};
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in meters between two {longitude, latitude} points. */
    static double meters(double[] a, double[] b) {
        double dLat = Math.toRadians(b[1] - a[1]), dLon = Math.toRadians(b[0] - a[0]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1])) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** True when code is the last one sent to phone; a code is good for one use. */
    private boolean useCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }

    /** A first login by SMS code registers the phone as a new member. */
    private JsonObject register(String phone) {
        JsonObject user = new JsonObject();
        String partyId = "P" + (10001 + table("users").size());
        user.addProperty("userLoginId", "U" + partyId.substring(1));
        user.addProperty("partyId", partyId);
        user.addProperty("mobilePhone", phone);
        user.addProperty("firstName", phone);
        user.addProperty("userPhoto", "");
        user.addProperty("token", UUID.randomUUID().toString());
        user.addProperty("bosentLegalPerson", str(data.getAsJsonObject("config"), "platformLegalPerson"));
        user.addProperty("isFirstLogin", "Y");
        table("users").add(user);
        return user;
    }

    /** The UserInfoResponse shape: the stored user without its password, its member company, status and desc. */
    private JsonObject userInfo(JsonObject user, String desc) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        JsonObject config = data.getAsJsonObject("config");
        JsonObject company = new JsonObject();
        company.addProperty("partyId", str(user, "partyId"));
        company.addProperty("partyIdFrom", str(user, "partyId"));
        company.addProperty("partyIdTo", str(config, "platformPartyId"));
        company.addProperty("enterpriseName", str(config, "platformName"));
        company.addProperty("groupName", str(config, "platformName"));
        company.addProperty("bosentLegalPerson", str(config, "platformLegalPerson"));
        JsonArray companies = new JsonArray();
        companies.add(company);
        out.add("companyList", companies);
        out.addProperty("status", "000");
        out.addProperty("desc", desc);
        return out;
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = key == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] raw = readAll(ex.getRequestBody());
            String text = new String(raw, StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject body = new JsonObject();
            if (text.trim().startsWith("{")) body = JsonParser.parseString(text).getAsJsonObject();
            else if (type == null || type.startsWith("application/x-www-form-urlencoded")) addParams(body, text);
            addParams(body, ex.getRequestURI().getRawQuery());
            Request request = new Request(path, body);
            if (type != null && type.startsWith("multipart/form-data")) addParts(request, raw, type);
            requests.add(request);
            byte[] file = files.get(path);
            // A picture path with no file (the seeded rows name pictures never uploaded) gets one plain placeholder.
            if (file == null && !handlers.containsKey(path) && path.matches("(?i).*\\.(png|jpe?g|gif)")) file = stored("placeholder.png");
            if (file != null) {
                ex.sendResponseHeaders(200, file.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(file);
                }
                return;
            }
            Handler handler = handlers.get(path);
            if (handler == null) {
                send(ex, 404, fail("no such path: " + path));
                return;
            }
            JsonObject answer;
            synchronized (this) {
                answer = handler.handle(request);
            }
            send(ex, 200, answer);
        } catch (RuntimeException e) {
            send(ex, 500, fail(String.valueOf(e)));
        }
    }

    /** Adds a=b&c=d pairs (form body or query) as string fields. */
    private static void addParams(JsonObject body, String params) throws IOException {
        if (params == null || params.isEmpty()) return;
        for (String pair : params.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            body.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Splits a multipart body at its boundary: text parts become body fields, file parts go to parts. */
    private static void addParts(Request request, byte[] raw, String type) {
        String latin = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : latin.split(java.util.regex.Pattern.quote("--" + type.replaceFirst(".*boundary=\"?([^\";]+).*", "$1")))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            byte[] content = part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(head);
            if (!name.find()) continue;
            if (name.group(3) != null) request.parts.put(name.group(1), content);
            request.body.addProperty(name.group(1), name.group(3) != null ? name.group(3) : new String(content, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, JsonObject answer) throws IOException {
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** seed.json from the class path next to this class, else from stubs/backend/ under the working directory. */
    private static String readSeed() throws IOException {
        return new String(stored("seed.json"), StandardCharsets.UTF_8);
    }

    /** A file kept with the stand-in (seed.json, placeholder.png): from the class path next to this class, else from stubs/backend/. */
    private static byte[] stored(String name) throws IOException {
        InputStream in = Backend.class.getResourceAsStream(name);
        if (in == null) in = new FileInputStream(new File("stubs/backend/" + name));
        try (InputStream s = in) {
            return readAll(s);
        }
    }
}
