/*
 * Reports a click on a search entry to the selection listener as the entry's numeric id through
 * onIndexSelected. Both the data object and the listener must be non-null; the Kotlin checks throw
 * on click otherwise.
 */
package app.search.listeners;

import android.view.View;

import app.search.SearchData;

import kotlin.jvm.internal.Intrinsics;

public final class DataIdClickListener implements View.OnClickListener {
    public final SearchSelectionListener listener;
    public final SearchData data;

    public DataIdClickListener(SearchSelectionListener listener, SearchData data) {
        this.listener = listener;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        SearchSelectionListener listener = this.listener;
        SearchData data = this.data;
        Intrinsics.checkNotNullParameter(data, "$data");
        Intrinsics.checkNotNull(listener);
        listener.onIndexSelected(data.id);
    }
}
