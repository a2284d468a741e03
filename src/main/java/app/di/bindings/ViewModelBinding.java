package app.di.bindings;

import app.productlist.ProductListRepository;
import app.di.provider.c0;

/**
 * Fixes c0 to ProductListRepository; declares no members of its own.
 */
public final class ViewModelBinding extends c0<ProductListRepository> {
}
