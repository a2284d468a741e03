/*
 * Handles a check change in a radio group by looking up the checked RadioButton from the id it
 * receives.
 */
package app.profile

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

object RadioCheckedChangeListener : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup, i: Int) {
        val rb = radioGroup.findViewById<View>(i) as RadioButton
    }
}
