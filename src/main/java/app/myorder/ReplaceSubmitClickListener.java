/*
 * Handles the submit button on the per-item replace screen. It first checks that a variant is
 * chosen, then records the quantity and variant in the current item's entry of the shared
 * return/replace list. After that it either opens a fragment for the next item or submits the
 * whole list. The per-item state lives in ReplaceItemFragment's static fields, and the selection
 * indexes live in the host activity. The host activity must therefore be a ReplaceActivity, or the
 * casts throw.
 */
package app.myorder;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.shop.ini.R;
import com.shop.ini.myorder.ReplaceActivity;
import com.shop.ini.myorder.ReplaceItemFragment;
import com.shop.ini.webservice.response.myorders.ReturnReplaceDataModel;

import java.util.ArrayList;

public final class ReplaceSubmitClickListener implements View.OnClickListener {
    public final ReplaceItemFragment fragment;

    public ReplaceSubmitClickListener(ReplaceItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ReplaceItemFragment fragment = this.fragment;
        String variantProdId = fragment.variantProdId;
        // The code proceeds when variantProdId is null or non-empty. Only an empty string reaches
        // the choose_atleast_once toast at the end.
        if (variantProdId == null || !variantProdId.equalsIgnoreCase("")) {
            // every variant list that has entries needs a selection
            if ((((ReplaceActivity) fragment.getActivity()).pendingItems.size() > 0 && ((ReplaceActivity) fragment.getActivity()).selectedPosition == -1)
                    || (((ReplaceActivity) fragment.getActivity()).selectedItems.size() > 0 && ((ReplaceActivity) fragment.getActivity()).selectedSubPosition == -1)
                    || (((ReplaceActivity) fragment.getActivity()).returnItems.size() > 0 && ((ReplaceActivity) fragment.getActivity()).selectedVariant == -1)
            ) {
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.please_select_variant), Toast.LENGTH_SHORT).show();
            } else {
                // Each of the three writes re-reads the static list and skips when the list or its
                // entry is null. selectedPosition must be a valid index, or get throws.
                ArrayList<ReturnReplaceDataModel> returnReplaceData = ReplaceItemFragment.returnReplaceData;
                if (returnReplaceData != null) {
                    ReturnReplaceDataModel model = returnReplaceData.get(ReplaceItemFragment.selectedPosition);
                    if (model != null) {
                        model.setReplace_or_return("2");
                    }
                }
                returnReplaceData = ReplaceItemFragment.returnReplaceData;
                if (returnReplaceData != null) {
                    ReturnReplaceDataModel model = returnReplaceData.get(ReplaceItemFragment.selectedPosition);
                    if (model != null) {
                        // The stored quantity is the raw text of edt_qty, which the quantity
                        // picker dialog fills in.
                        model.setQuantity(((EditText) fragment._$_findCachedViewById(R.id.edt_qty)).getText().toString());
                    }
                }
                returnReplaceData = ReplaceItemFragment.returnReplaceData;
                if (returnReplaceData != null) {
                    ReturnReplaceDataModel model = returnReplaceData.get(ReplaceItemFragment.selectedPosition);
                    if (model != null) {
                        model.setVariantSelect(fragment.variantProdId);
                    }
                }
                // Example: with 3 products, positions 0 and 1 open a new fragment for the next
                // index, while position 2 submits the list.
                if (ReplaceItemFragment.selectedPosition != (ReplaceItemFragment.products.size() - 1)) {
                    // The static index is incremented before newInstance, so the new fragment
                    // opens on the next product.
                    ReplaceItemFragment.selectedPosition++;
                    ReplaceItemFragment fragInfo = ReplaceItemFragment.Companion.newInstance(
                            ReplaceItemFragment.products,
                            ReplaceItemFragment.returnReplaceData,
                            fragment.getActivity(),
                            ReplaceItemFragment.productJsonMap,
                            ReplaceItemFragment.selectedPosition
                    );
                    ReplaceActivity activity = (ReplaceActivity) fragment.getActivity();
                    if (activity != null) {
                        activity.showFragment(fragInfo);
                    }
                } else {
                    ReplaceActivity activity = (ReplaceActivity) fragment.getActivity();
                    if (activity != null) {
                        // The list is submitted only from the last item, and it carries the
                        // entries filled in on every earlier screen.
                        activity.submitReturnRequest(ReplaceItemFragment.returnReplaceData);
                    }
                }
            }
        } else {
            Toast.makeText(fragment.getActivity(), R.string.choose_atleast_once, Toast.LENGTH_SHORT).show();
        }
    }
}
