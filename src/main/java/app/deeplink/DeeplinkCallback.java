/*
 * Turns a deeplink lookup result into a single screen launch. When the body's success field is
 * "1", onResponse reads the integer type and starts the activity that type maps to, filling its
 * extras from the body's category, seller, brand or product fields. Every launch uses the activity
 * the presenter holds when the response arrives. An exception while routing is printed and
 * swallowed, and a failed call only cancels itself, so in both cases the user stays on the current
 * screen.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.Toast;

import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListActivity;
import com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity;
import com.shop.ini.brandlist.cart.CartActivity;
import com.shop.ini.help_invite.HelpActivity;
import com.shop.ini.landing.LandingActivity;
import com.shop.ini.login.LoginActivity;
import com.shop.ini.myProfile.ProfileAddressActivity;
import com.shop.ini.my_points.PointProductActivity;
import com.shop.ini.productDetails.ProductDetailsActivity;
import com.shop.ini.productList.ProductListActivity;
import com.shop.ini.registration.RegistrationActivity;
import com.shop.ini.sellerRegistration.SellerRegistrationActivity;
import com.shop.ini.sellerlist.SellerListActivity;
import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity;
import com.shop.ini.webservice.response.deeplink.CatDetails;
import com.shop.ini.webservice.response.deeplink.DeeplinkResponse;
import com.shop.ini.webservice.response.deeplink.SellerDetails;

import java.io.Serializable;

import app.util.PreferenceUtility;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no routing state of its own. Each branch reads presenter.activity at response time, so the
 * launching activity is whichever one the presenter holds when Retrofit delivers the result, not
 * when this callback was built.
 */
public final class DeeplinkCallback implements retrofit2.Callback<DeeplinkResponse> {
    public final AppStartPresenter presenter;

    /**
     * The presenter is not null-checked here. A null presenter only shows up once a matching
     * branch dereferences it inside onResponse, where the catch prints it.
     */
    public DeeplinkCallback(AppStartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<DeeplinkResponse> call, Response<DeeplinkResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        // The try covers all routing. An exception from a missing activity, a missing resource or
        // a null field ends the method and is only printed, so no later branch runs and no
        // fallback screen opens.
        try {
            DeeplinkResponse response2 = response.body();

            String.valueOf(response2 != null ? Integer.valueOf(response2.getType()) : null);

            DeeplinkResponse response3 = response.body();

            // Nothing is routed unless the success field passes the equals check against "1". A
            // null body passes null to that check instead of failing here.
            if (StringsKt.equals(response3 != null ? response3.getSuccess() : null, "1", false)) {

                // Registration type
                DeeplinkResponse response1 = response.body();
                // Types 1 to 15 each have one branch below. They are separate ifs rather than
                // else-ifs, but a body carries a single type, so at most one branch launches; a
                // type such as 0 or 16 launches nothing.
                boolean flagged = ((response1 != null && response1.getType() == 1));

                if (flagged) {
                    Activity activity = this.presenter.activity;
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Class<RegistrationActivity> clazz = RegistrationActivity.class;
                    Intrinsics.checkNotNullParameter(clazz, "clazz");
                    // Registration opens with no extras and no flags, so it is pushed on top of
                    // the current task.
                    Intent _Intent = new Intent(activity, clazz);
                    activity.startActivity(_Intent);
                }

                // Categories type
                DeeplinkResponse response5 = response.body();
                boolean flagged6 = ((response5 != null && response5.getType() == 2));

                if (flagged6) {

                    // This static flag in PreferenceUtility is also written by the type 15 branch,
                    // which clears it, so it records which of the two landing routes ran last.
                    PreferenceUtility.isCategoriesSelected = true;

                    AppCompatActivity appCompatActivity = this.presenter.activity;

                    String strMenuCategories = appCompatActivity.getResources().getString(R.string.menu_categories);
                    Intrinsics.checkNotNullParameter(appCompatActivity, "context");
                    Intent _Intent = new Intent(appCompatActivity, LandingActivity.class);
                    // The redirection extra carries the localized menu_categories text, resolved
                    // in the current locale, rather than a fixed key. order_rev_id is sent empty.
                    _Intent.putExtra(appCompatActivity.getString(R.string.redirection), strMenuCategories);
                    _Intent.putExtra(appCompatActivity.getString(R.string.order_rev_id), "");
                    // CLEAR_TOP finishes any activities above an existing LandingActivity in the
                    // task and delivers this intent to it instead of stacking a second copy.
                    _Intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    appCompatActivity.startActivity(_Intent);
                }

                // Help and invite type
                DeeplinkResponse response8 = response.body();
                boolean flagged8 = ((response8 != null && response8.getType() == 3));

                if (flagged8) {
                    Context context = this.presenter.activity;
                    Intrinsics.checkNotNullParameter(context, "context");
                    Class<HelpActivity> _CLASS = HelpActivity.class;
                    Intent intent = new Intent(context, _CLASS);
                    context.startActivity(intent);
                }


                // Seller registration type
                DeeplinkResponse response9 = response.body();
                boolean flagged9 = ((response9 != null && response9.getType() == 4));

                if (flagged9) {
                    Context context = this.presenter.activity;
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intent intent = new Intent(context, SellerRegistrationActivity.class);
                    // The seller registration screen gets an empty redirection value, unlike the
                    // landing routes, which pass a menu title.
                    intent.putExtra(context.getString(R.string.redirection), "");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }

                // Home deal type
                DeeplinkResponse response10 = response.body();
                boolean flagged10 = ((response10 != null && response10.getType() == 5));

                if (flagged10) {
                    Context context = this.presenter.activity;
                    // Types 5 and 13 open the same PointProductActivity and differ only in this
                    // coming_from value: "home_deal" here, "home_hour" there.
                    String from = "home_deal";
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(from, "from");
                    Intent intent = new Intent(context, PointProductActivity.class);
                    intent.putExtra(context.getString(R.string.coming_from), from);
                    context.startActivity(intent);
                }


                // Category details type
                DeeplinkResponse response11 = response.body();
                boolean flagged11 = ((response11 != null && response11.getType() == 6));

                if (flagged11) {

                    DeeplinkResponse catResponse = response.body();

                    // If the body has no category details, type 6 opens nothing, even though
                    // success and type both matched.
                    CatDetails catData = catResponse != null ? catResponse.getCatDetails() : null;
                    AppStartPresenter that = this.presenter;

                    if (catData != null) {
                        int catId = catData.getId();
                        Context context = that.activity;
                        String catName = catData.getName();
                        String catNameArabic = catData.getNameArabic();

                        Intrinsics.checkNotNullParameter(context, "context");

                        Intent intent = new Intent(context, ProductListActivity.class);
                        // The id goes out as a String, so a catId of 42 arrives as "42". The
                        // receiver must read it with a String getter, unlike the product id in
                        // type 12, which is sent as an int.
                        intent.putExtra(context.getString(R.string.category_id), String.valueOf(catId));
                        intent.putExtra(context.getString(R.string.product_name), catName);
                        intent.putExtra(context.getString(R.string.product_arabic_name), catNameArabic);
                        // The three filter keys are put with null values. They still appear in the
                        // extras, but their getters return null.
                        intent.putExtra(context.getString(R.string.filterData), (Parcelable)null);
                        intent.putExtra(context.getString(R.string.filterValue), (Serializable)null);
                        intent.putExtra(context.getString(R.string.filterArabicValue), (Serializable)null);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);

                    }
                }

                // Brand detail type
                DeeplinkResponse response12 = response.body();
                boolean flagged12 = ((response12 != null && response12.getType() == 7));

                if (flagged12) {
                    Context context = this.presenter.activity;
                    DeeplinkResponse brandResponse = response.body();
                    // Both brand names come from the top-level body and may be null. A null name
                    // is stored as a null extra rather than skipped. No brand id is passed, only
                    // the names and an empty catValue.
                    String brandName = (brandResponse != null) ? brandResponse.getBrandname() : null;
                    DeeplinkResponse brandArabicResponse = response.body();
                    String brandNameArabic = (brandArabicResponse != null) ? brandArabicResponse.getBrandnameArabic() : null;

                    Intrinsics.checkNotNullParameter(context, "context");
                    String value = "";
                    Intrinsics.checkNotNullParameter(value, "category");
                    Intent intent = new Intent(context, BrandListAlgoliaDetailsActivity.class);
                    intent.putExtra(context.getString(R.string.product_name), brandName);
                    intent.putExtra(context.getString(R.string.product_arabic_name), brandNameArabic);
                    intent.putExtra(context.getString(R.string.filterData), (Parcelable)null);
                    intent.putExtra(context.getString(R.string.filterValue), (Serializable)null);
                    intent.putExtra(context.getString(R.string.filterArabicValue), (Serializable)null);
                    intent.putExtra(context.getString(R.string.catValue), value);
                    context.startActivity(intent);

                }

                // Seller details type
                DeeplinkResponse response13 = response.body();
                boolean flagged13 = ((response13 != null && response13.getType() == 8));

                if (flagged13) {

                    DeeplinkResponse sellerResponse = response.body();

                    // As with type 6, a body without seller details makes this branch do nothing.
                    SellerDetails sellerData = sellerResponse != null ? sellerResponse.getSellerDetails() : null;

                    if (sellerData != null) {
                        Context context = this.presenter.activity;
                        int sellerId = sellerData.getId();
                        String sellerNameArabic = sellerData.getArabicName();
                        String sellerName = sellerData.getName();

                        Intrinsics.checkNotNullParameter(context, "context");
                        String value = "";
                        Intrinsics.checkNotNullParameter(value, "category_id");
                        Intent intent = new Intent(context, SellerListAlgoliaDetailsActivity.class);
                        // category_id is sent empty and the seller id is turned into text, so
                        // seller 7 arrives as "7" under seller_id.
                        intent.putExtra(context.getString(R.string.category_id), value);
                        intent.putExtra(context.getString(R.string.seller_id), String.valueOf(sellerId));
                        intent.putExtra(context.getString(R.string.product_name), sellerName);
                        intent.putExtra(context.getString(R.string.product_arabic_name), sellerNameArabic);
                        intent.putExtra(context.getString(R.string.filterData), (Parcelable)null);
                        intent.putExtra(context.getString(R.string.filterValue), (Serializable)null);
                        intent.putExtra(context.getString(R.string.filterArabicValue), (Serializable)null);
                        context.startActivity(intent);

                    }
                }

                // Cart type
                DeeplinkResponse response14 = response.body();
                boolean flagged14 = ((response14 != null && response14.getType() == 9));

                if (flagged14) {
                    Context context = this.presenter.activity;
                    Intrinsics.checkNotNullParameter(context, "context");
                    // The deeplink body carries no address, so the cart opens with "0" as the city
                    // id, province code and address info id, plus the same clear-top flags as the
                    // landing routes.
                    String value = "0";
                    Intrinsics.checkNotNullParameter(value, "cityId");
                    String provinceCode = "0";
                    Intrinsics.checkNotNullParameter(provinceCode, "provinceCode");
                    String address_info_id = "0";
                    Intrinsics.checkNotNullParameter(address_info_id, "address_info_id");
                    Intent intent = new Intent(context, CartActivity.class);
                    intent.putExtra(context.getString(R.string.cityId), value);
                    intent.putExtra(context.getString(R.string.provinceCode), provinceCode);
                    intent.putExtra(context.getString(R.string.address_info_id), address_info_id);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }

                // Seller list type
                DeeplinkResponse response15 = response.body();
                boolean flagged15 = ((response15 != null && response15.getType() == 10));

                if (flagged15) {
                    Context context = this.presenter.activity;
                    Intrinsics.checkNotNullParameter(context, "context");
                    Class<SellerListActivity> _CLASS = SellerListActivity.class;
                    Intent intent = new Intent(context, _CLASS);
                    context.startActivity(intent);
                }

                // Brand list type
                DeeplinkResponse response16 = response.body();
                boolean flagged16 = ((response16 != null && response16.getType() == 11));

                if (flagged16) {
                    AppCompatActivity appCompatActivity = this.presenter.activity;
                    // The brand list is told it was reached from the localized title_home text,
                    // with an empty category name.
                    String string = appCompatActivity.getString(R.string.title_home);
                    Intrinsics.checkNotNullParameter(appCompatActivity, "context");
                    String value1 = "";
                    Intrinsics.checkNotNullParameter(value1, "category_name");
                    Intent _Intent = new Intent(appCompatActivity, BrandListActivity.class);
                    _Intent.putExtra(appCompatActivity.getString(R.string.redirection_from), string);
                    _Intent.putExtra(appCompatActivity.getString(R.string.category_name), value1);
                    appCompatActivity.startActivity(_Intent);

                }

                //Product detail type
                DeeplinkResponse response17 = response.body();
                boolean flagged17 = ((response17 != null && response17.getType() == 12));

                if (flagged17) {

                    DeeplinkResponse it = response.body();

                    if (it != null) {
                        int pid = it.getPid();
                        Context context = this.presenter.activity;
                        Intrinsics.checkNotNullParameter(context, "context");
                        String value9 = "";
                        Intrinsics.checkNotNullParameter(value9, "type");
                        Intent intent = new Intent(context, ProductDetailsActivity.class);
                        // pid is put as an int extra, so a pid of 305 arrives as 305, not "305",
                        // and ProductDetailsActivity must read it with an int getter. The
                        // type_keyword extra is empty.
                        intent.putExtra(context.getString(R.string.product_id), pid);
                        intent.putExtra(context.getString(R.string.type_keyword), value9);
                        context.startActivity(intent);
                    }
                }

                // Home hour type
                DeeplinkResponse response18 = response.body();
                boolean flagged18 = ((response18 != null && response18.getType() == 13));

                if (flagged18) {
                    Context context = this.presenter.activity;
                    String from = "home_hour";
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(from, "from");
                    Intent intent = new Intent(context, PointProductActivity.class);
                    intent.putExtra(context.getString(R.string.coming_from), from);
                    context.startActivity(intent);
                }

                // Profile address type, needs a logged in user
                DeeplinkResponse response19 = response.body();
                boolean flagged19 = ((response19 != null && response19.getType() == 14));

                if (flagged19) {
                    Context context = this.presenter.activity;
                    // checkNotNull throws if the presenter holds no activity. The catch prints
                    // that exception and nothing opens.
                    Intrinsics.checkNotNull(context);
                    // A missing IS_LOGGED_IN key reads as "", so it counts as logged out. The user
                    // is treated as logged in only when the stored value passes the equals check
                    // against "true".
                    String preference_login = PreferenceUtility.getInstance(context).getString("IS_LOGGED_IN", "");
                    if (StringsKt.equals(preference_login, "true", false)) {

                        Context context2 = this.presenter.activity;
                        Intrinsics.checkNotNull(context2);
                        Intrinsics.checkNotNullParameter(context2, "context");
                        Class<ProfileAddressActivity> address_class = ProfileAddressActivity.class;
                        Intent intent = new Intent(context2, address_class);
                        context2.startActivity(intent);
                    } else {

                        // Before login is opened, isCacheDirty is set, and the not_login toast is
                        // shown after startActivity. The profile address screen is not opened
                        // after login from here.
                        PreferenceUtility.isCacheDirty = true;
                        Activity activity = this.presenter.activity;
                        Intrinsics.checkNotNullParameter(activity, "activity");
                        Class<LoginActivity> _login = LoginActivity.class;
                        Intrinsics.checkNotNullParameter(_login, "clazz");
                        Intent intent = new Intent(activity, _login);
                        activity.startActivity(intent);
                        Toast.makeText(this.presenter.activity, R.string.not_login, Toast.LENGTH_SHORT).show();

                    }
                }

                // Home type
                DeeplinkResponse response20 = response.body();
                boolean flagged21 = ((response20 != null && response20.getType() == 15));

                if (flagged21) {

                    // Type 15 mirrors type 2, with the same LandingActivity intent and flags. Here
                    // the categories flag is cleared and redirection carries the menu_home text.
                    PreferenceUtility.isCategoriesSelected = false;

                    AppCompatActivity appCompatActivity = this.presenter.activity;

                    String strMenuHome = appCompatActivity.getResources().getString(R.string.menu_home);

                    Intrinsics.checkNotNullParameter(appCompatActivity, "context");
                    Intent _Intent = new Intent(appCompatActivity, LandingActivity.class);
                    _Intent.putExtra(appCompatActivity.getString(R.string.redirection), strMenuHome);
                    _Intent.putExtra(appCompatActivity.getString(R.string.order_rev_id), "");
                    _Intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    appCompatActivity.startActivity(_Intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<DeeplinkResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Cancelling a call that already failed only marks it canceled. No screen is launched and
        // no message is shown after a failure.
        call.cancel();
        t.toString();
    }
}
