package app.adapters

import android.content.Context
import android.widget.Toast

/**
 * Shows this text as a short toast in the given context (used by the cart row listeners when
 * there is no network).
 */
fun String.show(context: Context) {
    Toast.makeText(context, this, Toast.LENGTH_SHORT).show()
}
