// Stand-in for the Facebook SDK's GraphResponse (facebook-core needs Facebook's servers): a Graph
// API answer, its object or its error.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject jsonObject;
    private final FacebookRequestError error;

    GraphResponse(JSONObject jsonObject, FacebookRequestError error) {
        this.jsonObject = jsonObject;
        this.error = error;
    }

    /** The answer's object, or null when the request failed. */
    public JSONObject getJSONObject() {
        return jsonObject;
    }

    /** Why the request failed, or null when it succeeded. */
    public FacebookRequestError getError() {
        return error;
    }
}
