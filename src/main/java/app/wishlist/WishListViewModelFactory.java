/*
 * Supplies WishListViewModel instances to ViewModelProvider, each built around the one repository
 * given to the factory.
 */
package app.wishlist;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class WishListViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final WishListRepository repository;

    public WishListViewModelFactory(WishListRepository wishListRepository) {
        Intrinsics.checkNotNullParameter(wishListRepository, "repository");
        this.repository = wishListRepository;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // A new view model is built on every call, whatever modelClass names, and the cast to T is
        // unchecked.
        return (T) new WishListViewModel(this.repository);
    }
}
