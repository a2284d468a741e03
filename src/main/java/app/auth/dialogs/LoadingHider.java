package app.auth.dialogs;

/**
 * Hide listener for loading dialog
 */
public final class LoadingHider implements SweetAlertDialog.c {
	public static final LoadingHider INSTANCE = new LoadingHider();
	
	@Override
	public final void a(SweetAlertDialog dialog) {
		dialog.d(false);
	}
}
