package com.shop.ini.landing;

import com.shop.ini.fragments.home.HomeViewModelFactory;

import org.kodein.di.TypeReference;

// Type token for looking up the HomeViewModelFactory binding
public final class ViewModelRef extends TypeReference<HomeViewModelFactory> {
}
