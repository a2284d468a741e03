/*
 * Saves a list of chat details to preferences and then calls invalidateOptionsMenu, so the
 * activity's menu is recreated after the list is stored.
 */
package app.landing;

import com.shop.ini.landing.LandingActivity;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;
import app.util.PreferenceUtility;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateMenuRunnable implements Runnable {
    public final LandingActivity activity;
    /**
     * The list is kept as given; later changes to it before run are what get saved.
     */
    public final ArrayList msgPojoList;
    public UpdateMenuRunnable(LandingActivity activity, ArrayList msgPojoList) {
        this.activity = activity;
        this.msgPojoList = msgPojoList;
    }

    @Override
    public final void run() {
        AppCompatActivity this$0 = activity;
        ArrayList list = msgPojoList;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(list, "$msgPojoList");
        // Saving comes first, so anything that reads this preference while the menu is rebuilt
        // sees the new list.
        PreferenceUtility.getInstance(this$0).setChatDetails(list);
        this$0.invalidateOptionsMenu();
    }
}
