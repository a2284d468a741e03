/*
 * Click handler that closes the AlertDialog it was built with.
 */
package app.checkout.ui;

import android.app.AlertDialog;
import android.view.View;

import com.shop.ini.place_order.PlaceOrderActivity;

import kotlin.reflect.KProperty;

public final class DismissDialogListener implements View.OnClickListener {
	public final AlertDialog dialog;
	public DismissDialogListener(AlertDialog dialog) { this.dialog = dialog; }
	@Override public final void onClick(View v) {
		AlertDialog dialog = this.dialog;
		KProperty<Object>[] delegatedProperties = PlaceOrderActivity.$$delegatedProperties;
		// A listener built with a null dialog does nothing on click.
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
