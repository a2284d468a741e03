package app.auth.dialogs;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for return back to previous page
 */
public final class ForgotBackPressSpan extends ClickableSpan {

  /**
   * Return back to previous page
   * @param view view which clicked
   */
  @Override
  public void onClick(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    this.dialogs.activity.onBackPressed();
  }

  /**
   * @param dialogs dialog manager
   */
  public ForgotBackPressSpan(ForgotPasswordDialogs dialogs) {
    super();
    this.dialogs = dialogs;
  }

  // activity and view manager
  public final ForgotPasswordDialogs dialogs;

  /**
   * Remove span underline
   * @param ds text paint to update
   */
  @Override
  public void updateDrawState(TextPaint ds) {
    Intrinsics.checkNotNullParameter(ds, "ds");
    ds.setUnderlineText(false);
  }
}
