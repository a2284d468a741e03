/*
 * Watches the minimum-price field of the filter screen. Each edit strips the price symbol, stores
 * the text in the shared priceRef, and sets FilterActivity.filterModel to "(price:MIN TO MAX)"
 * with priceSnapshot as the upper bound. After the edit, non-empty text is parsed into
 * parsedPrice, while an empty field clears the filter model.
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

public final class PriceTextWatcher implements TextWatcher {
    public final ObjectRef<String> priceRef;
    public final FloatRef parsedPrice;
    public final ParentFilterAdapter host;
    public final ParentFilterAdapter.ParentFilterViewHolder binding;
    /**
     * The upper bound is kept as text and read at each edit, so the latest value stored in the
     * holder is used.
     */
    public final ObjectRef<String> priceSnapshot;

    public PriceTextWatcher(ObjectRef<String> priceRef, FloatRef parsedPrice, ParentFilterAdapter host, ParentFilterAdapter.ParentFilterViewHolder binding, ObjectRef<String> priceSnapshot) {
        this.priceRef = priceRef;
        this.parsedPrice = parsedPrice;
        this.host = host;
        this.binding = binding;
        this.priceSnapshot = priceSnapshot;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the min field directly rather than s. The symbol replace is case-sensitive.
        this.priceRef.element = kotlin.text.StringsKt.replace(this.binding.minInput.getText().toString(),this.host.context.getString(R.string.price_symbol), "", false);

        // Example: a field of "15" with priceSnapshot "300" gives "(price:15 TO 300)" for both
        // FilterModel arguments. The query uses the text as typed, not the parsed float.
        if (this.host.context instanceof  FilterActivity){
            ((FilterActivity)  this.host.context).filterModel = new FilterModel((new StringBuilder())
                    .append("(price:")
                    .append(this.priceRef.element)
                    .append(" TO ")
                    .append(this.priceSnapshot.element)
                    .append(')').toString(),(new StringBuilder())
                    .append("(price:")
                    .append(this.priceRef.element)
                    .append(" TO ")
                    .append(this.priceSnapshot.element)
                    .append(')').toString());
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after onTextChanged, so in the empty case it overrides the "(price: TO ...)"
        // model just built by setting it to null.
        if (!this.priceRef.element.equals("")) {
            try {
                // On success, "15" becomes 15.0 in parsedPrice.
                this.parsedPrice.element = Float.parseFloat(this.priceRef.element);
            } catch (NumberFormatException e) {
                // Partial input such as "." keeps the last parsed number.
            }
        } else {
            Context context = this.host.context;
            if (context instanceof FilterActivity) {
                ((FilterActivity)context).filterModel = null;
            }
        }
    }
}
