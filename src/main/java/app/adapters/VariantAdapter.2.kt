package app.adapters

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.siyamed.shapeimageview.CircularImageView
import com.shop.ini.R
import com.shop.ini.myorder.ReplaceItemFragment
import com.squareup.picasso.Picasso
import app.myorder.QuantityListener
import app.myorder.ProductAttribute

/**
 * Binds ProductAttribute rows. Colour attributes render as a swatch on colorButton, and all others
 * as text on variantButton. Clicks are forwarded to the fragment as
 * QuantityListener.updateQuantity with the bound position.
 */
class VariantAdapter(private val firstVariantArray: ArrayList<ProductAttribute>,
                     private val array_marker : String,
                     private val showImages: Boolean,
                     private val colorCodeMap: Map<String, Int>,
                     private var context: FragmentActivity?,
                     position: Int,
                     private val variantProdId: String,
                     private val replaceItemFragment: ReplaceItemFragment)
    : RecyclerView.Adapter<VariantAdapter.VariantHolder>() {

    private val replaceFragment: QuantityListener = replaceItemFragment

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.variant_view_new, parent, false)
        return VariantHolder(view)
    }

    inner class VariantHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var colorButton: TextView = itemView.findViewById(R.id.variant_color_button)
        var variantButton: TextView = itemView.findViewById(R.id.variant_button)
        var checkedImage: ImageView = itemView.findViewById(R.id.checked_img)
        var variantImage: CircularImageView = itemView.findViewById(R.id.variant_img_cv)
    }

    override fun getItemCount(): Int {
        return firstVariantArray.size
    }

    override fun onBindViewHolder(holder: VariantHolder, position: Int) {
        // A fresh drawable per bind, so recycled swatches never share fill or stroke state.
        val shape: GradientDrawable =  GradientDrawable()

        // An attribute counts as a colour when its English name, trimmed, matches "Color", the
        // Arabic label or "colour", ignoring case. attributeNameEng must be non-null here.
        if (firstVariantArray[position].attributeNameEng!!.trim().equals("Color", true) || firstVariantArray[position].attributeNameEng!!.trim().equals("الالوان", true) || firstVariantArray[position].attributeNameEng!!.trim().lowercase().equals("colour", true)) {
            // This match is case-sensitive, so only these exact lowercase values switch the label
            // to white for contrast.
            if (firstVariantArray[position].attributeValueNameEng.equals("blue") ||firstVariantArray[position].attributeValueNameEng.equals("black")||firstVariantArray[position].attributeValueNameEng.equals("dark blue")){
                holder.colorButton.setTextColor(Color.WHITE)
            }
            shape.cornerRadius = 5F
            shape.setStroke(1, Color.parseColor("#33000000"))
            shape.shape = GradientDrawable.OVAL
            //color code to display color by variant view
            if (showImages) {
                if(!firstVariantArray[position].attrImg.equals("")){
                Picasso.with(context).load(firstVariantArray[position].attrImg.toString())
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(holder.variantImage)
                }
                // A colour code is used only when there is no image. A null colourCode also enters
                // here and fails at the !! below, landing in the catch.
                if (firstVariantArray[position].attrImg.equals("")&&!firstVariantArray[position].colourCode?.lowercase()?.trim().equals("")) {
                    try {
                    // Adds a "#" when it is missing, so "FF0000" becomes "#ff0000".
                    // Color.parseColor throws on an unparseable value, which sends it to the
                    // fallback.
                    shape.color = Color.parseColor(if (!firstVariantArray[position].colourCode?.lowercase()?.startsWith("#")!!) "#${firstVariantArray[position].colourCode?.lowercase()!!.trim()}" else firstVariantArray[position].colourCode?.lowercase()?.trim().toString())
                } catch (e: Exception) {
                        //  checking with arabic code validation
                        if (colorCodeMap.containsKey(firstVariantArray[position].attributeNameAr?.lowercase())) {
                            shape.color =
                                ContextCompat.getColor(context!!, colorCodeMap[firstVariantArray[position].attributeValueNameAr?.lowercase()]!!)
                        } else {
                            holder.colorButton.text = firstVariantArray[position].attributeValueNameAr
                            holder.colorButton.textSize = 8f
                            shape.color = ContextCompat.getColor(context!!, R.color.Gray)
                        }
                        e.printStackTrace()
                    }
                } else {
                    // With no image and no colour code, the Arabic value name is shown as small
                    // text on a grey swatch.
                    holder.colorButton.text = firstVariantArray[position].attributeValueNameAr
                    holder.colorButton.textSize = 8f
                    shape.color = ContextCompat.getColor(context!!, R.color.Gray)
                }
                holder.colorButton.visibility = View.VISIBLE
                holder.colorButton.background = shape
            } else {
                if(!firstVariantArray[position].attrImg.equals("")){
                    Picasso.with(context).load(firstVariantArray[position].attrImg.toString())
                        .placeholder(R.drawable.image_placeholder)
                        .error(R.drawable.image_placeholder)
                        .into(holder.variantImage)
                }
                if (firstVariantArray[position].attrImg.equals("")&&!firstVariantArray[position].colourCode?.trim().equals("")) {
                    try {
                        shape.color = Color.parseColor(if (!firstVariantArray[position].colourCode?.lowercase()?.startsWith("#")!!) "#${firstVariantArray[position].colourCode?.lowercase()!!.trim()}" else firstVariantArray[position].colourCode?.lowercase()?.trim().toString())
                    } catch (e: Exception) {
                        //  checking with arabic code validation
                        if (colorCodeMap.containsKey(firstVariantArray[position].attributeNameAr?.lowercase())) {
                            shape.color =
                                ContextCompat.getColor(context!!, colorCodeMap[firstVariantArray[position].attributeValueNameAr?.lowercase()]!!)
                        } else {
                            holder.colorButton.text = firstVariantArray[position].attributeValueNameAr
                            holder.colorButton.textSize = 8f
                            shape.color = ContextCompat.getColor(context!!, R.color.Gray)
                        }
                        e.printStackTrace()
                    }
                } else {
                    // This branch labels the grey swatch with the English value name instead of
                    // the Arabic one.
                    holder.colorButton.text = firstVariantArray[position].attributeValueNameEng
                    holder.colorButton.textSize = 8f
                    shape.color = ContextCompat.getColor(context!!, R.color.Gray)
                }
                holder.colorButton.visibility = View.VISIBLE
                holder.colorButton.background = shape
            }
        } else {
            // Non-colour attributes hide the swatch and show the value name as a text button.
            holder.colorButton.visibility = View.GONE
            holder.variantButton.visibility = View.VISIBLE
            val variantName = firstVariantArray[position].attributeValueNameEng.toString()
            holder.variantButton.text = variantName
            holder.variantButton.setBackgroundResource(R.drawable.rounded_button_size)
        }

        // Both states are set explicitly because holders are recycled and would otherwise keep a
        // previous row's visibility.
        if (firstVariantArray[position].isChecked) {
            holder.checkedImage.visibility = View.VISIBLE
        } else {
            holder.checkedImage.visibility = View.GONE
        }

        holder.colorButton.setOnClickListener {
            // In "REPLACED" mode, a click is forwarded only for a checked item when variantProdId
            // is non-empty. In every other mode, all clicks are forwarded.
            if ((firstVariantArray[position].isChecked && !variantProdId.isNullOrEmpty()) || array_marker != "REPLACED")
                replaceFragment.updateQuantity(position)
        }

        // Edited rows get a red border and orange-red text. The else branch restores the default
        // so recycled holders lose the highlight.
        if (firstVariantArray[position].isEdited) {
            holder.variantButton.setBackgroundResource(R.drawable.rounded_button_red)
            holder.variantButton.setTextColor(Color.parseColor("#FF4500"))
        } else {
            holder.variantButton.setBackgroundResource(R.drawable.rounded_button_size)
            holder.variantButton.setTextColor(Color.parseColor("#778899"))
        }

        holder.variantButton.setOnClickListener {
            if ((firstVariantArray[position].isChecked &&
                        !variantProdId.isNullOrEmpty()) || array_marker !="REPLACED") {
                replaceFragment.updateQuantity(position)
            }
        }
    }
}
