package app.di.bindings;

import app.sellerlist.SellerListRepository;
import app.di.provider.c0;

/**
 * Fixes c0 to SellerListRepository; declares no members of its own.
 */
public final class ProfileBinding extends c0<SellerListRepository> {
}
