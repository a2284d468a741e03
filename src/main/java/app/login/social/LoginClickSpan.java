/*
 * Clickable text span that opens the login screen from the presenter's activity and draws without
 * an underline.
 */
package app.login.social;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.shop.ini.login.LoginActivity;

public final class LoginClickSpan extends ClickableSpan
{
    public final SocialLoginPresenter presenter;

    @Override
    public void onClick(View view)
    {
        Activity activity = presenter.activity;
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public void updateDrawState(TextPaint textPaint)
    {
        // super is not called, so the default link colour is not applied either; only the
        // underline is turned off.
        textPaint.setUnderlineText(false);
    }

    public LoginClickSpan(SocialLoginPresenter signupPresenter)
    {
        presenter = signupPresenter;
    }
}
