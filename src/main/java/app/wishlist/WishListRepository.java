/*
 * Gives the wish list view model its API access by holding one ApiService on top of
 * SafeApiRequest.
 */
package app.wishlist;

import app.network.ApiService;
import app.network.client.SafeApiRequest;

import kotlin.jvm.internal.Intrinsics;

public final class WishListRepository extends SafeApiRequest {
    public final ApiService api;

    public WishListRepository(ApiService apiService) {
        // A null service is rejected here.
        Intrinsics.checkNotNullParameter(apiService, "api");
        this.api = apiService;
    }
}
