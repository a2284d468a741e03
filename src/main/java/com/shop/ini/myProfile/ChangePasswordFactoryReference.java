package com.shop.ini.myProfile;

import org.kodein.di.TypeReference;

/**
 * Empty subclass that fixes TypeReference's type argument to ProfileViewModelFactory.
 */
public final class ChangePasswordFactoryReference extends TypeReference<ProfileViewModelFactory> {
}
