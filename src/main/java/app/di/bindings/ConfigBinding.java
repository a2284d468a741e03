package app.di.bindings;

import app.wishlist.WishListRepository;
import app.di.provider.c0;

/**
 * Fixes c0 to WishListRepository; declares no members of its own.
 */
public final class ConfigBinding extends c0<WishListRepository> {
}
