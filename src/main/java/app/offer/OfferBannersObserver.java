/*
 * Renders the offer banner sections from one API response. The progress wheel is hidden, the JSON
 * is re-parsed to read its success flag, and on "1" it is mapped to OfferBannerResponsePojo and
 * stored on the fragment, where the click listeners read it later. Each section present then gets
 * its views: the top banner as one image or a carousel, the first rectangle and line banners, and
 * two-column and three-column grids for square and multiple banners. fetchProducts runs afterwards
 * unless an exception escapes.
 */
package app.offer;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jama.carouselview.CarouselView;
import com.jama.carouselview.enums.OffsetType;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.shop.ini.R;
import com.shop.ini.offer.OfferFragment;
import com.shop.ini.webservice.response.offer.CommonBannerData;
import com.shop.ini.webservice.response.offer.OfferBannerResponsePojo;

import java.util.ArrayList;
import java.util.List;

import app.adapters.BannerAdapter;
import app.adapters.OfferMultipleBannerAdapter;
import app.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class OfferBannersObserver implements Observer {
    public final OfferFragment fragment;

    public OfferBannersObserver(OfferFragment offerFragment) {
        fragment = offerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String value;
        JsonElement apiResponse = (JsonObject) obj;
        OfferFragment fragment = this.fragment;
        KProperty<Object>[] kPropertyArr = OfferFragment.propertyDelegates;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((ProgressWheel) fragment.getRoot().findViewById(R.id.progresswheel)).setVisibility(View.GONE);

        // Goes through a string so the helper, which takes an org.json object, can read the
        // success flag from the Gson tree.
        String json = apiResponse.toString();
        try {
            JSONObject jSONObj = new JSONObject(json);
            AppUtils.AppHelpers helpers = AppUtils.helpers;
            // Exact, case-sensitive match on "1"; any other value, or a missing flag, skips every
            // section but still reaches fetchProducts.
            if (StringsKt.equals(helpers.getStringOrEmpty(jSONObj, "success"), "1", false)) {
                Object data = new Gson().fromJson(jSONObj.toString(), OfferBannerResponsePojo.class);
                Intrinsics.checkNotNullExpressionValue(data, "gson.fromJson(jSONObj.to\u2026ResponsePojo::class.java)");
                OfferBannerResponsePojo offerBannerResponsePojo = (OfferBannerResponsePojo) data;
                Intrinsics.checkNotNullParameter(offerBannerResponsePojo, "<set-?>");
                // Stored before the sections are built, because the top banner listeners look
                // banners up through getOfferBannerResponse at tap time rather than keeping their
                // own copy.
                fragment.offerBannerResponse = offerBannerResponsePojo;
                // Prefix joined by plain concatenation with each banner path: "img/" and "a.jpg"
                // give "img/a.jpg". A null prefix becomes the text "null" in these URLs, while the
                // grid sections below throw on it.
                String productimagelink = fragment.getOfferBannerResponse().getProductimagelink();
                if (fragment.getOfferBannerResponse().getData().getTopMainBanner() != null) {
                    // Wrapped in ObjectRef so CarouselListener reads the very list filled here.
                    Ref.ObjectRef banners = new Ref.ObjectRef();
                    banners.element = new ArrayList();
                    int count = fragment.getOfferBannerResponse().getData().getTopMainBanner().size();
                    // One URL per top banner, in list order, so carousel positions match indices
                    // into getTopMainBanner.
                    for (int i = 0; i < count; ++i) {
                        ((List) banners.element).add(new StringBuilder().append(productimagelink).append(fragment.getOfferBannerResponse().getData().getTopMainBanner().get(i).getBanner()).toString());
                    }

                    // Exactly one banner shows the static image; zero or several use the carousel,
                    // which gets size 0 for an empty list.
                    if (((List) banners.element).size() == 1) {
                        ((ImageView) fragment.getRoot().findViewById(R.id.tmbsingle_iv)).setVisibility(View.VISIBLE);
                        ((CarouselView) fragment.getRoot().findViewById(R.id.carouselView)).setVisibility(View.GONE);
                        ((RequestBuilder) ((RequestBuilder) (Glide.with(fragment.requireActivity())).load((String) ((List) banners.element).get(0))).placeholder(R.drawable.image_placeholder_long)).into((ImageView) fragment.getRoot().findViewById(R.id.tmbsingle_iv));
                    } else {
                        ((ImageView) fragment.getRoot().findViewById(R.id.tmbsingle_iv)).setVisibility(View.GONE);
                        ((CarouselView) fragment.getRoot().findViewById(R.id.carouselView)).setVisibility(View.VISIBLE);

                        // A failing carousel setup is printed and skipped, so the remaining
                        // sections still render.
                        try {
                            CarouselView carouselView = (CarouselView) fragment.getRoot().findViewById(R.id.carouselView);
                            carouselView.setSize(((List) banners.element).size());
                            carouselView.setResource(R.layout.topmainbanner_row);
                            carouselView.setAutoPlay(true);
                            carouselView.setCarouselOffset(OffsetType.START);
                            // show() comes last, after size, page layout, autoplay, offset and
                            // listener are set.
                            carouselView.setCarouselViewListener(new CarouselListener(carouselView, banners, fragment));
                            carouselView.show();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    ((ImageView) fragment.getRoot().findViewById(R.id.tmbsingle_iv)).setOnClickListener(new TopBannerClickListener(fragment));
                }

                // Only the first rectangle banner is used. An empty list leaves the section as
                // it was.
                if (fragment.getOfferBannerResponse().getData().getRectangleBanner() != null && !fragment.getOfferBannerResponse().getData().getRectangleBanner().isEmpty()) {
                    ((ImageView) fragment.getRoot().findViewById(R.id.rect_banner)).setVisibility(View.VISIBLE);
                    ImageView view = (ImageView) fragment.getRoot().findViewById(R.id.rect_banner);
                    // Fixed pixel height of 350 set on the layout params before the image loads.
                    view.getLayoutParams().height = 350;
                    value = new StringBuilder().append(productimagelink).append(fragment.getOfferBannerResponse().getData().getRectangleBanner().get(0).getBanner()).toString();
                    ((RequestBuilder) ((RequestBuilder) (Glide.with(fragment.requireActivity())).load(value)).placeholder(R.drawable.image_placeholder_long)).into((ImageView) fragment.getRoot().findViewById(R.id.rect_banner));
                    // Only index 0 is wrapped, so the tap handler always opens the first rectangle
                    // banner.
                    Ref.ObjectRef its = new Ref.ObjectRef<>();
                    its.element = fragment.getOfferBannerResponse().getData().getRectangleBanner().get(0);
                    ((ImageView) fragment.getRoot().findViewById(R.id.rect_banner)).setOnClickListener(new RectangleBannerClickListener(its, fragment));
                }

                // Only null skips this grid; an empty list still makes it visible with an empty
                // adapter.
                if (fragment.getOfferBannerResponse().getData().getSquareBanner() != null) {
                    ((RecyclerView) fragment.getRoot().findViewById(R.id.rvSquareBanner)).setVisibility(View.VISIBLE);
                    RecyclerView squareBannerView = (RecyclerView) fragment.getRoot().findViewById(R.id.rvSquareBanner);
                    // requireActivity throws if the fragment has detached by the time the response
                    // arrives; the Glide calls above depend on it the same way.
                    FragmentActivity host = fragment.requireActivity();
                    // set new gridlayout with 2 grids to recyclerview
                    squareBannerView.setLayoutManager(new GridLayoutManager(host, 2));
                    RecyclerView recyclerView = (RecyclerView) fragment.getRoot().findViewById(R.id.rvSquareBanner);
                    List<CommonBannerData> list = fragment.getOfferBannerResponse().getData().getSquareBanner();
                    Intrinsics.checkNotNull(list);
                    // Throws when the response has no image path, which ends the whole handler
                    // before fetchProducts.
                    Intrinsics.checkNotNullExpressionValue(productimagelink, "banner_img_path");
                    recyclerView.setAdapter(new BannerAdapter(fragment, list, productimagelink));
                }

                // Only the first line banner is used, and an empty list skips the section. Load
                // errors fall back to the placeholder; only this section sets an error image.
                if (fragment.getOfferBannerResponse().getData().getLineBanner() != null && !fragment.getOfferBannerResponse().getData().getLineBanner().isEmpty()) {
                    // Built from the first line banner only, with the same prefix rule as the
                    // other sections.
                    value = new StringBuilder().append(productimagelink).append(fragment.getOfferBannerResponse().getData().getLineBanner().get(0).getBanner()).toString();
                    ((AppCompatImageView) fragment.getRoot().findViewById(R.id.linebanner_iv)).setVisibility(View.VISIBLE);
                    ((AppCompatImageView) fragment.getRoot().findViewById(R.id.linebanner_iv)).setScaleType(ImageView.ScaleType.FIT_XY);
                    AppCompatImageView lineBannerView = (AppCompatImageView) fragment.getRoot().findViewById(R.id.linebanner_iv);
                    // Fixed pixel height of 200, with FIT_XY stretching the image to fill it.
                    lineBannerView.getLayoutParams().height = 200;

                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(fragment.requireActivity()).load(value)).placeholder(R.drawable.image_placeholder_long)).error(R.drawable.image_placeholder_long)).into((AppCompatImageView) fragment.getRoot().findViewById(R.id.linebanner_iv));
                    Ref.ObjectRef its = new Ref.ObjectRef<>();
                    // The tap handler gets the first entry through an ObjectRef, as the rectangle
                    // section does.
                    its.element = fragment.getOfferBannerResponse().getData().getLineBanner().get(0);
                    ((AppCompatImageView) fragment.getRoot().findViewById(R.id.linebanner_iv)).setOnClickListener(new LineBannerClickListener(its, fragment));
                }

                // As with the square grid, only null skips it.
                if (fragment.getOfferBannerResponse().getData().getMultipleBanner() != null) {
                    ((RecyclerView) fragment.getRoot().findViewById(R.id.rvMultipleBanner)).setVisibility(View.VISIBLE);
                    RecyclerView multipleBannerView = (RecyclerView) fragment.getRoot().findViewById(R.id.rvMultipleBanner);
                    FragmentActivity host = fragment.requireActivity();
                    // Same setup as the square banners, but with three columns and OfferMultipleBannerAdapter.
                    multipleBannerView.setLayoutManager(new GridLayoutManager(host, 3));
                    RecyclerView recyclerView = (RecyclerView) fragment.getRoot().findViewById(R.id.rvMultipleBanner);
                    List<CommonBannerData> list = fragment.getOfferBannerResponse().getData().getMultipleBanner();
                    Intrinsics.checkNotNull(list);
                    Intrinsics.checkNotNullExpressionValue(productimagelink, "banner_img_path");
                    // The adapter receives the whole multiple-banner list and the image prefix;
                    // rendering and taps for these cells are handled there.
                    recyclerView.setAdapter(new OfferMultipleBannerAdapter(fragment, list, productimagelink));
                }
            }
        } catch (JSONException exception) {
            // Parse failures leave onChanged as the original JSONException, so fetchProducts is
            // not called.
            throw rethrow(exception);
        }

        fragment.fetchProducts();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception object is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
