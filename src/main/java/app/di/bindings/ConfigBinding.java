package app.di.bindings;

import app.wishlist.WishListRepository;
import org.kodein.di.TypeReference;

/**
 * Fixes TypeReference to WishListRepository; declares no members of its own.
 */
public final class ConfigBinding extends TypeReference<WishListRepository> {
}
