/*
 * One-argument Kotlin function that casts its argument to HelpCentreTopicResponse and publishes it
 * through the view model's helpTopicList, returning Unit; a wrong argument type throws
 * ClassCastException at the cast.
 */
package app.profile;

import com.shop.ini.webservice.response.help.HelpCentreTopicResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HelpCentreTopicResponseHandler extends Lambda implements Function1 {
    public final ProfileViewModel viewModel;

    public HelpCentreTopicResponseHandler(ProfileViewModel profileViewModel) {
        super(1);
        this.viewModel = profileViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        HelpCentreTopicResponse it = (HelpCentreTopicResponse) obj;
        this.viewModel.helpTopicList.setValue(it);
        return Unit.INSTANCE;
    }
}
