/*
 * Builds OfferViewModel instances that share one ProductRepository; create ignores the requested
 * class and always returns an OfferViewModel, unchecked-cast to T.
 */
package app.offer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ProductListViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final ProductRepository repository;

    public ProductListViewModelFactory(ProductRepository repository) {
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T)new OfferViewModel(this.repository);
    }
}
