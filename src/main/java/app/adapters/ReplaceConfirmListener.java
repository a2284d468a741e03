/*
 * Applies a confirmed replace request. On the positive button it flips the order's return and
 * cancel flags, records button status "1" and "REPLACE", marks every product of the order checked,
 * and then redraws the list.
 */
package app.adapters;

import android.content.DialogInterface;

public class ReplaceConfirmListener implements DialogInterface.OnClickListener  {

    public final ReplaceTermsClickListener replaceTerms;

    public ReplaceConfirmListener(ReplaceTermsClickListener replaceTerms) {
        this.replaceTerms = replaceTerms;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        replaceTerms.data.setReturn_toShow(false);
        replaceTerms.data.setCancel_toShow(true);


        replaceTerms.data.setButton_status("1");
        replaceTerms.data.setReturn_replace_clicked("REPLACE");
        // Loop bounds come from adapter.orders at sellerIndex, but the flags are set on data's
        // products. So data needs at least that many seller entries and products, or get throws
        // IndexOutOfBoundsException.
        for(int j = 0; j < replaceTerms.adapter.orders.get(replaceTerms.sellerIndex).getSellerProducts().size(); ++j){
            for(int k = 0; k < replaceTerms.adapter.orders.get(replaceTerms.sellerIndex).getSellerProducts().get(j).getProducts().size(); ++k) {
                replaceTerms.data.getSellerProducts().get(j).getProducts().get(k).setCheckedTag(true);
            }
        }
        // A full refresh is used because the flags changed on many rows.
        replaceTerms.adapter.notifyDataSetChanged();


    }
}
