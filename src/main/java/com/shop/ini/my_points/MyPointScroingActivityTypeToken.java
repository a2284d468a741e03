package com.shop.ini.my_points;

import org.kodein.di.TypeReference;

import com.shop.ini.myProfile.ProfileViewModelFactory;

/*
 * Captures the generic type of the ProfileViewModelFactory binding
 * */

public final class MyPointScroingActivityTypeToken extends TypeReference<ProfileViewModelFactory> {
}
