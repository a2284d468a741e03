/*
 * Hands the shared CouponRepository to a new CouponViewModel on each create call, whatever class
 * is asked for, and casts the result to that type.
 */
package app.coupon;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class CouponViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final CouponRepository repository;

    public CouponViewModelFactory(CouponRepository couponRepository) {
        this.repository = couponRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        return (T) new CouponViewModel(this.repository);
    }
}
