// Stands in for the app's backend server: a small working replacement on the JDK's
// HTTP server that keeps its data in memory, seeded from stubs/server/data/standin-seed.json.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers every call with HTTP 200 and {"result":{"code":1,"name":"…"},"models":{…}}. Each module
 * class (UserApi, HomeApi, …) registers its actions through {@link #on}; an action "x" under dir
 * "/client/mobileuser/" serves "/client/mobileuser/x.do" by calling the module's method x(Call).
 * Run alone: java -cp <test classes>:<fastjson> standin.StandInServer [port]
 */
public class StandInServer {

    /** One JSESSIONID: a logged-in user, or a password recovery in progress. */
    static final class Session {
        final String id;
        JSONObject user;
        JSONObject recoverUser;
        String psdId;

        Session(String id) {
            this.id = id;
        }
    }

    final Store store;
    final Map<String, Session> sessions = new HashMap<String, Session>();
    /** Last SMS code issued per phone: the stand-in has no SMS gateway. */
    final Map<String, String> smsCodes = new HashMap<String, String>();
    final SecureRandom random = new SecureRandom();
    private final Map<String, Object[]> routes = new HashMap<String, Object[]>();
    /** Per path: the calls served, the phone of the logged-in session the last one carried, and its URL query. */
    private final Map<String, Integer> served = new HashMap<String, Integer>();
    private final Map<String, String> carried = new HashMap<String, String>();
    private final Map<String, String> queries = new HashMap<String, String>();
    private final int port;
    private HttpServer http;

    public StandInServer(int port) throws IOException {
        this.port = port;
        store = Store.load();
        new UserApi(this);
        new HomeApi(this);
        new ContactApi(this);
        new MessageApi(this);
        new CouponApi(this);
        new StockApi(this);
        new AttendanceApi(this);
        new ConsultApi(this);
        new MartApi(this);
        new SeriesApi(this);
        new DistributionApi(this);
        new MemberApi(this);
        new VisitApi(this);
        new MeApi(this);
        new SettleInApi(this);
        new PayApi(this);
        new AccountApi(this);
        new HealthApi(this);
        new PushApi(this);
        new ChatApi(this);
        new CardApi(this);
    }

    public static void main(String[] args) throws IOException {
        new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
    }

    /** Binds 127.0.0.1 (port 0 picks a free one) and serves until {@link #stop}. */
    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        http.start();
        log("listening on " + url());
    }

    public void stop() {
        http.stop(0);
        log("stopped");
    }

    /** The value for the app's one setting (system property wecb.server). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Issues a new 6-digit SMS code for the phone (logged: there is no SMS gateway). */
    void issueSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        log("SMS code for " + phone + ": " + code);
    }

    /** The last SMS code issued to this phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** A copy of a stored list of the seed (e.g. "remarks", "sentSms"), as it stands now. */
    public synchronized java.util.List<Object> records(String key) {
        return new java.util.ArrayList<Object>(store.list(key));
    }

    /** The stored password (lowercase hex MD5) of this phone's user, or null. */
    public synchronized String password(String phone) {
        JSONObject user = store.userByPhone(phone);
        return user == null ? null : user.getString("psd");
    }

    /** A copy of this phone's stored user record (profile fields, current role), or null. */
    public synchronized JSONObject user(String phone) {
        JSONObject user = store.userByPhone(phone);
        return user == null ? null : (JSONObject) user.clone();
    }

    /** A copy of a stored list of the seed (e.g. "feedback"). */
    public synchronized JSONArray list(String key) {
        return (JSONArray) store.list(key).clone();
    }

    /** Issues a system message as the backend itself does (notices, stock alarms): next id, stamped now. */
    public synchronized void issueMessage(JSONObject message) {
        MessageApi.issue(store, message);
    }

    /** Sets the version that forceUpdate.do serves; newer than the app's means an update. */
    public synchronized void setVersion(String version) {
        store.config().put("version", version);
    }

    /** How many calls to this path (e.g. "/client/mobileuser/login.do") were answered. */
    public synchronized int calls(String path) {
        Integer n = served.get(path);
        return n == null ? 0 : n;
    }

    /** The phone of the logged-in session whose cookie the last call to this path carried, or null. */
    public synchronized String sessionPhone(String path) {
        return carried.get(path);
    }

    /** The raw URL query of the last call to this path, or null when it had none. */
    public synchronized String query(String path) {
        return queries.get(path);
    }

    /** A copy of a stored object of the seed (e.g. "mart"). */
    public synchronized JSONObject object(String key) {
        return (JSONObject) store.data.getJSONObject(key).clone();
    }

    /** Marks a stored order paid, as the payment provider's notice would: a test's part only. */
    public synchronized void markPaid(String orderNo) {
        for (Object o : store.list("payOrders")) {
            if (((JSONObject) o).getString("orderNo").equals(orderNo)) ((JSONObject) o).put("status", "paid");
        }
    }

    /** Drops the user's WeChat binding (micro-shop id), as for a shop not bound yet. */
    public synchronized void unbindWeChat(String phone) {
        store.userByPhone(phone).remove("kmshopid");
    }

    /** Registers dir + action + ".do" for each action, served by module.action(Call). */
    void on(String dir, Object module, String... actions) {
        for (String action : actions) {
            try {
                Method method = module.getClass().getDeclaredMethod(action, Call.class);
                method.setAccessible(true);
                routes.put(dir + action + ".do", new Object[]{module, method});
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException(action, e);
            }
        }
    }

    Session newSession() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder id = new StringBuilder();
        for (byte b : bytes) id.append(String.format("%02X", b));
        Session session = new Session(id.toString());
        sessions.put(session.id, session);
        return session;
    }

    static void log(String line) {
        System.out.println("[stand-in] " + line);
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        try {
            // "//" in a path (host + "/" + a view that starts with "/") counts once, as on a servlet
            // container; the raw form, since "//x/y" alone parses as authority x and path /y
            String path = URI.create(exchange.getRequestURI().toString().split("[?#]")[0].replaceAll("/{2,}", "/")).getPath();
            byte[] body = readAll(exchange.getRequestBody());
            if ("GET".equals(exchange.getRequestMethod()) && path.equals(store.config().getString("url"))) {
                byte[] apk = store.apk();
                exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                send(exchange, apk);
                log("GET " + path + " -> " + apk.length + " bytes");
                return;
            }
            Call call = new Call(this, exchange, body);
            queries.put(path, exchange.getRequestURI().getRawQuery());
            carried.put(path, call.session == null || call.session.user == null ? null : call.session.user.getString("bindMobile"));
            byte[] file = routes.containsKey(path) ? null : Store.file(path);
            if (file == null) file = store.uploads.get(path);
            if (file != null) {
                exchange.getResponseHeaders().set("Content-Type", Store.contentType(path));
                send(exchange, file);
                served.put(path, calls(path) + 1);
                log(exchange.getRequestMethod() + " " + path + " -> " + file.length + " bytes");
                return;
            }
            int code = 1;
            String name = "操作成功";
            JSONObject models = null;
            Object[] route = routes.get(path);
            try {
                if (route == null) throw new Fail(404, "接口不存在: " + path);
                models = (JSONObject) ((Method) route[1]).invoke(route[0], call);
                if (call.message != null) name = call.message;
            } catch (Fail f) {
                code = f.code;
                name = f.getMessage();
            } catch (InvocationTargetException e) {
                if (!(e.getCause() instanceof Fail)) throw e;
                code = ((Fail) e.getCause()).code;
                name = e.getCause().getMessage();
            }
            JSONObject result = new JSONObject(true);
            result.put("code", code);
            result.put("name", name);
            JSONObject envelope = new JSONObject(true);
            envelope.put("result", result);
            envelope.put("models", models == null ? new JSONObject() : models);
            if (call.cookie != null) {
                exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + call.cookie + "; Path=/");
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            send(exchange, com.alibaba.fastjson.JSON.toJSONString(envelope, com.alibaba.fastjson.serializer.SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
            served.put(path, calls(path) + 1);
            log(exchange.getRequestMethod() + " " + path + " " + call.params + " -> " + code + " " + name);
        } catch (Exception e) {
            log("failed: " + e);
            e.printStackTrace();
            send(exchange, ("{\"result\":{\"code\":500,\"name\":\"服务器内部错误\"},\"models\":{}}")
                    .getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
