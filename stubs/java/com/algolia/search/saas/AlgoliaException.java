// Stand-in for the Algolia v3 Android client (com.algolia:algoliasearch-android, not served here):
// the error a search hands to its CompletionHandler.
package com.algolia.search.saas;

public class AlgoliaException extends Exception {
    private final int statusCode;

    public AlgoliaException(String message) {
        this(message, 0);
    }

    public AlgoliaException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public AlgoliaException(String message, Throwable cause) {
        super(message, cause);
        this.statusCode = 0;
    }

    /** The HTTP status of the answer, or 0 when no answer came. */
    public int getStatusCode() {
        return statusCode;
    }
}
