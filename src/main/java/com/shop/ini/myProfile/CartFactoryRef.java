/*
 * Carries the CartViewModelFactory type for a Kodein instance lookup.
 */
package com.shop.ini.myProfile;

import org.kodein.di.TypeReference;

import app.cart.handlers.CartViewModelFactory;

public final class CartFactoryRef extends TypeReference<CartViewModelFactory> {
}
