/*
 * Extension properties give SellerListAlgoliaDetailsActivity typed access to its views. Each
 * getter calls findViewById with one id, and Kotlin infers the generic view type from the declared
 * property type. Nothing is cached, so every read is a fresh lookup in the view tree, and the
 * lookups only resolve after the activity has set its content view.
 */
package com.shop.ini.sellerlist

import com.shop.ini.R

// The views of activity_brand_list_algolia_details that SellerListAlgoliaDetailsActivity names directly (they were Kotlin synthetic views).

val SellerListAlgoliaDetailsActivity.brandtoolbarProductList: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.brandtoolbarProductList)

/**
 * Typed as ImageButton, so the view under ivBtnBrandListBack must be an ImageButton or a subclass;
 * any other class makes the read throw ClassCastException.
 */
val SellerListAlgoliaDetailsActivity.ivBtnBrandListBack: android.widget.ImageButton
    get() = findViewById(R.id.ivBtnBrandListBack)

val SellerListAlgoliaDetailsActivity.tvBrandListTitle: android.widget.TextView
    get() = findViewById(R.id.tvBrandListTitle)

val SellerListAlgoliaDetailsActivity.tv_sellerInfo: android.widget.TextView
    get() = findViewById(R.id.tv_sellerInfo)

/**
 * The declared type is non-null while findViewById can return null, so reading this before
 * setContentView, or when the id is absent from the content view, throws rather than yielding
 * null.
 */
val SellerListAlgoliaDetailsActivity.brandrvProdCatist: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.brandrvProdCatist)

val SellerListAlgoliaDetailsActivity.llBrandFilterBar: android.widget.LinearLayout
    get() = findViewById(R.id.llBrandFilterBar)

val SellerListAlgoliaDetailsActivity.rvBrandFilterBar: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rvBrandFilterBar)

val SellerListAlgoliaDetailsActivity.tvBrandFilterClear: android.widget.TextView
    get() = findViewById(R.id.tvBrandFilterClear)

val SellerListAlgoliaDetailsActivity.brandnvProductList: androidx.core.widget.NestedScrollView
    get() = findViewById(R.id.brandnvProductList)

val SellerListAlgoliaDetailsActivity.brandrvProductList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.brandrvProductList)

val SellerListAlgoliaDetailsActivity.brandprogressBar: android.widget.ProgressBar
    get() = findViewById(R.id.brandprogressBar)

val SellerListAlgoliaDetailsActivity.brandframeParent: android.widget.FrameLayout
    get() = findViewById(R.id.brandframeParent)

/**
 * brandfab1 through brandfab5 are five separate properties with separate ids, so reading all of
 * them walks the view tree five times.
 */
val SellerListAlgoliaDetailsActivity.brandfab1: com.google.android.material.floatingactionbutton.FloatingActionButton
    get() = findViewById(R.id.brandfab1)

val SellerListAlgoliaDetailsActivity.brandfab2: com.google.android.material.floatingactionbutton.FloatingActionButton
    get() = findViewById(R.id.brandfab2)

val SellerListAlgoliaDetailsActivity.brandfab3: com.google.android.material.floatingactionbutton.FloatingActionButton
    get() = findViewById(R.id.brandfab3)

val SellerListAlgoliaDetailsActivity.brandfab4: com.google.android.material.floatingactionbutton.FloatingActionButton
    get() = findViewById(R.id.brandfab4)

val SellerListAlgoliaDetailsActivity.brandfab5: com.google.android.material.floatingactionbutton.FloatingActionButton
    get() = findViewById(R.id.brandfab5)

val SellerListAlgoliaDetailsActivity.brandfabProductList: com.google.android.material.floatingactionbutton.FloatingActionButton
    get() = findViewById(R.id.brandfabProductList)

val SellerListAlgoliaDetailsActivity.brandbuttonSort: android.widget.Button
    get() = findViewById(R.id.brandbuttonSort)

val SellerListAlgoliaDetailsActivity.brandbuttonFilter: android.widget.Button
    get() = findViewById(R.id.brandbuttonFilter)

val SellerListAlgoliaDetailsActivity.brandbuttonDeal: android.widget.Button
    get() = findViewById(R.id.brandbuttonDeal)

/**
 * Like every property here, this has no backing field, so holding its result in a local saves
 * repeated lookups within one method.
 */
val SellerListAlgoliaDetailsActivity.brandrlViewType: android.widget.RelativeLayout
    get() = findViewById(R.id.brandrlViewType)
