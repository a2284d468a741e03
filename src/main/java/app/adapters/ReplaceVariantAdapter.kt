/*
 * Renders each ProductAttribute in firstVariantArray as one row of a variant picker for the
 * replace-item screen. Colour attributes get a round swatch filled from colorCodeMap, and every
 * other attribute gets a plain text button. A check mark follows isChecked, and a red style
 * follows isEdited. Every click on either button goes to ReplaceSelectClick or ReplaceOptionClick,
 * which get this adapter and the row position. Those handlers can then reach the list and the
 * other public fields.
 */
package app.adapters

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.myorder.ProductAttribute
import app.myorder.QuantityListener
import com.shop.ini.R
import com.shop.ini.myorder.ReplaceItemFragment

class ReplaceVariantAdapter(
    val firstVariantArray: ArrayList<ProductAttribute>,
    @JvmField var arrayMarker: String,
    var matchByName: Boolean,
    var colorCodeMap: Map<String, Int>,
    @JvmField var colorContext: androidx.fragment.app.FragmentActivity?,
    index: Int,
    @JvmField var variantProdId: String,
    @JvmField var replaceItemFragment: ReplaceItemFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The same fragment passed in as replaceItemFragment, held again under its QuantityListener
     * type.
     */
    @JvmField var replaceFragmentHost: QuantityListener = replaceItemFragment

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.variant_view_replace, parent, false)
        return VariantViewHolder(itemView)
    }

    /**
     * Picks the colour or text layout from the attribute's trimmed fieldName, then applies the
     * check mark, the edited style and both click listeners. A null fieldName throws here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val variantHolder = holder as VariantViewHolder
        val shape = GradientDrawable()
        val fieldName = firstVariantArray[position].fieldName!!.trim()
        if (fieldName.equals("Color", ignoreCase = true) || fieldName.equals(
                "الالوان",
                ignoreCase = true
            ) || fieldName.equals("اللون", ignoreCase = true)
        ) {
            // Rows whose defaultValue is blue, black or dark blue get white text. Other rows get
            // back the text colours captured at inflation, so a recycled row doesn't keep white
            // text.
            if (firstVariantArray[position].defaultValue.equals("blue", ignoreCase = true) ||
                firstVariantArray.get(position).defaultValue.equals(
                    "black",
                    ignoreCase = true
                ) || firstVariantArray.get(position).defaultValue.equals("dark blue", ignoreCase = true)
            ) {
                variantHolder.colorButton.setTextColor(Color.WHITE)
            } else {
                variantHolder.colorButton.setTextColor(variantHolder.defaultColorTextColors)
            }
            shape.cornerRadius = 5.0f
            shape.setStroke(1, Color.parseColor("#33000000"))
            shape.shape = GradientDrawable.OVAL
            // Grey fill is used when the colour name has no entry in colorCodeMap.
            var colorResId = R.color.Gray
            // With matchByName the English value is looked up; otherwise the displayed value is
            // used. Either one must be non-null.
            val colorValue =
                if (this.matchByName) firstVariantArray.get(position).defaultValueEng else firstVariantArray.get(
                    position
                ).defaultValue
            // Lookup is by lower-case name, so the map keys must be lower case: "Red" becomes
            // "red".
            val lowerColorValue = colorValue!!.lowercase()
            if (this.colorCodeMap.containsKey(lowerColorValue)) {
                // A known colour shows only the swatch, with the layout's own text and size
                // restored. textSize is in pixels, which is why COMPLEX_UNIT_PX is used.
                colorResId = this.colorCodeMap[lowerColorValue]!!
                variantHolder.colorButton.text = variantHolder.defaultColorText
                variantHolder.colorButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, variantHolder.defaultColorTextSize)
            } else {
                // An unknown colour writes its raw name on the grey swatch at 8sp, so the user can
                // still read which colour it is.
                variantHolder.colorButton.text = colorValue
                variantHolder.colorButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.0f)
            }
            // colorContext must be non-null for any colour row, or this throws.
            shape.setColor(ContextCompat.getColor(this.colorContext!!, colorResId))
            variantHolder.colorButton.visibility = View.VISIBLE
            variantHolder.colorButton.background = shape
        } else {
            // Non-colour rows hide the swatch and show the value as text.
            variantHolder.colorButton.visibility = View.GONE
            variantHolder.variantButton.visibility = View.VISIBLE
            val defaultValue = firstVariantArray[position].defaultValue
            variantHolder.variantButton.text = defaultValue
            variantHolder.variantButton.setBackgroundResource(R.drawable.rounded_button_size)
        }
        if (firstVariantArray[position].isChecked) {
            variantHolder.checkedImage.visibility = View.VISIBLE
        } else {
            variantHolder.checkedImage.visibility = View.GONE
        }
        variantHolder.colorButton.setOnClickListener(
            ReplaceSelectClick(
                this,
                position
            )
        )
        // An edited attribute gets the red outline and text. Both branches set a background, so a
        // recycled row can't keep the other style.
        if (this.firstVariantArray.get(position).isEdited) {
            variantHolder.variantButton.setBackgroundResource(R.drawable.rounded_button_red)
            variantHolder.variantButton.setTextColor(Color.parseColor("#FF4500"))
        } else {
            variantHolder.variantButton.setBackgroundResource(R.drawable.rounded_button_size)
            variantHolder.variantButton.setTextColor(Color.parseColor("#778899"))
        }
        variantHolder.variantButton.setOnClickListener(
            ReplaceOptionClick (
                this,
                position
            )
        )
    }

    override fun getItemCount(): Int {
        return firstVariantArray.size
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    inner class VariantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var colorButton: TextView = itemView.findViewById(R.id.variant_color_button)
        // Captured at inflation so a recycled colour row can be restored to the layout's look.
        val defaultColorTextColors = colorButton.textColors
        val defaultColorTextSize = colorButton.textSize
        val defaultColorText: CharSequence = colorButton.text
        var checkedImage: ImageView = itemView.findViewById(R.id.checked_img)
        var variantButton: TextView = itemView.findViewById(R.id.variant_button)
    }

}
