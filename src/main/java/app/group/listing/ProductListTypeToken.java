/*
 * Captures the generic type List<ProductListAlgoliaResponseItem> so that Gson can turn a JSON
 * array into a typed list.
 */
package app.group.listing;

import com.google.gson.reflect.TypeToken;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import java.util.List;

    public final class ProductListTypeToken extends TypeToken<List<? extends ProductListAlgoliaResponseItem>> {
        public ProductListTypeToken() {
        }
    }
