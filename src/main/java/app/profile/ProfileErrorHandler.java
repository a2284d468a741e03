package app.profile;

/**
 * Forwards each reply into viewModel.updateStatus. Any argument that is not an m.h.c.t_2 fails the
 * cast.
 */
public final class ProfileErrorHandler extends r.s.c.k_2 implements r.s.b.l_2 {
    public final ProfileViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        this.viewModel.updateStatus.i((m.h.c.t_2) obj);
        return r.n_2.a;
    }

    public ProfileErrorHandler(ProfileViewModel profileViewModel) {
        super(1);
        this.viewModel = profileViewModel;
    }
}
