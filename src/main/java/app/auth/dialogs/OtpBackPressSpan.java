package app.auth.dialogs;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for back to previous page
 */
public final class OtpBackPressSpan extends ClickableSpan {

  /**
   * Return to previous page
   * @param view view which clicked
   */
  @Override
  public void onClick(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    this.helper.activity.onBackPressed();
  }

  /**
   * @param helper dialog manager
   */
  public OtpBackPressSpan(OtpDialogHelper helper) {
    super();
    this.helper = helper;
  }

  /** dialog manager */
  public final OtpDialogHelper helper;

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
