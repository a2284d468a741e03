package app.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.myorder.ReplaceItemFragment;

import java.util.ArrayList;
import java.util.Map;

import app.myorder.ProductAttribute;
import app.myorder.QuantityListener;

/**
 * The replace screen's option row for one kind of attribute: colours as round swatches, all
 * other values as text buttons. A colour tap (ReplaceItemClickListener) marks the row checked, a
 * button tap (ReplaceOptionClickListener) marks it edited; both tell the fragment which row was
 * chosen, "first" rows through onDecrement and "second" rows through onSelect.
 */
public final class ReplaceAttributeVariantAdapter extends RecyclerView.Adapter<ReplaceAttributeVariantAdapter.VariantViewHolder> {

    /** Redraws the rows after a tap changed the checked or edited marks. */
    public interface ListUpdater {
        void update();
    }

    public final ArrayList<ProductAttribute> variants;
    public String arrayMarker;
    /** When true the English value is the colour key, so Arabic values still find their colour. */
    public boolean matchByName;
    public Map<String, Integer> colorCodeMap;
    public FragmentActivity context;
    public String variantProdId;
    public ReplaceItemFragment replaceItemFragment;
    /** The fragment, which must implement QuantityListener. */
    public QuantityListener replaceFragment;
    public final ListUpdater listUpdater = this::notifyDataSetChanged;

    public ReplaceAttributeVariantAdapter(ArrayList<ProductAttribute> variants, String arrayMarker, boolean matchByName,
                           Map<String, Integer> colorCodeMap, FragmentActivity context, int index,
                           String variantProdId, ReplaceItemFragment replaceItemFragment) {
        this.variants = variants;
        this.arrayMarker = arrayMarker;
        this.matchByName = matchByName;
        this.colorCodeMap = colorCodeMap;
        this.context = context;
        this.variantProdId = variantProdId;
        this.replaceItemFragment = replaceItemFragment;
        this.replaceFragment = replaceItemFragment;
    }

    @Override
    public VariantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.variant_view_replace, parent, false);
        return new VariantViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VariantViewHolder holder, int position) {
        ProductAttribute variant = variants.get(position);
        String fieldName = variant.fieldName.trim();
        if (fieldName.equalsIgnoreCase("Color") || fieldName.equalsIgnoreCase("الالوان") || fieldName.equalsIgnoreCase("اللون")) {
            GradientDrawable shape = new GradientDrawable();
            // Dark swatches get white text so a printed name stays readable.
            if ("blue".equalsIgnoreCase(variant.defaultValue) || "black".equalsIgnoreCase(variant.defaultValue)
                    || "dark blue".equalsIgnoreCase(variant.defaultValue)) {
                holder.colorButton.setTextColor(Color.WHITE);
            } else {
                holder.colorButton.setTextColor(holder.defaultColorTextColors);
            }
            shape.setCornerRadius(5.0f);
            shape.setStroke(1, Color.parseColor("#33000000"));
            shape.setShape(GradientDrawable.OVAL);
            String colorValue = matchByName ? variant.defaultValueEng : variant.defaultValue;
            String key = colorValue.toLowerCase();
            int colorResId = R.color.Gray;
            if (colorCodeMap.containsKey(key)) {
                colorResId = colorCodeMap.get(key);
                holder.colorButton.setText("");
            } else {
                // An unknown colour prints its own name on the gray swatch.
                holder.colorButton.setText(colorValue);
                holder.colorButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.0f);
            }
            shape.setColor(ContextCompat.getColor(context, colorResId));
            holder.colorButton.setVisibility(View.VISIBLE);
            holder.colorButton.setBackground(shape);
        } else {
            holder.colorButton.setVisibility(View.GONE);
            holder.variantButton.setVisibility(View.VISIBLE);
            holder.variantButton.setText(variant.defaultValue);
        }
        holder.checkedImage.setVisibility(variant.isChecked ? View.VISIBLE : View.GONE);
        holder.colorButton.setOnClickListener(new ReplaceItemClickListener(this, position));
        // Edited options are drawn in orange-red, the others in slate gray.
        if (variant.isEdited) {
            holder.variantButton.setBackgroundResource(R.drawable.rounded_button_red);
            holder.variantButton.setTextColor(Color.parseColor("#FF4500"));
        } else {
            holder.variantButton.setBackgroundResource(R.drawable.rounded_button_size);
            holder.variantButton.setTextColor(Color.parseColor("#778899"));
        }
        holder.variantButton.setOnClickListener(new ReplaceOptionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return variants.size();
    }

    public static final class VariantViewHolder extends RecyclerView.ViewHolder {
        public final TextView colorButton;
        public final ImageView checkedImage;
        public final TextView variantButton;
        private final ColorStateList defaultColorTextColors;

        public VariantViewHolder(View itemView) {
            super(itemView);
            colorButton = itemView.findViewById(R.id.variant_color_button);
            defaultColorTextColors = colorButton.getTextColors();
            checkedImage = itemView.findViewById(R.id.checked_img);
            variantButton = itemView.findViewById(R.id.variant_button);
        }
    }
}
