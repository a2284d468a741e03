package com.shop.ini.registration

import com.shop.ini.myProfile.ProfileViewModelFactory

import app.di.provider.c0

/**
 * RegistrationActivity reads this token's a to resolve its ProfileViewModelFactory.
 */
class ProfileFactoryTypeToken : c0<ProfileViewModelFactory>()
