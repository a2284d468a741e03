/*
 * One-argument Kotlin function that casts its argument to a Gson JsonObject, stores it in the view
 * model's updateStatus and returns Unit; any other argument type throws ClassCastException at the
 * cast.
 */
package app.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddressResponseHandler extends Lambda implements Function1 {
    public final ProfileViewModel viewModel;

    public AddressResponseHandler(ProfileViewModel profileViewModel) {
        super(1);
        this.viewModel = profileViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        com.google.gson.JsonObject it = (com.google.gson.JsonObject) obj;
        this.viewModel.updateStatus.setValue(it);
        return Unit.INSTANCE;
    }
}
