/*
 * Extension properties that give PlaceOrderActivity typed access to its layout's views. Each
 * getter runs findViewById again on every read and keeps nothing, so a view used in a loop is
 * better held in a local. The type argument is inferred from the declared property type, and reads
 * only find views after the activity has set activity_place_order as its content.
 */
package com.shop.ini.place_order

import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.shop.ini.R

// The views of activity_place_order that PlaceOrderActivity reads by id (in place of its synthetic import).
val PlaceOrderActivity.bottomTotalAmount: TextView get() = findViewById(R.id.bottomTotalAmount)
/**
 * The declared types are non-null, so callers use each result directly without a null check. The
 * id must exist in activity_place_order with the declared view class.
 */
val PlaceOrderActivity.firstRg: RadioGroup get() = findViewById(R.id.firstRg)
val PlaceOrderActivity.llAdditionalCoupon: LinearLayout get() = findViewById(R.id.llAdditionalCoupon)
val PlaceOrderActivity.paymentBack: ImageButton get() = findViewById(R.id.paymentBack)
val PlaceOrderActivity.pbPayment: ProgressBar get() = findViewById(R.id.pbPayment)
val PlaceOrderActivity.rbChooseGift: RadioButton get() = findViewById(R.id.rbChooseGift)
val PlaceOrderActivity.rbEnterDraw: RadioButton get() = findViewById(R.id.rbEnterDraw)
val PlaceOrderActivity.rlCostOfAdditionalShipping: RelativeLayout get() = findViewById(R.id.rlCostOfAdditionalShipping)
val PlaceOrderActivity.rlCostOfAdditionalShippingTax: RelativeLayout get() = findViewById(R.id.rlCostOfAdditionalShippingTax)
val PlaceOrderActivity.rlCouponCode: RelativeLayout get() = findViewById(R.id.rlCouponCode)
val PlaceOrderActivity.rlDiscountLayout: RelativeLayout get() = findViewById(R.id.rlDiscountLayout)
val PlaceOrderActivity.rlPointProduct: RelativeLayout get() = findViewById(R.id.rlPointProduct)
val PlaceOrderActivity.rlReferralCode: RelativeLayout get() = findViewById(R.id.rlReferralCode)
/**
 * Returns the RecyclerView itself, so the adapter and layout manager that PlaceOrderActivity set
 * on it stay in place, and reading this property does not reset them.
 */
val PlaceOrderActivity.rvPlaceOrder: RecyclerView get() = findViewById(R.id.rvPlaceOrder)
val PlaceOrderActivity.tvCostOfAdditionalShipping: TextView get() = findViewById(R.id.tvCostOfAdditionalShipping)
val PlaceOrderActivity.tvCostOfAdditionalShippingTax: TextView get() = findViewById(R.id.tvCostOfAdditionalShippingTax)
val PlaceOrderActivity.tvDiscountPrice: TextView get() = findViewById(R.id.tvDiscountPrice)
val PlaceOrderActivity.tvPaymentTyp: TextView get() = findViewById(R.id.tvPaymentTyp)
val PlaceOrderActivity.tvPlaceOrder: TextView get() = findViewById(R.id.tvPlaceOrder)
val PlaceOrderActivity.tvPointProductCharges: TextView get() = findViewById(R.id.tvPointProductCharges)
val PlaceOrderActivity.tvProductPrice: TextView get() = findViewById(R.id.tvProductPrice)
val PlaceOrderActivity.tvShippingPrice: TextView get() = findViewById(R.id.tvShippingPrice)
val PlaceOrderActivity.tvTotalAmount: TextView get() = findViewById(R.id.tvTotalAmount)
/**
 * While the layout stays set, each read returns the same view instance, so text written through
 * one read is seen by the next.
 */
val PlaceOrderActivity.txtGiftApplied: TextView get() = findViewById(R.id.txtGiftApplied)
