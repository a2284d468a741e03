/*
 * Lists either the videos or the PDFs of one VideoListResponse, chosen by the type string given at
 * construction. The string "video" selects the video layout, the video list and an image
 * thumbnail; any other value selects the PDF layout, the PDF list and a fixed pdf_icon.
 * onCreateViewHolder, getItemCount and onBindViewHolder each test the type separately, so all
 * three must see the same value when they run. Row taps go to VideoLinkClickListener or
 * PdfLinkClickListener, each given the whole response and the holder.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.webservice.response.video_pdf_list.Video;
import com.shop.ini.webservice.response.video_pdf_list.VideoListResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPdfAdapter extends RecyclerView.Adapter<VideoPdfAdapter.VideoViewHolder> {

    public final Context context;
    /**
     * Not final, and public; changing it without refreshing the adapter leaves rows inflated with
     * the other layout.
     */
    public String type;
    /**
     * Held whole because the row listeners receive the full response, not a single item.
     */
    public VideoListResponse videoDetailsData;

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {

        public VideoViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public VideoPdfAdapter(Context context, String type, VideoListResponse videoDetailsData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(videoDetailsData, "videoDetailsData");
        this.context = context;
        this.type = type;
        this.videoDetailsData = videoDetailsData;
    }

    @Override
    public VideoPdfAdapter.VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View v;
        // The match is exact and case-sensitive: "Video" or "pdf" both fall to the PDF layout.
        if (this.type.equals("video")) {
            v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.video_list_item,
                    parent,
                    false
            );
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.pdf_list_item,
                    parent,
                    false
            );
        }
        return new VideoPdfAdapter.VideoViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null list for the chosen type throws at the check below instead of reporting zero
        // items.
        List<?> itemList;
        if (this.type.equals("video")) {
            itemList = videoDetailsData.getVideos();
        } else {
            itemList = videoDetailsData.getPdf();
        }
        Intrinsics.checkNotNull(itemList);
        return itemList.size();
    }

    @Override
    public void onBindViewHolder(VideoPdfAdapter.VideoViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (this.type.equals("video")) {
            List<Video> videos = videoDetailsData.getVideos();
            Video video;
            String image;
            // The index comes from holder.getAdapterPosition() rather than the position argument;
            // a null list or entry loads null, which shows the error placeholder.
            if (videos != null && (video = videos.get(holder.getAdapterPosition())) != null) {
                image = video.getImage();
            } else {
                image = null;
            }
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(holder.itemView.getContext())
                    .load(image)
                    .placeholder(R.drawable.image_placeholder))
                    .error(R.drawable.image_placeholder))
                    .into((ImageView) holder.itemView.findViewById(R.id.card_photo));
            // The listener gets the whole response and the holder, so it must work out the tapped
            // item from the holder itself.
            holder.itemView.setOnClickListener(new VideoLinkClickListener(context, videoDetailsData, holder));

        } else {
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(holder.itemView.getContext())
                    .load(R.drawable.pdf_icon)
                    .placeholder(R.drawable.image_placeholder))
                    .error(R.drawable.image_placeholder))
                    .into((ImageView) holder.itemView.findViewById(R.id.card_photo_pdf));
            // PDF rows always show the bundled pdf_icon; the placeholders apply only while that
            // resource loads.
            holder.itemView.setOnClickListener(new PdfLinkClickListener(context, videoDetailsData, holder));

        }
    }
}
