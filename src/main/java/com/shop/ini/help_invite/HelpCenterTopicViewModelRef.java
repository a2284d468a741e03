package com.shop.ini.help_invite;

import com.shop.ini.myProfile.ProfileViewModelFactory;

import app.di.provider.TypeReference;

/**
 * Fixes ProfileViewModelFactory as the type argument, so it can be read at runtime from the
 * generic superclass.
 */
public final class HelpCenterTopicViewModelRef extends TypeReference<ProfileViewModelFactory> {
}
