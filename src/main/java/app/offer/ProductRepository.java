/*
 * Holds the ApiService and extends SafeApiRequest; it declares no methods of its own.
 */
package app.offer;

import app.network.ApiService;
import app.network.client.SafeApiRequest;

public final class ProductRepository extends SafeApiRequest {
    public final ApiService api;

    public ProductRepository(ApiService api) {
        this.api = api;
    }

}
