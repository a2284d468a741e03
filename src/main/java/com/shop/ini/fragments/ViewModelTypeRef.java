package com.shop.ini.fragments;

import app.di.provider.TypeReference;

import app.productlist.ProductListViewModelFactory;

// Carries the generic type used to look up the factory binding.
public final class ViewModelTypeRef extends TypeReference<ProductListViewModelFactory> {
}
