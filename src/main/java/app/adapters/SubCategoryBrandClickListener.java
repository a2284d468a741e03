/*
 * Opens the brand list details screen for the brand tapped in a BrandAdapter row. onClick reads
 * the brand at the position captured when the listener was made. It puts the brand's name and
 * Arabic name into an intent beside fixed filter extras, then starts the activity from the
 * adapter's context, which also resolves every extra key from string resources.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity;
import com.shop.ini.webservice.response.category.subCategory.Brand;

import java.io.Serializable;

public final class SubCategoryBrandClickListener implements View.OnClickListener {
    public final int position;
    public final BrandAdapter brandAdapter;

    public SubCategoryBrandClickListener(BrandAdapter brandAdapter, int position) {
        this.brandAdapter = brandAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BrandAdapter adapter = this.brandAdapter;
        int position = this.position;
        Context context = adapter.context;
        String brandNameArabic = null;
        String brandName;
        // A null brands list or null entry leaves that name null. The intent is still sent with
        // it.
        if (adapter.brands != null) {
            // The position is fixed at bind time, so if the list changes before the tap, this
            // reads whatever brand is then at that index.
            Brand selectedBrand = adapter.brands.get(position);
            if (selectedBrand != null) {
                brandName = selectedBrand.getBrandName();
            } else {
                brandName = null;
            }
        } else {
            brandName = null;
        }

        if (adapter.brands != null) {
            Brand brand = adapter.brands.get(position);
            if (brand != null) {
                brandNameArabic = brand.getBrandnameArabic();
            }
        }

        Intent intent = new Intent(context, BrandListAlgoliaDetailsActivity.class);
        // The keys are resource strings, so the receiving screen must read these extras with the
        // same string ids.
        intent.putExtra(context.getString(R.string.product_name), brandName);
        intent.putExtra(context.getString(R.string.product_arabic_name), brandNameArabic);
        // The explicit casts select the putExtra overloads, because a bare null would be
        // ambiguous.
        intent.putExtra(context.getString(R.string.filterData), (Parcelable) null);
        intent.putExtra(context.getString(R.string.filterValue), (Serializable) null);
        intent.putExtra(context.getString(R.string.filterArabicValue), (Serializable) null);
        // An empty catValue is sent, not null.
        intent.putExtra(context.getString(R.string.catValue), "");
        context.startActivity(intent);
    }
}
