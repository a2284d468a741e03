// Part of the store stand-in server (see StoreServer): support and sellers. Tickets with their
// comment threads, the user's notification list, the chat's encoded user id, and the seller side:
// groups, membership plans, plan categories, seller sign-up, the membership payment and the
// prepaid wallet.
package store;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import static store.Json.money;
import static store.Json.obj;
import static store.Json.result;

/**
 * Registers sixteen request handlers on the shared Store and answers each with a Gson JsonObject,
 * reading and changing the Store's in-memory tickets, notices, sellers, users and prepaid cards
 * directly. Handlers that read or change tickets or notices act only on records whose userId
 * string equals the request's user. A new ticket starts with two comments, the user's message and
 * a staff acknowledgement, and it is refused when that user already has a ticket with the same
 * Json.day as now. Seller sign-up adds an unpaid seller with zero valid days and a shop user of
 * type "2"; a wallet payment or a call to payPage then marks the seller paid for 365 days. A
 * prepaid code credits its amount to the first user who enters it and is then tied to that user.
 */
final class Support {
    private final Store s;

    Support(Store store) {
        this.s = store;
    }

    void register() {
        s.route("mytickets", this::tickets);
        s.route("tickets/add", this::addTicket);
        s.route("ticket/view", this::viewTicket);
        s.route("ticket/reply", this::reply);
        s.route("notificationlist", this::notifications);
        s.route("notificationstatus", this::deleteNotification);
        s.route("notificationstatusall", this::readAll);
        s.route("msgdetails", this::notificationDetails);
        s.route("serv_dc_call", this::encodeChatUser);
        s.route("getsellergroup", this::sellerGroups);
        s.route("getmembershipplan", this::plans);
        s.route("getplancategories", this::planCategories);
        s.route("marchantsignup", this::registerSeller);
        s.route("getsignuppayment", this::payMembership);
        s.route("walletdetails", this::wallet);
        s.route("addprepaid", this::addPrepaid);
    }

    // ---- tickets ----

    private boolean postedToday(String userId) {
        String today = Json.day(Store.now());
        for (Model.Ticket t : s.tickets.values()) {
            if (t.userId.equals(userId) && Json.day(t.at).equals(today)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject tickets(Request r) {
        String userId = r.user();
        if (s.user(userId) == null) {
            return obj("success", "0", "data", "Authentication Failed");
        }
        String status = r.str("status");
        JsonArray data = new JsonArray();
        List<Model.Ticket> mine = new ArrayList<>();
        for (Model.Ticket t : s.tickets.values()) {
            if (t.userId.equals(userId) && (status.isEmpty() || status.equals(t.open ? "1" : "0"))) {
                mine.add(0, t);
            }
        }
        for (Model.Ticket t : mine) {
            data.add(obj("id", String.valueOf(t.id), "ticket_number", t.number, "product_name", t.productName,
                    "name", s.user(userId).firstName, "date", Json.date(t.at), "status", t.open ? "1" : "0",
                    "totalunread", String.valueOf(t.unread)));
        }
        return obj("success", "1", "post_today", postedToday(userId) ? "1" : "0", "data", data);
    }

    private JsonObject addTicket(Request r) {
        Model.User user = s.user(r.user());
        if (user == null) {
            return result(false, "Authentication Failed", "فشل التحقق");
        }
        for (String field : new String[]{"product_name", "request_type", "quantity", "message", "address"}) {
            if (r.str(field).isEmpty()) {
                return result(false, "Fill in every field (" + field + ").", "املأ كل الحقول.");
            }
        }
        if (r.integer("quantity", 0) < 1) {
            return result(false, "The quantity must be at least 1.", "يجب أن تكون الكمية 1 على الأقل.");
        }
        String links = r.str("product_link");
        if (!links.isEmpty() && links.split("\\$##\\$").length > 6) {
            return result(false, "Up to 6 product links.", "حتى 6 روابط منتجات.");
        }
        if (postedToday(String.valueOf(user.id))) {
            return result(false, "You can raise one ticket a day.", "يمكنك فتح تذكرة واحدة في اليوم.");
        }
        Model.Ticket t = new Model.Ticket();
        t.id = s.nextId();
        t.number = "TK" + t.id;
        t.userId = String.valueOf(user.id);
        t.productName = r.str("product_name");
        t.requestType = r.str("request_type");
        t.productLinks = links;
        t.quantity = r.str("quantity");
        t.address = r.str("address");
        t.message = r.str("message");
        t.at = Store.now();
        Model.Comment first = new Model.Comment();
        first.name = user.firstName;
        first.message = t.message;
        first.at = t.at;
        t.comments.add(first);
        Model.Comment ack = new Model.Comment();
        ack.name = "Customer service";
        ack.message = "Thank you, we received ticket " + t.number + " and will answer within a day.";
        ack.at = t.at;
        ack.fromStaff = true;
        t.comments.add(ack);
        t.unread = 1;
        s.tickets.put(t.id, t);
        s.notify(t.userId, 10, "Ticket " + t.number + " was opened.", "تم فتح التذكرة " + t.number + ".", null, t);
        JsonObject answer = result(true, "Ticket " + t.number + " was sent. We will answer soon.", "تم إرسال التذكرة " + t.number + ". سنرد قريبا.");
        answer.addProperty("ticket_number", t.number);
        return answer;
    }

    private Model.Ticket ticketOf(Request r) {
        Model.Ticket t = s.tickets.get(r.integer("tktid", r.integer("ticket_id", 0)));
        return t == null || !t.userId.equals(r.user()) ? null : t;
    }

    private JsonObject viewTicket(Request r) {
        Model.Ticket t = ticketOf(r);
        if (t == null) {
            return obj("success", "0", "message", "No such ticket.");
        }
        t.unread = 0;
        JsonObject details = obj(
                "ticket_number", t.number,
                "product_name", t.productName,
                "request_type", t.requestType,
                "quantity", t.quantity,
                "message", t.message,
                "address", t.address,
                "product_link", t.productLinks,
                "date", Json.date(t.at),
                "status", t.open ? "Open" : "Closed");
        if (!t.open) {
            details.addProperty("closing_date", Json.date(t.closedAt));
        }
        JsonArray chats = new JsonArray();
        for (Model.Comment c : t.comments) {
            chats.add(obj("name", c.name, "date", Json.date(c.at), "message_only", c.message, "is_admin", c.fromStaff ? "1" : "0"));
        }
        return obj("success", "1", "data", obj("ticket_details", details, "chats", chats));
    }

    private JsonObject reply(Request r) {
        Model.Ticket t = ticketOf(r);
        if (t == null) {
            return result(false, "No such ticket.", "التذكرة غير موجودة.");
        }
        if (!t.open) {
            return result(false, "This ticket is closed.", "هذه التذكرة مغلقة.");
        }
        String message = r.first("msg", "message");
        if (message.isEmpty()) {
            return result(false, "Write a comment.", "اكتب تعليقا.");
        }
        Model.Comment c = new Model.Comment();
        c.name = s.user(t.userId).firstName;
        c.message = message;
        c.at = Store.now();
        t.comments.add(c);
        return result(true, "Your comment was added.", "تمت إضافة تعليقك.");
    }

    /** Closes a ticket (support's side; a test stands in for the agent). */
    boolean closeTicket(int id) {
        Model.Ticket t = s.tickets.get(id);
        if (t == null) {
            return false;
        }
        t.open = false;
        t.closedAt = Store.now();
        return true;
    }

    // ---- notifications ----

    private JsonObject noticeJson(Model.Notice n) {
        return obj("id", n.id, "userid", Integer.parseInt(n.userId), "message", n.message, "message_ar", n.messageAr,
                "message_type", n.type, "model", n.ticketId != null ? "Ticket" : n.orderNumber != null ? "Order" : "Offer", "order_id", n.orderId,
                "order_number", n.orderNumber == null ? "" : n.orderNumber, "ticket_id", n.ticketId,
                "ticket_number", n.ticketNumber, "status", n.status, "date", Json.date(n.at));
    }

    private JsonObject notifications(Request r) {
        String userId = r.user();
        List<Model.Notice> mine = new ArrayList<>();
        for (Model.Notice n : s.notices) {
            if (n.userId.equals(userId)) {
                mine.add(n);
            }
        }
        mine.sort((a, b) -> Long.compare(b.at, a.at));
        JsonArray data = new JsonArray();
        for (Model.Notice n : Store.page(mine, r.integer("start", 0), r.integer("limit", 10))) {
            data.add(noticeJson(n));
        }
        return obj("success", data.size() > 0 ? 1 : 0, "data", data);
    }

    /** The action list's delete: the notice goes. */
    private JsonObject deleteNotification(Request r) {
        int id = r.integer("notificationid", r.integer("id", 0));
        boolean removed = s.notices.removeIf(n -> n.id == id && n.userId.equals(r.user()));
        return removed ? result(true, "The notification was removed.", "تم حذف الإشعار.") : result(false, "No such notification.", "الإشعار غير موجود.");
    }

    private JsonObject readAll(Request r) {
        int count = 0;
        for (Model.Notice n : s.notices) {
            if (n.userId.equals(r.user()) && n.status == 1) {
                n.status = 0;
                count++;
            }
        }
        JsonObject answer = result(true, count + " notifications marked as read.", "تم تعليم الإشعارات كمقروءة.");
        answer.addProperty("msgcount", "0");
        return answer;
    }

    private JsonObject notificationDetails(Request r) {
        int id = r.integer("notificationid", r.integer("id", 0));
        for (Model.Notice n : s.notices) {
            if (n.id == id && n.userId.equals(r.user())) {
                n.status = 0;
                return obj("success", "1", "data", noticeJson(n));
            }
        }
        return obj("success", "0", "message", "No such notification.");
    }

    // ---- chat ----

    /** The chat server knows users by an encoded id; this gives it for a user id. */
    private JsonObject encodeChatUser(Request r) {
        String userId = r.str("encoded_data");
        if (s.user(userId) == null) {
            return obj("success", 0, "message", "No such user.");
        }
        String encoded = Base64.getEncoder().encodeToString(("user:" + userId).getBytes(StandardCharsets.UTF_8));
        s.chatIds.put(encoded, userId);
        return obj("success", 1, "edcoded_data", encoded);
    }

    // ---- sellers ----

    private JsonObject sellerGroups(Request r) {
        boolean arabic = r.arabic();
        JsonArray data = new JsonArray();
        for (Model.SellerGroup g : s.sellerGroups) {
            data.add(obj("id", g.id, "name", arabic ? g.nameAr : g.name));
        }
        return obj("success", 1, "data", data);
    }

    private JsonObject plans(Request r) {
        boolean arabic = r.arabic();
        JsonArray features = new JsonArray();
        JsonArray plans = new JsonArray();
        for (Model.Plan p : s.plans) {
            JsonArray list = new JsonArray();
            for (Model.Feature f : p.features) {
                boolean yesNo = "yes".equals(f.value) || "no".equals(f.value);
                list.add(obj("title", arabic ? f.titleAr : f.title, "type", yesNo ? "bol" : "text",
                        "value", yesNo ? ("yes".equals(f.value) ? "Y" : "N") : f.value));
            }
            // companies get the plans' seller pages; individuals pay half
            double price = r.integer("type_of_marchent", 1) == 0 ? p.price / 2 : p.price;
            features.add(list);
            plans.add(obj("id", p.id, "name", arabic ? p.nameAr : p.name, "balance", money(price)));
        }
        return obj("success", 1, "data", features, "data_plan", plans);
    }

    private JsonObject categoryTree(Model.Category c) {
        JsonArray children = new JsonArray();
        for (Model.Category child : s.children(c.id)) {
            children.add(categoryTree(child));
        }
        return obj("id", c.id, "name", c.name, "name_arabic", c.nameAr, "parent", c.parent, "child", children,
                "profit_percentage", 10, "min_profit", "5", "max_profit", "30");
    }

    private Model.Topic page(int id) {
        for (Model.Topic t : s.pages) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    /** The categories a seller may sell in, with the seller terms. */
    private JsonObject planCategories(Request r) {
        JsonArray data = new JsonArray();
        for (Model.Category c : s.children(0)) {
            data.add(categoryTree(c));
        }
        Model.Topic terms = page(49);
        return obj("success", "1", "data", data, "terms_condition", terms == null ? "" : terms.page,
                "terms_condition_ar", terms == null ? "" : terms.pageAr);
    }

    private Model.Seller sellerByEmail(String email) {
        for (Model.Seller seller : s.sellers) {
            if (seller.email != null && seller.email.equalsIgnoreCase(email)) {
                return seller;
            }
        }
        return null;
    }

    /** A seller sign-up: the seller (not shown until paid) and its shop user, who logs in as a seller. */
    private JsonObject registerSeller(Request r) {
        String email = r.str("email");
        if (r.str("name").isEmpty() || email.isEmpty() || r.str("mobileno").isEmpty() || r.str("password").isEmpty()) {
            return obj("success", 0, "msg", "Name, e-mail, mobile number and password are required.");
        }
        if (sellerByEmail(email) != null || s.accounts.byLogin(email) != null) {
            return obj("success", 0, "msg", "This e-mail is already registered.");
        }
        boolean planKnown = false;
        for (Model.Plan p : s.plans) {
            planKnown |= p.id == r.integer("membership_id", 0);
        }
        if (!planKnown) {
            return obj("success", 0, "msg", "Choose a membership plan.");
        }
        Model.Seller seller = new Model.Seller();
        seller.id = s.nextId();
        seller.name = r.str("companyname").isEmpty() ? r.str("name") : r.str("companyname");
        seller.nameAr = seller.name;
        seller.company = r.str("companyname");
        seller.email = email;
        seller.mobile = r.str("mobileno");
        seller.city = r.integer("city", 0);
        seller.plan = r.integer("membership_id", 0);
        seller.group = seller.company.isEmpty() ? 0 : 1;
        seller.address = r.str("address");
        seller.countryCode = r.str("countrycode");
        seller.password = Accounts.decodePassword(r.form.get("password"));
        seller.logo = "";
        seller.banner = "";
        seller.info = "";
        seller.infoAr = "";
        seller.processingDays = 2;
        seller.validDays = 0;   // not listed until the plan is paid
        for (String part : r.str("categories").split(",")) {
            try {
                seller.categories.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException e) {
                // not a category id
            }
        }
        s.sellers.add(seller);
        Model.User shopUser = new Model.User();
        shopUser.id = s.nextId();
        shopUser.email = email;
        shopUser.phone = seller.mobile;
        shopUser.countryCode = seller.countryCode.isEmpty() ? "964" : seller.countryCode;
        shopUser.password = seller.password;
        shopUser.firstName = r.str("name");
        shopUser.fatherName = "";
        shopUser.address = seller.address;
        shopUser.city = seller.city;
        shopUser.dob = "";
        shopUser.type = "2";
        s.accounts.prepare(shopUser);
        s.users.add(shopUser);
        return obj("success", 1, "seller_id", String.valueOf(seller.id), "shopuser_id", String.valueOf(shopUser.id),
                "msg", "Your seller account was created. Choose how to pay the membership.");
    }

    private Model.Plan plan(int id) {
        for (Model.Plan p : s.plans) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    /** The membership payment: 1 card (a payment page), 2 the prepaid wallet, 3 cash to a courier. */
    private JsonObject payMembership(Request r) {
        Model.Seller seller = s.seller(r.integer("seller_id", 0));
        if (seller == null || seller.password == null) {
            return obj("success", 0, "msg", "No such seller.", "msg_ar", "البائع غير موجود.", "url_status", 0, "url", "");
        }
        Model.Plan plan = plan(seller.plan);
        double price = plan == null ? 0 : (seller.group == 0 ? plan.price / 2 : plan.price);
        Model.User payer = s.userByKey(r.token);
        int type = r.integer("pay_type", 0);
        seller.payType = type;
        switch (type) {
            case 1:
                return obj("success", 1, "msg", "Pay the membership by card.", "msg_ar", "ادفع الاشتراك بالبطاقة.", "url_status", 1,
                        "url", s.ownBase + "/payment/seller-" + seller.id, "payable_amount", money(price),
                        "wallet_amount", money(payer == null ? 0 : payer.wallet));
            case 2:
                if (payer == null || payer.wallet < price) {
                    return obj("success", 0, "msg", "Your wallet has $" + money(payer == null ? 0 : payer.wallet) + "; add a prepaid card of $" + money(price) + ".",
                            "msg_ar", "رصيد محفظتك غير كاف؛ أضف بطاقة مسبقة الدفع.", "url_status", 0, "url", "",
                            "payable_amount", money(price), "wallet_amount", money(payer == null ? 0 : payer.wallet));
                }
                payer.wallet = Json.round(payer.wallet - price);
                activate(seller);
                return obj("success", 1, "msg", "The membership was paid from your wallet.", "msg_ar", "تم دفع الاشتراك من محفظتك.",
                        "url_status", 0, "url", "", "payable_amount", money(price), "wallet_amount", money(payer.wallet));
            case 3:
                return obj("success", 1, "msg", "Our courier will collect $" + money(price) + " for the membership.",
                        "msg_ar", "سيستلم مندوبنا قيمة الاشتراك.", "url_status", 0, "url", "", "payable_amount", money(price),
                        "wallet_amount", money(payer == null ? 0 : payer.wallet));
            default:
                return obj("success", 0, "msg", "Choose how to pay.", "msg_ar", "اختر طريقة الدفع.", "url_status", 0, "url", "");
        }
    }

    private void activate(Model.Seller seller) {
        seller.paid = true;
        seller.validDays = 365;
    }

    /** The seller card payment page's answer: the membership is paid. */
    String payPage(int sellerId) {
        Model.Seller seller = s.seller(sellerId);
        if (seller == null) {
            return "<html><body><h1>No such seller</h1></body></html>";
        }
        activate(seller);
        return "<html><body><h1>Payment received</h1><p>" + seller.name + "'s membership is active.</p></body></html>";
    }

    private JsonObject wallet(Request r) {
        Model.User user = s.user(r.user());
        if (user == null) {
            return obj("success", "0", "acbalance", "0", "custom_points", 0, "data", new JsonArray());
        }
        JsonArray cards = new JsonArray();
        for (Model.PrepaidCard card : s.prepaidCards) {
            if (String.valueOf(user.id).equals(card.usedBy)) {
                cards.add(obj("prepaid_code", card.code, "amount", money(card.amount), "validated_on", Json.date(card.usedAt)));
            }
        }
        return obj("success", "1", "acbalance", money(user.wallet), "custom_points", user.points, "data", cards);
    }

    private JsonObject addPrepaid(Request r) {
        Model.User user = s.user(r.user());
        String code = r.str("card_no").replace(" ", "").toUpperCase(Locale.ROOT);
        if (user == null) {
            return obj("success", "0", "message", "Log in first.");
        }
        if (code.length() < 14) {
            return obj("success", "0", "message", "Enter the card's 14 digits.");
        }
        for (Model.PrepaidCard card : s.prepaidCards) {
            if (card.code.equals(code)) {
                if (card.usedBy != null) {
                    return obj("success", "0", "message", "This card was used already.");
                }
                card.usedBy = String.valueOf(user.id);
                card.usedAt = Store.now();
                user.wallet = Json.round(user.wallet + card.amount);
                return obj("success", "1", "message", "$" + money(card.amount) + " was added to your wallet.", "acbalance", money(user.wallet));
            }
        }
        return obj("success", "0", "message", "This card number is not valid.");
    }
}
