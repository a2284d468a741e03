/*
 * Supplies seller list view models that are built around one shared repository.
 */
package app.sellerlist;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * ViewModel Factory for Seller List ViewModel.
 */
public final class SellerListViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    
    public final SellerListRepository repository;
    
    public SellerListViewModelFactory(SellerListRepository repository) {
        super();
        this.repository = repository;
    }
    
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Whatever class is requested, a SellerListViewModel with this factory's repository is
        // returned through an unchecked cast.
        return (T) new SellerListViewModel(repository);
    }
}
