/*
 * Holds the network API and the local database that a chat view model works with, and inherits its
 * request handling from SafeApiRequest. Both are fixed at construction.
 */
package app.chat.listeners;

import app.network.ApiService;
import app.network.client.SafeApiRequest;

import com.shop.ini.db.ShopiniPlusDatabase;

public final class ChatRepository extends SafeApiRequest {
    public final ApiService api;
    public final ShopiniPlusDatabase db;

    public ChatRepository(ApiService apiService, ShopiniPlusDatabase shopiniPlusDatabase) {
        // Kotlin parameter checks throw immediately if either dependency is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiService, "api");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopiniPlusDatabase, "db");
        this.api = apiService;
        this.db = shopiniPlusDatabase;
    }
}
