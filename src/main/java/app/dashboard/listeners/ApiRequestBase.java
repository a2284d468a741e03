/*
 * Holds an ApiService for use through SafeApiRequest; the service is set once in the constructor
 * and never replaced.
 */
package app.dashboard.listeners;

import app.network.ApiService;
import app.network.client.SafeApiRequest;

public final class ApiRequestBase extends SafeApiRequest {
    public final ApiService api;

    public ApiRequestBase(ApiService api) {
        this.api = api;
    }
}
