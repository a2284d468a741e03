// Stand-in for the Algolia v3 Android client (not served here): a running search, returned by
// Index.searchAsync.
package com.algolia.search.saas;

public interface Request {
    /** Stops the handler from being called; the HTTP call itself may still finish. */
    void cancel();
}
