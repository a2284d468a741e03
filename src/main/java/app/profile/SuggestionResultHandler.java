package app.profile;

import m.h.c.t_2;

import r.Unit;
import r.s.b.Function1;
import r.s.c.Lambda;

/**
 * Callback for the upload path that includes an image. It posts the response to
 * viewModel.logoutStatus.
 */
public final class SuggestionResultHandler extends Lambda implements Function1 {
    public final ProfileViewModel viewModel;

    public SuggestionResultHandler(ProfileViewModel profileViewModel) {
        super(1);
        this.viewModel = profileViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        t_2 response = (t_2) obj;
        this.viewModel.logoutStatus.i(response);
        return Unit.a;
    }
}
