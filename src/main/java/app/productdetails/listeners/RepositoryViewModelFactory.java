/*
 * Builds the product details view model from the given repository.
 */
package app.productdetails.listeners;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class RepositoryViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final ProductDetailsRepository repository;

    public RepositoryViewModelFactory(ProductDetailsRepository repository) {
        super();
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested class is ignored and the unchecked cast defers any mismatch, so asking for
        // another view model type fails with ClassCastException at the caller.
        return (T)new ProductDetailsViewModel(repository);
    }
}
