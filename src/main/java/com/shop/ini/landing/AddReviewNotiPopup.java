/*
 * Shows one order review as a popup activity, loads its questions and collects a rating for each
 * one. onCreate gets HomeViewModel through a factory injected by Kodein and finds its views under
 * the window's decor view. It also lowers the stored notification count and reads the review id
 * from the intent and the user id from preferences. It then registers two observers and sends the
 * review request. Ratings come back through onResult and are kept in ratingsArray by item
 * position, while onResume sizes and centres the window on every resume.
 */
package com.shop.ini.landing;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import app.login.callback.ResultCallback;
import app.dashboard.listeners.HomeViewModel;
import app.dashboard.listeners.DashboardViewModelFactory;
import app.landing.*;
import app.model.account.feedback.RatingsItem;
import app.model.account.feedback.ReviewQuestionItem;
import app.util.PreferenceUtility;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypeReference;
import org.kodein.di.KodeinAwareKt;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import androidx.lifecycle.ViewModelProvider;
import android.view.Gravity;

public final class AddReviewNotiPopup extends AppCompatActivity implements KodeinAware, ResultCallback {

    /**
     * Metadata for the two delegated properties: index 0 belongs to the Kodein delegate and index
     * 1 to the factory delegate, and the constructor passes each one to provideDelegate.
     */
    public static final KProperty<Object>[] properties;
    public HomeViewModel viewModel;
    public List<ReviewQuestionItem> reviewItems = new ArrayList<>();
    public List<RatingsItem> ratingItems = new ArrayList<>();
    public RecyclerView reviewList;
    public TextView orderNoText;
    public TextView evaluationDateText;
    /**
     * Stays empty unless the stored login flag is exactly "true", and is sent as user_id.
     */
    public String userId = "";
    /**
     * Holds the intent extra whose key is the R.string.order_rev_id text, and is sent as
     * ord_rev_id.
     */
    public String reviewId = "";
    public LinearLayout noteLayout;
    public LinearLayout replyDateLayout;
    public AppCompatImageView closeIcon;
    public LinearLayout buttonLayout;
    public View rootView;
    public AppCompatButton closeButton;
    public AppCompatButton approveButton;
    public AppCompatEditText noteInput;
    public final Lazy kodeinLazy;
    /**
     * Holds the DashboardViewModelFactory; like kodeinLazy, it is only resolved when getValue is
     * first called.
     */
    public final Lazy viewModelLazy;
    /**
     * Entry i holds the rating for the review item at position i, as an object with an int "id"
     * and a string "rating_val".
     */
    public JSONArray ratingsArray;

    static {
        KProperty[] props = {new PropertyReference1Impl(AddReviewNotiPopup.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0), new PropertyReference1Impl(AddReviewNotiPopup.class, "factory", "getFactory()Lcom/shop/ini/fragments/home/HomeViewModelFactory;", 0)};
        properties = props;
    }

    /** The listeners' name for properties. */
    public static final KProperty<Object>[] $$delegatedProperties = properties;

    public AddReviewNotiPopup() {
        this.kodeinLazy = org.kodein.di.android.ClosestKt.closestKodein().provideDelegate(this, properties[0]);
        TypeReference<DashboardViewModelFactory> cls = new ViewModelRef();
        // The ViewModelRef subclass keeps its generic argument, so getSuperType yields the full
        // DashboardViewModelFactory type for the Kodein lookup.
        this.viewModelLazy = org.kodein.di.KodeinAwareKt.Instance(this, org.kodein.di.TypesKt.TT(cls.getSuperType()), null).provideDelegate(this, properties[1]);
        this.ratingsArray = new JSONArray();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_review_popup);
        // The first getValue on the lazy resolves the factory binding here.
        DashboardViewModelFactory actualFactory = (DashboardViewModelFactory) this.viewModelLazy.getValue();
        ViewModelStore store = getViewModelStore();
        String canonicalName = HomeViewModel.class.getCanonicalName();
        // Same check ViewModelProvider makes, because the key below is built from the canonical
        // name.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<HomeViewModel> java = HomeViewModel.class;
        // Reuse the stored view model or create one with the injected factory
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // The key has ViewModelProvider's default-key form, so get(HomeViewModel.class) on the
        // same store returns this same instance.
        ViewModel viewModel = new ViewModelProvider(store, actualFactory).get(key, HomeViewModel.class);
        this.viewModel = (HomeViewModel) viewModel;
        Window window = getWindow();
        // Every findViewById below searches under this view, and each checkNotNull throws if it is
        // null.
        this.rootView = window.getDecorView().getRootView();
        // Taps outside the popup window do not finish the activity.
        setFinishOnTouchOutside(false);
        View view = this.rootView;
        Intrinsics.checkNotNull(view);
        this.closeIcon = (AppCompatImageView) view.findViewById(R.id.ivClose);
        View view2 = this.rootView;
        Intrinsics.checkNotNull(view2);
        this.closeButton = (AppCompatButton) view2.findViewById(R.id.btn_close);
        View view3 = this.rootView;
        Intrinsics.checkNotNull(view3);
        this.approveButton = (AppCompatButton) view3.findViewById(R.id.btn_approve);
        View view4 = this.rootView;
        Intrinsics.checkNotNull(view4);
        this.noteInput = (AppCompatEditText) view4.findViewById(R.id.et_addNote);
        View view5 = this.rootView;
        Intrinsics.checkNotNull(view5);
        this.reviewList = (RecyclerView) view5.findViewById(R.id.rvMyReview);
        View view6 = this.rootView;
        Intrinsics.checkNotNull(view6);
        this.reviewList = (RecyclerView) view6.findViewById(R.id.rvMyReview);
        View view7 = this.rootView;
        Intrinsics.checkNotNull(view7);
        this.evaluationDateText = (TextView) view7.findViewById(R.id.tvEvaluationDate);
        View view8 = this.rootView;
        Intrinsics.checkNotNull(view8);
        this.orderNoText = (TextView) view8.findViewById(R.id.tvOrderNo);
        View view9 = this.rootView;
        Intrinsics.checkNotNull(view9);
        this.noteLayout = (LinearLayout) view9.findViewById(R.id.ll_note);
        View view10 = this.rootView;
        Intrinsics.checkNotNull(view10);
        this.replyDateLayout = (LinearLayout) view10.findViewById(R.id.llReplyDate);
        View view11 = this.rootView;
        Intrinsics.checkNotNull(view11);
        this.buttonLayout = (LinearLayout) view11.findViewById(R.id.llBtn);
        String notifications = PreferenceUtility.getInstance(this).getString("NOTIFICATIONCOUNT", "");
        // A missing or empty preference becomes "0" before parsing, and parseInt throws on any
        // other non-numeric text.
        if (StringsKt.equals(notifications, "", false)) {
            notifications = "0";
        }
        Intrinsics.checkNotNull(notifications);
        // Opening the popup consumes one pending notification
        int notificationCount = Integer.parseInt(notifications) > 1 ? Integer.parseInt(notifications) - 1 : 0;
        String.valueOf(notificationCount);
        // Stored back as text, for example "5" becomes "4", while "1" and "0" both become "0", so
        // the count never goes below zero.
        PreferenceUtility.getInstance(this).putString("NOTIFICATIONCOUNT", String.valueOf(notificationCount));
        if (getIntent() != null) {
            String stringExtra = getIntent().getStringExtra(getString(R.string.order_rev_id));
            // If the extra is missing this throws, so the popup must always be started with the
            // review id.
            Intrinsics.checkNotNull(stringExtra);
            this.reviewId = stringExtra;
        }
        if (StringsKt.equals(PreferenceUtility.getInstance(this).getString("IS_LOGGED_IN", ""), "true", false)) {
            this.userId = String.valueOf(PreferenceUtility.getInstance(this).getString("USER_ID", ""));
        }
        // Both observers are bound to this activity's lifecycle and are registered before the
        // request below is sent.
        this.viewModel.getOrderReviewResult().observe(this, new ReviewLoadCallback(this));
        this.viewModel.getOrderReviewAddResult().observe(this, new ReviewSubmitCallback(this));
        // The questions of this order review are loaded once; the answer reaches ReviewLoadCallback.
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        params.put("user_id", this.userId);
        params.put("ord_rev_id", this.reviewId);
        this.viewModel.getOrderReview(params);
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAwareKt.getAnyKodeinContext();
    }

    @Override
    public Kodein getKodein() {
        // Resolves the closest Kodein container on first call and returns the cached instance
        // afterwards.
        return (Kodein) this.kodeinLazy.getValue();
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        // A null trigger means no trigger is used and bindings are fetched when their lazies are
        // first read.
        return null;
    }

    /**
     * Builds a modal message dialog whose only button uses the shared NoOpDialogClickListener
     * instance, and taps outside it do not dismiss it.
     */
    public final void showAlert(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(getString(R.string.ok), NoOpDialogClickListener.INSTANCE);
        Dialog create = alertDialogBuilder.create();
        create.setCanceledOnTouchOutside(false);
        create.show();
    }

    // Stores the rating chosen for the review item at the given position
    @Override
    public void onResult(int position, String id, String ratingValue) {
        // Only JSONException is caught, so a non-numeric id throws NumberFormatException to the
        // caller. JSONArray.put(index, ...) replaces an existing entry, so rating the same
        // position again overwrites it. A position past the end pads the gap with nulls, for
        // example a first rating at position 2 gives [null, null, {...}].
        JSONObject object = new JSONObject();
        try {
            object.put("id", Integer.parseInt(id));
            object.put("rating_val", ratingValue);
            this.ratingsArray.put(position, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getWindow();
        double d2 = getResources().getDisplayMetrics().widthPixels;
        Double.isNaN(d2);
        double d3 = getResources().getDisplayMetrics().heightPixels;
        Double.isNaN(d3);
        // Reapplied on each resume; on a 1080 by 2400 pixel screen the window becomes 972 by 2040
        // pixels.
        window.setLayout((int) (d2 * 0.9d), (int) (d3 * 0.85d));
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_dialog_fragment));
    }

    /**
     * Only view lookups made after this call use the new root.
     */
    public final void setRootView(View rootView) {
        this.rootView = rootView;
    }
}
