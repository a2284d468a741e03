package app.auth.dialogs;

/**
 * Hide listener for loading dialog
 */
public final class LoadingHider implements l.a.a.f.c {
	public static final LoadingHider INSTANCE = new LoadingHider();
	
	@Override
	public final void a(l.a.a.f dialog) {
		dialog.d(false);
	}
}
