package app.profile;

import com.shop.ini.webservice.response.profile.ProfileResponse;

/**
 * Forwards each ProfileResponse into viewModel.profileData. Any other argument type fails the
 * cast.
 */
public final class ProfileResponseHandler2 extends r.s.c.k_2 implements r.s.b.l_2 {
    public final ProfileViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        this.viewModel.profileData.i((ProfileResponse) obj);
        return r.n_2.a;
    }

    public ProfileResponseHandler2(ProfileViewModel profileViewModel) {
        super(1);
        this.viewModel = profileViewModel;
    }

}
