/*
 * Fills the review screen with a review sent earlier, once its JSON reply arrives. The progress
 * dialog is closed first. Only when success is "1" is the reply mapped by Gson onto
 * ReviewDataResponsePojo and stored on the activity. It is then copied into the description box,
 * the rating bar and, when an answer exists, the reply views.
 */
package app.myorder;

import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import app.util.AppUtils;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.shop.ini.R;
import com.shop.ini.myorder.ReviewTakerActivity;
import com.shop.ini.webservice.response.profile.Reply;
import com.shop.ini.webservice.response.profile.ReviewDataResponsePojo;
import androidx.lifecycle.Observer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import android.view.View;

/**
 * Loads old submitted review
 */
public final class ReviewLoadCallback implements Observer {

    public final ReviewTakerActivity activity;

    public ReviewLoadCallback(ReviewTakerActivity reviewTakerActivity) {
        this.activity = reviewTakerActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            ReviewTakerActivity activity = this.activity;
            JsonElement response = (JsonObject) obj;
            KProperty<Object>[] properties = ReviewTakerActivity.propertyRefs;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            response.toString();
            // Dismissed before parsing, so the dialog closes even if the reply later fails to
            // parse or is not a success.
            activity.getViewDialog().dismiss();
            JSONObject json = new JSONObject(response.toString());
            if (StringsKt.equals(AppUtils.helpers.getStringOrEmpty(json, "success"), "1", false)) {
                // Gson maps the whole reply, so the POJO fields are matched against the top-level
                // JSON keys.
                Object fromJson = new Gson().fromJson(json.toString(), ReviewDataResponsePojo.class);
                Intrinsics.checkNotNullExpressionValue(fromJson, "gson.fromJson(jSONObj.to…ResponsePojo::class.java)");
                ReviewDataResponsePojo reviewDataResponsePojo = (ReviewDataResponsePojo) fromJson;
                Intrinsics.checkNotNullParameter(reviewDataResponsePojo, "<set-?>");
                // Stored before the views are filled, since the lines below read the review back
                // through getReviewDataResponsePojo.
                activity.reviewDataResponsePojo = reviewDataResponsePojo;
                ((MaterialEditText) activity._$_findCachedViewById(R.id.reviewDescEdt)).setText(String.valueOf(activity.getReviewDataResponsePojo().getReview()));
                RatingBar ratingBar = (AppCompatRatingBar) activity._$_findCachedViewById(R.id.rating_bar_product);
                String rating = activity.getReviewDataResponsePojo().getRating();
                // A missing rating shows 0 stars, and "3.5" shows three and a half. Text that is
                // not a number throws NumberFormatException, which leaves the rest unfilled.
                ratingBar.setRating(rating != null ? Float.parseFloat(rating) : 0.0f);
                Reply reply = activity.getReviewDataResponsePojo().getReply();
                String reviewAnswer = reply != null ? reply.getReviewAnswer() : null;
                // A missing reply and a missing answer both become "", which leaves the reply
                // views as they were.
                if (reviewAnswer == null) {
                    reviewAnswer = "";
                }
                if (!reviewAnswer.equals("")) {
                    ((TextView) activity._$_findCachedViewById(R.id.admincmmnt)).setVisibility(View.VISIBLE);
                    ((TextView) activity._$_findCachedViewById(R.id.admincmmnt_tv)).setVisibility(View.VISIBLE);
                    ((TextView) activity._$_findCachedViewById(R.id.admincmmnt_tv)).setText(reviewAnswer);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions on without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
