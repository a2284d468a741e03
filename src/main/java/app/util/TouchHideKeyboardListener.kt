/*
 * Hides the soft keyboard for whichever view in the activity holds focus whenever the attached
 * view is touched.
 */
package app.util

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity

class TouchHideKeyboardListener (private val activity : AppCompatActivity) : View.OnTouchListener {

    override fun onTouch(view : View, event : MotionEvent) : Boolean {
        // Hide the soft keyboard for the currently focused view, if any
        val currentFocus = activity.currentFocus
        if (currentFocus != null) {
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Flags of 0 hide the keyboard even if it was shown explicitly, not only when it was
            // shown implicitly.
            inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }

        // Returning false leaves the event unconsumed, so the touched view's own handling still
        // runs.
        return false
    }
}
