/*
 * Plain holder for one product attribute, filled by fromJson from a JSON object. Each string field
 * comes from its own fixed key, and the two flags are left for the screen to toggle.
 */
package app.myorder;

import app.util.AppUtils;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Specifies a product attribute
 */
public final class ProductAttribute {
    public String attrImg;
    public String colourCode;
    public String defaultValue;
    public String attributeNameEng;
    public String attributeValueNameAr;
    public String attributeNameAr;
    public String attributeValueNameEng;
    public String defaultValueEng;
    public String fieldName;
    public String productId;
    public String valueType;
    public String image;
    public String optionRequired;
    public String priority;
    /**
     * Selection and edit flags; fromJson sets both to false.
     */
    public boolean isChecked;
    public boolean isEdited;

    /**
     * Fields are read in order inside one try. If a read throws, the fields already set keep their
     * values and the rest stay null. The partly filled object is still returned instead of an
     * exception.
     */
    public static final ProductAttribute fromJson(JSONObject obj) {
        ProductAttribute productAttribute = new ProductAttribute();
        try {
            AppUtils.AppHelpers appHelpers = AppUtils.helpers;
            // A null obj fails this check inside the try, so the result is an attribute whose
            // strings are all null.
            Intrinsics.checkNotNull(obj);
            productAttribute.defaultValue = appHelpers.getStringOrEmpty(obj, "defaultfieldvalue");
            productAttribute.fieldName = appHelpers.getStringOrEmpty(obj, "field_name");
            productAttribute.productId = appHelpers.getStringOrEmpty(obj, "productid");
            productAttribute.valueType = appHelpers.getStringOrEmpty(obj, "value_type");
            // Unlike the other fields, is_option_required is read with getStringOrZero.
            productAttribute.optionRequired = appHelpers.getStringOrZero(obj, "is_option_required");
            productAttribute.defaultValueEng = appHelpers.getStringOrEmpty(obj, "defaultfieldvalue_eng");
            productAttribute.image = appHelpers.getStringOrEmpty(obj, "image");
            productAttribute.attributeNameEng = appHelpers.getStringOrEmpty(obj, "attribute_name_eng");
            productAttribute.attributeNameAr = appHelpers.getStringOrEmpty(obj, "attribute_name_ar");
            productAttribute.attributeValueNameEng = appHelpers.getStringOrEmpty(obj, "attribute_value_name_eng");
            productAttribute.attributeValueNameAr = appHelpers.getStringOrEmpty(obj, "attribute_value_name_ar");
            appHelpers.getStringOrZero(obj, "attribute_type");
            productAttribute.colourCode = appHelpers.getStringOrEmpty(obj, "attribute_value_colour_code");
            productAttribute.priority = appHelpers.getStringOrEmpty(obj, "attribute_priority");
            appHelpers.getStringOrEmpty(obj, "val_id");
            productAttribute.attrImg = appHelpers.getStringOrEmpty(obj, "attr_img");
            productAttribute.isChecked = false;
            productAttribute.isEdited = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return productAttribute;
    }
}
