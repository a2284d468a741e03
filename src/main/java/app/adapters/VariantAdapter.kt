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
import app.util.AppUtils
import com.shop.ini.R
import com.shop.ini.webservice.response.productDetails.Variant
import java.util.HashMap
import java.util.Locale

/**
 * Binds one row per Variant, drawing colour variants as circles and all other variants as text
 * buttons.
 */
class VariantAdapter(
    val firstVariantArray: ArrayList<Variant>,
    var array_marker: String,
    var context: Context,
    var userId: String
) : RecyclerView.Adapter<VariantAdapter.VariantViewHolder>() {
    var colorMap = HashMap<String, Int>()


    inner class VariantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var colorButton = itemView.findViewById<TextView>(R.id.variant_color_button)
        var sizeButton = itemView.findViewById<TextView>(R.id.variant_button)
        var checkedImage = itemView.findViewById<ImageView>(R.id.checked_img)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantViewHolder {
        val view1 = LayoutInflater.from(parent.context).inflate(
            R.layout.variant_view, parent, false
        )
        return VariantViewHolder(view1)
    }

    override fun onBindViewHolder(holder: VariantViewHolder, position: Int) {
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

        var drawable = GradientDrawable()


        // Colour variants are drawn as a filled circle, all others as a text button
        if (firstVariantArray[position].valueType.trim().equals("1") ||
            firstVariantArray[position].fieldName.trim().equals("Color") ||
            firstVariantArray[position].fieldName.trim().equals("الالوان", true) ||
            firstVariantArray[position].fieldName.trim()
                .equals("اللون", true)
        ) {

            // Dark fills get white text so a label on the circle stays readable.
            if (firstVariantArray[position].defaultfieldvalue.equals("blue", true) ||
                firstVariantArray[position].defaultfieldvalue.equals("black", true) ||
                firstVariantArray[position].defaultfieldvalue.equals("dark blue", true)
            ) {
                holder.colorButton.setTextColor(Color.WHITE)
            }
            drawable.cornerRadius = 5F
            drawable.setStroke(1, Color.parseColor("#33000000"))
            drawable.shape = GradientDrawable.OVAL

            if (AppUtils.helpers.isArabicLocale(context)) {
                // The server value is lower-cased to match the map keys, so "Blue" and "BLUE" both
                // hit "blue". The `!!` is backed by the containsKey check just above.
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
                    // The colour name is drawn at 8sp inside the circle.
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

            // The circle and the text button share a slot, and only one of them is visible at a
            // time.
            holder.colorButton.setVisibility(View.VISIBLE)
            holder.colorButton.background = drawable
            holder.sizeButton.setVisibility(View.GONE)

        } else {
            holder.colorButton.setVisibility(View.GONE)
            holder.sizeButton.setVisibility(View.VISIBLE)

            var length = firstVariantArray[position].defaultfieldvalue


            holder.sizeButton.setText(length)

        }

        if (firstVariantArray[position].is_check) {
            holder.checkedImage.setVisibility(View.VISIBLE)
            var params = holder.colorButton.layoutParams
            // Layout params are in raw pixels, so a selected colour circle is 110 px on any screen
            // density.
            params.height = 110
            params.width = 110
            holder.colorButton.layoutParams = params
        } else {
            holder.checkedImage.setVisibility(View.GONE)

        }

        // Each click listener is built with the position as it was at bind time.
        holder.colorButton.setOnClickListener(VariantCheckClickListener(this@VariantAdapter, position))

        // The is_size_check flag chooses between the filled style and the plain white style for
        // the text button.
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
        return firstVariantArray.size
    }
}
