/*
 * Observes the response of a favourite request made from a SimilarProductAdapter row and updates
 * that row to match. The response is turned to text and parsed as JSON. A "success" value of
 * exactly "1" shows the filled heart on btnSlFav, and anything else shows the outline icon. In
 * both cases the message from "data_ar" or "data", chosen by the device locale, is shown as a
 * snackbar on the row.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.Observer;

import com.shop.ini.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import kotlin.text.StringsKt;

public final class FavoriteResponseCallback implements Observer<Object> {
    public final SimilarProductAdapter.SimilarProductViewHolder holder;
    public final Context context;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object responseData) {
        SimilarProductAdapter.SimilarProductViewHolder productHolder = holder;
        Context ctx = context;
        JSONObject mainResponse;
        try {
            mainResponse = new JSONObject(responseData.toString());
        } catch (JSONException e) {
            // sneakyThrow lets the checked JSONException leave onChanged unwrapped; this step sits
            // outside the second try, so malformed text is not caught by the catch below.
            throw sneakyThrow(e);
        }
        try {
            AppUtils.AppHelpers companion = AppUtils.helpers;
            String it = companion.getStringOrEmpty(mainResponse, "success");
            // Case-sensitive comparison; a null value compares unequal and takes the outline-icon
            // branch.
            if (StringsKt.equals(it, "1", false)) {
                ((ImageButton) productHolder.itemView.findViewById(R.id.btnSlFav)).setImageDrawable(productHolder.itemView.getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
                String stringOrEmpty = companion.isArabicLocale(ctx) ? companion.getStringOrEmpty(mainResponse, "data_ar") : companion.getStringOrEmpty(mainResponse, "data");
                if (stringOrEmpty != null) {
                    View view = productHolder.itemView;
                    companion.showSnackbar(view, stringOrEmpty, 1, null);
                    return;
                }
                return;
            }
            ((ImageButton) productHolder.itemView.findViewById(R.id.btnSlFav)).setImageDrawable(productHolder.itemView.getResources().getDrawable(R.drawable.ic_fav));
            String stringOrEmpty2 = companion.isArabicLocale(ctx) ? companion.getStringOrEmpty(mainResponse, "data_ar") : companion.getStringOrEmpty(mainResponse, "data");
            if (stringOrEmpty2 != null) {
                View view2 = productHolder.itemView;
                companion.showSnackbar(view2, stringOrEmpty2, 1, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FavoriteResponseCallback(SimilarProductAdapter.SimilarProductViewHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
