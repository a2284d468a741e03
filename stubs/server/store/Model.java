// Part of the store stand-in server (see StoreServer): the shapes of stubs/data/store.json (the
// catalogue, read by Gson) and of the state the server keeps in memory (users, carts, orders, ...).
// Field names follow the data file; the JSON the app reads is built from them in the area classes.
package store;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Model {
    private Model() {
    }

    // ---- the catalogue (data file) ----

    static final class StoreInfo {
        String webBase;
        String imageBase;
        String productImageBase;
        int pointsPerUsd;
        int referralBonusPoints;
        int freeShippingDays;
        double codFee;
        double taxPercent;
        double giftMinOrder;
        String dealTitle;
        String dealTitleAr;
        String hourlyText;
        String hourlyTextAr;
        String returnTerms;
        String returnTermsAr;
        String replaceTerms;
        String replaceTermsAr;
    }

    static final class Country {
        String name;
        String nameAr;
        String phonecode;
    }

    static final class Province {
        int id;
        String name;
        String nameAr;
    }

    static final class City {
        int id;
        String name;
        String nameAr;
        double shipping;
        int days;
        List<Province> provinces = new ArrayList<>();
    }

    static final class Category {
        int id;
        int parent;
        String name;
        String nameAr;
        String slug;
        String icon;
    }

    static final class Brand {
        int id;
        String name;
        String nameAr;
        String image;
    }

    static final class SellerGroup {
        int id;
        String name;
        String nameAr;
    }

    static final class Feature {
        String title;
        String titleAr;
        String value;
    }

    static final class Plan {
        int id;
        String name;
        String nameAr;
        double price;
        List<Feature> features = new ArrayList<>();
    }

    static final class Seller {
        int id;
        String name;
        String nameAr;
        String company;
        String email;
        String mobile;
        int city;
        int group;
        int plan;
        String logo;
        String banner;
        int processingDays;
        double shipping;
        String info;
        String infoAr;
        int validDays;
        int bestSeller;
        // a registered seller's own data
        String password;
        String address;
        String countryCode;
        List<Integer> categories = new ArrayList<>();
        int payType;
        boolean paid;
    }

    static final class Colour {
        String ar;
        String code;
    }

    static final class Deal {
        int start;      // hours from the server's start
        int end;
        double discount;
        int type;       // 0 deal of the day, 1 deal of the hour
        transient long startAt;
        transient long endAt;
    }

    static final class Product {
        int id;
        String name;
        String nameAr;
        String slug;
        String description;
        String descriptionAr;
        int category;
        int brand;
        int seller;
        double price;
        double discount;
        int stock;
        int isNew;
        int validDays;
        Deal deal;
        int arrived;    // hours from the server's start
        boolean popular;
        double rating;
        int points;     // price in points, 0 when not sold for points
        double giftFrom; // a free gift for orders of at least this value, 0 when not a gift
        List<String> images = new ArrayList<>();
        LinkedHashMap<String, List<String>> variants = new LinkedHashMap<>();
        /** The products of this product's variant group, this one first; empty when its variants are options of it. */
        List<VariantItem> variantItems = new ArrayList<>();
        boolean attributeFlow;
        List<String> groups = new ArrayList<>();
        List<String> videos = new ArrayList<>();
        List<String> pdfs = new ArrayList<>();
        double weight;
        List<Integer> payments = new ArrayList<>();
        transient long validUntil;
        transient long arrivedAt;
        transient int sold;
        transient int views;
    }

    /** A product of a variant group: its variant values, and its price and stock where they are its own. */
    static final class VariantItem {
        int id;
        LinkedHashMap<String, String> values = new LinkedHashMap<>();
        Double price;
        Integer stock;
    }

    static final class SeedReview {
        int product;
        String user;
        int rating;
        String text;
        int days;
    }

    static final class PayMethod {
        int id;
        String name;
        String nameAr;
    }

    /** Where a banner leads: DeepLinkRouter.openByType's redirection types. */
    static final class Target {
        int type;
        int category;
        int product;
        int brand;
        int seller;
        String group;
        String link;
    }

    static final class Banner {
        int id;
        int category;
        String image;
        String title;
        boolean inner;
        Target target;
        List<Banner> multi = new ArrayList<>();
        transient int views;
        transient int clicks;
    }

    static final class HomeBlock {
        int type;
        int bannerType;
        List<Banner> banners = new ArrayList<>();
    }

    static final class Coupon {
        int id;
        String code;
        String title;
        String titleAr;
        int type;       // 1 an amount off, else a percentage
        double discount;
        double minOrder;
        int startDays;
        int endDays;
        List<Integer> categories = new ArrayList<>();
        List<Integer> brands = new ArrayList<>();
        List<Integer> payments = new ArrayList<>();
        String options;
        String optionsAr;
        transient long startAt;
        transient long endAt;
    }

    static final class Topic {
        int id;
        String title;
        String titleAr;
        String slug;
        String page;
        String pageAr;
    }

    static final class HelpCategory {
        int id;
        String name;
        String nameAr;
        String icon;
        List<Topic> topics = new ArrayList<>();
    }

    static final class Broadcast {
        int id;
        int type;
        String title;
        String titleAr;
        int product;
        int category;
        int hours;
    }

    static final class Reason {
        int id;
        String reason;
        String reasonAr;
    }

    static final class Question {
        int id;
        String question;
        String questionAr;
    }

    static final class PrepaidCard {
        String code;
        double amount;
        transient String usedBy;
        transient long usedAt;
    }

    // ---- what the server keeps (seeded users come from the data file too) ----

    static final class Address {
        int id;
        String name;
        String fatherName;
        String address;
        String countryCode;
        String phone;
        int city;
        int province;
        String zipcode;
        String email;
        String dob;
    }

    static final class SeedItem {
        int product;
        int quantity;
        String option;
    }

    static final class SeedOrder {
        int id;
        int daysAgo;
        String status;
        int payMethod;
        int address;
        List<SeedItem> items = new ArrayList<>();
    }

    static final class User {
        int id;
        String email;
        String phone;
        String countryCode;
        String password;
        String firstName;
        String fatherName;
        String address;
        int city;
        int province;
        String dob;
        String gender;
        String type;
        double wallet;
        int points;
        String referralCode;
        List<Address> addresses = new ArrayList<>();
        List<SeedOrder> orders = new ArrayList<>();
        transient String facebookId;
        transient String googleId;
        transient String delegateCode;
        transient String profileImage;
        transient String token;
        transient String referredBy;
        transient String createdAt;
        transient String freeShippingCode;
        transient long freeShippingUntil;
        transient boolean freeShippingScratched;
        transient boolean freeShippingUsed;
        transient Set<Integer> wishlist;
        transient Set<Integer> followedSellers;
        transient List<Integer> readNotifications;
    }

    /** A cart: the order being made. Its id becomes the order's id when it is placed. */
    static final class Cart {
        int id;
        final List<CartLine> lines = new ArrayList<>();
        Address guestAddress;
        boolean split;   // as the cart was last shown
    }

    static final class CartLine {
        int id;
        int product;
        int quantity;
        String option;
        int seller;
        boolean forPoints;
        boolean retail;
        long addedAt;
    }

    static final class OrderLine {
        int id;          // the opid
        int product;
        int quantity;
        String option;
        double unitPrice;
        double total;
        boolean forPoints;
        boolean gift;
        int seller;
        String returnStatus = "";
        int returnId;
        boolean reviewed;
    }

    static final class Order {
        int id;
        String number;
        String owner;     // user id, or "guest:<device>"
        long placedAt;
        String status;    // processing, shipped, received, cancelled
        int payMethod;
        Address address;
        String note;
        String coupon;
        double couponDiscount;
        String referralCode;
        int giftProduct;
        int split;
        double productTotal;
        double shipping;
        double total;
        int pointsUsed;
        int pointsEarned;
        boolean paid;
        String cancelNote;
        int cancelReason;
        final List<OrderLine> lines = new ArrayList<>();
        final Map<Integer, Double> sellerShipping = new LinkedHashMap<>();
        // the order questionnaire and the not-received report
        int reviewId;
        int notReceivedId;
        String reviewNote;
        Map<Integer, String> reviewRatings;
        long reviewedAt;
        String notReceivedNote;
        int notReceivedReason;
        long notReceivedAt;
    }

    static final class Review {
        int id;
        int product;
        String userId;
        String userName;
        String email;
        double rating;
        String text;
        long at;
        int orderLine;
        String reply;
        long replyAt;
    }

    static final class Comment {
        String name;
        String message;
        long at;
        boolean fromStaff;
    }

    static final class Ticket {
        int id;
        String number;
        String userId;
        String productName;
        String requestType;
        String productLinks;
        String quantity;
        String address;
        String message;
        long at;
        boolean open = true;
        long closedAt;
        final List<Comment> comments = new ArrayList<>();
        int unread;
    }

    static final class Notice {
        int id;
        String userId;
        int type;
        String message;
        String messageAr;
        int orderId;
        String orderNumber;
        Integer ticketId;
        String ticketNumber;
        long at;
        int status = 1;   // 1 unread, 0 read
    }

    static final class Upload {
        final String name;
        final String contentType;
        final int size;

        Upload(String name, String contentType, int size) {
            this.name = name;
            this.contentType = contentType;
            this.size = size;
        }
    }

    static final class Suggestion {
        String userId;
        String name;
        String email;
        String notes;
        Upload attachment;
        long at;
    }

    static final class ReturnRequest {
        int id;
        int orderId;
        String userId;
        String reason;
        String json;
        Upload image;
        String type;     // return or replace
        long at;
        final LinkedHashSet<Integer> lines = new LinkedHashSet<>();
    }
}
