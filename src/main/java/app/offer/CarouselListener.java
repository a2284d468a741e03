package app.offer;

import com.jama.carouselview.CarouselView;
import com.jama.carouselview.CarouselViewListener;
import com.shop.ini.offer.OfferFragment;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Holds what the carousel listener needs: the carousel, the holder of top banner image URLs and
 * the fragment.
 */
public final class CarouselListener implements CarouselViewListener {
    public final CarouselView carouselView;
    /**
     * Same holder the banner observer filled, with one URL per top banner in response order.
     */
    public final Ref.ObjectRef<List<String>> banners;
    public final OfferFragment fragment;

    public CarouselListener(CarouselView carouselView, Ref.ObjectRef<List<String>> objectRef, OfferFragment offerFragment) {
        this.carouselView = carouselView;
        this.banners = objectRef;
        this.fragment = offerFragment;
    }
}
