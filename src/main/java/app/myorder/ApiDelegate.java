/*
 * Wraps an ApiService in a SafeApiRequest subclass and exposes it through a public field.
 */
package app.myorder;

import app.network.ApiService;
import app.network.client.SafeApiRequest;

public final class ApiDelegate extends SafeApiRequest {
    public final ApiService api;

    public ApiDelegate(ApiService api) {
        this.api = api;
    }
}
