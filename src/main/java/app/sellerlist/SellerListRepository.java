/*
 * Holds the ApiService for seller list calls and inherits the request helpers from SafeApiRequest.
 */
package app.sellerlist;

import app.network.ApiService;

import app.network.client.SafeApiRequest;

/**
 * Repository for Seller List operations.
 */
public final class SellerListRepository extends SafeApiRequest {
    
    public final ApiService api;
    
    public SellerListRepository(ApiService api) {
        super();
        this.api = api;
    }
}
