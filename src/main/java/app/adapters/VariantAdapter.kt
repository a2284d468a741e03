/*
 * Displays selectable product variants in one of two modes, chosen by whether attributeArray is
 * set. In product-details mode, the Variant list is drawn with VariantViewHolder. Colour names are
 * looked up in colorMap to fill circles, and taps go to VariantCheckClickListener or
 * VariantSizeClickListener with the adapter and position. In replace-order mode, the
 * ProductAttribute list is drawn with VariantHolder, colours are parsed from colour codes or
 * colorCodeMap, and taps go to the fragment's onSelect. onCreateViewHolder, getItemCount and
 * onBindViewHolder all branch on the same state, and selection is read from flags on the list
 * items at each bind. As a result, the list must be rebound after those flags change.
 */
package app.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.siyamed.shapeimageview.CircularImageView
import app.util.AppUtils
import app.myorder.QuantityListener
import app.myorder.ProductAttribute
import com.shop.ini.R
import com.shop.ini.myorder.ReplaceItemFragment
import com.shop.ini.webservice.response.productDetails.Variant
import com.squareup.picasso.Picasso
import java.util.HashMap
import java.util.Locale

/**
 * Binds one row per Variant, drawing colour variants as circles and all other variants as text
 * buttons. The second constructor makes it the replace-order chooser instead.
 */
class VariantAdapter(
    val firstVariantArray: ArrayList<Variant>,
    @JvmField var arrayMarker: String,
    @JvmField var context: Context,
    @JvmField var userId: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled with name-to-colour-resource pairs on each VariantViewHolder bind; the repeated puts
     * just overwrite the same keys. Lookups use the lower-cased defaultfieldvalue.
     */
    var colorMap = HashMap<String, Int>()

    // The rows under the name the click listeners (Java) use
    @JvmField val variants: ArrayList<Variant> = firstVariantArray

    // The replace-order chooser's state, set by the second constructor; attributeArray stays null
    // for the product details chooser.
    private var attributeArray: ArrayList<ProductAttribute>? = null
    /**
     * When true, colour rows without an image fall back to the Arabic value name; when false, a
     * missing image or code falls back to the English name.
     */
    private var showImages = false
    private var colorCodeMap: Map<String, Int> = emptyMap()
    private var variantProdId = ""
    /**
     * Set only by the secondary constructor; bindAttribute runs only when attributeArray is
     * non-null, which happens in that same constructor, so the property is assigned before any
     * click handler uses it.
     */
    private lateinit var replaceFragment: QuantityListener

    /**
     * Binds ProductAttribute rows. Colour attributes render as a swatch on colorButton, and all others
     * as text on variantButton. Clicks are forwarded to the fragment as
     * QuantityListener.onSelect with the bound position.
     */
    constructor(firstVariantArray: ArrayList<ProductAttribute>,
                     array_marker : String,
                     showImages: Boolean,
                     colorCodeMap: Map<String, Int>,
                     context: FragmentActivity?,
                     position: Int,
                     variantProdId: String,
                     replaceItemFragment: ReplaceItemFragment)
            : this(ArrayList(), array_marker, context ?: replaceItemFragment.requireActivity(), "") {
        // The primary constructor received an empty list, so in this mode firstVariantArray stays
        // empty and every count and bind goes through attributeArray. The context falls back to
        // the fragment's activity when the passed activity is null.
        attributeArray = firstVariantArray
        this.showImages = showImages
        this.colorCodeMap = colorCodeMap
        this.variantProdId = variantProdId
        replaceFragment = replaceItemFragment
    }


    /**
     * Holder for product-details mode; it records the colour button's text colour and layout size
     * when created, so that binding can restore them after a selected row enlarged the circle.
     */
    inner class VariantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var colorButton = itemView.findViewById<TextView>(R.id.variant_color_button)
        var sizeButton = itemView.findViewById<TextView>(R.id.variant_button)
        var checkedImage = itemView.findViewById<ImageView>(R.id.checked_img)
        val defaultTextColor = colorButton.textColors
        val defaultWidth = colorButton.layoutParams.width
        val defaultHeight = colorButton.layoutParams.height
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is not used; the mode alone decides which layout and holder are made.
        if (attributeArray != null) return createVariantHolder(parent)
        val view1 = LayoutInflater.from(parent.context).inflate(
            R.layout.variant_view, parent, false
        )
        return VariantViewHolder(view1)
    }

    /**
     * Inflates the replace-order row layout, which adds an image view to the colour and text
     * buttons.
     */
    private fun createVariantHolder(parent: ViewGroup): VariantHolder {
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

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The holder type tells the mode apart, since each mode creates only its own holder class.
        if (viewHolder is VariantHolder) {
            bindAttribute(viewHolder, position)
            return
        }
        val holder = viewHolder as VariantViewHolder
        // Colour names (English and Arabic) mapped to colour resources; keys are lower case
        colorMap["blue"] = R.color.Blue
        colorMap["red"] = R.color.Red
        colorMap["green"] = R.color.Green
        colorMap["yellow"] = R.color.Yellow
        colorMap["black"] = R.color.Black
        colorMap["pink"] = R.color.Pink
        colorMap["dark pink"] = R.color.DeepPink
        colorMap["white"] = R.color.White
        colorMap["dark blue"] = R.color.DarkBlue
        colorMap["orange"] = R.color.Orange
        colorMap["brown"] = R.color.Brown
        colorMap["dark brown"] = R.color.Brown
        colorMap["burgundy"] = R.color.Burgundy
        colorMap["gold"] = R.color.Gold
        colorMap["grey"] = R.color.DarkGray
        colorMap["purple"] = R.color.Purple
        colorMap["silver"] = R.color.Silver
        colorMap["tan"] = R.color.Tan
        colorMap["teal"] = R.color.Teal
        colorMap["turquoise"] = R.color.Turquoise
        colorMap["light green"] = R.color.LightGreen
        colorMap["beige"] = R.color.Beige
        colorMap["light blue"] = R.color.LightBlue
        colorMap["coffee"] = R.color.coffee
        colorMap["champagne"] = R.color.Champagne

        colorMap["ازرق"] = R.color.Blue
        colorMap["احمر"] = R.color.Red
        colorMap["اخضر"] = R.color.Green
        colorMap["اصفر"] = R.color.Yellow
        colorMap["اسود"] = R.color.Black
        colorMap["وردي"] = R.color.Pink
        colorMap["وردي غامق"] = R.color.DeepPink
        colorMap["ابيض"] = R.color.White
        colorMap["ازرق غامق"] = R.color.DarkBlue
        colorMap["برتقالي"] = R.color.Orange
        colorMap["بني"] = R.color.Brown
        colorMap["بني غامق"] = R.color.Brown
        colorMap["برغندي"] = R.color.Burgundy
        colorMap["ذهبي"] = R.color.Gold
        colorMap["رصاصي"] = R.color.DarkGray
        colorMap["بنفسجي"] = R.color.Purple
        colorMap["فضي"] = R.color.Silver
        colorMap["اسمر"] = R.color.Tan
        colorMap["أزرق مخضر"] = R.color.Teal
        colorMap["تركواز"] = R.color.Turquoise
        colorMap["اخضر فاتح"] = R.color.LightGreen
        colorMap["بيجي"] = R.color.Beige
        colorMap["ازرق فاتح"] = R.color.LightBlue
        colorMap["شامباني"] = R.color.Champagne

        // A new drawable is made per bind, so rows never share one mutable background.
        var drawable = GradientDrawable()


        // Colour variants are drawn as a filled circle, all others as a text button
        if (firstVariantArray[position].valueType.trim().equals("1") ||
            firstVariantArray[position].fieldName.trim().equals("Color") ||
            firstVariantArray[position].fieldName.trim().equals("الالوان", true) ||
            firstVariantArray[position].fieldName.trim()
                .equals("اللون", true)
        ) {

            // These three dark fills get white text, and every other colour restores the holder's
            // default text colour, so a recycled row does not keep white text.
            if (firstVariantArray[position].defaultfieldvalue.equals("blue", true) ||
                firstVariantArray[position].defaultfieldvalue.equals("black", true) ||
                firstVariantArray[position].defaultfieldvalue.equals("dark blue", true)
            ) {
                holder.colorButton.setTextColor(Color.WHITE)
            } else {
                holder.colorButton.setTextColor(holder.defaultTextColor)
            }
            // Text is cleared so a recycled circle shows no old name; it is set again only for
            // colours missing from colorMap.
            holder.colorButton.setText("")
            drawable.cornerRadius = 5F
            drawable.setStroke(1, Color.parseColor("#33000000"))
            drawable.shape = GradientDrawable.OVAL

            // The key is the lower-cased value, e.g. "Dark Blue" becomes "dark blue" and maps to
            // R.color.DarkBlue; containsKey is checked first, so the lookup finds a resource.
            if (AppUtils.helpers.isArabicLocale(context)) {
                if (colorMap.containsKey(firstVariantArray[position].defaultfieldvalue.lowercase(Locale.getDefault()))) {
                    drawable.setColor(
                        ContextCompat.getColor(
                            context, colorMap[firstVariantArray[position].defaultfieldvalue
                                .lowercase(Locale.getDefault())
                            ]!!
                        )
                    )

                } else {
                    // Unknown colour: show its name on a gray circle
                    holder.colorButton.setText(firstVariantArray[position].defaultfieldvalue)
                    // The smaller 8sp size lets the colour name fit inside the circle.
                    holder.colorButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8F);
                    drawable.setColor(ContextCompat.getColor(context, R.color.Gray))

                }

            } else {
                if (colorMap.containsKey(firstVariantArray[position].defaultfieldvalue.lowercase(Locale.getDefault()))) {
                    drawable.setColor(
                        ContextCompat.getColor(
                            context, colorMap[firstVariantArray[position].defaultfieldvalue
                                .lowercase(Locale.getDefault())
                            ]!!
                        )
                    )

                } else {
                    holder.colorButton.setText(firstVariantArray[position].defaultfieldvalue)

                    holder.colorButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8F);
                    drawable.setColor(ContextCompat.getColor(context, R.color.Gray))

                }
            }

            // Colour rows show only the circle and hide the text button.
            holder.colorButton.setVisibility(View.VISIBLE)
            holder.colorButton.background = drawable
            holder.sizeButton.setVisibility(View.GONE)

        } else {
            holder.colorButton.setVisibility(View.GONE)
            holder.sizeButton.setVisibility(View.VISIBLE)

            // Non-colour rows show the value text unchanged.
            var length = firstVariantArray[position].defaultfieldvalue


            holder.sizeButton.setText(length)

        }

        // Selected rows show the check mark and set the circle to 110 by 110 pixels; unselected
        // rows restore the width and height captured when the holder was created.
        if (firstVariantArray[position].is_check) {
            holder.checkedImage.setVisibility(View.VISIBLE)
            var params = holder.colorButton.layoutParams
            params.height = 110
            params.width = 110
            holder.colorButton.layoutParams = params
        } else {
            holder.checkedImage.setVisibility(View.GONE)
            var params = holder.colorButton.layoutParams
            params.height = holder.defaultHeight
            params.width = holder.defaultWidth
            holder.colorButton.layoutParams = params
        }

        // The listener gets the adapter and the position captured at this bind.
        holder.colorButton.setOnClickListener(VariantCheckClickListener(this@VariantAdapter, position))

        // is_size_check styles the text button independently of is_check: filled background with
        // white text when set, white background with black text otherwise.
        if (firstVariantArray[position].is_size_check) {
            holder.sizeButton.setBackgroundResource(R.drawable.bg_product_category)
            holder.sizeButton.setTextColor(ContextCompat.getColor(context, R.color.White))

        } else {
            holder.sizeButton.setBackgroundResource(R.color.colorWhite)
            holder.sizeButton.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack))

        }
        holder.sizeButton.setOnClickListener(VariantSizeClickListener(this@VariantAdapter, position))
    }

    override fun getItemCount(): Int {
        // In replace-order mode the count comes from attributeArray; otherwise it comes from
        // firstVariantArray.
        return attributeArray?.size ?: firstVariantArray.size
    }

    /**
     * Binds one ProductAttribute row. Colour rows get an image or a filled circle, other rows get
     * a text button, and the checked and edited flags then set the check mark and button colours.
     */
    private fun bindAttribute(holder: VariantHolder, position: Int) {
        // The replace-order rows and marker, under the names the lines below were written with
        val firstVariantArray = attributeArray!!
        val array_marker = arrayMarker
        val shape: GradientDrawable =  GradientDrawable()

        // attributeNameEng is compared ignoring case with "Color", "colour" and an Arabic name;
        // any of these makes the row a colour row.
        if (firstVariantArray[position].attributeNameEng!!.trim().equals("Color", true) || firstVariantArray[position].attributeNameEng!!.trim().equals("الالوان", true) || firstVariantArray[position].attributeNameEng!!.trim().lowercase().equals("colour", true)) {
            // This match is case-sensitive, and no other branch sets the text colour here.
            if (firstVariantArray[position].attributeValueNameEng.equals("blue") ||firstVariantArray[position].attributeValueNameEng.equals("black")||firstVariantArray[position].attributeValueNameEng.equals("dark blue")){
                holder.colorButton.setTextColor(Color.WHITE)
            }
            shape.cornerRadius = 5F
            shape.setStroke(1, Color.parseColor("#33000000"))
            shape.shape = GradientDrawable.OVAL
            // Colour rows hide the text button and draw on colorButton and variantImage instead.
            holder.variantButton.visibility = View.GONE
            //color code to display color by variant view
            if (showImages) {
                // A non-empty attrImg is loaded into the image view; otherwise any pending load is
                // cancelled and the image cleared, so a recycled row neither keeps an old picture
                // nor receives a late one.
                if(!firstVariantArray[position].attrImg.equals("")){
                Picasso.with(context).load(firstVariantArray[position].attrImg.toString())
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(holder.variantImage)
                } else {
                    Picasso.with(context).cancelRequest(holder.variantImage)
                    holder.variantImage.setImageDrawable(null)
                }
                // The circle is filled from colourCode only when there is no image and the code is
                // non-empty. A "#" is prepended when missing, so "FF0000" and "#FF0000" both parse
                // as "#ff0000".
                if (firstVariantArray[position].attrImg.equals("")&&!firstVariantArray[position].colourCode?.lowercase()?.trim().equals("")) {
                    try {
                    // Color.parseColor throws on a code it cannot read, which sends the row to the
                    // fallback in the catch block.
                    shape.setColor(Color.parseColor(if (!firstVariantArray[position].colourCode?.lowercase()?.startsWith("#")!!) "#${firstVariantArray[position].colourCode?.lowercase()!!.trim()}" else firstVariantArray[position].colourCode?.lowercase()?.trim().toString()))
                } catch (e: Exception) {
                        //  checking with arabic code validation
                        if (colorCodeMap.containsKey(firstVariantArray[position].attributeValueNameAr?.lowercase())) {
                            // On a parse failure the lower-cased Arabic value name is looked up in
                            // colorCodeMap; if it is absent, the circle is gray and shows that
                            // name at 8sp.
                            shape.setColor(
                                ContextCompat.getColor(context!!, colorCodeMap[firstVariantArray[position].attributeValueNameAr?.lowercase()]!!))
                        } else {
                            holder.colorButton.text = firstVariantArray[position].attributeValueNameAr
                            holder.colorButton.textSize = 8f
                            shape.setColor(ContextCompat.getColor(context!!, R.color.Gray))
                        }
                        e.printStackTrace()
                    }
                } else {
                    // With an image or an empty code, the circle is gray and labelled with the
                    // Arabic value name.
                    holder.colorButton.text = firstVariantArray[position].attributeValueNameAr
                    holder.colorButton.textSize = 8f
                    shape.setColor(ContextCompat.getColor(context!!, R.color.Gray))
                }
                holder.colorButton.visibility = View.VISIBLE
                holder.colorButton.background = shape
            } else {
                // Same flow as the showImages branch, except the code is not lower-cased for the
                // empty check and the last fallback label is the English name.
                if(!firstVariantArray[position].attrImg.equals("")){
                    Picasso.with(context).load(firstVariantArray[position].attrImg.toString())
                        .placeholder(R.drawable.image_placeholder)
                        .error(R.drawable.image_placeholder)
                        .into(holder.variantImage)
                } else {
                    Picasso.with(context).cancelRequest(holder.variantImage)
                    holder.variantImage.setImageDrawable(null)
                }
                if (firstVariantArray[position].attrImg.equals("")&&!firstVariantArray[position].colourCode?.trim().equals("")) {
                    try {
                        shape.setColor(Color.parseColor(if (!firstVariantArray[position].colourCode?.lowercase()?.startsWith("#")!!) "#${firstVariantArray[position].colourCode?.lowercase()!!.trim()}" else firstVariantArray[position].colourCode?.lowercase()?.trim().toString()))
                    } catch (e: Exception) {
                        //  checking with arabic code validation
                        if (colorCodeMap.containsKey(firstVariantArray[position].attributeValueNameAr?.lowercase())) {
                            shape.setColor(
                                ContextCompat.getColor(context!!, colorCodeMap[firstVariantArray[position].attributeValueNameAr?.lowercase()]!!))
                        } else {
                            holder.colorButton.text = firstVariantArray[position].attributeValueNameAr
                            holder.colorButton.textSize = 8f
                            shape.setColor(ContextCompat.getColor(context!!, R.color.Gray))
                        }
                        e.printStackTrace()
                    }
                } else {
                    // In this mode the last fallback labels the gray circle with the English value
                    // name.
                    holder.colorButton.text = firstVariantArray[position].attributeValueNameEng
                    holder.colorButton.textSize = 8f
                    shape.setColor(ContextCompat.getColor(context!!, R.color.Gray))
                }
                holder.colorButton.visibility = View.VISIBLE
                holder.colorButton.background = shape
            }
        } else {
            holder.colorButton.visibility = View.GONE
            holder.variantButton.visibility = View.VISIBLE
            // Non-colour rows show the English value name on a rounded text button.
            val variantName = firstVariantArray[position].attributeValueNameEng.toString()
            holder.variantButton.text = variantName
            holder.variantButton.setBackgroundResource(R.drawable.rounded_button_size)
        }

        // isChecked drives only the check mark here; the button size is not changed in this mode.
        if (firstVariantArray[position].isChecked) {
            holder.checkedImage.visibility = View.VISIBLE
        } else {
            holder.checkedImage.visibility = View.GONE
        }

        // A tap is forwarded unless the marker is "REPLACED"; in that case it goes through only
        // for a checked row with a non-empty variantProdId. isChecked is read at tap time, while
        // position is fixed at bind.
        holder.colorButton.setOnClickListener {
            if ((firstVariantArray[position].isChecked && !variantProdId.isNullOrEmpty()) || array_marker != "REPLACED")
                replaceFragment.onSelect(position)
        }

        // Edited rows get the red button background with orange-red text; all other rows get the
        // default size background with gray text.
        if (firstVariantArray[position].isEdited) {
            holder.variantButton.setBackgroundResource(R.drawable.rounded_button_red)
            holder.variantButton.setTextColor(Color.parseColor("#FF4500"))
        } else {
            holder.variantButton.setBackgroundResource(R.drawable.rounded_button_size)
            holder.variantButton.setTextColor(Color.parseColor("#778899"))
        }

        // The text button uses the same forwarding rule as the colour button.
        holder.variantButton.setOnClickListener {
            if ((firstVariantArray[position].isChecked &&
                        !variantProdId.isNullOrEmpty()) || array_marker !="REPLACED") {
                replaceFragment.onSelect(position)
            }
        }
    }
}
