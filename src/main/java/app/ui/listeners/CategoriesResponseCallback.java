/*
 * Handles the category request's Retrofit response by reading the body with org.json and acting on
 * its "success" field. When success is "1" and the request type is "0", it decodes the
 * "categorylist_topbanner" array with Gson into the fragment's top banners. It then binds those
 * banners to the fragment's category RecyclerView as a horizontal list. When success is anything
 * else and the "data" array is missing or empty, it shows the fragment's no-item text view. Any
 * exception while parsing or binding is printed, and the screen is left as it was.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.CategoryBannerAdapter;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.shop.ini.R;
import com.shop.ini.fragments.CategoriesFragment;

import java.lang.reflect.Type;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CategoriesResponseCallback implements Callback<JsonObject> {

    /**
     * Request type this callback was made for; only "0" goes on to bind banners, and any other
     * type returns without touching the UI.
     */
    public final String type;
    public final CategoriesFragment categoriesFragment;

    public CategoriesResponseCallback(String type, CategoriesFragment categoriesFragment) {
        this.type = type;
        this.categoriesFragment = categoriesFragment;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // A null body is read as an empty object, so it takes the empty-data branch below.
        String jsonCat = response.body() == null ? "{}" : String.valueOf(response.body());
        JSONObject objCat = null;
        try {
            objCat = new JSONObject(jsonCat);
            // The comparison is case-sensitive and exact, so only the string "1" counts as
            // success; "true" or " 1" take the else branch.
            if (StringsKt.equals(AppUtils.helpers
                    .getStringOrEmpty(objCat, "success"), "1", false)) {
                Gson gsonCat = new Gson();

                // Only the parent category request ("0") carries the top banners
                if (!type.equals("0"))
                    return;

                Type typeMainCat = new CategoryTopbannerTypeToken().getType();

                // optJSONArray returns null on a missing key, so a response without banners skips
                // this block.
                if (objCat.optJSONArray("categorylist_topbanner") != null) {
                    // An empty array is skipped, so banners set by an earlier response stay in
                    // place rather than being replaced by an empty list.
                    if (objCat.getJSONArray("categorylist_topbanner").length() > 0) {
                        categoriesFragment.setTopBanners(gsonCat.fromJson(objCat.getJSONArray("categorylist_topbanner").toString(), typeMainCat));
                    }
                }

                // Top banners are still null when no response has ever stored a non-empty array,
                // and in that case nothing is bound.
                if (categoriesFragment.getTopBanners() == null)
                    return;

                // A new horizontal layout manager and adapter are set on every successful
                // response, so the list always shows the fragment's current banners.
                categoriesFragment.getCategoryRv().setLayoutManager(
                        new LinearLayoutManager(categoriesFragment.getContext(), LinearLayoutManager.HORIZONTAL, false));

                CategoryBannerAdapter categoryLargeAdapter = new CategoryBannerAdapter(categoriesFragment.getContext(), categoriesFragment.getTopBanners());
                categoriesFragment.getCategoryRv().setAdapter(categoryLargeAdapter);

            } else {
                // Check Data Length
                int len = objCat.has("data") ? objCat.getJSONArray("data").length() : 0;
                if (len == 0) {
                    View root = categoriesFragment.getRoot();
                    TextView tv = root.findViewById(R.id.noitem_tv);
                    tv.setVisibility(View.VISIBLE);

                }
            }
        } catch (Exception e) {
            // Catches malformed JSON, wrong field types and null views alike, so a failed response
            // only prints a stack trace.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        t.toString();
        // On a transport failure the call is cancelled and the UI is not changed.
        call.cancel();

    }
}
