/*
 * Extension properties that fetch the review screen's views, and any activity's toolbar views, by
 * id. Each getter calls findViewById again on every read and caches nothing. The !! makes a read
 * throw NullPointerException when the current content view lacks that id, so these are read only
 * after setContentView.
 */
package com.shop.ini.myorder

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.Toolbar
import com.rengwuxian.materialedittext.MaterialEditText
import com.shop.ini.R

// The views of activity_reviewtaker, activity_return_replace and the action_bar_text custom view,
// looked up by id on the screen that shows them.
val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
/**
 * Declared on Activity rather than on one screen, so it works wherever the inflated layout
 * includes toolbarTitle.
 */
val Activity.toolbarTitle: TextView get() = findViewById<TextView>(R.id.toolbarTitle)!!

val ReviewTakerActivity.productIv: ImageView get() = findViewById<ImageView>(R.id.productIv)!!
val ReviewTakerActivity.productTitleTv: TextView get() = findViewById<TextView>(R.id.productTitleTv)!!
val ReviewTakerActivity.rate_the_product_tv: TextView get() = findViewById<TextView>(R.id.rate_the_product_tv)!!
val ReviewTakerActivity.rating_bar_product: AppCompatRatingBar get() = findViewById<AppCompatRatingBar>(R.id.rating_bar_product)!!
val ReviewTakerActivity.reviewDescEdt: MaterialEditText get() = findViewById<MaterialEditText>(R.id.reviewDescEdt)!!
val ReviewTakerActivity.admincmmnt: TextView get() = findViewById<TextView>(R.id.admincmmnt)!!
val ReviewTakerActivity.admincmmnt_tv: TextView get() = findViewById<TextView>(R.id.admincmmnt_tv)!!
val ReviewTakerActivity.submitBtn: AppCompatButton get() = findViewById<AppCompatButton>(R.id.submitBtn)!!
