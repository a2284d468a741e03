/*
 * Wraps the ApiService used for cart requests on top of SafeApiRequest, and rejects a null service
 * when it is built.
 */
package app.cart.handlers;

import app.network.ApiService;
import app.network.client.SafeApiRequest;
import kotlin.jvm.internal.Intrinsics;

public final class CartRepository extends SafeApiRequest {
    public final ApiService api;

    public CartRepository(ApiService api) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }
}
