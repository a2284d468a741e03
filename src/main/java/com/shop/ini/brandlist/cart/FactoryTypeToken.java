/*
 * Captures CartViewModelFactory as a generic type for Kodein's type lookup.
 */
package com.shop.ini.brandlist.cart;

import app.cart.handlers.CartViewModelFactory;

import org.kodein.di.TypeReference;

public final class FactoryTypeToken extends TypeReference<CartViewModelFactory> {
}
