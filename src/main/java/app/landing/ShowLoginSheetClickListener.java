/*
 * Builds and shows the login bottom sheet each time the bound view is tapped. A fresh
 * BottomSheetDialog is inflated from bottomsheet_login, and its new-user text gets a colored,
 * clickable tail. Each control gets a listener that holds this sheet: the login button, the
 * new-user text, the Google and Facebook rows and the close button. Each of those listeners
 * dismisses this same sheet when it acts.
 */
package app.landing;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shop.ini.R;
import com.shop.ini.landing.LandingActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import android.text.Spanned;

public final class ShowLoginSheetClickListener implements View.OnClickListener {
    public final LandingActivity activity;
    public ShowLoginSheetClickListener(LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LandingActivity this$0 = activity;
        KProperty<Object>[] kPropertyArr = LandingActivity.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A new dialog is made per click, so nothing from an earlier sheet carries over.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this$0, 0);
        bottomSheetDialog.setContentView(R.layout.bottomsheet_login);
        bottomSheetDialog.setCancelable(true);
        View closeButtonView = bottomSheetDialog.findViewById(R.id.close_btn);
        View textView = bottomSheetDialog.findViewById(R.id.tv_new_user);
        View buttonView = bottomSheetDialog.findViewById(R.id.btn_login);
        View facebookLoginView = bottomSheetDialog.findViewById(R.id.ll_facebookLogin);
        View googleView = bottomSheetDialog.findViewById(R.id.ll_GoogleLogin);
        SpannableString spannableString = new SpannableString(this$0.getResources().getString(R.string.i_m_a_new_user_sign_up));
        // Both spans run from index 15 to the end, so every translation of this string needs at
        // least 15 characters or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(this$0.getResources().getColor(R.color.colorBlue)), 15, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RegistrationLinkSpan(this$0), 15, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets clickable spans in the text react to taps; without it a TextView
        // only draws them.
        if (textView != null) {
            ((TextView) textView).setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (textView != null) {
            ((TextView) textView).setText(spannableString);
        }
        // If the layout lacks one of these ids, the matching checkNotNull throws
        // NullPointerException, later listeners are not attached and the sheet is never shown.
        Intrinsics.checkNotNull(buttonView);
        buttonView.setOnClickListener(new LoginButtonClickListener(this$0, bottomSheetDialog));
        Intrinsics.checkNotNull(textView);
        // The new-user text carries the link span and also has a click listener that dismisses the
        // sheet.
        textView.setOnClickListener(new DismissSheetOnNewUserClickListener(bottomSheetDialog));
        Intrinsics.checkNotNull(googleView);
        googleView.setOnClickListener(new GoogleLoginClickListener(this$0, bottomSheetDialog));
        Intrinsics.checkNotNull(facebookLoginView);
        facebookLoginView.setOnClickListener(new FacebookLoginClickListener(this$0, bottomSheetDialog));
        Intrinsics.checkNotNull(closeButtonView);
        closeButtonView.setOnClickListener(new CloseSheetClickListener(bottomSheetDialog));
        // show runs only after all five listeners are attached.
        bottomSheetDialog.show();
    }
}
