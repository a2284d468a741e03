package app.di.bindings;

import app.offer.ProductRepository;
import org.kodein.di.TypeReference;

/**
 * Fixes TypeReference to ProductRepository; declares no members of its own.
 */
public final class NotifierBinding extends TypeReference<ProductRepository> {
}
