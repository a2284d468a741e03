/*
 * Opens the product list for the subcategory tapped in a ParentCategoryAdapter. It reads the
 * adapter's entry at the position captured when the listener was created. The id, English name and
 * Arabic name go into the intent, and the filter extras are put as nulls.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.productList.ProductListActivity;
import com.shop.ini.webservice.response.category.subCategory.Data;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SubCategoryClickListener implements View.OnClickListener {
    public final ParentCategoryAdapter owner;
    public final int position;

    public SubCategoryClickListener(ParentCategoryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        ParentCategoryAdapter adapter = this.owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // position is fixed when the listener is made, so it must still be a valid index when
        // tapped. An out-of-range index throws IndexOutOfBoundsException, and a null entry fails
        // the check below.
        Data category = adapter.categories.get(position);
        Intrinsics.checkNotNull(category);
        Number id = category.getId();
        // A subcategory with no id does nothing.
        if (id != null) {
            // intValue drops any fraction, so an id of 12.0 becomes 12.
            int categoryId = id.intValue();
            Context context = adapter.context;
            Data data = adapter.categories.get(position);
            String name = data != null ? data.getName() : null;
            Data arabicData = adapter.categories.get(position);
            String nameArabic = arabicData != null ? arabicData.getNameArabic() : null;
            Intent intent = new Intent(context, ProductListActivity.class);
            intent.putExtra(context.getString(R.string.category_id), categoryId);
            intent.putExtra(context.getString(R.string.product_name), name);
            intent.putExtra(context.getString(R.string.product_arabic_name), nameArabic);
            intent.putExtra(context.getString(R.string.filterData), (Parcelable) null);
            intent.putExtra(context.getString(R.string.filterValue), (Serializable) null);
            intent.putExtra(context.getString(R.string.filterArabicValue), (Serializable) null);
            // NEW_TASK lets a non-activity context start the screen. CLEAR_TOP clears screens
            // above an existing ProductListActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

}
