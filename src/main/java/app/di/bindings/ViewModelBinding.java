package app.di.bindings;

import app.productlist.ProductListRepository;
import org.kodein.di.TypeReference;

/**
 * Fixes TypeReference to ProductListRepository; declares no members of its own.
 */
public final class ViewModelBinding extends TypeReference<ProductListRepository> {
}
