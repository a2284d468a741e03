package app.profile;

import com.shop.ini.webservice.response.help.details.HelpCentreDetailsResponse;

/**
 * Hands each HelpCentreDetailsResponse to viewModel.helpDetails. An argument of any other type
 * fails the cast.
 */
public final class HelpDetailsHandler extends r.s.c.k_2 implements r.s.b.l_2 {
    public final ProfileViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        this.viewModel.helpDetails.i((HelpCentreDetailsResponse) obj);
        return r.n_2.a;
    }

    public HelpDetailsHandler(ProfileViewModel profileViewModel) {
        super(1);
        this.viewModel = profileViewModel;
    }

}
