package app.di.bindings;

import app.coupon.CouponRepository;
import org.kodein.di.TypeReference;

/**
 * Fixes TypeReference to CouponRepository; declares no members of its own.
 */
public final class ImageBinding extends TypeReference<CouponRepository> {
}
