/*
 * Handles each coupon list reply from the view model. It hides the progress wheel, parses the
 * value's string form as JSON and, when success is "1", maps it with Gson to a CouponListResponse.
 * On the first page it replaces the activity's items and installs a new adapter; on later pages it
 * appends and refreshes the adapter already attached. A reply without success "1" shows the empty
 * text only when no items are loaded yet.
 */
package app.coupon;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.shop.ini.R;
import com.shop.ini.coupon.CouponListActivity;

import java.util.ArrayList;

import app.adapters.CouponListAdapter;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;
import android.view.View;

public final class CouponResponseCallback implements Observer {
    public final CouponListActivity activity;

    public CouponResponseCallback(CouponListActivity couponListActivity) {
        this.activity=couponListActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        CouponListActivity couponListActivity=this.activity;
        ((ProgressWheel) couponListActivity.findCachedView(R.id.progresswheel)).setVisibility(View.GONE);
        JSONObject jSONObject;
        // A malformed reply throws JSONException unchecked out of onChanged instead of being
        // handled here.
        try {
            jSONObject = new JSONObject(obj.toString());
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        ((ProgressWheel) couponListActivity.findCachedView(R.id.progresswheel)).setVisibility(View.GONE);
        if (StringsKt.equals(AppUtils.helpers.getStringOrEmpty(jSONObject,"success"), "1", false)) {
            // The parsed object is turned back into a string so Gson can bind it to the typed
            // response class.
            Object fromJson = new Gson().fromJson(jSONObject.toString(), CouponListResponse.class);
            CouponListResponse couponListResponse = (CouponListResponse) fromJson;
            couponListActivity.listState = couponListResponse;
            // pageNumber 0 is the first page, and both tab listeners reset it to 0; any higher
            // value, such as 10, is a page added by scrolling.
            if (couponListActivity.pageNumber == 0) {
                ArrayList<CouponItem> data = couponListResponse.getData();
                // Throws if success is "1" but the data key is absent.
                Intrinsics.checkNotNull(data);
                couponListActivity.items = data;
                ((TextView) couponListActivity.findCachedView(R.id.empty_tv)).setVisibility(View.GONE);
                ((RecyclerView) couponListActivity.findCachedView(R.id.rv_couponlist)).setVisibility(View.VISIBLE);
                // A null layoutManager throws as an uninitialized property instead of being
                // skipped.
                LinearLayoutManager layoutManager = couponListActivity.layoutManager;
                if (layoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                }
                ((RecyclerView) couponListActivity.findCachedView(R.id.rv_couponlist)).setLayoutManager(layoutManager);
                ((RecyclerView) couponListActivity.findCachedView(R.id.rv_couponlist)).setAdapter(new CouponListAdapter(couponListActivity, couponListActivity.items, couponListActivity.isArabic));
            } else {
                ArrayList<CouponItem> arrayList = couponListActivity.items;
                ArrayList<CouponItem> data2 = couponListResponse.getData();
                Intrinsics.checkNotNull(data2);
                // New rows go onto the existing items list and the whole adapter is refreshed.
                // This needs the adapter set on page 0 to still be attached, because getAdapter()
                // is used without a null check.
                arrayList.addAll(data2);
                ((RecyclerView) couponListActivity.findCachedView(R.id.rv_couponlist)).getAdapter().notifyDataSetChanged();
            }
        } else if (couponListActivity.items.size() == 0) {
            ((TextView) couponListActivity.findCachedView(R.id.empty_tv)).setVisibility(View.VISIBLE);
            ((RecyclerView) couponListActivity.findCachedView(R.id.rv_couponlist)).setVisibility(View.GONE);
        }
    }

    /* Rethrows a checked exception unchanged without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
