/*
 * Builds BrandListViewModel instances that all share the given ApiServiceHolder.
 */
package app.brandlist;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

// Factory
public final class BrandListViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final ApiServiceHolder repository;
    public BrandListViewModelFactory(ApiServiceHolder repository) {
        this.repository = repository;
    }
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored and a BrandListViewModel is always returned, so callers must
        // request that type for the unchecked cast to hold.
        return (T) new BrandListViewModel(repository);
    }
}
