/*
 * Retrofit callback for a home page request with a string body. A 2xx reply whose success equals 1
 * is handed to the fragment's parseHomePage along with both item lists. Any other success value,
 * or a network failure, calls d(true) on the fragment's alert and shows a toast.
 */
package app.ui.listeners;

import android.content.Context;
import android.widget.Toast;

import app.placeholder.ReservedHolder;

import com.shop.ini.R;
import com.shop.ini.fragments.HomeFragment;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HomeCallback implements Callback<String> {
    public final HomeFragment fragment;
    public final List<ReservedHolder> newItems;
    public final List<ReservedHolder> oldItems;

    public HomeCallback(HomeFragment homeFragment, List<ReservedHolder> list, List<ReservedHolder> list2) {
        this.fragment = homeFragment;
        // The first constructor argument becomes oldItems and the second becomes newItems, the
        // order in which parseHomePage receives them.
        this.oldItems = list;
        this.newItems = list2;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        call.cancel();
        this.fragment.getAlert().d(true);
        // Duration 0 is Toast.LENGTH_SHORT; a throwable with no message is shown as the text null.
        Toast.makeText(this.fragment.getContext(), String.valueOf(t.getMessage()), 0).show();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        try {
            // A non-2xx reply falls through with no toast and no alert change.
            if (response.isSuccessful()) {
                JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                // optInt yields 0 when success is missing or not numeric, which takes the failure
                // branch.
                if (jsonObject.optInt("success") == 1) {
                    this.fragment.getContext();
                    this.fragment.parseHomePage(String.valueOf(response.body()), this.oldItems, this.newItems);
                } else {
                    this.fragment.getAlert().d(true);
                    Context context = this.fragment.getContext();
                    Context context2 = this.fragment.getContext();
                    Toast.makeText(context, context2.getString(R.string.failed), 0).show();
                }
            }
        } catch (Throwable thrown) {
            // Malformed JSON in the body is rethrown unchecked from the callback.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
