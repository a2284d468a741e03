package app.profile;

public final class ViewModelFactory extends i.q.y {
    public final ProfileRepository repository;

    @Override
    public <T extends i.q.v_2> T a(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Always builds a ProfileViewModel, whatever modelClass asks for. A request for another
        // type fails at the caller's use of the result.
        return (T) new ProfileViewModel(this.repository);
    }

    public ViewModelFactory(ProfileRepository profileRepository) {
        super();
        Intrinsics.checkNotNullParameter(profileRepository, "repository");
        this.repository = profileRepository;
    }
}
