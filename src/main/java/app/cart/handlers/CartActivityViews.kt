/*
 * Extension properties that give CartActivity typed access to views of its content layout. Each
 * getter calls findViewById again on every read, so nothing is cached and a view replaced in the
 * layout is picked up on the next read. findViewById returns a platform type and each property is
 * non-null, so a read before the layout is set, or for an id missing from it, throws instead of
 * yielding null.
 */
package app.cart.handlers

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.shop.ini.R
import com.shop.ini.brandlist.cart.CartActivity

// The views of activity_cart that CartDetailsHandler reads by id.
val CartActivity.pbCart: ProgressBar get() = findViewById(R.id.pbCart)
/**
 * These rows are typed only as View, so callers reach visibility and other View members without a
 * cast.
 */
val CartActivity.nsvCart: View get() = findViewById(R.id.nsvCart)
val CartActivity.rlBottomViewMain: View get() = findViewById(R.id.rlBottomViewMain)
val CartActivity.rlBottomView: View get() = findViewById(R.id.rlBottomView)
val CartActivity.emptyCart: View get() = findViewById(R.id.emptyCart)
val CartActivity.rlDiscount: View get() = findViewById(R.id.rlDiscount)
val CartActivity.rlCostOfAdditionalShippingTax: View get() = findViewById(R.id.rlCostOfAdditionalShippingTax)
val CartActivity.rlCostOfAdditionalShipping: View get() = findViewById(R.id.rlCostOfAdditionalShipping)
val CartActivity.tvBagTotal: TextView get() = findViewById(R.id.tvBagTotal)
val CartActivity.tvDeliveryCharge: TextView get() = findViewById(R.id.tvDeliveryCharge)
val CartActivity.tvTotalAmt: TextView get() = findViewById(R.id.tvTotalAmt)
val CartActivity.bottomTotalAmt: TextView get() = findViewById(R.id.bottomTotalAmt)
val CartActivity.tvDiscountCharges: TextView get() = findViewById(R.id.tvDiscountCharges)
val CartActivity.tvCostOfAdditionalShipping: TextView get() = findViewById(R.id.tvCostOfAdditionalShipping)
val CartActivity.tvCostOfAdditionalShippingTax: TextView get() = findViewById(R.id.tvCostOfAdditionalShippingTax)
val CartActivity.tvWallet: TextView get() = findViewById(R.id.tvWallet)
val CartActivity.rvCart: RecyclerView get() = findViewById(R.id.rvCart)
