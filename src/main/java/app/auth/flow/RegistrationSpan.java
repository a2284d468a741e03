/*
 * Makes a span of text clickable so that tapping it opens RegistrationActivity from the
 * presenter's activity. It draws the span without the usual underline.
 */
package app.auth.flow;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.shop.ini.registration.RegistrationActivity;

public final class RegistrationSpan extends ClickableSpan {
    public final SocialLoginPresenter owner;

    public RegistrationSpan(SocialLoginPresenter socialLoginPresenter) {
        super();
        this.owner = socialLoginPresenter;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        SocialLoginPresenter socialLoginPresenter = this.owner;
        Activity activity = socialLoginPresenter.activity;
        activity.startActivity(new Intent(activity, RegistrationActivity.class));
    }

    @Override // android.text.style.ClickableSpan
    public void updateDrawState(TextPaint textPaint) {
        // super is not called, so the span also keeps the text's own color instead of the link
        // color.
        textPaint.setUnderlineText(false);
    }
}
