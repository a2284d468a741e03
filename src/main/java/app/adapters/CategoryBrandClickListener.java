/*
 * Opens the brand list for a category when its row is tapped. It passes the category title along
 * with a marker naming the category screen as the source. Both extra keys come from string
 * resources, so the receiving activity has to read them through the same resources.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListActivity;

public final class CategoryBrandClickListener implements View.OnClickListener {
    public final Context context;
    public final String categoryTitle;

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        String categoryTitle = this.categoryTitle;
        // Value of the source extra, resolved from resources on each click so it follows the
        // current locale.
        String string = context.getString(R.string.txt_category);
        Intent intent = new Intent(context, BrandListActivity.class);
        intent.putExtra(context.getString(R.string.redirection_from), string);
        intent.putExtra(context.getString(R.string.category_name), categoryTitle);
        context.startActivity(intent);
    }

    public CategoryBrandClickListener(Context context, String str) {
        this.context = context;
        this.categoryTitle = str;
    }
}
