/*
 * Holds the ApiService used for profile requests, on top of the SafeApiRequest base class.
 */
package app.profile;

import app.network.ApiService;
import app.network.client.SafeApiRequest;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileRepository extends SafeApiRequest {
    public final ApiService api;

    public ProfileRepository(ApiService apiService) {
        super();
        // A null service is rejected at construction.
        Intrinsics.checkNotNullParameter(apiService, "api");
        this.api = apiService;
    }
}
