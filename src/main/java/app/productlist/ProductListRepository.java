/*
 * Holds the ApiService that product-list requests go through, on top of the SafeApiRequest base.
 */
package app.productlist;

import app.network.ApiService;
import app.network.client.SafeApiRequest;

public final class ProductListRepository extends SafeApiRequest {
    public final ApiService api;

    public ProductListRepository(ApiService api) {
        this.api = api;
    }
}
