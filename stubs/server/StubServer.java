/*
 * Stands in for the app's backend, which no registry serves: a small working server on the JDK's
 * HTTP server. Every endpoint the app calls answers {respCode, respMsg, data}, computed from the
 * request and from the seed data in seed.json (loaded afresh by each start). Sessions go by the
 * SESSION cookie set at login. Goods, stock, transcode and inventory answers are in Goods; images,
 * PDFs and pages in Media.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StubServer {
    static final String OK = "SUCCESS";
    /** Bill print paths; the index + 1 is the bill type (as BitmapUtils picks them). */
    static final String[] BILL_PATHS = {
            "i/business/receipt/getReceiptBillPrint", "i/business/receipt/getRationReceiptBillPrint",
            "i/business/return/getReturnPurchaseOutBillPrint", "i/business/return/getReturnRationOutBillPrint",
            "i/business/transfer/getTransferInPrint", "i/business/lost/getLostBillPrint",
            "i/business/receipt/getDynamicReceiptBillPrint", "i/business/transfer/getTransferOutPrint",
            "i/business/loopMaterial/getLoopMaterialInPrint", "i/business/loopMaterial/getLoopMaterialOutPrint"};

    /** A business refusal: answered as HTTP 200 with this respCode and message. */
    static class Refused extends RuntimeException {
        final String code;

        Refused(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Session {
        JsonObject user;
        String mac;
        String shopId;
        boolean full;      // a real login; the ACCOUNT_UN_ACTIVE one only lets the password be set
        boolean replaced;  // another login of the same user took over
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();   // telephone -> {business, code, used}
    private final Random random = new Random();
    private HttpServer http;
    JsonObject seed;
    Goods goods;

    // the request being handled (one at a time: the handler is synchronized)
    private HttpExchange ex;
    private final Map<String, String> p = new HashMap<>();
    JsonObject body;
    Session session;

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server listening on http://127.0.0.1:" + server.port() + "/");
    }

    /** Starts on the loopback address with a fresh copy of the seed; port 0 takes a free port. */
    public synchronized void start(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        goods = new Goods(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last SMS code issued to this telephone (null if none was). */
    public synchronized String lastSmsCode(String telephone) {
        String[] c = smsCodes.get(telephone);
        return c == null ? null : c[1];
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        ex = exchange;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            readParams();
            session = sessions.get(cookie());
            try {
                route(path);
            } catch (Refused r) {
                reply(r.code, r.getMessage(), null);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            if (ex.getResponseCode() == -1) {
                send(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private void route(String path) {
        switch (path) {
            case "":
                webPage("门店助手");
                return;
            case "inventory":
                webPage("盘点");
                return;
            case "i_/business/sys/version":
                JsonObject v = seed.getAsJsonObject("version").deepCopy();
                v.addProperty("url", abs(str(v, "url")));
                reply(OK, "", v);
                return;
            case "i/business/staff/login":
                login();
                return;
            case "i/business/staff/sendSmsCode":
                sendSmsCode();
                return;
            case "i/business/staff/register":
                register();
                return;
            case "i/business/staff/getBackPwd":
                getBackPwd();
                return;
            default:
        }
        if (path.endsWith(".png")) {
            send(200, "image/png", Media.png(48, 48, 0x3A8EE6 ^ path.hashCode() & 0x7F7F7F, ""));
            return;
        }
        if (path.equals(str(seed.getAsJsonObject("version"), "url"))) {
            send(200, "application/vnd.android.package-archive", apk(str(seed.getAsJsonObject("version"), "versionName")));
            return;
        }
        if (!path.startsWith("i/")) {
            send(404, "text/html; charset=utf-8", Media.html("404", "没有这个页面：/" + path));
            return;
        }
        if (session == null) {
            throw new Refused("INVALID_SESSION", "登录已失效，请重新登录");
        }
        if (session.replaced) {
            throw new Refused("REPLACED_SESSION", "您的账号已在其他终端登录");
        }
        if (!session.full && !path.equals("i/business/staff/changePassword")) {
            throw new Refused("INVALID_SESSION", "登录已失效，请重新登录");
        }
        JsonObject user = session.user;
        switch (path) {
            case "i/business/staff/logout":
                sessions.remove(cookie());
                if ("GET".equals(ex.getRequestMethod())) {
                    send(200, "text/html; charset=utf-8", Media.html("退出登录", "已退出登录"));
                } else {
                    reply(OK, "退出成功", null);
                }
                return;
            case "i/business/staff/change_current_shop":
                session.shopId = myShop(user, p.get("shopId")).get("shopId").getAsString();
                reply(OK, "切换成功", null);
                return;
            case "i/business/staff/changePassword":
                if (!str(user, "password").equals(p.get("oldPassword"))) {
                    throw new Refused("FAIL", "原密码错误");
                }
                setPassword(user, p.get("newPassword"));
                reply(OK, "密码修改成功", null);
                return;
            case "i/business/staff/resetPwd":
                JsonObject staff = user("employeeId", p.get("employeeId"));
                if (staff == null) {
                    throw new Refused("FAIL", "工号不存在");
                }
                staff.addProperty("password", str(seed.getAsJsonObject("defaults"), "password"));
                staff.addProperty("state", "inactive");
                reply(OK, "密码已重置为初始密码", null);
                return;
            case "i/business/staff/list_staff_shop":
                JsonObject of = p.get("staffId") == null ? null : user("id", p.get("staffId"));
                JsonArray stores = new JsonArray();
                for (JsonElement id : (of == null ? user : of).getAsJsonArray("shops")) {
                    JsonObject store = storeBrief(shop(id.getAsString()));
                    store.add("shop", store.deepCopy());
                    stores.add(store);
                }
                reply(OK, "", stores);
                return;
            case "i/business/shop/search_shop":
                JsonArray found = new JsonArray();
                for (JsonElement s : seed.getAsJsonArray("shops")) {
                    String status = p.get("status");
                    if (status == null || status.isEmpty() || status.equals(str(s.getAsJsonObject(), "shopStatus"))) {
                        found.add(storeBrief(s.getAsJsonObject()));
                    }
                }
                reply(OK, "", page(found));
                return;
            case "i/business/sys/index":
                JsonObject home = new JsonObject();
                JsonObject shop = shop(session.shopId).deepCopy();
                shop.remove("sales");
                home.add("shop", shop);
                home.addProperty("unreadCount", messages(user).size());
                home.add("menuList", menu(user, false));
                reply(OK, "", home);
                return;
            case "i/manager/statistics/count_item_value":
                reply(OK, "", myShop(user, p.get("shopId")).get("sales"));
                return;
            case "i/business/sys/funcList":
                reply(OK, "", menu(user, true));
                return;
            case "i/business/sys/myMenuList":
                JsonArray groups = menu(user, false);
                JsonArray flat = new JsonArray();
                for (JsonElement g : groups) {
                    flat.add(g);
                    flat.addAll(g.getAsJsonObject().getAsJsonArray("funcBeans"));
                }
                reply(OK, "", flat);
                return;
            case "i/business/sys/setMyMenu":
                JsonObject menus = user.getAsJsonObject("menus");
                String funcId = p.get("funcId");
                String status = p.get("status");
                if (!menus.has(funcId) || menus.get(funcId).getAsInt() == 2 || !("0".equals(status) || "1".equals(status))) {
                    throw new Refused("FAIL", "该功能不可设置");
                }
                menus.addProperty(funcId, Integer.parseInt(status));
                reply(OK, "设置成功", null);
                return;
            case "i/business/sys/myUnDoList":
                reply(OK, "", messages(user));
                return;
            default:
        }
        for (int i = 0; i < BILL_PATHS.length; i++) {
            if (BILL_PATHS[i].equals(path)) {
                JsonObject bill = goods.bill(p.get("billId"), String.valueOf(i + 1));
                if (bill == null) {
                    send(404, "text/plain; charset=utf-8", "no such bill".getBytes(StandardCharsets.UTF_8));
                } else if ("pdf".equals(p.get("flag"))) {
                    send(200, "application/pdf", Media.pdf("Bill " + str(bill, "billId") + " type " + (i + 1),
                            "Shop " + str(bill, "shopId"), "Lines " + bill.get("lines"), "Printed " + bill.get("printCount") + " times"));
                } else {
                    send(200, "image/png", Media.png(384, 80 + 24 * bill.get("lines").getAsInt(), 0xFFFFFF, str(bill, "billId")));
                }
                return;
            }
        }
        Object answer = goods.answer(path);
        if (answer instanceof byte[]) {
            byte[] bytes = (byte[]) answer;
            send(200, bytes[0] == '%' ? "application/pdf" : "image/png", bytes);
        } else if (answer != null) {
            reply(OK, "", (JsonElement) answer);
        } else {
            send(404, "application/json; charset=utf-8", envelope("NOT_FOUND", "没有这个接口：/" + path, null));
        }
    }

    // ---- account

    private void login() {
        JsonObject user = user("employeeId", p.get("username"));
        if (user == null) {
            user = user("mobile", p.get("username"));
        }
        String password = p.get("password");
        if (user == null || !str(user, "password").equals(password)) {
            throw new Refused("LOGIN_FAIL", "用户名或密码错误");
        }
        String mac = p.get("mac");
        if ("inactive".equals(str(user, "state"))) {
            newSession(user, mac, false);
            throw new Refused("ACCOUNT_UN_ACTIVE", "账号未激活，请设置新密码");
        }
        if (tooSimple(password)) {
            throw new Refused("PWD_TOO_SIMPLE", "密码过于简单，请找回并重设密码");
        }
        if (!"true".equals(p.get("forceLogin"))) {
            for (Session s : sessions.values()) {
                if (s.user == user && s.full && !s.replaced && !Objects.equals(s.mac, mac)) {
                    throw new Refused("EXISTS_SESSION", "该账号已在其他终端登录，是否继续登录？");
                }
            }
        }
        Session s = newSession(user, mac, true);
        JsonObject data = new JsonObject();
        JsonObject staff = new JsonObject();
        for (String k : new String[]{"id", "employeeId", "employeeGroup", "imgUrl", "mobile", "name", "companyName",
                "posTitleName", "empSubName", "posTitleId", "token"}) {
            staff.addProperty(k, user.has(k) ? user.get(k).getAsString() : "");
        }
        staff.addProperty("imgUrl", abs(str(user, "imgUrl")));
        staff.add("role", user.get("role"));
        data.add("staff", staff);
        data.add("shop", storeBrief(shop(s.shopId)));
        reply(OK, "登录成功", data);
    }

    private void sendSmsCode() {
        String business = p.get("businessName");
        String telephone = p.get("telephone");
        if (!"register".equals(business) && !"getback".equals(business)) {
            throw new Refused("FAIL", "未知的业务类型");
        }
        if (telephone == null || !telephone.matches("1\\d{10}")) {
            throw new Refused("FAIL", "手机号格式不正确");
        }
        if ("getback".equals(business) && user("mobile", telephone) == null) {
            throw new Refused("FAIL", "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(telephone, new String[]{business, code, null});
        System.out.println("SMS code for " + telephone + " (" + business + "): " + code);
        reply(OK, "验证码已发送", null);
    }

    private void register() {
        String telephone = p.get("telephone");
        JsonObject shop = shop(p.get("shopId"));
        if (shop == null) {
            throw new Refused("FAIL", "门店编号不存在");
        }
        checkSms(telephone, "register");
        JsonObject user = user("mobile", telephone);
        if (user == null) {
            user = new JsonObject();
            int id = 1000 + seed.getAsJsonArray("users").size() + 1;
            user.addProperty("id", String.valueOf(id));
            user.addProperty("employeeId", String.valueOf(id + 9000));
            user.addProperty("mobile", telephone);
            user.addProperty("name", telephone);
            user.addProperty("employeeGroup", str(shop, "shopId"));
            user.addProperty("imgUrl", "img/avatar/" + id + ".png");
            user.add("role", seed.getAsJsonObject("defaults").get("role"));
            user.addProperty("password", str(seed.getAsJsonObject("defaults"), "password"));
            user.addProperty("state", "inactive");
            user.add("shops", new JsonArray());
            user.add("menus", seed.getAsJsonObject("defaults").get("menus").deepCopy());
            seed.getAsJsonArray("users").add(user);
        }
        if (!user.getAsJsonArray("shops").contains(shop.get("shopId"))) {
            user.getAsJsonArray("shops").add(shop.get("shopId"));
        }
        if ("inactive".equals(str(user, "state"))) {
            newSession(user, p.get("mac"), false);
            throw new Refused("ACCOUNT_UN_ACTIVE", "注册成功，请设置密码");
        }
        reply(OK, "注册成功", null);
    }

    private void getBackPwd() {
        String telephone = p.get("telephone");
        if (tooSimple(p.get("password"))) {
            throw new Refused("PWD_TOO_SIMPLE", "新密码过于简单：至少6位，且不能全是数字");
        }
        checkSms(telephone, "getback");
        JsonObject user = user("mobile", telephone);
        if (user == null) {
            throw new Refused("FAIL", "该手机号未注册");
        }
        setPassword(user, p.get("password"));
        reply(OK, "密码已重置", null);
    }

    private void checkSms(String telephone, String business) {
        String[] c = smsCodes.get(telephone);
        if (c == null || c[2] != null || !c[0].equals(business) || !c[1].equals(p.get("smsCode"))) {
            throw new Refused("FAIL", "验证码错误");
        }
        c[2] = "used";
    }

    /** Too simple: shorter than 6 characters, or digits only. */
    private static boolean tooSimple(String password) {
        return password == null || password.length() < 6 || password.matches("\\d+");
    }

    private void setPassword(JsonObject user, String password) {
        if (tooSimple(password)) {
            throw new Refused("PWD_TOO_SIMPLE", "新密码过于简单：至少6位，且不能全是数字");
        }
        user.addProperty("password", password);
        user.addProperty("state", "active");
    }

    /** A new session for the user (SESSION cookie); the user's other sessions become replaced. */
    private Session newSession(JsonObject user, String mac, boolean full) {
        for (Session s : sessions.values()) {
            if (s.user == user) {
                s.replaced = true;
            }
        }
        Session s = new Session();
        s.user = user;
        s.mac = mac;
        s.full = full;
        s.shopId = user.getAsJsonArray("shops").get(0).getAsString();
        String token = UUID.randomUUID().toString();
        sessions.put(token, s);
        ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + token + "; Max-Age=2592000; Path=/");
        return s;
    }

    /** The update's package: a zip holding the version it carries. */
    private static byte[] apk(String versionName) {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(buf)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(versionName.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return buf.toByteArray();
    }

    // ---- data look-ups

    JsonObject user(String key, String value) {
        return find(seed.getAsJsonArray("users"), key, value);
    }

    JsonObject shop(String shopId) {
        return find(seed.getAsJsonArray("shops"), "shopId", shopId);
    }

    /** One of the user's own shops, or a refusal. */
    private JsonObject myShop(JsonObject user, String shopId) {
        JsonObject shop = shop(shopId);
        if (shop == null || !user.getAsJsonArray("shops").contains(shop.get("shopId"))) {
            throw new Refused("RIGHT_ERROR", "无权使用该门店");
        }
        return shop;
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject storeBrief(JsonObject shop) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"shopId", "shopName", "shopLname", "cposStatus", "adress"}) {
            o.add(k, shop.get(k));
        }
        return o;
    }

    private JsonArray messages(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement m : seed.getAsJsonArray("messages")) {
            if (str(user, "id").equals(str(m.getAsJsonObject(), "userId"))) {
                list.add(m);
            }
        }
        return list;
    }

    /**
     * The function groups (pid 0), each with its children in "funcBeans" and the user's status
     * on each child; all = every function, else only those in the user's menu.
     */
    private JsonArray menu(JsonObject user, boolean all) {
        JsonObject mine = user.getAsJsonObject("menus");
        JsonArray functions = seed.getAsJsonArray("functions");
        JsonArray groups = new JsonArray();
        for (JsonElement g : functions) {
            if (g.getAsJsonObject().get("pid").getAsInt() != 0) {
                continue;
            }
            JsonArray children = new JsonArray();
            for (JsonElement f : functions) {
                JsonObject child = f.getAsJsonObject().deepCopy();
                String id = str(child, "id");
                if (child.get("pid").equals(g.getAsJsonObject().get("id")) && (all || mine.has(id))) {
                    if (mine.has(id)) {
                        child.add("status", mine.get(id));
                    }
                    children.add(child);
                }
            }
            if (children.size() > 0) {
                JsonObject group = g.getAsJsonObject().deepCopy();
                group.add("funcBeans", children);
                groups.add(group);
            }
        }
        return groups;
    }

    /** {list, total, pageNum, pageSize} of the page asked for by pageNum (from 1) and pageSize. */
    JsonObject page(JsonArray all) {
        int num = Math.max(1, intParam("pageNum", 1));
        int size = Math.max(1, intParam("pageSize", 20));
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) {
            list.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", all.size());
        o.addProperty("pageNum", num);
        o.addProperty("pageSize", size);
        return o;
    }

    // ---- request and answer

    String param(String name) {
        return p.get(name);
    }

    int intParam(String name, int otherwise) {
        try {
            return (int) Double.parseDouble(p.get(name));
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** Query, form and JSON body fields in one map (JSON: its top-level values). */
    private void readParams() throws IOException {
        p.clear();
        body = new JsonObject();
        addForm(ex.getRequestURI().getRawQuery());
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        String text = new String(buf.toByteArray(), StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") || text.trim().startsWith("{")) {
            JsonElement json = new JsonParser().parse(text);
            if (json.isJsonObject()) {
                body = json.getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        p.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        } else {
            addForm(text);
        }
    }

    private void addForm(String form) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            p.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private String cookie() {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        for (String header : headers == null ? new ArrayList<String>() : headers) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("SESSION")) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    /** A path of this server as an absolute URL, on the host the request came to. */
    String abs(String path) {
        if (path == null || path.startsWith("http")) {
            return path;
        }
        return "http://" + ex.getRequestHeaders().getFirst("Host") + "/" + path.replaceFirst("^/+", "");
    }

    private byte[] envelope(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("respCode", code);
        o.addProperty("respMsg", msg);
        o.add("data", data);
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private void reply(String code, String msg, JsonElement data) {
        send(200, "application/json; charset=utf-8", envelope(code, msg, data));
    }

    private void webPage(String title) {
        String who = session == null || session.replaced ? "未登录"
                : "当前用户：" + str(session.user, "name") + "，门店：" + str(shop(session.shopId), "shopName");
        send(200, "text/html; charset=utf-8", Media.html(title, who));
    }

    private void send(int status, String type, byte[] bytes) {
        ex.getResponseHeaders().set("Content-Type", type);
        try (OutputStream out = ex.getResponseBody()) {
            ex.sendResponseHeaders(status, bytes.length);
            out.write(bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
