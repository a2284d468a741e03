package app.di.bindings;

import app.offer.ProductRepository;
import app.di.provider.c0;

/**
 * Fixes c0 to ProductRepository; declares no members of its own.
 */
public final class NotifierBinding extends c0<ProductRepository> {
}
