// Stand-in for the Algolia v3 Android client (not served here): receives a search's answer on the
// main thread, either the parsed JSON or the error.
package com.algolia.search.saas;

import org.json.JSONObject;

public interface CompletionHandler {
    void requestCompleted(JSONObject content, AlgoliaException error);
}
