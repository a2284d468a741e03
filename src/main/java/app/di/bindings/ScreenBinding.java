package app.di.bindings;

import app.productdetails.listeners.ProductDetailsRepository;
import org.kodein.di.TypeReference;

/**
 * Fixes TypeReference to ProductDetailsRepository; declares no members of its own.
 */
public final class ScreenBinding extends TypeReference<ProductDetailsRepository> {
}
