/*
 * Forwards a review row's edit tap to the AddressCallbacks listener's showFieldError. It passes
 * the review's product id as a string, the product title and the review image.
 */
package app.adapters;

import android.view.View;

import app.profile.AddressCallbacks;

import com.shop.ini.webservice.response.review.Data;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class ReviewEditClick implements View.OnClickListener {
    public final Data $review;
    public final ObjectRef $productTitle;
    public final AddressCallbacks $reviewListner;

    public ReviewEditClick(AddressCallbacks addressCallbacks, Data data, ObjectRef objectRef) {
        this.$reviewListner = addressCallbacks;
        this.$review = data;
        this.$productTitle = objectRef;
    }

    @Override
    public final void onClick(View view) {
        AddressCallbacks addressCallbacks = this.$reviewListner;
        Data data = this.$review;
        ObjectRef objectRef = this.$productTitle;
        // The title is read from the ObjectRef at tap time, so a change to the reference after
        // binding is what gets passed.
        addressCallbacks.showFieldError(String.valueOf(data.getProductid()), (String) objectRef.element, data.getImage());
    }
}
