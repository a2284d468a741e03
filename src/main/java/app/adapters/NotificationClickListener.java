/*
 * Routes a tap on a promotional notification by its redirectionType. Types 25 and 26 go to the
 * NotificationCallback with the order review id and the type as text, and type -1 does nothing.
 * Every other type opens a deep link through DeepLinkRouter with the notification's category,
 * product, group and seller fields, using brand names for type 20 and category names otherwise.
 */
package app.adapters;

import android.view.View;

import app.notification.NotificationCallback;
import app.notification.PromotionalNotification;
import app.util.DeepLinkRouter;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationClickListener implements View.OnClickListener {
    public final PromotionalNotification notiData;
    public final NotificationCallback tracker;
    public final FragmentActivity context;

    public NotificationClickListener(PromotionalNotification notiData, NotificationCallback tracker, FragmentActivity context) {
        this.notiData = notiData;
        this.tracker = tracker;
        this.context = context;
    }


    @Override
    public final void onClick(View it) {
        PromotionalNotification notiData = this.notiData;
        NotificationCallback tracker = this.tracker;
        FragmentActivity context = this.context;
        Intrinsics.checkNotNullParameter(notiData, "$notiData");
        String catName;
        String catNameAr;
        int redirectionType = notiData.redirectionType;
        if (redirectionType != -1 && redirectionType == 25 || (redirectionType != -1 && redirectionType == 26)) {
            // The tracker is required only on this path; a null tracker throws here, while the
            // routing path never touches it.
            Intrinsics.checkNotNull(tracker);
            tracker.onSuccess(notiData.ordRevId, String.valueOf(notiData.redirectionType));
            return;
        }
        if (redirectionType != -1 && redirectionType == 20) {
            catName = notiData.brandName;
            catNameAr = notiData.brandNameAr;
        } else {
            // Reached for any type other than 20, 25 and 26, so -1 is filtered only here; type 7,
            // for example, routes with catNameEng and catNameAr.
            if (redirectionType == -1) {
                return;
            }
            catName = notiData.catNameEng;
            catNameAr = notiData.catNameAr;
        }
        int catId = notiData.catId;
        int productId = notiData.productId;
        String groupName = notiData.groupName;
        String groupNameAr = notiData.groupNameAr;
        int sellerId = notiData.sellerId;
        String sellerName = notiData.sellerName;
        String sellerNameAr = notiData.sellerNameAr;
        // The context is required only for routing, after both early returns.
        Intrinsics.checkNotNull(context);
        DeepLinkRouter.openByTypeWithOrder(context, redirectionType, catName, catNameAr, catId, productId, "", "",
                groupName, groupNameAr, sellerId, sellerName, sellerNameAr, "");
    }
}
