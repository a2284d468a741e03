/*
 * Carries the ProfileViewModelFactory type for ProfileAddressActivity's Kodein instance lookup.
 */
package com.shop.ini.myProfile;

import org.kodein.di.TypeReference;

import com.shop.ini.myProfile.ProfileViewModelFactory;

public final class ProfileFactoryRef extends TypeReference<ProfileViewModelFactory> {
}
