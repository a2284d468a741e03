/*
 * Picker callback for the profile image that forwards gallery and camera choices to the activity
 * and can also remove the current image. Removal checks the network, shows the progress bar and
 * starts a delete request coroutine on the main scope with ProfileStatusHandler as its result
 * callback. It then stores the job in the view model and attaches ProfileUpdateObserver to
 * updateStatus.
 */
package app.profile;

import android.widget.ProgressBar;

import app.util.AppUtils;
import app.util.FileUtils;
import app.util.IoThenMainCoroutine;

import com.shop.ini.R;
import com.shop.ini.myProfile.ProfileAddressActivity;
import com.shop.ini.utils.ImagePickerActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import app.util.NextResult;
import android.view.View;

public final class ProfilePickerLoadCallback implements ImagePickerActivity.PickerCallback {
    public final ProfileAddressActivity activity;

    public ProfilePickerLoadCallback(ProfileAddressActivity profileAddressActivity) {
        this.activity = profileAddressActivity;
    }

    @Override // com.shop.ini.utils.ImagePickerActivity.PickerCallback
    public void onGallerySelected() {
        ProfileAddressActivity.launchGalleryPicker(this.activity);
    }

    @Override // com.shop.ini.utils.ImagePickerActivity.PickerCallback
    public void onCameraSelected() {
        ProfileAddressActivity.launchCameraPicker(this.activity);
    }

    /**
     * Needs a network connection. Without one, only a toast is shown and nothing is deleted.
     */
    // The dialog's third item (ImagePickerOptionListener), not part of PickerCallback.
    public void onRemoveSelected() {
        ProfileAddressActivity activity = this.activity;
        KProperty<Object>[] properties = ProfileAddressActivity.propertyRefs;
        Objects.requireNonNull(activity);
        // The network check alone decides the path; there is no retry.
        if (AppUtils.helpers.isNetworkAvailable(activity)) {
            ((ProgressBar) activity.getCachedView(R.id.pbAddress)).setVisibility(View.VISIBLE);
            ProfileViewModel viewModel = activity.getViewModel();
            String userId = activity.userId;
            // A null userId fails here, before any request starts, though the progress bar is
            // already visible by then.
            Intrinsics.checkNotNullParameter(userId, "user_id");
            DeleteProfileImageWork work = new DeleteProfileImageWork(viewModel, userId, null);
            ProfileStatusHandler callback = new ProfileStatusHandler(viewModel);
            Intrinsics.checkNotNullParameter(work, "work");
            Intrinsics.checkNotNullParameter(callback, "callback");
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
            // Runs the request in the background and hands the result to the callback
            viewModel.job = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new IoThenMainCoroutine(callback, work, null));
            // The observer is registered after the launch, once for each removal tap, with the
            // activity passed both as owner and to ProfileUpdateObserver.
            NextResult.observe(activity.getViewModel().updateStatus, activity, new ProfileUpdateObserver(activity));
            return;
        }
        // On the offline path the progress bar is left as it was and no job is stored.
        String string = activity.getString(R.string.internet_connection);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.internet_connection)");
        FileUtils.showToast(activity, string);
    }

    /** Closing the picker without a choice changes nothing. */
    @Override // com.shop.ini.utils.ImagePickerActivity.PickerCallback
    public void onPickerCancelled() {
    }
}
