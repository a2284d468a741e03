package app.adapters;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.myorder.MyOrderActivity;
import com.shop.ini.webservice.response.myorders.Data;

import m.h.a.e.p.b;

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
        b builder = new b(adapter.activity, 0);
        // title and message go straight into the builder's alert params
        builder.a_4.e = adapter.activity.getString(R.string.terms_and_condition);
        // adapter.activity must be a MyOrderActivity, or this cast throws.
        Spanned message = Html.fromHtml(((MyOrderActivity)adapter.activity).filter,Html.FROM_HTML_MODE_COMPACT);
        builder.a_4.g = message;
        builder.h(adapter.activity.getString(R.string.agree),
                new ReplaceConfirmListener(this));
        builder.g(adapter.activity.getString(android.R.string.cancel),
                (d, w) -> {
                });
        builder.f();
            // Set once the dialog is shown, whether or not the user agrees. From then on, check
            // box changes select products directly without asking for a reason.
            adapter.replaceMode = true;


    }
}
