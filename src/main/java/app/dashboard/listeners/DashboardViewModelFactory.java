/*
 * Builds the dashboard's view model from one repository given at construction; the repository is
 * null-checked once and handed to every HomeViewModel this factory creates.
 */
package app.dashboard.listeners;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final ApiRequestBase repository;

    public DashboardViewModelFactory(ApiRequestBase apiRequestBase) {
        Intrinsics.checkNotNullParameter(apiRequestBase, "repository");
        this.repository = apiRequestBase;
    }

    /**
     * Checks only that a class was passed and always returns a new HomeViewModel, so asking for an
     * unrelated type fails with ClassCastException where the caller assigns the result.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        return (T) new HomeViewModel(this.repository);
    }
}
