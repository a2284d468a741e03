/*
 * Maps an Android layout resource id to the data-binding class built for it, so the data-binding
 * runtime can turn an inflated, tagged view into a typed binding object. A static table first
 * turns each R.layout id into a small local number. getDataBinder switches on that number, checks
 * the root view's tag against the expected layout tag and constructs the binding. Layout ids
 * missing from the table give null. collectDependencies hands back one more mapper, for the
 * library's base adapters, which the runtime can consult as well.
 */
package com.shop.ini;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CartItemBinding;
import app.databinding.ConfirmButtonBinding;
import app.databinding.ForgotPasswordFormBinding;
import app.databinding.GalleryBinding;
import app.databinding.LoginActivityBinding;
import app.databinding.ResetPasswordBinding;
import app.databinding.OtpScreenBinding;
import app.databinding.PaymentTypeBinding;
import app.databinding.RegisterBinding;
import app.databinding.SelectedItemBinding;
import app.databinding.SliderBinding;
import app.databinding.SplashBinding;
import app.databinding.WelcomeScreenBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it lacks, and
     * getDataBinder treats 0 as not one of these layouts, so no layout may be given 0.
     */
    private static final int LAYOUT_ACTIVITYDASHBOARD = 1;
    private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 2;
    private static final int LAYOUT_ACTIVITYLOGIN = 3;
    private static final int LAYOUT_ACTIVITYONBOARDING = 4;
    private static final int LAYOUT_ACTIVITYOTPVERIFICATION = 5;
    private static final int LAYOUT_ACTIVITYREGISTRATION = 6;
    private static final int LAYOUT_ACTIVITYRESETPASSWORD = 7;
    private static final int LAYOUT_ACTIVITYSPLASH = 8;
    private static final int LAYOUT_ACTIVITYZOOM = 9;
    private static final int LAYOUT_ALLADIMAGELAYOUT = 10;
    private static final int LAYOUT_ROWCHILDFILTERVALUES = 11;
    private static final int LAYOUT_ROWPAYMENTLIST = 12;
    private static final int LAYOUT_ROWPRODUCTCARTLIST = 13;
    /**
     * Holds 13 entries, one per constant above; the capacity is only an initial size, so adding a
     * layout means adding a constant, a put here and a case in getDataBinder.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_verification, LAYOUT_ACTIVITYOTPVERIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zoom, LAYOUT_ACTIVITYZOOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_ad_image_layout, LAYOUT_ALLADIMAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_child_filter_values, LAYOUT_ROWCHILDFILTERVALUES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_payment_list, LAYOUT_ROWPAYMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_product_cartlist, LAYOUT_ROWPRODUCTCARTLIST);
    }
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added below; the returned list lets the runtime
        // look up bindings for layouts this table does not hold.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    /**
     * Single-root form, used when the layout's root view carries the tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unknown ids come back as 0 and fall straight through to the final return null, leaving
        // them to other mappers. Example: R.layout.activity_login gives 3, which selects the case
        // that builds LoginActivityBinding.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // A known layout whose root has no tag cannot be matched to a binding, so this throws
            // instead of returning null, unlike the unknown-id path.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYDASHBOARD: {
                    // Each case requires the exact tag string for its layout; any other tag throws
                    // IllegalArgumentException naming the tag received, rather than building a
                    // binding for the wrong view. Binding class names differ from layout names,
                    // e.g. activity_dashboard builds ConfirmButtonBinding.
                    if ("layout/activity_dashboard_0".equals(tag)) {
                        return new ConfirmButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
                    if ("layout/activity_forgot_password_0".equals(tag)) {
                        return new ForgotPasswordFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new LoginActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYONBOARDING: {
                    if ("layout/activity_onboarding_0".equals(tag)) {
                        return new WelcomeScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYOTPVERIFICATION: {
                    if ("layout/activity_otp_verification_0".equals(tag)) {
                        return new OtpScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_otp_verification is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREGISTRATION: {
                    if ("layout/activity_registration_0".equals(tag)) {
                        return new RegisterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRESETPASSWORD: {
                    if ("layout/activity_reset_password_0".equals(tag)) {
                        return new ResetPasswordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SplashBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYZOOM: {
                    if ("layout/activity_zoom_0".equals(tag)) {
                        return new GalleryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_zoom is invalid. Received: " + tag);
                }
                case  LAYOUT_ALLADIMAGELAYOUT: {
                    if ("layout/all_ad_image_layout_0".equals(tag)) {
                        return new SliderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for all_ad_image_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWCHILDFILTERVALUES: {
                    if ("layout/row_child_filter_values_0".equals(tag)) {
                        return new SelectedItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_child_filter_values is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWPAYMENTLIST: {
                    if ("layout/row_payment_list_0".equals(tag)) {
                        return new PaymentTypeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_payment_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWPRODUCTCARTLIST: {
                    if ("layout/row_product_cartlist_0".equals(tag)) {
                        return new CartItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_product_cartlist is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids missing from the table, since every known id either returns a
        // binding or throws inside the switch.
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a known layout the first view's tag must be present, but no case follows, so a known
        // id with a tagged first view still yields null here, as does an unknown id.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }
}
