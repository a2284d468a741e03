/*
 * Builds MyOrderViewModel instances for ViewModelProvider, handing each the repository given at
 * construction; create ignores the requested class and returns a MyOrderViewModel cast to T.
 */
package app.myorder;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creates the view model with the given repository
 */
public final class MyOrderViewModelFactory extends androidx.lifecycle.ViewModelProvider.NewInstanceFactory {

    public final ApiDelegate repository;

    public MyOrderViewModelFactory(ApiDelegate repository) {
        super();
        // Rejects a null repository here, so create never passes null into a view model.
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new MyOrderViewModel(this.repository);
    }
}
