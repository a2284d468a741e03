/*
 * Watches the maximum-price field of the filter screen and keeps FilterActivity.filterModel in
 * step with it. Each edit strips the price symbol, stores the remaining text in the shared
 * priceRef, and builds a "(price:MIN TO MAX)" query from minPrice and that text. Once the field is
 * empty, the query falls back to the stored maxPrice. The Kotlin Ref holders let this watcher
 * share values with the code that created it.
 */
package app.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.shop.ini.R;
import com.shop.ini.filter.FilterActivity;
import com.shop.ini.webservice.response.filter.FilterModel;

import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class PriceRangeTextWatcher implements TextWatcher {
    /**
     * Holds the current max text without the symbol. It is written on each change and read again
     * in afterTextChanged.
     */
    public final ObjectRef<String> priceRef;
    public final ParentFilterAdapter host;
    public final FloatRef minPrice;
    public final FloatRef maxPrice;
    public final ParentFilterAdapter.ParentFilterViewHolder binding;

    public PriceRangeTextWatcher(ObjectRef<String> priceRef, ParentFilterAdapter host, FloatRef minPrice, FloatRef maxPrice, ParentFilterAdapter.ParentFilterViewHolder binding) {
        this.priceRef = priceRef;
        this.host = host;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.binding = binding;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the watched EditText's own text, not the s argument. The replace is case-sensitive
        // because ignoreCase is false.
        this.priceRef.element = kotlin.text.StringsKt.replace(this.binding.maxInput.getText().toString(),this.host.context.getString(R.string.price_symbol), "", false);

        // Only a FilterActivity host holds a filter model. Example: minPrice 10.0 and a field
        // reading "250" give "(price:10.0 TO 250)" for both FilterModel arguments, because the
        // float prints with ".0".
        if (this.host.context instanceof  FilterActivity){
            ((FilterActivity)  this.host.context).filterModel = new FilterModel((new StringBuilder())
                    .append("(price:")
                    .append(this.minPrice.element)
                    .append(" TO ")
                    .append(this.priceRef.element)
                    .append(')').toString(),(new StringBuilder())
                    .append("(price:")
                    .append(this.minPrice.element)
                    .append(" TO ")
                    .append(this.priceRef.element)
                    .append(')').toString());
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        // For an empty field, onTextChanged has already built "(price:10.0 TO )". This block
        // replaces it with the full range, e.g. "(price:10.0 TO 500.0)" when maxPrice is 500.0.
        if (this.priceRef.element.equals("")) {
            Context context = this.host.context;
            if (context instanceof  FilterActivity) {
                ((FilterActivity)  this.host.context).filterModel = new FilterModel((new StringBuilder())
                        .append("(price:")
                        .append(this.minPrice.element)
                        .append(" TO ")
                        .append(this.maxPrice.element)
                        .append(')').toString(),(new StringBuilder())
                        .append("(price:")
                        .append(this.minPrice.element)
                        .append(" TO ")
                        .append(this.maxPrice.element)
                        .append(')').toString());
            }
        }
    }
}
