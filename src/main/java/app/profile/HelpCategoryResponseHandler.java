/*
 * One-argument Kotlin function that casts its argument to HelpCategoryResponse and publishes it
 * through the view model's helpCategoryList, returning Unit; a wrong argument type throws
 * ClassCastException at the cast.
 */
package app.profile;

import com.shop.ini.webservice.response.help.HelpCategoryResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HelpCategoryResponseHandler extends Lambda implements Function1 {
    public final ProfileViewModel viewModel;

    public HelpCategoryResponseHandler(ProfileViewModel profileViewModel) {
        super(1);
        this.viewModel = profileViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        HelpCategoryResponse it = (HelpCategoryResponse) obj;
        this.viewModel.helpCategoryList.setValue(it);
        return Unit.INSTANCE;
    }
}
