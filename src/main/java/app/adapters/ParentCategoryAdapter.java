/*
 * Binds second-level category rows of a category tab. Each row shows the category name in Arabic
 * or the default language and a horizontal strip of its third-level subcategories. On chosen rows
 * only, it also shows a banner strip and a brand strip, and the "see all" label gets a
 * SubCategoryClickListener for that row. Banners appear only on the row whose index matches the
 * first banner's position, and brands appear only on the last row. Rows are recycled, so each bind
 * sets the subcategory adapter, and it sets banner and brand visibility whenever those lists are
 * non-null.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.fragments.CategoryTabOneFragment;
import com.shop.ini.webservice.response.category.subCategory.Banner;
import com.shop.ini.webservice.response.category.subCategory.Brand;
import com.shop.ini.webservice.response.category.subCategory.Data;
import com.shop.ini.webservice.response.category.subCategory.LevelSubcategory;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import common.ui.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ParentCategoryAdapter extends RecyclerView.Adapter<ParentCategoryAdapter.ParentCategoryViewHolder> {

    public final Context context;
    public List<Data> categories;
    private List<Banner> banners;
    private List<Brand> brands;

    /**
     * The fragment argument is only null-checked, while context, categories, banners and brands
     * are stored; bannerArr and brandArr may be null.
     */
    public ParentCategoryAdapter(
            Context context,
            List<Data> childCatDataArr,
            int adapterPosition,
            String headerName,
            String headerNameArb,
            CategoryTabOneFragment categoryTabOneFragment1,
            List<Banner> bannerArr,
            List<Brand> brandArr) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(childCatDataArr, "childCatDataArr");
        Intrinsics.checkNotNullParameter(categoryTabOneFragment1, "categoryTabOneFragment1");
        this.context = context;
        // The list is stored as given, not copied.
        categories = childCatDataArr;
        banners = bannerArr;
        brands = brandArr;
    }

    @Override
    public int getItemCount() {
        // Row count is the category count only, because banners and brands add no rows and instead
        // live inside existing rows.
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(@NotNull ParentCategoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Uses nameArabic when AppUtils reports an Arabic locale, and name otherwise.
        if (AppUtils.helpers.isArabicLocale(context)) {
            holder.getTitle().setText(categories.get(position).getNameArabic());
        } else {
            holder.getTitle().setText(categories.get(position).getName());
        }

        // A null subcategory list clears the inner adapter, so a recycled row does not keep the
        // previous category's subcategories.
        if (categories.get(position).getLevelSubcategory() != null) {
            ViewUtils.setLinearLayoutManager(RecyclerView.HORIZONTAL, false, holder.getSubCategoryRecycler());
            RecyclerView subCategoryRecycler = holder.getSubCategoryRecycler();
            Context context = this.context;
            ArrayList<LevelSubcategory> levelSubcategory = categories.get(position).getLevelSubcategory();
            Intrinsics.checkNotNull(levelSubcategory);
            subCategoryRecycler.setAdapter(new ThirdLevelCategoryAdapter(context,
                    levelSubcategory));
        } else {
            holder.getSubCategoryRecycler().setAdapter(null);
        }
        // When banners is null, the banner strip's visibility is not touched and stays as the
        // layout or an earlier bind left it; the same holds for brands below.
        if (banners != null) {
            if (!banners.isEmpty()) {
                // Only the first banner's position decides placement: if the first banner has
                // position 2, row 2 shows the strip and every other row hides it. The strip gets
                // the whole banner list, not just the first entry.
                if (banners.get(0) != null && banners.get(0).getPosition() == position) {
                    holder.getBannerRecycler().setVisibility(View.VISIBLE);
                    ViewUtils.setLinearLayoutManager(RecyclerView.HORIZONTAL, false, holder.getBannerRecycler());
                    RecyclerView bannerRecycler = holder.getBannerRecycler();
                    Context context = this.context;
                    List<Banner> bannerItems = this.banners;
                    bannerRecycler.setAdapter(new SubCategoryBannerAdapter(context, bannerItems));
                } else {
                    holder.getBannerRecycler().setVisibility(View.GONE);
                }
            } else {
                holder.getBannerRecycler().setVisibility(View.GONE);
            }
        }
        if (brands != null) {
            if (!brands.isEmpty()) {
                // Brands go on the last row only: with 5 categories, row 4 shows them and rows 0
                // to 3 hide the strip.
                if ((categories.size() - 1) == position) {
                    holder.getBrandRecycler().setVisibility(View.VISIBLE);
                    ViewUtils.setLinearLayoutManager(RecyclerView.HORIZONTAL, false, holder.getBrandRecycler());
                    RecyclerView brandRecycler = holder.getBrandRecycler();
                    Context context = this.context;
                    List<Brand> brandList = this.brands;
                    brandRecycler.setAdapter(
                            new BrandAdapter(context,
                                    brandList));
                } else {
                    holder.getBrandRecycler().setVisibility(View.GONE);
                }
            } else {
                holder.getBrandRecycler().setVisibility(View.GONE);
            }
        }
        // A new listener is created on every bind so it carries the row's current position.
        holder.getSeeAll().setOnClickListener(new SubCategoryClickListener(this, position));
    }

    @Override
    public @NotNull
    ParentCategoryViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View v = ViewUtils.inflate(parent, "parent", R.layout.view_row_tab_one_second_level_category, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new ParentCategoryViewHolder(v);
    }

    /**
     * Looks up the five child views once, when the holder is created, and exposes them through
     * getters; the setters are private, so only the constructor assigns them.
     */
    public static final class ParentCategoryViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView seeAll;
        private RecyclerView subCategoryRecycler;
        private RecyclerView bannerRecycler;
        private RecyclerView brandRecycler;

        public ParentCategoryViewHolder(View itemView) {
            super(itemView);
            // Each findViewById result is null-checked, so a layout missing any of these ids
            // throws here rather than during bind.
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View viewById = itemView.findViewById(R.id.cattile_tv);
            Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.cattile_tv)");
            this.setTitle((TextView) viewById);
            View viewById1 = itemView.findViewById(R.id.catSeeAll);
            Intrinsics.checkNotNullExpressionValue(viewById1, "itemView.findViewById(R.id.catSeeAll)");
            this.setSeeAll((TextView) viewById1);
            View viewById2 = itemView.findViewById(R.id.thirdlvlcat_rv);
            Intrinsics.checkNotNullExpressionValue(viewById2, "itemView.findViewById(R.id.thirdlvlcat_rv)");
            this.setSubCategoryRecycler((RecyclerView) viewById2);
            View viewById3 = itemView.findViewById(R.id.rvCategoryBanner);
            Intrinsics.checkNotNullExpressionValue(viewById3, "itemView.findViewById(R.id.rvCategoryBanner)");
            this.setBannerRecycler((RecyclerView) viewById3);
            View viewById4 = itemView.findViewById(R.id.rvCategoryBrand);
            Intrinsics.checkNotNullExpressionValue(viewById4, "itemView.findViewById(R.id.rvCategoryBrand)");
            this.setBrandRecycler((RecyclerView) viewById4);
        }

        public final TextView getTitle() {
            return this.title;
        }

        public final TextView getSeeAll() {
            return this.seeAll;
        }

        private void setTitle(TextView textView) {
            this.title = textView;
        }

        private void setSeeAll(TextView textView) {
            this.seeAll = textView;
        }

        private void setSubCategoryRecycler(RecyclerView recyclerView) {
            this.subCategoryRecycler = recyclerView;
        }

        private void setBannerRecycler(RecyclerView recyclerView) {
            this.bannerRecycler = recyclerView;
        }

        private void setBrandRecycler(RecyclerView recyclerView) {
            this.brandRecycler = recyclerView;
        }

        public final RecyclerView getSubCategoryRecycler() {
            return this.subCategoryRecycler;
        }

        public final RecyclerView getBannerRecycler() {
            return this.bannerRecycler;
        }

        public final RecyclerView getBrandRecycler() {
            return this.brandRecycler;
        }
    }
}
