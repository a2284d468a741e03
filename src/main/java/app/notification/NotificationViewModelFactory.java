/*
 * Creates notification view models, each new one sharing the single repository given at
 * construction.
 */
package app.notification;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final NotificationRepository repository;

    public NotificationViewModelFactory(NotificationRepository notificationRepository) {
        Intrinsics.checkNotNullParameter(notificationRepository, "repository");
        this.repository = notificationRepository;
    }

    @Override // androidx.lifecycle.ViewModelProvider.NewInstanceFactory, androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        return (T) new NotificationViewModel(this.repository);
    }
}
