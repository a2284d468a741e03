/*
 * Retrofit callback that loads the seller categories and the terms text for the second seller
 * registration step. Each path stops the fragment's loading helper. Failures, unsuccessful
 * responses and empty responses show an error through SellerRegStepTwoFragment.showErrorMessage. A
 * successful body is reparsed with org.json to read the terms field for the device language and
 * the success flag. When success is "1", the data array is mapped with Gson into the fragment's
 * categoryList and bound to the rvSellerCategory RecyclerView through SellerParentCategoryAdapter.
 */
package app.ui.listeners;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.fragments.SellerRegStepTwoFragment;
import com.shop.ini.webservice.response.sellerRegistration.Data;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import app.adapters.SellerParentCategoryAdapter;
import app.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SellerCategoryCallback implements Callback<JsonObject>{

    public final SellerRegStepTwoFragment fragment;

    public SellerCategoryCallback(SellerRegStepTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // onFailure cancels the call before hiding the loader. It shows something_went_wrong,
        // which sets network or conversion failures apart from the error text used by
        // showLoadError.
        call.cancel();
        fragment.getLoadingHelper().cancel();
        SellerRegStepTwoFragment fragment1 = this.fragment;
        // requireNonNull throws if the fragment has detached before the callback arrives.
        Context context = Objects.requireNonNull(fragment1.getContext());
        String string = context.getString(R.string.something_went_wrong);
        SellerRegStepTwoFragment.showErrorMessage(fragment1, string);
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Successful responses are parsed; any other status shows the error string.
        if (response.isSuccessful()) {
            JsonObject body = response.body();
            if (body != null) {
                fragment.getLoadingHelper().cancel();
                String.valueOf(response.body());
                SellerRegStepTwoFragment fragment1 = this.fragment;
                // The Gson JsonObject is turned into its JSON text so it can be reparsed as an
                // org.json JSONObject.
                String responseText = String.valueOf(response.body());
                Objects.requireNonNull(fragment1);
                try {
                    JSONObject jsonObject = new JSONObject(responseText);
                    SellerRegStepTwoFragment fragment2 = this.fragment;
                    AppUtils.AppHelpers helpers = AppUtils.helpers;
                    Context context = Objects.requireNonNull(fragment2.getContext());
                    // terms_condition_ar is read when the context locale is Arabic, else
                    // terms_condition. The result is stored as termsCondition before the success
                    // flag is checked, so it is set whatever that flag holds.
                    fragment2.termsCondition = String.valueOf(helpers.getStringOrEmpty(jsonObject, helpers.isArabicLocale(context) ? "terms_condition_ar" : "terms_condition"));
                    // Only a success value of exactly "1" fills the list. Any other value leaves
                    // the list and adapter as they were, with no message shown.
                    if (StringsKt.equals(helpers.getStringOrEmpty(jsonObject, "success"), "1", false)) {
                        Gson gson = new Gson();
                        // The Type from SellerRegDataListToken tells Gson the element type to
                        // build for the data array.
                        Type type = new SellerRegDataListToken().getType();
                        SellerRegStepTwoFragment fragment3 = this.fragment;
                        // getJSONArray throws JSONException if data is missing or not an array.
                        // The catch below only prints the trace, so the loader stays hidden and no
                        // message appears.
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        fragment3.categoryList = (List) gson.fromJson(jsonArray.toString(), type);
                        RecyclerView recyclerView = (RecyclerView) this.fragment.findCachedViewById(R.id.rvSellerCategory);
                        // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not
                        // reversed.
                        recyclerView.setLayoutManager(new LinearLayoutManager(this.fragment.getContext(), 1, false));
                        List<Data> list = this.fragment.categoryList;
                        SellerParentCategoryAdapter sellerCategoryAdapter2 = null;
                        // If Gson produced null, the adapter stays null and setAdapter clears any
                        // previous adapter.
                        if (list != null) {
                            Context context2 = Objects.requireNonNull(this.fragment.getContext());
                            sellerCategoryAdapter2 = new SellerParentCategoryAdapter(context2, list, this.fragment);
                        }
                        ((RecyclerView) this.fragment.findCachedViewById(R.id.rvSellerCategory)).setAdapter(sellerCategoryAdapter2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showLoadError();
            }
        } else {
            showLoadError();
        }
    }

    /** A successful response with no body, or any other status, shows the error string. */
    private void showLoadError() {
        fragment.getLoadingHelper().cancel();
        Context context = Objects.requireNonNull(fragment.getContext());
        SellerRegStepTwoFragment.showErrorMessage(fragment, context.getString(R.string.error));
    }
}
