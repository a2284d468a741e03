/*
 * Click handler for submitting an order rating. It checks that every order item has an answer and
 * shows an error text if one is missing; otherwise it sends the user id, review id, typed note and
 * rating array to the fragment's view model. The answer list, error view, note field and rating
 * array are captured at construction and read again on each click.
 */
package app.dashboard.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.shop.ini.R;
import com.shop.ini.fragments.home.DashboardTestFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public final class SubmitRatingClickListener implements View.OnClickListener {
    public final DashboardTestFragment fragment;
    /**
     * Answers collected so far; only its size is used, compared with the fragment's orderItems.
     */
    public final ArrayList ratUpdateJsonArray;
    public final TextView errorText;
    public final AppCompatEditText noteInput;
    /**
     * Rating payload sent as the reply_rating value; it takes no part in the count check.
     */
    public final JSONArray ratJsonArray;

    @Override
    public final void onClick(View view) {
        DashboardTestFragment dashboardTestFragment = this.fragment;
        ArrayList arrayList = this.ratUpdateJsonArray;
        TextView textView = this.errorText;
        AppCompatEditText appCompatEditText = this.noteInput;
        JSONArray jSONArray = this.ratJsonArray;
        DashboardTestFragment.Companion companion = DashboardTestFragment.Companion;
        Intrinsics.checkNotNullParameter(dashboardTestFragment, "this$0");
        Intrinsics.checkNotNullParameter(arrayList, "$ratUpdateJsonArray");
        Intrinsics.checkNotNullParameter(jSONArray, "$ratJsonArray");
        // Any difference between the answer count and the item count, higher or lower, shows the
        // error and sends nothing; for example, 3 items with 2 answers blocks the request.
        if (dashboardTestFragment.orderItems.size() != arrayList.size()) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(dashboardTestFragment.getString(R.string.rate_oneach_question));
            return;
        }
        // The error text is hidden once the counts match, which clears the message from an earlier
        // failed click.
        textView.setVisibility(View.GONE);
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", dashboardTestFragment.userId);
        hashMap.put("ord_rev_id", dashboardTestFragment.orderRevId);
        // String.valueOf turns a null editor text into the text "null", so the note key is always
        // present.
        hashMap.put("note", String.valueOf(appCompatEditText.getText()));
        // The JSONArray object itself goes into the map, not its string form.
        hashMap.put("reply_rating", jSONArray);
        hashMap.toString();
        HomeViewModel homeViewModel = dashboardTestFragment.viewModel;
        if (homeViewModel != null) {
            // viewModel is a late-set fragment field; a click before it is set throws
            // UninitializedPropertyAccessException after the error text has already been hidden.
            homeViewModel.addOrderReview(hashMap);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    public SubmitRatingClickListener(DashboardTestFragment dashboardTestFragment, ArrayList arrayList, TextView textView, AppCompatEditText appCompatEditText, JSONArray jSONArray) {
        this.fragment = dashboardTestFragment;
        this.ratUpdateJsonArray = arrayList;
        this.errorText = textView;
        this.noteInput = appCompatEditText;
        this.ratJsonArray = jSONArray;
    }
}
