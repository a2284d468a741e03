/*
 * Wraps an ApiService in a SafeApiRequest subclass and exposes it through api.
 */
package app.coupon;

import app.network.ApiService;
import app.network.client.SafeApiRequest;

public final class CouponRepository extends SafeApiRequest {

    public final ApiService api;

    public CouponRepository(ApiService apiService) {
        this.api = apiService;
    }
}
