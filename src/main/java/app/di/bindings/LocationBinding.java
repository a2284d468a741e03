package app.di.bindings;

import app.notification.NotificationRepository;
import app.di.provider.c0;

/**
 * Fixes c0 to NotificationRepository; declares no members of its own.
 */
public final class LocationBinding extends c0<NotificationRepository> {
}
