/*
 * A tap on a sub-category row makes that row the adapter's selection. It reports the category's id
 * as text, its English and Arabic names, and the position to the adapter's callback, then redraws
 * every row.
 */
package app.adapters;

import android.view.View;

import app.login.callback.CredentialsCallback;

import kotlin.jvm.internal.Intrinsics;

public final class CategorySelectClickListener implements View.OnClickListener {
		public final SubCategoryAdapter adapter;

		public final int position;

		public CategorySelectClickListener(SubCategoryAdapter adapter, int position) {
				this.adapter = adapter;
				this.position = position;
		}

		@Override
		public final void onClick(View it) {
				SubCategoryAdapter adapter = this.adapter;
				int position = this.position;
				Intrinsics.checkNotNullParameter(adapter, "this$0");
				// The selection is stored before the callback runs, so the callback and the redraw
				// both see the new position.
				adapter.selectedPosition = position;
				CredentialsCallback callback = adapter.credentialsCallback;
				// A callback must be set before any tap. If it is null, this check throws a
				// NullPointerException.
				Intrinsics.checkNotNull(callback);
				callback.onCredentials(String.valueOf(adapter.parentDataArr.get(position).getId()), adapter.parentDataArr.get(position).getName(), adapter.parentDataArr.get(position).getNameArabic(), position);
				// A full refresh rebinds the previously selected row as well as the newly selected
				// one.
				adapter.notifyDataSetChanged();
		}
}
