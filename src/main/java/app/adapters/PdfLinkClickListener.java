/*
 * Opens a PDF from a video/PDF list response in the in-app web view when its row is tapped. The
 * row's current adapter position picks the entry from the response's PDF list. That entry's link
 * is sent as the URL, with the "PDF" view type and an empty toolbar title.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.webservice.response.video_pdf_list.Pdf;
import com.shop.ini.webservice.response.video_pdf_list.VideoListResponse;
import com.shop.ini.webview.WebViewActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PdfLinkClickListener implements View.OnClickListener {
    public final Context context;
    public final VideoListResponse videoListResponse;
    public final VideoPdfAdapter.VideoViewHolder holder;

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        VideoListResponse response = this.videoListResponse;
        VideoPdfAdapter.VideoViewHolder holder = this.holder;
        // The response is fixed when the listener is built, but the position is read at click
        // time, so the entry follows the row if items shift.
        List<Pdf> pdfs = response.getPdf();
        Pdf pdf;
        String link;
        if (pdfs != null && (pdf = pdfs.get(holder.getAdapterPosition())) != null) {
            link = pdf.getLink();
        } else {
            link = null;
        }
        // A null list, entry or link stops here with a NullPointerException, before any activity
        // starts.
        Intrinsics.checkNotNull(link);
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(context.getString(R.string.param_url), link);
        intent.putExtra(context.getString(R.string.webview_type), "PDF");
        intent.putExtra(context.getString(R.string.toolbar_title_key), "");
        context.startActivity(intent);
    }

    public PdfLinkClickListener(Context context, VideoListResponse videoListResponse, VideoPdfAdapter.VideoViewHolder videoViewHolder) {
        this.context = context;
        this.videoListResponse = videoListResponse;
        this.holder = videoViewHolder;
    }
}
