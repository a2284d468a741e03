/*
 * A titled set of filter options that are shown and cleared as one group.
 */
package app.filter;

import java.util.List;

final public class FilterGroup {
    public String title;
    public List<FilterChildItem> items;
}
