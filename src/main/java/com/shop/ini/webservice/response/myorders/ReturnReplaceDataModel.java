/*
 * Holds the values for one return-or-replace entry of an order item. Ids, quantity, choice and
 * note are kept as strings, the chosen image is held both as a File and as a Bitmap, and there is
 * an int flag. Every field is public and also has a plain getter and setter, so code may use
 * either path and both see the same state. Nothing here validates or converts values.
 */
package com.shop.ini.webservice.response.myorders;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import java.io.File;

@Keep
public class ReturnReplaceDataModel {

    public File imageFile;
    public String op_id;
    public String quantity;
    public String image;
    public String replace_or_return;
    public String note;
    public String damage_status;
    public String variantSelect;
    /**
     * Starts at 0 for each new instance until setUpdated_new_flow changes it.
     */
    public int updated_new_flow=0;

    public Bitmap getImageToShow() {
        return imageToShow;
    }

    public void setImageToShow(Bitmap imageToShow) {
        this.imageToShow = imageToShow;
    }

    /**
     * Holds a decoded Bitmap in memory, kept apart from imageFile and image, so setting one does
     * not update the others.
     */
    public Bitmap imageToShow;

    public int getUpdated_new_flow() {
        return updated_new_flow;
    }

    public void setUpdated_new_flow(int updated_new_flow) {
        this.updated_new_flow = updated_new_flow;
    }

    public String getVariantSelect() {
        return variantSelect;
    }

    public void setVariantSelect(String variantSelect) {
        this.variantSelect = variantSelect;
    }

    public String getReplace_or_return() {
        return replace_or_return;
    }

    public void setReplace_or_return(String replace_or_return) {
        this.replace_or_return = replace_or_return;
    }

    public String getOp_id() {
        return op_id;
    }

    public void setOp_id(String op_id) {
        this.op_id = op_id;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * Quantity is stored as text; callers convert it if they need a number.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }


    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public String getDamage_status() {
        return damage_status;
    }

    public void setDamage_status(String damage_status) {
        this.damage_status = damage_status;
    }
}
