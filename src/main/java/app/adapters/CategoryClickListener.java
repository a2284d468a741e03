/*
 * Opens the product list for the third-level subcategory tapped in a ThirdLevelCategoryAdapter
 * row. The listener captures the adapter and row position when built, and on click reads that
 * subcategory's id and names from the adapter's list and passes them to ProductListActivity as
 * extras, with the filter extras cleared.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.productList.ProductListActivity;
import com.shop.ini.webservice.response.category.subCategory.LevelSubcategory;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryClickListener implements View.OnClickListener {
    public final ThirdLevelCategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(ThirdLevelCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        ThirdLevelCategoryAdapter adapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The first lookup must be non-null because its id is required; the name lookups below
        // accept a null entry and pass null names instead.
        LevelSubcategory selected = adapter.subcategories.get(position);
        Intrinsics.checkNotNull(selected);
        int id = selected.getId();
        Context context = adapter.context;
        LevelSubcategory item = adapter.subcategories.get(position);
        String name = item != null ? item.getName() : null;
        item = adapter.subcategories.get(position);
        String nameAr = item != null ? item.getNameArabic() : null;
        Intent intent = new Intent(context, (Class<?>) ProductListActivity.class);
        intent.putExtra(context.getString(R.string.category_id), id);
        intent.putExtra(context.getString(R.string.product_name), name);
        intent.putExtra(context.getString(R.string.product_arabic_name), nameAr);
        // The casts pick a putExtra overload for the null values; the extra keys are string
        // resources, so the receiving activity must read the same keys.
        intent.putExtra(context.getString(R.string.filterData), (Parcelable) null);
        intent.putExtra(context.getString(R.string.filterValue), (Serializable) null);
        intent.putExtra(context.getString(R.string.filterArabicValue), (Serializable) null);
        // NEW_TASK lets startActivity run from a non-Activity context; CLEAR_TOP reuses a
        // ProductListActivity already in the task and finishes those above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
