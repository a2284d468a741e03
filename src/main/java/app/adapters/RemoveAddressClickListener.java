/*
 * Opens a confirmation dialog when an address row's remove control is tapped. Confirming passes
 * the stored adapter, position and holder on to AddressDeleteClickListener, while cancelling uses
 * the shared CancelDialogClickListener.
 */
package app.adapters;

import android.view.View;

import com.shop.ini.R;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveAddressClickListener implements View.OnClickListener {
    public final ShippingAddressAdapter adapter;
    public final ShippingAddressAdapter.ShippingAddressViewHolder holder;
    public final int position;

    public RemoveAddressClickListener(ShippingAddressAdapter adapter, int position, ShippingAddressAdapter.ShippingAddressViewHolder holder) {
        this.adapter=adapter;
        this.position=position;
        this.holder=holder;
    }

    @Override
    public final void onClick(View view) {
        confirmRemoval(adapter,position,holder);
    }

    // Shows a confirmation dialog before the address is removed.
  private static final void confirmRemoval(ShippingAddressAdapter adapter, int position, ShippingAddressAdapter.ShippingAddressViewHolder holder) {
        // Either check throws if the adapter or holder given to the constructor was null.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // The adapter's context is needed both to build the dialog and to load every string shown
        // in it.
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle(adapter.context.getString(R.string.remove_cnfm));
        builder.setMessage(adapter.context.getString(R.string.remove_address));
        builder.setIcon(R.drawable.ic_baseline_delete);
        String string =adapter.context.getString(R.string.remove);
        // position is the value fixed when this listener was built, not re-read from the holder,
        // and it is what the delete listener receives.
        builder.setPositiveButton(string, new AddressDeleteClickListener(adapter, position, holder));
        String string2 = adapter.context.getString(R.string.cancel);
        builder.setNegativeButton(string2, CancelDialogClickListener.INSTANCE);
        builder.show();
    }
}
