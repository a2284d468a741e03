/*
 * Spinner selection handler that copies the chosen reason row into two shared ObjectRef holders.
 * Spinner rows map to orderActivity.items shifted by one, so row 0 has no item. Picking row 0
 * clears both holders to "", the empty value that ReasonSubmitClickListener rejects.
 */
package app.myorder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.shop.ini.myorder.MyOrderActivity;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Stores the reason picked by the user
 */
public final class AttributeItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final ObjectRef<String> selectedAttributeId;
    public final MyOrderActivity orderActivity;
    public final ObjectRef<String> selectedValueId;
    public final TextView reasonErrorView;

    public AttributeItemSelectedListener(ObjectRef<String> selectedAttributeId, MyOrderActivity orderActivity, ObjectRef<String> selectedValueId, TextView reasonErrorView) {
        this.selectedAttributeId = selectedAttributeId;
        this.orderActivity = orderActivity;
        this.selectedValueId = selectedValueId;
        this.reasonErrorView = reasonErrorView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ObjectRef<String> selectedAttributeId = this.selectedAttributeId;
        if (position > 0) {
            // Row 3 reads items[2]. That item's id becomes the attribute id, and its getReasonEn
            // text goes into selectedValueId.
            selectedAttributeId.element = String.valueOf(orderActivity.items.get(position - 1).getItemId());
            this.selectedValueId.element = String.valueOf(orderActivity.items.get(position - 1).getReasonEn());
            String attributeId = this.selectedAttributeId.element;
            String valueId = this.selectedValueId.element;
            // A valid pick hides any earlier reason error.
            reasonErrorView.setVisibility(View.GONE);
        } else {
            selectedAttributeId.element = "";
            this.selectedValueId.element = "";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
