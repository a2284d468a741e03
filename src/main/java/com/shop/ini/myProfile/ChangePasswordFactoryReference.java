package com.shop.ini.myProfile;

import app.di.provider.c0;

/**
 * Empty subclass that fixes c0's type argument to ProfileViewModelFactory.
 */
public final class ChangePasswordFactoryReference extends c0<ProfileViewModelFactory> {
}
