/*
 * Applies a confirmed return request. It makes the same flag changes as the replace path but
 * records "RETURN", and it also reports the chosen position to the adapter's listener before
 * redrawing.
 */
package app.adapters;

import android.content.DialogInterface;

public class ReturnConfirmListener implements DialogInterface.OnClickListener   {

    public final ReturnTermsClickListener returnTerms;

    public ReturnConfirmListener(ReturnTermsClickListener returnTerms) {
        this.returnTerms = returnTerms;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        returnTerms.data.setReturn_toShow(false);
        returnTerms.data.setCancel_toShow(true);


        returnTerms.data.setButton_status("1");
        returnTerms.data.setReturn_replace_clicked("RETURN");
        // Bounds come from adapter.orders at sellerIndex while the flags are set on data. So data
        // must have at least that many seller entries and products.
        for(int j = 0; j < returnTerms.adapter.orders.get(returnTerms.sellerIndex).getSellerProducts().size(); ++j){
            for(int k = 0; k < returnTerms.adapter.orders.get(returnTerms.sellerIndex).getSellerProducts().get(j).getProducts().size(); ++k) {
                returnTerms.data.getSellerProducts().get(j).getProducts().get(k).setCheckedTag(true);
            }
        }
        // The position is the one stored in the terms listener that opened this dialog.
        returnTerms.adapter.listener.onPositionSelected(returnTerms.position);
        returnTerms.adapter.notifyDataSetChanged();
    }

}
