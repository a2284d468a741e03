/*
 * Keeps the full CartViewModelFactory type for the guest screen's Kodein factory lookup.
 */
package com.shop.ini.chat;

import app.cart.handlers.CartViewModelFactory;

import org.kodein.di.TypeReference;

public final class GuestViewModelTypeRef extends TypeReference<CartViewModelFactory> {
}
