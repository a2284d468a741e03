/*
 * Binds help-center category rows. Each row shows the category name in Arabic or English according
 * to the locale of the row's context, loads its icon from imgLink followed by the category's icon
 * path, and attaches a HelpTopicClickListener. The title shown in the row is also handed to that
 * listener through a reference holder, so the click carries the same localized title the user saw.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.shop.ini.R;
import com.shop.ini.webservice.response.help.Category;

import java.util.List;

import app.util.AppUtils;
import common.util.ViewUtils;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * creates help center list rows
 */
public final class HelpCategoryAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<com.shop.ini.webservice.response.help.Category> categories;
    public String imgLink;

    public HelpCategoryAdapter(Context context, List<com.shop.ini.webservice.response.help.Category> helpCategorylist, String imageLink) {
        this.context = context;
        this.categories = helpCategorylist;
        this.imgLink = imageLink;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflate(parent, "parent", R.layout.help_center_item, parent, false);
        return new HelpCategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        HelpCategoryViewHolder holder2 = (HelpCategoryViewHolder) holder;
        // A fresh holder is made for every bind, so each row's listener gets its own title. It
        // starts as an empty string until one of the locale branches fills it.
        ObjectRef<String> pageTitle = new ObjectRef<>();
        pageTitle.element = "";
        Category category = categories.get(position);
        Context context = this.context;
        String imgLink = this.imgLink;
        // The locale is checked on the row view's context, not on the stored adapter context.
        if (AppUtils.helpers.isArabicLocale(holder2.itemView.getContext())) {
            ((TextView) holder2.itemView.findViewById(R.id.text_name)).setText(category.getNameArabic());
            pageTitle.element = category.getNameArabic();
        } else {
            ((TextView) holder2.itemView.findViewById(R.id.text_name)).setText(category.getName());
            pageTitle.element = category.getName();
        }
        ((RequestBuilder) ((RequestBuilder) Glide.with(holder2.itemView.getContext()).load(ViewUtils.concatBuilder(imgLink, "").append(category.getIconImage()).toString()).placeholder(R.drawable.image_placeholder)).error(R.drawable.image_placeholder)).into((ImageView) holder2.itemView.findViewById(R.id.icon_image));
        // The listener is set again on every bind because view holders are recycled. Reusing the
        // old listener would open the wrong category.
        holder2.itemView.setOnClickListener(new HelpTopicClickListener(context, category, pageTitle));
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because the row count is read straight from its size.
        return categories.size();
    }

    public static final class HelpCategoryViewHolder extends RecyclerView.ViewHolder {
        public HelpCategoryViewHolder(View itemView) {
            super(itemView);
        }
    }
}
