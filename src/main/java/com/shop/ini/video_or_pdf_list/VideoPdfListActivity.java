/*
 * Loads either a product's video list or its PDF list, chosen by a type string in the launching
 * intent, and observes the result through a product-details view model. The constructor sets up
 * two lazy delegates, one for the Kodein container and one for the view model factory, each bound
 * to a static property reference. The factory is first resolved in onCreate, where it is passed to
 * ViewModelProvider. onCreate then reads the login flag and user id from preferences and
 * configures the toolbar. When Helpers.Companion.isConnected returns true, it starts the matching
 * fetch and registers an observer on the matching live data; otherwise it shows a connectivity
 * toast.
 */
package com.shop.ini.video_or_pdf_list;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDeatilsViewModelFactory;
import app.productdetails.listeners.ProductDetailsViewModel;
import com.shop.ini.utils.Helpers;
import app.util.PreferenceUtility;
import com.shop.ini.utils.ToastUtils;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypeReference;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class VideoPdfListActivity extends AppCompatActivity implements KodeinAware {
    // Property references handed to the delegated kodein and factory lookups
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Set from the intent in onCreate and passed to the fetch calls; becomes 0 when the extra is
     * absent.
     */
    public Integer productId;
    /**
     * Assigned in onCreate, so it is null before that and getViewModel must not be used earlier.
     */
    public ProductDetailsViewModel viewModel;
    /**
     * Cache of views found by findCachedViewById, keyed by resource id; only non-null lookups are
     * stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Bound to delegatedProperties[0] and forced on the first getKodein call.
     */
    public final Lazy<?> kodein;
    /**
     * Lookup of ProductDeatilsViewModelFactory bound to delegatedProperties[1]; first forced in
     * onCreate.
     */
    public final Lazy<?> factory;
    /**
     * Keeps its constructor value unless the preference IS_LOGGED_IN holds exactly "true".
     */
    public String userId;
    /**
     * Overwritten in onCreate; any value other than "video" selects the PDF branch.
     */
    public String type;

    static {
        // Index 0 must describe kodein and index 1 factory, because the constructor reads them by
        // these positions.
        KProperty[] properties = new KProperty[2];
        properties[0] = new PropertyReference1Impl(VideoPdfListActivity.class, "kodein",
                "getKodein()Lorg/kodein/di/Kodein;", 0);
        properties[1] = new PropertyReference1Impl(VideoPdfListActivity.class, "factory",
                "getFactory()Lcom/shop/ini/productDetails/ProductDeatilsViewModelFactory;", 0);
        delegatedProperties = properties;
    }

    public VideoPdfListActivity() {
        // Relies on the static block having already filled delegatedProperties; the delegate is
        // bound to this activity.
        kodein = org.kodein.di.android.ClosestKt.closestKodein().provideDelegate(this, delegatedProperties[0]);
        // The subclass keeps the factory's generic type at runtime so the container can match its
        // binding.
        TypeReference<?> typeRef = new ViewModelTypeRef();
        factory = org.kodein.di.KodeinAwareKt.Instance(this, org.kodein.di.TypesKt.TT(typeRef.getSuperType()), null).provideDelegate(this, delegatedProperties[1]);
        userId = "";
        type = "";
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        // Returns the library's any-context, so lookups made through this activity are not tied to
        // a particular context value.
        return org.kodein.di.KodeinAwareKt.getAnyKodeinContext();
    }

    /**
     * Checks the cache first and falls back to the delegate's findViewById. A null result is not
     * cached, so a later call retries the lookup. Call it only after setContentView, since the
     * views come from that layout.
     */
    public View findCachedViewById(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_pdf_list);
        // The first access to the factory delegate happens here, which triggers the container
        // lookup.
        ProductDeatilsViewModelFactory viewModelFactory = (ProductDeatilsViewModelFactory) factory.getValue();
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ProductDetailsViewModel.class);

        // Only the exact string "true" counts as logged in; a missing key yields the default ""
        // and skips the block.
        if ("true".equals(PreferenceUtility.getInstance(this).getString("IS_LOGGED_IN", ""))) {
            userId = String.valueOf(PreferenceUtility.getInstance(this).getString("USER_ID", ""));
            String.valueOf(PreferenceUtility.getInstance(this).getString("USER_ID", ""));
        }

        // The toolbar comes through the cache, so the second lookup below reuses the same
        // instance.
        setSupportActionBar((Toolbar) findCachedViewById(R.id.pdfToolbar));
        // The support action bar is available here because the toolbar was set just above.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        ((Toolbar) findCachedViewById(R.id.pdfToolbar)).setNavigationOnClickListener(new BackPressClickListener(this));

        // Falls back to 0 when the intent has no int extra under this key.
        productId = getIntent().getIntExtra(getString(R.string.product_id), 0);
        // A missing extra gives String.valueOf(null), which is "null"; that is not "video", so the
        // PDF branch runs.
        type = String.valueOf(getIntent().getStringExtra(getString(R.string.type_key)));
        if (type.equals("video")) {
            // Without a connection, neither the request nor the observer is set up, and the screen
            // shows only the toast.
            if (Helpers.Companion.isConnected(this)) {
                // The request is started first and the videos observer is registered afterwards,
                // both with the current userId and productId.
                getViewModel().getProductVideos(userId, productId);
                getViewModel().videos.observe(this, new VideosResponseHandler(this));
            } else {
                ToastUtils.showToast(this, getString(R.string.internet_connection));
            }
        } else {
            if (Helpers.Companion.isConnected(this)) {
                // Same order as the video branch, but with the PDF request and the pdf live data.
                getViewModel().getProductPdf(userId, productId);
                getViewModel().pdf.observe(this, new PdfResponseHandler(this));
            } else {
                ToastUtils.showToast(this, getString(R.string.internet_connection));
            }
        }
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        // Returns null, so no trigger is attached to lookups made through this activity.
        return null;
    }

    /**
     * Returns null if called before onCreate has assigned the view model.
     */
    public final ProductDetailsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public Kodein getKodein() {
        // Forces the kodein delegate on its first call; later calls return the same resolved
        // value.
        return (Kodein) kodein.getValue();
    }
}
