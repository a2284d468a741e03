/*
 * Turns an Algolia facet-search reply into a brand query, with the same steps as
 * FacetHitsListener. The value of each facetHits entry is joined into the activity's filterValue
 * with '@' after each one. searchBrands then runs on what trimTrailingAt returns. Page 0 also
 * empties the brand list.
 */
package app.brandlist;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;
import com.shop.ini.brandlist.BrandListActivity;
import com.shop.ini.webservice.response.brandlist.Brandlist;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

public final class FacetHitsAltListener implements CompletionHandler
{
    public final BrandListActivity activity;

    @Override
    public final void requestCompleted(JSONObject jSONObject, AlgoliaException exception)
    {
        BrandListActivity brandListActivity = activity;
        if (exception != null) {
            exception.printStackTrace();
            return;
        }
        try {
            if (brandListActivity.brands != null) {
                if (brandListActivity.currentPage == 0) {
                    List<Brandlist> list = brandListActivity.brands;
                    list.clear();
                }
            }
            JSONArray jSONArray = AppUtils.helpers.getJsonArraySafe(jSONObject, "facetHits");
            // Reset first, so each reply replaces the previous filter instead of adding to it.
            brandListActivity.filterValue = "";
            if (jSONArray != null) {
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    // E.g. entries with values A and B give "A@B@"; an entry without a value key
                    // throws JSONException, which is only printed, and currentPage then stays
                    // unchanged.
                    brandListActivity.filterValue = brandListActivity.filterValue + jSONObject2.getString("value") + "@";
                }
            }
            String trimmedString = brandListActivity.trimTrailingAt(brandListActivity.filterValue);
            // A null result from trimTrailingAt skips the search but still lets currentPage
            // advance.
            if (trimmedString != null) {
                brandListActivity.searchBrands(trimmedString);
            }
            BrandListActivity brandListActivity2 = brandListActivity;
            // Counts every parsed reply, including one with no facet hits.
            brandListActivity2.currentPage = brandListActivity2.currentPage + 1;
        }
        catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }

    public FacetHitsAltListener(BrandListActivity brandListActivity)
    {
        activity = brandListActivity;
    }
}
