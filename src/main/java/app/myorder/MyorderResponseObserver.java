/*
 * Kotlin one-argument function that casts its argument to MyorderResponse and sets it as the view
 * model's orderResponse value, returning Unit; another type throws ClassCastException.
 */
package app.myorder;

import com.shop.ini.webservice.response.myorders.MyorderResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MyorderResponseObserver extends Lambda implements Function1 {
    public final MyOrderViewModel viewModel;

    public MyorderResponseObserver(MyOrderViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1) {
        MyorderResponse response = (MyorderResponse) p1;
        viewModel.orderResponse.setValue(response);
        return Unit.INSTANCE;
    }
}
