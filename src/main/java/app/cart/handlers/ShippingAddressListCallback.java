/*
 * Shows the saved-address response on the address list screen. It first hides the loader. On
 * success it stores the list on the activity and, if no user city has been chosen yet, seeds the
 * stored ids from the first address. It then binds a vertical ShippingAddressAdapter to the
 * recycler. On failure it resets the user ids to "0", shows the empty-address panel and shows the
 * server message in a toast.
 */
package app.cart.handlers;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.brandlist.cart.ShippingAddressListActivity;
import com.shop.ini.webservice.response.shipping_address.Data;
import com.shop.ini.webservice.response.shipping_address.ShippingAddressResponse;

import java.util.List;

import app.adapters.ShippingAddressAdapter;
import app.util.FileUtils;
import app.util.PreferenceUtility;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class ShippingAddressListCallback implements Observer {

    public final ShippingAddressListActivity activity;

    public ShippingAddressListCallback(ShippingAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object _value) {
        ShippingAddressResponse shippingAddressResponse = (ShippingAddressResponse) _value;
        ShippingAddressListActivity this$0 = activity;
        KProperty<Object>[] kPropertyArr = ShippingAddressListActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((ProgressBar) this$0.findCachedViewById(R.id.pbAddress)).setVisibility(View.GONE);
        // getSuccess() must be non-null because equals is called on it, and only the exact string
        // "1" counts as success.
        if (shippingAddressResponse.getSuccess().equals("1")) {
            // A successful response with null data leaves the views as they were and binds no
            // adapter, although the loader has already been hidden.
            if (shippingAddressResponse.getData() != null) {
                ((RecyclerView) this$0.findCachedViewById(R.id.rvShippingAddress)).setVisibility(View.VISIBLE);
                ((RelativeLayout) this$0.findCachedViewById(R.id.rl_no_address)).setVisibility(View.GONE);
                // TypeIntrinsics.asMutableList returns the same list object cast to a mutable
                // list, and throws if it is a read-only Kotlin list. addressList, the response and
                // the adapter all share that one list.
                this$0.addressList = TypeIntrinsics.asMutableList(shippingAddressResponse.getData());
                List<Data> list = this$0.addressList;
                Intrinsics.checkNotNull(list);
                // An empty list skips the seeding but still reaches the adapter below, so the
                // recycler is shown with no rows rather than the empty panel.
                if (list.size() > 0) {
                    // Seeding happens only while the stored user city id reads "0", so an earlier
                    // choice is never overwritten. Guests are also gated on the user city id, not
                    // the guest one. Example: with a stored city of 0 and a first address of city
                    // 15, province 3, id 42, a logged-in user gets "15", "3" and "42" stored.
                    if (Intrinsics.areEqual(String.valueOf(PreferenceUtility.getInstance(this$0).getUserCityId()), "0")) {
                        String isLoggedIn = this$0.isLoggedIn;
                        // The same exact-case "true" test as the continue button decides whether
                        // account or guest keys are written.
                        if (isLoggedIn != null && !Intrinsics.areEqual(isLoggedIn, "") && StringsKt.equals(this$0.isLoggedIn, "true", false)) {

                            PreferenceUtility instance1 = PreferenceUtility.getInstance(this$0);
                            List<Data> addresses1 = this$0.addressList;
                            Data data1;
                            String cityId;
                            if (addresses1 != null && (data1 = addresses1.get(0)) != null) {
                                cityId = data1.getCityId();
                            } else {
                                cityId = null;
                            }
                            // A null city id of the first address fails checkNotNull with an
                            // exception, while a null province below is still written, as the text
                            // "null" produced by string concatenation.
                            Intrinsics.checkNotNull(cityId);
                            instance1.setUserCityId(cityId + "");
                            PreferenceUtility instance2 = PreferenceUtility.getInstance(this$0);
                            List<Data> addresses2 = this$0.addressList;
                            Data data2;
                            String provinceId;
                            if (addresses2 != null && (data2 = addresses2.get(0)) != null) {
                                provinceId = data2.getProvinceId();
                            } else {
                                provinceId = null;
                            }
                            instance2.setUserProvinceId(provinceId + "");

                            PreferenceUtility instance3 = PreferenceUtility.getInstance(this$0);
                            List<Data> addresses3 = this$0.addressList;
                            Object addressId = null;
                            if (addresses3 != null) {
                                Data data3 = addresses3.get(0);
                                if (data3 != null) {
                                    addressId = data3.getId();
                                }
                            }
                            // String.valueOf writes a missing id as the text "null" rather than
                            // failing.
                            instance3.setUserAddressId(String.valueOf(addressId));
                        } else {
                            // Guests get only a city and a province stored; no address id is
                            // written for them, which matches the "0" the continue button sends
                            // for guests.
                            PreferenceUtility instance4 = PreferenceUtility.getInstance(this$0);
                            List<Data> addresses4 = this$0.addressList;
                            Data data4;
                            String guestCityId;
                            if (addresses4 != null && (data4 = addresses4.get(0)) != null) {
                                guestCityId = data4.getCityId();
                            } else {
                                guestCityId = null;
                            }
                            Intrinsics.checkNotNull(guestCityId);
                            instance4.setGuestCityId(guestCityId);
                            PreferenceUtility instance5 = PreferenceUtility.getInstance(this$0);
                            List<Data> addresses5 = this$0.addressList;
                            String guestProvinceId = null;
                            if (addresses5 != null) {
                                Data data5 = addresses5.get(0);
                                if (data5 != null) {
                                    guestProvinceId = data5.getProvinceId();
                                }
                            }
                            // Unlike the user branch, a null guest province is passed on as null,
                            // not as text.
                            instance5.setGuestProvinceId(guestProvinceId);
                        }
                    }
                }
                List<Data> list2 = this$0.addressList;
                CartViewModel viewModel = this$0.getViewModel();
                String redirectionFrom = this$0.redirectionFrom;
                String isLoggedIn = this$0.isLoggedIn;
                // isLoggedIn must be non-null here or checkNotNull throws; the list and
                // redirectionFrom go to the adapter as they are, and the layout manager below is
                // vertical and not reversed.
                Intrinsics.checkNotNull(isLoggedIn);
                ShippingAddressAdapter adapter = new ShippingAddressAdapter(this$0, list2, viewModel, redirectionFrom, isLoggedIn);
                ((RecyclerView) this$0.findCachedViewById(R.id.rvShippingAddress)).setLayoutManager(new LinearLayoutManager(this$0, LinearLayoutManager.VERTICAL, false));
                ((RecyclerView) this$0.findCachedViewById(R.id.rvShippingAddress)).setAdapter(adapter);
            }
        } else {
            // A failed response resets the user city, province and address ids to "0", which
            // re-enables seeding on the next successful load; guest ids are left untouched.
            PreferenceUtility.getInstance(this$0).setUserCityId("0");
            PreferenceUtility.getInstance(this$0).setUserProvinceId("0");
            PreferenceUtility.getInstance(this$0).setUserAddressId("0");

            ((RecyclerView) this$0.findCachedViewById(R.id.rvShippingAddress)).setVisibility(View.GONE);
            ((RelativeLayout) this$0.findCachedViewById(R.id.rl_no_address)).setVisibility(View.VISIBLE);
            // The server's message is shown as it is, whatever language it is in.
            FileUtils.showToast(this$0, shippingAddressResponse.getMessage());
        }
    }
}
