/*
 * Binds each carousel page to one top-banner image and its tap handler. OfferBannersObserver
 * builds the URL list and gives this listener to the carousel, which calls onBindView per page
 * position; that position indexes both the URL list and, through TopBannerItemClickListener, the
 * fragment's top-banner data.
 */
package app.offer;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jama.carouselview.CarouselView;
import com.jama.carouselview.CarouselViewListener;
import com.shop.ini.R;
import com.shop.ini.offer.OfferFragment;

import java.util.List;

import kotlin.jvm.internal.Ref;

public final class CarouselListener implements CarouselViewListener {
    public final CarouselView carouselView;
    /**
     * Full image URLs (image path prefix plus banner path), in top-banner list order, so a
     * position here names the same banner the click handler opens.
     */
    public final Ref.ObjectRef<List<String>> banners;
    public final OfferFragment fragment;

    public CarouselListener(CarouselView carouselView, Ref.ObjectRef<List<String>> objectRef, OfferFragment offerFragment) {
        this.carouselView = carouselView;
        this.banners = objectRef;
        this.fragment = offerFragment;
    }

    /**
     * Shows the banner image of this position in the item view; a tap opens that banner's target.
     */
    @Override
    public void onBindView(View view, int position) {
        ImageView imageView = (ImageView) view.findViewById(R.id.tmbsingle_iv);
        Glide.with(fragment.requireActivity()).load(banners.element.get(position)).placeholder(R.drawable.image_placeholder_long).into(imageView);
        imageView.setOnClickListener(new TopBannerItemClickListener(fragment, position));
    }
}
