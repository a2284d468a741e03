package app.login.callback;

/**
 * A callback that receives an integer result flag together with a title and description text.
 */
public interface ResultCallback {
    void onResult(final int flag,
                  final String title,
                  final String description);
}
