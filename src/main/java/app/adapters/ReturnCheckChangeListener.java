/*
 * Reacts to a product's return check box. If the product's selection tag is set, the change only
 * clears that tag. Otherwise, outside replace mode, it shows a dialog asking why the product is
 * returned: its two choices go to ReportProductOneListener and ReportProductTwoListener, and its
 * close icon just dismisses it. In replace mode the product is selected at once. The tag marks a
 * product already chosen, so the next change after a choice clears it instead of asking again.
 */
package app.adapters;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.ini.R;
import com.shop.ini.webservice.response.myorders.Product;

public class ReturnCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final ProductReturnAdapter adapter;
    public final Product product;
    public final CheckBox checkBox;


    public ReturnCheckChangeListener(ProductReturnAdapter adapter, Product product, CheckBox checkBox) {
        this.adapter = adapter;
        this.product = product;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (product.isTagCheckedselection()) {
            product.setTagCheckedselection(false);
        } else {
            if (!adapter.replaceMode) {
                // Ask for the return reason before the product is selected
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
                // Inflated with a null parent because the dialog supplies its own window.
                View dialogView = LayoutInflater.from(adapter.activity)
                        .inflate(R.layout.dialog_return_check_message,null);
                builder.setView(dialogView);
                TextView one= dialogView.findViewById(R.id.product_not_matched);
                TextView two = dialogView.findViewById(R.id.damage_product);
                ImageView closeView = dialogView.findViewById(R.id.closeView);



                // The listeners are attached after show and hold this dialog, so each choice can
                // dismiss it.
                final AlertDialog dialog = builder.create();
                dialog.show();

                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog.isShowing())
                            dialog.dismiss();
                    }
                });
                one.setOnClickListener(new ReportProductOneListener(ReturnCheckChangeListener.this,dialog));
                two.setOnClickListener(new ReportProductTwoListener(ReturnCheckChangeListener.this,dialog));

            } else {
                // Replace mode skips the reason: the product becomes selected and tagged without a
                // report value.
                adapter.selectedProduct = product;
                checkBox.setChecked(true);
                product.setTagCheckedselection(true);
            }
        }
    }


}
