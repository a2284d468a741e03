/*
 * Holds the ApiService, rejected when null, for the notification view model that the factory
 * builds around this repository.
 */
package app.notification;

import app.network.ApiService;
import app.network.client.SafeApiRequest;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationRepository extends SafeApiRequest {

    public final ApiService api;

    public NotificationRepository(ApiService apiService) {
        super();
        Intrinsics.checkNotNullParameter(apiService, "api");
        this.api = apiService;
    }
}
