/*
 * Observes the server reply to a favourite action on a similar-product row. It sets the row's
 * favourite button to the filled heart when the reply reports success and to the outline heart
 * otherwise, then shows the reply's message as a snackbar. The message comes from data_ar under an
 * Arabic locale and from data otherwise.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class FavouriteCallback implements androidx.lifecycle.Observer {

    public final SimilarProductListAdapter.SimilarViewHolder holder;
    public final Context context;

    public FavouriteCallback(SimilarProductListAdapter.SimilarViewHolder holder_, Context context_) {

        this.holder = holder_;
        this.context = context_;
    }

    @Override
    public final void onChanged(Object response_) {
        try {
            final RecyclerView.ViewHolder holder = this.holder;
            final Context context = this.context;
            Intrinsics.checkNotNullParameter(holder, "this$0");

            Intrinsics.checkNotNullParameter(context, "$context");

            // Any response that is not a JsonObject throws ClassCastException, which the outer
            // catch rethrows.
            com.google.gson.JsonElement jsonResponse = (com.google.gson.JsonObject) response_;

            JSONObject jObj = new JSONObject(jsonResponse.toString());
            try {
                // Only an exact "1" counts as success; every other value, including an empty one,
                // takes the failure branch, which resets the icon to the outline heart.
                if (kotlin.text.StringsKt.equals(AppUtils.helpers.getStringOrEmpty(jObj, "success"), "1", false)) {
                    String string_;
                    ImageButton imageButton = (ImageButton) holder.itemView.findViewById(R.id.btnSlFav);
                    imageButton.setImageDrawable(holder.itemView.getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
                    // Both branches anchor the snackbar on the whole row view, not on the button.
                    if (AppUtils.helpers.isArabicLocale(context)) {
                        string_ = AppUtils.helpers.getStringOrEmpty(jObj, "data_ar");
                        // A null message skips the snackbar, but the icon has already changed by
                        // this point.
                        if (string_ != null) {
                            AppUtils.helpers.showSnackbar(holder.itemView, string_, 1, null);
                        }
                    } else {
                        string_ = AppUtils.helpers.getStringOrEmpty(jObj, "data");
                        if (string_ != null) {
                            AppUtils.helpers.showSnackbar(holder.itemView, string_, 1, null);
                        }
                    }
                } else {
                    String string2;
                    ((ImageButton) holder.itemView.findViewById(R.id.btnSlFav)).setImageDrawable(holder.itemView.getResources()
                            .getDrawable(R.drawable.ic_fav));
                    if (AppUtils.helpers.isArabicLocale(context)) {
                        string2 = AppUtils.helpers.getStringOrEmpty(jObj, "data_ar");
                        if (string2 != null) {
                            AppUtils.helpers.showSnackbar(holder.itemView, string2, 1, null);


                        }
                    } else {
                        string2 = AppUtils.helpers.getStringOrEmpty(jObj, "data");
                        if (string2 != null) {
                            AppUtils.helpers.showSnackbar(holder.itemView, string2, 1, null);

                        }
                    }
                }
            } catch (Exception s) {
                // Failures inside the reply handling, such as a missing btnSlFav view, are printed
                // and swallowed.
                s.printStackTrace();
            }
        } catch (Throwable thrown) {
            // Parse errors from the JSONObject constructor reach this catch and propagate
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
