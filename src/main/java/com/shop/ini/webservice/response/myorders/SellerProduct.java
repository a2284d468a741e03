/*
 * Pairs a Gson-decoded list of products with a list of seller details, each bound to its JSON key.
 * A missing key leaves its list null.
 */
package com.shop.ini.webservice.response.myorders;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public final class SellerProduct {
    @SerializedName("products")
    private List<Product> products;

    @SerializedName("seller_details")
    private List<? extends SellerDetail> sellerDetails;

    public final List<Product> getProducts() {
        return products;
    }

    /**
     * The unchecked cast succeeds under erasure. The method returns the stored list itself, not a
     * copy.
     */
    public final List<SellerDetail> getSellerDetails() {
        return (List<SellerDetail>) sellerDetails;
    }

    public final void setProducts(List<Product> products) {
        this.products = products;
    }

    public final void setSellerDetails(List<? extends SellerDetail> sellerDetails) {
        this.sellerDetails = sellerDetails;
    }
}
