/*
 * Shows the terms dialog for a return. The HTML text held in MyOrderActivity.sortOrder becomes the
 * message, Agree passes this listener to ReturnConfirmListener, and Cancel closes the dialog
 * without changes.
 */
package app.adapters;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.myorder.MyOrderActivity;
import com.shop.ini.webservice.response.myorders.Data;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class ReturnTermsClickListener implements View.OnClickListener {

    public final ProductReturnAdapter adapter;
    public final Data data;
    public final int sellerIndex;
    public final int position;

    public ReturnTermsClickListener(ProductReturnAdapter adapter, Data data, int sellerIndex, int position) {
        this.adapter = adapter;
        this.data = data;
        this.sellerIndex = sellerIndex;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(adapter.activity, 0);
        // title and message go straight into the builder's alert params
        builder.setTitle(adapter.activity.getString(R.string.terms_and_condition));
        // The cast requires adapter.activity to be a MyOrderActivity; any other activity throws
        // ClassCastException. Html.FROM_HTML_MODE_COMPACT needs API level 24 or later.
        Spanned message = Html.fromHtml(((MyOrderActivity)adapter.activity).sortOrder, Html.FROM_HTML_MODE_COMPACT);
        builder.setMessage(message);
        builder.setPositiveButton(adapter.activity.getString(R.string.agree),
                new ReturnConfirmListener(this));
        // The handler is empty: the button still dismisses the dialog, and nothing in the order
        // changes.
        builder.setNegativeButton(adapter.activity.getString(android.R.string.cancel),
                (d, w) -> {
                });
        builder.show();
    }


}
