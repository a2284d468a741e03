package app.productlist;

public final class ProductListViewModelFactory extends i.q.y {
    public final ProductListRepository repository;

    public ProductListViewModelFactory(ProductListRepository repository) {
        this.repository = repository;
    }

    /**
     * modelClass is ignored: every request gets a ProductListViewModel built on the repository.
     */
    @Override
    public <T extends i.q.v_2> T a(Class<T> modelClass) {
        return (T) new ProductListViewModel(this.repository);
    }
}
