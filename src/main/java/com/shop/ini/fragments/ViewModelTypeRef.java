package com.shop.ini.fragments;

import org.kodein.di.TypeReference;

import app.productlist.ProductListViewModelFactory;

// Carries the generic type used to look up the factory binding.
public final class ViewModelTypeRef extends TypeReference<ProductListViewModelFactory> {
}
