// Stand-in for the app's backend: accounts, the catalogue of backend-data.json, car choice, orders and
// the pay system, kept in memory on the JDK's HTTP server, over http and, for the API, https with a self-signed
// certificate made at start; the JVM http and https proxy settings send every app URL here.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norbelix.dycarpassenger.bean.AppImagesInfo;
import com.norbelix.dycarpassenger.bean.AppNewsInfo;
import com.norbelix.dycarpassenger.bean.AreaInfo;
import com.norbelix.dycarpassenger.bean.Basic;
import com.norbelix.dycarpassenger.bean.ChooseCarInfoDto;
import com.norbelix.dycarpassenger.bean.ExplainCategoryInfo;
import com.norbelix.dycarpassenger.bean.ExplainDocumentInfo;
import com.norbelix.dycarpassenger.bean.GoodsOrder;
import com.norbelix.dycarpassenger.bean.OrderStatus;
import com.norbelix.dycarpassenger.bean.Store;
import com.norbelix.dycarpassenger.bean.StoreImages;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * The backend on loopback ports: an http proxy port, and a CONNECT tunnel to an https server for the API;
 * requests are routed by path, and API calls over plain http are refused.
 */
public final class BackendServer {

    private static final String MGMT = "/api/v1/mgmt/";
    /** The password of the keystore with the self-signed certificate. */
    public static final String KEYSTORE_PASSWORD = "backend";
    private static final int BY_STORE = 9101;
    private static final int BY_ADDRESS = 9102;
    private static final long DAY = 1000 * 60 * 60 * 24;
    private static final String TERMS = "<html><head><meta charset=\"utf-8\"><title>服务条款</title></head><body>"
            + "<h3>租车服务条款</h3><p>用户须持本人有效身份证和驾驶证租车，按约定时间取还车辆，"
            + "并承担租赁期间的违章和费用。</p><p>订单支付后可到店或等待送车上门取车。</p></body></html>";

    /** Query answers "success" when true; only tests set it. */
    public volatile boolean unionPayPaid;

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final HttpServer server;
    private final HttpsServer secure;
    private final ServerSocket tunnel;
    private final File keyStore;
    private final Data data;
    private final Map<String, byte[]> pictures = new HashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final List<Account> accounts = new ArrayList<>();
    private final List<GoodsOrder> orders = new ArrayList<>();
    private long nextUserId = 1;
    private long nextOrderId = 100001;

    /** The catalogue as read from backend-data.json. */
    static final class Data {
        Basic basic;
        List<AreaInfo> areas;
        List<StoreEntry> stores;
        List<CarEntry> cars;
        List<AppImagesInfo> sliders;
        List<AppNewsInfo> news;
        List<ExplainCategoryInfo> categories;
        List<ExplainDocumentInfo> documents;
    }

    /** A store with the code of its area. */
    static final class StoreEntry extends Store {
        String areaCode;
    }

    /** A car model with the stores that hold it. */
    static final class CarEntry extends ChooseCarInfoDto {
        List<Long> storeIds;
    }

    /** A registered user, under the JSON names of the app's User. */
    static final class Account {
        Long userId;
        String mobile;
        String password;
        String securityCode;
        String realName;
        String idCard;
        String userEmail;
        int gender;
        int idType;
    }

    /** Ends a call with a non-zero code and its message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private BackendServer(int port) throws Exception {
        data = gson.fromJson(new InputStreamReader(BackendServer.class.getResourceAsStream("/backend-data.json"), UTF_8), Data.class);
        List<String> paths = new ArrayList<>();
        for (CarEntry car : data.cars) {
            paths.add(car.getCarModelImgAdd());
        }
        for (StoreEntry store : data.stores) {
            for (StoreImages image : store.getStoreImageList()) {
                paths.add(image.getStoreImageAdd());
            }
        }
        for (AppImagesInfo slider : data.sliders) {
            paths.add(slider.getAppImageAddress());
        }
        for (int i = 0; i < paths.size(); i++) {
            // Every image path in the catalogue is served as a generated 160 by 100 solid-colour
            // PNG instead of a stored picture. Hues step by 0.618 of the colour wheel, taken
            // modulo 1, so that neighbouring images differ: path 0 gets hue 0, path 1 gets 0.618
            // and path 2 gets 0.236.
            pictures.put(paths.get(i), png(Color.getHSBColor(i * 0.618f % 1, 0.6f, 0.8f)));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        keyStore = new File(Files.createTempDirectory("backend").toFile(), "backend.p12");
        keyStore.getParentFile().deleteOnExit();
        keyStore.deleteOnExit();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", keyStore.getPath(), "-storetype", "PKCS12", "-storepass", KEYSTORE_PASSWORD,
                "-alias", "backend", "-keyalg", "RSA", "-validity", "3650", "-dname", "CN=dycar.example", "-ext",
                "SAN=dns:dycar.example,dns:api.example,dns:api.carservice.example,dns:api.rentcar.example,ip:203.0.113.10")
                .redirectErrorStream(true).start();
        String output = new String(keytool.getInputStream().readAllBytes(), UTF_8);
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool: " + output);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(KeyStore.getInstance(keyStore, KEYSTORE_PASSWORD.toCharArray()), KEYSTORE_PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        secure = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(tls));
        secure.createContext("/", this::handle);
        secure.start();
        tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(this::tunnel);
    }

    /** Starts a server on the port, 0 for a free one. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The port of the https proxy, a CONNECT tunnel to the https server. */
    public int httpsPort() {
        return tunnel.getLocalPort();
    }

    /** The PKCS12 keystore with the self-signed certificate, to trust. */
    public String keyStore() {
        return keyStore.getPath();
    }

    public void stop() {
        server.stop(0);
        secure.stop(0);
        try {
            tunnel.close();
        } catch (IOException e) {
            // closed already
        }
    }

    /** The last SMS code sent to the mobile, or null. */
    public String lastCode(String mobile) {
        return codes.get(mobile);
    }

    public static void main(String[] args) {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend: http proxy 127.0.0.1:" + backend.port() + ", https proxy 127.0.0.1:" + backend.httpsPort());
    }

    /** Answers each CONNECT with a tunnel to the https server. */
    private void tunnel() {
        while (true) {
            try {
                Socket client = tunnel.accept();
                daemon(() -> connect(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads the CONNECT head, then copies bytes both ways until either side ends, and closes both. */
    private void connect(Socket client) {
        try (client; Socket target = new Socket(InetAddress.getLoopbackAddress(), secure.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            String head = "";
            while (!head.endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                head += (char) b;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(UTF_8));
            daemon(() -> {
                try (client; target) {
                    target.getInputStream().transferTo(client.getOutputStream());
                } catch (IOException e) {
                    // a side closed
                }
            });
            in.transferTo(target.getOutputStream());
        } catch (IOException e) {
            // a side closed
        }
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
        try {
            if (pictures.containsKey(path)) {
                send(exchange, 200, "image/png", pictures.get(path));
            } else if (path.equals("/service/Android.html")) {
                send(exchange, 200, "text/html; charset=UTF-8", TERMS.getBytes(UTF_8));
            } else if (!(exchange instanceof HttpsExchange) && (path.startsWith(MGMT) || path.startsWith("/paysystem/"))) {
                sendJson(exchange, 403, envelope(403, "接口须经https访问", null));
            } else if (path.equals("/paysystem/payOut/Request")) {
                sendJson(exchange, 200, pay(JsonParser.parseString(body).getAsJsonObject()));
            } else if (path.startsWith(MGMT)) {
                String userId = exchange.getRequestHeaders().getFirst("userId");
                sendJson(exchange, 200, envelope(0, "操作成功", route(path.substring(MGMT.length()), userId, body)));
            } else {
                sendJson(exchange, 404, envelope(404, "接口不存在", null));
            }
        } catch (Fail fail) {
            sendJson(exchange, 200, envelope(fail.code, fail.getMessage(), null));
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(exchange, 500, envelope(500, "服务器内部错误", null));
        }
    }

    /** Answers a call under /api/v1/mgmt/ with its result object. */
    private Object route(String call, String userId, String body) throws ParseException {
        Map<String, String> form = form(body);
        String mobile = form.get("mobile");
        if (call.startsWith("area/findStores/areaCode=")) {
            return stores(null, call.substring(call.indexOf('=') + 1));
        }
        if (call.startsWith("searchCar/findStores/areaCode=")) {
            return stores(dto(body), call.substring(call.indexOf('=') + 1));
        }
        if (call.startsWith("store/findOne/storeId=")) {
            return store(call.substring(call.indexOf('=') + 1));
        }
        switch (call) {
            case "customer/regGetRandomCode":
                if (account(mobile) != null) {
                    throw new Fail(10107, "该手机号已注册");
                }
                sendCode(mobile);
                return null;
            case "customer/register": {
                Account account = gson.fromJson(body, Account.class);
                if (account(account.mobile) != null) {
                    throw new Fail(10107, "该手机号已注册");
                }
                checkCode(account.mobile, account.securityCode);
                account.userId = nextUserId++;
                account.securityCode = null;
                accounts.add(account);
                return view(account);
            }
            case "user/customerLogin": {
                Account account = account(mobile);
                if (account == null || !account.password.equals(form.get("password"))) {
                    throw new Fail(10110, "手机号或密码错误");
                }
                return view(account);
            }
            case "customer/customerGetBackPasswordGetCode":
                if (account(mobile) == null) {
                    throw new Fail(10108, "该手机号未注册");
                }
                sendCode(mobile);
                return null;
            case "customer/customerGetBackPassword": {
                Account account = account(mobile);
                if (account == null) {
                    throw new Fail(10108, "该手机号未注册");
                }
                checkCode(mobile, form.get("securityCode"));
                account.password = form.get("password");
                return null;
            }
            case "user/getUserInfo":
                return view(user(userId));
            case "user/modifyCustomerInfo": {
                Account account = user(userId);
                Account change = gson.fromJson(body, Account.class);
                account.realName = change.realName;
                account.gender = change.gender;
                account.idType = change.idType;
                account.idCard = change.idCard;
                account.userEmail = change.userEmail;
                return view(account);
            }
            case "user/modifyCustomerMobileGetCode":
                user(userId);
                if (account(mobile) != null) {
                    throw new Fail(10107, "该手机号已注册");
                }
                sendCode(mobile);
                return null;
            case "user/modifyCustomerMobile": {
                Account account = user(userId);
                if (account(mobile) != null) {
                    throw new Fail(10107, "该手机号已注册");
                }
                checkCode(mobile, form.get("securityCode"));
                account.mobile = mobile;
                return view(account);
            }
            case "user/modifycustomerPassword": {
                Account account = user(userId);
                if (!account.password.equals(form.get("password"))) {
                    throw new Fail(10111, "原密码错误");
                }
                account.password = form.get("newPassword");
                return null;
            }
            case "basic/query":
                return data.basic;
            case "area/list":
                return data.areas;
            case "store/list":
                return data.stores;
            case "searchCar/storeList":
                return stores(dto(body), null);
            case "appImagesInfo/list":
                return data.sliders;
            case "appNewsInfo/list":
                return data.news;
            case "navigation/navigationList":
                return data.categories;
            case "navigation/documentList":
                return data.documents;
            case "searchCar/chooseCar":
            case "searchCar/chooseCarDesc":
                return cars(null, call.endsWith("Desc"));
            case "goodsorder/chooseCar":
            case "goodsorder/chooseCarDesc":
                user(userId);
                return cars(gson.fromJson(body, GoodsOrder.class), call.endsWith("Desc"));
            case "searchCar/chooseCarExcute":
            case "goodsorder/chooseCarExcute":
                user(userId);
                return quote(gson.fromJson(body, GoodsOrder.class));
            case "goodsorder/createOrder": {
                Account account = user(userId);
                GoodsOrder order = quote(gson.fromJson(body, GoodsOrder.class));
                order.setGoodsOrderId(nextOrderId++);
                order.setUserid(account.userId);
                order.setBookTime("" + System.currentTimeMillis());
                setState(order, OrderStatus.ORDER_STATUS_PAY_NO, OrderStatus.ORDER_STATUS_PAY_NO_STRING);
                orders.add(order);
                return order;
            }
            case "goodsorder/returnNowDate":
                return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
            case "goodsorder/phonePayFinish": {
                GoodsOrder order = unpaidOrder(userId, form.get("goodsOrderId"));
                order.setPayType(Integer.parseInt(form.get("payType")));
                order.setPayTime("" + System.currentTimeMillis());
                setState(order, OrderStatus.ORDER_STATUS_SEND_CAR, OrderStatus.ORDER_STATUS_SEND_CAR_STRING);
                return order;
            }
            case "goodsorder/clearOrder":
                setState(unpaidOrder(userId, form.get("goodsOrderId")), OrderStatus.ORDER_CANCEL, OrderStatus.ORDER_CANCEL_STRING);
                return null;
            case "goodsorder/orderList":
                return orderPage(user(userId), JsonParser.parseString(body).getAsJsonObject());
            case "goodsorder/orderDetail":
                return order(userId, form.get("goodsOrderId"));
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    /** Billing stand-in: "pay" answers what each pay SDK takes, "query" answers unpaid unless a test set paid. */
    private JsonObject pay(JsonObject request) {
        JsonObject reply = new JsonObject();
        String type = request.get("tradeProductType").getAsString();
        String orderNo = request.getAsJsonArray("tradeArray").get(0).getAsJsonObject().get("orderNo").getAsString();
        String amount = request.getAsJsonArray("tradeArray").get(0).getAsJsonObject().get("orderMount").getAsString();
        if (request.get("tradeType").getAsString().equals("query")) {
            // The query answer comes only from the unionPayPaid flag that tests set. It ignores
            // the order number and amount, and it does not reflect whether phonePayFinish has
            // marked the order paid.
            reply.addProperty("result", unionPayPaid ? "success" : "fail");
            reply.addProperty("errorMsg", unionPayPaid ? "" : "订单未支付");
            return reply;
        }
        String stamp = "" + System.currentTimeMillis() / 1000;
        String content;
        if (type.equals("WXMOBILE")) {
            // The seven fields follow the order of PayReq: app id, partner id, nonce, package,
            // prepay id, time stamp and sign. The sign field is only "wx" plus the stamp and order
            // number, not a signature computed with a merchant key as WeChat Pay requires. The
            // WXAPIFactory stub accepts it because it never checks the request.
            content = String.join(",", request.get("appid").getAsString(), request.get("merchantAccount").getAsString(),
                    Long.toHexString(random.nextLong()), "Sign=WXPay", orderNo, stamp, "wx" + stamp + orderNo);
        } else if (type.equals("ALIMOBILE")) {
            // Alipay's order strings also carry sign and sign_type fields, and this string has
            // neither. The PayTask stub accepts it because it only echoes the string back when
            // paid is set.
            content = "partner=\"" + request.get("merchantAccount").getAsString() + "\"&out_trade_no=\"" + orderNo
                    + "\"&subject=\"" + request.get("subject").getAsString() + "\"&total_fee=\"" + amount + "\"";
        } else if (type.equals("UNIONMOBILE")) {
            // A UnionPay transaction number is issued by UnionPay's own server. This one is just
            // the seconds stamp followed by the order number. The UPPayAssistEx stub passes it on
            // unread, and its plugin screen answers "cancel" regardless of the number.
            content = stamp + orderNo;
        } else {
            reply.addProperty("result", "fail");
            reply.addProperty("errorMsg", "不支持的支付方式");
            return reply;
        }
        reply.addProperty("result", "success");
        reply.addProperty("errorMsg", "");
        reply.addProperty("content", content);
        return reply;
    }

    private JsonObject envelope(int code, String message, Object result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("result", gson.toJsonTree(result));
        return reply;
    }

    private void sendJson(HttpExchange exchange, int status, JsonElement json) throws IOException {
        send(exchange, status, "application/json; charset=UTF-8", gson.toJson(json).getBytes(UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                form.put(URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
            }
        }
        return form;
    }

    private static byte[] png(Color color) throws IOException {
        BufferedImage image = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 160, 100);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private void sendCode(String mobile) {
        // The code is printed to standard output instead of being sent as a text message. Because
        // it is kept in the codes map, lastCode can hand it back to tests, and a later code for
        // the same mobile replaces the earlier one.
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
    }

    private void checkCode(String mobile, String code) {
        if (code == null || !code.equals(codes.get(mobile))) {
            throw new Fail(10109, "验证码错误");
        }
    }

    private Account account(String mobile) {
        for (Account account : accounts) {
            if (account.mobile.equals(mobile)) {
                return account;
            }
        }
        return null;
    }

    /** The account the userId header names, else 10105. */
    private Account user(String userId) {
        for (Account account : accounts) {
            if (account.userId.toString().equals(userId)) {
                return account;
            }
        }
        throw new Fail(10105, "未登录");
    }

    private JsonObject view(Account account) {
        JsonObject user = gson.toJsonTree(account).getAsJsonObject();
        user.remove("password");
        return user;
    }

    private ChooseCarInfoDto dto(String body) {
        return gson.fromJson(body, ChooseCarInfoDto.class);
    }

    private Store store(String storeId) {
        for (StoreEntry store : data.stores) {
            if (store.getStoreId().toString().equals(storeId)) {
                return store;
            }
        }
        throw new Fail(20005, "门店不存在");
    }

    /** Stores in the area (null: all) holding the model of the dto (null or no model: any). */
    private List<Store> stores(ChooseCarInfoDto dto, String areaCode) {
        List<Store> stores = new ArrayList<>();
        for (StoreEntry store : data.stores) {
            if ((areaCode == null || areaCode.equals(store.areaCode))
                    && (dto == null || dto.getCarModelId() == null || car(dto.getCarModelId()).storeIds.contains(store.getStoreId()))) {
                stores.add(store);
            }
        }
        return stores;
    }

    private CarEntry car(Long carModelId) {
        for (CarEntry car : data.cars) {
            if (car.getCarModelId().equals(carModelId)) {
                return car;
            }
        }
        throw new Fail(20001, "车型不存在");
    }

    /** Cars by price for the order (null: all cars, no stores), each with the stores the order would use. */
    private List<ChooseCarInfoDto> cars(GoodsOrder order, boolean descending) {
        List<ChooseCarInfoDto> cars = new ArrayList<>();
        for (CarEntry car : data.cars) {
            ChooseCarInfoDto dto = gson.fromJson(gson.toJsonTree(car), ChooseCarInfoDto.class);
            if (order != null) {
                if (order.getCollectionType() == BY_STORE && !car.storeIds.contains(order.getCollectionStoreId())) {
                    continue;
                }
                dto.setCollectionStorId(collectionStore(order, car));
                dto.setDropOffStoreId(dropOffStore(order));
            }
            cars.add(dto);
        }
        cars.sort(Comparator.comparingDouble(ChooseCarInfoDto::getCarPrice));
        if (descending) {
            Collections.reverse(cars);
        }
        return cars;
    }

    /** The pick-up store, or by address the nearest store holding the car. */
    private Long collectionStore(GoodsOrder order, CarEntry car) {
        return order.getCollectionType() == BY_STORE ? order.getCollectionStoreId()
                : nearest(car, order.getCollectionAddrLatitude(), order.getCollectionAddrLongitude());
    }

    /** The drop-off store, or by address the nearest store. */
    private Long dropOffStore(GoodsOrder order) {
        return order.getDropOffType() == BY_STORE ? order.getDropOffStoreId()
                : nearest(null, order.getDropOffAddrLatitude(), order.getDropOffAddrLongitude());
    }

    private Long nearest(CarEntry car, double latitude, double longitude) {
        StoreEntry best = null;
        double bestDistance = 0;
        for (StoreEntry store : data.stores) {
            double distance = Math.pow(store.getStoreAddrLatitude() - latitude, 2) + Math.pow(store.getStoreAddrLongitude() - longitude, 2);
            if ((car == null || car.storeIds.contains(store.getStoreId())) && (best == null || distance < bestDistance)) {
                best = store;
                bestDistance = distance;
            }
        }
        return best.getStoreId();
    }

    /** Prices the order: the car's price per rent day plus the home-delivery fee per door service. */
    private GoodsOrder quote(GoodsOrder order) throws ParseException {
        CarEntry car = car(order.getCarModel());
        if (order.getCollectionType() == BY_STORE && !car.storeIds.contains(order.getCollectionStoreId())) {
            throw new Fail(20004, "该门店暂无此车型");
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long from = format.parse(order.getCollectionTimeStr()).getTime();
        long to = format.parse(order.getGropOffTimeStr()).getTime();
        int days = rentDays(from, to);
        int doors = (order.getCollectionType() == BY_ADDRESS ? 1 : 0) + (order.getDropOffType() == BY_ADDRESS ? 1 : 0);
        ChooseCarInfoDto dto = gson.fromJson(gson.toJsonTree(car), ChooseCarInfoDto.class);
        dto.setCollectionStorId(collectionStore(order, car));
        dto.setDropOffStoreId(dropOffStore(order));
        order.setChooseCarInfoDto(dto);
        order.setCollectionStoreId(dto.getCollectionStorId());
        order.setDropOffStoreId(dto.getDropOffStoreId());
        order.setCollectionStoreName(store("" + dto.getCollectionStorId()).getStoreName());
        order.setDropOffStoreName(store("" + dto.getDropOffStoreId()).getStoreName());
        order.setCarBrand(car.getCarBrandId());
        order.setPrice(car.getCarPrice());
        order.setCarCw(car.getCarCw());
        order.setCarCc(car.getCarCc());
        order.setCarSeatCount(car.getCarSeatCount());
        order.setCarCab(car.getCarCab());
        order.setCollectionTime("" + from);
        order.setGropOffTime("" + to);
        order.setRentCount(days);
        order.setChargeAmount(data.basic.getHomeDeliveryFee() * doors);
        order.setOrderAmount(car.getCarPrice() * days + order.getChargeAmount());
        return order;
    }

    /** Rent days as BookingCarActivity counts them: whole days, one more when over an hour is left. */
    private static int rentDays(long from, long to) {
        long time = to - from;
        int days = (int) (time / DAY);
        if (days == 0) {
            return 1;
        }
        if (days >= 1 && time % DAY > 1000 * 60 * 60) {
            days++;
        }
        return days;
    }

    private static void setState(GoodsOrder order, int state, String text) {
        order.setOrderState(state);
        order.setOrderStateString(text);
    }

    private GoodsOrder order(String userId, String goodsOrderId) {
        Account account = user(userId);
        for (GoodsOrder order : orders) {
            if (order.getUserid().equals(account.userId) && order.getGoodsOrderId().toString().equals(goodsOrderId)) {
                return order;
            }
        }
        throw new Fail(20002, "订单不存在");
    }

    private GoodsOrder unpaidOrder(String userId, String goodsOrderId) {
        GoodsOrder order = order(userId, goodsOrderId);
        if (order.getOrderState() != OrderStatus.ORDER_STATUS_PAY_NO) {
            throw new Fail(20003, "订单当前状态不能进行此操作");
        }
        return order;
    }

    /** The user's orders in the states asked (none: all), newest first, one page; no result when it is empty. */
    private List<GoodsOrder> orderPage(Account account, JsonObject search) {
        Set<Integer> states = new HashSet<>();
        if (search.has("orderStatus")) {
            for (JsonElement state : search.getAsJsonArray("orderStatus")) {
                states.add(state.getAsInt());
            }
        }
        List<GoodsOrder> found = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            GoodsOrder order = orders.get(i);
            if (order.getUserid().equals(account.userId) && (states.isEmpty() || states.contains(order.getOrderState()))) {
                found.add(order);
            }
        }
        int size = search.get("pageSize").getAsInt();
        int first = Math.min(found.size(), (search.get("page").getAsInt() - 1) * size);
        List<GoodsOrder> page = new ArrayList<>(found.subList(first, Math.min(found.size(), first + size)));
        return page.isEmpty() ? null : page;
    }
}
