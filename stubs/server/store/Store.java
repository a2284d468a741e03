// Part of the store stand-in server (see StoreServer): the data and state it keeps, and the
// answer of each endpoint, computed from them in the JSON shapes of the app's response classes.
// The catalogue comes from stubs/data/store.json; users, carts, orders, reviews, tickets and the
// rest live in memory for as long as the server runs. The endpoints are answered by the area
// classes (Catalog, Accounts, Orders, Support, Search), each registering its paths here.
package store;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

public final class Store {
    /** The store's settings from the data file; a test may change them on a running server. */
    public Settings settings;

    /** Each device's guest id, given at its first call. */
    private final Map<String, String> guestIds = new ConcurrentHashMap<>();
    private final AtomicInteger nextGuestId = new AtomicInteger(1000);

    public static final class Settings {
        public int minAndroidVersion;
        public int maintenance;
        public int showMaintenanceButton;
        public int updateCancelButton;
        public String maintenanceTitle;
        public String maintenanceTitleArabic;
        public String maintenanceText;
        public String maintenanceTextArabic;
        public String splashImage;
        public String iqdPerUsd;
        public String iosVersion;
    }

    /** This server's own address: its payment pages are served here. */
    String ownBase = "";

    // ---- the catalogue, from the data file ----
    Model.StoreInfo store;
    List<Model.Country> countries = new ArrayList<>();
    List<Model.City> cities = new ArrayList<>();
    List<Model.Category> categories = new ArrayList<>();
    List<Model.Brand> brands = new ArrayList<>();
    List<Model.SellerGroup> sellerGroups = new ArrayList<>();
    List<Model.Plan> plans = new ArrayList<>();
    List<Model.Seller> sellers = new ArrayList<>();
    Map<String, String> variantNames = new LinkedHashMap<>();
    Map<String, Model.Colour> colors = new LinkedHashMap<>();
    Map<String, String> groups = new LinkedHashMap<>();
    List<Model.Product> products = new ArrayList<>();
    List<Model.SeedReview> reviews = new ArrayList<>();
    List<Model.PayMethod> payMethods = new ArrayList<>();
    List<Model.HomeBlock> home = new ArrayList<>();
    LinkedHashMap<String, List<Model.Banner>> offerBanners = new LinkedHashMap<>();
    List<Model.Banner> categoryBanners = new ArrayList<>();
    List<Model.Banner> brandBanners = new ArrayList<>();
    List<Model.Banner> sellerBanners = new ArrayList<>();
    List<Model.Coupon> coupons = new ArrayList<>();
    List<Model.HelpCategory> help = new ArrayList<>();
    List<Model.Topic> pages = new ArrayList<>();
    List<Model.Broadcast> notifications = new ArrayList<>();
    List<Model.Reason> cancelReasons = new ArrayList<>();
    List<Model.Reason> notReceivedReasons = new ArrayList<>();
    List<Model.Reason> returnReasons = new ArrayList<>();
    List<Model.Question> reviewQuestions = new ArrayList<>();
    List<Model.PrepaidCard> prepaidCards = new ArrayList<>();
    List<Model.User> users = new ArrayList<>();

    // ---- what the server keeps ----
    final transient Map<String, Model.Cart> carts = new HashMap<>();
    final transient Map<Integer, Model.Order> orders = new LinkedHashMap<>();
    final transient List<Model.Review> productReviews = new ArrayList<>();
    final transient Map<Integer, Model.Ticket> tickets = new LinkedHashMap<>();
    final transient List<Model.Notice> notices = new ArrayList<>();
    final transient List<Model.Suggestion> suggestions = new ArrayList<>();
    final transient Map<Integer, Model.ReturnRequest> returns = new LinkedHashMap<>();
    /** Password-reset codes by token: {user id, code}. */
    final transient Map<String, String[]> resetCodes = new HashMap<>();
    /** Clicks counted per banner id. */
    final transient Map<Integer, Integer> bannerClicks = new HashMap<>();
    /** Encoded chat ids handed out by serv_dc_call. */
    final transient Map<String, String> chatIds = new HashMap<>();

    private final transient AtomicInteger ids = new AtomicInteger(20000);
    private final transient Map<String, Function<Request, JsonElement>> routes = new HashMap<>();
    transient long startedAt;

    transient Catalog catalog;
    transient Accounts accounts;
    transient Orders shop;
    transient Support support;
    transient Search search;

    static Store load() {
        Store store;
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/store.json"), StandardCharsets.UTF_8)) {
            store = new Gson().fromJson(reader, Store.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("store.json", e);
        }
        store.init();
        return store;
    }

    /** Turns the data file's relative times into times, seeds the users' state, joins the areas. */
    private void init() {
        startedAt = now();
        for (Model.Product p : products) {
            p.validUntil = startedAt + p.validDays * 86400L;
            p.arrivedAt = startedAt + p.arrived * 3600L;
            if (p.deal != null) {
                p.deal.startAt = startedAt + p.deal.start * 3600L;
                p.deal.endAt = startedAt + p.deal.end * 3600L;
            }
        }
        for (Model.Coupon c : coupons) {
            c.startAt = startedAt + c.startDays * 86400L;
            c.endAt = startedAt + c.endDays * 86400L;
        }
        for (Model.SeedReview r : reviews) {
            Model.Review review = new Model.Review();
            review.id = nextId();
            review.product = r.product;
            review.userId = "";
            review.userName = r.user;
            review.email = "";
            review.rating = r.rating;
            review.text = r.text;
            review.at = startedAt + r.days * 86400L;
            productReviews.add(review);
        }
        catalog = new Catalog(this);
        accounts = new Accounts(this);
        shop = new Orders(this);
        support = new Support(this);
        search = new Search(this);
        for (Model.User user : users) {
            accounts.prepare(user);
            for (Model.SeedOrder seed : user.orders) {
                shop.seedOrder(user, seed);
            }
        }
        route("service_first_call", this::firstCall);
        catalog.register();
        accounts.register();
        shop.register();
        support.register();
    }

    void route(String endpoint, Function<Request, JsonElement> answer) {
        routes.put(endpoint, answer);
    }

    /** The answer to one call, by its path below the API base ("order/returnrequest", "login", ...). */
    synchronized String answer(String path, Map<String, String> form, Map<String, Model.Upload> files, String token) {
        Function<Request, JsonElement> route = routes.get(path);
        if (route == null) {
            route = routes.get(path.substring(path.lastIndexOf('/') + 1));
        }
        if (route == null) {
            throw new IllegalArgumentException("no endpoint " + path);
        }
        return route.apply(new Request(path, form, files, token)).toString();
    }

    String answer(String endpoint, Map<String, String> form) {
        return answer(endpoint, form, new HashMap<>(), "");
    }

    /** A search on one index (the Algolia stand-in): its "params" string, URL-encoded. */
    synchronized String search(String indexName, String params) {
        return search.query(indexName, params).toString();
    }

    /** The app's first call: registers the device and tells it the store's current settings. */
    private JsonObject firstCall(Request r) {
        Map<String, String> form = r.form;
        String device = form.getOrDefault("device_id", "");
        String guestId = guestIds.computeIfAbsent(device, d -> String.valueOf(nextGuestId.getAndIncrement()));
        Model.User user = user(r.user());
        JsonObject answer = new JsonObject();
        answer.addProperty("success", 1);
        answer.addProperty("before_login_id", form.getOrDefault("user_id", "").isEmpty() ? guestId : "");
        answer.addProperty("current_server_time", String.valueOf(System.currentTimeMillis() / 1000));
        answer.addProperty("version_android", settings.minAndroidVersion);
        answer.addProperty("version_ios", settings.iosVersion);
        answer.addProperty("update_cancel_button", settings.updateCancelButton);
        answer.addProperty("is_maintenance", settings.maintenance);
        answer.addProperty("isbtn_show", settings.showMaintenanceButton);
        answer.addProperty("maintenance_title_english", settings.maintenanceTitle);
        answer.addProperty("maintenance_title_english_arabic", settings.maintenanceTitleArabic);
        answer.addProperty("maintenance_text_english", settings.maintenanceText);
        answer.addProperty("maintenance_text_arabik", settings.maintenanceTextArabic);
        answer.addProperty("qidValue", settings.iqdPerUsd);
        answer.addProperty("splash_image_plus", settings.splashImage);
        answer.addProperty("splash_video_plus", "");
        answer.addProperty("msgcount", String.valueOf(user == null ? 0 : unreadNotices(user)));
        return answer;
    }

    // ---- what happens outside the app, for tests: mail, couriers, support agents, card pages ----

    /** The password-reset code last sent to this e-mail or phone, or null (no mail is sent here). */
    public synchronized String resetCode(String emailOrPhone) {
        return accounts.resetCode(emailOrPhone);
    }

    /** Moves an order on as the courier would: "shipped", "received" (which earns its points), ... */
    public synchronized boolean setOrderStatus(int orderId, String status) {
        return shop.setStatus(orderId, status);
    }

    /** Closes a ticket as a support agent would. */
    public synchronized boolean closeTicket(int ticketId) {
        return support.closeTicket(ticketId);
    }

    /** How many banner clicks the app has reported (update_clicks), all banners together. */
    public synchronized int bannerClickCount() {
        int total = 0;
        for (int clicks : bannerClicks.values()) {
            total += clicks;
        }
        return total;
    }

    /** The ids of the products on the wishlist of the account with this e-mail (empty for none). */
    public synchronized java.util.Set<Integer> wishlistOf(String email) {
        for (Model.User u : users) {
            if (email.equalsIgnoreCase(u.email) && u.wishlist != null) {
                return new java.util.LinkedHashSet<>(u.wishlist);
            }
        }
        return java.util.Set.of();
    }

    /** The ids of the sellers the account with this e-mail follows (addwishlistseller; empty for none). */
    public synchronized java.util.Set<Integer> followedSellersOf(String email) {
        for (Model.User u : users) {
            if (email.equalsIgnoreCase(u.email) && u.followedSellers != null) {
                return new java.util.LinkedHashSet<>(u.followedSellers);
            }
        }
        return java.util.Set.of();
    }

    /** Gives the account with this e-mail a fresh free-shipping coupon, not scratched or used yet, as the store's staff would. */
    public synchronized void renewFreeShipping(String email) {
        for (Model.User u : users) {
            if (email.equalsIgnoreCase(u.email)) {
                u.freeShippingScratched = false;
                u.freeShippingUsed = false;
                u.freeShippingUntil = now() + store.freeShippingDays * 86400L;
            }
        }
    }

    /** Whether the account with this e-mail has scratched its free-shipping coupon (scratchcouponcode). */
    public synchronized boolean freeShippingScratched(String email) {
        for (Model.User u : users) {
            if (email.equalsIgnoreCase(u.email)) {
                return u.freeShippingScratched;
            }
        }
        return false;
    }

    /**
     * The lines of a cart as "product x quantity" plus " (option)" when one was chosen: the cart
     * of the account with this e-mail, or else of the guest device with this id.
     */
    public synchronized java.util.List<String> cartOf(String emailOrDevice) {
        String key = "d:" + emailOrDevice;
        for (Model.User u : users) {
            if (emailOrDevice.equalsIgnoreCase(u.email)) {
                key = "u:" + u.id;
            }
        }
        java.util.List<String> lines = new java.util.ArrayList<>();
        Model.Cart cart = carts.get(key);
        for (Model.CartLine line : cart == null ? java.util.List.<Model.CartLine>of() : cart.lines) {
            lines.add(line.product + " x " + line.quantity + (line.option.isEmpty() ? "" : " (" + line.option + ")"));
        }
        return lines;
    }

    /** The saved addresses of the account with this e-mail, in the list's order, each as "id/city/province". */
    public synchronized List<String> addressesOf(String email) {
        List<String> list = new ArrayList<>();
        for (Model.User u : users) {
            if (email.equalsIgnoreCase(u.email)) {
                for (Model.Address a : u.addresses) {
                    list.add(a.id + "/" + a.city + "/" + a.province);
                }
            }
        }
        return list;
    }

    /** The messages of the notices of the account with this e-mail, newest first, as notificationlist lists them. */
    public synchronized List<String> noticesOf(String email) {
        List<Model.Notice> mine = new ArrayList<>();
        for (Model.User u : users) {
            if (email.equalsIgnoreCase(u.email)) {
                for (Model.Notice n : notices) {
                    if (n.userId.equals(String.valueOf(u.id))) {
                        mine.add(n);
                    }
                }
            }
        }
        mine.sort((a, b) -> Long.compare(b.at, a.at));
        List<String> messages = new ArrayList<>();
        for (Model.Notice n : mine) {
            messages.add(n.message);
        }
        return messages;
    }

    /** How many notices of the account with this e-mail are unread (the notification list's actions tab). */
    public synchronized int unreadNoticesOf(String email) {
        for (Model.User u : users) {
            if (email.equalsIgnoreCase(u.email)) {
                return unreadNotices(u);
            }
        }
        return 0;
    }

    /** The card payment page of an order (opening it pays the order). */
    synchronized String paymentPage(int orderId) {
        return shop.payPage(orderId);
    }

    synchronized String sellerPaymentPage(int sellerId) {
        return support.payPage(sellerId);
    }

    /** The guest id this device was given, "" before its first call. */
    String guestId(String device) {
        return guestIds.getOrDefault(device, "");
    }

    // ---- shared look-ups and rules ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    int nextId() {
        return ids.incrementAndGet();
    }

    double iqdPerUsd() {
        try {
            return Double.parseDouble(settings.iqdPerUsd);
        } catch (NumberFormatException e) {
            return 1460;
        }
    }

    Model.Product product(int id) {
        for (Model.Product p : products) {
            if (p.id == id) {
                return p;
            }
        }
        return catalog == null ? null : catalog.variantProduct(id);
    }

    Model.Product productBySlug(String slug) {
        for (Model.Product p : products) {
            if (p.slug.equals(slug)) {
                return p;
            }
        }
        return null;
    }

    Model.Category category(int id) {
        for (Model.Category c : categories) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    Model.Category categoryByName(String name) {
        for (Model.Category c : categories) {
            if (c.name.equalsIgnoreCase(name) || c.nameAr.equals(name) || c.slug.equalsIgnoreCase(name)) {
                return c;
            }
        }
        return null;
    }

    List<Model.Category> children(int parent) {
        List<Model.Category> list = new ArrayList<>();
        for (Model.Category c : categories) {
            if (c.parent == parent) {
                list.add(c);
            }
        }
        return list;
    }

    /** The category and its parents, the top-level one first. */
    List<Model.Category> path(int categoryId) {
        List<Model.Category> path = new ArrayList<>();
        Model.Category c = category(categoryId);
        while (c != null) {
            path.add(0, c);
            c = c.parent == 0 ? null : category(c.parent);
        }
        return path;
    }

    /** Whether the product lies in this category or one below it. */
    boolean inCategory(Model.Product p, int categoryId) {
        for (Model.Category c : path(p.category)) {
            if (c.id == categoryId) {
                return true;
            }
        }
        return false;
    }

    Model.Brand brand(int id) {
        for (Model.Brand b : brands) {
            if (b.id == id) {
                return b;
            }
        }
        return null;
    }

    Model.Brand brandByName(String name) {
        for (Model.Brand b : brands) {
            if (b.name.equalsIgnoreCase(name.trim()) || b.nameAr.equals(name.trim())) {
                return b;
            }
        }
        return null;
    }

    Model.Seller seller(int id) {
        for (Model.Seller s : sellers) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    Model.City city(int id) {
        for (Model.City c : cities) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    /** A province by its city and its number there (each city numbers its provinces from 1). */
    Model.Province province(int city, int id) {
        for (Model.City c : cities) {
            for (Model.Province p : c.provinces) {
                if (c.id == city && p.id == id) {
                    return p;
                }
            }
        }
        return null;
    }

    Model.PayMethod payMethod(int id) {
        for (Model.PayMethod m : payMethods) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    Model.User user(String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        for (Model.User u : users) {
            if (String.valueOf(u.id).equals(id)) {
                return u;
            }
        }
        return null;
    }

    /** The user whose latest sign-in gave this key ("key" in the sign-in answers). */
    Model.User userByKey(String key) {
        for (Model.User u : users) {
            if (!key.isEmpty() && key.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    /** Whether the product's deal runs now. */
    boolean dealActive(Model.Product p) {
        long now = now();
        return p.deal != null && p.deal.startAt <= now && now <= p.deal.endAt;
    }

    double dealDiscount(Model.Product p) {
        return dealActive(p) ? p.deal.discount : 0;
    }

    /** The percentage off the product's price now: its own discount plus a running deal's. */
    double totalDiscount(Model.Product p) {
        return p.discount + dealDiscount(p);
    }

    /** What one piece costs now, in USD. */
    double salePrice(Model.Product p) {
        return Json.round(p.price * (100.0 - totalDiscount(p)) / 100.0);
    }

    boolean onSale(Model.Product p) {
        return p.validUntil >= now() && p.price > 0;
    }

    double averageRating(Model.Product p) {
        double sum = 0;
        int count = 0;
        for (Model.Review r : productReviews) {
            if (r.product == p.id) {
                sum += r.rating;
                count++;
            }
        }
        return count == 0 ? p.rating : Math.round(sum / count * 10.0) / 10.0;
    }

    List<Model.Review> reviewsOf(Model.Product p) {
        List<Model.Review> list = new ArrayList<>();
        for (Model.Review r : productReviews) {
            if (r.product == p.id) {
                list.add(r);
            }
        }
        return list;
    }

    /** The products' image names joined by commas, as imgname fields hold them. */
    static String imageNames(Model.Product p) {
        return String.join(",", p.images);
    }

    static String cover(Model.Product p) {
        return p.images.isEmpty() ? "" : p.images.get(0);
    }

    String imageUrl(String path) {
        return path == null || path.isEmpty() ? "" : store.imageBase + "/" + path;
    }

    String productUrl(Model.Product p) {
        return store.webBase + "/products/details/" + p.slug;
    }

    // ---- carts ----

    /** The caller's cart: the user's when a user id is given, else the device's guest cart. */
    Model.Cart cart(String userId, String device) {
        String key = userId != null && !userId.isEmpty() && !"0".equals(userId) ? "u:" + userId : "d:" + device;
        return carts.computeIfAbsent(key, k -> {
            Model.Cart cart = new Model.Cart();
            cart.id = nextId();
            return cart;
        });
    }

    /** The cart holding this cart line, with its key. */
    Map.Entry<String, Model.Cart> cartOfLine(int lineId) {
        for (Map.Entry<String, Model.Cart> entry : carts.entrySet()) {
            for (Model.CartLine line : entry.getValue().lines) {
                if (line.id == lineId) {
                    return entry;
                }
            }
        }
        return null;
    }

    int cartCount(Model.Cart cart) {
        int count = 0;
        for (Model.CartLine line : cart.lines) {
            count += line.quantity;
        }
        return count;
    }

    // ---- notices (the actions tab of the notification list) ----

    Model.Notice notify(String userId, int type, String message, String messageAr, Model.Order order, Model.Ticket ticket) {
        Model.Notice notice = new Model.Notice();
        notice.id = nextId();
        notice.userId = userId;
        notice.type = type;
        notice.message = message;
        notice.messageAr = messageAr;
        if (order != null) {
            notice.orderId = order.id;
            notice.orderNumber = order.number;
        }
        if (ticket != null) {
            notice.ticketId = ticket.id;
            notice.ticketNumber = ticket.number;
        }
        notice.at = now();
        notices.add(0, notice);
        return notice;
    }

    int unreadNotices(Model.User user) {
        int count = 0;
        for (Model.Notice n : notices) {
            if (n.userId.equals(String.valueOf(user.id)) && n.status == 1) {
                count++;
            }
        }
        return count;
    }

    static <T> List<T> page(List<T> list, int start, int limit) {
        if (start < 0) {
            start = 0;
        }
        if (limit <= 0) {
            limit = list.size();
        }
        if (start >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(start, Math.min(list.size(), start + limit)));
    }
}
