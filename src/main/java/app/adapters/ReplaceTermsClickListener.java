package app.adapters;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.myorder.MyOrderActivity;
import com.shop.ini.webservice.response.myorders.Data;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Shows the replace terms dialog, with its text taken from MyOrderActivity.filter.
 */
public class ReplaceTermsClickListener implements View.OnClickListener {

    public final ProductReturnAdapter adapter;
    public final Data data;
    public final int sellerIndex;

    public ReplaceTermsClickListener(ProductReturnAdapter adapter, Data data, int sellerIndex) {
        this.adapter = adapter;
        this.data = data;
        this.sellerIndex = sellerIndex;
    }

    @Override
    public void onClick(View v) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(adapter.activity, 0);
        // title and message go straight into the builder's alert params
        builder.setTitle(adapter.activity.getString(R.string.terms_and_condition));
        // adapter.activity must be a MyOrderActivity, or this cast throws.
        Spanned message = Html.fromHtml(((MyOrderActivity)adapter.activity).filter,Html.FROM_HTML_MODE_COMPACT);
        builder.setMessage(message);
        builder.setPositiveButton(adapter.activity.getString(R.string.agree),
                new ReplaceConfirmListener(this));
        final boolean previousMode = adapter.replaceMode;
        builder.setNegativeButton(adapter.activity.getString(android.R.string.cancel),
                (d, w) -> {
                    adapter.replaceMode = previousMode;
                });
        builder.setOnCancelListener(d -> adapter.replaceMode = previousMode);
        builder.show();
            // Set once the dialog is shown and restored if the user cancels. From then on, check
            // box changes select products directly without asking for a reason.
            adapter.replaceMode = true;


    }
}
