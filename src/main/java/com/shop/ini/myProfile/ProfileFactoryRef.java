package com.shop.ini.myProfile;

import app.di.provider.TypeReference;

import mobile.shop.app.profile.ProfileViewModelFactory;

/**
 * The subclass keeps the ProfileViewModelFactory type argument past erasure for the DI lookup.
 */
public final class ProfileFactoryRef extends TypeReference<ProfileViewModelFactory> {
}
