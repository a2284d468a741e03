/*
 * Runs the cart screen. onCreate reads the split-order and login flags from preferences and works
 * out the location ids: intent extras for logged-in users, extras or stored guest ids for guests,
 * with "0" as the fallback. It then asks CartViewModel for cart details and observes the result
 * with CartDetailsHandler. The handlers in app.cart.handlers get this activity and read and write
 * its public fields directly, so those fields are shared mutable state, and the alias getters
 * expose the same fields under other names. updatePriceDetails and showAddress render that state.
 * The view model factory comes lazily from Kodein on first use in onCreate.
 */
package com.shop.ini.brandlist.cart;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.shop.ini.R;
import app.adapters.CartAdapter;
import app.cart.handlers.*;
import app.adapters.SellerCartAdapter;
import com.shop.ini.chat.ChatDetailsActivityFinal;
import com.shop.ini.landing.LandingActivity;
import app.network.AppConfig;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.PreferenceUtility;
import com.shop.ini.webservice.response.cart.DefaultAddressinfo;
import com.shop.ini.webservice.response.cart.Good;
import com.shop.ini.webservice.response.cart.PaymentType;
import com.shop.ini.webservice.response.cart.PaymentWisePrice;
import com.shop.ini.webservice.response.cart.SplitOrderSellerShipping;
import com.shop.ini.webservice.response.payment.PaymentDetailsModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import app.util.NextResult;

public final class CartActivity extends AppCompatActivity implements KodeinAware, CartPreferenceWriter {
    /**
     * Metadata for the two Kodein delegates, filled by the static block. Index 0 is "kodein" and
     * index 1 is "factory". The constructor passes index 1 to provideDelegate, and class
     * initialization runs the static block before any instance exists.
     */
    public static final KProperty<Object>[] $$delegatedProperties;

    /**
     * Lazily yields the nearest Kodein container. getKodein reads it.
     */
    public final Lazy kodein$delegate;
    /**
     * Resolves to the CartViewModelFactory binding on its first getValue, which onCreate triggers
     * before creating the view model.
     */
    public final Lazy factory$delegate;

    /**
     * Null until onCreate assigns it, so getViewModel, savePair and saveValue depend on onCreate
     * having run.
     */
    public CartViewModel viewModel;

    /**
     * Set to true when a cart request starts. Nothing in this class sets it back.
     */
    public boolean loading;

    /**
     * Guest identity sent with getGuestCityDetailsStepOne's request. It is set only on the guest
     * branch of onCreate.
     */
    public String deviceId;
    /**
     * Raw preference string. Every check here treats the user as logged in only when it equals
     * "true" exactly, case-sensitively.
     */
    public String isLoggedIn;
    public String deviceToken;
    public String platform;
    /**
     * Kept as strings. provinceCode is later passed to Integer.parseInt, so it must hold digits at
     * request time.
     */
    public String cityId;
    public String provinceCode;
    public DefaultAddressinfo defaultAddress;

    /**
     * Sent as an int on the logged-in request. The constructor sets it to "0".
     */
    public String addressInfoId;

    public ArrayList<String> sellerIds;
    public ArrayList<String> sellerNames;
    public CartAdapter cartAdapter;
    public SellerCartAdapter sellerCartAdapter;

    public String userId;
    /**
     * "0" when the split switch is checked and "1" otherwise. It is parsed to an int for the
     * requests. The value "1" also makes updatePriceDetails take couponAmount as the delivery
     * charge.
     */
    public String deliveryType;

    public PaymentDetailsModel paymentDetails;

    /**
     * getExtraInt, getPaymentMethodId and setPaymentMethodId all read or write this same field.
     */
    public Integer paymentId;

    public int itemCount;

    /**
     * Recomputed by updatePriceDetails only while splitEnabled is true. Otherwise it keeps
     * whatever the handlers stored.
     */
    public double bagTotal;
    public double totalAmount;
    public String paymentMethod;
    public double deliveryCharge;
    /**
     * Starts at -0.0. String.valueOf(-0.0) is "-0.0", which is the exact text that hides
     * rlDiscount. A stored +0.0 prints as "0.0", so its row is shown.
     */
    public double discountCharges;
    public double additionalShipping;
    public double additionalShippingTax;

    /**
     * Set in onResume from isArabicLocale. It selects the outer branch in updatePriceDetails. It
     * stays false until the first onResume.
     */
    public boolean useUsdCurrency;
    public String paymentDue;
    public double shippingTotal;

    public int retryCount;
    /**
     * The same object is exposed through getProductPaymentList and setProductPaymentList.
     */
    public com.google.gson.JsonObject apiResponse;

    /**
     * getSellerId boxes this int, so that getter never returns null.
     */
    public int orderId;

    public String isSplitOrder;
    public boolean splitEnabled;
    public ArrayList<PaymentType> paymentTypes;

    public String shippingMethod;

    public String screenName;

    public List<Good> goods;
    public List<Good> giftGoods;
    public List<SplitOrderSellerShipping> sellerShippings;
    public List<SplitOrderSellerShipping> splitSellerShippings;
    public List<PaymentWisePrice> paymentWisePrices;

    // Filled from the cart response by CartDetailsHandler and read by the checkout handlers.
    public String imageLink;
    /**
     * getSplitMode returns this value.
     */
    public int excludeFrmOrderSplit;
    public double walletBalance;
    public boolean isFirstLoad = true;
    public ArrayList<String> itemIds;
    /**
     * getStockWarnings and getLowStockItems both hand out this one list object, so changes through
     * either are seen by both.
     */
    public ArrayList<String> zeroStockIds = new ArrayList<>();
    public String paymentTypeNames;
    public String paymentButtonText;
    public boolean paymentSelected;
    public ArrayList<Good> filteredGoods = new ArrayList<>();

    // The handlers name some of the fields above differently; these read and write the same state.
    public List<SplitOrderSellerShipping> getSplitOrderSellerShipping() { return sellerShippings; }
    public List<SplitOrderSellerShipping> getSellerSplits() { return sellerShippings; }
    public List<SplitOrderSellerShipping> getSplitOrderSellers() { return sellerShippings; }
    public Integer getExtraInt() { return paymentId; }
    public Integer getPaymentMethodId() { return paymentId; }
    public void setPaymentMethodId(Integer id) { this.paymentId = id; }
    public String getPaymentMethodName() { return paymentMethod; }
    public void setPaymentMethodName(String name) { this.paymentMethod = name; }
    public boolean isPaymentMethodSelected() { return paymentSelected; }
    public com.google.gson.JsonObject getProductPaymentList() { return apiResponse; }
    public void setProductPaymentList(com.google.gson.JsonObject list) { this.apiResponse = list; }
    public DefaultAddressinfo getDefaultAddressInfo() { return defaultAddress; }
    public void setDefaultAddressInfo(DefaultAddressinfo address) { this.defaultAddress = address; }
    /**
     * Goes through the view cache. The cast fails if radio_group is not a RadioGroup in the
     * layout.
     */
    public RadioGroup getPaymentGroup() { return (RadioGroup) getViewById(R.id.radio_group); }
    public int getSplitMode() { return excludeFrmOrderSplit; }
    public String getCartId() { return imageLink; }
    /**
     * Returns orderId boxed as an Integer.
     */
    public Integer getSellerId() { return orderId; }
    public List<String> getStockWarnings() { return zeroStockIds; }
    public List<String> getLowStockItems() { return zeroStockIds; }

    // Cache to store views
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Returns the cached view for resId, or finds it through the AppCompat delegate and caches it.
     * Only non-null results are stored, so an id missing from the layout is searched again on
     * every call and keeps returning null. Views are cached for the activity's lifetime. The
     * method is only meaningful after setContentView in onCreate, and an early miss is simply not
     * cached.
     */
    public View getViewById(int resId) {
        View view = viewCache.get(resId);
        if (view == null) {
            view = getDelegate().findViewById(resId);
            if (view != null) {
                viewCache.put(resId, view);
            }
        }
        return view;
    }

    @Override
    public Kodein getKodein() {
        // First access triggers the closestKodein lookup set up in the constructor.
        return (Kodein) kodein$delegate.getValue();
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        // No trigger is supplied, so injected values such as the factory resolve when first read
        // rather than eagerly.
        return null;
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        // Uses the "any" context, so bindings are not scoped to this activity.
        return org.kodein.di.KodeinAwareKt.getAnyKodeinContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every getViewById call, because the cache only stores views found in
        // this layout.
        this.setContentView(R.layout.activity_cart);

        // Look up the cart view model in this activity's store, creating it through the factory if missing
        ViewModelProvider.Factory factory = (CartViewModelFactory) this.factory$delegate.getValue();
        ViewModelStore store = this.getViewModelStore();
        String canonicalName = CartViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            // Matches ViewModelProvider's own rule: local and anonymous classes have no canonical
            // name.
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same key format that ViewModelProvider.get(Class) builds. Other code asking this store
        // for CartViewModel by class therefore gets this same instance.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = new androidx.lifecycle.ViewModelProvider(store, factory).get(key, CartViewModel.class);
        this.viewModel = (CartViewModel) model;

        // The switch below is checked only when this value is non-null, non-empty and exactly
        // "true".
        this.isSplitOrder = PreferenceUtility.getInstance(this).getString("IS_SPLIT_ORDER", "");
        ((SwitchCompat) this.getViewById(R.id.swOnOff)).setChecked(isSplitOrder != null && !Objects.equals(isSplitOrder, "") && kotlin.text.StringsKt.equals(isSplitOrder, "true", false));

        // Derives deliveryType from the switch. Checked gives "0" and unchecked gives "1". For
        // example, IS_SPLIT_ORDER = "true" gives "0", while "" or "TRUE" gives "1".
        boolean checked = ((SwitchCompat) this.getViewById(R.id.swOnOff)).isChecked();
        String type = "0";
        if (!checked) {
            type = "1";
        }

        this.deliveryType = type;
        this.isLoggedIn = PreferenceUtility.getInstance(this).getString("IS_LOGGED_IN", "");

        // Logged-in path. The location comes from the intent extras, and the request is keyed by
        // userId.
        if (this.isLoggedIn != null && !Objects.equals(this.isLoggedIn, "") && kotlin.text.StringsKt.equals(this.isLoggedIn, "true", false)) {
            // String.valueOf turns a null preference result into the text "null" rather than null.
            this.userId = String.valueOf(PreferenceUtility.getInstance(this).getString("USER_ID", ""));

            // Extra keys are string resources, so the caller must use the same resource strings.
            this.addressInfoId = this.getIntent().getStringExtra(this.getString(R.string.address_info_id));
            this.cityId = this.getIntent().getStringExtra(this.getString(R.string.cityId));
            this.provinceCode = this.getIntent().getStringExtra(this.getString(R.string.provinceCode));
            // Falls back to "0" only when all three extras are null or empty. If any one is
            // present, the others keep whatever the intent held, including null.
            if ((this.cityId == null || Objects.equals(this.cityId, "")) && (this.provinceCode == null || Objects.equals(this.provinceCode, "")) && (this.addressInfoId == null || Objects.equals(this.addressInfoId, ""))) {
                this.cityId = String.valueOf(0);
                this.provinceCode = String.valueOf(0);
                this.addressInfoId = String.valueOf(0);
            }

            ((ProgressBar) this.getViewById(R.id.pbCart)).setVisibility(View.VISIBLE);
            // Progress stays visible until a handler reacts to the result.
            this.loading = true;

            // When offline, only a message is shown. No request is made and no observer is
            // attached.
            if (AppUtils.helpers.isNetworkAvailable(CartActivity.this)) {
                try {
                    // Integer.parseInt("") throws, so empty strings become "0" first. Null values
                    // are not replaced here.
                    if (Objects.equals(this.provinceCode, "")) {
                        this.provinceCode = String.valueOf(0);
                    }

                    if (Objects.equals(this.addressInfoId, "")) {
                        this.addressInfoId = String.valueOf(0);
                    }
                    // Any exception from parsing or the call is printed and swallowed. The
                    // observer below is attached either way.
                    this.getViewModel().getCartDetailsStepOne(this.userId, this.cityId, Integer.parseInt(this.provinceCode), Integer.parseInt(this.addressInfoId), Integer.parseInt(this.deliveryType));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // On the logged-in path, results are observed only on API 23 and above. The guest
                // path attaches its observer on every version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // CartDetailsHandler gets this activity and fills its shared fields from the
                    // cart response.
                    this.getViewModel().getCartDetails().observe(this, new CartDetailsHandler(this));
                }
            } else {
                String message = getString(R.string.internet_connection);
                FileUtils.showMessage(this, message);
            }
        } else {
            // Guest path. The cart is keyed by device id, platform and device token instead of
            // userId.
            AppUtils.AppHelpers helpers = AppUtils.helpers;
            this.deviceId = helpers.getAndroidId(this);
            this.platform = "android";
            this.deviceToken = String.valueOf(PreferenceUtility.getInstance(this).getString("DEVICE_TOKEN", ""));
            this.cityId = this.getIntent().getStringExtra(this.getString(R.string.cityId));
            this.provinceCode = this.getIntent().getStringExtra(this.getString(R.string.provinceCode));
            // Stored guest ids are used only when both extras are exactly "0". Null extras fail
            // this test and are kept as they are.
            if (kotlin.text.StringsKt.equals(cityId, "0", false) && kotlin.text.StringsKt.equals(provinceCode, "0", false)) {
                String guestCityId;
                // Each stored guest id falls back to "0" when null or empty. For example, extras
                // "0"/"0" with a stored guest city "12" and no stored province give cityId "12"
                // and provinceCode "0".
                if (PreferenceUtility.getInstance(this).getGuestCityId() != null && !Objects.equals(PreferenceUtility.getInstance(this).getGuestCityId(), "")) {
                    guestCityId = String.valueOf(PreferenceUtility.getInstance(this).getGuestCityId());
                } else {
                    guestCityId = "0";
                }

                String guestProvinceId;
                if (PreferenceUtility.getInstance(this).getGuestProvinceId() != null && !Objects.equals(PreferenceUtility.getInstance(this).getGuestProvinceId(), "")) {
                    guestProvinceId = String.valueOf(PreferenceUtility.getInstance(this).getGuestProvinceId());
                } else {
                    guestProvinceId = "0";
                }

                this.cityId = guestCityId;
                this.provinceCode = guestProvinceId;
            }
            this.loading = true;

            if (helpers.isNetworkAvailable(CartActivity.this)) {
                ((ProgressBar) this.getViewById(R.id.pbCart)).setVisibility(View.VISIBLE);
                // No try block here, so a non-numeric provinceCode or deliveryType makes parseInt
                // throw out of onCreate.
                this.getViewModel().getGuestCartDetailsStepOne(this.deviceId, this.platform, this.deviceToken, this.cityId, Integer.parseInt(this.provinceCode), Integer.parseInt(this.deliveryType));
                this.getViewModel().getCartDetails().observe(this, new CartDetailsHandler(this));
            } else {
                String message = this.getString(R.string.internet_connection);
                FileUtils.showMessage(this, message);
            }

        }

        // Runs right after the request is issued and before any result arrives, so it renders the
        // initial state.
        this.updateViews();
        // Registered on a static store shared across activities. onDestroy clears it.
        ChatDetailsActivityFinal.chatStore.setListener(new CartChatListener(this));

        // Guests get a separate checkout listener. The test is the same exact "true" comparison
        // used above.
        if (kotlin.text.StringsKt.equals(this.isLoggedIn, "true", false)) {
            ((TextView) this.getViewById(R.id.tvOrder)).setOnClickListener(new CheckoutClickListener(this));
        } else {
            ((TextView) this.getViewById(R.id.tvOrder)).setOnClickListener(new GuestCheckoutClickListener(this));
        }

        ((TextView) this.getViewById(R.id.tvAddAddress)).setOnClickListener(new CartCheckoutClickListener(this));
        ((AppCompatButton) this.getViewById(R.id.btnEmptyCart)).setOnClickListener(new ContinueShoppingClickListener(this));
        ((ImageView) this.getViewById(R.id.ivChat)).setOnClickListener(new CartChatClickListener(this));
        // Attached after setChecked, so restoring the saved state does not fire the listener.
        CartSplitSwitchListener switchChangeListener = new CartSplitSwitchListener(this);
        ((SwitchCompat) this.getViewById(R.id.swOnOff)).setOnCheckedChangeListener(switchChangeListener);
    }

    /**
     * Refreshes the badge, labels, wishlist visibility and address button text from the current
     * fields, then rebinds the back and wishlist clicks.
     */
    public final void updateViews() {
        // A count of zero hides the badge. Any other value is shown as its number.
        if (AppConfig.cartCount == 0) {
            ((TextView) this.getViewById(R.id.chatCountTv)).setVisibility(View.GONE);
        } else {
            ((TextView) this.getViewById(R.id.chatCountTv)).setVisibility(View.VISIBLE);
            ((TextView) this.getViewById(R.id.chatCountTv)).setText((CharSequence) String.valueOf(AppConfig.cartCount));
        }

        // setLabels and the guest branch below both write tvAddAddress, but the tvUser/tvUserAdd
        // check after them runs last, so its text is the one that remains.
        this.setLabels();
        if (kotlin.text.StringsKt.equals(this.isLoggedIn, "true", false)) {
            ((TextView) this.getViewById(R.id.tvWishlist)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) this.getViewById(R.id.tvWishlist)).setVisibility(View.GONE);
            if (this.defaultAddress == null) {
                ((TextView) this.getViewById(R.id.tvAddAddress)).setText((CharSequence) this.getString(R.string.add_ur_address));
            } else {
                ((TextView) this.getViewById(R.id.tvAddAddress)).setText((CharSequence) this.getString(R.string.edit_address));
            }
        }

        // Both address lines empty gives add_ur_address. Otherwise it shows add_address.
        // showAddress fills these lines, so a later updateViews call changes the label.
        if (((TextView) this.getViewById(R.id.tvUser)).getText().toString().length() == 0 && ((TextView) this.getViewById(R.id.tvUserAdd)).getText().toString().length() == 0) {
            ((TextView) this.getViewById(R.id.tvAddAddress)).setText((CharSequence) this.getString(R.string.add_ur_address));
        } else {
            ((TextView) this.getViewById(R.id.tvAddAddress)).setText((CharSequence) this.getString(R.string.add_address));
        }

        ((ImageButton) this.getViewById(R.id.cartBack)).setOnClickListener(new CartHomeClickListener(this));

        ((TextView) this.getViewById(R.id.tvWishlist)).setOnClickListener(new WishListClickListener(this));

    }

    /**
     * Moves the given product and good to the user's wishlist through the view model. Both ids
     * must parse as ints.
     */
    @Override
    public void savePair(String productId, String goodId) {
        // When offline, only a message is shown and no request is sent.
        if (AppUtils.helpers.isNetworkAvailable(CartActivity.this)) {
            try {
                this.getViewModel().moveToWishlist(this.userId, Integer.parseInt(productId), Integer.parseInt(goodId));
                // This call's observer handles this call's result only.
                NextResult.observe(this.getViewModel().moveToWishlistResult, this, new CartMoveToWishlistCallback(this));
            } catch (IndexOutOfBoundsException exception) {
                // Only IndexOutOfBoundsException is caught here. A NumberFormatException from
                // parseInt propagates to the caller.
                exception.printStackTrace();
            }
        } else {
            String message = this.getString(R.string.internet_connection);
            FileUtils.showMessage(this, message);
        }
    }

    /**
     * Removes a cart entry. goodId must parse as an int, or NumberFormatException propagates. This
     * call's observer handles this call's result only.
     */
    @Override
    public void saveValue(String goodId) {
        if (AppUtils.helpers.isNetworkAvailable(CartActivity.this)) {
            this.getViewModel().removeCart(this.userId, Integer.parseInt(goodId));
            NextResult.observe(this.getViewModel().cartActionResult, this, new CartDeleteCallback(this));
        } else {
            String message = this.getString(R.string.internet_connection);
            FileUtils.showMessage(this, message);
        }
    }

    /**
     * Theme id 0 makes the builder use the context's default dialog theme. The OK button uses a
     * shared dismiss listener.
     */
    public final void showErrorDialog(String statusDescription) {
        com.google.android.material.dialog.MaterialAlertDialogBuilder alertDialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this, 0);
        String title = this.getString(R.string.can_not_process_order);
        alertDialog.setTitle(title);
        alertDialog.setMessage(statusDescription);
        alertDialog.setPositiveButton(this.getString(R.string.ok), DismissDialogListener.INSTANCE);
        alertDialog.show();
    }

    /**
     * Does not call super, so the back press opens LandingActivity on the home menu with an empty
     * order id instead of just finishing this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, LandingActivity.class);
        intent.putExtra(this.getString(R.string.redirection), this.getString(R.string.menu_home));
        intent.putExtra(this.getString(R.string.order_rev_id), "");
        // With CLEAR_TOP, activities above an existing LandingActivity in the task are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Lets the intent start LandingActivity as a task root if needed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
    }

    public final CartViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Recomputes the totals from the arguments only while splitEnabled is true. In every case it
     * re-renders the stored fields. For example, with deliveryType "1" and arguments 100, 50, 5,
     * 10, 20: deliveryCharge = 20, totalAmount = 100+20+5+10+50 = 185 and bagTotal = 150.
     */
    public final void updatePriceDetails(double sellerTotal, double itemTotal, double shippingTaxTotal, double shippingTotal, double couponAmount) {
        if (this.splitEnabled) {
            this.additionalShipping = shippingTotal;
            this.additionalShippingTax = shippingTaxTotal;
            // With deliveryType "0", deliveryCharge keeps its earlier value.
            if (Objects.equals(this.deliveryType, "1")) {
                this.deliveryCharge = couponAmount;
            }

            this.totalAmount = sellerTotal + this.deliveryCharge + shippingTaxTotal + shippingTotal + itemTotal;
            this.bagTotal = sellerTotal + itemTotal;
        }

        AppUtils.AppHelpers helpers = AppUtils.helpers;
        // Compares the app-wide currency code with the USD string resource.
        boolean usdSelected = Objects.equals(AppUtils.currencyCode, this.getString(R.string.usd_currency));
        // There are four cases, from useUsdCurrency crossed with usdSelected. The useUsdCurrency
        // branch does not write the additional-shipping rows, so those keep their earlier text.
        if (this.useUsdCurrency) {
            if (usdSelected) {
                ((TextView) this.getViewById(R.id.tvBagTotal)).setText((CharSequence) (helpers.toStringValue(String.valueOf(this.bagTotal)) + ' ' + this.getString(R.string.usd_currency)));
                ((TextView) this.getViewById(R.id.tvDeliveryCharge)).setText((CharSequence) (helpers.toStringValue(String.valueOf(this.deliveryCharge)) + ' ' + this.getString(R.string.usd_currency)));
                ((TextView) this.getViewById(R.id.tvDiscountCharges)).setText((CharSequence) (helpers.toStringValue(String.valueOf(this.discountCharges)) + ' ' + this.getString(R.string.usd_currency)));
                ((TextView) this.getViewById(R.id.tvTotalAmt)).setText((CharSequence) (helpers.toStringValue(String.valueOf(this.totalAmount)) + ' ' + this.getString(R.string.usd_currency)));
                ((TextView) this.getViewById(R.id.bottomTotalAmt)).setText((CharSequence) (helpers.toStringValue(String.valueOf(this.totalAmount)) + ' ' + this.getString(R.string.usd_currency)));
            } else {
                ((TextView) this.getViewById(R.id.tvBagTotal)).setText((CharSequence) (helpers.formatPriceWithCurrency(this, this.bagTotal) + ' ' + this.getString(R.string.iqd_currency)));
                ((TextView) this.getViewById(R.id.tvDeliveryCharge)).setText((CharSequence) (helpers.formatPriceWithCurrency(this, this.deliveryCharge) + ' ' + this.getString(R.string.iqd_currency)));
                ((TextView) this.getViewById(R.id.tvDiscountCharges)).setText((CharSequence) (helpers.formatPriceWithCurrency(this, this.discountCharges) + ' ' + this.getString(R.string.iqd_currency)));
                ((TextView) this.getViewById(R.id.tvTotalAmt)).setText((CharSequence) (helpers.formatPriceWithCurrency(this, this.totalAmount) + ' ' + this.getString(R.string.iqd_currency)));
                ((TextView) this.getViewById(R.id.bottomTotalAmt)).setText((CharSequence) (helpers.formatPriceWithCurrency(this, this.totalAmount) + ' ' + this.getString(R.string.iqd_currency)));
            }
        } else {
            // Every amount goes through the strike_line format with two decimals.
            if (usdSelected) {
                ((TextView) this.getViewById(R.id.tvBagTotal)).setText((CharSequence) this.getString(R.string.strike_line, helpers.formatTwoDecimals(this.bagTotal)));
                ((TextView) this.getViewById(R.id.tvDeliveryCharge)).setText((CharSequence) this.getString(R.string.strike_line, helpers.formatTwoDecimals(this.deliveryCharge)));
                ((TextView) this.getViewById(R.id.tvDiscountCharges)).setText((CharSequence) this.getString(R.string.strike_line, helpers.formatTwoDecimals(this.discountCharges)));
                ((TextView) this.getViewById(R.id.tvTotalAmt)).setText((CharSequence) this.getString(R.string.strike_line, helpers.formatTwoDecimals(this.totalAmount)));
                ((TextView) this.getViewById(R.id.bottomTotalAmt)).setText((CharSequence) this.getString(R.string.strike_line, helpers.formatTwoDecimals(this.totalAmount)));
                ((TextView) this.getViewById(R.id.tvCostOfAdditionalShipping)).setText((CharSequence) this.getString(R.string.strike_line, helpers.formatTwoDecimals(this.additionalShipping)));
                ((TextView) this.getViewById(R.id.tvCostOfAdditionalShippingTax)).setText((CharSequence) this.getString(R.string.strike_line, helpers.formatTwoDecimals(this.additionalShippingTax)));
            } else {
                ((TextView) this.getViewById(R.id.tvBagTotal)).setText((CharSequence) (this.getString(R.string.iqd_currency) + ' ' + helpers.formatPriceWithCurrency(this, this.bagTotal)));

                // Zero is detected by text: String.valueOf(0.0) is "0.0". A zero charge uses
                // formatTwoDecimals instead of the locale formatter.
                if (!Objects.equals(String.valueOf(this.deliveryCharge), "0.0")) {
                    ((TextView) this.getViewById(R.id.tvDeliveryCharge)).setText((CharSequence) (this.getString(R.string.iqd_currency) + ' ' + helpers.formatPriceWithCurrency(this, this.deliveryCharge)));
                } else {
                    ((TextView) this.getViewById(R.id.tvDeliveryCharge)).setText((CharSequence) (this.getString(R.string.iqd_currency) + ' ' + helpers.formatTwoDecimals(this.deliveryCharge)));
                }

                // Zero discount is matched as "-0.0", the constructor's default, rather than
                // "0.0".
                if (!Objects.equals(String.valueOf(this.discountCharges), "-0.0")) {
                    ((TextView) this.getViewById(R.id.tvDiscountCharges)).setText((CharSequence) (this.getString(R.string.iqd_currency) + ' ' + helpers.formatPriceWithCurrency(this, this.discountCharges)));
                } else {
                    ((TextView) this.getViewById(R.id.tvDiscountCharges)).setText((CharSequence) (this.getString(R.string.iqd_currency) + ' ' + helpers.formatTwoDecimals(this.discountCharges)));
                }

                ((TextView) this.getViewById(R.id.tvTotalAmt)).setText((CharSequence) (this.getString(R.string.iqd_currency) + ' ' + helpers.formatPriceWithCurrency(this, this.totalAmount)));
                ((TextView) this.getViewById(R.id.bottomTotalAmt)).setText((CharSequence) (this.getString(R.string.iqd_currency) + ' ' + helpers.formatPriceWithCurrency(this, this.totalAmount)));

                if (!Objects.equals(String.valueOf(this.additionalShipping), "0.0")) {
                    ((TextView) this.getViewById(R.id.tvCostOfAdditionalShipping)).setText((CharSequence) (this.getString(R.string.iqd_currency) + ' ' + helpers.formatPriceWithCurrency(this, this.additionalShipping)));
                } else {
                    ((TextView) this.getViewById(R.id.tvCostOfAdditionalShipping)).setText((CharSequence) (this.getString(R.string.iqd_currency) + ' ' + helpers.formatTwoDecimals(this.additionalShipping)));
                }

                if (!Objects.equals(String.valueOf(this.additionalShippingTax), "0.0")) {
                    ((TextView) this.getViewById(R.id.tvCostOfAdditionalShippingTax)).setText((CharSequence) (this.getString(R.string.iqd_currency) + ' ' + helpers.formatPriceWithCurrency(this, this.additionalShippingTax)));
                } else {
                    ((TextView) this.getViewById(R.id.tvCostOfAdditionalShippingTax)).setText((CharSequence) (this.getString(R.string.iqd_currency) + ' ' + helpers.formatTwoDecimals(this.additionalShippingTax)));
                }
            }
        }

        // rlDiscount is hidden only when discountCharges prints as "-0.0". A value of 0.0 prints
        // as "0.0" and leaves the row visible.
        if (Objects.equals(String.valueOf(this.discountCharges), "-0.0")) {
            ((RelativeLayout) this.getViewById(R.id.rlDiscount)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) this.getViewById(R.id.rlDiscount)).setVisibility(View.VISIBLE);
        }

        // The reverse sign rule applies here. Only "0.0" hides the row, so -0.0 prints as "-0.0"
        // and shows it.
        if (Objects.equals(String.valueOf(this.additionalShippingTax), "0.0")) {
            ((RelativeLayout) this.getViewById(R.id.rlCostOfAdditionalShippingTax)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) this.getViewById(R.id.rlCostOfAdditionalShippingTax)).setVisibility(View.VISIBLE);
        }

        if (Objects.equals(String.valueOf(this.additionalShipping), "0.0")) {
            ((RelativeLayout) this.getViewById(R.id.rlCostOfAdditionalShipping)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) this.getViewById(R.id.rlCostOfAdditionalShipping)).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the given address and stores its location ids. The argument is dereferenced, so it
     * must not be null.
     */
    public final void showAddress(DefaultAddressinfo defaultAddressinfo) {
        ((LinearLayout) this.getViewById(R.id.llShowAddress)).setVisibility(View.VISIBLE);

        ((TextView) this.getViewById(R.id.tvUser)).setText((CharSequence) defaultAddressinfo.getFirstname());
        ((TextView) this.getViewById(R.id.tvUserAdd)).setText((CharSequence) (this.getString(R.string.address) + ": " + defaultAddressinfo.getAddress()));
        ((TextView) this.getViewById(R.id.tvUserMob)).setText((CharSequence) (this.getString(R.string.mobile) + ": " + defaultAddressinfo.getPhone()));

        // Logged-in users store city, province and address id. Guests store only city and
        // province.
        if (this.isLoggedIn != null && !Objects.equals(this.isLoggedIn, "") && kotlin.text.StringsKt.equals(this.isLoggedIn, "true", false)) {
            PreferenceUtility.getInstance(this).setUserCityId("" + defaultAddressinfo.getCity());
            PreferenceUtility.getInstance(this).setUserProvinceId("" + defaultAddressinfo.getProvinceId());
            PreferenceUtility.getInstance(this).setUserAddressId("" + defaultAddressinfo.getId());
        } else {
            PreferenceUtility.getInstance(this).setGuestCityId("" + defaultAddressinfo.getCity());
            PreferenceUtility.getInstance(this).setGuestProvinceId("" + defaultAddressinfo.getProvinceId());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume, so the format used by later updatePriceDetails calls follows
        // the current locale.
        this.useUsdCurrency = AppUtils.helpers.isArabicLocale(this);
    }

    @Override
    public void onDestroy() {
        // Cleared before super so the shared static store no longer refers to this activity.
        ChatDetailsActivityFinal.chatStore.listener = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Preference defaults to "ar". Any value other than "en", such as "fr", selects Arabic.
        String language = PreferenceUtility.getInstance(this).getString("ISARABIC", "ar");
        if (Objects.equals(language, "en")) {
            AppUtils.helpers.setAppLanguage(this, "en");
        } else {
            AppUtils.helpers.setAppLanguage(this, "ar");
        }

    }

    public final void setLabels() {
        // Only writes labels in an Arabic locale. Otherwise the layout's own texts stay.
        if (AppUtils.helpers.isArabicLocale(this)) {
            ((TextView) this.getViewById(R.id.cartTitle)).setText((CharSequence) this.getString(R.string.my_cart));
            ((TextView) this.getViewById(R.id.tvWishlist)).setText((CharSequence) this.getString(R.string.wishlist));
            ((TextView) this.getViewById(R.id.tvBag)).setText((CharSequence) this.getString(R.string.bag));
            ((TextView) this.getViewById(R.id.tvPayment)).setText((CharSequence) this.getString(R.string.payment));
            ((TextView) this.getViewById(R.id.tvAddAddress)).setText((CharSequence) this.getString(R.string.add_address));
            ((TextView) this.getViewById(R.id.sCharge)).setText((CharSequence) this.getString(R.string.shipping_charge_varies));
            ((TextView) this.getViewById(R.id.pDetails)).setText((CharSequence) this.getString(R.string.price_details));
            ((TextView) this.getViewById(R.id.tvbTotal)).setText((CharSequence) this.getString(R.string.bag_total));
            ((TextView) this.getViewById(R.id.tvDiscount)).setText((CharSequence) this.getString(R.string.discount));
            ((TextView) this.getViewById(R.id.tvDelivery)).setText((CharSequence) this.getString(R.string.delivery_charges));
            ((TextView) this.getViewById(R.id.tvTotal)).setText((CharSequence) this.getString(R.string.total_amount));
            ((TextView) this.getViewById(R.id.tvView)).setText((CharSequence) this.getString(R.string.view_price));
            ((TextView) this.getViewById(R.id.tvOrder)).setText((CharSequence) this.getString(R.string.place_order));
        }

    }

    static {
        // Order matters, because the constructor reads index 1 as the factory property.
        PropertyReference1Impl kodeinProperty = new PropertyReference1Impl(CartActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0);
        PropertyReference1Impl factoryProperty = new PropertyReference1Impl(CartActivity.class, "factory", "getFactory()Lcom/shop/ini/brandlist/cart/CartViewModelFactory;", 0);
        $$delegatedProperties = new KProperty[]{kodeinProperty, factoryProperty};
    }

    public CartActivity() {
        // No property descriptor is passed for the Kodein delegate.
        this.kodein$delegate = org.kodein.di.android.ClosestKt.closestKodein().provideDelegate(this, null);
        // The TypeReference subclass keeps the factory's full type for Kodein's binding lookup.
        CartViewModelFactoryRef typeRef = new CartViewModelFactoryRef();
        // Looks up the CartViewModelFactory binding. Lookup is lazy, so nothing resolves until
        // onCreate reads it.
        this.factory$delegate = org.kodein.di.KodeinAwareKt.Instance(this, org.kodein.di.TypesKt.TT(typeRef.getSuperType()), null).provideDelegate(this, $$delegatedProperties[1]);
        this.screenName = "cart";
        this.goods = new ArrayList<>();
        this.giftGoods = new ArrayList<>();
        this.sellerShippings = new ArrayList<>();
        this.splitSellerShippings = new ArrayList<>();
        this.paymentWisePrices = new ArrayList<>();
        // -0.0 keeps the discount row hidden until a real discount is stored.
        this.discountCharges = -0.0;
        this.userId = "";
        this.cityId = String.valueOf(0);
        // "1" until onCreate derives it from the split switch.
        this.deliveryType = "1";
        this.isSplitOrder = "";
        this.provinceCode = String.valueOf(0);
        this.addressInfoId = String.valueOf(0);

    }

    /** The view cache under the name the screen's listeners call it by. */
    public View findCachedView(int id) {
        return getViewById(id);
    }

    /** The delegated-property metadata under the name the cart's listeners read it by. */
    public static final KProperty<Object>[] propertyRefs = $$delegatedProperties;
}
