/*
 * Carries SellerListViewModelFactory as a generic type for SellerListActivity's Kodein lookup.
 */
package com.shop.ini.sellerlist;

import app.sellerlist.SellerListViewModelFactory;

import org.kodein.di.TypeReference;

public final class SellerListViewModelRef extends TypeReference<SellerListViewModelFactory> {}
