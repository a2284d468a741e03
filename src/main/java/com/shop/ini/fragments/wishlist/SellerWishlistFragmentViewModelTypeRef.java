/*
 * Carries the generic factory type for Kodein's runtime lookup via getSuperType().
 */
package com.shop.ini.fragments.wishlist;

import app.wishlist.WishListViewModelFactory;

import org.kodein.di.TypeReference;

public final class SellerWishlistFragmentViewModelTypeRef extends TypeReference<WishListViewModelFactory> {
    public SellerWishlistFragmentViewModelTypeRef() {
    }
}
