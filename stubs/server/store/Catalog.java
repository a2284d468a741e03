// Part of the store stand-in server (see StoreServer): the catalogue's endpoints (home feed,
// banners, categories, brands, sellers, product details, offers, help pages, links), answered from
// the data file and from what users did (wishlists, reviews, stock).
package store;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static store.Json.arr;
import static store.Json.money;
import static store.Json.obj;

final class Catalog {
    private final Store s;

    Catalog(Store store) {
        this.s = store;
    }

    void register() {
        s.route("homepagebanner", this::homePage);
        s.route("offer", this::offers);
        s.route("categorylist", this::categoryList);
        s.route("productlist_algolia_three", this::categoryStrip);
        s.route("newlyarrivedappv", this::newlyArrived);
        s.route("inner_category_banners_new", this::categoryBanners);
        s.route("sellerlist", this::sellerList);
        s.route("sellerinfo", this::sellerInfo);
        s.route("getallbrand", this::allBrands);
        s.route("getbrand", this::brandsByName);
        s.route("productdetails", this::productDetails);
        s.route("productvideos", r -> media(r, true));
        s.route("productpdf", r -> media(r, false));
        s.route("productfiltertranslation", this::translateFilter);
        s.route("update_clicks", this::countClick);
        s.route("deeplinkdata", this::deeplink);
        s.route("get_help_center_category", this::helpCategories);
        s.route("get_help_center_topic", this::helpTopics);
        s.route("get_help_center_details", r -> page(r.integer("topic_id", 0)));
        s.route("get_terms_and_conditions_details", r -> page(48));
    }

    // ---- product shapes shared by the areas ----

    boolean wished(Model.User user, Model.Product p) {
        return user != null && user.wishlist.contains(p.id);
    }

    /**
     * A product as the home blocks, similar-product rows and seller rows give it (home testHome.Data,
     * TopOfferData, TrendNowData, FavSellerData, productDetails SimilarProduct): one superset.
     */
    JsonObject listItem(Model.Product p, Model.User user) {
        boolean deal = s.dealActive(p);
        Model.Seller seller = s.seller(p.seller);
        return obj(
                "id", p.id,
                "name", p.name,
                "product_title_arabic", p.nameAr,
                "pageslug", p.slug,
                "imgname", Store.cover(p),
                "image_link", s.store.productImageBase,
                "currencyvalue", money(p.price),
                "discount", s.totalDiscount(p),
                "gen_discount", money(p.discount),
                "deal_discount", deal ? money(p.deal.discount) : "",
                "deal_deal_id", deal ? String.valueOf(p.id) : "",
                "deal_type", deal ? String.valueOf(p.deal.type) : "",
                "deal_top_deal", deal ? "1" : "",
                "deal_startdate", deal ? Json.date(p.deal.startAt) : "",
                "deal_enddate", deal ? Json.date(p.deal.endAt) : "",
                "dealdate", deal ? Json.date(p.deal.endAt) : "",
                "enddate", deal ? Json.date(p.deal.endAt) : "",
                "descriptionfull", p.description,
                "descriptionshort", p.description,
                "totalreview", String.valueOf(s.reviewsOf(p).size()),
                "quantity", p.stock,
                "status", "1",
                "deleted", 0,
                "is_new", p.isNew,
                "is_wishlist", wished(user, p) ? "1" : "0",
                "wishlist", wished(user, p) ? "1" : "0",
                "have_pdf", p.pdfs.isEmpty() ? 0 : 1,
                "have_video", p.videos.isEmpty() ? 0 : 1,
                "seller_id", p.seller,
                "seller_name", seller == null ? "" : seller.name,
                "seller_arabic_name", seller == null ? "" : seller.nameAr);
    }

    /** The variant rows of productdetails, replaceoptions and the cart (old and attribute flows). */
    JsonArray variants(Model.Product p, boolean arabic) {
        JsonArray list = new JsonArray();
        int valueId = p.id * 100;
        int priority = 1;
        // the old flow's rows: "1" the colour row, "2" the first other variant (sizes), "0" the rest
        int otherRows = 0;
        for (Map.Entry<String, List<String>> variant : p.variants.entrySet()) {
            boolean colourRow = false;
            for (String value : variant.getValue()) {
                colourRow |= s.colors.containsKey(value);
            }
            String row = colourRow ? "1" : otherRows++ == 0 ? "2" : "0";
            String field = variant.getKey();
            String fieldAr = s.variantNames.getOrDefault(field, field);
            for (String value : variant.getValue()) {
                valueId++;
                Model.Colour colour = s.colors.get(value);
                String valueAr = colour != null ? colour.ar : value;
                // a variant group gives each of its products that has the value a row; else the value is an option of p
                List<Integer> owners = new ArrayList<>();
                if (p.variantItems.isEmpty()) {
                    owners.add(p.id);
                }
                for (Model.VariantItem item : p.variantItems) {
                    if (value.equals(item.values.get(field))) {
                        owners.add(item.id);
                    }
                }
                for (int owner : owners) {
                    list.add(obj(
                            "productid", String.valueOf(owner),
                            "field_name", arabic ? fieldAr : field,
                            "name", arabic ? fieldAr : field,
                            "defaultfieldvalue", arabic ? valueAr : value,
                            "defaultfieldvalue_eng", value,
                            "is_option_required", "1",
                            "is_variant", "1",
                            "value_type", row,
                            "is_size_check", false,
                            "is_check", false,
                            "attribute_name_eng", field,
                            "attribute_name_ar", fieldAr,
                            "attribute_value_name_eng", value,
                            "attribute_value_name_ar", valueAr,
                            "attribute_type", colour != null ? 1 : 2,
                            "attribute_value_colour_code", colour != null ? colour.code : "",
                            "attribute_priority", priority,
                            "val_id", valueId,
                            "attr_img", colour != null ? Store.cover(p) : "",
                            "image", Store.cover(p)));
                }
            }
            priority++;
        }
        return list;
    }

    private final Map<Integer, Model.Product> variantProducts = new HashMap<>();

    /** A product of a variant group other than its first: the first with its own id, price and stock; null for none. */
    Model.Product variantProduct(int id) {
        for (Model.Product p : s.products) {
            for (Model.VariantItem item : p.variantItems) {
                if (item.id == id && id != p.id) {
                    return variantProducts.computeIfAbsent(id, k -> {
                        Gson gson = new Gson();
                        Model.Product v = gson.fromJson(gson.toJson(p), Model.Product.class);
                        v.id = id;
                        v.price = item.price != null ? item.price : p.price;
                        v.stock = item.stock != null ? item.stock : p.stock;
                        v.deal = p.deal;
                        v.validUntil = p.validUntil;
                        v.arrivedAt = p.arrivedAt;
                        return v;
                    });
                }
            }
        }
        return null;
    }

    /** The variant values named by an add-to-cart option ("101 02,10103" ids, or text as given). */
    String optionText(Model.Product p, String option, boolean arabic) {
        if (option == null || option.isEmpty() || "0".equals(option)) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (String token : option.split("[,@]")) {
            String part = token.trim();
            String named = part;
            try {
                int id = Integer.parseInt(part);
                int valueId = p.id * 100;
                for (Map.Entry<String, List<String>> variant : p.variants.entrySet()) {
                    for (String value : variant.getValue()) {
                        if (++valueId == id) {
                            Model.Colour colour = s.colors.get(value);
                            named = arabic
                                    ? s.variantNames.getOrDefault(variant.getKey(), variant.getKey()) + ": " + (colour != null ? colour.ar : value)
                                    : variant.getKey() + ": " + value;
                        }
                    }
                }
            } catch (NumberFormatException e) {
                // text as the app sent it
            }
            if (!named.isEmpty()) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(named);
            }
        }
        return text.toString();
    }

    /** A banner in the union of the banner shapes (home BannerData, offer CommonBannerData, category and seller banners). */
    JsonObject banner(Model.Banner b, int blockBannerType) {
        Model.Target t = b.target == null ? new Model.Target() : b.target;
        Model.Category c = s.category(t.category);
        Model.Product p = s.product(t.product);
        Model.Brand brand = s.brand(t.brand);
        Model.Seller seller = s.seller(t.seller);
        String link = t.link != null ? t.link
                : p != null ? s.productUrl(p)
                : c != null ? s.store.webBase + "/category/" + c.slug
                : brand != null ? s.store.webBase + "/brand/" + brand.name
                : seller != null ? s.store.webBase + "/seller/" + seller.id
                : "";
        int clicks = s.bannerClicks.getOrDefault(b.id, 0);
        JsonObject json = obj(
                "id", b.id,
                "banner_id", b.id,
                "bannerId", b.id,
                "banner_unique_id", String.valueOf(b.id),
                "banner", b.image,
                "image", b.image,
                "banner_full_image", s.imageUrl(b.image),
                "categorylist_topbanner_image", b.image,
                "title", b.title == null ? "" : b.title,
                "banner_type", blockBannerType,
                "type", blockBannerType,
                "banner_group", 1,
                "banner_order", 1,
                "position", 1,
                "banner_link", link,
                "bannerlink", link,
                "link", link,
                "redirection_type", String.valueOf(t.type),
                "redirectionType", String.valueOf(t.type),
                "hourlydeallink", t.type == 5 ? 1 : 0,
                "startdate", Json.date(s.startedAt - 86400),
                "enddate", Json.date(s.startedAt + 30 * 86400L),
                "cat_id", c == null ? 0 : c.id,
                "category_id", c == null ? 0 : c.id,
                "cat_level", c == null ? 0 : s.path(c.id).size() - 1,
                // a brand banner's list is named by cat_name too
                "cat_name", c != null ? c.name : brand != null ? brand.name : "",
                "cat_name_ar", c != null ? c.nameAr : brand != null ? brand.nameAr : "",
                "cat_slug", c == null ? "" : c.slug,
                "product_id", p == null ? 0 : p.id,
                "product_name", p == null ? "" : p.name,
                "product_name_ar", p == null ? "" : p.nameAr,
                "product_slug", p == null ? "" : p.slug,
                "brandname", brand == null ? "" : brand.name,
                "brandname_ar", brand == null ? "" : brand.nameAr,
                "group_name", t.group == null ? "" : t.group,
                "group_name_ar", t.group == null ? "" : s.groups.getOrDefault(t.group, t.group),
                "sellerid", seller == null ? 0 : seller.id,
                "sellername", seller == null ? "" : seller.name,
                "sellername_ar", seller == null ? "" : seller.nameAr,
                "sellernameAr", seller == null ? "" : seller.nameAr,
                "noofviews", clicks * 3 + 10,
                "noofclicks", clicks);
        JsonArray multi = new JsonArray();
        for (Model.Banner part : b.multi) {
            multi.add(banner(part, blockBannerType));
        }
        json.add("banner_multi_arr", multi);
        if (!b.multi.isEmpty() && b.image == null) {
            json.addProperty("banner", b.multi.get(0).image);
        }
        return json;
    }

    // ---- home ----

    /**
     * The home feed. The first page (offset 0, no category products yet) is the whole layout of
     * the data file; the pages after it are blocks of one top-level category's products, `limit` of
     * them at a time from category_products_count. The answer's offset is where the layout ended and
     * its category_products_count how many category blocks were given so far.
     */
    private JsonObject homePage(Request r) {
        Model.User user = s.user(r.user());
        int limit = Math.max(1, r.integer("limit", 12));
        int offset = Math.max(0, r.integer("offset", 0));
        int categoryCount = Math.max(0, r.integer("category_products_count", 0));
        List<Model.Category> parents = s.children(0);
        JsonArray data = new JsonArray();
        if (offset == 0 && categoryCount == 0) {
            for (Model.HomeBlock block : s.home) {
                JsonObject json = homeBlock(block, user);
                if (json != null) {
                    data.add(arr(json));
                }
            }
            offset = s.home.size();
        } else {
            for (int added = 0; added < limit && categoryCount < parents.size(); added++) {
                data.add(arr(categoryProductsBlock(parents.get(categoryCount), user)));
                categoryCount++;
            }
        }
        JsonObject answer = obj(
                "success", 1,
                "banner_image_path", s.store.imageBase,
                "deal_title", s.store.dealTitle,
                "deal_title_ar", s.store.dealTitleAr,
                "hourly_text", s.store.hourlyText,
                "hourly_text_ar", s.store.hourlyTextAr,
                "home_page_count", s.home.size() + parents.size(),
                "offset", offset,
                "limit", limit,
                "category_products_count", categoryCount,
                "data", data);
        JsonObject pendingReview = user == null ? null : s.shop.pendingOrderReview(user);
        if (pendingReview != null) {
            answer.add("order_rev_id", pendingReview);
        }
        return answer;
    }

    /** One home block; null when it would be empty for this user (e.g. favourite sellers of a guest). */
    private JsonObject homeBlock(Model.HomeBlock block, Model.User user) {
        JsonObject data = emptyHomeData(block.type);
        switch (block.type) {
            case 1: {
                JsonArray banners = new JsonArray();
                for (Model.Banner b : block.banners) {
                    banners.add(banner(b, block.bannerType));
                }
                data.add("banner_data", banners);
                return data;
            }
            case 2: {
                JsonArray list = new JsonArray();
                for (Model.Category c : s.children(0)) {
                    list.add(obj("id", c.id, "name", c.name, "name_arabic", c.nameAr, "slug", c.slug, "icon_image", c.icon));
                }
                data.add("category_data", list);
                data.addProperty("category_image", s.store.imageBase + "/");
                return data;
            }
            case 3: {
                JsonArray list = new JsonArray();
                int order = 1;
                for (Model.Brand b : s.brands) {
                    list.add(brandItem(b, order++));
                }
                data.add("brand_data", list);
                data.addProperty("brand_image", s.store.imageBase + "/");
                return data;
            }
            case 4: {
                JsonArray list = new JsonArray();
                for (Model.Seller seller : s.sellers) {
                    if (seller.validDays > 0) {
                        list.add(obj("id", seller.id, "name", seller.name, "arabic_name", seller.nameAr, "companyname", seller.company,
                                "email", seller.email, "mobileno", seller.mobile, "seller_logo", seller.logo, "status", "1"));
                    }
                }
                data.add("seller_data", list);
                data.addProperty("seller_image", s.store.imageBase + "/");
                return data;
            }
            case 5:
            case 6:
                // deals of the day / of the hour: the app fills them from the search index
                data.addProperty("hourly_deals_name", s.store.hourlyText);
                data.addProperty("hourly_deals_name_arabic", s.store.hourlyTextAr);
                data.addProperty("deal_of_the_day_name", s.store.dealTitle);
                data.addProperty("deal_of_the_day_name_arabic", s.store.dealTitleAr);
                return data;
            case 7: {
                if (user == null || user.followedSellers.isEmpty()) {
                    return null;
                }
                JsonArray list = new JsonArray();
                for (Model.Product p : s.products) {
                    if (user.followedSellers.contains(p.seller) && s.onSale(p)) {
                        list.add(listItem(p, user));
                    }
                }
                data.add("products_data", list);
                return data;
            }
            case 8: {
                JsonArray list = new JsonArray();
                List<Model.Product> offers = new ArrayList<>();
                for (Model.Product p : s.products) {
                    if (s.onSale(p) && s.totalDiscount(p) > 0) {
                        offers.add(p);
                    }
                }
                offers.sort(Comparator.comparingDouble((Model.Product p) -> -s.totalDiscount(p)));
                for (Model.Product p : Store.page(offers, 0, 10)) {
                    list.add(listItem(p, user));
                }
                data.add("topoffer_data", list);
                return data;
            }
            case 9: {
                JsonArray list = new JsonArray();
                List<Model.Product> trending = new ArrayList<>();
                for (Model.Product p : s.products) {
                    if (s.onSale(p) && (p.popular || p.sold > 0)) {
                        trending.add(p);
                    }
                }
                trending.sort(Comparator.comparingInt((Model.Product p) -> -(p.sold * 10 + p.views + (p.popular ? 5 : 0))));
                for (Model.Product p : Store.page(trending, 0, 10)) {
                    list.add(listItem(p, user));
                }
                data.add("trendnow_data", list);
                return data;
            }
            default:
                return data;
        }
    }

    private JsonObject emptyHomeData(int pageBlockType) {
        return obj(
                "page_block_type", pageBlockType,
                "rank", pageBlockType,
                "id", pageBlockType,
                "name", "",
                "name_arabic", "",
                "banner_data", new JsonArray(),
                "brand_data", new JsonArray(),
                "brand_image", "",
                "category_data", new JsonArray(),
                "category_image", "",
                "current_server_time", Store.now(),
                "servertime", String.valueOf(Store.now()),
                "deal_of_the_day_data", new JsonArray(),
                "deal_of_the_day_name", "",
                "deal_of_the_day_name_arabic", "",
                "hourly_deals_data", new JsonArray(),
                "hourly_deals_enddate", "",
                "hourly_deals_enddate_timstamp", 0,
                "hourly_deals_name", "",
                "hourly_deals_name_arabic", "",
                "category_app_banners", obj("data", new JsonArray(), "imgsrc", s.store.imageBase + "/", "show_type", "0"),
                "count_banner", 0,
                "count_product", 0,
                "products", obj("data", new JsonArray(), "imgsrc", s.store.productImageBase),
                "seller_data", new JsonArray(),
                "seller_image", "",
                "products_data", new JsonArray(),
                "topoffer_data", new JsonArray(),
                "trendnow_data", new JsonArray(),
                "productimagelink", s.store.productImageBase);
    }

    /** A top-level category's block of products with its category banners (page_block_type 9999). */
    private JsonObject categoryProductsBlock(Model.Category parent, Model.User user) {
        JsonObject data = emptyHomeData(9999);
        data.addProperty("id", parent.id);
        data.addProperty("name", parent.name);
        data.addProperty("name_arabic", parent.nameAr);
        JsonArray items = new JsonArray();
        for (Model.Product p : s.products) {
            if (s.onSale(p) && s.inCategory(p, parent.id)) {
                items.add(listItem(p, user));
            }
        }
        data.add("products", obj("data", items, "imgsrc", s.store.productImageBase));
        data.addProperty("count_product", items.size());
        JsonArray banners = new JsonArray();
        for (Model.Banner b : s.categoryBanners) {
            if (b.category == parent.id) {
                JsonObject json = banner(b, 1);
                json.addProperty("banner", s.imageUrl(b.image));
                banners.add(json);
            }
        }
        data.add("category_app_banners", obj("data", banners, "imgsrc", s.store.imageBase + "/", "show_type", "1"));
        data.addProperty("count_banner", banners.size());
        return data;
    }

    JsonObject brandItem(Model.Brand b, int order) {
        return obj(
                "id", b.id,
                "brand_id", b.id,
                "brandname", b.name,
                "brand_name", b.name,
                "brandname_arabic", b.nameAr,
                "image", b.image,
                "imagename", b.image,
                "plusimagename", b.image,
                "image_size", "",
                "imgsize", 0,
                "category_id", 0,
                "createddate", Json.date(s.startedAt),
                "modifieddate", Json.date(s.startedAt),
                "isdeleted", 0,
                "deleted", 0,
                "is_position_fixed", 0,
                "ordering", order,
                "orderings", order,
                "position", String.valueOf(order),
                "status", "1",
                "static_image_url", s.store.imageBase + "/");
    }

    // ---- offers tab ----

    private JsonObject offers(Request r) {
        JsonObject data = new JsonObject();
        for (Map.Entry<String, List<Model.Banner>> group : s.offerBanners.entrySet()) {
            JsonArray list = new JsonArray();
            for (Model.Banner b : group.getValue()) {
                list.add(banner(b, 1));
            }
            data.add(group.getKey(), list);
        }
        return obj("success", "1", "productimagelink", s.store.imageBase + "/", "data", data);
    }

    // ---- categories ----

    private JsonObject categoryItem(Model.Category c, boolean withChildren) {
        int count = 0;
        for (Model.Product p : s.products) {
            if (s.onSale(p) && s.inCategory(p, c.id)) {
                count++;
            }
        }
        JsonObject json = obj(
                "id", c.id,
                "parent_id", c.parent,
                "name", c.name,
                "name_arabic", c.nameAr,
                "slug", c.slug,
                "icon_image", c.icon,
                "app_icon", c.icon,
                "app_icon_hover", c.icon,
                "count_product", count,
                "display_order", c.id,
                "globalid", c.id,
                "isSelected", false);
        if (withChildren) {
            JsonArray third = new JsonArray();
            for (Model.Category child : s.children(c.id)) {
                third.add(categoryItem(child, false));
            }
            json.add("3_level_subcategory", third);
        }
        return json;
    }

    /** parentid 0: the top-level categories and the top banners; else that parent's children, banners and brands. */
    private JsonObject categoryList(Request r) {
        int parent = r.integer("parentid", 0);
        JsonArray data = new JsonArray();
        for (Model.Category c : s.children(parent)) {
            data.add(categoryItem(c, parent != 0));
        }
        JsonArray top = new JsonArray();
        JsonArray banners = new JsonArray();
        for (Model.Banner b : s.categoryBanners) {
            if (parent == 0 && s.category(b.category) != null && s.category(b.category).parent == 0) {
                top.add(banner(b, 1));
            } else if (parent != 0 && (b.category == parent || (s.category(b.category) != null && s.category(b.category).parent == parent))) {
                banners.add(banner(b, 1));
            }
        }
        JsonArray brandList = new JsonArray();
        if (parent != 0) {
            int order = 1;
            for (Model.Brand b : s.brands) {
                for (Model.Product p : s.products) {
                    if (p.brand == b.id && s.inCategory(p, parent)) {
                        JsonObject item = brandItem(b, order++);
                        item.addProperty("category_id", parent);
                        brandList.add(item);
                        break;
                    }
                }
            }
        }
        Model.Category c = s.category(parent);
        return obj(
                "success", data.size() > 0 ? "1" : "0",
                "parentid", String.valueOf(parent),
                "parentid_slug", c == null ? "" : c.slug,
                "data", data,
                "banner_list", banners,
                "brand_list", brandList,
                "categorylist_topbanner", top);
    }

    /** Category names as the app joins them ("Phones@Audio@", or commas), resolved to categories. */
    private List<Model.Category> namedCategories(String text) {
        List<Model.Category> list = new ArrayList<>();
        for (String part : text.split("[@,]")) {
            String name = part.trim();
            if (name.contains(">")) {
                name = name.substring(name.lastIndexOf('>') + 1).trim();
            }
            Model.Category c = name.isEmpty() ? null : s.categoryByName(name);
            if (c == null && !name.isEmpty()) {
                try {
                    c = s.category(Integer.parseInt(name));
                } catch (NumberFormatException e) {
                    c = null;
                }
            }
            if (c != null && !list.contains(c)) {
                list.add(c);
            }
        }
        return list;
    }

    private JsonObject categoryAnswer(List<Model.Category> list) {
        JsonArray category = new JsonArray();
        for (Model.Category c : list) {
            category.add(obj("id", c.id, "name", c.name, "name_arabic", c.nameAr, "slug", c.slug, "icon_image", c.icon, "isSelected", false));
        }
        return obj("success", category.size() > 0 ? "1" : "0", "current_server_time", String.valueOf(Store.now()),
                "cat_image_link", s.store.imageBase + "/", "category", category);
    }

    /** The category strip of a product list: the parent's children (those named, when names are given). */
    private JsonObject categoryStrip(Request r) {
        int parent = r.integer("parentid", 0);
        List<Model.Category> named = namedCategories(r.str("categorstr"));
        List<Model.Category> list = new ArrayList<>();
        if (parent > 0) {
            for (Model.Category c : s.children(parent)) {
                if (named.isEmpty() || named.contains(c)) {
                    list.add(c);
                }
            }
        } else {
            list = named.isEmpty() ? s.children(0) : named;
        }
        return categoryAnswer(list);
    }

    /**
     * The category chips of a list: the categories named (the list's top-level categories, as its
     * search facets give them), or when none are named, those with newly arrived products.
     */
    private JsonObject newlyArrived(Request r) {
        List<Model.Category> named = namedCategories(r.str("categorstr"));
        if (!named.isEmpty()) {
            return categoryAnswer(named);
        }
        List<Model.Category> list = new ArrayList<>();
        long now = Store.now();
        for (Model.Category c : s.children(0)) {
            for (Model.Product p : s.products) {
                if (s.onSale(p) && s.inCategory(p, c.id) && p.arrivedAt <= now && now <= p.arrivedAt + 30 * 86400L) {
                    list.add(c);
                    break;
                }
            }
        }
        return categoryAnswer(list);
    }

    /** A category's banners, brands and breadcrumb, for its product list. */
    private JsonObject categoryBanners(Request r) {
        Model.Category c = s.category(r.integer("category_id", 0));
        if (c == null) {
            return obj("success", "0", "banner", new JsonArray(), "brand_list", new JsonArray(), "top_banners", new JsonArray(),
                    "category_breadcrumb_english", "", "category_breadcrumb_arabik", "", "type", 0,
                    "plus_brand_bar_status", 0, "brand_list_position", 0, "current_server_time", Store.now());
        }
        List<Model.Category> path = s.path(c.id);
        StringBuilder en = new StringBuilder();
        StringBuilder ar = new StringBuilder();
        for (Model.Category step : path) {
            if (en.length() > 0) {
                en.append(" > ");
                ar.append(" > ");
            }
            en.append(step.name);
            ar.append(step.nameAr);
        }
        JsonArray banners = new JsonArray();
        JsonArray top = new JsonArray();
        for (Model.Banner b : s.categoryBanners) {
            if (b.category == c.id || b.category == path.get(0).id) {
                JsonObject json = banner(b, 1);
                (b.category == c.id ? top : banners).add(json);
            }
        }
        JsonArray brandList = new JsonArray();
        int order = 1;
        for (Model.Brand b : s.brands) {
            for (Model.Product p : s.products) {
                if (p.brand == b.id && s.inCategory(p, c.id)) {
                    brandList.add(brandItem(b, order++));
                    break;
                }
            }
        }
        return obj(
                "success", "1",
                "type", path.size(),
                "show_type", 1,
                "banner", banners,
                "top_banners", top,
                "brand_list", brandList,
                "brand_list_position", 2,
                "plus_brand_bar_status", brandList.size() > 0 ? 1 : 0,
                "category_breadcrumb_english", en.toString(),
                "category_breadcrumb_arabik", ar.toString(),
                "current_server_time", Store.now(),
                "product_per_page", 20,
                "static_image_url", s.store.imageBase + "/");
    }

    // ---- sellers ----

    private JsonObject sellerList(Request r) {
        Model.User user = s.user(r.user());
        String search = r.str("search").toLowerCase(Locale.ROOT);
        List<Model.Seller> found = new ArrayList<>();
        for (Model.Seller seller : s.sellers) {
            if (seller.validDays > 0 && (search.isEmpty() || seller.name.toLowerCase(Locale.ROOT).contains(search) || seller.nameAr.contains(search))) {
                found.add(seller);
            }
        }
        JsonArray data = new JsonArray();
        for (Model.Seller seller : Store.page(found, r.integer("start", 0), r.integer("limit", 20))) {
            boolean followed = user != null && user.followedSellers.contains(seller.id);
            data.add(obj("id", seller.id, "name", seller.name, "name_ar", seller.nameAr, "seller_logo", seller.logo,
                    "contract_validity_upto", Json.day(s.startedAt + seller.validDays * 86400L),
                    "is_whishlist", followed ? 1 : 0, "isIs_favourite", followed));
        }
        JsonArray top = new JsonArray();
        JsonArray inner = new JsonArray();
        for (Model.Banner b : s.sellerBanners) {
            (b.inner ? inner : top).add(banner(b, 1));
        }
        JsonArray wished = new JsonArray();
        if (user != null) {
            for (Integer id : user.followedSellers) {
                wished.add(id);
            }
        }
        return obj("success", data.size() > 0 ? "1" : "0", "data", data, "seller_top_banner", top, "seller_inner_banner", inner,
                "total_seller_top_banner", top.size(), "total_seller_inner_banner", inner.size(), "wishlistseller", wished);
    }

    private JsonObject sellerInfo(Request r) {
        Model.User user = s.user(r.user());
        Model.Seller seller = s.seller(r.integer("id", 0));
        if (seller == null) {
            return obj("success", "0", "wishlists", "0");
        }
        JsonArray banners = new JsonArray();
        for (Model.Banner b : s.sellerBanners) {
            if (b.target != null && b.target.seller == seller.id) {
                banners.add(banner(b, 1));
            }
        }
        if (banners.size() == 0 && seller.banner != null) {
            Model.Banner own = new Model.Banner();
            own.id = 900 + seller.id;
            own.image = seller.banner;
            own.title = seller.name;
            own.target = new Model.Target();
            own.target.type = 7;
            own.target.seller = seller.id;
            banners.add(banner(own, 1));
        }
        boolean followed = user != null && user.followedSellers.contains(seller.id);
        Model.Category c = s.category(r.integer("catid", 0));
        return obj(
                "success", "1",
                "wishlists", followed ? "1" : "0",
                "current_server_time", Store.now(),
                // the chosen category's path, as the products' hierarchicalCategories give it (none: empty)
                "eng_breadcrumb", c == null ? "" : s.path(c.id).stream().map(x -> x.name).collect(java.util.stream.Collectors.joining(" > ")),
                "arabik_breadcrumb", c == null ? "" : s.path(c.id).stream().map(x -> x.nameAr).collect(java.util.stream.Collectors.joining(" > ")),
                "data", obj(
                        "id", seller.id,
                        "name", seller.name,
                        "name_ar", seller.nameAr,
                        "type", seller.group,
                        "seller_logo", seller.logo,
                        "image_url", s.store.imageBase + "/",
                        "seller_info", seller.info,
                        "seller_info_arabic", seller.infoAr,
                        "processingtime", seller.processingDays,
                        "seller_shipping_cost", money(seller.shipping),
                        "contract_validity_upto", Json.day(s.startedAt + seller.validDays * 86400L),
                        "is_seller_wishlist", followed ? 1 : 0,
                        "seller_banner", banners));
    }

    // ---- brands ----

    private JsonObject brandAnswer(List<Model.Brand> found, int start, int limit) {
        JsonArray list = new JsonArray();
        for (Model.Brand b : Store.page(found, start, limit)) {
            list.add(obj("id", b.id, "name", b.name, "name_ar", b.nameAr, "image", b.image));
        }
        JsonArray banners = new JsonArray();
        for (Model.Banner b : s.brandBanners) {
            Model.Brand target = b.target == null ? null : s.brand(b.target.brand);
            JsonObject json = banner(b, 1);
            json.addProperty("bannerlink", target == null ? "" : target.name);
            banners.add(json);
        }
        return obj("success", list.size() > 0 ? "1" : "0", "brandlist", list, "appbannerlist", banners);
    }

    /** All brands, or those whose name contains brand_name. */
    private JsonObject allBrands(Request r) {
        String name = r.str("brand_name").toLowerCase(Locale.ROOT);
        List<Model.Brand> found = new ArrayList<>();
        for (Model.Brand b : s.brands) {
            if (name.isEmpty() || b.name.toLowerCase(Locale.ROOT).contains(name) || b.nameAr.contains(name)) {
                found.add(b);
            }
        }
        return brandAnswer(found, r.integer("start", 0), r.integer("limit", 20));
    }

    /** The brands named in brandstr (names joined by '@', as the search facets give them). */
    private JsonObject brandsByName(Request r) {
        List<Model.Brand> found = new ArrayList<>();
        for (String part : r.str("brandstr").split("[@,]")) {
            Model.Brand b = part.trim().isEmpty() ? null : s.brandByName(part);
            if (b != null && !found.contains(b)) {
                found.add(b);
            }
        }
        return brandAnswer(found, r.integer("offset", 0), r.integer("limit", 20));
    }

    // ---- product details ----

    private JsonObject productDetails(Request r) {
        Model.User user = s.user(r.first("userid", "user_id"));
        Model.Product p = s.product(r.integer("pid", 0));
        if (p == null && r.has("pageslug")) {
            p = s.productBySlug(r.str("pageslug"));
        }
        if (p == null) {
            return obj("success", "0");
        }
        p.views++;
        Model.Seller seller = s.seller(p.seller);
        Model.Brand brand = s.brand(p.brand);
        boolean deal = s.dealActive(p);
        boolean purchased = user != null && s.shop.hasBought(user, p.id);

        JsonArray reviews = new JsonArray();
        for (Model.Review review : s.reviewsOf(p)) {
            reviews.add(obj(
                    "id", review.id,
                    "productid", p.id,
                    "main_product_id", p.id,
                    "userid", review.userId.isEmpty() ? 0 : Integer.parseInt(review.userId),
                    "username", review.userName,
                    "useremail", review.email,
                    "rating", String.valueOf(review.rating),
                    "reviewdescription", review.text,
                    "reviewtitle", "",
                    "reviewstatus", "1",
                    "status", "1",
                    "createddate", Json.date(review.at),
                    "modifieddate", Json.date(review.at),
                    "datetime", review.at,
                    "reviewdate", Json.date(review.at),
                    "order_id", review.orderLine,
                    "points", 0,
                    "deleted", 0,
                    "flagged", 0,
                    "new_review", 0,
                    "review_points_percentage", 0));
        }
        JsonArray categories = new JsonArray();
        for (Model.Category c : s.path(p.category)) {
            categories.add(obj("id", c.id, "categoryid", c.id, "name", c.name, "name_arabic", c.nameAr, "parent_id", c.parent, "slug", c.slug));
        }
        JsonArray similar = new JsonArray();
        JsonArray fromSeller = new JsonArray();
        for (Model.Product other : s.products) {
            if (other.id == p.id || !s.onSale(other)) {
                continue;
            }
            if (other.category == p.category && similar.size() < 10) {
                similar.add(listItem(other, user));
            }
            if (other.seller == p.seller && fromSeller.size() < 10) {
                fromSeller.add(listItem(other, user));
            }
        }
        JsonObject details = obj(
                "id", p.id,
                "name", p.name,
                "product_title_arabic", p.nameAr,
                "pageslug", p.slug,
                "pagetitle", p.name,
                "pagetitle_ar", p.nameAr,
                "pageurl", s.productUrl(p),
                "product_link", s.productUrl(p),
                "store_link", s.store.webBase + "/seller/" + p.seller,
                "sku", "SKU-" + p.id,
                "bar_code", "6260000" + p.id,
                "model_no", "M" + p.id,
                "imgname", Store.imageNames(p),
                "imgnamenew", Store.imageNames(p),
                "descriptionfull", p.description,
                "descriptionshort", p.description,
                "large_description_arabic", p.descriptionAr,
                "small_description_arabic", p.descriptionAr,
                "features", p.description,
                "features_in_arabic", p.descriptionAr,
                "metadescription", p.description,
                "metakeyword", p.name,
                "currencyvalue", money(p.price),
                "productprice", money(p.price),
                "defaultprice", money(p.price),
                "selling_price", money(s.salePrice(p)),
                "costperunit", money(p.price * 0.7),
                "avg_costperunit", money(p.price * 0.7),
                "discount", p.discount,
                "gen_discount", money(p.discount),
                "deal_discount", deal ? p.deal.discount : 0.0,
                "user_discount", 0.0,
                "user_extra_discount", 0.0,
                "quantity", p.stock,
                "availability", p.stock > 0 ? "1" : "0",
                "new", p.isNew,
                "is_newlyarrive", p.arrivedAt > Store.now() - 30 * 86400L ? 1 : 0,
                "newlyarriveddate", Json.date(p.arrivedAt),
                "is_popular", p.popular ? 1 : 0,
                "is_available_as_point", p.points > 0 ? 1 : 0,
                "purchase_points", p.points,
                "is_available_as_gift", p.giftFrom > 0 ? 1 : 0,
                "have_pdf", p.pdfs.isEmpty() ? "0" : "1",
                "have_video", p.videos.isEmpty() ? "0" : "1",
                "numberofsale", p.sold,
                "numberofview", p.views,
                "no_of_views", p.views,
                "totalreview", String.valueOf(reviews.size()),
                "weight", p.weight,
                "grossweight", money(p.weight),
                "shipping_option", seller == null ? "" : "Ships in " + seller.processingDays + " days",
                "shipping_option_ar", seller == null ? "" : "يشحن خلال " + seller.processingDays + " أيام",
                "resource", "",
                "resource_ar", "",
                "brand", p.brand,
                "userid", p.seller,
                "status", "1",
                "deleted", 0,
                "featured", 0,
                "variant", p.variants.isEmpty() ? 0 : 1,
                "ispriceadded", 1,
                "policytype", 0,
                "policymultipledby", "",
                "invoice", "",
                "sessionid", "",
                "is_approved", 1,
                "is_prepaid_card", 0,
                "is_seal_of_guarantee", 0,
                "is_variable_image", 0,
                "inventory_code", "",
                "inventory_icon_id", 0,
                "membership_type_id", 0,
                "cpy_barcode", 0,
                "cs_barcode", 0,
                "customer_points", String.valueOf((int) (s.salePrice(p) * s.store.pointsPerUsd / 10)),
                "createddate", Json.date(p.arrivedAt),
                "modifieddate", Json.date(p.arrivedAt),
                "displayed_on", "app",
                "doc_no", "",
                "updated_new_flow", p.attributeFlow ? 1 : 0,
                "product_valid_upto", Json.date(p.validUntil));
        JsonObject data = obj(
                "details", details,
                "all_reviews", reviews,
                "avg_review", String.valueOf(s.averageRating(p)),
                "brand_details", brand == null ? null : obj("id", brand.id, "brandname", brand.name, "brandname_arabic", brand.nameAr, "imagename", brand.image),
                "category_details", categories,
                "sellername", seller == null ? "" : seller.name,
                "sellername_ar", seller == null ? "" : seller.nameAr,
                "min_price", money(p.price),
                "min_price_sellerid", String.valueOf(p.seller),
                "min_quantity", p.stock > 0 ? 1 : 0,
                "getdefaultqty", p.stock,
                "hascolor", p.variants.containsKey("Color") ? 1 : 0,
                "hasagerange", 0,
                "hdeal_start", deal && p.deal.type == 1 ? String.valueOf(p.deal.startAt) : "",
                "hdeal_end", deal && p.deal.type == 1 ? String.valueOf(p.deal.endAt) : "",
                "is_best_seller", seller == null ? 0 : seller.bestSeller,
                "is_purchased", purchased ? 1 : 0,
                "is_wishlist", wished(user, p) ? "1" : "0",
                "contract_validity_upto", seller == null ? "" : Json.day(s.startedAt + seller.validDays * 86400L),
                "servertime", String.valueOf(Store.now()),
                "show_web_app", 1,
                "seller_product", fromSeller,
                "similar_product", similar,
                "supplier", obj("id", p.seller, "productid", p.id, "supplierid", p.seller),
                "variant", variants(p, false),
                "variant_ar", variants(p, true));
        return obj(
                "success", "1",
                "data", data,
                "allow_review", purchased ? "1" : "0",
                "customer_is_retail", "0",
                "image_link", s.store.productImageBase,
                "image_link_small", s.store.productImageBase,
                "similar_image_link", s.store.productImageBase,
                "points_calculation_value", String.valueOf(s.store.pointsPerUsd),
                "seller_percentage", "0",
                "have_video", p.videos.isEmpty() ? 0 : 1,
                "have_pdf", p.pdfs.isEmpty() ? 0 : 1);
    }

    private JsonObject media(Request r, boolean videos) {
        Model.Product p = s.product(r.integer("pid", 0));
        JsonArray videoList = new JsonArray();
        JsonArray pdfList = new JsonArray();
        if (p != null) {
            for (String link : p.videos) {
                videoList.add(obj("link", link, "image", Store.cover(p)));
            }
            for (String link : p.pdfs) {
                pdfList.add(obj("link", link));
            }
        }
        boolean any = videos ? videoList.size() > 0 : pdfList.size() > 0;
        return obj("success", any ? 1 : 0, "videos", videoList, "pdf", pdfList);
    }

    // ---- filter names ----

    /** The facet names the search gives, and their Arabic names (filter/Data.kt's keys). */
    private static final Map<String, String> FACETS = new LinkedHashMap<>();

    static {
        FACETS.put("brandname", "اسم العلامة التجارية");
        FACETS.put("brandname_arabic", "علامة تجارية بالعربية");
        FACETS.put("color", "الالوان");
        FACETS.put("categories", "1 الاقسام");
        FACETS.put("purchase_points", "نقاط شراء");
        FACETS.put("measurement", "measurement");
        FACETS.put("type", "type");
        FACETS.put("gender", "الجنس");
    }

    /**
     * Translates a filter map ({facet: [values]}) into Arabic ("ar") or back into English: facet
     * names and the values the catalogue knows (brands, categories, colours, groups).
     */
    private JsonObject translateFilter(Request r) {
        boolean toArabic = r.str("language").startsWith("ar");
        JsonObject data = new JsonObject();
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(r.str("filter_string"));
        } catch (RuntimeException e) {
            return obj("success", "0", "data", new JsonObject());
        }
        if (!parsed.isJsonObject()) {
            return obj("success", "0", "data", new JsonObject());
        }
        for (Map.Entry<String, JsonElement> facet : parsed.getAsJsonObject().entrySet()) {
            String key = facet.getKey();
            String name = toArabic ? FACETS.getOrDefault(key, key) : key;
            if (!toArabic) {
                for (Map.Entry<String, String> known : FACETS.entrySet()) {
                    if (known.getValue().equals(key)) {
                        name = known.getKey();
                    }
                }
            }
            JsonArray values = new JsonArray();
            if (facet.getValue().isJsonArray()) {
                for (JsonElement value : facet.getValue().getAsJsonArray()) {
                    values.add(translateValue(value.isJsonPrimitive() ? value.getAsString() : value.toString(), toArabic));
                }
            }
            data.add(name, values);
        }
        return obj("success", "1", "data", data);
    }

    private String translateValue(String value, boolean toArabic) {
        for (Model.Brand b : s.brands) {
            if (value.equals(toArabic ? b.name : b.nameAr)) {
                return toArabic ? b.nameAr : b.name;
            }
        }
        for (Model.Category c : s.categories) {
            if (value.equals(toArabic ? c.name : c.nameAr)) {
                return toArabic ? c.nameAr : c.name;
            }
        }
        for (Map.Entry<String, Model.Colour> colour : s.colors.entrySet()) {
            if (value.equals(toArabic ? colour.getKey() : colour.getValue().ar)) {
                return toArabic ? colour.getValue().ar : colour.getKey();
            }
        }
        for (Map.Entry<String, String> group : s.groups.entrySet()) {
            if (value.equals(toArabic ? group.getKey() : group.getValue())) {
                return toArabic ? group.getValue() : group.getKey();
            }
        }
        return value;
    }

    // ---- banners clicked, links ----

    private JsonObject countClick(Request r) {
        int id = r.integer("id", 0);
        s.bannerClicks.merge(id, 1, Integer::sum);
        return obj("success", "1", "clicks", s.bannerClicks.get(id));
    }

    /**
     * Resolves a store web link to the screen it stands for (DeeplinkCallback's types): products,
     * categories, brands, sellers, the cart, the directories, registration, help, deals, profile.
     */
    private JsonObject deeplink(Request r) {
        String url = r.str("url");
        String path = url.replaceFirst("^[a-z]+://[^/]*", "").replaceAll("[?#].*$", "");
        String[] parts = path.replaceAll("^/+|/+$", "").split("/");
        String first = parts.length > 0 ? parts[0].toLowerCase(Locale.ROOT) : "";
        String last = parts.length > 0 ? java.net.URLDecoder.decode(parts[parts.length - 1], java.nio.charset.StandardCharsets.UTF_8) : "";
        JsonObject answer = obj("success", "1", "message", "", "url", url, "parse_params", path, "pid", 0, "id", 0,
                "brandname", "", "brandname_arabic", "");
        int type;
        switch (first) {
            case "products":
            case "product": {
                Model.Product p = s.productBySlug(last);
                if (p == null) {
                    try {
                        p = s.product(Integer.parseInt(last));
                    } catch (NumberFormatException e) {
                        p = null;
                    }
                }
                if (p == null) {
                    return obj("success", "0", "message", "No such product", "type", 0, "url", url);
                }
                type = 12;
                answer.addProperty("pid", p.id);
                answer.addProperty("id", p.id);
                break;
            }
            case "category":
            case "categories": {
                Model.Category c = parts.length > 1 ? s.categoryByName(last) : null;
                if (c == null) {
                    type = 2;
                    break;
                }
                type = 6;
                answer.addProperty("id", c.id);
                answer.add("cat_details", obj("id", c.id, "category_id", c.id, "name", c.name, "name_arabic", c.nameAr, "slug", c.slug,
                        "parent_id", c.parent, "depth", s.path(c.id).size(), "description", c.name, "description_arabic", c.nameAr,
                        "icon_image", c.icon, "icon_image_plus", c.icon, "status", 1, "type", "category", "lft", 0, "rgt", 0,
                        "created", Json.date(s.startedAt), "modified", Json.date(s.startedAt)));
                break;
            }
            case "brand":
            case "brands": {
                Model.Brand b = parts.length > 1 ? s.brandByName(last) : null;
                if (b == null) {
                    type = 11;
                    break;
                }
                type = 7;
                answer.addProperty("id", b.id);
                answer.addProperty("brandname", b.name);
                answer.addProperty("brandname_arabic", b.nameAr);
                break;
            }
            case "seller":
            case "sellers": {
                Model.Seller seller = null;
                if (parts.length > 1) {
                    try {
                        seller = s.seller(Integer.parseInt(last));
                    } catch (NumberFormatException e) {
                        for (Model.Seller candidate : s.sellers) {
                            if (candidate.name.equalsIgnoreCase(last.replace('-', ' '))) {
                                seller = candidate;
                            }
                        }
                    }
                }
                if (seller == null) {
                    type = 10;
                    break;
                }
                type = 8;
                answer.addProperty("id", seller.id);
                answer.add("seller_details", obj("id", seller.id, "name", seller.name, "arabic_name", seller.nameAr, "companyname", seller.company,
                        "email", seller.email, "mobileno", seller.mobile, "address", "", "city", String.valueOf(seller.city), "country", "Iraq",
                        "countrycode", "964", "seller_logo", seller.logo, "seller_info", seller.info, "seller_info_arabic", seller.infoAr,
                        "processingtime", seller.processingDays, "status", "1", "deleted", 0, "roleid", 3, "password", "", "passwordhidden", "",
                        "profitpercentage", "0", "warehousecode", "", "warehousename", "", "website", ""));
                break;
            }
            case "cart":
                type = 9;
                break;
            case "register":
            case "signup":
                type = 1;
                break;
            case "help":
                type = 3;
                break;
            case "sell":
            case "seller-registration":
                type = 4;
                break;
            case "deals":
                type = 5;
                break;
            case "hourly-deals":
                type = 13;
                break;
            case "profile":
            case "account":
                type = 14;
                break;
            case "":
            case "home":
                type = 15;
                break;
            default:
                return obj("success", "0", "message", "Unknown link", "type", 0, "url", url);
        }
        answer.addProperty("type", type);
        return answer;
    }

    // ---- help centre and pages ----

    private JsonObject helpCategories(Request r) {
        JsonArray list = new JsonArray();
        for (Model.HelpCategory c : s.help) {
            list.add(obj("id", c.id, "name", c.name, "name_arabic", c.nameAr, "icon_image", c.icon));
        }
        return obj("success", "1", "image_link", s.store.imageBase + "/", "category", list);
    }

    private JsonObject helpTopics(Request r) {
        int id = r.integer("category_id", 0);
        JsonArray list = new JsonArray();
        for (Model.HelpCategory c : s.help) {
            if (c.id == id) {
                for (Model.Topic t : c.topics) {
                    list.add(obj("id", t.id, "pageslug", t.slug, "pageSlug", t.slug, "pagetitleenglish", t.title, "pageTitleEnglish", t.title,
                            "pagetitlearabic", t.titleAr, "pageTitleArabic", t.titleAr));
                }
            }
        }
        return obj("success", list.size() > 0 ? "1" : "0", "topic", list);
    }

    /** A help article or one of the store's pages (terms, privacy, invite terms), by id. */
    JsonObject page(int id) {
        Model.Topic topic = null;
        int category = 0;
        for (Model.HelpCategory c : s.help) {
            for (Model.Topic t : c.topics) {
                if (t.id == id) {
                    topic = t;
                    category = c.id;
                }
            }
        }
        for (Model.Topic t : s.pages) {
            if (t.id == id) {
                topic = t;
            }
        }
        if (topic == null) {
            return obj("success", "0", "data", new JsonArray());
        }
        return obj("success", "1", "data", arr(obj(
                "id", topic.id,
                "categoryid", String.valueOf(category),
                "pageslug", topic.slug,
                "pagetitleenglish", topic.title,
                "pageTitleEnglish", topic.title,
                "pagetitlearabic", topic.titleAr,
                "pageTitleArabic", topic.titleAr,
                "pagedescriptionenglish", topic.page,
                "pageDescriptionEnglish", topic.page,
                "pagedescriptionarabic", topic.pageAr,
                "pageDescriptionArabic", topic.pageAr,
                "metatitle", topic.title,
                "metadescription", topic.title,
                "metakeyword", topic.slug,
                "status", "1",
                "deleted", 0,
                "createddate", Json.date(s.startedAt),
                "modifieddate", Json.date(s.startedAt))));
    }
}
