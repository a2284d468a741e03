/*
 * Function1 callback for the suggestion request without an image. Like the image variant, it
 * writes the JsonObject reply into the view model's logoutStatus with setValue, so it must run on
 * the main thread.
 */
package app.profile;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SuggestionUploadResultHandler extends Lambda implements Function1 {
    public final ProfileViewModel viewModel;

    public SuggestionUploadResultHandler(ProfileViewModel profileViewModel) {
        super(1);
        this.viewModel = profileViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a JsonObject throws ClassCastException here, and logoutStatus
        // keeps its old value.
        JsonObject response = (JsonObject) obj;
        this.viewModel.logoutStatus.setValue(response);
        return Unit.INSTANCE;
    }
}
