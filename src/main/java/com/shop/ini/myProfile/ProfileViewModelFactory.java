/*
 * Builds a ProfileViewModel over the repository given at construction; the lifecycle provider
 * calls create, and the result is cast to the requested type unchecked.
 */
package com.shop.ini.myProfile;

import app.profile.ProfileRepository;
import app.profile.ProfileViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileViewModelFactory extends androidx.lifecycle.ViewModelProvider.NewInstanceFactory {
    public final ProfileRepository repository;

    @Override
    public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new ProfileViewModel(this.repository);
    }

    public ProfileViewModelFactory(ProfileRepository profileRepository) {
        super();
        // A null repository throws here, before the field is set, so create never builds a view
        // model without one.
        Intrinsics.checkNotNullParameter(profileRepository, "repository");
        this.repository = profileRepository;
    }
}
