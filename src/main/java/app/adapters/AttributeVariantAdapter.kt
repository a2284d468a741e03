/*
 * Shows each product variant in a RecyclerView as either a round colour swatch or a plain text
 * chip, and marks the chosen one. For each row, the attribute name decides whether it is a colour
 * attribute. A colour row is filled from an image, a hex code or a name lookup table; if none of
 * these work, the value name is printed on grey. Each holder records the swatch's layout size and
 * text colours once, so a selected swatch can be enlarged and later restored. Clicks on both views
 * go to listener objects that receive this adapter and the row position.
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
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.github.siyamed.shapeimageview.CircularImageView
import com.shop.ini.R
import com.shop.ini.productDetails.ProductDetailsActivity
import com.shop.ini.webservice.response.productDetails.Variant
import app.util.AppUtils

/**
 * Rows are read straight from variants by position, so the list must not change without the
 * adapter being notified. When a variant has an attr_img, context must be a
 * ProductDetailsActivity, because that activity's variant_img_link is the URL prefix.
 */
class AttributeVariantAdapter(@JvmField val variants: ArrayList<Variant>, @JvmField var arrayMarker: String, @JvmField var context: Context, @JvmField var userId:String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Maps lowercase English and Arabic colour names to colour resources. It is used only when a
     * variant's colour code cannot be parsed. Several names share one resource, for example
     * "brown" and "dark brown".
     */
    var colorMap = HashMap<String, Int>()

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        // Every row inflates the same layout; the Int parameter is the view type and is ignored.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.variant_view_new, parent, false)
        return VariantViewHolder(view)
    }

    override fun getItemCount(): Int {
        return variants.size
    }

    /**
     * Every visual property is set again on each bind, because a recycled holder still carries the
     * size, text, background and image of its previous row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as VariantViewHolder


        // The table is refilled on every bind, but the keys are fixed, so each call only
        // overwrites the same entries with the same values.
        colorMap["blue"] = R.color.Blue
        colorMap["red"] = R.color.Red
        colorMap["green"] = R.color.Green
        colorMap["yellow"] = R.color.Yellow
        colorMap["black"] = R.color.Black
        colorMap["pink"] = R.color.Pink
        colorMap["dark pink"] = R.color.DeepPink
        colorMap["white"] = R.color.White
        colorMap["dark blue"] = R.color.CornflowerBlue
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



        // A fresh drawable per bind keeps rows from sharing a background whose colour a later bind
        // would change.
        val shape = GradientDrawable()
        val attributeName = variants[position].attribute_name_eng.trim()

        // A row is a colour row when its priority is "1" and its name is "Color", or when its name
        // is one of the other two spellings, whatever the priority.
        if ((variants[position].attribute_priority.toString().trim() == "1" && attributeName == "Color") ||
                (attributeName == "الالوان") || (attributeName == "Colour")) {

            // Dark swatches get white text so a printed fallback name stays readable. The match
            // ignores case and always uses the English value name, even in the Arabic branch.
            if (variants[position].attribute_value_name_eng.equals("blue", true) ||
                    (variants[position].attribute_value_name_eng.equals("black", true) || variants[position].attribute_value_name_eng.equals("dark blue", true))) {
                viewHolder.colorButton.setTextColor(Color.WHITE)
            } else {
                viewHolder.colorButton.setTextColor(viewHolder.defaultTextColors)
            }
            shape.cornerRadius = 5f
            shape.setStroke(1, Color.parseColor("#33000000"))
            shape.shape = GradientDrawable.OVAL
            // Clears text left from a previous row; the fallback branches below set it again.
            viewHolder.colorButton.text = ""
            // Cancels the image from the holder's previous row, so a recycled swatch cannot show
            // another variant's picture or receive a late load.
            Glide.with(context).clear(viewHolder.variantImage)


            // The two branches are the same except that this one uses attribute_value_name_ar for
            // the lookup and the printed fallback.
            if (AppUtils.helpers.isArabicLocale(context)) {
                if (variants[position].attr_img != "") {
                    Glide.with((context as ProductDetailsActivity)).load((context as ProductDetailsActivity).variant_img_link + variants[position].attr_img).placeholder(R.drawable.image_placeholder).into(viewHolder.variantImage)
                }
                // If the colour code is null, nothing below runs, so the swatch keeps empty text
                // and a shape with no fill set.
                if (variants[position].attribute_value_colour_code != null) {
                    // A hex code is used only when there is no image and the code is not blank;
                    // otherwise the else branch prints the name on grey.
                    if (variants[position].attr_img == "" && variants[position].attribute_value_colour_code.lowercase().trim() != "") {
                        try {
                            // The code is lowercased and trimmed, and "#" is added when missing,
                            // so "FF5733 " becomes "#ff5733". Color.parseColor throws
                            // IllegalArgumentException for text it cannot read, which sends
                            // control to the catch.
                            shape.setColor(Color.parseColor(if (!variants[position].attribute_value_colour_code.lowercase().contains("#")) {
                                ("#" + variants[position].attribute_value_colour_code.lowercase().trim())
                            } else {
                                variants[position].attribute_value_colour_code.lowercase().trim()
                            }))
                        } catch (e: Exception) {

                            // The lookup key is lowercased but not trimmed, so a name with
                            // surrounding spaces misses the table and ends on grey.
                            if (colorMap.containsKey(variants[position].attribute_value_name_ar.lowercase())) {
                                shape.setColor(ContextCompat.getColor(context, colorMap[variants[position].attribute_value_name_ar.lowercase()]!!))
                            } else {
                                // Last resort: the value name in 8sp text on a grey fill, so the
                                // option can still be identified.
                                viewHolder.colorButton.text = variants[position].attribute_value_name_ar
                                viewHolder.colorButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.toFloat())
                                shape.setColor(ContextCompat.getColor(context,R.color.Gray))
                            }
                            e.printStackTrace()

                        }
                    } else {
                        // Reached when an image is set or the code is blank. With an image, the
                        // name and grey fill still go on the swatch while the picture loads into
                        // variantImage.
                        viewHolder.colorButton.text = variants[position].attribute_value_name_ar
                        viewHolder.colorButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.toFloat())
                        shape.setColor(ContextCompat.getColor(context,R.color.Gray))
                    }
                }
            }else {
                if (variants[position].attr_img != "") {
                    Glide.with((context as ProductDetailsActivity)).load((context as ProductDetailsActivity).variant_img_link + variants[position].attr_img).placeholder(R.drawable.image_placeholder).into(viewHolder.variantImage)
                }
                if (variants[position].attribute_value_colour_code != null) {
                    if (variants[position].attr_img == "" && variants[position].attribute_value_colour_code.lowercase().trim() != "") {
                        try {
                            shape.setColor(Color.parseColor(if (!variants[position].attribute_value_colour_code.lowercase().contains("#")) {
                                ("#" + variants[position].attribute_value_colour_code.lowercase().trim())
                            } else {
                                variants[position].attribute_value_colour_code.lowercase().trim()
                            }))
                        } catch (e: Exception) {

                            // Same fallback, keyed by the English name: an unreadable code on a
                            // value named "Dark Blue" finds "dark blue" in the table.
                            if (colorMap.containsKey(variants[position].attribute_value_name_eng.lowercase())) {
                                shape.setColor(ContextCompat.getColor(context, colorMap[variants[position].attribute_value_name_eng.lowercase()]!!))
                            } else {
                                viewHolder.colorButton.text = variants[position].attribute_value_name_eng
                                viewHolder.colorButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.toFloat())
                                shape.setColor(ContextCompat.getColor(context,R.color.Gray))
                            }
                            e.printStackTrace()

                        }
                    } else {
                        viewHolder.colorButton.text = variants[position].attribute_value_name_eng
                        viewHolder.colorButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.toFloat())
                        shape.setColor(ContextCompat.getColor(context,R.color.Gray))
                    }
                }
            }

            // Shows the swatch and hides the chip; the non-colour branch does the reverse, so each
            // row shows exactly one of the two.
            viewHolder.colorButton.visibility = View.VISIBLE
            viewHolder.colorButton.background = shape
            viewHolder.button.visibility = View.GONE
        } else {
            viewHolder.colorButton.visibility = View.GONE
            viewHolder.button.visibility = View.VISIBLE
            // Non-colour rows always show the English value name, whatever the locale.
            viewHolder.button.text = variants[position].attribute_value_name_eng
        }


        // is_check sets the swatch's tick and size, and is_size_check below sets the chip's
        // colours; the two flags are independent.
        if (variants[position].is_check) {
            viewHolder.checkedImg.visibility = View.VISIBLE
            val params = viewHolder.colorButton.layoutParams
            // Layout params are in pixels, so a selected swatch is 110 by 110 px at every screen
            // density.
            params.height = 110
            params.width = 110
            viewHolder.colorButton.layoutParams = params
        } else {
            viewHolder.checkedImg.visibility = View.GONE
            val params = viewHolder.colorButton.layoutParams
            // Restores the size recorded in the holder, undoing any enlargement a recycled holder
            // still carries.
            params.height = viewHolder.defaultHeight
            params.width = viewHolder.defaultWidth
            viewHolder.colorButton.layoutParams = params
        }

        // A new listener on each bind captures the current position; a row that moves without
        // being rebound keeps its old index.
        viewHolder.colorButton.setOnClickListener(VariantClickListener(this, position))

        viewHolder.button.apply {
            if (variants[position].is_size_check) {
                setBackgroundResource(R.drawable.bg_product_category)
                setTextColor(ContextCompat.getColor(this@AttributeVariantAdapter.context, R.color.White))
            } else {
                setBackgroundResource(R.color.colorWhite)
                setTextColor(ContextCompat.getColor(this@AttributeVariantAdapter.context, R.color.colorTextBlack))
            }
        }

        viewHolder.button.setOnClickListener(AttributeVariantSizeClickListener(this, position))
    }

    inner class VariantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val colorButton = itemView.findViewById<TextView>(R.id.variant_color_button)
        val button = itemView.findViewById<TextView>(R.id.variant_button)
        val checkedImg = itemView.findViewById<ImageView>(R.id.checked_img)
        val variantImage = itemView.findViewById<CircularImageView>(R.id.variant_img_cv)
        /**
         * Read when the holder is built, before any bind changes the params, so these are the
         * layout's own values. They may be the MATCH_PARENT or WRAP_CONTENT constants rather than
         * pixels.
         */
        val defaultWidth = colorButton.layoutParams.width
        val defaultHeight = colorButton.layoutParams.height
        /**
         * Kept as a ColorStateList so that normal swatches get the layout's text colours back
         * after the holder showed white text.
         */
        val defaultTextColors = colorButton.textColors

    }
}
