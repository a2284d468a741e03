/*
 * Handles a finished Algolia search for the group listing. It hides the progress bar, stores the
 * hit count in brandName, replaces the activity's productItems with the hits parsed by Gson,
 * switches the empty-state text, and asks the activity to refresh its list. State is shared
 * through fields on the activity: pageNumber decides whether the old list is cleared,
 * displayedItems is checked for the empty state, and refreshProductList runs once productItems is
 * set.
 */
package app.group.listing;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.google.gson.Gson;
import com.shop.ini.R;
import com.shop.ini.group.GroupListAlgoliaDetailsActivity;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.View;

    public final class ProductSearchResponseHandler implements com.algolia.search.saas.CompletionHandler {
        public final GroupListAlgoliaDetailsActivity activity;

        public ProductSearchResponseHandler(GroupListAlgoliaDetailsActivity groupListAlgoliaDetailsActivity) {
            this.activity = groupListAlgoliaDetailsActivity;
        }

        @Override
        public final void requestCompleted(JSONObject response, com.algolia.search.saas.AlgoliaException error) {
            GroupListAlgoliaDetailsActivity groupListAlgoliaDetailsActivity = this.activity;
            KProperty[] kPropertyArr = GroupListAlgoliaDetailsActivity.delegates;
            Intrinsics.checkNotNullParameter(groupListAlgoliaDetailsActivity, "this$0");
            ((ProgressBar) groupListAlgoliaDetailsActivity.findCachedView(R.id.brandprogressBar)).setVisibility(View.GONE);
            // The progress bar was hidden before this try, so it disappears even when parsing
            // fails below.
            try {
                // The hits array must be present. If the helper returns null, checkNotNull throws
                // NullPointerException, and the JSONException catch does not handle it.
                JSONArray jsonArraySafe = AppUtils.helpers.getJsonArraySafe(response, "hits");
                Intrinsics.checkNotNull(jsonArraySafe == null ? null : Integer.valueOf(jsonArraySafe.length()));
                // brandName gets nbHits as a string when this page has at least one hit, and "0"
                // otherwise. Example: 12 hits with nbHits 240 stores "240", while an empty hits
                // array stores "0".
                groupListAlgoliaDetailsActivity.brandName = (jsonArraySafe == null ? 0 : jsonArraySafe.length()) > 0 ? response.getString("nbHits") : "0";
                // On the first page, pageNumber 0, the old list object is emptied in place before
                // the field is pointed at the new list. Anything else still holding that object
                // sees it empty.
                if (groupListAlgoliaDetailsActivity.pageNumber == 0) {
                    List<ProductListAlgoliaResponseItem> list = groupListAlgoliaDetailsActivity.productItems;
                    if (list != null) {
                        list.clear();
                    }
                }
                // The field is replaced, not appended to, so productItems holds only this page's
                // hits. An empty hits array gives an empty list.
                groupListAlgoliaDetailsActivity.productItems = (List) new Gson().fromJson(jsonArraySafe.toString(), new ProductListTypeToken().getType());
                Collection collection = groupListAlgoliaDetailsActivity.productItems;
                boolean isEmpty = true;
                // The empty state shows only when this page has no hits and displayedItems is also
                // empty. A later page with no hits therefore leaves earlier items on screen.
                if ((collection == null || collection.isEmpty()) && (groupListAlgoliaDetailsActivity.displayedItems == null || groupListAlgoliaDetailsActivity.displayedItems.isEmpty())) {
                    TextView textView = (TextView) groupListAlgoliaDetailsActivity.findCachedView(R.id.noitemGrp);
                    // findCachedView may return null here, so each view is checked before it is
                    // used.
                    if (textView != null) {
                        textView.setVisibility(View.VISIBLE);
                    }
                    RecyclerView recyclerView = (RecyclerView) groupListAlgoliaDetailsActivity.findCachedView(R.id.brandrvProductList);
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.GONE);
                    }
                }
                Collection collection2 = groupListAlgoliaDetailsActivity.productItems;
                if (collection2 != null) {
                    if (!collection2.isEmpty()) {
                        // isEmpty starts true and becomes false only for a non-empty list, so the
                        // no-items text is hidden only when this page brought hits.
                        isEmpty = false;
                    }
                    if (!isEmpty) {
                        TextView textView2 = (TextView) groupListAlgoliaDetailsActivity.findCachedView(R.id.noitemGrp);
                        if (textView2 != null) {
                            textView2.setVisibility(View.GONE);
                        }
                    }
                    // refreshProductList runs for any non-null list, including an empty one.
                    groupListAlgoliaDetailsActivity.refreshProductList();
                }
            } catch (JSONException e) {
                // A JSONException, such as a missing nbHits when hits exist, is printed and
                // swallowed. Other exceptions propagate.
                e.printStackTrace();
            }
        }
    }
