/*
 * Shows the change-password screen. It gets a ProfileViewModel through a ProfileViewModelFactory
 * injected by Kodein and reads the stored user id. It then hands the activity to the listeners on
 * the back and submit buttons. The constructor only sets up lazy delegates from the static
 * property metadata. The factory is resolved later, when onCreate first reads it. View lookups go
 * through findCachedViewById, which memoizes hits in viewCache.
 */
package com.shop.ini.myProfile;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProvider;

import com.shop.ini.R;
import app.util.AppUtils;
import app.profile.ChangePasswordBackListener;
import app.profile.ChangePasswordClickListener;
import app.profile.ProfileViewModel;
import app.util.PreferenceUtility;

import org.kodein.di.TypeReference;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;

public final class ChangePasswordActivity extends AppCompatActivity implements KodeinAware {
    // Metadata of the delegated "kodein" and "factory" properties
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Holds the closest Kodein container lazily; getKodein unwraps it.
     */
    public final Lazy kodeinLazy;
    /**
     * Holds the injected ProfileViewModelFactory lazily, so nothing is looked up until onCreate
     * calls getValue.
     */
    public final Lazy viewModelLazy$delegate;
    public ProfileViewModel viewModel;
    public boolean isRtlLayout;
    /**
     * Starts as an empty string so it is non-null before onCreate replaces it.
     */
    public String userId;
    public Map<Integer, View> viewCache;

    public ChangePasswordActivity() {
        viewCache = new LinkedHashMap<>();
        // Index 0 is the "kodein" entry built in the static block.
        kodeinLazy = org.kodein.di.android.ClosestKt.closestKodein().provideDelegate(this, delegatedProperties[0]);
        // The anonymous-style subclass keeps ProfileViewModelFactory as a runtime superclass type
        // argument, which getSuperType reads back.
        TypeReference<ProfileViewModelFactory> factoryReference = new ChangePasswordFactoryReference();
        // TT wraps that type as a Kodein type token, the null argument means no tag, and index 1
        // is the "factory" metadata.
        viewModelLazy$delegate = org.kodein.di.KodeinAwareKt.Instance(this, org.kodein.di.TypesKt.TT(factoryReference.getSuperType()), null).provideDelegate(this, delegatedProperties[1]);
        userId = "";
    }

    static {
        // Class initialization runs before any constructor, so the array is filled when the
        // constructor indexes it. The order kodein, factory must match indices 0 and 1.
        KProperty[] properties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(ChangePasswordActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0)), (KProperty) Reflection.property1(new PropertyReference1Impl(ChangePasswordActivity.class, "factory", "getFactory()Lcom/shop/ini/myProfile/ProfileViewModelFactory;", 0))};
        delegatedProperties = properties;
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        // A null trigger means injected values resolve on first access instead of when a trigger
        // fires.
        return null;
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return org.kodein.di.KodeinAwareKt.getAnyKodeinContext();
    }

    /**
     * On a cache miss, the view is searched through the AppCompat delegate and stored only if
     * found. For example, the first call for btnSubmit searches the view tree and the second
     * returns the stored view. Misses are not cached, so a later call tries again.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_change_password);
        // Reading the lazy value here does the Kodein lookup; ViewModelProvider then reuses one
        // ProfileViewModel for this activity's owner scope.
        ProfileViewModelFactory factory = (ProfileViewModelFactory) this.viewModelLazy$delegate.getValue();
        ProfileViewModel viewModel = new ViewModelProvider(this, factory).get(ProfileViewModel.class);
        this.viewModel = viewModel;
        this.isRtlLayout = AppUtils.helpers.isArabicLocale(this);
        // The returned login flag is discarded; only the user id below is kept.
        PreferenceUtility.getInstance(this).getString("IS_LOGGED_IN", "");
        // If getString returned null, String.valueOf would store the text "null" here rather than
        // null.
        this.userId = String.valueOf(PreferenceUtility.getInstance(this).getString("USER_ID", ""));
        ((ImageButton) this.findCachedViewById(R.id.passwordBack)).setOnClickListener(new ChangePasswordBackListener(this));
        ((AppCompatButton) this.findCachedViewById(R.id.btnSubmit)).setOnClickListener(new ChangePasswordClickListener(this));
    }

    @Override
    public Kodein getKodein() {
        // The cast is needed because Lazy.getValue is untyped here.
        return (Kodein) this.kodeinLazy.getValue();
    }
}
