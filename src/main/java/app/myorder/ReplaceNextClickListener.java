/*
 * Advances a step-by-step return flow in which each ReplaceItemFragment shows one product. State
 * lives in static fields of ReplaceItemFragment: products, the parallel returnReplaceData list,
 * and selectedPosition, the index of the product on screen. Each click records the current
 * product's choices. It then shows a fresh fragment for the next index or, on the last product,
 * hands the whole list to ReplaceActivity.submitReturnRequest.
 */
package app.myorder;

import android.view.View;
import android.widget.EditText;

import com.shop.ini.R;
import com.shop.ini.myorder.ReplaceActivity;
import com.shop.ini.myorder.ReplaceItemFragment;
import com.shop.ini.webservice.response.myorders.Product;
import com.shop.ini.webservice.response.myorders.ReturnReplaceDataModel;
import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows specified product/replacement cycle according to user selection
 */
public final class ReplaceNextClickListener implements View.OnClickListener {

    public final ReplaceItemFragment fragment;

    public ReplaceNextClickListener(ReplaceItemFragment replaceItemFragment) {
        this.fragment = replaceItemFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReplaceItemFragment fragment = this.fragment;
        ReplaceItemFragment.Companion companion = ReplaceItemFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ArrayList<ReturnReplaceDataModel> returnDataForType = ReplaceItemFragment.returnReplaceData;
        if (returnDataForType != null) {
            // Entries are found by the same selectedPosition as products, so the two lists must
            // stay aligned index for index.
            ReturnReplaceDataModel model = returnDataForType.get(ReplaceItemFragment.selectedPosition);
            if (model != null) {
                model.setReplace_or_return("1");
            }
        }
        ArrayList<ReturnReplaceDataModel> returnDataForQuantity = ReplaceItemFragment.returnReplaceData;
        if (returnDataForQuantity != null) {
            ReturnReplaceDataModel model = returnDataForQuantity.get(ReplaceItemFragment.selectedPosition);
            if (model != null) {
                model.setQuantity(((EditText) fragment._$_findCachedViewById(R.id.edt_qty)).getText().toString());
            }
        }
        ArrayList<ReturnReplaceDataModel> returnDataForVariant = ReplaceItemFragment.returnReplaceData;
        if (returnDataForVariant != null) {
            ReturnReplaceDataModel model = returnDataForVariant.get(ReplaceItemFragment.selectedPosition);
            if (model != null) {
                model.setVariantSelect("");
            }
        }
        int position = ReplaceItemFragment.selectedPosition;
        ArrayList<Product> products = ReplaceItemFragment.products;
        Intrinsics.checkNotNull(products);
        // With 3 products, clicks at positions 0 and 1 move on to 1 and 2. A click at 2, which
        // equals size - 1, submits instead.
        if (position != products.size() - 1) {
            ReplaceItemFragment.Companion nextCompanion = ReplaceItemFragment.Companion;
            // The increment comes before newInstance, so the new fragment is built for the next
            // product and the static index already points there when it shows.
            ReplaceItemFragment.selectedPosition++;
            ArrayList<Product> nextProducts = ReplaceItemFragment.products;
            Intrinsics.checkNotNull(nextProducts);
            ArrayList<ReturnReplaceDataModel> nextReturnData = ReplaceItemFragment.returnReplaceData;
            Intrinsics.checkNotNull(nextReturnData);
            FragmentActivity hostActivity = fragment.getActivity();
            Intrinsics.checkNotNull(hostActivity);
            ReplaceItemFragment newInstance = nextCompanion.newInstance(nextProducts, nextReturnData, hostActivity, ReplaceItemFragment.productJsonMap, ReplaceItemFragment.selectedPosition);
            // The host activity must be a ReplaceActivity, or this cast throws.
            ReplaceActivity replaceActivity = (ReplaceActivity) fragment.getActivity();
            Intrinsics.checkNotNull(replaceActivity);
            replaceActivity.showFragment(newInstance);
            return;
        }
        ReplaceActivity submittingActivity = (ReplaceActivity) fragment.getActivity();
        Intrinsics.checkNotNull(submittingActivity);
        // The submitted list holds the choices from every step, since each click wrote into its
        // own entry.
        ArrayList<ReturnReplaceDataModel> allReturnData = ReplaceItemFragment.returnReplaceData;
        Intrinsics.checkNotNull(allReturnData);
        submittingActivity.submitReturnRequest(allReturnData);
    }
}
