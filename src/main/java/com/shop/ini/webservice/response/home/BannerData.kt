package com.shop.ini.webservice.response.home

import androidx.annotation.Keep
import m.h.c.d0.b

@Keep
data class BannerData(
    val banner: String,
    @b("banner_group")
    val bannerGroup: Int,
    @b("banner_id")
    val bannerId: Int,
    @b("banner_link")
    val bannerLink: String,
    @b("banner_multi_arr")
    val bannerMultiArr: List<BannerMultiArr>,
    @b("banner_order")
    val bannerOrder: Int,
    @b("banner_type")
    val bannerType: Int,
    @b("cat_id")
    val catId: Int,
    @b("cat_level")
    val catLevel: Any,
    @b("cat_name")
    val catName: String,
    @b("cat_name_ar")
    val catNameAr: String,
    val group_name: String,
    val group_name_ar: String,
    @b("cat_slug")
    val catSlug: String,
    val enddate: String,
    val hourlydeallink: Int,
    val link: String,
    @b("product_id")
    val productId: Int,
    @b("product_name")
    val productName: String,
    @b("product_name_ar")
    val productNameAr: String,
    @b("product_slug")
    val productSlug: String,
    @b("redirection_type")
    val redirectionType: String,
    val sellerid: Int,
    val sellername: String,
    @b("sellername_ar")
    val sellernameAr: String,
    val startdate: String
)
