package app.di.bindings;

import app.profile.ProfileRepository;
import app.di.provider.c0;

/**
 * Fixes c0 to ProfileRepository; declares no members of its own.
 */
public final class ReceiverBinding extends c0<ProfileRepository> {
}
