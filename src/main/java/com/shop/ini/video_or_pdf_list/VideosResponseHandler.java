/*
 * Observes a VideoListResponse and looks only at its video list. When that list is missing or
 * empty it shows a toast; otherwise it gives the activity's rvVideoPdf list a two-column grid and
 * a VideoPdfAdapter.
 */
package com.shop.ini.video_or_pdf_list;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.utils.ToastUtils;
import com.shop.ini.webservice.response.video_pdf_list.Video;
import com.shop.ini.webservice.response.video_pdf_list.VideoListResponse;

import java.util.List;

import app.adapters.VideoPdfAdapter;

/**
 * Lists the product's videos (productvideos); a row opens its link. No answer or no videos shows
 * the no-record message instead.
 */
public final class VideosResponseHandler implements Observer<VideoListResponse> {
    public final VideoPdfListActivity activity;

    public VideosResponseHandler(VideoPdfListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(VideoListResponse response) {
        // A null response falls into the same path as an empty video list.
        List<Video> videos = response != null ? response.getVideos() : null;
        if (videos == null || videos.isEmpty()) {
            ToastUtils.showToast(activity, activity.getString(R.string.no_record));
            // Returning here leaves the list as it was, so any adapter shown earlier remains.
            return;
        }
        // Each emission installs a new layout manager and adapter, replacing any earlier ones.
        RecyclerView list = (RecyclerView) activity.findCachedViewById(R.id.rvVideoPdf);
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        // The adapter is built over the full response, not over the video list checked above.
        list.setAdapter(new VideoPdfAdapter(activity, "video", response));
    }
}
