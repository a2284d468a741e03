// Part of the store stand-in server (see StoreServer): buying and what follows. Each user and
// each guest device has a cart (its id is the order id it becomes); the cart's totals, shipping by
// city and seller, payment methods, coupons, referral codes and gifts are computed from the
// catalogue; a placed order keeps its lines and status (processing, shipped, received, cancelled)
// and takes cancellations, returns, replacements, product reviews, the delivered-order
// questionnaire and not-received reports.
package store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static store.Json.money;
import static store.Json.obj;
import static store.Json.result;

final class Orders {
    private final Store s;

    Orders(Store store) {
        this.s = store;
    }

    void register() {
        s.route("addtocart", this::addToCart);
        s.route("addtocartguest", this::addToCart);
        s.route("itemupdate", this::updateItem);
        s.route("itemremove", this::removeItem);
        s.route("itemremoveguest", this::removeItem);
        s.route("movetowishlist", this::moveToWishlist);
        s.route("cartdetails", this::cartDetails);
        s.route("cartdetailsguest", this::cartDetails);
        s.route("addadressguest", r -> guestAddress(r, false));
        s.route("editadressguest", r -> guestAddress(r, true));
        s.route("couponlist_new", this::couponList);
        s.route("validatecoupon", this::validateCoupon);
        s.route("scratchcouponcode", this::scratchCoupon);
        s.route("giftlist", this::giftList);
        s.route("cod", r -> place(r, false));
        s.route("codguest", r -> place(r, false));
        s.route("crcard", r -> place(r, true));
        s.route("crcardguest", r -> place(r, true));
        s.route("myorders", this::myOrders);
        s.route("cancelorder", this::cancel);
        s.route("order/checkitemstock", this::returnableStock);
        s.route("order/returnrequest", this::returnRequest);
        s.route("order/replaceoptions", this::replaceOptions);
        s.route("order/replacerequest", this::replaceRequest);
        s.route("getproductreview", this::myProductReview);
        s.route("addreviewnew", this::addReview);
        s.route("myreviews_new", this::myReviews);
        s.route("deletereview", this::deleteReview);
        s.route("get_orderreview", this::orderQuestionnaire);
        s.route("addorderreview", this::answerQuestionnaire);
        s.route("get_orderreview_notreceive", this::notReceivedForm);
        s.route("addorderreview_notreceive", this::reportNotReceived);
    }

    static String statusText(String status, boolean arabic) {
        switch (status) {
            case "processing":
                return arabic ? "قيد المعالجة" : "Processing";
            case "shipped":
                return arabic ? "تم الشحن" : "Shipped";
            case "received":
                return arabic ? "تم الاستلام" : "Received";
            case "cancelled":
                return arabic ? "ملغى" : "Cancelled";
            case "Not Received":
                return arabic ? "لم يستلم" : "Not Received";
            case "awaiting payment":
                return arabic ? "بانتظار الدفع" : "Awaiting payment";
            default:
                return status;
        }
    }

    // ---- the cart ----

    private static String owner(Request r) {
        String user = r.user();
        return user.isEmpty() ? "guest:" + r.device() : user;
    }

    private JsonObject addToCart(Request r) {
        Model.User user = s.user(r.user());
        if (r.endpoint.equals("addtocart") && user == null) {
            return result(false, "Log in to add to your cart.", "سجل الدخول للإضافة إلى السلة.");
        }
        if (r.endpoint.equals("addtocartguest") && r.device().isEmpty()) {
            return result(false, "No device id was sent.", "لم يرسل معرف الجهاز.");
        }
        Model.Product p = s.product(r.integer("itemid", 0));
        if (p == null || !s.onSale(p)) {
            return result(false, "This product can't be bought now.", "لا يمكن شراء هذا المنتج الآن.");
        }
        int quantity = Math.max(1, r.integer("quantity", 1));
        boolean forPoints = r.integer("purchase_through_point", 0) == 1;
        if (forPoints && (p.points <= 0 || user == null)) {
            return result(false, "This product can't be bought with points.", "لا يمكن شراء هذا المنتج بالنقاط.");
        }
        Model.Cart cart = s.cart(user == null ? "" : String.valueOf(user.id), r.device());
        String option = r.str("option");
        Model.CartLine line = null;
        for (Model.CartLine existing : cart.lines) {
            if (existing.product == p.id && existing.option.equals(option) && existing.forPoints == forPoints) {
                line = existing;
            }
        }
        int wanted = quantity + (line == null ? 0 : line.quantity);
        if (wanted > p.stock) {
            return result(false, p.stock == 0 ? "This product is out of stock." : "Only " + p.stock + " left in stock.",
                    p.stock == 0 ? "هذا المنتج غير متوفر." : "المتبقي " + p.stock + " فقط.");
        }
        if (forPoints && user.points < p.points * wanted) {
            return result(false, "You don't have enough points.", "ليس لديك نقاط كافية.");
        }
        if (line == null) {
            line = new Model.CartLine();
            line.id = s.nextId();
            line.product = p.id;
            line.option = option;
            line.seller = p.seller;
            line.forPoints = forPoints;
            line.retail = r.integer("is_retail_product", 0) == 1;
            line.addedAt = Store.now();
            cart.lines.add(line);
        }
        line.quantity = wanted;
        JsonObject answer = result(true, "Added to your cart.", "تمت الإضافة إلى السلة.");
        answer.addProperty("itemcount", String.valueOf(s.cartCount(cart)));
        answer.addProperty("order_id", cart.id);
        return answer;
    }

    private JsonObject updateItem(Request r) {
        Map.Entry<String, Model.Cart> entry = s.cartOfLine(r.integer("goodid", 0));
        if (entry == null) {
            return result(false, "This item is no longer in the cart.", "لم يعد هذا المنتج في السلة.");
        }
        int count = r.integer("count", 0);
        for (Model.CartLine line : entry.getValue().lines) {
            if (line.id == r.integer("goodid", 0)) {
                Model.Product p = s.product(line.product);
                if (count < 1) {
                    return result(false, "Choose at least one.", "اختر واحدا على الأقل.");
                }
                if (count > p.stock) {
                    return result(false, "Only " + p.stock + " left in stock.", "المتبقي " + p.stock + " فقط.");
                }
                line.quantity = count;
            }
        }
        JsonObject answer = result(true, "The quantity was updated.", "تم تحديث الكمية.");
        answer.addProperty("itemcount", String.valueOf(s.cartCount(entry.getValue())));
        return answer;
    }

    private JsonObject removeItem(Request r) {
        Model.Cart cart = s.cart(r.endpoint.equals("itemremove") ? r.user() : "", r.device());
        int id = r.integer("goodid", 0);
        boolean removed = cart.lines.removeIf(line -> line.id == id);
        if (!removed) {
            return result(false, "This item is no longer in the cart.", "لم يعد هذا المنتج في السلة.");
        }
        JsonObject answer = result(true, "The item was removed from your cart.", "تمت إزالة المنتج من السلة.");
        answer.addProperty("itemcount", String.valueOf(s.cartCount(cart)));
        return answer;
    }

    private JsonObject moveToWishlist(Request r) {
        Model.User user = s.user(r.user());
        if (user == null) {
            return result(false, "Log in first.", "سجل الدخول أولا.");
        }
        Model.Cart cart = s.cart(String.valueOf(user.id), "");
        int lineId = r.integer("cartitem_id", 0);
        Model.CartLine moved = null;
        for (Model.CartLine line : cart.lines) {
            if (line.id == lineId) {
                moved = line;
            }
        }
        if (moved == null) {
            return result(false, "This item is no longer in the cart.", "لم يعد هذا المنتج في السلة.");
        }
        cart.lines.remove(moved);
        user.wishlist.add(moved.product);
        return result(true, "Moved to your wishlist.", "تم النقل إلى قائمة الأمنيات.");
    }

    /** A cart line with what it costs now. */
    private final class Priced {
        final Model.CartLine line;
        final Model.Product p;
        final double unit;
        final boolean inStock;

        Priced(Model.CartLine line) {
            this.line = line;
            this.p = s.product(line.product);
            this.unit = line.forPoints ? 0 : s.salePrice(p);
            this.inStock = p.stock >= line.quantity && s.onSale(p);
        }

        double total() {
            return inStock ? unit * line.quantity : 0;
        }

        /** Lines bought with points pay nothing, whatever the method. */
        boolean accepts(int method) {
            return line.forPoints || p.payments.contains(method);
        }
    }

    /** The cart's totals for a destination city, split by seller or not, with or without a method. */
    private final class Totals {
        final List<Priced> lines = new ArrayList<>();
        final Map<Integer, Double> sellerShipping = new LinkedHashMap<>();
        double products;
        double extraShipping;
        double tax;
        double shipping;

        Totals(Model.Cart cart, int cityId, boolean split, Integer method) {
            Model.City city = s.city(cityId);
            double perShipment = city == null ? 0 : city.shipping;
            double weight = 0;
            for (Model.CartLine line : cart.lines) {
                Priced priced = new Priced(line);
                lines.add(priced);
                if (!priced.inStock || (method != null && !priced.accepts(method))) {
                    continue;
                }
                products += priced.total();
                weight += priced.p.weight * line.quantity;
                sellerShipping.putIfAbsent(line.seller, perShipment);
            }
            // heavy parcels: $1 a kilogram above 5 kg
            extraShipping = Math.max(0, Math.ceil(weight - 5));
            tax = Json.round(products * s.store.taxPercent / 100.0);
            if (!split && !sellerShipping.isEmpty()) {
                // one shipment for the whole order, half a city fee for each further seller
                shipping = perShipment + (sellerShipping.size() - 1) * perShipment / 2;
            } else {
                for (double fee : sellerShipping.values()) {
                    shipping += fee;
                }
            }
            products = Json.round(products);
        }

        double orderValue() {
            return Json.round(products + tax + extraShipping);
        }
    }

    private JsonArray paymentsOf(Model.Product p) {
        JsonArray list = new JsonArray();
        for (Model.PayMethod m : s.payMethods) {
            if (p.payments.contains(m.id)) {
                list.add(obj("id", String.valueOf(m.id), "name", m.name, "name_ar", m.nameAr));
            }
        }
        return list;
    }

    private JsonObject productsJson(Model.Product p) {
        Model.Brand brand = s.brand(p.brand);
        return obj(
                "id", p.id,
                "name", p.name,
                "product_title_arabic", p.nameAr,
                "pageslug", p.slug,
                "pagetitle", p.name,
                "pageurl", s.productUrl(p),
                "sku", "SKU-" + p.id,
                "new", p.isNew,
                "status", "1",
                "deleted", 0,
                "descriptionfull", p.description,
                "descriptionshort", p.description,
                "large_description_arabic", p.descriptionAr,
                "small_description_arabic", p.descriptionAr,
                "productprice", money(p.price),
                "defaultprice", money(p.price),
                "costperunit", money(p.price * 0.7),
                "discount", p.discount,
                "gen_discount", money(p.discount),
                "quantity", p.stock,
                "brand", brand == null ? "" : brand.name,
                "userid", p.seller,
                "purchase_points", p.points,
                "is_available_as_point", p.points > 0 ? 1 : 0,
                "additionalshippingcost", "0",
                "grossweight", money(p.weight),
                "weight", p.weight,
                "totalreview", String.valueOf(s.reviewsOf(p).size()),
                "variant", p.variants.isEmpty() ? 0 : 1,
                "createddate", Json.date(p.arrivedAt),
                "modifieddate", Json.date(p.arrivedAt),
                "newlyarriveddate", Json.date(p.arrivedAt),
                "sessionid", "",
                "invoice", "",
                "metadescription", p.description,
                "metakeyword", p.name,
                "resource", "",
                "featured", 0,
                "ispriceadded", 1,
                "policytype", 0,
                "numberofsale", p.sold,
                "numberofview", p.views,
                "taxclassid", "0",
                "payment_type", "",
                "payment_wallet", p.payments.contains(1),
                "payment_credit_card", p.payments.contains(2),
                "payment_cod", p.payments.contains(12),
                "payment_paypal", false);
    }

    /** One cart line as the cart's goods and split lists give it (Good / AllProduct: one superset). */
    private JsonObject goodJson(Priced priced, int cartId, String customer) {
        Model.CartLine line = priced.line;
        Model.Product p = priced.p;
        JsonArray images = new JsonArray();
        int imageId = p.id * 10;
        for (String image : p.images) {
            images.add(obj("id", imageId++, "productid", p.id, "imgname", image, "coverimage", images.size() == 0 ? 1 : 0,
                    "deleted", 0, "filetype", "image", "status", "1", "modelname", ""));
        }
        StringBuilder methods = new StringBuilder();
        StringBuilder methodIds = new StringBuilder();
        for (Model.PayMethod m : s.payMethods) {
            if (p.payments.contains(m.id)) {
                methods.append(methods.length() == 0 ? "" : ",").append(m.name);
                methodIds.append(methodIds.length() == 0 ? "" : ",").append(m.id);
            }
        }
        return obj(
                "good_id", line.id,
                "item_id", line.id,
                "order_id", cartId,
                "customer_id", customer,
                "count", line.quantity,
                "price", money(priced.unit),
                "original_price", money(p.price),
                "memberprice", money(priced.unit),
                "discount", money(p.price - s.salePrice(p)),
                "points", line.forPoints ? p.points * line.quantity : 0,
                "is_point", line.forPoints ? 1 : 0,
                "is_gift", 0,
                "options", line.option,
                "variant_info", s.catalog.optionText(p, line.option, false),
                "variant_info_ar", s.catalog.optionText(p, line.option, true),
                "pstock", priced.inStock ? p.stock : 0,
                "valid_stock", priced.inStock ? 1 : 0,
                "min_quantity", 1,
                "max_quantity", Math.max(1, p.stock),
                "seller_id", line.seller,
                "shiping_status", 1,
                "updated_new_flow", p.attributeFlow ? 1 : 0,
                "productimages", images,
                "products", productsJson(p),
                "payment_type", methods.toString(),
                "payment_type_id", methodIds.toString(),
                "payment_wallet", p.payments.contains(1),
                "payment_credit_card", p.payments.contains(2),
                "payment_cod", p.payments.contains(12),
                "payment_paypal", false);
    }

    private JsonObject cartAddressJson(Model.Address a, String userId) {
        JsonObject json = s.accounts.addressJson(a, userId);
        json.addProperty("city", a.city);
        json.addProperty("province_id", a.province);
        json.addProperty("province_name", json.get("province").getAsString());
        return json;
    }

    /** The address this cart ships to: the one asked for, the user's first, or the guest's. */
    private Model.Address destination(Request r, Model.User user, Model.Cart cart) {
        if (user != null) {
            Model.Address chosen = s.accounts.address(user, r.integer("address_info_id", 0));
            if (chosen == null && cart.guestAddress != null && s.accounts.address(user, cart.guestAddress.id) != null) {
                chosen = cart.guestAddress;
            }
            if (chosen == null && !user.addresses.isEmpty()) {
                chosen = user.addresses.get(0);
            }
            return chosen;
        }
        return cart.guestAddress;
    }

    private JsonObject cartDetails(Request r) {
        boolean guest = r.endpoint.equals("cartdetailsguest");
        Model.User user = guest ? null : s.user(r.user());
        if (!guest && user == null) {
            return obj("success", "0", "message", "Log in first.");
        }
        Model.Cart cart = s.cart(user == null ? "" : String.valueOf(user.id), r.device());
        Model.Address address = destination(r, user, cart);
        if (user != null && address != null) {
            cart.guestAddress = address;   // remembered for placing the order
        }
        int cityId = address != null ? address.city : r.integer("shipcity", 0);
        // split_order 0 ships each seller's items on their own; 1 keeps them together
        boolean split = r.integer("split_order", 1) == 0;
        cart.split = split;
        Totals totals = new Totals(cart, cityId, split, null);
        // a number: the split lists read it as an Int
        String customer = user != null ? String.valueOf(user.id) : s.guestId(r.device()).isEmpty() ? "0" : s.guestId(r.device());

        JsonArray goods = new JsonArray();
        JsonObject productPayments = new JsonObject();
        JsonObject productVariants = new JsonObject();
        Map<Integer, List<Priced>> bySeller = new LinkedHashMap<>();
        for (Priced priced : totals.lines) {
            goods.add(goodJson(priced, cart.id, customer));
            productPayments.add(String.valueOf(priced.line.id), paymentsOf(priced.p));
            JsonArray variant = new JsonArray();
            String text = s.catalog.optionText(priced.p, priced.line.option, false);
            for (String part : text.isEmpty() ? new String[0] : text.split(", ")) {
                int colon = part.indexOf(':');
                variant.add(obj("variantname", colon < 0 ? "" : part.substring(0, colon), "variantvalue", colon < 0 ? part : part.substring(colon + 1).trim()));
            }
            productVariants.add(String.valueOf(priced.line.id), variant);
            bySeller.computeIfAbsent(priced.line.seller, k -> new ArrayList<>()).add(priced);
        }
        JsonArray sellers = new JsonArray();
        for (Map.Entry<Integer, List<Priced>> group : bySeller.entrySet()) {
            Model.Seller seller = s.seller(group.getKey());
            JsonArray all = new JsonArray();
            double sum = 0;
            int points = 0;
            int count = 0;
            for (Priced priced : group.getValue()) {
                all.add(goodJson(priced, cart.id, customer));
                sum += priced.total();
                points += priced.line.forPoints ? priced.p.points * priced.line.quantity : 0;
                count += priced.line.quantity;
            }
            Model.City city = s.city(cityId);
            sellers.add(obj(
                    "name", seller.name,
                    "seller_name", seller.name,
                    "arabic_name", seller.nameAr,
                    "processingtime", seller.processingDays,
                    "shipping_amount", totals.sellerShipping.getOrDefault(seller.id, 0.0),
                    "shipping_time", seller.processingDays + (city == null ? 0 : city.days),
                    "shipping_time_type", "days",
                    // no seller here gives a shipping discount: the fields are left out (the app reads absent as none)
                    "sum_product", count,
                    "sumprice", (int) Math.round(sum),
                    "sumpoint", points,
                    "all_products", all));
        }
        JsonArray methods = new JsonArray();
        JsonArray perMethod = new JsonArray();
        for (Model.PayMethod m : s.payMethods) {
            if (m.id == 1 && user == null) {
                continue;   // guests have no wallet
            }
            methods.add(obj("id", m.id, "name", m.name, "name_ar", m.nameAr, "isSelected", false));
            Totals forMethod = new Totals(cart, cityId, split, m.id);
            perMethod.add(obj(
                    "paymethod_id", m.id,
                    "total_product_price", money(forMethod.products),
                    "shipping_amount", money(forMethod.shipping),
                    "total_tax_val", money(forMethod.tax),
                    "total_additionalshippingcost_val", money(forMethod.extraShipping)));
        }
        // none until an address is saved: the app adds the first one and edits it after that
        JsonObject defaultAddress = address != null ? cartAddressJson(address, user == null ? "0" : String.valueOf(user.id)) : null;
        boolean gifts = user != null;
        return obj(
                "success", cart.lines.isEmpty() ? "0" : "1",
                "message", cart.lines.isEmpty() ? "Your cart is empty." : "",
                "imglink", s.store.productImageBase,
                "goods", goods,
                "split_order_seller_shipping", sellers,
                "exclude_frm_order_split", split ? 0 : 1,
                "shipping_price", money(totals.shipping),
                "total_product_price", totals.products,
                "total_orderval", totals.orderValue(),
                "total_tax_val", money(totals.tax),
                "total_additionalshippingcost_val", money(totals.extraShipping),
                "total_retail_handling_amount", "0",
                "paymethodlist", methods,
                "payment_wise_price", perMethod,
                "productpaymentlist", productPayments,
                "productvariantList", productVariants,
                "default_addressinfo", defaultAddress,
                "wallet", user == null ? "0" : money(user.wallet),
                "available_retail_balance", "0",
                "customer_is_retail", "0",
                "member_type", 1,
                "qidValue", s.settings.iqdPerUsd,
                "maintenance", String.valueOf(s.settings.maintenance),
                "maintenance_text_english", s.settings.maintenanceText,
                "maintenance_text_arabik", s.settings.maintenanceTextArabic,
                "ocassion", 0,
                "ocassion_text_english", "",
                "ocassion_text_arabik", "",
                "gift_module_status", gifts ? 1 : 0,
                "gift_min_amount", money(s.store.giftMinOrder),
                "gift_text_english", "Orders over $" + (int) s.store.giftMinOrder + " get a free gift.",
                "gift_text_arabik", "الطلبات فوق " + (int) s.store.giftMinOrder + " دولار تحصل على هدية مجانية.",
                "gift_btn_text_eng", "Choose a gift",
                "gift_btn_text_ar", "اختر هدية",
                "lower_amount_message_eng", "Add $" + money(Math.max(0, s.store.giftMinOrder - totals.products)) + " more for a free gift.",
                "lower_amount_message_ar", "أضف " + money(Math.max(0, s.store.giftMinOrder - totals.products)) + " دولار للحصول على هدية.",
                "higher_amount_message_eng", "Your order gets a free gift.",
                "higher_amount_message_ar", "طلبك يحصل على هدية مجانية.",
                "lottery_btn_text_eng", "",
                "lottery_btn_text_ar", "",
                "lottery_image", "",
                "lottery_image_path", "",
                "lottery_prizes", new JsonArray(),
                "lottery_system_text_eng", "",
                "lottery_system_text_ar", "",
                "installments", new JsonArray(),
                "restricted_msg", "",
                "restricted_msg_ar", "",
                "splash_image", s.settings.splashImage);
    }

    /** A guest's delivery address for the cart (order_id is the cart's id). */
    private JsonObject guestAddress(Request r, boolean edit) {
        Model.Cart cart = s.cart("", r.device());
        if (r.integer("order_id", 0) != cart.id && r.integer("order_id", 0) != 0) {
            return obj("success", "0", "msg", "This cart has changed; open it again.", "msg_ar", "تغيرت السلة؛ افتحها مرة أخرى.");
        }
        int city = r.integer("city", 0);
        int province = r.integer("province", 0);
        String problem = Accounts.addressProblem(r.str("name"), r.str("address"), r.str("phone_number"), city, province, s);
        if (problem != null) {
            return obj("success", "0", "msg", problem, "msg_ar", "تحقق من بيانات العنوان.");
        }
        Model.Address a = edit && cart.guestAddress != null ? cart.guestAddress : new Model.Address();
        if (a.id == 0) {
            a.id = s.nextId();
        }
        a.name = r.str("name");
        a.fatherName = r.str("fathers_name");
        a.email = r.str("email");
        a.address = r.str("address");
        a.countryCode = r.str("country_code").replace("+", "");
        a.city = city;
        a.province = province;
        a.phone = r.str("phone_number");
        a.zipcode = r.str("zipcode");
        a.dob = r.str("dob");
        cart.guestAddress = a;
        return obj("success", "1", "msg", edit ? "The address was updated." : "The address was added.",
                "msg_ar", edit ? "تم تحديث العنوان." : "تمت إضافة العنوان.", "data", cartAddressJson(a, "0"));
    }

    // ---- coupons ----

    private boolean usedCoupon(String userId, String code) {
        for (Model.Order o : s.orders.values()) {
            if (o.owner.equals(userId) && code.equalsIgnoreCase(o.coupon) && !"cancelled".equals(o.status)) {
                return true;
            }
        }
        return false;
    }

    private Model.Coupon coupon(String code) {
        for (Model.Coupon c : s.coupons) {
            if (c.code.equalsIgnoreCase(code.trim())) {
                return c;
            }
        }
        return null;
    }

    private String names(List<Integer> ids, boolean brands, boolean arabic) {
        StringBuilder text = new StringBuilder();
        for (Integer id : ids) {
            String name;
            if (brands) {
                Model.Brand b = s.brand(id);
                name = b == null ? "" : arabic ? b.nameAr : b.name;
            } else {
                Model.Category c = s.category(id);
                name = c == null ? "" : arabic ? c.nameAr : c.name;
            }
            text.append(text.length() == 0 ? "" : ",").append(name);
        }
        return text.toString();
    }

    private JsonObject couponList(Request r) {
        String userId = r.user();
        boolean used = r.integer("cpn_used", 0) == 1;
        long now = Store.now();
        List<Model.Coupon> list = new ArrayList<>();
        for (Model.Coupon c : s.coupons) {
            boolean mine = usedCoupon(userId, c.code);
            if (used ? mine : !mine && c.startAt <= now && now <= c.endAt) {
                list.add(c);
            }
        }
        JsonArray data = new JsonArray();
        for (Model.Coupon c : Store.page(list, r.integer("start", 0), r.integer("limit", 10))) {
            data.add(obj(
                    "id", c.id,
                    "code", c.code,
                    "title", c.title,
                    "title_ar", c.titleAr,
                    "type", c.type,
                    "discount", String.valueOf((int) c.discount),
                    "add_date", Json.date(c.startAt),
                    "end_date", Json.date(c.endAt),
                    "category_allowed", names(c.categories, false, false),
                    "category_allowed_ar", names(c.categories, false, true),
                    "brand_allowed", names(c.brands, true, false),
                    "brand_allowed_ar", names(c.brands, true, true),
                    "cpn_optns", c.options,
                    "cpn_optns_ar", c.optionsAr));
        }
        return obj("success", data.size() > 0 ? "1" : "0", "message", data.size() > 0 ? "" : "No coupons.", "data", data);
    }

    /** The discount a code gives on this user's cart for an amount and a payment method; a reason when none. */
    private Object[] couponDiscount(String userId, String device, String code, double amount, int method) {
        Model.User user = s.user(userId);
        if (user != null && code.equalsIgnoreCase(user.freeShippingCode)) {
            if (user.freeShippingUsed) {
                return new Object[]{0.0, "This free-shipping code was used already.", "تم استخدام رمز الشحن المجاني."};
            }
            if (user.freeShippingUntil < Store.now()) {
                return new Object[]{0.0, "This free-shipping code has expired.", "انتهت صلاحية رمز الشحن المجاني."};
            }
            Model.Cart cart = s.cart(userId, device);
            int city = cart.guestAddress != null ? cart.guestAddress.city : user.city;
            double shipping = new Totals(cart, city, cart.split, null).shipping;
            return new Object[]{shipping, "Free shipping applied.", "تم تطبيق الشحن المجاني."};
        }
        Model.Coupon c = coupon(code);
        long now = Store.now();
        if (c == null) {
            return new Object[]{0.0, "This coupon code does not exist.", "رمز القسيمة غير موجود."};
        }
        if (now < c.startAt || now > c.endAt) {
            return new Object[]{0.0, "This coupon has expired.", "انتهت صلاحية القسيمة."};
        }
        if (!userId.isEmpty() && usedCoupon(userId, c.code)) {
            return new Object[]{0.0, "You used this coupon already.", "استخدمت هذه القسيمة من قبل."};
        }
        if (!c.payments.isEmpty() && !c.payments.contains(method)) {
            return new Object[]{0.0, "This coupon is for another payment method.", "هذه القسيمة لطريقة دفع أخرى."};
        }
        double eligible = amount;
        if (!c.categories.isEmpty() || !c.brands.isEmpty()) {
            eligible = 0;
            for (Model.CartLine line : s.cart(userId, device).lines) {
                Model.Product p = s.product(line.product);
                boolean inCategory = c.categories.isEmpty();
                for (Integer category : c.categories) {
                    inCategory |= s.inCategory(p, category);
                }
                if (inCategory && (c.brands.isEmpty() || c.brands.contains(p.brand)) && !line.forPoints) {
                    eligible += s.salePrice(p) * line.quantity;
                }
            }
            if (eligible == 0) {
                return new Object[]{0.0, "No product in your cart can take this coupon.", "لا يوجد منتج في سلتك يقبل هذه القسيمة."};
            }
        }
        if (amount < c.minOrder) {
            return new Object[]{0.0, "This coupon needs an order of at least $" + money(c.minOrder) + ".",
                    "تحتاج هذه القسيمة طلبا بقيمة " + money(c.minOrder) + " دولار على الأقل."};
        }
        double discount = c.type == 1 ? Math.min(c.discount, eligible) : eligible * c.discount / 100.0;
        return new Object[]{Json.round(discount), c.title, c.titleAr};
    }

    private JsonObject validateCoupon(Request r) {
        String userId = r.first("customer_id", "user_id");
        Object[] found = couponDiscount(userId, r.device(), r.str("code"), r.number("amount", 0), r.integer("pmethod", 12));
        double discount = (Double) found[0];
        return obj("success", discount > 0 ? "1" : "0", "coupon_discount", money(discount), "msg", found[1], "msg_ar", found[2]);
    }

    private JsonObject scratchCoupon(Request r) {
        Model.User user = s.user(r.user());
        if (user == null || !r.str("couponcode").equalsIgnoreCase(user.freeShippingCode)) {
            return result(false, "This code is not yours.", "هذا الرمز ليس لك.");
        }
        user.freeShippingScratched = true;
        JsonObject answer = result(true, "Your free-shipping code is " + user.freeShippingCode + ".", "رمز الشحن المجاني هو " + user.freeShippingCode + ".");
        answer.addProperty("free_shipping_coupon_code_is_scratched", "1");
        return answer;
    }

    // ---- gifts ----

    private JsonObject giftList(Request r) {
        double orderValue = r.number("cartordervalue", 0);
        int category = r.integer("category_id", 0);
        List<Model.Product> gifts = new ArrayList<>();
        List<Model.Category> categories = new ArrayList<>();
        for (Model.Product p : s.products) {
            if (p.giftFrom > 0 && s.onSale(p) && p.stock > 0) {
                Model.Category top = s.path(p.category).get(0);
                if (!categories.contains(top)) {
                    categories.add(top);
                }
                if (category == 0 || s.inCategory(p, category)) {
                    gifts.add(p);
                }
            }
        }
        int page = Math.max(1, r.integer("pageid", 1));
        JsonArray list = new JsonArray();
        for (Model.Product p : Store.page(gifts, (page - 1) * 10, 10)) {
            boolean applicable = orderValue >= p.giftFrom;
            list.add(obj(
                    "id", p.id,
                    "image", Store.cover(p),
                    "price", money(p.price),
                    "product_title_english", p.name,
                    "product_title_arabic", p.nameAr,
                    "small_description_english", p.description,
                    "small_description_arabic", p.descriptionAr,
                    "gift_applicable", applicable ? 1 : 0,
                    "gift_not_applicable_text_eng", applicable ? "" : "For orders of $" + money(p.giftFrom) + " or more.",
                    "gift_not_applicable_text_ar", applicable ? "" : "للطلبات بقيمة " + money(p.giftFrom) + " دولار أو أكثر.",
                    "select_text_eng", "Choose this gift",
                    "select_text_ar", "اختر هذه الهدية"));
        }
        JsonArray categoryList = new JsonArray();
        if (r.integer("show_cat", 1) == 1) {
            for (Model.Category c : categories) {
                categoryList.add(obj("id", c.id, "name", c.name, "name_arabic", c.nameAr, "slug", c.slug, "icon_image", c.icon));
            }
        }
        return obj("success", list.size() > 0 ? "1" : "0", "productlist", list, "category", categoryList,
                "cat_image_link", s.store.imageBase + "/");
    }

    // ---- placing an order ----

    private JsonObject payFailure(String message, String messageAr) {
        return obj("success", "0", "message", message, "message_ar", messageAr, "order_number", "", "custom_order_number", "",
                "crurl", "", "payment_url", "");
    }

    private JsonObject place(Request r, boolean card) {
        boolean guest = r.endpoint.endsWith("guest");
        Model.User user = guest ? null : s.user(r.user());
        if (!guest && user == null) {
            return payFailure("Log in first.", "سجل الدخول أولا.");
        }
        Model.Cart cart = s.cart(user == null ? "" : String.valueOf(user.id), r.device());
        if (cart.lines.isEmpty()) {
            return payFailure("Your cart is empty.", "سلتك فارغة.");
        }
        int asked = r.integer("orderid", 0);
        if (asked != 0 && asked != cart.id) {
            return payFailure("Your cart has changed; open it again.", "تغيرت سلتك؛ افتحها مرة أخرى.");
        }
        int method = r.integer("pmethod", card ? 2 : 12);
        if (method == 1 && user == null) {
            return payFailure("Guests can't pay from a wallet.", "لا يمكن للضيف الدفع من المحفظة.");
        }
        Model.Address address = cart.guestAddress;
        if (address == null && user != null && !user.addresses.isEmpty()) {
            address = user.addresses.get(0);
        }
        if (address == null && guest && r.integer("shipcity", 0) > 0) {
            address = new Model.Address();
            address.city = r.integer("shipcity", 0);
            address.province = r.integer("province_id", 0);
            address.name = "";
            address.address = "";
            address.phone = "";
        }
        if (address == null || s.city(address.city) == null) {
            return payFailure("Add a delivery address first.", "أضف عنوان التوصيل أولا.");
        }
        boolean split = r.integer("split_order", 1) == 0;
        cart.split = split;
        Totals totals = new Totals(cart, address.city, split, method);
        // the order takes the lines in stock that accept the method; the others stay in the cart
        List<Priced> taken = new ArrayList<>();
        int points = 0;
        for (Priced priced : totals.lines) {
            if (priced.inStock && priced.accepts(method)) {
                taken.add(priced);
                points += priced.line.forPoints ? priced.p.points * priced.line.quantity : 0;
            }
        }
        if (taken.isEmpty()) {
            return payFailure("No product in your cart can be paid this way.", "لا يوجد منتج في سلتك يمكن دفعه بهذه الطريقة.");
        }
        if (user != null && points > user.points) {
            return payFailure("You don't have enough points.", "ليس لديك نقاط كافية.");
        }
        String userId = user == null ? "" : String.valueOf(user.id);
        double couponDiscount = 0;
        String couponCode = r.str("couponcode");
        boolean freeShipping = false;
        double withShipping = totals.orderValue() + totals.shipping;
        if (!couponCode.isEmpty()) {
            // on the amount the app checked it against: the order's total with shipping
            Object[] found = couponDiscount(userId, r.device(), couponCode, withShipping, method);
            couponDiscount = (Double) found[0];
            if (couponDiscount == 0) {
                return payFailure((String) found[1], (String) found[2]);
            }
            freeShipping = user != null && couponCode.equalsIgnoreCase(user.freeShippingCode);
        }
        String referral = r.str("ref_code");
        if (!referral.isEmpty()) {
            Model.User referrer = s.accounts.referrer(referral);
            if (referrer == null || (user != null && referrer.id == user.id)) {
                return payFailure("This referral code does not exist.", "رمز الإحالة غير موجود.");
            }
        }
        Model.Product gift = s.product(r.integer("gift_product_id", 0));
        if (gift != null && (gift.giftFrom <= 0 || totals.products < gift.giftFrom || gift.stock < 1)) {
            return payFailure("Your order can't take this gift.", "لا يمكن لطلبك الحصول على هذه الهدية.");
        }
        double total = Json.round(Math.max(0, withShipping - couponDiscount));
        if (method == 1 && user.wallet < total) {
            return payFailure("Your wallet balance is lower than the total.", "رصيد محفظتك أقل من المجموع.");
        }

        Model.Order order = new Model.Order();
        order.id = cart.id;
        order.number = "SO" + cart.id;
        order.owner = user == null ? "guest:" + r.device() : userId;
        order.placedAt = Store.now();
        order.payMethod = method;
        order.address = address;
        order.note = r.str("usernote");
        order.coupon = couponCode;
        order.couponDiscount = couponDiscount;
        order.referralCode = referral;
        order.split = split ? 0 : 1;
        order.productTotal = totals.products;
        order.shipping = totals.shipping;
        order.total = total;
        order.pointsUsed = points;
        order.pointsEarned = (int) Math.floor(totals.products);
        order.sellerShipping.putAll(totals.sellerShipping);
        order.status = card ? "awaiting payment" : "processing";
        order.paid = method == 1;
        for (Priced priced : taken) {
            Model.OrderLine line = new Model.OrderLine();
            line.id = s.nextId();
            line.product = priced.p.id;
            line.quantity = priced.line.quantity;
            line.option = priced.line.option;
            line.unitPrice = priced.unit;
            line.total = priced.total();
            line.forPoints = priced.line.forPoints;
            line.seller = priced.line.seller;
            order.lines.add(line);
            priced.p.stock -= line.quantity;
            priced.p.sold += line.quantity;
        }
        if (gift != null) {
            Model.OrderLine line = new Model.OrderLine();
            line.id = s.nextId();
            line.product = gift.id;
            line.quantity = 1;
            line.option = "";
            line.gift = true;
            line.seller = gift.seller;
            order.lines.add(line);
            order.giftProduct = gift.id;
            gift.stock -= 1;
            gift.sold += 1;
        }
        if (user != null) {
            user.points -= points;
            if (method == 1) {
                user.wallet = Json.round(user.wallet - total);
            }
            if (freeShipping) {
                user.freeShippingUsed = true;
            }
            if (!referral.isEmpty() && user.referredBy == null) {
                user.referredBy = String.valueOf(s.accounts.referrer(referral).id);
            }
        }
        s.orders.put(order.id, order);
        for (Priced priced : taken) {
            cart.lines.remove(priced.line);
        }
        cart.guestAddress = null;
        cart.id = s.nextId();
        if (user != null) {
            s.notify(userId, 1, "Your order " + order.number + " was placed.", "تم تقديم طلبك " + order.number + ".", order, null);
        }
        String paymentUrl = card ? s.ownBase + "/payment/" + order.id : "";
        return obj(
                "success", "1",
                "message", card ? "Complete the payment to confirm your order." : "Your order was placed.",
                "message_ar", card ? "أكمل الدفع لتأكيد طلبك." : "تم تقديم طلبك.",
                "order_number", order.number,
                "custom_order_number", order.number,
                "crurl", paymentUrl,
                "payment_url", paymentUrl,
                "customer_data", user == null ? null : obj(
                        "id", user.id,
                        "email", user.email,
                        "firstname", user.firstName,
                        "lastname", "",
                        "discount", money(couponDiscount),
                        "custom_points", user.points,
                        "customer_membershipid", 1,
                        "blocked_balance", "0",
                        "retail_balance", money(user.wallet),
                        "retail_ratio", 0,
                        "retail_status", 0,
                        "remove_from_lottery", 0));
    }

    /** The card payment page's answer: the order is paid and goes on to processing. */
    String payPage(int orderId) {
        Model.Order order = s.orders.get(orderId);
        if (order == null) {
            return "<html><body><h1>No such order</h1></body></html>";
        }
        if (!order.paid) {
            order.paid = true;
            if ("awaiting payment".equals(order.status)) {
                order.status = "processing";
            }
        }
        return "<html><body><h1>Payment received</h1><p>Order " + order.number + ": $" + money(order.total)
                + " paid by card.</p></body></html>";
    }

    /** Moves an order on (a test stands in for the courier); received orders earn their points. */
    boolean setStatus(int orderId, String status) {
        Model.Order order = s.orders.get(orderId);
        if (order == null) {
            return false;
        }
        order.status = status;
        if ("received".equals(status)) {
            receive(order);
        }
        return true;
    }

    private void receive(Model.Order order) {
        Model.User user = s.user(order.owner);
        if (order.reviewId == 0) {
            order.reviewId = s.nextId();
        }
        if (user != null && order.pointsEarned > 0) {
            user.points += order.pointsEarned;
            if (user.referredBy != null && ordersOf(order.owner).size() == 1) {
                Model.User referrer = s.user(user.referredBy);
                if (referrer != null) {
                    referrer.points += s.store.referralBonusPoints;
                }
            }
            s.notify(order.owner, 25, "Your order " + order.number + " was delivered. Tell us how it went.",
                    "تم تسليم طلبك " + order.number + ". أخبرنا عن تجربتك.", order, null);
        }
    }

    /** A seeded order from the data file (the demo user's history). */
    void seedOrder(Model.User user, Model.SeedOrder seed) {
        Model.Order order = new Model.Order();
        order.id = seed.id;
        order.number = "SO" + seed.id;
        order.owner = String.valueOf(user.id);
        order.placedAt = s.startedAt - seed.daysAgo * 86400L;
        order.status = seed.status;
        order.payMethod = seed.payMethod;
        order.address = s.accounts.address(user, seed.address);
        order.note = "";
        order.coupon = "";
        order.referralCode = "";
        order.split = 1;
        order.paid = true;
        Model.City city = order.address == null ? null : s.city(order.address.city);
        for (Model.SeedItem item : seed.items) {
            Model.Product p = s.product(item.product);
            Model.OrderLine line = new Model.OrderLine();
            line.id = s.nextId();
            line.product = p.id;
            line.quantity = item.quantity;
            line.option = item.option;
            line.unitPrice = Json.round(p.price * (100 - p.discount) / 100.0);
            line.total = line.unitPrice * item.quantity;
            line.seller = p.seller;
            order.lines.add(line);
            order.productTotal += line.total;
            order.sellerShipping.putIfAbsent(p.seller, city == null ? 0 : city.shipping);
            p.sold += item.quantity;
        }
        order.shipping = city == null ? 0 : city.shipping;
        order.productTotal = Json.round(order.productTotal);
        order.total = Json.round(order.productTotal + order.shipping);
        order.pointsEarned = (int) order.productTotal;
        if ("received".equals(seed.status)) {
            order.reviewId = s.nextId();
        }
        s.orders.put(order.id, order);
    }

    // ---- my orders ----

    List<Model.Order> ordersOf(String owner) {
        List<Model.Order> list = new ArrayList<>();
        for (Model.Order o : s.orders.values()) {
            if (o.owner.equals(owner)) {
                list.add(0, o);
            }
        }
        list.sort((a, b) -> Long.compare(b.placedAt, a.placedAt));
        return list;
    }

    boolean hasBought(Model.User user, int productId) {
        for (Model.Order o : ordersOf(String.valueOf(user.id))) {
            if ("received".equals(o.status)) {
                for (Model.OrderLine line : o.lines) {
                    if (line.product == productId) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private Model.Review reviewOf(String userId, int productId) {
        for (Model.Review review : s.productReviews) {
            if (review.product == productId && review.userId.equals(userId)) {
                return review;
            }
        }
        return null;
    }

    private JsonObject orderJson(Model.Order o) {
        boolean received = "received".equals(o.status);
        boolean returnable = received && o.placedAt > Store.now() - 30 * 86400L;
        Model.City city = o.address == null ? null : s.city(o.address.city);
        Map<Integer, JsonArray> bySeller = new LinkedHashMap<>();
        boolean anyReturnable = false;
        boolean anyReplaceable = false;
        for (Model.OrderLine line : o.lines) {
            Model.Product p = s.product(line.product);
            Model.Seller seller = s.seller(line.seller);
            Model.Review review = reviewOf(o.owner, p.id);
            boolean canReturn = returnable && !line.gift && !line.forPoints && line.returnStatus.isEmpty();
            boolean canReplace = canReturn && !p.variants.isEmpty();
            anyReturnable |= canReturn;
            anyReplaceable |= canReplace;
            bySeller.computeIfAbsent(line.seller, k -> new JsonArray()).add(obj(
                    "opid", line.id,
                    "prid", p.id,
                    "title", p.name,
                    "product_title_arabic", p.nameAr,
                    "slug", p.slug,
                    "image", Store.cover(p),
                    "quantity", line.quantity,
                    "unit_price", money(line.unitPrice),
                    "net_amount", money(line.total),
                    "advance_info", s.catalog.optionText(p, line.option, false),
                    "advance_info_ar", s.catalog.optionText(p, line.option, true),
                    "is_gift", line.gift ? "1" : "0",
                    "is_point_product", line.forPoints ? "1" : "0",
                    "is_package_product", 0,
                    "is_deleted", 0,
                    "new", p.isNew,
                    "processtime", seller == null ? 1 : seller.processingDays,
                    "processtime_unit", "days",
                    "return_available", canReturn ? 1 : 0,
                    "replace_available", canReplace ? 1 : 0,
                    "return_replace_available", canReturn ? 1 : 0,
                    "return_replace_status", line.returnStatus,
                    "reviews_given", review == null ? "0" : "1",
                    "review_rating", review == null ? "0" : String.valueOf(review.rating),
                    "review_status", review == null ? "" : "published",
                    "review_text", review == null ? "" : review.text,
                    "seller_name", seller == null ? "" : seller.name,
                    "seller_name_ar", seller == null ? "" : seller.nameAr,
                    "updated_new_flow", p.attributeFlow ? 1 : 0));
        }
        JsonArray sellerProducts = new JsonArray();
        for (Map.Entry<Integer, JsonArray> group : bySeller.entrySet()) {
            Model.Seller seller = s.seller(group.getKey());
            double sellerTotal = 0;
            for (Model.OrderLine line : o.lines) {
                if (line.seller == group.getKey()) {
                    sellerTotal += line.total;
                }
            }
            sellerProducts.add(obj("products", group.getValue(), "seller_details", Json.arr(obj(
                    "id", seller.id,
                    "name", seller.name,
                    "arabic_name", seller.nameAr,
                    "companyname", seller.company,
                    "email", seller.email,
                    "mobileno", seller.mobile,
                    "processingtime", seller.processingDays,
                    "city_time_type", "days",
                    "seller_logo", seller.logo,
                    "sub_order_no", o.number + "-" + seller.id,
                    "seller_product_total", money(sellerTotal),
                    "seller_shipping_amount", money(o.sellerShipping.getOrDefault(seller.id, 0.0)),
                    "seller_shipping_cost", money(o.sellerShipping.getOrDefault(seller.id, 0.0)),
                    "status", "1",
                    "deleted", 0))));
        }
        Model.Address a = o.address;
        return obj(
                "id", o.id,
                "order_no", o.number,
                "order_date", Json.date(o.placedAt),
                "servertime", Json.date(Store.now()),
                "order_status", "awaiting payment".equals(o.status) ? "processing" : o.status,
                "order_status_ar", statusText(o.status, true),
                "cancel_link", "processing".equals(o.status) || "awaiting payment".equals(o.status) ? "yes" : "no",
                "subtotal", money(o.productTotal),
                "shipping_cost", money(o.shipping),
                "tax", "0.00",
                "additional_shipping_tax", "0.00",
                "handling_fees", "0.00",
                "coupon_discount", money(o.couponDiscount),
                "order_discount", "0.00",
                "grand_total", money(o.total),
                "paid_amount", o.paid ? money(o.total) : "0.00",
                "IQD", money(o.total * s.iqdPerUsd()),
                "is_retail_order", "0",
                "show_retail", "0",
                "pending_review_points", received && o.reviewedAt == 0 ? 20.0 : 0.0,
                "total_review_point_eng", "Review your products to earn points.",
                "total_review_point_ar", "قيم منتجاتك لتحصل على نقاط.",
                "return_btn_show", anyReturnable ? 1 : 0,
                "replace_btn_show", anyReplaceable ? 1 : 0,
                "shipping_date", "shipped".equals(o.status) || received ? Json.date(o.placedAt + 86400) : null,
                "shipping_address", obj(
                        "contact_name", a == null ? "" : a.name + " " + (a.fatherName == null ? "" : a.fatherName),
                        "contact_address", a == null ? "" : a.address,
                        "contact_city", city == null ? "" : city.name,
                        "contact_city_arabic", city == null ? "" : city.nameAr,
                        "contact_email", a == null || a.email == null ? "" : a.email,
                        "deliverytime", String.valueOf(city == null ? 3 : city.days),
                        "deliverytime_unit", "days"),
                "seller_products", sellerProducts);
    }

    private JsonObject myOrders(Request r) {
        String userId = r.user();
        if (s.user(userId) == null) {
            return obj("success", "0", "data", new JsonArray());
        }
        List<Model.Order> all = ordersOf(userId);
        int page = Math.max(1, r.integer("pageid", 1));
        JsonArray data = new JsonArray();
        for (Model.Order o : Store.page(all, (page - 1) * 10, 10)) {
            data.add(orderJson(o));
        }
        int reviewed = 0;
        for (Model.Review review : s.productReviews) {
            reviewed += review.userId.equals(userId) ? 1 : 0;
        }
        JsonArray reasons = new JsonArray();
        for (Model.Reason reason : s.cancelReasons) {
            reasons.add(obj("id", reason.id, "reason_en", reason.reason, "reason_ar", reason.reasonAr));
        }
        return obj(
                "success", data.size() > 0 ? "1" : "0",
                "data", data,
                "ocassion", 0,
                "ocassion_text_english", "",
                "ocassion_text_arabik", "",
                "return_terms_eng", s.store.returnTerms,
                "return_terms_ar", s.store.returnTermsAr,
                "replace_terms_eng", s.store.replaceTerms,
                "replace_terms_ar", s.store.replaceTermsAr,
                "show_review_popup", "0",
                "review_text_english", "",
                "review_text_arabik", "",
                "total_review", String.valueOf(reviewed),
                "cancel_evaluation_reason", reasons);
    }

    private Model.Order orderByIdOrNumber(String value) {
        for (Model.Order o : s.orders.values()) {
            if (String.valueOf(o.id).equals(value) || o.number.equalsIgnoreCase(value)) {
                return o;
            }
        }
        return null;
    }

    private JsonObject cancel(Request r) {
        Model.Order o = orderByIdOrNumber(r.str("orderid"));
        String userId = r.first("userid", "user_id");
        if (o == null || !o.owner.equals(userId)) {
            return result(false, "No such order.", "الطلب غير موجود.");
        }
        if (!"processing".equals(o.status) && !"awaiting payment".equals(o.status)) {
            return result(false, "Order " + o.number + " can't be cancelled now.", "لا يمكن إلغاء الطلب " + o.number + " الآن.");
        }
        o.status = "cancelled";
        o.cancelReason = r.integer("evaluation_reason_id", 0);
        o.cancelNote = r.str("note");
        Model.User user = s.user(userId);
        for (Model.OrderLine line : o.lines) {
            s.product(line.product).stock += line.quantity;
            s.product(line.product).sold -= line.quantity;
        }
        if (user != null) {
            user.points += o.pointsUsed;
            if (o.paid) {
                user.wallet = Json.round(user.wallet + o.total);   // refunded to the wallet
            }
            if (user.freeShippingCode.equalsIgnoreCase(o.coupon)) {
                user.freeShippingUsed = false;
            }
        }
        s.notify(userId, 2, "Your order " + o.number + " was cancelled.", "تم إلغاء طلبك " + o.number + ".", o, null);
        return result(true, "Order " + o.number + " was cancelled.", "تم إلغاء الطلب " + o.number + ".");
    }

    // ---- returns and replacements ----

    private Model.OrderLine line(int opid) {
        for (Model.Order o : s.orders.values()) {
            for (Model.OrderLine line : o.lines) {
                if (line.id == opid) {
                    return line;
                }
            }
        }
        return null;
    }

    private Model.Order orderOfLine(int opid) {
        for (Model.Order o : s.orders.values()) {
            for (Model.OrderLine line : o.lines) {
                if (line.id == opid) {
                    return o;
                }
            }
        }
        return null;
    }

    private static List<Integer> ids(String csv) {
        List<Integer> list = new ArrayList<>();
        for (String part : csv.split("[,@ ]")) {
            try {
                list.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException e) {
                // not an id
            }
        }
        return list;
    }

    /** How many of each asked-for order line can still be returned. */
    private JsonObject returnableStock(Request r) {
        JsonObject stock = new JsonObject();
        for (Integer opid : ids(r.str("opid"))) {
            Model.OrderLine line = line(opid);
            if (line != null) {
                stock.addProperty(String.valueOf(opid), line.returnStatus.isEmpty() ? line.quantity : 0);
            }
        }
        return obj("success", stock.size() > 0 ? "1" : "0", "stock", stock);
    }

    /** The order line a return/replace entry names: an opid of the order, or a product of it. */
    private Model.OrderLine lineOf(Model.Order o, String key) {
        for (Model.OrderLine line : o.lines) {
            if (String.valueOf(line.id).equals(key)) {
                return line;
            }
        }
        for (Model.OrderLine line : o.lines) {
            if (String.valueOf(line.product).equals(key)) {
                return line;
            }
        }
        return null;
    }

    /** A return (or replacement) of some of a received order's lines, with a photo of the damage. */
    private JsonObject returnRequest(Request r) {
        Model.Order o = orderByIdOrNumber(r.str("order_id"));
        String userId = r.user();
        if (o == null || !o.owner.equals(userId)) {
            return obj("success", "0", "status", "failed", "msg", "No such order.", "msg_ar", "الطلب غير موجود.", "return_id", 0);
        }
        if (!"received".equals(o.status)) {
            return obj("success", "0", "status", "failed", "msg", "Only delivered orders can be returned.", "msg_ar", "يمكن إرجاع الطلبات المسلمة فقط.", "return_id", 0);
        }
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(r.str("return"));
        } catch (RuntimeException e) {
            parsed = null;
        }
        if (parsed == null || !parsed.isJsonObject() || parsed.getAsJsonObject().size() == 0) {
            return obj("success", "0", "status", "failed", "msg", "Choose the products to return.", "msg_ar", "اختر المنتجات المراد إرجاعها.", "return_id", 0);
        }
        Model.ReturnRequest request = s.returns.get(r.integer("return_id", 0));
        if (request == null || request.orderId != o.id) {
            request = new Model.ReturnRequest();
            request.id = s.nextId();
            request.orderId = o.id;
            request.userId = userId;
            request.reason = r.str("return_id");
            request.at = Store.now();
            s.returns.put(request.id, request);
        }
        request.json = r.str("return");
        request.image = r.files.isEmpty() ? request.image : r.files.values().iterator().next();
        boolean replacing = false;
        for (Map.Entry<String, JsonElement> entry : parsed.getAsJsonObject().entrySet()) {
            Model.OrderLine line = lineOf(o, entry.getKey());
            if (line == null || !line.returnStatus.isEmpty() || line.gift) {
                return obj("success", "0", "status", "failed", "msg", "This product can't be returned.", "msg_ar", "لا يمكن إرجاع هذا المنتج.", "return_id", request.id);
            }
            JsonObject details = entry.getValue().isJsonObject() ? entry.getValue().getAsJsonObject() : new JsonObject();
            int quantity = details.has("quantity") ? details.get("quantity").getAsInt() : line.quantity;
            if (quantity < 1 || quantity > line.quantity) {
                return obj("success", "0", "status", "failed", "msg", "Choose a quantity up to " + line.quantity + ".", "msg_ar", "اختر كمية حتى " + line.quantity + ".", "return_id", request.id);
            }
            boolean replace = details.has("replace_or_return") && "2".equals(details.get("replace_or_return").getAsString());
            replacing |= replace;
            line.returnStatus = replace ? "Replace under process" : "Return under process";
            line.returnId = request.id;
            request.lines.add(line.id);
        }
        request.type = replacing ? "replace" : "return";
        s.notify(userId, 3, "We received your " + request.type + " request for order " + o.number + ".",
                "استلمنا طلب " + (replacing ? "الاستبدال" : "الإرجاع") + " للطلب " + o.number + ".", o, null);
        return obj("success", "1", "status", "success", "return_id", request.id,
                "msg", "Your " + request.type + " request was sent. A courier will collect the product.",
                "msg_ar", "تم إرسال طلبك. سيستلم المندوب المنتج.");
    }

    /** For each order line: the product's variants to choose a replacement from. */
    private JsonObject replaceOptions(Request r) {
        JsonObject answer = new JsonObject();
        String userId = r.user();
        int found = 0;
        for (Integer opid : ids(r.str("opid"))) {
            Model.OrderLine line = line(opid);
            Model.Order o = orderOfLine(opid);
            if (line == null || (!userId.isEmpty() && !o.owner.equals(userId))) {
                continue;
            }
            Model.Product p = s.product(line.product);
            answer.add(String.valueOf(opid), obj(
                    "opid", opid,
                    "productid", p.id,
                    "title", p.name,
                    "product_title_arabic", p.nameAr,
                    "quantity", line.quantity,
                    "stock", p.stock,
                    "updated_new_flow", p.attributeFlow ? 1 : 0,
                    "variant", s.catalog.variants(p, false),
                    "variant_ar", s.catalog.variants(p, true)));
            found++;
        }
        answer.addProperty("success", found > 0 ? "1" : "0");
        return answer;
    }

    private JsonObject replaceRequest(Request r) {
        Model.Order o = orderByIdOrNumber(r.str("order_id"));
        String userId = r.user();
        if (o == null || !o.owner.equals(userId) || !"received".equals(o.status)) {
            return obj("success", "0", "msg", "This order can't take a replacement.", "msg_ar", "لا يمكن استبدال منتجات هذا الطلب.");
        }
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(r.str("return"));
        } catch (RuntimeException e) {
            parsed = null;
        }
        if (parsed == null || !parsed.isJsonObject() || parsed.getAsJsonObject().size() == 0) {
            return obj("success", "0", "msg", "Choose the products to replace.", "msg_ar", "اختر المنتجات المراد استبدالها.");
        }
        Model.ReturnRequest request = new Model.ReturnRequest();
        request.id = s.nextId();
        request.orderId = o.id;
        request.userId = userId;
        request.json = r.str("return");
        request.type = "replace";
        request.at = Store.now();
        for (Map.Entry<String, JsonElement> entry : parsed.getAsJsonObject().entrySet()) {
            Model.OrderLine line = lineOf(o, entry.getKey());
            if (line == null || !line.returnStatus.isEmpty() || line.gift) {
                return obj("success", "0", "msg", "This product can't be replaced.", "msg_ar", "لا يمكن استبدال هذا المنتج.");
            }
            JsonObject details = entry.getValue().isJsonObject() ? entry.getValue().getAsJsonObject() : new JsonObject();
            boolean replace = !details.has("return_or_replace") || !"1".equals(details.get("return_or_replace").getAsString());
            line.returnStatus = replace ? "Replace under process" : "Return under process";
            line.returnId = request.id;
            request.lines.add(line.id);
        }
        s.returns.put(request.id, request);
        return obj("success", "1", "msg", "Your replacement request was sent.", "msg_ar", "تم إرسال طلب الاستبدال.", "return_id", request.id);
    }

    // ---- product reviews ----

    private JsonObject myProductReview(Request r) {
        Model.Review review = reviewOf(r.user(), r.integer("product_id", 0));
        if (review == null) {
            return obj("success", "0", "review", "", "rating", "0", "review_show", "0", "status", "");
        }
        return obj("success", "1", "reviewid", review.id, "review", review.text, "rating", String.valueOf(review.rating),
                "review_show", "1", "status", "published",
                "reply", review.reply == null ? null : obj("reply_id", review.id, "review_answer", review.reply,
                        "username", "Store", "admin_user_id", 1, "created_date", Json.date(review.replyAt)));
    }

    /** A bought product's review, or an edit of the user's review of it. */
    private JsonObject addReview(Request r) {
        Model.User user = s.user(r.user());
        Model.Product p = s.product(r.integer("productid", 0));
        if (user == null || p == null) {
            return result(false, "Log in to review.", "سجل الدخول للتقييم.");
        }
        if (!hasBought(user, p.id)) {
            return result(false, "You can review products you received.", "يمكنك تقييم المنتجات التي استلمتها.");
        }
        double score = r.number("score", 0);
        if (score < 1 || score > 5) {
            return result(false, "Rate the product from 1 to 5 stars.", "قيم المنتج من 1 إلى 5 نجوم.");
        }
        if (r.str("reviewdescription").isEmpty()) {
            return result(false, "Write a few words about the product.", "اكتب بضع كلمات عن المنتج.");
        }
        Model.Review review = reviewOf(String.valueOf(user.id), p.id);
        boolean edit = review != null;
        if (review == null) {
            review = new Model.Review();
            review.id = s.nextId();
            review.product = p.id;
            review.userId = String.valueOf(user.id);
            review.userName = user.firstName;
            review.email = user.email;
            s.productReviews.add(review);
            user.points += 20;
        }
        review.rating = score;
        review.text = r.str("reviewdescription");
        review.at = Store.now();
        review.orderLine = r.integer("order_id", 0);
        return result(true, edit ? "Your review was updated." : "Thank you for your review.", edit ? "تم تحديث تقييمك." : "شكرا على تقييمك.");
    }

    private JsonObject myReviews(Request r) {
        String userId = r.user();
        List<Model.Review> mine = new ArrayList<>();
        for (Model.Review review : s.productReviews) {
            if (!userId.isEmpty() && review.userId.equals(userId)) {
                mine.add(0, review);
            }
        }
        // the app counts this list's pages from 0 (MyReviewListActivity.page)
        int page = Math.max(0, r.integer("pageid", 0));
        JsonArray data = new JsonArray();
        for (Model.Review review : Store.page(mine, page * 10, 10)) {
            Model.Product p = s.product(review.product);
            data.add(obj("id", review.id, "productid", p.id, "productname", p.name, "productname_ar", p.nameAr, "image", Store.cover(p),
                    "pageslug", p.slug, "rating", String.valueOf(review.rating), "reviewdescription", review.text, "reviewtitle", "",
                    "createddate", Json.date(review.at), "has_reply", review.reply == null ? 0 : 1));
        }
        return obj("success", data.size() > 0 ? "1" : "0", "data", data);
    }

    private JsonObject deleteReview(Request r) {
        // the call names only the review: the user is the one whose sign-in key it carries
        Model.User user = s.userByKey(r.token);
        int id = r.integer("reviewid", 0);
        boolean removed = user != null && s.productReviews.removeIf(review -> review.id == id && review.userId.equals(String.valueOf(user.id)));
        return removed ? result(true, "Your review was deleted.", "تم حذف تقييمك.") : result(false, "No such review.", "التقييم غير موجود.");
    }

    // ---- the delivered-order questionnaire and not-received reports ----

    private Model.Order byReviewId(int id, boolean notReceived) {
        for (Model.Order o : s.orders.values()) {
            if ((notReceived ? o.notReceivedId : o.reviewId) == id && id != 0) {
                return o;
            }
        }
        return null;
    }

    /** What the home feed asks a user about: a delivered order to rate (25), or a late one (26). Asked once each. */
    JsonObject pendingOrderReview(Model.User user) {
        long now = Store.now();
        for (Model.Order o : ordersOf(String.valueOf(user.id))) {
            if ("received".equals(o.status) && o.reviewedAt == 0 && o.reviewRatings == null) {
                o.reviewRatings = new LinkedHashMap<>();   // asked; an empty answer until it comes
                return obj("id", o.reviewId, "review_qs_id", o.reviewId, "type", 25);
            }
            Model.City city = o.address == null ? null : s.city(o.address.city);
            long due = o.placedAt + (city == null ? 3 : city.days + 2) * 86400L;
            if ("shipped".equals(o.status) && now > due && o.notReceivedId == 0) {
                o.notReceivedId = s.nextId();
                return obj("id", o.notReceivedId, "review_qs_id", o.notReceivedId, "type", 26);
            }
        }
        return null;
    }

    private JsonObject orderQuestionnaire(Request r) {
        Model.Order o = byReviewId(r.integer("ord_rev_id", 0), false);
        if (o == null || !o.owner.equals(r.user())) {
            return obj("success", "0", "order_no", "", "reply_status", "0", "review_question", new JsonArray());
        }
        boolean answered = o.reviewedAt > 0;
        JsonArray questions = new JsonArray();
        JsonArray ratings = new JsonArray();
        for (Model.Question q : s.reviewQuestions) {
            String given = o.reviewRatings == null ? null : o.reviewRatings.get(q.id);
            questions.add(obj("id", q.id, "question_en", q.question, "question_ar", q.questionAr, "rating_val", given == null ? "0" : given));
            if (given != null) {
                ratings.add(obj("id", q.id, "review", given));
            }
        }
        return obj("success", "1", "order_no", o.number, "reply_status", answered ? "1" : "0",
                "reply_date", answered ? Json.date(o.reviewedAt) : "", "review_question", questions,
                "reply", answered ? obj("note", o.reviewNote, "ratings", ratings) : null);
    }

    private JsonObject answerQuestionnaire(Request r) {
        Model.Order o = byReviewId(r.integer("ord_rev_id", 0), false);
        if (o == null || !o.owner.equals(r.user())) {
            return result(false, "No such order.", "الطلب غير موجود.");
        }
        if (o.reviewedAt > 0) {
            return result(false, "You rated this order already.", "قيمت هذا الطلب من قبل.");
        }
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(r.str("reply_rating"));
        } catch (RuntimeException e) {
            parsed = null;
        }
        Map<Integer, String> answers = new LinkedHashMap<>();
        if (parsed != null && parsed.isJsonArray()) {
            for (JsonElement item : parsed.getAsJsonArray()) {
                if (item.isJsonObject() && item.getAsJsonObject().has("id")) {
                    JsonObject answer = item.getAsJsonObject();
                    answers.put(answer.get("id").getAsInt(), answer.has("rating_val") ? answer.get("rating_val").getAsString() : "0");
                }
            }
        }
        for (Model.Question q : s.reviewQuestions) {
            String given = answers.get(q.id);
            if (given == null || given.isEmpty() || "0".equals(given) || "0.0".equals(given)) {
                return result(false, "Rate each question.", "قيم كل سؤال.");
            }
        }
        o.reviewRatings = answers;
        o.reviewNote = r.str("note");
        o.reviewedAt = Store.now();
        Model.User user = s.user(o.owner);
        if (user != null) {
            user.points += 20;
        }
        return result(true, "Thank you for rating order " + o.number + ".", "شكرا لتقييمك الطلب " + o.number + ".");
    }

    private JsonObject notReceivedForm(Request r) {
        Model.Order o = byReviewId(r.integer("ord_rev_id", 0), true);
        JsonArray reasons = new JsonArray();
        for (Model.Reason reason : s.notReceivedReasons) {
            reasons.add(obj("id", reason.id, "reason_en", reason.reason, "reason_ar", reason.reasonAr));
        }
        if (o == null || !o.owner.equals(r.user())) {
            return obj("success", "0", "order_no", "", "reply_status", "0", "evaluation_reason", reasons);
        }
        boolean answered = o.notReceivedAt > 0;
        return obj("success", "1", "order_no", o.number, "reply_status", answered ? "1" : "0",
                "reply_date", answered ? Json.date(o.notReceivedAt) : "", "evaluation_reason", reasons,
                "reply", answered ? obj("evaluation_reason_select_id", o.notReceivedReason, "note", o.notReceivedNote) : null);
    }

    private JsonObject reportNotReceived(Request r) {
        Model.Order o = byReviewId(r.integer("ord_rev_id", 0), true);
        if (o == null || !o.owner.equals(r.user())) {
            return result(false, "No such order.", "الطلب غير موجود.");
        }
        if (o.notReceivedAt > 0) {
            return result(false, "You reported this order already.", "أبلغت عن هذا الطلب من قبل.");
        }
        int reason = r.integer("evaluation_reason_id", 0);
        boolean known = false;
        for (Model.Reason candidate : s.notReceivedReasons) {
            known |= candidate.id == reason;
        }
        if (!known) {
            return result(false, "Choose a reason.", "اختر سببا.");
        }
        o.notReceivedReason = reason;
        o.notReceivedNote = r.str("note");
        o.notReceivedAt = Store.now();
        o.status = "Not Received";
        s.notify(o.owner, 26, "We are looking into order " + o.number + ".", "نحن نتابع الطلب " + o.number + ".", o, null);
        return result(true, "Thank you; we will contact you about order " + o.number + ".", "شكرا؛ سنتواصل معك بخصوص الطلب " + o.number + ".");
    }
}
