// Stand-in for the Facebook SDK's GraphResponse (facebook-core needs Facebook's servers): a Graph
// API answer.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject jsonObject;

    GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /** The answer's object, or null when the request failed. */
    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
