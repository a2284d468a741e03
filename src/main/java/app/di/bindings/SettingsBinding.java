package app.di.bindings;

import app.cart.handlers.CartRepository;
import app.di.provider.c0;

/**
 * Fixes c0 to CartRepository; declares no members of its own.
 */
public final class SettingsBinding extends c0<CartRepository> {
}
