/*
 * Lists the signed-in user's reviews and lets them delete one or reopen it in ReviewTakerActivity.
 * onCreate gets the ProfileViewModel from an injected factory. Only when IS_LOGGED_IN is exactly
 * "true" does it read USER_ID and call loadReviews. Either way, it then sets up the toolbar and
 * observes deleteStatus. MyReviewListObserver and MyReviewResponseCallback receive this activity
 * and react to the view model's LiveData. The AddressCallbacks methods either confirm a deletion
 * or open the review editor. onRestart reloads the whole screen once when a shared first-run flag
 * is set.
 */
package com.shop.ini.myProfile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.shop.ini.R;
import com.shop.ini.myorder.ReviewTakerActivity;
import app.profile.*;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.PreferenceUtility;
import com.shop.ini.webservice.response.review.Data;

import org.kodein.di.TypeReference;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;

public final class MyReviewListActivity extends AppCompatActivity implements KodeinAware, AddressCallbacks {
    // Metadata of the delegated "kodein" and "factory" properties
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Holds the closest Kodein container lazily; getKodein unwraps it.
     */
    public final Lazy kodeinLazy;
    /**
     * Holds the injected ProfileViewModelFactory lazily, resolved when onCreate calls getValue.
     */
    public final Lazy viewModelLazy$delegate;
    public ProfileViewModel viewModel;
    public boolean isRtlLayout;
    public String userId;
    public Map<Integer, View> viewCache;
    /**
     * Defaults to 0 and is sent as the page argument of loadAllReviews.
     */
    public int page;
    public List<Data> reviews;
    /**
     * Assigned only on the logged-in path of onCreate, so it stays null for signed-out users.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Keeps the raw IS_LOGGED_IN preference for the login check.
     */
    public String loginStatus;

    public MyReviewListActivity() {
        viewCache = new LinkedHashMap<>();
        // Index 0 is the "kodein" entry from the static block.
        kodeinLazy = org.kodein.di.android.ClosestKt.closestKodein().provideDelegate(this, delegatedProperties[0]);
        TypeReference<ProfileViewModelFactory> factoryReference = new MyReviewListFactoryReference();
        // The TypeReference subclass keeps the factory's generic type at runtime. Index 1 is the
        // "factory" metadata, and the null argument means no tag.
        viewModelLazy$delegate = org.kodein.di.KodeinAwareKt.Instance(this, org.kodein.di.TypesKt.TT(factoryReference.getSuperType()), null).provideDelegate(this, delegatedProperties[1]);
        userId = "";
        reviews = new ArrayList<>();
    }

    static {
        // This runs at class initialization, before the constructor indexes it, so the array order
        // must stay kodein then factory.
        KProperty[] properties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(MyReviewListActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0)), (KProperty) Reflection.property1(new PropertyReference1Impl(MyReviewListActivity.class, "factory", "getFactory()Lcom/shop/ini/myProfile/ProfileViewModelFactory;", 0))};
        delegatedProperties = properties;
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        // With no trigger, injected values resolve on first access.
        return null;
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return org.kodein.di.KodeinAwareKt.getAnyKodeinContext();
    }

    /**
     * Found views are cached per id, but a null result is not stored, so later calls search again.
     */
    public View findCachedViewById(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(id);
        if (view == null) {
            View found = this.getDelegate().findViewById(id);
            if (found == null) {
                return null;
            }

            view = found;
            map.put(id, found);
        }

        return view;
    }

    public final ProfileViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Offline, this only shows a toast and makes no request. Online, a MyReviewListObserver is
     * registered on reviewList by the first call only, so repeated calls don't add more observers.
     */
    public final void loadReviews() {
        // With no network, the screen only shows a toast; no request is made and the progress bar
        // is left as it is.
        if (AppUtils.helpers.isNetworkAvailable(this)) {
            ((ProgressBar) this.findCachedViewById(R.id.pbReview)).setVisibility(View.VISIBLE);
            // The request uses the id and page fields, so it must run after onCreate has set
            // userId.
            this.getViewModel().loadAllReviews(this.userId, this.page);
            // Each call reloads, but only the first registers an observer. This prevents several
            // observers from each handling the same list update.
            if (!this.getViewModel().reviewList.hasObservers()) this.getViewModel().reviewList.observe(this, new MyReviewListObserver(this));
        } else {
            String s = this.getString(R.string.internet_connection);
            FileUtils.showToast(this, s);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_my_review_list);
        ProfileViewModelFactory factory = (ProfileViewModelFactory) this.viewModelLazy$delegate.getValue();
        ProfileViewModel viewModel = new ViewModelProvider(this, factory).get(ProfileViewModel.class);
        this.viewModel = viewModel;
        AppUtils.AppHelpers helpers = AppUtils.helpers;
        this.isRtlLayout = helpers.isArabicLocale(this);
        this.loginStatus = PreferenceUtility.getInstance(this).getString("IS_LOGGED_IN", "");
        // The comparison is case-sensitive because ignoreCase is false, so "True" fails and no
        // reviews load. A null status also fails rather than throwing.
        if (StringsKt.equals(this.loginStatus, "true", false)) {
            this.userId = String.valueOf(PreferenceUtility.getInstance(this).getString("USER_ID", ""));
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            this.layoutManager = manager;
            this.loadReviews();
        }

        // The toolbar must be installed before getSupportActionBar is called, or the calls below
        // would get no action bar.
        this.setSupportActionBar((Toolbar) this.findCachedViewById(R.id.toolbarReview));
        ActionBar actionBar = this.getSupportActionBar();
        // setDisplayOptions replaces every option with the custom-view flag alone; home-as-up is
        // switched back on two lines later.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar = this.getSupportActionBar();
        actionBar.setCustomView(R.layout.action_bar_text);
        actionBar = this.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        int backIcon;
        // The back arrow depends on the locale: Arabic gets ic_back_ar, and every other locale
        // gets ic_back.
        if (helpers.isArabicLocale(this)) {
            actionBar = this.getSupportActionBar();
            backIcon = R.drawable.ic_back_ar;
        } else {
            actionBar = this.getSupportActionBar();
            backIcon = R.drawable.ic_back;
        }

        actionBar.setHomeAsUpIndicator(backIcon);
        // The result is discarded.
        helpers.isArabicLocale(this);
        ((TextView) this.findCachedViewById(R.id.toolbarTitle)).setText(this.getString(R.string.review_rating));
        ((Toolbar) this.findCachedViewById(R.id.toolbarReview)).setNavigationOnClickListener(new MyReviewBackListener(this));
        // A new observer is added on every onCreate; this activity is its lifecycle owner, so it
        // is removed when the activity is destroyed.
        this.getViewModel().deleteStatus.observe(this, new MyReviewResponseCallback(this));
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The static flag is cleared before restarting so that the relaunched activity does not
        // restart again.
        if (PreferenceUtility.isFirstRun) {
            PreferenceUtility.isFirstRun = false;
            // The activity finishes and reopens with its own intent, passing 0,0 so both
            // transitions run without animation.
            this.finish();
            this.overridePendingTransition(0, 0);
            this.startActivity(this.getIntent());
            this.overridePendingTransition(0, 0);
        }

    }

    @Override
    public void showAlert(String review_id, String productTitle, int position) {
        // Passing 0 as the theme keeps the default dialog theme.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, 0);
        builder.setTitle(productTitle);
        String message = this.getString(R.string.remove_review);
        builder.setMessage(message);
        // The listener gets the review id and does the deletion on confirm; the result arrives
        // through deleteStatus.
        builder.setPositiveButton(this.getString(R.string.yes), new ReviewDeleteClickListener(this, review_id));
        // One shared no-op listener is used, so "no" only closes the dialog.
        builder.setNegativeButton(this.getString(android.R.string.no), NoOpDialogClickListener.INSTANCE);
        builder.show();
    }

    @Override
    public void showFieldError(String product_id, String productTitle, String prodImage) {
        // The review editor opens with "reviewlistView" as pageSource.
        Intent reviewIntent = new Intent(this, ReviewTakerActivity.class);
        reviewIntent.putExtra("product_id", product_id);
        reviewIntent.putExtra("product_title", productTitle);
        reviewIntent.putExtra("prodImage", prodImage);
        reviewIntent.putExtra("pageSource", "reviewlistView");
        this.startActivity(reviewIntent);
    }

    @Override
    public void showWarning(String product_id, String productTitle, String prodImage) {
        // This path is the same as showFieldError except that pageSource is "reviewListEdit",
        // which lets ReviewTakerActivity tell the two apart.
        Intent reviewIntent = new Intent(this, ReviewTakerActivity.class);
        reviewIntent.putExtra("product_id", product_id);
        reviewIntent.putExtra("product_title", productTitle);
        reviewIntent.putExtra("prodImage", prodImage);
        reviewIntent.putExtra("pageSource", "reviewListEdit");
        this.startActivity(reviewIntent);
    }

    @Override
    public Kodein getKodein() {
        // The cast is needed because the Lazy value is untyped.
        return (Kodein) this.kodeinLazy.getValue();
    }
}
