/*
 * Share-button handler for a wishlist row that shares the page slug held in a mutable reference
 * cell. The slug is read from the cell at click time, so the value stored there last is the one
 * shared, even if it was set after the listener was created.
 */
package app.adapters;

import android.view.View;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PageSlugClickListener implements android.view.View.OnClickListener {

    public final Ref.ObjectRef pageSlug;

    public final WishlistAdapter.ViewHolder viewHolder;

    public PageSlugClickListener(Ref.ObjectRef objectRef, WishlistAdapter.ViewHolder viewHolder) {
        this.pageSlug = objectRef;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef $pageslug = this.pageSlug;
        WishlistAdapter.ViewHolder this$0 = this.viewHolder;
        Intrinsics.checkNotNullParameter($pageslug, "$pageslug");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Object element = $pageslug.element;
        // When the slug is null, the click does nothing.
        if ((String) element != null) {
            AppUtils.AppHelpers appHelpers = AppUtils.helpers;
            Intrinsics.checkNotNull(element);
            appHelpers.shareProduct((String) element, this$0.itemView.getContext());
        }
    }
}
