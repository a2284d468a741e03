/*
 * Function1 callback that writes a JsonObject result into the view model's updateStatus, where
 * observers such as ChangePasswordResponseCallback receive it. It uses setValue, so it has to be
 * invoked on the main thread.
 */
package app.profile;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileStatusHandler extends Lambda implements Function1 {
    public final ProfileViewModel viewModel;

    public ProfileStatusHandler(ProfileViewModel profileViewModel) {
        super(1);
        this.viewModel = profileViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-JsonObject argument throws ClassCastException here, before updateStatus is
        // touched.
        JsonObject response = (JsonObject) obj;
        this.viewModel.updateStatus.setValue(response);
        return Unit.INSTANCE;
    }
}
