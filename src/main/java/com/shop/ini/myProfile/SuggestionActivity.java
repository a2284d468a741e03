/*
 * Collects a user suggestion. On creation it gets a ProfileViewModel from a factory that Kodein
 * provides and fills that model's LiveData from stored preferences; for a logged-in user it also
 * prefills and locks the name field and prefills the email field. The back, submit and image
 * buttons hand off to listener objects built with this activity, and the logoutStatus LiveData is
 * observed with SuggestionResponseCallback. An image picked under request code 100 returns through
 * onActivityResult, which previews it and stores its file in the model's suggestionImageFile.
 */
package com.shop.ini.myProfile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.shop.ini.R;

import app.profile.ProfileViewModel;
import com.shop.ini.myProfile.ProfileViewModelFactory;
import app.profile.SuggestionBackClickListener;
import app.profile.SuggestionPermissionClickListener;
import app.profile.SuggestionResponseCallback;
import app.profile.SuggestionSubmitClickListener;
import app.util.AppUtils;
import app.util.PreferenceUtility;
import app.util.ProgressDialogHelper;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;

import kotlin.Lazy;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SuggestionActivity extends AppCompatActivity implements KodeinAware {
    /**
     * Kodein delegate property references: index 0 is kodein and 1 is factory, matching the
     * indexes used in the constructor.
     */
    public static final KProperty[] $$delegatedProperties;
    public Map<Integer, View> _$_findViewCache;
    /**
     * Created in onCreate.
     */
    public ProgressDialogHelper dialogHelper;
    public final Lazy kodein$delegate;
    public final Lazy factory$delegate;
    public boolean isLanguageRtl;
    /**
     * Only the exact text "true" marks a logged-in user; it is "" until onCreate reads the
     * preference.
     */
    public String isLoggedIn;
    public String userId;

    /**
     * onActivityResult acts only on results with this code, 100.
     */
    public final int imagePickRequestCode;
    public ProfileViewModel viewModel;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the view lookups below; before that they return null.
        setContentView(R.layout.activity_suggestion);
        // same lookup as ViewModelProvider(this, factory).get(ProfileViewModel.class)
        ViewModelProvider.Factory viewModelFactory2 = (ProfileViewModelFactory) factory$delegate.getValue();
        ViewModelStore viewModelStore = getViewModelStore();
        String canonicalName2 = ProfileViewModel.class.getCanonicalName();
        // Local and anonymous classes have no canonical name, so no ViewModel key can be built for
        // them.
        if (canonicalName2 == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<ProfileViewModel> cls = ProfileViewModel.class;
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName2;
        ViewModel viewModel = new ViewModelProvider(viewModelStore, viewModelFactory2).get(key, ProfileViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, …ileViewModel::class.java)");
        ProfileViewModel profileVM = (ProfileViewModel) viewModel;
        Intrinsics.checkNotNullParameter(profileVM, "<set-?>");
        this.viewModel = profileVM;
        // The toolbar from the layout becomes the action bar.
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));

        ((TextView)_$_findCachedViewById(R.id.suggestionTest)).setText(getString(R.string.suggestion));

        ProgressDialogHelper helper = new ProgressDialogHelper(this);
        Intrinsics.checkNotNullParameter(helper, "<set-?>");
        this.dialogHelper = helper;
        this.isLanguageRtl = AppUtils.helpers.isArabicLocale(this);
        // String.valueOf means isLoggedIn is never null when compared below.
        this.isLoggedIn = String.valueOf(PreferenceUtility.getInstance(this).getString("IS_LOGGED_IN", ""));
        this.userId = String.valueOf(PreferenceUtility.getInstance(this).getString("USER_ID", ""));
        // The imageUrl LiveData gets the user id and lastName gets DEVICE_TOKEN, whether or not
        // the user is logged in.
        getViewModel().imageUrl.setValue(this.userId);
        getViewModel().lastName.setValue(String.valueOf(PreferenceUtility.getInstance(this).getString("DEVICE_TOKEN", "")));

        // A case-sensitive exact match; for any other value the name and email fields stay empty
        // and editable.
        if (this.isLoggedIn.equals("true")) {
            String stringExtra = String.valueOf(PreferenceUtility.getInstance(this).getString("USER_NAME", ""));
            ((TextInputEditText) _$_findCachedViewById(R.id.name_edt)).setText(stringExtra);
            ((TextInputEditText)_$_findCachedViewById(R.id.name_edt)).setEnabled(false);
            // The stored name goes into questionId and the stored email into userName.
            getViewModel().questionId.setValue(stringExtra);

            String stringExtra2 = String.valueOf(PreferenceUtility.getInstance(this).getString("USER_EMAIL", ""));
            ((TextInputEditText) _$_findCachedViewById(R.id.email_edt)).setText(stringExtra2);
            getViewModel().userName.setValue(stringExtra2);
        }
        // Registered for every user, logged in or not.
        getViewModel().logoutStatus.observe(this, new SuggestionResponseCallback(this));

        ((ImageButton)_$_findCachedViewById(R.id.ivBtnSuggestion)).setOnClickListener(new SuggestionBackClickListener(this));

        ((AppCompatButton)_$_findCachedViewById(R.id.submitBtn)).setOnClickListener(new SuggestionSubmitClickListener(this));

        ((AppCompatButton)_$_findCachedViewById(R.id.uploadimgIv)).setOnClickListener(new SuggestionPermissionClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results with another request code, or without RESULT_OK, go only to super.
        if (requestCode == this.imagePickRequestCode && resultCode == RESULT_OK) {
            Intrinsics.checkNotNull(intent);
            Object parcelableExtra = intent.getParcelableExtra("path");
            Uri uri = (Uri) parcelableExtra;
            try {

                // An unreadable Uri throws IOException here, which skips the preview and the
                // stored file and shows the something_went_wrong toast.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                Intrinsics.checkNotNullExpressionValue(bitmap, "getBitmap(this.contentResolver, uri)");
                // The File is built from the Uri's path component, not from a path resolved
                // through the content resolver.
                java.io.File file = new File(uri != null ? uri.getPath() : null);
                Glide.with(this)
                        .load(String.valueOf(uri))
                        .placeholder(R.drawable.image_placeholder)
                        .into(((ImageView) _$_findCachedViewById(R.id.img_suggestions)));

                // The file is only stored here; nothing is sent from this method.
                getViewModel().suggestionImageFile.setValue(file);

                Intrinsics.checkNotNullExpressionValue(file.toString(), "file.toString()");

            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAware.DefaultImpls.getKodeinContext(this);
    }

    @Override
    public Kodein getKodein() {
        return (Kodein) this.kodein$delegate.getValue();
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        // No trigger is supplied, so the delegates resolve on their first getValue.
        return null;
    }

    /**
     * Throws UninitializedPropertyAccessException if read before onCreate assigns the model.
     */
    public final ProfileViewModel getViewModel(){
        ProfileViewModel profileViewModel = this.viewModel;
        if (profileViewModel != null) {
            return profileViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    static {
        // Runs before any constructor, so the delegates created there find the array filled.
        KProperty[] kPropertyArr = new KProperty[2];
        kPropertyArr[0] = Reflection.property1(new PropertyReference1Impl(SuggestionActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0));
        kPropertyArr[1] = Reflection.property1(new PropertyReference1Impl(SuggestionActivity.class, "factory", "getFactory()Lcom/shop/ini/myProfile/ProfileViewModelFactory;", 0));
        $$delegatedProperties = kPropertyArr;
    }

    /**
     * The delegates resolve lazily, so the factory is first looked up in onCreate, once the
     * activity has its context.
     */
    public SuggestionActivity() {
        this._$_findViewCache = new LinkedHashMap<>();

        this.isLoggedIn = "";
        this.userId = "";
        this.imagePickRequestCode = 100;
        this.kodein$delegate = org.kodein.di.android.ClosestKt.closestKodein().provideDelegate(this, $$delegatedProperties[0]);
        // SuggestionFactoryRef names ProfileViewModelFactory, so this resolves the same factory
        // type that ProfileAddressActivity uses.
        this.factory$delegate = org.kodein.di.KodeinAwareKt.Instance(this, org.kodein.di.TypesKt.TT(new SuggestionFactoryRef().getSuperType()), null).provideDelegate(this, $$delegatedProperties[1]);
    }

    /**
     * Caches only non-null views; a missing id is searched for again on each call and returns
     * null.
     */
    public View _$_findCachedViewById(int i) {
        View view = this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = getDelegate().findViewById(i);
            if (findViewById == null) {
                return null;
            }
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }



    /** The listeners' names for $$delegatedProperties (kodein, then factory). */
    public static final KProperty[] propertyRefs = $$delegatedProperties;
    /**
     * Both fields are declared after the static block, so both copy the filled array.
     */
    public static final KProperty[] delegatedProperties = $$delegatedProperties;

    /** The listeners' name for _$_findCachedViewById. */
    public View findCachedViewById(int id) {
        return _$_findCachedViewById(id);
    }
}
