/*
 * Holds an ApiService alongside the request handling inherited from SafeApiRequest.
 */
package app.productdetails.listeners;

import app.network.ApiService;
import app.network.client.SafeApiRequest;

public final class ProductDetailsRepository extends SafeApiRequest {
    public final ApiService api;

    public ProductDetailsRepository(ApiService api) {
        super();
        this.api = api;
    }
}
