package app.cart.handlers;

import i.q.ViewModel;
import i.q.y;
import r.s.c.Intrinsics;

public final class CartViewModelFactory extends y {

    public final CartRepository repository;

    public CartViewModelFactory(CartRepository repository) {
        Intrinsics.f(repository, "repository");
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T a(Class<T> modelClass) {
        Intrinsics.f(modelClass, "modelClass");
        // Every request gets a new CartViewModel over this repository, whatever modelClass names,
        // so this factory suits only CartViewModel.
        return (T) new CartViewModel(this.repository);
    }
}
