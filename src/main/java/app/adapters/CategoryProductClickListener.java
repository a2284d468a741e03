/*
 * Opens the product list screen for the tapped home item, passing its category id, its names in
 * both languages and null filter extras.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.productList.ProductListActivity;
import com.shop.ini.webservice.response.home.Data;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryProductClickListener implements View.OnClickListener {
    public final HomeTestAdapter adapter;

    public final int position;

    public CategoryProductClickListener(HomeTestAdapter homeTestAdapter, int position) {
        this.adapter = homeTestAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        HomeTestAdapter homeTestAdapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(homeTestAdapter, "this$0");
        // A null item at this position throws here, before any intent is built. The later name
        // lookups still guard against null.
        Data data = homeTestAdapter.items.get(position);
        Intrinsics.checkNotNull(data);


        int id = data.getId();
        Context context = homeTestAdapter.context;
        // The item is fetched again for each field, so all three values come from whatever the
        // list holds at that index at tap time.
        Data nameData = homeTestAdapter.items.get(position);

        String arabicName = null;
        String name = nameData != null ? nameData.getName() : null;
        Data arabicNameData = homeTestAdapter.items.get(position);

        if (arabicNameData != null) {
            arabicName = arabicNameData.getNameArabic();
        }

        Intent intent = new Intent(context, ProductListActivity.class);
        intent.putExtra(context.getString(R.string.category_id), id);
        intent.putExtra(context.getString(R.string.product_name), name);
        intent.putExtra(context.getString(R.string.product_arabic_name), arabicName);
        // The filter extras are put with an explicit null, so the keys are present but hold null.
        // The casts only select the Parcelable and Serializable overloads of putExtra.
        intent.putExtra(context.getString(R.string.filterData),
                (Parcelable) null);
        intent.putExtra(context.getString(R.string.filterValue), (Serializable) null);
        intent.putExtra(context.getString(R.string.filterArabicValue),
                (Serializable) null);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
