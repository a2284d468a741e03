/*
 * Shared click listener whose tap does nothing; the single INSTANCE can be reused for any view
 * that should swallow taps.
 */
package app.offer;

import android.view.View;

import com.shop.ini.offer.OfferFragment;

import kotlin.reflect.KProperty;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View v) {
        KProperty<Object>[] kPropertyArr = OfferFragment.propertyDelegates;
    }
}
