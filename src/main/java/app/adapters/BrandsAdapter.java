/*
 * Shows brand images in a RecyclerView. Each row is inflated from layout_brands_row, and Glide
 * loads the brand's image URL into it. A tap is handed to a BrandlistClickListener built from the
 * adapter's context and that row's brand.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.utils.ProportionalImageView;
import com.shop.ini.webservice.response.brandlist.Brandlist;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class BrandsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, read on every bind and count. The adapter holds the caller's list reference,
     * so later changes to that list show only after a notify call.
     */
    public final List<Brandlist> brands;
    public final Context context;

    public BrandsAdapter(List<Brandlist> brandDataList, Context context) {
        brands = brandDataList;
        this.context = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_brands_row, parent, false);
        return new BrandViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder keeps no view references, so the image view is looked up again on every bind.
        BrandViewHolder viewHolder = (BrandViewHolder) holder;

        Brandlist brandData = brands.get(position);

        ((RequestBuilder) ((RequestBuilder) Glide.with(viewHolder.itemView.getContext()).load(brandData.getImage())
                .error(R.drawable.image_placeholder)).placeholder(R.drawable.image_placeholder))
                .into((ProportionalImageView) viewHolder.itemView.findViewById(R.id.brands_img));

        // A new listener is made on each bind, so a recycled row opens the brand it now shows.
        viewHolder.itemView.setOnClickListener(new BrandlistClickListener(context,brandData));
    }

    public static final class BrandViewHolder extends RecyclerView.ViewHolder {

        public BrandViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }
}
