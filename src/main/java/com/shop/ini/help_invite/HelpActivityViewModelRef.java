/*
 * Type token capturing ProfileViewModelFactory for HelpActivity's Kodein instance lookup.
 */
package com.shop.ini.help_invite;

import com.shop.ini.myProfile.ProfileViewModelFactory;

import org.kodein.di.TypeReference;

public final class HelpActivityViewModelRef extends TypeReference<ProfileViewModelFactory> {
}
