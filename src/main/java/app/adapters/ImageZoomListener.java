/*
 * Click handler for a chat message image. It opens the zoom image activity and passes the
 * message's img value under the imgUrl extra.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.shop.ini.utils.ZoomImageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ImageZoomListener implements android.view.View.OnClickListener {

    public final ChatAdapter adapter;

    public final int position;

    public ImageZoomListener(ChatAdapter chatAdapter, int position) {
        this.adapter = chatAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ChatAdapter this$0 = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intent intent = new Intent(this$0.activity, ZoomImageActivity.class);
        // The message is read at the captured position when the click happens, so that index must
        // still exist in the adapter's messages list.
        intent.putExtra("imgUrl", this$0.messages.get(position).img);
        this$0.activity.startActivity(intent);
    }
}
