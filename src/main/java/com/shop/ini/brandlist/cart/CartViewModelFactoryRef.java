/*
 * Keeps the CartViewModelFactory type for Kodein lookups through a TypeReference subclass.
 */
package com.shop.ini.brandlist.cart;

import org.kodein.di.TypeReference;
import app.cart.handlers.CartViewModelFactory;

public final class CartViewModelFactoryRef extends TypeReference<CartViewModelFactory> {
}
