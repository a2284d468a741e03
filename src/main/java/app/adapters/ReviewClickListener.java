/*
 * Click handler for a review row. It forwards the review id as a string, the product title and the
 * row position to AddressCallbacks.showAlert. The title is read from the shared holder at click
 * time, so a value set after binding is still passed on.
 */
package app.adapters;

import android.view.View;

import com.shop.ini.webservice.response.review.Data;

import app.profile.AddressCallbacks;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ReviewClickListener implements View.OnClickListener {
    public final AddressCallbacks listener;
    public final Data review;
    public final int position;
    public final ObjectRef<String> productTitle;

    public ReviewClickListener(AddressCallbacks listener, Data review, ObjectRef<String> productTitle, int position) {
        this.listener = listener;
        this.review = review;
        this.productTitle = productTitle;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        // The position goes along with the id so the receiver can find this row in its own list.
        listener.showAlert(String.valueOf(review.getId()), productTitle.element, position);
    }
}
