/*
 * Lists offer banners in a RecyclerView for an OfferFragment. Each row shows a Glide-loaded image
 * whose URL is the base path followed by the banner's file name. Taps go to an
 * OfferBannerClickListener that receives this adapter and the row position.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.offer.OfferFragment;
import com.shop.ini.webservice.response.offer.CommonBannerData;

import java.util.List;

import app.offer.ProductListListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class OfferMultipleBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<? extends CommonBannerData> banners;
    public String bannerBasePath;
    public OfferFragment offerFragment;
    /**
     * Holds the same object as offerFragment, typed as a ProductListListener. The assignment
     * compiles only because OfferFragment is of that type.
     */
    public ProductListListener offerHost;

    public OfferMultipleBannerAdapter(OfferFragment offerFragment, List<? extends CommonBannerData> bannerList, String bannerImgPath) {

        this.offerFragment = offerFragment;
        this.banners = bannerList;
        this.bannerBasePath = bannerImgPath;
        this.offerHost = offerFragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.multiple_banner_row, parent, false);
        return new BannerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder viewHolder = (BannerViewHolder) holder;

        // The two parts are joined with no separator. For example, base "img/" and banner "a.png"
        // give "img/a.png", so the base path has to end with its own slash.
        String imgUrl = this.bannerBasePath + this.banners.get(position).getBanner();


        // A fresh listener is made on each bind, which keeps a recycled row tied to its current
        // position.
        viewHolder.itemView.setOnClickListener(new OfferBannerClickListener(this,position));

        ((RequestBuilder)((RequestBuilder)Glide.with(holder.itemView.getContext()).load(imgUrl)
                .error(R.drawable.image_placeholder)).placeholder(R.drawable.image_placeholder))
                .into((ImageView)holder.itemView.findViewById(R.id.mb_iv));

    }



    public static final class BannerViewHolder extends RecyclerView.ViewHolder {

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }
}
