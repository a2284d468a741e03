package app.di.bindings;

import app.productdetails.listeners.ProductDetailsRepository;
import app.di.provider.c0;

/**
 * Fixes c0 to ProductDetailsRepository; declares no members of its own.
 */
public final class ScreenBinding extends c0<ProductDetailsRepository> {
}
