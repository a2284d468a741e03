/*
 * Shows and edits the signed-in user's profile. On creation it gets a cart view model and a
 * profile view model from factories that Kodein provides, and when the stored login flag is
 * exactly "true" it fetches account info and observes profile data and the image-upload status.
 * The account fetch, the profile update and the image upload use one pattern: build a work object
 * and a callback around the ProfileViewModel, launch them together in a main-dispatcher coroutine,
 * and store the job on the view model. Image picking goes out through launchCameraPicker or
 * launchGalleryPicker with request code 100 and comes back through onActivityResult, which
 * previews the image and calls uploadProfileImage. onDateChosen reformats a picked date into the
 * date-of-birth text view, and all view lookups go through a per-activity cache.
 */
package com.shop.ini.myProfile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.bumptech.glide.Glide;
import com.shop.ini.R;
import com.shop.ini.fragments.DatePickerFragment;
import com.shop.ini.utils.ImagePickerActivity;
import com.shop.ini.webservice.response.profile.Data;

import de.hdodenhof.circleimageview.CircleImageView;

import app.cart.handlers.CartViewModel;
import app.cart.handlers.CartViewModelFactory;
import app.profile.ProfileDataObserver;
import app.profile.ProfileErrorHandler;
import app.profile.ProfileImageHandler;
import app.profile.ProfileImageResponseListener;
import app.profile.AccountInfoResponseHandler;
import app.profile.ProfileViewModel;
import com.shop.ini.myProfile.ProfileViewModelFactory;
import app.profile.RedirectToLandingObserver;
import app.profile.UpdatePersonalInfoCoroutine;
import app.profile.UploadProfileImgViewModelLambda;
import app.profile.UserAccountInfoViewModelLambda;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.IoThenMainCoroutine;
import app.util.PreferenceUtility;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;

import kotlin.Lazy;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.coroutines.Dispatchers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import app.util.NextResult;

public final class ProfileAddressActivity extends AppCompatActivity implements KodeinAware, DatePickerFragment.OnDateChosenListener {
    /**
     * Property references for the three Kodein delegates: index 0 is kodein, 1 is cartFactory and
     * 2 is factory. The constructor passes each index to provideDelegate, so the order must stay
     * matched.
     */
    public static final KProperty[] $$delegatedProperties;
    /**
     * Maps a view id to its view; _$_findCachedViewById fills it, and only with non-null views.
     */
    public Map<Integer, View> _$_findViewCache;
    /**
     * Resolves the nearest Kodein container lazily, on the first getValue.
     */
    public final Lazy kodein$delegate;
    /**
     * Lazily resolves the CartViewModelFactory binding named by CartFactoryRef; onCreate reads it
     * first.
     */
    public final Lazy cartFactory$delegate;
    public CartViewModel cartViewModel;
    public String countryId;
    public String cityId;
    public String countryCode;
    public String provinceId;
    public String dayValue;
    public String gender;
    public String isLoggedIn;
    public boolean isLanguageRtl;
    public HashMap<String, Integer> errorCodes;
    public HashMap<String, Integer> fieldCounts;
    public HashMap<String, String> formValues;
    /**
     * Request code shared by both pickers; onActivityResult acts only on results with this code,
     * 100.
     */
    public final int imagePickRequestCode;
    public String monthValue;
    public final Lazy factory$delegate;
    public Data profileData;
    public ProfileViewModel viewModel;
    /**
     * Empty until onCreate reads USER_ID for a logged-in user.
     */
    public String userId;

    public int selectedDay;
    public int selectedMonth;
    public String yearValue;
    /** The profile image url of the last profile response. */
    public String profileImageUrl;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any _$_findCachedViewById call; before that, lookups
        // return null and the ProgressBar casts below would throw.
        setContentView(R.layout.activity_profile2);
        // same lookup as ViewModelProvider(this, factory).get(CartViewModel.class)
        ViewModelProvider.Factory viewModelFactory = (CartViewModelFactory) cartFactory$delegate.getValue();
        ViewModelStore viewModelStore = getViewModelStore();
        String canonicalName2 = CartViewModel.class.getCanonicalName();
        // getCanonicalName is null for local and anonymous classes, and those cannot be keyed, so
        // this throws instead.
        if (canonicalName2 == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<CartViewModel> cartViewModelClass = CartViewModel.class;
        // The key is the default prefix plus the class name, so every lookup of this class in this
        // activity's ViewModelStore returns the same instance, including after a configuration
        // change.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName2;
        ViewModel viewModel = new ViewModelProvider(viewModelStore, viewModelFactory).get(key, CartViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, …artViewModel::class.java)");
        CartViewModel newCartViewModel = (CartViewModel) viewModel;
        Intrinsics.checkNotNullParameter(newCartViewModel, "<set-?>");
        this.cartViewModel = newCartViewModel;
        // same lookup as ViewModelProvider(this, factory).get(ProfileViewModel.class)
        ViewModelProvider.Factory viewModelFactory2 = (ProfileViewModelFactory) factory$delegate.getValue();
        ViewModelStore viewModelStore2 = getViewModelStore();
        String canonicalName22 = ProfileViewModel.class.getCanonicalName();
        if (canonicalName22 == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<ProfileViewModel> cls = ProfileViewModel.class;
        // Same store as the cart model; only the class name in the key tells the two apart.
        String key2 = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName22;
        ViewModel viewModel3 = new ViewModelProvider(viewModelStore2, viewModelFactory2).get(key2, ProfileViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel3, "ViewModelProvider(this, …ileViewModel::class.java)");
        ProfileViewModel newViewModel = (ProfileViewModel) viewModel3;
        Intrinsics.checkNotNullParameter(newViewModel, "<set-?>");
        this.viewModel = newViewModel;

        this.isLanguageRtl = AppUtils.helpers.isArabicLocale(this);
        this.isLoggedIn = PreferenceUtility.getInstance(this).getString("IS_LOGGED_IN", "");
        // Passing false means the case must match, so only the exact text "true" counts; any other
        // value, including the "" default, skips all loading and observing below.
        if (StringsKt.equals(this.isLoggedIn, "true", false)) {
            // String.valueOf turns a null preference into the text "null" rather than null.
            String userId = String.valueOf(PreferenceUtility.getInstance(this).getString("USER_ID", ""));
            this.userId = userId;
            // Without a network the account request and the profileData observer are skipped, but
            // the suggestionStatus observer below is still registered.
            if (AppUtils.helpers.isNetworkAvailable(this)){
                ((ProgressBar)_$_findCachedViewById(R.id.pbAddress)).setVisibility(View.VISIBLE);
                ProfileViewModel profileVM = getViewModel();
                Intrinsics.checkNotNullParameter(userId, "user_id");
                UserAccountInfoViewModelLambda work = new UserAccountInfoViewModelLambda(profileVM, userId, null);
                AccountInfoResponseHandler callback = new AccountInfoResponseHandler(profileVM);
                Intrinsics.checkNotNullParameter(work, "work");
                Intrinsics.checkNotNullParameter(callback, "callback");
                // launch the request in a main-dispatcher coroutine scope
                profileVM.job = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new IoThenMainCoroutine(callback, work, null));
                // Registered after the launch; LiveData gives a newly active observer the latest
                // value, so a value set in between is still delivered.
                getViewModel().profileData.observe(this, new ProfileDataObserver(this));

            }else {
                String string = getString(R.string.internet_connection);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.internet_connection)");
                FileUtils.showToast(this, string);
            }
            getViewModel().suggestionStatus.observe(this, new ProfileImageResponseListener(this));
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
        // No trigger is supplied, so the Kodein delegates resolve on their first getValue.
        return null;
    }

    /**
     * Throws UninitializedPropertyAccessException if read before onCreate assigns the model.
     */
    public final CartViewModel getCartViewModel(){
        CartViewModel cartViewModel2 = this.cartViewModel;
        if (cartViewModel2 != null) {
            return cartViewModel2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cartViewModel");
        throw null;
    }

    /**
     * Same rule as getCartViewModel: reading this before onCreate throws.
     */
    public final ProfileViewModel getViewModel() {
        ProfileViewModel profileViewModel = this.viewModel;
        if (profileViewModel != null) {
            return profileViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Shows message as a short toast; a null message throws before anything is shown.
     */
    public final  void showToast(String message){
        Intrinsics.checkNotNullParameter(message, "message");
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends a personal-info update only when a network is available; otherwise it shows the
     * connection toast, launches nothing and leaves the progress bar hidden.
     */
    public final void updateProfile(String userId, String firstName, String lastName, String address, String longitude, String latitude, String phoneNumber, String countryId, String deviceToken, String email, String gender, String birthDay) {
        if (AppUtils.helpers.isNetworkAvailable(this)){
            ((ProgressBar)_$_findCachedViewById(R.id.pbAddress)).setVisibility(View.VISIBLE);
            // The device token is encoded from its UTF-8 bytes with NO_WRAP, which puts no line
            // breaks in the output; for example "abc" becomes "YWJj".
            byte[] bytes = deviceToken.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            String base64Pass = Base64.encodeToString(bytes, Base64.NO_WRAP);
            ProfileViewModel profileVM = getViewModel();
            Intrinsics.checkNotNullExpressionValue(base64Pass, "base64Pass");
            // A null in any of these arguments throws NullPointerException before the work object
            // is built.
            Intrinsics.checkNotNullParameter(userId, "user_id");
            Intrinsics.checkNotNullParameter(firstName, "name");
            Intrinsics.checkNotNullParameter(lastName, "fathers_name");
            Intrinsics.checkNotNullParameter(address, "address");
            Intrinsics.checkNotNullParameter(longitude, "country_code");
            Intrinsics.checkNotNullParameter(latitude, "city");
            Intrinsics.checkNotNullParameter(phoneNumber, "phone_number");
            Intrinsics.checkNotNullParameter(countryId, "province");
            Intrinsics.checkNotNullParameter(base64Pass, "password");
            Intrinsics.checkNotNullParameter(email, "email");
            Intrinsics.checkNotNullParameter(gender, "gender");
            Intrinsics.checkNotNullParameter(birthDay, "DOB");
            // The encoded token, not the raw deviceToken, is what the work object receives.
            UpdatePersonalInfoCoroutine work = new UpdatePersonalInfoCoroutine(profileVM, userId, firstName, lastName, address, longitude, latitude, phoneNumber, countryId, base64Pass, email, gender, birthDay, null);
            ProfileErrorHandler callback = new ProfileErrorHandler(profileVM);
            Intrinsics.checkNotNullParameter(work, "work");
            Intrinsics.checkNotNullParameter(callback, "callback");
            // launch the request in a main-dispatcher coroutine scope
            profileVM.job = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new IoThenMainCoroutine(callback, work, null));
            // NextResult wires updateStatus to RedirectToLandingObserver with this activity as the
            // lifecycle owner.
            NextResult.observe(getViewModel().updateStatus, this, new RedirectToLandingObserver(this));
        }else {
            String string = getString(R.string.internet_connection);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.internet_connection)");
            FileUtils.showToast(this, string);
        }
    }

    @Override
    public void onDateChosen(String date) {
        try {
            Intrinsics.checkNotNull(date);
            List split$default = StringsKt.split((CharSequence) date, new String[]{"-"}, false, 0);
            String noPadding = "";
            String day = Intrinsics.areEqual(((String) split$default.get(0)).length(), 1) ? new StringBuilder().append(getString(R.string.text_0)).append((String) split$default.get(0)).toString() : noPadding + ((String) split$default.get(0));
            String month = Intrinsics.areEqual(((String) split$default.get(1)).length(), 1) ? new StringBuilder().append(getString(R.string.text_0)).append((String) split$default.get(1)).toString() : noPadding + ((String) split$default.get(1));
           String setDob = day + '-' + month + '-' + ((String) split$default.get(2));
            ((AppCompatTextView)_$_findCachedViewById(R.id.profDob)).setText(setDob);
        }catch (Exception e){

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == this.imagePickRequestCode && resultCode == RESULT_OK) {
            // A null intent throws here, outside the try.
            Intrinsics.checkNotNull(intent);
            // The picker returns the image Uri in the "path" extra.
            Object parcelableExtra = intent.getParcelableExtra("path");
            Uri uri = (Uri) parcelableExtra;
            try {
                // An unreadable Uri raises IOException here, which skips the preview and the
                // upload.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                Intrinsics.checkNotNullExpressionValue(bitmap, "getBitmap(this?.contentResolver, uri)");
                // A null path fails the check after this call; that exception is not an
                // IOException, so the catch below does not handle it.
                String path = FileUtils.getPathFromUri(this, uri);
                Intrinsics.checkNotNullExpressionValue(path, "getPath(this, uri)");

                java.io.File file = new File(uri.getPath());

                // The same placeholder is shown while loading and on a load error.
                Glide.with(this)
                        .load(String.valueOf(uri))
                        .placeholder(R.drawable.image_placeholder)
                        .error(R.drawable.image_placeholder)
                        .into((CircleImageView) _$_findCachedViewById(R.id.ivImage));
                // Glide loads asynchronously, so the upload starts without waiting for the
                // preview.
                uploadProfileImage(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads the file at path as a multipart profile image and sends the stored USER_ID as a
     * separate text body. Unlike updateProfile, it launches the request without checking the
     * network first.
     */
    public final void uploadProfileImage(String path){
        ((ProgressBar)_$_findCachedViewById(R.id.pbAddress)).setVisibility(View.VISIBLE);
        File file = new File(path);
        // setValue must run on the main thread and updates at once, so the getValue reads below
        // return this file and this id.
        getViewModel().profileImageFile.setValue(file);
        getViewModel().imageUrl.setValue(String.valueOf(PreferenceUtility.getInstance(this).getString("USER_ID", "")));
        ProfileViewModel profileViewModel = getViewModel();
        File imageFile = profileViewModel.profileImageFile.getValue();
        Intrinsics.checkNotNull(imageFile);
        RequestBody create = RequestBody.Companion.create(MediaType.Companion.parse("image/*"), imageFile);
        File namedFile = profileViewModel.profileImageFile.getValue();
        Intrinsics.checkNotNull(namedFile);
        String name = namedFile.getName();
        Intrinsics.checkNotNull(name);
        MultipartBody.Part createFormData = MultipartBody.Part.createFormData("profile_image", name, create);

        MediaType formType = MediaType.Companion.parse("multipart/form-data");
        String imageUrl = profileViewModel.imageUrl.getValue();
        Intrinsics.checkNotNull(imageUrl);
        // The user id text goes out with the multipart/form-data media type.
        RequestBody create2 = RequestBody.Companion.create(formType, imageUrl);

        UploadProfileImgViewModelLambda work = new UploadProfileImgViewModelLambda(profileViewModel, create2, createFormData, null);
        ProfileImageHandler callback = new ProfileImageHandler(profileViewModel);
        Intrinsics.checkNotNullParameter(work, "work");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // launch the upload in a main-dispatcher coroutine scope
        profileViewModel.job = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new IoThenMainCoroutine(callback, work, null));
    }


    static {
        // Static initialization runs before any constructor, so the delegates created there find
        // this array already filled.
        KProperty[] kPropertyArr = new KProperty[3];
        kPropertyArr[0] = Reflection.property1(new PropertyReference1Impl(ProfileAddressActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0));
        kPropertyArr[1] = Reflection.property1(new PropertyReference1Impl(ProfileAddressActivity.class, "cartFactory", "getCartFactory()Lcom/shop/ini/brandlist/cart/CartViewModelFactory;", 0));
        kPropertyArr[2] = Reflection.property1(new PropertyReference1Impl(ProfileAddressActivity.class, "factory", "getFactory()Lcom/shop/ini/myProfile/ProfileViewModelFactory;", 0));
        $$delegatedProperties = kPropertyArr;
    }

    /**
     * Sets the defaults: "-1" for the date parts and the place ids, "M" for gender, and an empty
     * userId. The Kodein delegates are created here but resolve only when first read, which
     * happens in onCreate once the activity has its context.
     */
    public ProfileAddressActivity() {
        this._$_findViewCache = new LinkedHashMap<>();

        this.gender = "M";
        this.dayValue = "-1";
        this.monthValue = "-1";
        this.yearValue = "-1";
        this.cityId = "-1";
        this.provinceId = "-1";
        this.countryId = "-1";
        this.userId = "";
        this.errorCodes = new HashMap<>();
        this.formValues = new HashMap<>();
        this.fieldCounts = new HashMap<>();
        new HashMap<>();
        this.imagePickRequestCode = 100;
        this.kodein$delegate = org.kodein.di.android.ClosestKt.closestKodein().provideDelegate(this, $$delegatedProperties[0]);
        this.cartFactory$delegate = org.kodein.di.KodeinAwareKt.Instance(this, org.kodein.di.TypesKt.TT(new CartFactoryRef().getSuperType()), null).provideDelegate(this, $$delegatedProperties[1]);
        this.factory$delegate = org.kodein.di.KodeinAwareKt.Instance(this, org.kodein.di.TypesKt.TT(new ProfileFactoryRef().getSuperType()), null).provideDelegate(this, $$delegatedProperties[2]);
    }

    /**
     * Starts ImagePickerActivity with picker option 0, a locked 1:1 aspect ratio and a bitmap size
     * capped at 1000 by 1000; the result returns to onActivityResult under imagePickRequestCode.
     */
    public static final void launchCameraPicker(ProfileAddressActivity $this) {
        Intent intent = new Intent($this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 0);
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 1000);
        intent.putExtra("max_height", 1000);
        $this.startActivityForResult(intent, $this.imagePickRequestCode);
    }

    /**
     * Uses option 1 with the same 1:1 lock but no size cap. It shares the request code, so both
     * pickers take the same path in onActivityResult.
     */
    public static final void launchGalleryPicker(ProfileAddressActivity $this) {
        Intent intent = new Intent($this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 1);
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        $this.startActivityForResult(intent, $this.imagePickRequestCode);
    }

    /** The listeners' name for _$_findCachedViewById. */
    public View getCachedView(int i) {
        return _$_findCachedViewById(i);
    }

    /** The Kotlin callbacks' name for _$_findCachedViewById. */
    public View findCachedViewById(int i) {
        return _$_findCachedViewById(i);
    }

    /**
     * Returns the cached view for id i; otherwise it looks the view up through the AppCompat
     * delegate and caches it. A missing view is not cached, so it is searched for again on the
     * next call, and callers that cast and use the result throw NullPointerException.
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



    /** The listeners' name for $$delegatedProperties (kodein, then the factories). */
    public static final KProperty[] propertyRefs = $$delegatedProperties;
}
