/*
 * On click, shows the invite spinner and subscribes an InviteDetailsCallback to the view model's
 * helpDetails, tied to the activity's lifecycle. That callback later hides the spinner and may
 * open the web view.
 */
package app.lanlevex;

import android.view.View;
import android.widget.ProgressBar;

import app.profile.ProfileViewModel;

import com.shop.ini.R;
import com.shop.ini.help_invite.InviteActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class InviteLoadClickListener implements View.OnClickListener {
    public final InviteActivity activity;
    private InviteDetailsCallback inviteDetailsCallback;

    public InviteLoadClickListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InviteActivity this$0 = this.activity;
        KProperty<Object>[] kPropertyArr = InviteActivity.properties;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((ProgressBar) this$0.getCachedView(R.id.pbInvite)).setVisibility(View.VISIBLE);
        ProfileViewModel profileViewModel = this$0.viewModel;
        if (profileViewModel != null) {
            // The previous observer is removed first, so repeated taps keep only one subscription;
            // otherwise one update could start several web views.
            if (this.inviteDetailsCallback != null) {
                profileViewModel.helpDetails.removeObserver(this.inviteDetailsCallback);
            }
            this.inviteDetailsCallback = new InviteDetailsCallback(this$0);
            // LiveData sends a new observer the latest value once the activity is started, so a
            // tap can reopen the page from data loaded earlier.
            profileViewModel.helpDetails.observe(this$0, this.inviteDetailsCallback);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
