package com.shop.ini.chat;

import app.cart.handlers.CartViewModelFactory;

import app.di.provider.c0;

/**
 * Type token whose generic argument, CartViewModelFactory, is used to look up the factory.
 */
public final class GuestViewModelTypeRef extends c0<CartViewModelFactory> {
}
