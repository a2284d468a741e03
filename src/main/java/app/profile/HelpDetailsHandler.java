/*
 * One-argument function that pushes a help-centre details reply into the view model's helpDetails
 * LiveData and returns Unit.
 */
package app.profile;

import com.shop.ini.webservice.response.help.details.HelpCentreDetailsResponse;

public final class HelpDetailsHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ProfileViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        // setValue must run on the main thread, and an argument of any other type fails the cast.
        this.viewModel.helpDetails.setValue((HelpCentreDetailsResponse) obj);
        return kotlin.Unit.INSTANCE;
    }

    public HelpDetailsHandler(ProfileViewModel profileViewModel) {
        super(1);
        this.viewModel = profileViewModel;
    }

}
