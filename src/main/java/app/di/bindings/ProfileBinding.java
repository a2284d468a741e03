package app.di.bindings;

import app.sellerlist.SellerListRepository;
import org.kodein.di.TypeReference;

/**
 * Fixes TypeReference to SellerListRepository; declares no members of its own.
 */
public final class ProfileBinding extends TypeReference<SellerListRepository> {
}
