/*
 * Top-level product-details payload that Gson fills by reflection. It nests the brand, the
 * categories, the seller offers, similar products, the supplier, the details and the variants in
 * English and Arabic lists. Properties without @SerializedName need the JSON key to equal the
 * property name, so renaming one such as getdefaultqty stops Gson from filling it.
 */
package com.shop.ini.webservice.response.productDetails

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Prices, the review average and the deal times stay Strings. The flag-like fields are Int, except
 * isWishlist, which is a String, so callers must convert or compare each one in its own form.
 */
@Keep
data class Data(
    @SerializedName("all_reviews")
    val allReviews: List<AllReview>,
    @SerializedName("avg_review")
    val avgReview: String,
    @SerializedName("brand_details")
    val brandDetails: BrandDetails,
    @SerializedName("category_details")
    val categoryDetails: List<CategoryDetail>,
    @SerializedName("contract_validity_upto")
    val contractValidityUpto: String,
    val details: Details,
    val getdefaultqty: Int,
    val hasagerange: Int,
    val hascolor: Int,
    @SerializedName("hdeal_end")
    val hdealEnd: String,
    @SerializedName("hdeal_start")
    val hdealStart: String,
    @SerializedName("is_best_seller")
    val isBestSeller: Int,
    @SerializedName("is_purchased")
    val isPurchased: Int,
    @SerializedName("is_wishlist")
    val isWishlist: String,
    @SerializedName("min_price")
    val minPrice: String,
    @SerializedName("min_price_sellerid")
    val minPriceSellerid: String,
    @SerializedName("min_quantity")
    val minQuantity: Int,
    @SerializedName("seller_product")
    val sellerProduct: List<SellerProduct>,
    val sellername: String,
    @SerializedName("sellername_ar")
    val sellernameAr: String,
    val servertime: String,
    @SerializedName("show_web_app")
    val showWebApp: Int,
    @SerializedName("similar_product")
    val similarProduct: List<SimilarProduct>,
    val supplier: Supplier,
    val variant: List<Variant>,
    @SerializedName("variant_ar")
    val variantAr: List<VariantAr>
)
