package app.profile;

/**
 * Despite its name, this forwards each reply into viewModel.suggestionStatus. The argument must be
 * an com.google.gson.JsonObject.
 */
public final class ProfileImageHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ProfileViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        this.viewModel.suggestionStatus.setValue((com.google.gson.JsonObject) obj);
        return kotlin.Unit.INSTANCE;
    }

    public ProfileImageHandler(ProfileViewModel profileViewModel) {
        super(1);
        this.viewModel = profileViewModel;
    }
}
