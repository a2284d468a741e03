package com.shop.ini.landing;

import app.dashboard.listeners.DashboardViewModelFactory;

import org.kodein.di.TypeReference;

// Type token for looking up the HomeViewModelFactory binding
public final class ViewModelRef extends TypeReference<DashboardViewModelFactory> {
}
