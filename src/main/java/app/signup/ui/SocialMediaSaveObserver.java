package app.signup.ui;

import android.widget.ProgressBar;

import com.shop.ini.R;
import com.shop.ini.socialMediaSignup.SocialMediaSignupActivity;

import androidx.lifecycle.Observer;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Handles the save result for the social signup screen by first hiding pbAddress.
 */
public final class SocialMediaSaveObserver implements Observer {

    public final SocialMediaSignupActivity activity;

    @Override
    public final void onChanged(Object obj) {
        SocialMediaSignupActivity activity = this.activity;
        // The value is cast unchecked, so any other type throws ClassCastException.
        SaveSocialMediaResponse response = (SaveSocialMediaResponse) obj;
        KProperty<Object>[] delegatedProperties = SocialMediaSignupActivity.delegateProperties;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((ProgressBar) activity.findCachedView(R.id.pbAddress)).setVisibility(8);
        Objects.requireNonNull(response);
        throw new NullPointerException();
    }

    public SocialMediaSaveObserver(SocialMediaSignupActivity activity) {
        this.activity = activity;
    }
}
