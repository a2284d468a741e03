/*
 * Wraps an ApiService in a SafeApiRequest subclass; the reference is set once at construction.
 */
package app.brandlist;

import app.network.ApiService;
import app.network.client.SafeApiRequest;

public final class ApiServiceHolder extends SafeApiRequest
{
    public final ApiService api;

    public ApiServiceHolder(ApiService apiService)
    {
        api = apiService;
    }
}
