/*
 * Observes API responses for the group listing screen and turns each one into a snackbar message.
 * Each Gson JsonObject is re-parsed as an org.json JSONObject and the progress bar is hidden. The
 * data or data_ar text, chosen by the device locale, is then shown on the activity's root content
 * view. The success field decides which branch runs, and both branches show the message the same
 * way.
 */
package app.group.listing;

import android.view.View;
import android.widget.ProgressBar;

import app.util.AppUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shop.ini.R;
import com.shop.ini.group.GroupListAlgoliaDetailsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import org.json.JSONException;
import org.json.JSONObject;

    public final class ProductDataCallback implements androidx.lifecycle.Observer {
        public final GroupListAlgoliaDetailsActivity activity;

        public ProductDataCallback(GroupListAlgoliaDetailsActivity groupListAlgoliaDetailsActivity) {
            this.activity = groupListAlgoliaDetailsActivity;
        }

        @Override
        public final void onChanged(Object obj) {
            GroupListAlgoliaDetailsActivity groupListAlgoliaDetailsActivity = this.activity;
            // The observed value is cast straight to Gson's JsonObject, so a value of any other
            // type throws ClassCastException.
            JsonElement apiResponse = (JsonObject) obj;
            KProperty[] kPropertyArr = GroupListAlgoliaDetailsActivity.delegates;
            Intrinsics.checkNotNullParameter(groupListAlgoliaDetailsActivity, "this$0");
            JSONObject responseData;
            try {
                // The response is converted through its string form because the helpers below take
                // an org.json JSONObject. A JSONException is rethrown unchecked through
                // sneakyThrow, so it leaves onChanged rather than reaching the later catch, and
                // the progress bar stays visible.
                responseData = new JSONObject(apiResponse.toString());
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
            ((ProgressBar) groupListAlgoliaDetailsActivity.findCachedView(R.id.brandprogressBar)).setVisibility(View.GONE);
            try {
                // success is compared case-sensitively with "1". Any other value, including a
                // missing field, falls through to the second branch.
                if (kotlin.text.StringsKt.equals(AppUtils.helpers.getStringOrEmpty(responseData, "success"), "1", false)) {
                    AppUtils.AppHelpers appHelpers = AppUtils.helpers;
                    // An Arabic locale reads data_ar and any other locale reads data. Example: on
                    // an English device with success "1", the text of data is shown.
                    String stringOrEmpty = appHelpers.isArabicLocale(groupListAlgoliaDetailsActivity)
                            ? appHelpers.getStringOrEmpty(responseData, "data_ar")
                            : appHelpers.getStringOrEmpty(responseData, "data");
                    if (stringOrEmpty != null) {
                        View findViewById = groupListAlgoliaDetailsActivity.findViewById(android.R.id.content);
                        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(android.R.id.content)");
                        appHelpers.showSnackbar(findViewById, stringOrEmpty, 1, null);
                        // Returning here stops the success case from reaching the same display
                        // code below.
                        return;
                    } else {
                        return;
                    }
                }
                AppUtils.AppHelpers appHelpers2 = AppUtils.helpers;
                String stringOrEmpty2 = appHelpers2.isArabicLocale(groupListAlgoliaDetailsActivity)
                        ? appHelpers2.getStringOrEmpty(responseData, "data_ar")
                        : appHelpers2.getStringOrEmpty(responseData, "data");
                // A null message shows no snackbar, and the response is otherwise ignored.
                if (stringOrEmpty2 != null) {
                    View findViewById2 = groupListAlgoliaDetailsActivity.findViewById(android.R.id.content);
                    Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(android.R.id.content)");
                    appHelpers2.showSnackbar(findViewById2, stringOrEmpty2, 1, null);
                }
            } catch (Exception e) {
                // Any exception after parsing, from the helpers or the view lookup, is printed and
                // swallowed instead of leaving onChanged.
                e.printStackTrace();
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased at runtime, so the original exception object
            // is thrown unchanged. The RuntimeException return type only lets callers write throw
            // sneakyThrow(e), and nothing is ever returned.
            throw (T) thrown;
        }
    }
