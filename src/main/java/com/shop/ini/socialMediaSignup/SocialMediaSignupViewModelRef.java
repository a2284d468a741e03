/*
 * Carries CartViewModelFactory as a generic type for SocialMediaSignupActivity's Kodein lookup.
 */
package com.shop.ini.socialMediaSignup;

import app.cart.handlers.CartViewModelFactory;

import org.kodein.di.TypeReference;

public final class SocialMediaSignupViewModelRef extends TypeReference<CartViewModelFactory> {}
