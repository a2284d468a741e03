/*
 * Dialog button listener whose onClick does nothing. Because it holds no state, a single shared
 * INSTANCE is provided.
 */
package app.profile;

import android.content.DialogInterface;

import com.shop.ini.myProfile.MyReviewListActivity;

import kotlin.reflect.KProperty;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        KProperty<Object>[] kPropertyArr = MyReviewListActivity.delegatedProperties;
    }
}
