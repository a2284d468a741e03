/*
 * Button handler for the quantity picker dialog on the product details screen. With a network
 * connection it stores the picked amount on the activity and starts the add-to-cart step; without
 * one it leaves the activity unchanged and shows the internet_connection toast.
 */
package app.productdetails.listeners;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import app.util.AppUtils;
import app.util.FileUtils;
import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class QuantityPickerDialogListener implements DialogInterface.OnClickListener {
    public final ProductDetailsActivity activity;
    public final NumberPicker quantityPicker;

    public QuantityPickerDialogListener(ProductDetailsActivity activity, NumberPicker numberPicker) {
        this.activity = activity;
        this.quantityPicker = numberPicker;
    }

    @Override
    public final void onClick(DialogInterface it, int w) {
        ProductDetailsActivity productDetailsActivity = this.activity;
        NumberPicker numberPicker = this.quantityPicker;
        KProperty[] kPropertyArr = ProductDetailsActivity.delegates;
        Intrinsics.checkNotNullParameter(productDetailsActivity, "this$0");
        // The clicked button index w is not used; only the picker's current value matters.
        Intrinsics.checkNotNullParameter(numberPicker, "$numberPicker");
        // The network check comes first, so neither quantityPicked nor quantity changes while
        // offline.
        if (AppUtils.helpers.isNetworkAvailable(productDetailsActivity)) {
            // Both fields are written before addProductToCart is called, so the activity holds the
            // picker's value, say 4, when that call runs.
            productDetailsActivity.quantityPicked = true;
            productDetailsActivity.quantity = numberPicker.getValue();
            productDetailsActivity.addProductToCart();
            return;
        }
        String string = productDetailsActivity.getString(R.string.internet_connection);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.internet_connection)");
        FileUtils.showToast(productDetailsActivity, string);
    }
}
