/*
 * Receives the price range query string and the selected filter values, keyed by filter name.
 */
package app.filter;

import java.util.List;
import java.util.Map;

public interface FilterResultListener {
    void onFiltersChanged(String priceRange, Map<String, List<String>> filters);
}
