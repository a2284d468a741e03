/*
 * A stateless SweetAlertDialog confirm listener that closes the clicked dialog with its animation;
 * callers share its single INSTANCE.
 */
package app.auth.dialogs;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Hide listener for loading dialog
 */
public final class LoadingHider implements SweetAlertDialog.OnSweetClickListener {
	public static final LoadingHider INSTANCE = new LoadingHider();
	
	@Override
	public final void onClick(SweetAlertDialog dialog) {
		dialog.dismissWithAnimation();
	}
}
