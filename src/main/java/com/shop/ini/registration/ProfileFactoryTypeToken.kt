/*
 * Kodein type reference used to look up ProfileViewModelFactory.
 */
package com.shop.ini.registration

import com.shop.ini.myProfile.ProfileViewModelFactory

import org.kodein.di.TypeReference

class ProfileFactoryTypeToken : TypeReference<ProfileViewModelFactory>()
