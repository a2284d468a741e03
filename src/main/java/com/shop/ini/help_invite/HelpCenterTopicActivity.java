/*
 * Shows the help topics of one category, whose id and title arrive as intent extras keyed by
 * string resources. onCreate builds the ProfileViewModel from a Kodein-provided factory, reads the
 * Android device id, and styles the toolbar with a custom title view and a back arrow. If a
 * network is available, it launches a coroutine that fetches the category's topics and observes
 * helpTopicList through HelpCenterTopicCallback. Through IntCallback, onItemSelected asks the view
 * model for help details of a given id and observes helpDetails through HelpCenterDetailsCallback.
 * It reuses the activity_help layout, so it looks up the same toolbar and progress bar ids as
 * HelpActivity.
 */
package com.shop.ini.help_invite;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.shop.ini.R;
import app.lanlevex.HelpCenterBackClickListener;
import app.lanlevex.HelpCenterDetailsCallback;
import app.lanlevex.HelpCenterTopicCallback;
import app.lanlevex.IntCallback;
import app.profile.HelpCentreTopicResponseHandler;
import app.profile.HelpTopicListWork;
import app.profile.ProfileViewModel;
import com.shop.ini.myProfile.ProfileViewModelFactory;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.IoThenMainCoroutine;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypeReference;
import app.util.NextResult;

public final class HelpCenterTopicActivity extends AppCompatActivity implements KodeinAware, IntCallback {
    /**
     * Filled from the intent in onCreate; a missing extra yields 0, not null.
     */
    public Integer categoryId;
    /**
     * Title from the intent; it is null when the extra is absent, and the toolbar title then shows
     * empty text.
     */
    public String categoryTitle;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public final Lazy kodein$delegate;
    public final Lazy lc$delegate;
    /**
     * Set in onCreate and reused by onItemSelected, which throws if it runs before that.
     */
    public String device_id;
    public ProfileViewModel viewModel;

    public static final KProperty[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[2];
        properties[0] = Reflection.property1(new PropertyReference1Impl(HelpCenterTopicActivity.class, "kodein",
                "getKodein()Lorg/kodein/di/Kodein;", 0));
        properties[1] = Reflection.property1(new PropertyReference1Impl(HelpCenterTopicActivity.class, "factory",
                "getFactory()Lcom/shop/ini/myProfile/ProfileViewModelFactory;", 0));
        delegatedProperties = properties;
    }

    @Override
    public void onItemSelected(int categoryId) {
        // Offline, the pick only shows a toast and no details are requested.
        if (AppUtils.helpers.isNetworkAvailable(this)) {
            ((ProgressBar) this.findViewCached(R.id.pbHelp)).setVisibility(View.VISIBLE);
            // getViewModel throws if onCreate has not yet set the view model.
            ProfileViewModel profileViewModel = this.getViewModel();
            String deviceId = this.device_id;
            if (deviceId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("device_id");
            }

            // The request is issued before helpDetails is observed. The observer is bound to this
            // activity's lifecycle and takes this pick's answer only, not the earlier pick's.
            profileViewModel.getHelpCentreDetails(deviceId, categoryId);
            NextResult.observe(this.getViewModel().helpDetails, this, new HelpCenterDetailsCallback(this));
        } else {
            String message = this.getString(R.string.internet_connection);
            FileUtils.showToast(this, message);
        }

    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return org.kodein.di.KodeinAwareKt.getAnyKodeinContext();
    }

    // Looks a view up once and caches it by id.
    public View findViewCached(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(id);
        if (view == null) {
            view = this.getDelegate().findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_help);
        ProfileViewModelFactory factory = (ProfileViewModelFactory) this.lc$delegate.getValue();
        this.viewModel = new ViewModelProvider(this, factory).get(ProfileViewModel.class);
        String id = AppUtils.helpers.getAndroidId(this);
        Objects.requireNonNull(id);
        this.device_id = id;
        // The extra key is the text of R.string.category_title, so the sending screen must use
        // that same resource string as its key.
        this.categoryTitle = this.getIntent().getStringExtra(this.getString(R.string.category_title));
        this.setSupportActionBar((Toolbar) this.findViewCached(R.id.toolbarHelp));
        ActionBar actionBar = this.getSupportActionBar();
        // The action bar exists only after setSupportActionBar above; each lookup below is
        // checked, and a null bar throws NullPointerException.
        Objects.requireNonNull(actionBar);
        // setDisplayOptions replaces every flag, so it must
        // run before setDisplayHomeAsUpEnabled, which adds home-as-up on top.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar = this.getSupportActionBar();
        Objects.requireNonNull(actionBar);
        // The custom view only shows because DISPLAY_SHOW_CUSTOM was set above.
        actionBar.setCustomView(R.layout.action_bar_text);
        actionBar = this.getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar = this.getSupportActionBar();
        Objects.requireNonNull(actionBar);
        // Replaces the default up arrow with ic_back.
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        AppUtils.helpers.setTitleAccLang(this);
        ((TextView) this.findViewCached(R.id.toolbarTitle)).setText(this.categoryTitle);
        ((Toolbar) this.findViewCached(R.id.toolbarHelp)).setNavigationOnClickListener(new HelpCenterBackClickListener(this));
        // Example: an intent without the extra gives 0, which is boxed and then sent as category 0
        // in the request below.
        this.categoryId = this.getIntent().getIntExtra(this.getString(R.string.category_id), 0);
        if (AppUtils.helpers.isNetworkAvailable(this)) {
            ((ProgressBar) this.findViewCached(R.id.pbHelp)).setVisibility(View.VISIBLE);
            if (this.categoryId != null) {
                ProfileViewModel profileViewModel = this.getViewModel();
                String deviceId = this.device_id;
                if (deviceId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("device_id");
                }
                Integer selectedCategory = this.categoryId;
                Objects.requireNonNull(selectedCategory);
                int selectedCategoryId = selectedCategory;

                // The work and its handler are built on the same view model instance that stores
                // the launched Job.
                HelpTopicListWork work = new HelpTopicListWork(profileViewModel, deviceId, selectedCategoryId, null);
                HelpCentreTopicResponseHandler callback = new HelpCentreTopicResponseHandler(profileViewModel);
                // Runs the request work and hands its result to the callback.
                profileViewModel.job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new IoThenMainCoroutine(callback, work, null));
            }

            // Observed outside the id check. LiveData hands a new observer the latest value and
            // delivers only while started, so topics loaded into the retained view model still
            // reach the screen after a rotation.
            this.getViewModel().helpTopicList.observe(this, new HelpCenterTopicCallback(this));
        } else {
            String message = this.getString(R.string.internet_connection);
            FileUtils.showToast(this, message);
        }

    }

    /**
     * Accessor that throws UninitializedPropertyAccessException while viewModel is unset, that is,
     * before onCreate assigns it.
     */
    public final ProfileViewModel getViewModel() {
        ProfileViewModel profileViewModel = this.viewModel;
        if (profileViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return profileViewModel;
    }

    @Override
    public Kodein getKodein() {
        return (Kodein) this.kodein$delegate.getValue();
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        return null;
    }

    public HelpCenterTopicActivity() {
        KProperty[] properties = delegatedProperties;
        // Resolved lazily, when getKodein or the factory is first read, since the activity has no
        // context while it is being constructed.
        this.kodein$delegate = org.kodein.di.android.ClosestKt.closestKodein().provideDelegate(this, properties[0]);
        // The type token keeps ProfileViewModelFactory as a generic argument, so Kodein can look
        // up that exact binding.
        TypeReference<ProfileViewModelFactory> factoryType = new HelpCenterTopicViewModelRef();
        this.lc$delegate = org.kodein.di.KodeinAwareKt.Instance(this, org.kodein.di.TypesKt.TT(factoryType.getSuperType()), null).provideDelegate(this, properties[1]);
    }
}
