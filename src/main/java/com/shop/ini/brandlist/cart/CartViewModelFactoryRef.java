package com.shop.ini.brandlist.cart;

import app.di.provider.c0;

/**
 * The type argument fixes CartViewModelFactory as the type reference used for the factory
 * delegate.
 */
public final class CartViewModelFactoryRef extends c0<CartViewModelFactory> {
}
