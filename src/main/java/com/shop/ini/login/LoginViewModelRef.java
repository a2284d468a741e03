package com.shop.ini.login;

import com.shop.ini.myProfile.ProfileViewModelFactory;

import org.kodein.di.TypeReference;

// Type token for looking up the ProfileViewModelFactory binding
public final class LoginViewModelRef extends TypeReference<ProfileViewModelFactory> {
}
