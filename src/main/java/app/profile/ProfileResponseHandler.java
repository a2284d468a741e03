/*
 * One-argument Kotlin function that casts its argument to a Gson JsonObject and stores it in the
 * view model's deleteStatus, returning Unit; the review delete dialog uses it as its request
 * callback.
 */
package app.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileResponseHandler extends Lambda implements Function1 {
    public final ProfileViewModel viewModel;

    public ProfileResponseHandler(ProfileViewModel profileViewModel) {
        super(1);
        this.viewModel = profileViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        com.google.gson.JsonObject it = (com.google.gson.JsonObject) obj;
        this.viewModel.deleteStatus.setValue(it);
        return Unit.INSTANCE;
    }
}
