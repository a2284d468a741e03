/*
 * Holds one chat reply on a ticket: author name, date, message text, and the reply's product list
 * and summary as raw JSON text. The constructor rejects null for each of the five values, so the
 * details observer passes empty strings when a reply has none.
 */
package app.ticket;

import kotlin.jvm.internal.Intrinsics;

public final class ChatEntry {

    public String date;

    public String message;

    public String name;

    public String productsList;

    public String summary;

    public ChatEntry(String name, String date, String message, String replyProductsList, String replyProductsSummery) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(replyProductsList, "reply_products_list");
        Intrinsics.checkNotNullParameter(replyProductsSummery, "reply_products_summery");
        this.name = name;
        this.date = date;
        this.message = message;
        this.productsList = replyProductsList;
        this.summary = replyProductsSummery;
    }
}
