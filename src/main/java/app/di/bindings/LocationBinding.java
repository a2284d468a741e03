package app.di.bindings;

import app.notification.NotificationRepository;
import org.kodein.di.TypeReference;

/**
 * Fixes TypeReference to NotificationRepository; declares no members of its own.
 */
public final class LocationBinding extends TypeReference<NotificationRepository> {
}
