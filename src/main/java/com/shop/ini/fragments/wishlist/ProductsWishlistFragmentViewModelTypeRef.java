/*
 * Gives Kodein the generic type WishListViewModelFactory, which it reads at runtime through
 * getSuperType().
 */
package com.shop.ini.fragments.wishlist;

import app.wishlist.WishListViewModelFactory;

import org.kodein.di.TypeReference;

public final class ProductsWishlistFragmentViewModelTypeRef extends TypeReference<WishListViewModelFactory> {
    public ProductsWishlistFragmentViewModelTypeRef() {
    }
}
