package app.profile;

/**
 * Despite its name, this forwards each reply into viewModel.suggestionStatus. The argument must be
 * an m.h.c.t_2.
 */
public final class ProfileImageHandler extends r.s.c.k_2 implements r.s.b.l_2 {
    public final ProfileViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        this.viewModel.suggestionStatus.i((m.h.c.t_2) obj);
        return r.n_2.a;
    }

    public ProfileImageHandler(ProfileViewModel profileViewModel) {
        super(1);
        this.viewModel = profileViewModel;
    }
}
