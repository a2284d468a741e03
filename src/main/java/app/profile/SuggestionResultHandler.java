/*
 * Function1 callback for the suggestion request that includes an image part. It writes the
 * JsonObject reply into the view model's logoutStatus with setValue, so it must be invoked on the
 * main thread.
 */
package app.profile;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SuggestionResultHandler extends Lambda implements Function1 {
    public final ProfileViewModel viewModel;

    public SuggestionResultHandler(ProfileViewModel profileViewModel) {
        super(1);
        this.viewModel = profileViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not a JsonObject fails this cast before logoutStatus changes.
        JsonObject response = (JsonObject) obj;
        this.viewModel.logoutStatus.setValue(response);
        return Unit.INSTANCE;
    }
}
