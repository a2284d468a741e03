/*
 * Opens a video link from a video/PDF list response in the in-app web view when its row is tapped.
 * The row's adapter position at click time picks the entry from the response's video list. That
 * entry's link goes out as the URL, with the "VIDEO" view type and an empty toolbar title.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.webservice.response.video_pdf_list.Video;
import com.shop.ini.webservice.response.video_pdf_list.VideoListResponse;
import com.shop.ini.webview.WebViewActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideoLinkClickListener implements View.OnClickListener {
    public final Context context;
    public final VideoListResponse videoListResponse;
    public final VideoPdfAdapter.VideoViewHolder holder;

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        VideoListResponse response = this.videoListResponse;
        VideoPdfAdapter.VideoViewHolder holder = this.holder;
        List<Video> videos = response.getVideos();
        Video video;
        String link;
        // Same lookup as the PDF listener, but over getVideos().
        if (videos != null && (video = videos.get(holder.getAdapterPosition())) != null) {
            link = video.getLink();
        } else {
            link = null;
        }
        // A null list, entry or link throws NullPointerException here, so no screen opens.
        Intrinsics.checkNotNull(link);
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(context.getString(R.string.param_url), link);
        intent.putExtra(context.getString(R.string.webview_type), "VIDEO");
        intent.putExtra(context.getString(R.string.toolbar_title_key), "");
        context.startActivity(intent);
    }

    public VideoLinkClickListener(Context context, VideoListResponse videoListResponse, VideoPdfAdapter.VideoViewHolder videoViewHolder) {
        this.context = context;
        this.videoListResponse = videoListResponse;
        this.holder = videoViewHolder;
    }
}
