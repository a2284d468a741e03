package app.ui.listeners

import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

object SortOptionCheckListener : RadioGroup.OnCheckedChangeListener {

    /**
     * Finds the checked child and toasts its label. Any child that isn't a RadioButton makes the
     * cast throw.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        var i = 0
        val count = group.childCount
        while (i < count) {
            val view = group.getChildAt(i)
            val button = view as RadioButton
            val btn = button
            if (btn.id == checkedId) {
                val list = m.f.n_2.a_4
                m.f.n0.a0.e()
                Toast.makeText(m.f.n_2.i_3, btn.text.toString(), Toast.LENGTH_SHORT).show()
            }
            i++
        }
    }
}
