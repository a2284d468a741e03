// Stand-in for the Algolia v3 Android client (not served here): one index. A search is a POST of
// {"params": "<query>"} to https://<appId>-dsn.algolia.net/1/indexes/<index>/query (through
// app.network.Hosts, which points it at this machine when set), as Algolia's REST API takes it;
// the handler gets the parsed answer or an AlgoliaException on the main thread.
package com.algolia.search.saas;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import app.network.Hosts;

public class Index {
    private final Client client;
    private final String indexName;
    private SearchCache searchCache;

    Index(Client client, String indexName) {
        this.client = client;
        this.indexName = indexName;
    }

    /**
     * Keeps answers to identical queries for timeoutInSeconds, at most maxRequests of them (the
     * least recently used go first).
     */
    public synchronized void enableSearchCache(int timeoutInSeconds, int maxRequests) {
        searchCache = new SearchCache(timeoutInSeconds * 1000L, maxRequests);
    }

    public Request searchAsync(Query query, CompletionHandler completionHandler) {
        final String params = (query == null ? new Query() : query).build();
        final SearchRequest request = new SearchRequest(completionHandler);
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final SearchCache cache;
        synchronized (this) {
            cache = searchCache;
        }
        Client.SEARCH_EXECUTOR.execute(() -> {
            JSONObject content = null;
            AlgoliaException error = null;
            try {
                content = cache == null ? null : cache.get(params);
                if (content == null) {
                    content = search(params);
                    if (cache != null) {
                        cache.put(params, content);
                    }
                }
            } catch (AlgoliaException e) {
                error = e;
            }
            final JSONObject answer = content;
            final AlgoliaException failure = error;
            mainHandler.post(() -> request.deliver(answer, failure));
        });
        return request;
    }

    private JSONObject search(String params) throws AlgoliaException {
        HttpURLConnection connection = null;
        try {
            // This stub sends each search to the -dsn host alone and tries it once; the real v3
            // client falls back to the other Algolia hosts in turn when one fails.
            String url = Hosts.url("https://" + client.getApplicationID() + "-dsn.algolia.net/1/indexes/"
                    + urlEncode(indexName) + "/query");
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            connection.setRequestProperty("X-Algolia-Application-Id", client.getApplicationID());
            if (client.getApiKey() != null) {
                connection.setRequestProperty("X-Algolia-API-Key", client.getApiKey());
            }
            byte[] body = new JSONObject().put("params", params).toString().getBytes(StandardCharsets.UTF_8);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            InputStream in = status / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : readAll(in);
            if (status / 100 != 2) {
                String message = text;
                try {
                    message = new JSONObject(text).optString("message", text);
                } catch (JSONException ignored) {
                    // not JSON: the raw text is the message
                }
                throw new AlgoliaException(message, status);
            }
            return new JSONObject(text);
        } catch (IOException e) {
            throw new AlgoliaException(e.getMessage(), e);
        } catch (JSONException e) {
            throw new AlgoliaException("Invalid JSON in the answer: " + e.getMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    private static final class SearchRequest implements Request {
        private final CompletionHandler handler;
        private volatile boolean cancelled;

        SearchRequest(CompletionHandler handler) {
            this.handler = handler;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }

        void deliver(JSONObject content, AlgoliaException error) {
            if (!cancelled && handler != null) {
                handler.requestCompleted(content, error);
            }
        }
    }

    /** Answers by params string, each kept until its time runs out. */
    private static final class SearchCache {
        private final long timeoutMillis;
        private final Map<String, Object[]> entries;

        SearchCache(long timeoutMillis, final int maxRequests) {
            this.timeoutMillis = timeoutMillis;
            this.entries = new LinkedHashMap<String, Object[]>(16, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<String, Object[]> eldest) {
                    return size() > maxRequests;
                }
            };
        }

        synchronized JSONObject get(String params) {
            Object[] entry = entries.get(params);
            if (entry == null) {
                return null;
            }
            if ((Long) entry[1] < System.currentTimeMillis()) {
                entries.remove(params);
                return null;
            }
            return (JSONObject) entry[0];
        }

        synchronized void put(String params, JSONObject content) {
            entries.put(params, new Object[]{content, System.currentTimeMillis() + timeoutMillis});
        }
    }
}
