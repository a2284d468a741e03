package app.di.bindings;

import app.cart.handlers.CartRepository;
import org.kodein.di.TypeReference;

/**
 * Fixes TypeReference to CartRepository; declares no members of its own.
 */
public final class SettingsBinding extends TypeReference<CartRepository> {
}
