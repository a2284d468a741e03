/*
 * Reports a star rating change in a RatingAdapter row to the adapter's listener, keyed by the row
 * position and that row's review id.
 */
package app.adapters;

import android.widget.RatingBar;

import kotlin.jvm.internal.Intrinsics;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingAdapter.RatingViewHolder holder;
    public final RatingAdapter adapter;
    public final int position;

    public RatingChangeListener(RatingAdapter.RatingViewHolder holder, RatingAdapter adapter, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RatingAdapter.RatingViewHolder holder = this.holder;
        RatingAdapter adapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The gate reads the holder's bar, but the reported value is the callback's rating cast to
        // int, which truncates (3.5 becomes "3"). The review is looked up from the position
        // captured at construction.
        if (holder.ratingBar.getRating() >= 0) {
            adapter.listener.onResult(position, String.valueOf(adapter.reviews.get(position).getId()),
                    String.valueOf((int) rating));
        }
    }
}
