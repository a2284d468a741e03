/*
 * Shows the logged-in user's reward points screen. onCreate resolves a ProfileViewModelFactory
 * from the closest Kodein container and builds a ProfileViewModel with it. It then reads login
 * state and user id from preferences, sets up a custom toolbar, and wires listeners for products,
 * referred users, and copying or sharing the referral code. With a network it shows the progress
 * bar, requests the first page of points and observes the result through PointsResponseCallback;
 * without one it only shows a message. Views come from an id cache that the listeners reach
 * through findCachedView, and back navigation reopens LandingActivity on the profile menu.
 */
package com.shop.ini.my_points;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypeReference;
import org.kodein.di.KodeinAwareKt;

import com.shop.ini.R;
import com.shop.ini.landing.LandingActivity;
import app.profile.ProfileViewModel;
import com.shop.ini.myProfile.ProfileViewModelFactory;
import app.points.ui.MyPointsBackClickListener;
import app.points.ui.OpenProductsClickListener;
import app.points.ui.OpenRefUsersClickListener;
import app.points.ui.PointsResponseCallback;
import app.points.ui.ReferralCodeCopyListener;
import app.points.ui.ShareCodeClickListener;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.PreferenceUtility;
import com.shop.ini.webservice.response.point.Data;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/*
 * An Activity class shows the Rewards points amount and links to the
 * users referred by that active user
 *
 * */

public final class MyPointScroingActivity extends AppCompatActivity implements KodeinAware {

    /**
     * Lazy handle to the closest Kodein container, created in the constructor and resolved on the
     * first getKodein call.
     */
    public final Lazy kodeinHolder;
    /**
     * Raw preference value; only the exact string "true" counts as logged in, because the
     * comparison in onCreate is case-sensitive.
     */
    public String loginStatus;
    /**
     * Stays empty unless the user is logged in, and is passed as is to loadMyPoints either way.
     */
    public String userId;
    /**
     * Assigned in onCreate; read through getViewModel, which throws while it is still null.
     */
    public ProfileViewModel viewModel;
    public final int pageSize;
    /**
     * Never assigned in this class, so the points request always asks for page 0, with pageSize
     * fixed at 20 by the constructor.
     */
    public int page;
    public LinearLayoutManager layoutManager;

    /**
     * Lazy Kodein lookup of ProfileViewModelFactory; it is first read in onCreate, so no lookup
     * happens during construction.
     */
    public final Lazy viewModelDelegate;
    public String pendingText;

    /**
     * Maps view ids to views already found, so repeated lookups skip findViewById.
     */
    public Map<Integer,View> _$_findViewCache = new LinkedHashMap();
    /**
     * Property references for the two Kodein delegates: index 0 is kodein and index 1 is factory,
     * and the constructor hands each to provideDelegate.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public List<Data> pointsList;

    static {
        KProperty<Object>[] kPropertyArr = new KProperty[2];
        PropertyReference1Impl propertyReference1Impl =  new PropertyReference1Impl(MyPointScroingActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0);
        ReflectionFactory reflectionFactory = new ReflectionFactory();
        Objects.requireNonNull(reflectionFactory);
        PropertyReference1Impl propertyReference1Impl2 =new PropertyReference1Impl(MyPointScroingActivity.class, "factory", "getFactory()Lcom/shop/ini/myProfile/ProfileViewModelFactory;", 0);

        kPropertyArr[0] = propertyReference1Impl;
        Objects.requireNonNull(reflectionFactory);
        kPropertyArr[1] =propertyReference1Impl2;
        delegatedProperties = kPropertyArr;
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        // Returns Kodein's any-context, so bindings are looked up without a specific context
        // object.
        return KodeinAwareKt.getAnyKodeinContext();
    }

    /**
     * Only creates the delegates and default values; no container or view is touched until
     * onCreate reads them.
     */
    public MyPointScroingActivity() {

        /*
         * Lazily initializing the Kodein container
         *
         * */
        KProperty<Object> kProperty = delegatedProperties[0];
        Intrinsics.checkParameterIsNotNull(this, "thisRef");
        this.kodeinHolder = org.kodein.di.android.ClosestKt.closestKodein()
                .provideDelegate(this, kProperty);

        // The subclass fixes ProfileViewModelFactory as its generic supertype, which getSuperType
        // reads back so TT can build the binding type despite erasure.
        TypeReference<ProfileViewModelFactory> typeReference = new MyPointScroingActivityTypeToken();
        /*
         * Obtain the factory instance
         * */
        KProperty<Object>[] kPropertyArr = delegatedProperties;
        KProperty[] kPropertyArr2 = kPropertyArr;
        // Binds the factory lookup to property reference 1; the resulting Lazy is resolved once,
        // in onCreate.
        this.viewModelDelegate = org.kodein.di.KodeinAwareKt.Instance(this, org.kodein.di.TypesKt.TT(typeReference.getSuperType()), null).provideDelegate(this, kPropertyArr[1]);
        this.userId = "";
        this.pendingText = "";
        this.pageSize = 20;
        this.pointsList = new ArrayList<>();
    }

    /**
     * Returns null when the id is not in the layout; misses are not cached, so such ids are
     * searched again on every call.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = this._$_findViewCache;
        View view2 = map.get(id);
        if (view2 == null) {
            View found = getDelegate().findViewById(id);
            if (found != null) {
                view2 = found;
            } else {
                view2 = null;
            }
            if (view2 != null) {
                map.put(id, view2);
            }
        }
        return view2;
    }

    @Override
    public void onBackPressed() {
        // The dispatcher runs the default back handling first; a LandingActivity intent is then
        // started with the profile menu string as redirection and an empty order id.
        getOnBackPressedDispatcher().onBackPressed();
        String string = getString(R.string.menu_profile);
        Intrinsics.checkNotNullParameter(this, "context");
        Intent intent = new Intent(this, LandingActivity.class);
        intent.putExtra(getString(R.string.redirection), string);
        intent.putExtra(getString(R.string.order_rev_id), "");
        // An existing LandingActivity is reused and the activities above it in its task are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_point_scroing);
        // First read of the Lazy, so the Kodein factory lookup happens here, after the activity
        // exists.
        Factory factory = (ProfileViewModelFactory) this.viewModelDelegate.getValue();
        ViewModelStore viewModelStore = getViewModelStore();
        /*
         * Obtaining the viewModel instance from the obtained factory
         * */
        Class cls = ProfileViewModel.class;
        String canonicalName = cls.getCanonicalName();
        // getCanonicalName is null only for local or anonymous classes, the case rejected by the
        // else branch.
        if (canonicalName != null) {
            // Same key format as ViewModelProvider's default key, so this returns the instance
            // held in this activity's ViewModelStore, which outlives configuration changes.
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            ViewModel viewModel2 = new androidx.lifecycle.ViewModelProvider(viewModelStore, factory).get(key, cls);
            Intrinsics.checkNotNullExpressionValue(viewModel2, "ViewModelProvider(this, \u2026ileViewModel::class.java)");
            this.viewModel = (ProfileViewModel) viewModel2;
            this.loginStatus = PreferenceUtility.getInstance(this).getString("IS_LOGGED_IN", "");

            // When not logged in, userId stays empty and the points request below still runs with
            // it.
            if (StringsKt.equals(this.loginStatus, "true", false)) {
                this.userId = String.valueOf(PreferenceUtility.getInstance(this).getString("USER_ID", ""));
                this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            }
            setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbarPoint));
            ActionBar actionBar = getSupportActionBar();
            // Each getSupportActionBar result is null-checked; it is non-null here because the
            // toolbar was just installed.
            Intrinsics.checkNotNull(actionBar);
            // setDisplayOptions replaces all display flags, so the default title is hidden and the
            // custom layout's toolbarTitle carries the text.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ActionBar actionBar2 = getSupportActionBar();
            Intrinsics.checkNotNull(actionBar2);
            actionBar2.setCustomView(R.layout.action_bar_text);
            ActionBar actionBar3 = getSupportActionBar();
            Intrinsics.checkNotNull(actionBar3);
            actionBar3.setDisplayHomeAsUpEnabled(true);
            // Arabic locales get their own back-arrow drawable.
            if (AppUtils.helpers.isArabicLocale(this)) {
                ActionBar actionBar4 = getSupportActionBar();
                Intrinsics.checkNotNull(actionBar4);
                actionBar4.setHomeAsUpIndicator(R.drawable.ic_back_ar);
            } else {
                ActionBar actionBar5 = getSupportActionBar();
                Intrinsics.checkNotNull(actionBar5);
                actionBar5.setHomeAsUpIndicator(R.drawable.ic_back);
            }
            if (!AppUtils.helpers.isArabicLocale(this));
            ((TextView) _$_findCachedViewById(R.id.toolbarTitle)).setText(
                    getString(R.string.my_point));
            ((Toolbar) _$_findCachedViewById(R.id.toolbarPoint)).setNavigationOnClickListener(
                    new MyPointsBackClickListener(this));
            ((TextView) _$_findCachedViewById(R.id.points_prod_btn)).setOnClickListener(
                    new OpenProductsClickListener(this));
            ((TextView) _$_findCachedViewById(R.id.refered_user)).setOnClickListener(
                    new OpenRefUsersClickListener(this));

            ((ImageView) _$_findCachedViewById(R.id.ivCopyCode)).setOnClickListener(
                    new ReferralCodeCopyListener(this));
            ((ImageView) _$_findCachedViewById(R.id.ivShareCode)).setOnClickListener(
                    new ShareCodeClickListener(this));

            // With a network, page 0 of 20 entries is requested for userId, then
            // PointsResponseCallback is registered with this activity as lifecycle owner.
            if (AppUtils.helpers.isNetworkAvailable(this)) {
                ((ProgressBar) _$_findCachedViewById(R.id.pbPoint)).setVisibility(View.VISIBLE);
                getViewModel().loadMyPoints(this.userId, this.page, this.pageSize);
                getViewModel().myPoints.observe(this, new PointsResponseCallback(this));
            } else {
                // Without a network no request is made and the progress bar keeps its layout
                // visibility.
                String string = getString(R.string.internet_connection);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.internet_connection)");
                FileUtils.showMessage(this, string);
            }
        } else {
            // Cannot run for ProfileViewModel, which is referenced by a class literal and so is
            // neither local nor anonymous.
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        // No trigger, so each Kodein delegate resolves itself on first access.
        return null;
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onCreate assigns viewModel.
     */
    public final ProfileViewModel getViewModel() {
        ProfileViewModel profileViewModel = this.viewModel;
        if (profileViewModel != null) {
            return profileViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public Kodein getKodein() {
        Lazy lazy = this.kodeinHolder;
        // The first call resolves the closestKodein delegate; later calls reuse the same
        // container.
        return (Kodein) lazy.getValue();
    }

    /** The view cache under the name the screen's listeners call it by. */
    public View findCachedView(int id) {
        return _$_findCachedViewById(id);
    }
}
