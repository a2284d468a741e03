/*
 * Shows saved shipping addresses, one row each with a name, a location line and a phone line, plus
 * edit and remove buttons. In the cart flow the whole row is also tappable. The holder keeps no
 * view references, so each bind looks up children by id on the item view. Clicks go to listeners
 * that get this adapter and the position; the remove listener also gets the holder.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.webservice.response.shipping_address.Data;

import java.util.List;

import app.cart.handlers.CartViewModel;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ShippingAddressAdapter extends RecyclerView.Adapter<ShippingAddressAdapter.ShippingAddressViewHolder> {
    /**
     * May be null. Bind treats a null list or a null entry as missing values, but getItemCount
     * requires the list to be non-null.
     */
    public final List<Data> addresses;
    public Context context;
    /**
     * Only the exact, case-sensitive value "cart" makes the whole row tappable.
     */
    public final String from;
    public final String isLogIn;
    public final CartViewModel viewModel;

    /**
     * The address list is the only constructor argument that is not null-checked.
     */
    public ShippingAddressAdapter(Context context2, List<Data> list, CartViewModel cartViewModel, String from, String isLogIn) {
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(cartViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(isLogIn, "isLogIn");
        this.context = context2;
        this.addresses = list;
        this.viewModel = cartViewModel;
        this.from = from;
        this.isLogIn = isLogIn;
    }

    @Override
    public ShippingAddressAdapter.ShippingAddressViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches the row; the parent supplies layout
        // params.
        View inflate = from2.inflate(R.layout.row_shipping_list, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "v");
        return new ShippingAddressViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ShippingAddressAdapter.ShippingAddressViewHolder shippingAddressViewHolder, int i) {
        String firstName;
        String province;
        String city;
        String address;
        Data data;
        String phone = null;
        Intrinsics.checkNotNullParameter(shippingAddressViewHolder, "holder");
        View view = shippingAddressViewHolder.itemView;
        TextView textView = (TextView) view.findViewById(R.id.shippingName);
        List<Data> list = this.addresses;
        // Each field repeats the null check on both the list and the entry. A null name gives null
        // text, which TextView shows as empty.
        if (list == null || (data = list.get(i)) == null) {
            firstName = null;
        } else {
            firstName = data.getFirstname();
        }
        textView.setText(firstName);
        TextView textView2;
        StringBuilder append;
        // In an Arabic locale the line is the Arabic city, then the Arabic province, with no
        // street address. In other locales it is address, city and province. Values are separated
        // by single spaces, so "A", "B" and "C" give "A B C".
        if (AppUtils.helpers.isArabicLocale(this.context)) {
            textView2 = (TextView) view.findViewById(R.id.shippingCity);
            append = new StringBuilder();
            List<Data> list2 = this.addresses;
            Data data2;
            if (list2 == null || (data2 = list2.get(i)) == null) {
                city = null;
            } else {
                city = data2.getCityAr();
            }
            // StringBuilder appends a null value as the text "null", so a missing city shows that
            // word rather than an empty string.
            append.append(city).append(' ');
            List<Data> list3 = this.addresses;
            Data data3;
            if (list3 == null || (data3 = list3.get(i)) == null) {
                province = null;
            } else {
                province = data3.getProvince_ar();
            }
        } else {
            textView2 = (TextView) view.findViewById(R.id.shippingCity);
            append = new StringBuilder();
            List<Data> list4 = this.addresses;
            Data data4;
            if (list4 == null || (data4 = list4.get(i)) == null) {
                address = null;
            } else {
                address = data4.getAddress();
            }
            append.append(address).append(' ');
            List<Data> list5 = this.addresses;
            Data data5;
            if (list5 == null || (data5 = list5.get(i)) == null) {
                city = null;
            } else {
                city = data5.getCity();
            }
            append.append(city).append(' ');
            List<Data> list6 = this.addresses;
            Data data6;
            if (list6 == null || (data6 = list6.get(i)) == null) {
                province = null;
            } else {
                province = data6.getProvince();
            }
        }
        textView2.setText(append.append(province).toString());
        TextView textView3 = (TextView) view.findViewById(R.id.shippingMob);
        // The phone line is the localized label, a space and a plus sign, then the stored number.
        // A label "Phone:" and a number "12345" give "Phone: +12345"; a missing number is appended
        // as "null".
        StringBuilder phoneBuilder = new StringBuilder().append(this.context.getString(R.string.phno)).append(" +");
        List<Data> list7 = this.addresses;
        if (list7 != null) {
            Data data7 = list7.get(i);
            if (data7 != null) {
                phone = data7.getPhone();
            }
        }
        textView3.setText(phoneBuilder.append(phone).toString());
        ((RelativeLayout) view.findViewById(R.id.shippingEdit)).setOnClickListener(new EditAddressClickListener(this, i));
        // Only the cart flow attaches the row-level listener that acts on this address.
        if (this.from.equals("cart")) {
            ((LinearLayout) view.findViewById(R.id.llShipping)).setOnClickListener(new AddressCartClickListener(this, i));
        }
        ((RelativeLayout) view.findViewById(R.id.shippingRemove)).setOnClickListener(new RemoveAddressClickListener(this, i, shippingAddressViewHolder));
    }

    @Override
    public int getItemCount() {
        List<Data> list = this.addresses;
        // Throws when the list is null, so the null checks in bind only guard against null
        // entries.
        Intrinsics.checkNotNull(list);
        return list.size();
    }

    public static final class ShippingAddressViewHolder extends RecyclerView.ViewHolder {
        /**
         * Empty holder; bind looks up each child view through itemView every time.
         */
        public ShippingAddressViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }
}
