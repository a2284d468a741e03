package app.di.bindings;

import app.profile.ProfileRepository;
import org.kodein.di.TypeReference;

/**
 * Fixes TypeReference to ProfileRepository; declares no members of its own.
 */
public final class ReceiverBinding extends TypeReference<ProfileRepository> {
}
