package app.profile;

/**
 * Forwards each reply into viewModel.updateStatus. Any argument that is not an com.google.gson.JsonObject fails the
 * cast.
 */
public final class ProfileErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ProfileViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        this.viewModel.updateStatus.setValue((com.google.gson.JsonObject) obj);
        return kotlin.Unit.INSTANCE;
    }

    public ProfileErrorHandler(ProfileViewModel profileViewModel) {
        super(1);
        this.viewModel = profileViewModel;
    }
}
