/*
 * Lists the users referred by the logged-in user. onCreate resolves ProfileViewModelFactory from
 * the closest Kodein container, builds a ProfileViewModel with it, and reads login state and user
 * id from preferences. It then sets up a custom toolbar whose navigation click goes to
 * RefUserBackClickListener. With a network it shows the progress bar, requests page 0 of 20
 * referred users and observes the result through RefUserResponseCallback; without one it only
 * shows a message. Views come from an id cache that listeners reach through findCachedView.
 */
package com.shop.ini.my_points;

import android.os.Bundle;
import android.view.View;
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
import app.profile.ProfileViewModel;
import com.shop.ini.myProfile.ProfileViewModelFactory;
import app.points.ui.RefUserBackClickListener;
import app.points.ui.RefUserResponseCallback;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.PreferenceUtility;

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

public final class RefUserActivity extends AppCompatActivity implements KodeinAware {
    /**
     * Property references for the two Kodein delegates, kodein at index 0 and factory at index 1.
     */
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Maps view ids to views already found, so repeated lookups skip findViewById.
     */
    public Map<Integer,View> _$_findViewCache = new LinkedHashMap();
    /**
     * Lazy handle to the closest Kodein container, resolved when getKodein is first called.
     */
    public final Lazy kodeinHolder;
    public ProfileViewModel viewModel;
    /**
     * Lazy Kodein lookup of ProfileViewModelFactory, first read in onCreate.
     */
    public final Lazy viewModelDelegate;
    /**
     * Stays empty unless the user is logged in, and is sent as is to loadReferredUsers either way.
     */
    public String userId;

    public final int pageSize;
    /**
     * Raw preference value; only the exact, case-sensitive string "true" counts as logged in.
     */
    public String loginStatus;
    public List<com.shop.ini.webservice.response.point.ref_user.Data> refUsers;
    /**
     * Never assigned here, so the request always asks for page 0 with pageSize 20.
     */
    public int page;
    public LinearLayoutManager layoutManager;

    @Override
    public KodeinContext<?> getKodeinContext() {
        // Returns Kodein's any-context, so bindings are looked up without a specific context
        // object.
        return KodeinAwareKt.getAnyKodeinContext();
    }
    static {
        KProperty<Object>[] kPropertyArr = new KProperty[2];
        PropertyReference1Impl propertyReference1Impl =  new PropertyReference1Impl(RefUserActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0);
        ReflectionFactory reflectionFactory = new ReflectionFactory();
        Objects.requireNonNull(reflectionFactory);
        PropertyReference1Impl propertyReference1Impl2 =new PropertyReference1Impl(RefUserActivity.class, "factory", "getFactory()Lcom/shop/ini/myProfile/ProfileViewModelFactory;", 0);

        kPropertyArr[0] = propertyReference1Impl;
        Objects.requireNonNull(reflectionFactory);
        kPropertyArr[1] =propertyReference1Impl2;
        delegatedProperties = kPropertyArr;
    }
    public RefUserActivity() {

        /*
         * Lazily initializing the Kodein container
         *
         * */
        Lazy kodeinDelegate = org.kodein.di.android.ClosestKt.closestKodein().provideDelegate(this, null);
        KProperty<Object> kProperty = delegatedProperties[0];
        Intrinsics.checkParameterIsNotNull(this, "thisRef");
        this.kodeinHolder = kodeinDelegate;

        // The subclass fixes ProfileViewModelFactory as its generic supertype, so getSuperType
        // gives TT the full binding type.
        TypeReference typeReference = new RefUserActivityTypeToken();
        /*
         * Obtain the factory instance
         * */
        KProperty<Object>[] kPropertyArr = delegatedProperties;
        KProperty[] kPropertyArr2 = kPropertyArr;
        // Binds the factory lookup to property reference 1; the resulting Lazy is resolved once,
        // in onCreate.
        this.viewModelDelegate = org.kodein.di.KodeinAwareKt.Instance(this, org.kodein.di.TypesKt.TT(typeReference.getSuperType()), null).provideDelegate(this, kPropertyArr[1]);
        this.userId = "";
        this.pageSize = 20;
        this.refUsers = (List)(new ArrayList());
    }

    /**
     * Throws UninitializedPropertyAccessException while viewModel is null, so the return only
     * hands back an assigned view model.
     */
    public final ProfileViewModel getViewModel() {
        ProfileViewModel profileViewModel = this.viewModel;
        if (profileViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return profileViewModel;
    }

    /**
     * Returns null for ids absent from the layout; misses are not cached and are searched again on
     * each call.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer,View> map = this._$_findViewCache;
        View view = map.get(id);
        if (view == null) {
            View found = this.getDelegate().findViewById(id);
            if (found != null) {
                view = found;
            } else {
                view = null;
            }

            if (view != null) {
                map.put(id, view);
            }
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_ref_user);

        // First read of the Lazy, so the Kodein factory lookup runs here rather than during
        // construction.
        Factory factory = (ProfileViewModelFactory) this.viewModelDelegate.getValue();
        ViewModelStore viewModelStore = this.getViewModelStore();
        /*
         * Obtaining the viewModel instance from the obtained factory
         * */
        Class viewModelClass = ProfileViewModel.class;
        String canonicalName = viewModelClass.getCanonicalName();
        // getCanonicalName is null only for local or anonymous classes, which the else branch
        // rejects.
        if (canonicalName != null) {
            // Matches ViewModelProvider's default key format, so this returns the instance kept in
            // this activity's ViewModelStore across configuration changes.
            String viewModelKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            ViewModel viewModel = new androidx.lifecycle.ViewModelProvider(viewModelStore, factory).get(viewModelKey, viewModelClass);

            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, \u2026ileViewModel::class.java)");
            this.viewModel = (ProfileViewModel)viewModel;

            this.loginStatus = PreferenceUtility.getInstance(this).getString("IS_LOGGED_IN", "");
            // When not logged in, userId stays empty and the request below still runs with it.
            if(StringsKt.equals(loginStatus,"true",false)){
                this.userId = String.valueOf(PreferenceUtility.getInstance(this).getString("USER_ID", ""));
                this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            }

            this.setSupportActionBar((Toolbar) this._$_findCachedViewById(R.id.toolbarRef));
            ActionBar actionBar = this.getSupportActionBar();
            Intrinsics.checkNotNull(actionBar);
            // setDisplayOptions replaces all display flags, hiding the default title so
            // toolbarTitle in the custom layout shows the screen name.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar = this.getSupportActionBar();
            Intrinsics.checkNotNull(actionBar);
            actionBar.setCustomView(R.layout.action_bar_text);

            actionBar = this.getSupportActionBar();
            Intrinsics.checkNotNull(actionBar);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Arabic locales get their own back-arrow drawable.
            if (AppUtils.helpers.isArabicLocale(this)) {
                actionBar = this.getSupportActionBar();
                Intrinsics.checkNotNull(actionBar);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_back_ar);
            } else {
                actionBar = this.getSupportActionBar();
                Intrinsics.checkNotNull(actionBar);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            }
            if(!AppUtils.helpers.isArabicLocale(this));
            ((TextView)this._$_findCachedViewById(R.id.toolbarTitle)).setText(this.getString(R.string.referred_users));
            ((Toolbar)this._$_findCachedViewById(R.id.toolbarRef)).setNavigationOnClickListener(new RefUserBackClickListener(this));

            // With a network, page 0 of 20 referred users is requested for userId, then
            // RefUserResponseCallback is registered with this activity as lifecycle owner.
            if(AppUtils.helpers.isNetworkAvailable(this)) {
                ((ProgressBar) this._$_findCachedViewById(R.id.pbRefUser)).setVisibility(View.VISIBLE);
                this.getViewModel().loadReferredUsers(this.userId, this.page, this.pageSize);
                this.getViewModel().referredUsers.observe(this, new RefUserResponseCallback(this));
            }else{
                // Without a network no request is made and the progress bar keeps its layout
                // visibility.
                String string = this.getString(R.string.internet_connection);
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

    @Override
    public Kodein getKodein() {
        // The first call resolves the closestKodein delegate; later calls reuse the same
        // container.
        Lazy lazy = this.kodeinHolder;
        return (Kodein)lazy.getValue();
    }

    /** The view cache under the name the screen's listeners call it by. */
    public View findCachedView(int id) {
        return _$_findCachedViewById(id);
    }
}
