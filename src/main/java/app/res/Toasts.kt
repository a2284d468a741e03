package app.res

import android.content.Context
import android.widget.Toast

/**
 * Shows this text as a short toast in the given context.
 */
fun String.showToast(context: Context) {
    Toast.makeText(context, this, Toast.LENGTH_SHORT).show()
}
