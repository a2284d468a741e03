/*
 * Turns each category response into the horizontal category strip. The first response that has
 * categories seeds the fragment's categories list, and later ones are filtered against it. The
 * selection kept in PreferenceUtility.cache is then normalized so at most one shown category is
 * marked true. A new OfferCategoryAdapter built from the merged list replaces the strip's adapter.
 */
package app.offer;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.offer.OfferFragment;
import com.shop.ini.webservice.response.category.Category;
import com.shop.ini.webservice.response.category.ProductListCategoryResponse;

import java.util.ArrayList;
import java.util.List;

import app.adapters.OfferCategoryAdapter;
import app.util.PreferenceUtility;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class CategoriesObserver implements Observer {
    public final OfferFragment fragment;

    public CategoriesObserver(OfferFragment offerFragment) {
        fragment = offerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        OfferFragment fragment = this.fragment;
        ProductListCategoryResponse response = (ProductListCategoryResponse) obj;
        KProperty<Object>[] kPropertyArr = OfferFragment.propertyDelegates;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null response leaves the strip and the cache as they are.
        if (response != null) {
            ArrayList mixedProductsCategories = new ArrayList<>();
            // Only the first response with categories fills fragment.categories; afterwards that
            // list fixes which categories appear and in what order.
            if (fragment.categories.size() == 0) {
                List<Category> categoryList = response.getCategory();
                if (categoryList != null) {
                    fragment.categories.addAll(categoryList);
                    mixedProductsCategories.addAll(fragment.categories);
                }
            } else {
                // Keeps response categories whose id matches a remembered one, ordered by the
                // remembered list. Example: remembered ids 3,7 and response ids 7,3,9 give 3,7; 9
                // is dropped, and an id repeated in the response is added twice.
                mixedProductsCategories.clear();
                for (int i = 0; i < fragment.categories.size(); ++i) {
                    Integer count;
                    List<Category> categoryList = response.getCategory();
                    if (categoryList != null) {
                        count = (categoryList.size());
                    } else {
                        count = null;
                    }
                    // A later response without a category list throws here.
                    Intrinsics.checkNotNull(count);
                    for (int j = 0; j < (count); ++j) {
                        if (response.getCategory().get(j).getId() == fragment.categories.get(i).getId()) {
                            mixedProductsCategories.add(response.getCategory().get(j));
                        }
                    }
                }
            }

            // Find the category that was selected in the cached selection state
            int num = -1;
            if ((PreferenceUtility.cache.size() > 0) && (PreferenceUtility.cache != null)) {
                for (int i = 0; i < mixedProductsCategories.size(); ++i) {
                    Boolean selected = PreferenceUtility.cache.get((mixedProductsCategories.get(i) != null) ? Integer.valueOf(((Category) mixedProductsCategories.get(i)).getId()).toString() : null);
                    // Each shown category needs a cache entry, or this check throws. If several
                    // are true, the last in list order wins; num stays -1 when none is.
                    Intrinsics.checkNotNull(selected);
                    if (selected) {
                        num = ((Category) mixedProductsCategories.get(i)).getId();
                    }
                }
            }
            // Rewrites the cache for the shown ids so only num is TRUE; with num at -1 every shown
            // id becomes FALSE. Ids not shown keep their entries.
            for (int i = 0; i < mixedProductsCategories.size(); ++i) {
                if (((Category) mixedProductsCategories.get(i)).getId() == num) {
                    PreferenceUtility.cache.put(String.valueOf(((Category) mixedProductsCategories.get(i)).getId()), Boolean.TRUE);
                } else {
                    PreferenceUtility.cache.put(String.valueOf(((Category) mixedProductsCategories.get(i)).getId()), Boolean.FALSE);
                }
            }

            String catImageLink = response.getCatImageLink();
            OfferCategoryAdapter adapter = null;
            // Without an image link the adapter stays null, so the strip is emptied rather than
            // filled.
            if (catImageLink != null) {
                FragmentActivity host = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(host, "requireActivity()");
                adapter = new OfferCategoryAdapter(host, mixedProductsCategories, catImageLink, fragment);
            }

            RecyclerView recyclerView = (RecyclerView) fragment.getRoot().findViewById(R.id.rv_categories);
            recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireActivity(), LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) fragment.getRoot().findViewById(R.id.rv_categories)).setAdapter((RecyclerView.Adapter) adapter);
        }

    }
}
