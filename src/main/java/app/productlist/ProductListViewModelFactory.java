/*
 * Factory that builds a ProductListViewModel around the repository it was given.
 */
package app.productlist;

public final class ProductListViewModelFactory extends androidx.lifecycle.ViewModelProvider.NewInstanceFactory {
    public final ProductListRepository repository;

    public ProductListViewModelFactory(ProductListRepository repository) {
        this.repository = repository;
    }

    @Override
    public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted, so any requested class receives a ProductListViewModel.
        return (T) new ProductListViewModel(this.repository);
    }
}
