/*
 * A click listener whose onClick takes no action, shared as one static instance.
 */
package app.login;

import android.view.View;

import com.shop.ini.login.LoginActivity;

import kotlin.reflect.KProperty;

public final class NoOpClickListener implements View.OnClickListener {

    /**
     * Created once in the static initializer, so every user shares the same object.
     */
    public static final NoOpClickListener INSTANCE;

    @Override
    public final void onClick(final View it) {
        final KProperty<Object>[] properties = LoginActivity.properties;
    }

    public NoOpClickListener() {
    }

    static {
        NoOpClickListener instance = new NoOpClickListener();
        INSTANCE = instance;
    }
}
