/*
 * Back control for the review list screen. The tap goes through the activity's back-press
 * dispatcher rather than calling finish.
 */
package app.profile;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.shop.ini.myProfile.MyReviewListActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class MyReviewBackListener implements View.OnClickListener {
    public final MyReviewListActivity activity;

    public MyReviewBackListener(MyReviewListActivity myReviewListActivity) {
        this.activity = myReviewListActivity;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = MyReviewListActivity.delegatedProperties;
        ComponentActivity componentActivity = this.activity;
        Intrinsics.checkNotNullParameter(componentActivity, "this$0");
        // Routing through the dispatcher lets any registered back callbacks handle or intercept
        // this tap, just as with the system back key.
        componentActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
