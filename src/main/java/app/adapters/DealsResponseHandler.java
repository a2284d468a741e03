/*
 * Parses the "hits" array of a search response into HomeAlgoliaResponseItem objects with Gson and
 * stores them on the adapter. It then either shows the deals header with a horizontal product list
 * or hides the header when the list is empty. The header title comes from the adapter's
 * brandBaseUrl or videoBaseUrl, chosen by the saved language, with the hourly-deals string as
 * fallback. The show-more button is wired to HomeHourClick on the same adapter.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;
import com.google.gson.Gson;
import com.shop.ini.R;
import com.shop.ini.fragments.home.DashboardTestFragment;
import com.shop.ini.webservice.response.home.Algolia.HomeAlgoliaResponseItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import app.util.PreferenceUtility;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fills the deals row of a HomeFeedAdapter from a search response. The adapter and the row
 * holder are fixed at construction.
 */
public final class DealsResponseHandler implements CompletionHandler {
    public final HomeFeedAdapter owner;
    public final HomeFeedAdapter.DealsHolder dealsDayHolder;

    public DealsResponseHandler(HomeFeedAdapter owner, HomeFeedAdapter.DealsHolder dealsDayHolder) {
        this.owner = owner;
        this.dealsDayHolder = dealsDayHolder;

    }

    @Override
    public final void requestCompleted(JSONObject response, AlgoliaException adApiError) {
        HomeFeedAdapter adapter = owner;

        HomeFeedAdapter.DealsHolder dealsDayVh = dealsDayHolder;

        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(dealsDayVh, "$dealsDayVh");
        try {
            // A null result from the helper fails the next check with NullPointerException, which
            // the JSONException catch below does not handle.
            JSONArray arrayProducts = AppUtils.helpers.getJsonArraySafe(response, "hits");

            Intrinsics.checkNotNull(arrayProducts);

            arrayProducts.toString();

            Gson gson = new Gson();
            // The type token keeps the generic element type at runtime, which Gson needs to build
            // typed items instead of generic maps.
            Type listType = new HomeAlgoliaResponseListTypeToken().getType();
            Intrinsics.checkNotNullExpressionValue(listType, "object : TypeToken<List<…seItem?>?>() {}.getType()");
            Object fromJson = gson.fromJson(arrayProducts.toString(), listType);
            Intrinsics.checkNotNullExpressionValue(fromJson, "gson.fromJson(arrayProducts.toString(),listType)");
            // Each response replaces the adapter's algoliaResults outright; earlier results are
            // not merged.
            adapter.algoliaResults = (ArrayList) fromJson;

            Objects.requireNonNull(DashboardTestFragment.Companion);
            DashboardTestFragment.Companion companion = DashboardTestFragment.Companion;

            Collection algoliaResults = adapter.algoliaResults;
            if (algoliaResults != null) {
                Intrinsics.checkNotNull(algoliaResults);
                // An empty hits array hides the header but leaves the list visible, so whatever
                // adapter was set on it earlier stays in place.
                if (!algoliaResults.isEmpty()) {
                    dealsDayVh.headerLayout.setVisibility(View.VISIBLE);
                    dealsDayVh.headerTitleImage.setVisibility(View.VISIBLE);
                    dealsDayVh.headerTitle.setVisibility(View.VISIBLE);
                    dealsDayVh.dealsDayIcon.setVisibility(View.GONE);
                    // INVISIBLE, unlike GONE, keeps the timer's space in the layout while it is
                    // hidden.
                    dealsDayVh.dealTimer.setVisibility(View.INVISIBLE);
                    dealsDayVh.subheaderTitle.setVisibility(View.GONE);
                    dealsDayVh.dealShowMore.setVisibility(View.VISIBLE);


                    Context context = adapter.context;
                    Intrinsics.checkNotNull(context);
                    // The saved language defaults to "ar" when the preference is missing. Any
                    // value other than "en" or "ar" leaves the title text unchanged.
                    String language = PreferenceUtility.getInstance(context).getString("ISARABIC", "ar");
                    Intrinsics.checkNotNull(language);
                    if (Intrinsics.areEqual(language, "en")) {
                        // A null or empty brandBaseUrl both fall back to R.string.hourly_deals. A
                        // non-empty value is shown as the title text.
                        if (adapter.brandBaseUrl != null) {
                            Intrinsics.checkNotNull(adapter.brandBaseUrl);
                            if (!(adapter.brandBaseUrl.length() == 0)) {
                                dealsDayVh.headerTitle.setText(adapter.brandBaseUrl);
                            } else {
                                dealsDayVh.headerTitle.setText(adapter.context.getString(R.string.hourly_deals));
                            }
                        } else {
                            dealsDayVh.headerTitle.setText(adapter.context.getString(R.string.hourly_deals));
                        }
                    } else if (Intrinsics.areEqual(language, "ar")) {
                        // The "ar" branch reads videoBaseUrl instead, with the same null-or-empty
                        // fallback.
                        if (adapter.videoBaseUrl != null) {
                            Intrinsics.checkNotNull(adapter.videoBaseUrl);
                            if (!(adapter.videoBaseUrl.length() == 0)) {
                                dealsDayVh.headerTitle.setText(adapter.videoBaseUrl);
                            } else {
                                dealsDayVh.headerTitle.setText(adapter.context.getString(R.string.hourly_deals));
                            }
                        } else {
                            dealsDayVh.headerTitle.setText(adapter.context.getString(R.string.hourly_deals));
                        }
                    }

                    dealsDayVh.headerTitleImage.setImageResource(R.drawable.ic_hourly);
                    dealsDayVh.dealShowMore.setOnClickListener(new HomeHourClick(adapter));

                    ArrayList<HomeAlgoliaResponseItem> items = adapter.algoliaResults;
                    Intrinsics.checkNotNull(items);
                    // A new HomeProductsAdapter and layout manager are set for each response, so
                    // the row shows only the latest results.
                    HomeProductsAdapter productsAdapter = new HomeProductsAdapter(items, adapter.homeFragment, context);
                    dealsDayVh.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    dealsDayVh.recyclerView.setAdapter(productsAdapter);
                } else {
                    dealsDayVh.headerLayout.setVisibility(View.GONE);
                    dealsDayVh.recyclerView.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException jSONException) {
            String.valueOf(jSONException.getMessage());
            String.valueOf(adApiError.getMessage());
        }
    }
}
