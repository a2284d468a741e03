/*
 * Starts loading gift products for a chosen category. When the stored context is a
 * GiftListActivity, it first shows that screen's progress bar, empties its product list and
 * notifies its adapter so the old items disappear at once. In every case it then asks the
 * CartViewModel for the gift list of the stored category, row position and price. All inputs are
 * captured at construction.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.place_order.GiftListActivity;
import com.shop.ini.webservice.response.giftlist.Category;
import com.shop.ini.webservice.response.giftlist.Productlist;

import java.util.List;

import app.cart.handlers.CartViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class GiftCategoryClickListener implements View.OnClickListener {
    private final Context context;
    private final CartViewModel viewModel;
    private final String userId;
    private final Category category;
    private final int position;
    private final double price;

    public GiftCategoryClickListener(Context context, CartViewModel viewModel, String userId, Category category, int position, double price) {
        this.context = context;
        this.viewModel = viewModel;
        this.userId = userId;
        this.category = category;
        this.position = position;
        this.price = price;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        CartViewModel viewModel = this.viewModel;
        String userId = this.userId;
        Category category = this.category;
        int position = this.position;
        double price = this.price;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        Intrinsics.checkNotNullParameter(userId, "$userId");
        Intrinsics.checkNotNullParameter(category, "$categoryDataModel");
        // Any other context skips this UI reset but still triggers the request below.
        if (context instanceof GiftListActivity) {
            ((ProgressBar) ((Activity) context).findViewById(R.id.pbGift)).setVisibility(View.VISIBLE);
            GiftListActivity activity = (GiftListActivity) context;
            List<Productlist> productList = activity.productList;
            if (productList != null) {
                productList.clear();
            }

            // The list is cleared before notifyDataSetChanged so the redraw shows no rows; a null
            // list or a null adapter is skipped without error.
            RecyclerView.Adapter giftListAdapter = activity.paymentViewState;
            if (giftListAdapter != null) {
                giftListAdapter.notifyDataSetChanged();
            }
        }

        // The second argument is a fixed 1, and the id comes from the category rather than from
        // position.
        viewModel.getGiftlist(userId, 1, category.getId(), position, price);
    }
}
