/*
 * Handles the Algolia search result for the home feed's deals-of-the-day section. It parses the
 * response's "hits" array with Gson into a list stored on the owning HomeFeedAdapter's
 * algoliaHits, then configures the deals holder. An empty list hides the whole header. A non-empty
 * one shows the header, picks a title by the stored language, wires the show-more button and binds
 * a horizontal HomeProductsAdapter over that same list. The owner's algoliaHits is overwritten by
 * each response that parses.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.shop.ini.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import app.util.PreferenceUtility;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class DealsDayResponseHandler implements CompletionHandler {
    public final HomeFeedAdapter owner;
    public final HomeFeedAdapter.DealsHolder dealsDayHolder;

    public DealsDayResponseHandler(HomeFeedAdapter owner, HomeFeedAdapter.DealsHolder dealsDayHolder) {
        this.owner = owner;
        this.dealsDayHolder = dealsDayHolder;
    }

    @Override
    public final void requestCompleted(JSONObject response, AlgoliaException it) {
        HomeFeedAdapter owner = this.owner;
        HomeFeedAdapter.DealsHolder dealsDayVh = this.dealsDayHolder;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(dealsDayVh, "$dealsDayVh");
        try {
            AppUtils.AppHelpers helpers = AppUtils.helpers;
            // If the helper returns null, the checkNotNull below throws rather than treating the
            // response as empty.
            JSONArray arrayProducts = helpers.getJsonArraySafe(response, "hits");
            Intrinsics.checkNotNull(arrayProducts);
            Gson gson = new Gson();
            // The token's type gives Gson the list element type, so the hits deserialize as typed
            // items rather than generic maps.
            Type type = new HomeAlgoliaResponseListToken().getType();
            Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<List<\u2026seItem?>?>() {}.getType()");
            Object o = gson.fromJson(arrayProducts.toString(), type);
            Intrinsics.checkNotNullExpressionValue(o, "gson.fromJson(arrayProducts.toString(),listType)");
            owner.algoliaHits = (ArrayList) o;
            // For example, a response with "hits": [] hides all six header views and leaves the
            // recycler's current adapter in place.
            if (owner.algoliaHits.isEmpty()) {
                dealsDayVh.headerTitleImage.setVisibility(View.GONE);
                dealsDayVh.headerTitle.setVisibility(View.GONE);
                dealsDayVh.dealsDayIcon.setVisibility(View.GONE);
                dealsDayVh.dealTimer.setVisibility(View.GONE);
                dealsDayVh.subheaderTitle.setVisibility(View.GONE);
                dealsDayVh.dealShowMore.setVisibility(View.GONE);
            }
            else if (owner.algoliaHits != null) {
                dealsDayVh.headerTitleImage.setVisibility(View.VISIBLE);
                dealsDayVh.headerTitle.setVisibility(View.VISIBLE);
                // The icon and subheader stay hidden; the timer is INVISIBLE rather than GONE, so
                // it still takes up layout space.
                dealsDayVh.dealsDayIcon.setVisibility(View.GONE);
                dealsDayVh.dealTimer.setVisibility(View.INVISIBLE);
                dealsDayVh.subheaderTitle.setVisibility(View.GONE);
                dealsDayVh.dealShowMore.setVisibility(View.VISIBLE);
                Intrinsics.checkNotNull(owner.context);
                // The ISARABIC preference holds a language code, defaulting to "ar". For "en" the
                // title comes from secondaryBaseUrl, and for "ar" it comes from thumbnailBaseUrl.
                // Each falls back to txt_day_deals when null or empty. Any other code leaves the
                // title text unchanged.
                String lang = PreferenceUtility.getInstance(owner.context).getString("ISARABIC", "ar");
                Intrinsics.checkNotNull(lang);
                if (Intrinsics.areEqual(lang, "en")) {
                    if (owner.secondaryBaseUrl == null) dealsDayVh.headerTitle.setText(owner.context.getString(R.string.txt_day_deals));
                    else {
                        Intrinsics.checkNotNull(owner.secondaryBaseUrl);
                        if (!(owner.secondaryBaseUrl.length() == 0)) dealsDayVh.headerTitle.setText(owner.secondaryBaseUrl);
                        else dealsDayVh.headerTitle.setText(owner.context.getString(R.string.txt_day_deals));
                    }
                } else if (Intrinsics.areEqual(lang, "ar")) {
                    if (owner.thumbnailBaseUrl == null) dealsDayVh.headerTitle.setText(
                            owner.context.getString(R.string.txt_day_deals));
                    else {
                        Intrinsics.checkNotNull(owner.thumbnailBaseUrl);
                        if (!(owner.thumbnailBaseUrl.length() == 0)) { dealsDayVh.headerTitle.setText(owner.thumbnailBaseUrl); }
                        else { dealsDayVh.headerTitle.setText(
                                owner.context.getString(R.string.txt_day_deals)); }
                    }
                }
                dealsDayVh.headerTitleImage.setImageResource(R.drawable.ic_deal);
                dealsDayVh.dealShowMore.setOnClickListener(new PointsBannerClickListener(owner));
                Intrinsics.checkNotNull(owner.algoliaHits);
                // A new adapter and a horizontal, non-reversed layout manager are created on each
                // response, and the adapter shares the owner's algoliaHits list.
                HomeProductsAdapter dealsDayAdapter = new HomeProductsAdapter(owner.algoliaHits,
                        owner.homeFragment, owner.context);
                dealsDayVh.recyclerView.setLayoutManager(
                        new LinearLayoutManager(owner.context, LinearLayoutManager.HORIZONTAL, false));
                dealsDayVh.recyclerView.setAdapter(dealsDayAdapter);
            }
        }
        catch (JSONException e) {
            // A JSONException ends the update early, so the holder keeps whatever visibility and
            // content it already had.
            String.valueOf(e.getMessage());
            String.valueOf(it.getMessage());
        }
    }
}
