/*
 * Builds cart view models around one CartRepository that is passed in once and shared by every
 * model it creates.
 */
package app.cart.handlers;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

public final class CartViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final CartRepository repository;

    public CartViewModelFactory(CartRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is ignored and a CartViewModel is returned each time; because the cast is
        // unchecked, requesting another ViewModel type only fails later, where the result is used.
        return (T) new CartViewModel(this.repository);
    }
}
