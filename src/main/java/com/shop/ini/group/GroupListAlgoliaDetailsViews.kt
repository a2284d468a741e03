/*
 * Gives GroupListAlgoliaDetailsActivity typed access to views of its layout. Each property runs
 * findViewById with its id on every read and never caches the result. Many ids carry the brand
 * prefix and match the brand details screen's properties; the receiver type keeps the two sets
 * apart, and each lookup searches only its own activity's content view. A read before
 * setContentView, or of an id the layout lacks, throws, because the properties are non-null.
 */
package com.shop.ini.group

import com.shop.ini.R

// The views of activity_group that GroupListAlgoliaDetailsActivity names directly (they were Kotlin synthetic views).

val GroupListAlgoliaDetailsActivity.brandtoolbarProductList: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.brandtoolbarProductList)

val GroupListAlgoliaDetailsActivity.ivBtnGroupBack: android.widget.ImageButton
    get() = findViewById(R.id.ivBtnGroupBack)

val GroupListAlgoliaDetailsActivity.tvGroupTitle: android.widget.TextView
    get() = findViewById(R.id.tvGroupTitle)

/**
 * This id differs from brandrvProductList only in its middle letters; the two getters name
 * different ids and so return different views.
 */
val GroupListAlgoliaDetailsActivity.brandrvProdCatist: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.brandrvProdCatist)

val GroupListAlgoliaDetailsActivity.llBrandFilterBar: android.widget.LinearLayout
    get() = findViewById(R.id.llBrandFilterBar)

val GroupListAlgoliaDetailsActivity.rvBrandFilterBar: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rvBrandFilterBar)

val GroupListAlgoliaDetailsActivity.tvBrandFilterClear: android.widget.TextView
    get() = findViewById(R.id.tvBrandFilterClear)

val GroupListAlgoliaDetailsActivity.brandnvProductList: androidx.core.widget.NestedScrollView
    get() = findViewById(R.id.brandnvProductList)

val GroupListAlgoliaDetailsActivity.brandrvProductList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.brandrvProductList)

val GroupListAlgoliaDetailsActivity.brandprogressBar: android.widget.ProgressBar
    get() = findViewById(R.id.brandprogressBar)

val GroupListAlgoliaDetailsActivity.brandframeParent: android.widget.FrameLayout
    get() = findViewById(R.id.brandframeParent)

/**
 * Declared as FrameLayout, so a read fails with ClassCastException if the layout's view with this
 * id is neither a FrameLayout nor a subclass of one.
 */
val GroupListAlgoliaDetailsActivity.frameFab: android.widget.FrameLayout
    get() = findViewById(R.id.frameFab)

val GroupListAlgoliaDetailsActivity.brandfab1: com.google.android.material.floatingactionbutton.FloatingActionButton
    get() = findViewById(R.id.brandfab1)

val GroupListAlgoliaDetailsActivity.brandfab2: com.google.android.material.floatingactionbutton.FloatingActionButton
    get() = findViewById(R.id.brandfab2)

val GroupListAlgoliaDetailsActivity.brandfab3: com.google.android.material.floatingactionbutton.FloatingActionButton
    get() = findViewById(R.id.brandfab3)

val GroupListAlgoliaDetailsActivity.brandfab4: com.google.android.material.floatingactionbutton.FloatingActionButton
    get() = findViewById(R.id.brandfab4)

val GroupListAlgoliaDetailsActivity.brandfab5: com.google.android.material.floatingactionbutton.FloatingActionButton
    get() = findViewById(R.id.brandfab5)

val GroupListAlgoliaDetailsActivity.brandfabProductList: com.google.android.material.floatingactionbutton.FloatingActionButton
    get() = findViewById(R.id.brandfabProductList)

/**
 * The view tree is searched anew on each read, so code that reads this property several times in a
 * row pays one search per read; holding it in a local val avoids that.
 */
val GroupListAlgoliaDetailsActivity.rlBrandBottomView: android.widget.RelativeLayout
    get() = findViewById(R.id.rlBrandBottomView)

val GroupListAlgoliaDetailsActivity.brandbuttonSort: android.widget.Button
    get() = findViewById(R.id.brandbuttonSort)

val GroupListAlgoliaDetailsActivity.brandbuttonFilter: android.widget.Button
    get() = findViewById(R.id.brandbuttonFilter)

val GroupListAlgoliaDetailsActivity.brandbuttonDeal: android.widget.Button
    get() = findViewById(R.id.brandbuttonDeal)

val GroupListAlgoliaDetailsActivity.brandrlViewType: android.widget.RelativeLayout
    get() = findViewById(R.id.brandrlViewType)
