package app.profile;

import m.h.c.t_2;

import r.Unit;
import r.s.b.Function1;
import r.s.c.Lambda;

/**
 * Posts the response to updateStatus, the field ChangePasswordClickListener observes with
 * ChangePasswordResponseCallback.
 */
public final class ProfileStatusHandler extends Lambda implements Function1 {
    public final ProfileViewModel viewModel;

    public ProfileStatusHandler(ProfileViewModel profileViewModel) {
        super(1);
        this.viewModel = profileViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        t_2 response = (t_2) obj;
        this.viewModel.updateStatus.i(response);
        return Unit.a;
    }
}
