package app.ticket;

import r.s.c.j_2;

/**
 * One chat message from the details response. Every field must be non-null, and the product fields
 * hold raw JSON text or "".
 */
public final class ChatEntry {

    public String date;

    public String message;

    public String name;

    public String productsList;

    public String summary;

    public ChatEntry(String name, String date, String message, String replyProductsList, String replyProductsSummery) {
        j_2.f(name, "name");
        j_2.f(date, "date");
        j_2.f(message, "message");
        j_2.f(replyProductsList, "reply_products_list");
        j_2.f(replyProductsSummery, "reply_products_summery");
        this.name = name;
        this.date = date;
        this.message = message;
        this.productsList = replyProductsList;
        this.summary = replyProductsSummery;
    }
}
