/*
 * Gives BrandListAlgoliaDetailsActivity typed access to its layout's views. Each extension
 * property is a getter that runs findViewById with the id of the same name on every read and keeps
 * nothing, so repeated reads repeat the lookup. The declared property type supplies findViewById's
 * generic type. Reads must come after setContentView: before it, or for an id the current content
 * view lacks, the lookup yields null, and the non-null property type makes the read throw.
 */
package com.shop.ini.brandlist

import com.shop.ini.R

// The views of activity_brand_list_algolia_details that BrandListAlgoliaDetailsActivity names directly (they were Kotlin synthetic views).

val BrandListAlgoliaDetailsActivity.brandtoolbarProductList: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.brandtoolbarProductList)

/**
 * A view whose class is neither the declared type nor a subclass of it fails with
 * ClassCastException when read, so changing a widget's class in the layout means changing the type
 * here as well.
 */
val BrandListAlgoliaDetailsActivity.ivBtnBrandListBack: android.widget.ImageButton
    get() = findViewById(R.id.ivBtnBrandListBack)

val BrandListAlgoliaDetailsActivity.tvBrandListTitle: android.widget.TextView
    get() = findViewById(R.id.tvBrandListTitle)

val BrandListAlgoliaDetailsActivity.ll_info: android.widget.LinearLayout
    get() = findViewById(R.id.ll_info)

/**
 * This id differs from brandrvProductList below only in its middle letters; each getter names its
 * own id, so the two properties resolve to separate views and cannot stand in for each other.
 */
val BrandListAlgoliaDetailsActivity.brandrvProdCatist: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.brandrvProdCatist)

val BrandListAlgoliaDetailsActivity.llBrandFilterBar: android.widget.LinearLayout
    get() = findViewById(R.id.llBrandFilterBar)

val BrandListAlgoliaDetailsActivity.rvBrandFilterBar: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rvBrandFilterBar)

val BrandListAlgoliaDetailsActivity.tvBrandFilterClear: android.widget.TextView
    get() = findViewById(R.id.tvBrandFilterClear)

val BrandListAlgoliaDetailsActivity.brandnvProductList: androidx.core.widget.NestedScrollView
    get() = findViewById(R.id.brandnvProductList)

val BrandListAlgoliaDetailsActivity.brandrvProductList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.brandrvProductList)

val BrandListAlgoliaDetailsActivity.brandprogressBar: android.widget.ProgressBar
    get() = findViewById(R.id.brandprogressBar)

val BrandListAlgoliaDetailsActivity.brandframeParent: android.widget.FrameLayout
    get() = findViewById(R.id.brandframeParent)

/**
 * Each numbered button is looked up by its own id, and nothing here groups the five, so each id
 * must exist in the layout when its property is read.
 */
val BrandListAlgoliaDetailsActivity.brandfab1: com.google.android.material.floatingactionbutton.FloatingActionButton
    get() = findViewById(R.id.brandfab1)

val BrandListAlgoliaDetailsActivity.brandfab2: com.google.android.material.floatingactionbutton.FloatingActionButton
    get() = findViewById(R.id.brandfab2)

val BrandListAlgoliaDetailsActivity.brandfab3: com.google.android.material.floatingactionbutton.FloatingActionButton
    get() = findViewById(R.id.brandfab3)

val BrandListAlgoliaDetailsActivity.brandfab4: com.google.android.material.floatingactionbutton.FloatingActionButton
    get() = findViewById(R.id.brandfab4)

val BrandListAlgoliaDetailsActivity.brandfab5: com.google.android.material.floatingactionbutton.FloatingActionButton
    get() = findViewById(R.id.brandfab5)

val BrandListAlgoliaDetailsActivity.brandfabProductList: com.google.android.material.floatingactionbutton.FloatingActionButton
    get() = findViewById(R.id.brandfabProductList)

val BrandListAlgoliaDetailsActivity.brandbuttonSort: android.widget.Button
    get() = findViewById(R.id.brandbuttonSort)

val BrandListAlgoliaDetailsActivity.brandbuttonFilter: android.widget.Button
    get() = findViewById(R.id.brandbuttonFilter)

val BrandListAlgoliaDetailsActivity.brandbuttonDeal: android.widget.Button
    get() = findViewById(R.id.brandbuttonDeal)

val BrandListAlgoliaDetailsActivity.brandrlViewType: android.widget.RelativeLayout
    get() = findViewById(R.id.brandrlViewType)
