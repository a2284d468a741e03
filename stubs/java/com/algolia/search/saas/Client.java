// Stand-in for the Algolia v3 Android client (not served here): holds the application id and key
// and hands out the indices; its searches run on a small pool of background threads.
package com.algolia.search.saas;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Client {
    static final ExecutorService SEARCH_EXECUTOR = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "algolia-search");
        thread.setDaemon(true);
        return thread;
    });

    private final String applicationID;
    private final String apiKey;
    private final Map<String, Index> indices = new HashMap<>();

    public Client(String applicationID, String apiKey) {
        if (applicationID == null || applicationID.isEmpty()) {
            throw new IllegalArgumentException("An application ID is required");
        }
        this.applicationID = applicationID;
        this.apiKey = apiKey;
    }

    String getApplicationID() {
        return applicationID;
    }

    String getApiKey() {
        return apiKey;
    }

    /** The index of that name; the same Index object each time for one client. */
    public synchronized Index getIndex(String indexName) {
        Index index = indices.get(indexName);
        if (index == null) {
            index = new Index(this, indexName);
            indices.put(indexName, index);
        }
        return index;
    }
}
