/*
 * Shows the help center screen. On creation it builds a ProfileViewModel from a Kodein-provided
 * factory, reads the login flag and the Android device id, and sets up the toolbar. When a network
 * is available, it launches a coroutine that fetches help categories for the device and observes
 * the view model's helpCategoryList through HelpCategoryCallback. While alive, it keeps a messages
 * listener on the shared chat store and clears it in onDestroy. The options menu shows a chat icon
 * badged with AppConfig.cartCount, and tapping it zeroes that count and opens the messenger. The
 * Kodein delegates are created in the constructor but resolved only when first read.
 */
package com.shop.ini.help_invite;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.mikepenz.actionitembadge.library.utils.BadgeStyle;
import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityFinal;
import app.lanlevex.HelpBackClickListener;
import app.lanlevex.HelpCategoryCallback;
import app.lanlevex.HelpMessagesListener;
import app.profile.HelpCategoryListWork;
import app.profile.HelpCategoryResponseHandler;
import app.profile.ProfileViewModel;
import com.shop.ini.myProfile.ProfileViewModelFactory;
import app.network.AppConfig;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.IoThenMainCoroutine;
import app.util.PreferenceUtility;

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
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypeReference;

public final class HelpActivity extends AppCompatActivity implements KodeinAware {
    /**
     * Views found by findViewCached, keyed by resource id; an id that finds no view is not stored,
     * so it is looked up again on each call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Lazy delegate for the closest Kodein container, read through getKodein.
     */
    public final Lazy kodein$delegate;
    /**
     * Lazy Kodein instance delegate for ProfileViewModelFactory; onCreate is where it is first
     * read.
     */
    public final Lazy lc$delegate;
    public ProfileViewModel viewModel;
    /**
     * Starts as the empty string from the constructor and is replaced in onCreate by the stored
     * IS_LOGGED_IN preference, which itself defaults to empty.
     */
    public String loggedInStatus;
    public String device_id;
    /**
     * Chat action item kept from the last onCreateOptionsMenu call; null until the menu is first
     * created.
     */
    public MenuItem chatMenuItem;

    /**
     * Property descriptors handed to provideDelegate: index 0 for the kodein delegate and index 1
     * for the factory delegate, the order the constructor relies on.
     */
    public static final KProperty[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[2];
        properties[0] = Reflection.property1(new PropertyReference1Impl(HelpActivity.class, "kodein",
                "getKodein()Lorg/kodein/di/Kodein;", 0));
        properties[1] = Reflection.property1(new PropertyReference1Impl(HelpActivity.class, "factory",
                "getFactory()Lcom/shop/ini/myProfile/ProfileViewModelFactory;", 0));
        delegatedProperties = properties;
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
        setContentView(R.layout.activity_help);
        // ViewModelProvider returns the view model already held for this activity if there is one,
        // as after a rotation, so the factory only builds the first instance.
        ProfileViewModelFactory factory = (ProfileViewModelFactory) this.lc$delegate.getValue();
        this.viewModel = new ViewModelProvider(this, factory).get(ProfileViewModel.class);
        this.loggedInStatus = PreferenceUtility.getInstance(this).getString("IS_LOGGED_IN", "");
        String id = AppUtils.helpers.getAndroidId(this);
        // A null Android id throws NullPointerException here, before the toolbar or any listener
        // is set up.
        Objects.requireNonNull(id);
        this.device_id = id;
        // Must follow setContentView, since the toolbar is looked up in the inflated activity_help
        // layout.
        this.setSupportActionBar((Toolbar) this.findViewCached(R.id.toolbarHelp));
        AppUtils.helpers.setTitleAccLang(this);
        ((TextView) this.findViewCached(R.id.helpTest)).setText(getString(R.string.help_center));
        ((ImageButton) this.findViewCached(R.id.ivBtnHelp)).setOnClickListener(new HelpBackClickListener(this));
        // The listener goes into a static store that outlives this screen; onDestroy clears it so
        // the store stops pointing at this activity.
        ChatDetailsActivityFinal.chatStore.setListener(new HelpMessagesListener(this));
        // Offline, only a toast is shown: no request is made and helpCategoryList is not observed
        // for this activity's lifetime.
        if (AppUtils.helpers.isNetworkAvailable(this)) {
            ((ProgressBar) this.findViewCached(R.id.pbHelp)).setVisibility(View.VISIBLE);
            ProfileViewModel profileViewModel = this.viewModel;
            // viewModel was assigned earlier in onCreate, so this check only throws if that
            // assignment left it null.
            if (profileViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            String deviceId = this.device_id;
            if (deviceId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("device_id");
            }

            // The work and its response handler are built on the same view model instance, which
            // also stores the launched Job.
            HelpCategoryListWork work = new HelpCategoryListWork(profileViewModel, deviceId, null);
            HelpCategoryResponseHandler callback = new HelpCategoryResponseHandler(profileViewModel);
            // Runs the request work and hands its result to the callback.
            profileViewModel.job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new IoThenMainCoroutine(callback, work, null));
            profileViewModel = this.viewModel;
            if (profileViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            // Observing after the launch is fine: LiveData hands a new observer its latest value
            // and delivers only while this activity is at least started, so a result posted before
            // this line still arrives.
            profileViewModel.helpCategoryList.observe(this, new HelpCategoryCallback(this));
        } else {
            String message = this.getString(R.string.internet_connection);
            FileUtils.showToast(this, message);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.help_menu, menu);
        MenuItem chatItem = menu.findItem(R.id.action_chat);
        this.chatMenuItem = chatItem;
        // One badge style is shared by both branches; the two colors are passed in as parsed ARGB
        // ints.
        BadgeStyle badgeStyle = new BadgeStyle(BadgeStyle.Style.DEFAULT, R.layout.menu_action_item_badge,
                Color.parseColor("#fe0032"), Color.parseColor("#3e3e3e"), -1);
        // With a zero count the badge text is null, so only the chat icon is drawn.
        if (AppConfig.cartCount == 0) {
            MenuItem cartItem = menu.findItem(R.id.action_chat);
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_baseline_chat_bubble_outline_24);
            com.mikepenz.actionitembadge.library.ActionItemBadge.update(this, cartItem, drawable, badgeStyle, null);
        } else {
            MenuItem cartItem = menu.findItem(R.id.action_chat);
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_baseline_chat_bubble_outline_24);
            int count = AppConfig.cartCount;
            // Any other count is shown as its decimal text, for example 3 gives "3";
            // Integer.MIN_VALUE maps to null and is drawn like zero.
            com.mikepenz.actionitembadge.library.ActionItemBadge.update(this, cartItem, drawable, badgeStyle,
                    count != Integer.MIN_VALUE ? String.valueOf(count) : null);
        }

        // Returning true makes the menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_chat) {
            // Zeroing the shared count first means the next menu creation draws no badge.
            AppConfig.cartCount = 0;
            if (StringsKt.equals(this.loggedInStatus, "true", false)) {
                AppUtils.helpers.openMessenger(this);
            } else {
                AppUtils.helpers.openMessenger(this);
            }
        }

        // Every selection, chat included, still reaches the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so the static chat store no longer holds this destroyed
        // activity.
        ChatDetailsActivityFinal.chatStore.listener = null;
        super.onDestroy();
    }

    @Override
    public Kodein getKodein() {
        return (Kodein) this.kodein$delegate.getValue();
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        return null;
    }

    public HelpActivity() {
        KProperty[] properties = delegatedProperties;
        // closestKodein finds its container through the activity's context when first read, which
        // happens only after the constructor returns.
        this.kodein$delegate = org.kodein.di.android.ClosestKt.closestKodein().provideDelegate(this, properties[0]);
        // The subclass keeps ProfileViewModelFactory as its generic argument, so getSuperType can
        // give Kodein the full type to look up.
        TypeReference<ProfileViewModelFactory> factoryType = new HelpActivityViewModelRef();
        this.lc$delegate = org.kodein.di.KodeinAwareKt.Instance(this, org.kodein.di.TypesKt.TT(factoryType.getSuperType()), null).provideDelegate(this, properties[1]);
        // Gives the field a value before onCreate reads the preference.
        this.loggedInStatus = "";
    }
}
