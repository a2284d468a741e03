package app.di.bindings;

import app.coupon.CouponRepository;
import app.di.provider.c0;

/**
 * Fixes c0 to CouponRepository; declares no members of its own.
 */
public final class ImageBinding extends c0<CouponRepository> {
}
