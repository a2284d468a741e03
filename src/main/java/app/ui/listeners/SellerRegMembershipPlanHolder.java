package app.ui.listeners;

import com.shop.ini.fragments.SellerRegStepOneFragment;
import com.shop.ini.webservice.response.MembershipPlanDataResponse;

/**
 * Holds the step-one fragment and one membership plan response; it declares no methods itself.
 */
public final class SellerRegMembershipPlanHolder implements j.a.a.b.a.a_2 {
    public final SellerRegStepOneFragment fragment;
    public final MembershipPlanDataResponse planData;

    public SellerRegMembershipPlanHolder(SellerRegStepOneFragment fragment, MembershipPlanDataResponse planData) {
        this.fragment = fragment;
        this.planData = planData;
    }
}
