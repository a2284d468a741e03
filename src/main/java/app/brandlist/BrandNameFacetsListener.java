/*
 * Handles an Algolia search reply by collecting the keys of its facets.brandname object into the
 * activity's '@'-separated filterValue and then running the activity's brand search with it. It
 * works only through the BrandListActivity it was built with. On page 0 the activity's brands list
 * is cleared, filterValue grows, searchBrands runs, and currentPage is advanced. A failed request
 * only prints its stack trace.
 */
package app.brandlist;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;
import com.shop.ini.brandlist.BrandListActivity;
import com.shop.ini.webservice.response.brandlist.Brandlist;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

public final class BrandNameFacetsListener implements CompletionHandler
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
            // Only the first page empties the brand list; replies for later pages leave earlier
            // entries in place.
            if (brandListActivity.brands != null) {
                if (brandListActivity.currentPage == 0) {
                    List<Brandlist> list = brandListActivity.brands;
                    list.clear();
                }
            }
            AppUtils.AppHelpers appHelpers = AppUtils.helpers;
            appHelpers.getJsonArraySafe(jSONObject, "hits");
            JSONObject jSONObject2 = null;
            JSONObject jsonObjectSafe = jSONObject != null ? appHelpers.getJsonObjectSafe(jSONObject, "facets") : null;
            if (jsonObjectSafe != null) {
                jSONObject2 = appHelpers.getJsonObjectSafe(jsonObjectSafe, "brandname");
            }
            // keys stays null when the reply, its facets object or its brandname object is
            // missing, and filterValue is then left as it was.
            Iterator<String> keys = null;
            if (jSONObject2 != null) {
                keys = jSONObject2.keys();
            }
            if (keys != null) {
                while (keys.hasNext()) {
                    String next = keys.next();
                    jSONObject2.get(next);

                    BrandListActivity brandListActivity2 = brandListActivity;
                    StringBuilder sb = new StringBuilder();
                    // filterValue is not reset in this handler, so keys are added to what it
                    // already holds, e.g. keys A and B turn an empty value into "A@B@".
                    sb.append(brandListActivity.filterValue);
                    sb.append(next);
                    sb.append('@');
                    brandListActivity2.filterValue = sb.toString();
                }
            }
            String trimmedString = brandListActivity.trimTrailingAt(brandListActivity.filterValue);
            if (trimmedString != null) {
                brandListActivity.searchBrands(trimmedString);
            }
            BrandListActivity brandListActivity2 = brandListActivity;
            // Advanced after every reply that parsed, even when no brand keys were found.
            brandListActivity2.currentPage = brandListActivity2.currentPage + 1;
        }
        catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }

    public BrandNameFacetsListener(BrandListActivity brandListActivity)
    {
        activity = brandListActivity;
    }
}
