package app.ui.listeners;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.fragments.SellerRegStepOneFragment;
import com.shop.ini.webservice.response.MembershipPlanDataResponse;

import app.adapters.MembershipPlanAdapter;
import app.util.PreferenceUtility;
import belka.us.androidtoggleswitch.widgets.BaseToggleSwitch;

/**
 * Holds the step-one fragment and one membership plan response; switching the plan toggle shows
 * the chosen plan's price, name and packages and stores its id, as the first fill of the step does.
 */
public final class SellerRegMembershipPlanHolder implements BaseToggleSwitch.OnToggleSwitchChangeListener {
    public final SellerRegStepOneFragment fragment;
    public final MembershipPlanDataResponse planData;

    /**
     * Position values later index both the plan list and the data list, so those two lists must be
     * parallel and each must hold more than position entries.
     */
    public SellerRegMembershipPlanHolder(SellerRegStepOneFragment fragment, MembershipPlanDataResponse planData) {
        this.fragment = fragment;
        this.planData = planData;
    }

    @Override
    public void onToggleSwitchChangeListener(int position, boolean isChecked) {
        Context context = fragment.requireContext();
        // The selected position is recorded before the views are updated. For example, position 1
        // selects the second plan's balance, name, package list and id.
        fragment.setSelectedPosition(position);
        fragment.getMonthlyPriceText().setText(fragment.getString(R.string.demo_price, planData.getDataPlan().get(position).getBalance()));
        fragment.getPlanText().setText(String.valueOf(planData.getDataPlan().get(position).getName()));
        RecyclerView packageRecycler = fragment.requireView().findViewById(R.id.package_item);
        // The package list is refreshed only when the fragment's view contains that RecyclerView;
        // the text and plan id are updated either way.
        if (packageRecycler != null) {
            packageRecycler.setAdapter(new MembershipPlanAdapter(context, planData.getData().get(position)));
        }
        fragment.planId = String.valueOf(planData.getDataPlan().get(position).getId());
        // Storing the id right away keeps PLAN_ID current even if the user leaves before pressing
        // Next.
        PreferenceUtility.getInstance(context).putString("PLAN_ID", fragment.planId);
    }
}
