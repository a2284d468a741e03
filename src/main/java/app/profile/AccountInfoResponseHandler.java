/*
 * A one-argument Kotlin function object built around a ProfileViewModel; invoke publishes each
 * profile reply it gets and returns Unit.
 */
package app.profile;

import com.shop.ini.webservice.response.profile.ProfileResponse;

/**
 * Forwards each ProfileResponse into viewModel.profileData. Any other argument type fails the
 * cast.
 */
public final class AccountInfoResponseHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ProfileViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        // MutableLiveData.setValue must run on the main thread, so invoke has to be called there.
        this.viewModel.profileData.setValue((ProfileResponse) obj);
        return kotlin.Unit.INSTANCE;
    }

    public AccountInfoResponseHandler(ProfileViewModel profileViewModel) {
        super(1);
        this.viewModel = profileViewModel;
    }

}
