/*
 * Runs the coupon list screen: it obtains a CouponViewModel through a factory injected by Kodein,
 * fills the user id into the view model and requests the first page of coupons when the network is
 * up. Coupon results come back through an observer on couponListLiveData, and further pages are
 * driven by a scroll listener on the list. The presenter reports login state to onResult, which
 * either opens the cart or shows a login bottom sheet. Views are fetched through findViewCached,
 * which keeps found views in viewCache so the tab, title and listener setup reuse one lookup per
 * id.
 */
package com.shop.ini.coupon;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.shop.ini.R;
import com.shop.ini.brandlist.cart.CartActivity;
import app.landing.callback.ErrorCallback;
import app.coupon.*;
import app.landing.signin.SocialLoginPresenter;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.PreferenceUtility;

import org.kodein.di.TypeReference;
import org.kodein.di.KodeinAware;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CouponListActivity extends AppCompatActivity implements
        org.kodein.di.KodeinAware, ResultCallback, ErrorCallback {

    /**
     * Property metadata for the two delegated properties, filled by the static block; index 1 is
     * passed to the factory delegate, which works because the static block runs before any
     * instance field is initialised.
     */
    public static final KProperty<Object>[] delegates;

    public LinearLayoutManager layoutManager;
    public CouponListResponse listState;
    public boolean isArabic;
    /**
     * Paging values start at page 0 and offset 0 with size 10, so the first request is
     * loadCouponList("0", "10", 0).
     */
    public int pageOffset, pageNumber, pageSize = 10;
    public SocialLoginPresenter presenter;
    public String userId = "";
    public AlertDialog errorDialog;
    public ArrayList<CouponItem> items = new ArrayList<>();
    /**
     * Viewmodel instance for making api requests for coupon
     */
    public CouponViewModel viewModel;
    /**
     * Lazily resolves the nearest Kodein container from the activity's context; getKodein casts
     * its value.
     */
    public final Lazy kodein = org.kodein.di.android.ClosestKt.closestKodein().provideDelegate(this, null);

    @Override
    public org.kodein.di.Kodein getKodein() {
        return (org.kodein.di.Kodein) kodein.getValue();
    }

    /**
     * Lazily resolves the CouponViewModelFactory binding; the token subclass keeps the generic
     * type readable at runtime through getSuperType so Kodein can match the binding.
     */
    public final Lazy viewModelProvider = org.kodein.di.KodeinAwareKt.Instance(this, org.kodein.di.TypesKt.TT(new CouponViewModelFactoryToken().getSuperType()), null).provideDelegate(this, delegates[1]);
    @Override
    public org.kodein.di.KodeinTrigger getKodeinTrigger() { return null; }

    @Override
    public org.kodein.di.KodeinContext<?> getKodeinContext() {
        // Uses the "any" context, so bindings are resolved without a scoped context.
        return org.kodein.di.KodeinAwareKt.getAnyKodeinContext();
    }

    public final CouponViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Empty subclass whose only job is to capture CouponViewModelFactory as the type argument of
     * its superclass.
     */
    public static final class CouponViewModelFactoryToken extends TypeReference<CouponViewModelFactory> {
    }

    static {
        // Two slots, one per delegated property: kodein at index 0 and factory at index 1.
        KProperty<Object>[] kPropertyArr = new KProperty[2];
        kPropertyArr[0] = new PropertyReference1Impl(CouponListActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0);

        kPropertyArr[1] = new PropertyReference1Impl(CouponListActivity.class, "factory", "getFactory()Lcom/shop/ini/coupon/CouponViewModelFactory;", 0);

        delegates = kPropertyArr;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_couponlist);

        // look up the view model in the activity's store, creating it with the injected factory when missing
        ViewModelProvider.Factory factory = (CouponViewModelFactory) viewModelProvider.getValue();
        ViewModelStore store = getViewModelStore();
        String canonicalName = CouponViewModel.class.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, which cannot be keyed
        // this way.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same key form the one-argument ViewModelProvider.get builds, so both lookups share one
        // instance; the store survives activity recreation, so the factory only runs when no model
        // is stored yet.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = new androidx.lifecycle.ViewModelProvider(store, factory).get(key, CouponViewModel.class);

        viewModel = (CouponViewModel) model;
        // The activity is passed twice because it implements both ResultCallback and
        // ErrorCallback, so the presenter calls back into onResult and showError.
        presenter= new SocialLoginPresenter(this, this);

        // Both branches set the same title; only the back icon differs, using the mirrored
        // drawable for Arabic.
        if (AppUtils.helpers.isArabicLocale((Context)this)) {
            isArabic = true;
            TextView tvCouponTitle=(TextView) findViewCached(R.id.tvCouponTitle);
            tvCouponTitle.setText(getString(R.string.coupon));
            ((AppCompatImageView)findViewCached(R.id.ivBtnCouponBack)).setBackgroundResource(R.drawable.ic_back_ar);

        }
        else {
            isArabic = false;
            TextView tvCouponTitle=(TextView) findViewCached(R.id.tvCouponTitle);
            tvCouponTitle.setText(getString(R.string.coupon));
            ((AppCompatImageView)findViewCached(R.id.ivBtnCouponBack)).setBackgroundResource(R.drawable.ic_back);

        }

        // The user id is pushed into the view model before the first load is requested below.
        userId = String.valueOf(PreferenceUtility.getInstance((Context)this).getString("USER_ID", ""));
        getViewModel().userIdLiveData.setValue(userId);

        String.valueOf(PreferenceUtility.getInstance((Context)this).getString("IS_LOGGED_IN", ""));
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        layoutManager = manager;
        ProgressWheel progressWheel = (ProgressWheel) findViewCached(R.id.progresswheel);
        // The wheel is shown before the request; the offline branch does not hide it.
        progressWheel.setVisibility(View.VISIBLE);
        // Marks "available" as the selected tab by giving it the highlight background and white
        // text while clearing the used tab.
        if (AppUtils.helpers.isNetworkAvailable((Context)this)) {
            ((TextView) findViewCached(R.id.availableTab)).setBackgroundResource(R.drawable.notification_drawable);
            ((TextView) findViewCached(R.id.usedTab)).setBackgroundResource(0);
            ((TextView) findViewCached(R.id.availableTab)).setTextColor(getResources().getColor(R.color.White));
            ((TextView) findViewCached(R.id.usedTab)).setTextColor(getResources().getColor(R.color.SlateGray));
            getViewModel().loadCouponList(String.valueOf(pageNumber), String.valueOf(pageSize), pageOffset);
        }
        else {
            String message = getString(R.string.internet_connection);
            FileUtils.showToast((Context)this, message);
        }

        ((TextView) findViewCached(R.id.availableTab)).setOnClickListener((View.OnClickListener)(new AvailableTabClickListener(this)));
        ((TextView) findViewCached(R.id.usedTab)).setOnClickListener((View.OnClickListener)(new UsedTabClickListener(this)));
        ((RelativeLayout) findViewCached(R.id.ivCouponBack)).setOnClickListener((View.OnClickListener)(new FinishActivityClickListener(this)));
        // The observer is bound to the activity's lifecycle, so updates arrive only while it is
        // active and the observer is dropped on destroy.
        getViewModel().couponListLiveData.observe(this, new CouponResponseCallback(this));
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rv_couponlist);
        // callback for endless scroll
        recyclerView.addOnScrollListener(new CouponListScrollListener(this, layoutManager));
    }

    @Override
    public void showError(String message) {
    }

    // callback for login check
    @Override
    public void onResult(boolean isLogged, String count){
        // Logged in: the reported count becomes the global cart count, and the saved city,
        // province and address ids go to CartActivity as extras keyed by string resources.
        if(isLogged){
            AppUtils.cartCount = String.valueOf(count);
            String cityId = String.valueOf(PreferenceUtility.getInstance((Context)this).getUserCityId());
            String provinceCode = String.valueOf(PreferenceUtility.getInstance((Context)this).getUserProvinceId());
            String address_info_id = String.valueOf(PreferenceUtility.getInstance((Context)this).getUserAddressId());
            // intent to move to cart activity screen
            Context context = (Context) this;
            Intent intent = new Intent(context, CartActivity.class);
            intent.putExtra(this.getString(R.string.cityId), cityId);
            intent.putExtra(this.getString(R.string.provinceCode), provinceCode);
            intent.putExtra(this.getString(R.string.address_info_id), address_info_id);
            // CLEAR_TOP reuses an existing CartActivity in the task and removes activities above
            // it instead of stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);

        }else {

            // Not logged in: a login bottom sheet is built; theme 0 makes the dialog use its
            // default theme.
            BottomSheetDialog cartBottomSheetDialog = new BottomSheetDialog((Context)this, 0);
            cartBottomSheetDialog.setContentView(R.layout.bottomsheet_login);
            cartBottomSheetDialog.setCancelable(true);

            ImageView dialog_close = (ImageView) cartBottomSheetDialog.findViewById(R.id.close_btn);
            TextView tvtTile = (TextView) cartBottomSheetDialog.findViewById(R.id.tvTitle);
            tvtTile.setText(getResources().getString(R.string.couponlogintitle));

            // login with fb and google
            AppCompatButton btn_login = (AppCompatButton) cartBottomSheetDialog.findViewById(R.id.btn_login);
            AppCompatTextView tvNewUser = (AppCompatTextView) cartBottomSheetDialog.findViewById(R.id.tv_new_user);

            LinearLayout llFacebookLogin = (LinearLayout) cartBottomSheetDialog.findViewById(R.id.ll_facebookLogin);
            LinearLayout llGoogleLogin = (LinearLayout) cartBottomSheetDialog.findViewById(R.id.ll_GoogleLogin);
            SpannableString spanText = null;
            spanText = new SpannableString(getResources().getString(R.string.i_m_a_new_user_sign_up));
            // Colour and clickable spans cover the same range, from character index 15 to the end
            // of the text.
            spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)), 15, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new CouponTypeSpan(this), 15, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (tvNewUser != null) {
                // LinkMovementMethod is what routes taps to the clickable span; without it the
                // span is only drawn.
                tvNewUser.setMovementMethod(LinkMovementMethod.getInstance());
            }
            if (tvNewUser != null) {
                tvNewUser.setText(spanText);
            }

            // Each listener gets the sheet so it can dismiss it after acting.
            btn_login.setOnClickListener((View.OnClickListener)(new LoginCheckClickListener(this, cartBottomSheetDialog)));
            tvNewUser.setOnClickListener((View.OnClickListener)(new DismissSheetClickListener(cartBottomSheetDialog)));
            llGoogleLogin.setOnClickListener(new PresenterDialogClickListener(this,cartBottomSheetDialog));

            llFacebookLogin.setOnClickListener(new AvailableDialogClickListener(this,cartBottomSheetDialog));
            dialog_close.setOnClickListener((View.OnClickListener)(new DismissDialogClickListener(cartBottomSheetDialog)));
            cartBottomSheetDialog.show();
        }

    }

    /**
     * Checks viewCache first and falls back to the delegate's findViewById; only non-null results
     * are stored, so an id with no view is searched again on every call, while a found view costs
     * one lookup and later calls return the map entry.
     */
    public View findViewCached(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            View found = getDelegate().findViewById(id);
            if (found != null) {
                viewCache.put(id, found);
                view = found;
            } else {
                view = null;
            }
        }

        return view;
    }

    /**
     * Keyed by view resource id.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /** The view cache under the name the screen's listeners call it by. */
    public View findCachedView(int id) {
        return findViewCached(id);
    }
}
