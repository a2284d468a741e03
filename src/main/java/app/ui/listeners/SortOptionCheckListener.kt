/*
 * Shows a short toast with the label of the radio button that was just checked, found by comparing
 * each child's id with checkedId.
 */
package app.ui.listeners

import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import com.facebook.FacebookSdk

object SortOptionCheckListener : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        var i = 0
        val count = group.childCount
        while (i < count) {
            val view = group.getChildAt(i)
            // Every child must be a RadioButton, otherwise this cast throws.
            val button = view as RadioButton
            val btn = button
            if (btn.id == checkedId) {
                Toast.makeText(FacebookSdk.getApplicationContext(), btn.text.toString(), Toast.LENGTH_SHORT).show()
            }
            i++
        }
    }
}
