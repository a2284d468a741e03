/*
 * On click, opens a dialog with a number picker where the user picks how many units of the
 * selected product to replace. The item is chosen through ReplaceItemFragment's static products
 * list and selectedPosition, so both must be set before the click. The picker runs from 1 up to
 * that product's quantity and starts at the maximum. The positive button passes the picker to
 * ReplaceQuantityDialogOkListener, which writes the picked number into the fragment's edt_qty
 * field. The negative button uses the shared ReplaceQuantityDialogNoListener instance.
 */
package app.myorder;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.shop.ini.R;
import com.shop.ini.myorder.ReplaceItemFragment;

public final class ReplaceQuantityClickListener implements View.OnClickListener {
    public final ReplaceItemFragment fragment;

    public ReplaceQuantityClickListener(ReplaceItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ReplaceItemFragment fragment = this.fragment;
        ((EditText) fragment._$_findCachedViewById(R.id.edt_qty)).setFocusable(true);
        FragmentActivity activity = fragment.getActivity();
        biz.kasual.materialnumberpicker.MaterialNumberPicker.Builder builder = new biz.kasual.materialnumberpicker.MaterialNumberPicker.Builder(activity);
        builder.minValue(1);
        // Example: a product with quantity 3 offers 1, 2 and 3 and starts on 3. Because the wheel
        // wraps, scrolling past 3 returns to 1.
        builder.maxValue(ReplaceItemFragment.products.get(ReplaceItemFragment.selectedPosition).getQuantity());
        builder.defaultValue(ReplaceItemFragment.products.get(ReplaceItemFragment.selectedPosition).getQuantity());
        builder.backgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.WhiteSmoke));
        builder.separatorColor(ContextCompat.getColor(fragment.getActivity(), R.color.Gray));
        builder.textColor(Color.BLACK);
        builder.textSize(20f);
        builder.enableFocusability(false);
        builder.wrapSelectorWheel(true);
        biz.kasual.materialnumberpicker.MaterialNumberPicker quantityPicker = new biz.kasual.materialnumberpicker.MaterialNumberPicker(builder);
        // The formatter shows each value as its plain decimal text.
        quantityPicker.setFormatter(ReplaceQuantityFormatter.instance);

        // Passing 0 as the theme override keeps the default Material dialog theme.
        MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(fragment.getActivity(), 0);
        alert.setTitle(fragment.getActivity().getString(R.string.order_quantity));
        alert.setView(quantityPicker);
        Activity okActivity = fragment.getActivity();
        // Each button label is read from the activity only when the fragment is still attached;
        // otherwise the label is null.
        alert.setPositiveButton(
                okActivity != null ? okActivity.getString(R.string.ok) : null,
                new ReplaceQuantityDialogOkListener(fragment, quantityPicker)
        );
        Activity noActivity = fragment.getActivity();
        alert.setNegativeButton(
                noActivity != null ? noActivity.getString(android.R.string.no) : null,
                ReplaceQuantityDialogNoListener.INSTANCE
        );
        alert.show();
    }
}
