/*
 * Holds the root RelativeLayout of a cart item row for a ViewDataBinding subclass. CartItemBinding
 * locates and casts the row's views, then passes them through this constructor. The super call
 * hands the binding component, root view and count of observed local fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.shop.ini.utils.ProportionalImageView;

public abstract class CartItemBaseBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the parameter of the same name. CartItemBinding reads
     * it right after super returns to clear its tag.
     */
    public final RelativeLayout rootLayout;


    /**
     * Expects every view already found and cast by the caller. _localFieldCount is the number of
     * observable fields the binding tracks; CartItemBinding passes 0.
     */
    public CartItemBaseBinding(Object _bindingComponent, View _root,
                               int _localFieldCount,
                               RelativeLayout bottomLayout,
                               TextView cardTestId,
                               ImageView cartDropdown,
                               ProportionalImageView cartProdImg,
                               FrameLayout cartframeParent,
                               LinearLayout llImg,
                               LinearLayout llUserCart,
                               ImageView prodTagIvCart,
                               TextView prodtagTvCart,
                               TextView productPrice,
                               TextView productSKU,
                               TextView productTitle,
                               TextView productVariant,
                               RelativeLayout rootLayout,
                               RelativeLayout rlList,
                               RelativeLayout rlQuantityUpdate,
                               RelativeLayout rlRemoveCart,
                               RelativeLayout rlRemoveGuestCart,
                               RelativeLayout rlWishlist,
                               FrameLayout tagFlCart,
                               TextView tvCount,
                               TextView tvOutOfStock,
                               TextView tvPaymentType,
                               View view11) {
        // Java requires the ViewDataBinding constructor to run before any field of this class is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout=rootLayout;
    }

}
