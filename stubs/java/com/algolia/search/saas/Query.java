// Stand-in for the Algolia v3 Android client (not served here): a search's parameters, sent as
// Algolia's URL-encoded "params" string (name=value&...).
package com.algolia.search.saas;

import org.json.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

public class Query {
    private final Map<String, String> parameters = new TreeMap<>();

    public Query() {
    }

    public Query(String query) {
        setQuery(query);
    }

    /** Sets one parameter by its Algolia name; a null value removes it. */
    public Query set(String name, Object value) {
        if (value == null) {
            parameters.remove(name);
        } else {
            parameters.put(name, value.toString());
        }
        return this;
    }

    public Query setQuery(String query) {
        return set("query", query);
    }

    public Query setPage(Integer page) {
        return set("page", page);
    }

    public Query setHitsPerPage(Integer hitsPerPage) {
        return set("hitsPerPage", hitsPerPage);
    }

    public Query setFilters(String filters) {
        return set("filters", filters);
    }

    public Query setAttributesToRetrieve(String... attributes) {
        return set("attributesToRetrieve", jsonArray(attributes));
    }

    public Query setAttributesToHighlight(String... attributes) {
        return set("attributesToHighlight", jsonArray(attributes));
    }

    /** The attributes whose value counts come back in the answer's "facets" ("*": all). */
    public Query setFacets(String... facets) {
        return set("facets", jsonArray(facets));
    }

    /** The parameters as Algolia's REST API takes them: URL-encoded name=value pairs joined by &. */
    public String build() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return "Query{" + build() + "}";
    }

    private static String jsonArray(String[] values) {
        return values == null ? null : new JSONArray(Arrays.asList(values)).toString();
    }
}
