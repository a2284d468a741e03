/*
 * Mutable data holder for one promotional notification: category, product, group, seller and brand
 * details, titles and messages, a link, an image, a timestamp and a date. The main constructor
 * takes every value plus a bit mask that swaps chosen arguments for defaults, then rejects null
 * strings, so right after construction every String field is non-null and only notiDate may be
 * null. The string setters keep that rule, and equals, hashCode and toString all cover the same 25
 * fields in constructor order, giving the class value semantics.
 */
package app.notification;

import java.util.Date;

import common.outline.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionalNotification {

    /**
     * Each int id defaults to 0 when its mask bit is set: catId 0x8, productId 0x10, brandId
     * 0x8000, sellerId 0x10000.
     */
    public int brandId;
    public String brandName;
    public String brandNameAr;
    public int catId;
    public String catNameAr;
    public String catNameEng;
    /**
     * Defaults to 0 through bit 0x800000; compared with == in equals and mixed with Long.hashCode
     * in hashCode.
     */
    public long notiTimestamp;
    /**
     * The only field allowed to be null: the constructor does not check it, bit 0x1000000 forces
     * it to null, setNotiDate accepts null, and equals, hashCode and toString all handle null.
     */
    public Date notiDate;
    public String notiDesc;
    public String notiImg;
    public String notiTitle;
    public String groupNameAr;
    public String groupName;
    public String webUrlLink;
    public String productType;
    public int productId;
    /**
     * Defaults to -1 rather than 0 when bit 0x1 is set, unlike every other int field.
     */
    public int redirectionType;
    public String ordRevId;
    public String titleEn;
    public String titleAr;
    public String msgAr;
    public String msgEn;
    public int sellerId;
    public String sellerNameAr;
    public String sellerName;

    public PromotionalNotification() {
        // 33554431 is 0x1FFFFFF, 25 one-bits covering 0x1 through 0x1000000, so every argument is
        // replaced: redirectionType -1, other ints and the timestamp 0, strings empty, notiDate
        // null; the nulls passed here never reach the null checks.
        this(0, null, null, 0, 0, null, null, null, null, null, null, null, null, null, null, 0, 0, null, null, null, null, null, null, 0L, null, 33554431);
    }

    // Each set bit in defaultMask replaces the matching argument with its default value.
    public PromotionalNotification(int redirectionType, String catNameEng, String catNameAr, int catId, int productId, String productType, String webUrlLink, String groupName, String groupNameAr, String notiImg, String notiTitle, String notiDesc, String sellerNameAr, String brandName, String brandNameAr, int brandId, int sellerId, String ordRevId, String titleEn, String titleAr, String msgAr, String msgEn, String sellerName, long notiTimestamp, Date notiDate, int defaultMask) {
        // Bits follow parameter order, starting at 0x1 for redirectionType; e.g. mask 0x21
        // defaults redirectionType to -1 and productType to an empty string and keeps all other
        // arguments.
        if ((defaultMask & 1) != 0) {
            redirectionType = -1;
        }
        // Defaulted strings become empty strings, never null, so the checks below always pass for
        // them.
        catNameEng = (defaultMask & 2) != 0 ? "" : catNameEng;
        catNameAr = (defaultMask & 4) != 0 ? "" : catNameAr;
        if ((defaultMask & 8) != 0) {
            catId = 0;
        }
        productType = (defaultMask & 0x20) != 0 ? "" : productType;
        webUrlLink = (defaultMask & 0x40) != 0 ? "" : webUrlLink;
        groupName = (defaultMask & 0x80) != 0 ? "" : groupName;
        groupNameAr = (defaultMask & 0x100) != 0 ? "" : groupNameAr;
        notiImg = (defaultMask & 0x200) != 0 ? "" : notiImg;
        notiTitle = (defaultMask & 0x400) != 0 ? "" : notiTitle;
        notiDesc = (defaultMask & 0x800) != 0 ? "" : notiDesc;
        sellerNameAr = (defaultMask & 0x1000) != 0 ? "" : sellerNameAr;
        brandName = (defaultMask & 0x2000) != 0 ? "" : brandName;
        brandNameAr = (defaultMask & 0x4000) != 0 ? "" : brandNameAr;
        ordRevId = (defaultMask & 0x20000) != 0 ? "" : ordRevId;
        titleEn = (defaultMask & 0x40000) != 0 ? "" : titleEn;
        titleAr = (defaultMask & 0x80000) != 0 ? "" : titleAr;
        msgAr = (defaultMask & 0x100000) != 0 ? "" : msgAr;
        msgEn = (defaultMask & 0x200000) != 0 ? "" : msgEn;
        sellerName = (defaultMask & 0x400000) != 0 ? "" : sellerName;
        // Checks run after the defaults, so a null string is accepted only when its mask bit is
        // set; a null with a clear bit throws before any field is assigned.
        Intrinsics.checkNotNullParameter(catNameEng, "catNameEng");
        Intrinsics.checkNotNullParameter(catNameAr, "catNameAr");
        Intrinsics.checkNotNullParameter(productType, "productType");
        Intrinsics.checkNotNullParameter(webUrlLink, "webUrlLink");
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        Intrinsics.checkNotNullParameter(groupNameAr, "groupNameAr");
        Intrinsics.checkNotNullParameter(notiImg, "notiImg");
        Intrinsics.checkNotNullParameter(notiTitle, "notiTitle");
        Intrinsics.checkNotNullParameter(notiDesc, "notiDesc");
        Intrinsics.checkNotNullParameter(sellerNameAr, "seller_name_ar");
        Intrinsics.checkNotNullParameter(brandName, "brand_name");
        Intrinsics.checkNotNullParameter(brandNameAr, "brand_name_ar");
        Intrinsics.checkNotNullParameter(ordRevId, "ord_rev_id");
        Intrinsics.checkNotNullParameter(titleEn, "title_en");
        Intrinsics.checkNotNullParameter(titleAr, "title_ar");
        Intrinsics.checkNotNullParameter(msgAr, "msg_ar");
        Intrinsics.checkNotNullParameter(msgEn, "msg_en");
        Intrinsics.checkNotNullParameter(sellerName, "seller_name");

        this.redirectionType = redirectionType;
        this.catNameEng = catNameEng;
        this.catNameAr = catNameAr;
        this.catId = catId;
        // productId, brandId, sellerId, notiTimestamp and notiDate take their defaults here at
        // assignment rather than above; their bits work the same way.
        this.productId = (defaultMask & 0x10) != 0 ? 0 : productId;
        this.productType = productType;
        this.webUrlLink = webUrlLink;
        this.groupName = groupName;
        this.groupNameAr = groupNameAr;
        this.notiImg = notiImg;
        this.notiTitle = notiTitle;
        this.notiDesc = notiDesc;
        this.sellerNameAr = sellerNameAr;
        this.brandName = brandName;
        this.brandNameAr = brandNameAr;
        this.brandId = (defaultMask & 0x8000) != 0 ? 0 : brandId;
        this.sellerId = (defaultMask & 0x10000) != 0 ? 0 : sellerId;
        this.ordRevId = ordRevId;
        this.titleEn = titleEn;
        this.titleAr = titleAr;
        this.msgAr = msgAr;
        this.msgEn = msgEn;
        this.sellerName = sellerName;
        this.notiTimestamp = (defaultMask & 0x800000) != 0 ? 0L : notiTimestamp;
        notiDate = ((defaultMask & 0x1000000) != 0) ? null : notiDate;
        this.notiDate = notiDate;
    }

    public final void setBrandId(int i) {
        this.brandId = i;
    }

    public final void setBrandName(String str) {
        // String setters reject null, keeping the constructor's non-null rule; writes straight to
        // the public fields are not checked.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.brandName = str;
    }

    public final void setBrandNameAr(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.brandNameAr = str;
    }

    public final void setCatId(int i) {
        this.catId = i;
    }

    public final void setCatNameAr(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.catNameAr = str;
    }

    public final void setCatNameEng(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.catNameEng = str;
    }

    public final void setGroupName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.groupName = str;
    }

    public final void setGroupNameAr(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.groupNameAr = str;
    }

    public final void setMsgAr(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.msgAr = str;
    }

    public final void setMsgEn(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.msgEn = str;
    }

    public final void setNotiDate(Date date) {
        // Accepts null, matching the constructor's treatment of notiDate.
        this.notiDate = date;
    }

    public final void setNotiDesc(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.notiDesc = str;
    }

    public final void setNotiImg(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.notiImg = str;
    }

    public final void setNotiTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.notiTitle = str;
    }

    public final void setOrdRevId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.ordRevId = str;
    }

    public final void setProductId(int i) {
        this.productId = i;
    }

    public final void setProductType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.productType = str;
    }

    public final void setRedirectionType(int i) {
        this.redirectionType = i;
    }

    public final void setSellerId(int i) {
        this.sellerId = i;
    }

    public final void setSellerName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.sellerName = str;
    }

    public final void setSellerNameAr(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.sellerNameAr = str;
    }

    public final void setTitleAr(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.titleAr = str;
    }

    public final void setTitleEn(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.titleEn = str;
    }

    @Override
    public String toString() {
        StringBuilder builder = ViewUtils.builderOf("PromotionalNotiPojo(redirection_type=");
        builder.append(this.redirectionType);
        builder.append(", catNameEng=");
        builder.append(this.catNameEng);
        builder.append(", catNameAr=");
        builder.append(this.catNameAr);
        builder.append(", catId=");
        builder.append(this.catId);
        builder.append(", product_id=");
        builder.append(this.productId);
        builder.append(", productType=");
        builder.append(this.productType);
        builder.append(", webUrlLink=");
        builder.append(this.webUrlLink);
        builder.append(", groupName=");
        builder.append(this.groupName);
        builder.append(", groupNameAr=");
        builder.append(this.groupNameAr);
        builder.append(", notiImg=");
        builder.append(this.notiImg);
        builder.append(", notiTitle=");
        builder.append(this.notiTitle);
        builder.append(", notiDesc=");
        builder.append(this.notiDesc);
        builder.append(", seller_name_ar=");
        builder.append(this.sellerNameAr);
        builder.append(", brand_name=");
        builder.append(this.brandName);
        builder.append(", brand_name_ar=");
        builder.append(this.brandNameAr);
        builder.append(", brand_id=");
        builder.append(this.brandId);
        builder.append(", seller_id=");
        builder.append(this.sellerId);
        builder.append(", ord_rev_id=");
        builder.append(this.ordRevId);
        builder.append(", title_en=");
        builder.append(this.titleEn);
        builder.append(", title_ar=");
        builder.append(this.titleAr);
        builder.append(", msg_ar=");
        builder.append(this.msgAr);
        builder.append(", msg_en=");
        builder.append(this.msgEn);
        builder.append(", seller_name=");
        builder.append(this.sellerName);
        builder.append(", notiTimestamp=");
        builder.append(this.notiTimestamp);
        builder.append(", notiDate=");
        builder.append(this.notiDate);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-cut first; then any other type, null included, is unequal. Fields are
        // compared in constructor order and the first difference ends the check: ints and the long
        // with ==, strings and notiDate with Intrinsics.areEqual, which treats two nulls as equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromotionalNotification)) {
            return false;
        }
        PromotionalNotification promotionalNotification = (PromotionalNotification) obj;
        if (this.redirectionType != promotionalNotification.redirectionType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.catNameEng, promotionalNotification.catNameEng)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.catNameAr, promotionalNotification.catNameAr)) {
            return false;
        }
        if (this.catId != promotionalNotification.catId) {
            return false;
        }
        if (this.productId != promotionalNotification.productId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productType, promotionalNotification.productType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webUrlLink, promotionalNotification.webUrlLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupName, promotionalNotification.groupName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupNameAr, promotionalNotification.groupNameAr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notiImg, promotionalNotification.notiImg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notiTitle, promotionalNotification.notiTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notiDesc, promotionalNotification.notiDesc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sellerNameAr, promotionalNotification.sellerNameAr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brandName, promotionalNotification.brandName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brandNameAr, promotionalNotification.brandNameAr)) {
            return false;
        }
        if (this.brandId != promotionalNotification.brandId) {
            return false;
        }
        if (this.sellerId != promotionalNotification.sellerId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ordRevId, promotionalNotification.ordRevId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleEn, promotionalNotification.titleEn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleAr, promotionalNotification.titleAr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msgAr, promotionalNotification.msgAr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msgEn, promotionalNotification.msgEn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sellerName, promotionalNotification.sellerName)) {
            return false;
        }
        if (this.notiTimestamp != promotionalNotification.notiTimestamp) {
            return false;
        }
        // Date.equals compares the millisecond instants, so two Date objects for the same moment
        // are equal.
        if (!Intrinsics.areEqual(this.notiDate, promotionalNotification.notiDate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same fields equals compares, in the same order, with multiplier 31; int
        // overflow wraps silently. Strings go through ViewUtils.hashAppend with that multiplier
        // and ints are added inline. Because every field is public and mutable, changing one while
        // the object is a HashMap key or HashSet member changes its hash and the entry can no
        // longer be found.
        int result = this.redirectionType * 31;
        result = ViewUtils.hashAppend(this.catNameEng, result, 31);
        // Two ints are folded in one step: with running value h after catNameAr, catId 2 and
        // productId 5 give ((h + 2) * 31 + 5) * 31, ready for productType.
        result = ((ViewUtils.hashAppend(this.catNameAr, result, 31) + this.catId) * 31 + this.productId) * 31;
        result = ViewUtils.hashAppend(this.productType, result, 31);
        result = ViewUtils.hashAppend(this.webUrlLink, result, 31);
        result = ViewUtils.hashAppend(this.groupName, result, 31);
        result = ViewUtils.hashAppend(this.groupNameAr, result, 31);
        result = ViewUtils.hashAppend(this.notiImg, result, 31);
        result = ViewUtils.hashAppend(this.notiTitle, result, 31);
        result = ViewUtils.hashAppend(this.notiDesc, result, 31);
        result = ViewUtils.hashAppend(this.sellerNameAr, result, 31);
        result = ViewUtils.hashAppend(this.brandName, result, 31);
        result = ((ViewUtils.hashAppend(this.brandNameAr, result, 31) + this.brandId) * 31 + this.sellerId) * 31;
        result = ViewUtils.hashAppend(this.ordRevId, result, 31);
        result = ViewUtils.hashAppend(this.titleEn, result, 31);
        result = ViewUtils.hashAppend(this.titleAr, result, 31);
        result = ViewUtils.hashAppend(this.msgAr, result, 31);
        result = ViewUtils.hashAppend(this.msgEn, result, 31);
        result = ViewUtils.hashAppend(this.sellerName, result, 31);
        // Long.hashCode combines the upper and lower 32 bits of notiTimestamp before the final
        // multiply by 31.
        result = (Long.hashCode(this.notiTimestamp) + result) * 31;
        Date date = this.notiDate;
        // A null notiDate adds 0, so hashing never throws on it.
        return result + (date == null ? 0 : date.hashCode());
    }
}
