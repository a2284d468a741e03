/*
 * Holds one seller's record decoded by Gson from a JSON response. Each field is bound to a JSON
 * key through @SerializedName, not by its Java name. Gson builds the object with the implicit
 * no-arg constructor and writes the fields directly by reflection, so the getters and setters
 * serve only application code and their names need not match the keys. A key missing from the JSON
 * leaves its field null, including the Integer ones. Values are kept as received: numbers as
 * Integer, text and amounts as String, and loosely typed keys as Object, with no parsing,
 * validation or shared state, so calls may come in any order.
 */
package com.shop.ini.webservice.response.myorders;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SellerDetail {
    /**
     * The annotation's string, not the field name, must match the JSON key. A field can be renamed
     * freely as long as the annotation value stays the same, while changing the value makes that
     * key go unread and leaves the field null.
     */
    @SerializedName("name")
    private String name;

    @SerializedName("website")
    private String website;

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    @SerializedName("passwordhidden")
    private String passwordhidden;

    /**
     * Integer fields go through Gson's integer adapter, which also accepts a numeric string, so
     * "3" and 3 both yield 3. A non-numeric string or a fractional value such as 2.5 throws
     * JsonSyntaxException and fails the whole response. A JSON null or an absent key leaves null.
     */
    @SerializedName("roleid")
    private Integer roleid;

    @SerializedName("status")
    private String status;

    @SerializedName("companyname")
    private String companyname;

    @SerializedName("warehousecode")
    private String warehousecode;

    @SerializedName("warehousename")
    private String warehousename;

    @SerializedName("countrycode")
    private String countrycode;

    /**
     * Timestamps are kept as the raw JSON text and nothing here parses them into dates, so callers
     * must parse them and cope with null when the key is absent.
     */
    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("sub_order_no")
    private String sub_order_no;

    /**
     * Gson's String adapter also accepts JSON numbers and booleans and stores the number's literal
     * text, so a value sent as 12.50 arrives here as "12.50" rather than 12.5. Any arithmetic on
     * it needs parsing by the caller.
     */
    @SerializedName("seller_product_total")
    private String seller_product_total;

    @SerializedName("id")
    private Integer id;

    @SerializedName("process_before_eqip")
    private Integer processBeforeEqip;

    @SerializedName("currency_id")
    private Integer currencyId;

    @SerializedName("mobileno")
    private String mobileno;

    @SerializedName("processingtime")
    private Integer processingtime;

    @SerializedName("designation")
    private String designation;

    @SerializedName("profitpercentage")
    private String profitpercentage;

    @SerializedName("saved_profitpercentage")
    private String savedProfitpercentage;

    @SerializedName("address")
    private String address;

    @SerializedName("city")
    private String city;

    @SerializedName("country")
    private String country;

    /**
     * Despite the is- prefix this is an Integer, not a Boolean. A JSON true or false here fails
     * the Integer adapter and aborts parsing of the response, so the key must arrive as a number
     * or null.
     */
    @SerializedName("is_reward_point")
    private Integer isRewardPoint;

    /**
     * Object fields take whatever JSON shape arrives. With Gson's default object handling a number
     * becomes a Double, a string a String, a boolean a Boolean, an object a LinkedTreeMap and an
     * array an ArrayList, so readers must check the runtime type before casting.
     */
    @SerializedName("plus_rank")
    private Object plusRank;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("city_time_type")
    private String city_time_type;

    @SerializedName("ship_cst_dsnt")
    private String shipCstDsnt;

    @SerializedName("seller_shipping_cost")
    private String sellerShippingCost;

    @SerializedName("seller_shipping_amount")
    private String sellerShippingAmount;

    @SerializedName("ship_cst_dsnt_min")
    private String shipCstDsntMin;

    @SerializedName("seller_icon")
    private String sellerIcon;

    @SerializedName("seller_logo")
    private String sellerLogo;

    @SerializedName("seller_banner")
    private String sellerBanner;

    @SerializedName("seller_identification_text")
    private String sellerIdentificationText;

    @SerializedName("retail_payment_type")
    private String retailPaymentType;

    @SerializedName("seller_info_arabic")
    private String sellerInfoArabic;

    @SerializedName("seller_info")
    private String sellerInfo;

    /**
     * This field and the document-related Integer fields that follow are plain boxed values. This
     * class enforces no range or set of allowed codes, so any integer the server sends is stored
     * as is.
     */
    @SerializedName("update_export_product_stock")
    private Integer updateExportProductStock;

    @SerializedName("send_seller_document")
    private Integer sendSellerDocument;

    @SerializedName("delete_seller_document")
    private Integer deleteSellerDocument;

    @SerializedName("confirm_seller_document")
    private Integer confirmSellerDocument;

    @SerializedName("add_product_to_document")
    private Integer addProductToDocument;

    @SerializedName("membership_id")
    private Integer membershipId;

    @SerializedName("arabic_name")
    private String arabicName;

    /**
     * These three date-like keys are plain strings in whatever format the server sends. No order
     * between the add date and the validity dates is checked here.
     */
    @SerializedName("contract_validity_upto")
    private String contractValidityUpto;
    @SerializedName("contract_add_date")
    private String contractAddDate;
    @SerializedName("membership_validity_upto")
    private String membershipValidityUpto;

    @SerializedName("delete_product_from_document")
    private Integer deleteProductFromDocument;

    @SerializedName("seller_document_export_product")
    private Integer sellerDocumentExportProduct;

    /**
     * Unlike the string dates above, this key is typed Object, so a string value comes back as a
     * String but a number would come back as a Double. Code formatting it must handle both cases
     * and null.
     */
    @SerializedName("retail_payment_date")
    private Object retailPaymentDate;

    @SerializedName("rank")
    private Integer rank;

    @SerializedName("contract_validity_option")
    private Integer contractValidityOption;

    @SerializedName("shopiniaccount_category_id")
    private Integer shopiniaccountCategoryId;

    @SerializedName("show_plus_web_app")
    private Integer showPlusWebApp;

    @SerializedName("sellerpagesetting")
    private Integer sellerpagesetting;


    @SerializedName("contract_validity_number")
    private Integer contractValidityNumber;

    @SerializedName("updated_by")
    private Integer updatedBy;

    @SerializedName("deleted")
    private Integer deleted;

    @SerializedName("default_language")
    private String defaultLanguage;

    /**
     * The four Object-typed keys from here on follow the same shape rules as plusRank: each may
     * hold a map, list, Double, String, Boolean or null.
     */
    @SerializedName("upload_file")
    private Object uploadFile;

    @SerializedName("currency")
    private Object currency;

    @SerializedName("balance")
    private Object balance;

    @SerializedName("remove_from_lottery")
    private Object removeFromLottery;

    @SerializedName("can_see_stats")
    private Integer canSeeStats;

    @SerializedName("best_seller")
    private Integer bestSeller;

    @SerializedName("split_orders")
    private Integer splitOrders;

    @SerializedName("show_web_app")
    private Integer showWebApp;


    @SerializedName("role_assign")
    private String roleAssign;

    /**
     * Getters return the stored reference unchanged. An Integer getter yields null for an absent
     * key, so assigning its result to an int unboxes it and throws NullPointerException.
     */
    public Integer getAddProductToDocument() {
        return addProductToDocument;
    }

    public String getAddress() {
        return address;
    }

    public String getArabicName() {
        return arabicName;
    }

    /**
     * A JSON number here is a Double, so test with instanceof Number and call doubleValue() rather
     * than casting to Integer, which would throw ClassCastException.
     */
    public Object getBalance() {
        return balance;
    }

    public Integer getBestSeller() {
        return bestSeller;
    }

    public Integer getCanSeeStats() {
        return canSeeStats;
    }

    public String getCity() {
        return city;
    }

    /**
     * Accessor names follow the Java field names, so underscore-named fields keep their
     * underscores in getters and setters. Renaming such a field means renaming these accessors and
     * their callers, but not the JSON key.
     */
    public String getCity_time_type() {
        return city_time_type;
    }

    public String getCompanyname() {
        return companyname;
    }

    public Integer getConfirmSellerDocument() {
        return confirmSellerDocument;
    }

    public String getContractAddDate() {
        return contractAddDate;
    }

    public Integer getContractValidityNumber() {
        return contractValidityNumber;
    }

    public Integer getContractValidityOption() {
        return contractValidityOption;
    }

    public String getContractValidityUpto() {
        return contractValidityUpto;
    }

    public String getCountry() {
        return country;
    }

    public String getCountrycode() {
        return countrycode;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Object getCurrency() {
        return currency;
    }

    public Integer getCurrencyId() {
        return currencyId;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    public Integer getDeleteProductFromDocument() {
        return deleteProductFromDocument;
    }

    public Integer getDeleteSellerDocument() {
        return deleteSellerDocument;
    }

    public Integer getDeleted() {
        return deleted;
    }

    public String getDesignation() {
        return designation;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * The id is boxed, so a missing id is null rather than 0. Compare ids with equals rather than
     * ==, because == on two Integer objects compares references and only cached small values (-128
     * to 127) reliably compare equal that way.
     */
    public Integer getId() {
        return id;
    }

    public Integer getIsRewardPoint() {
        return isRewardPoint;
    }

    public String getLastName() {
        return lastName;
    }

    public Integer getMembershipId() {
        return membershipId;
    }

    public String getMembershipValidityUpto() {
        return membershipValidityUpto;
    }

    public String getMobileno() {
        return mobileno;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getPasswordhidden() {
        return passwordhidden;
    }

    public Object getPlusRank() {
        return plusRank;
    }

    public Integer getProcessBeforeEqip() {
        return processBeforeEqip;
    }

    public Integer getProcessingtime() {
        return processingtime;
    }

    public String getProfitpercentage() {
        return profitpercentage;
    }

    public Integer getRank() {
        return rank;
    }

    public Object getRemoveFromLottery() {
        return removeFromLottery;
    }

    public Object getRetailPaymentDate() {
        return retailPaymentDate;
    }

    public String getRetailPaymentType() {
        return retailPaymentType;
    }

    public String getRoleAssign() {
        return roleAssign;
    }

    public Integer getRoleid() {
        return roleid;
    }

    public String getSavedProfitpercentage() {
        return savedProfitpercentage;
    }

    public String getSellerBanner() {
        return sellerBanner;
    }

    public Integer getSellerDocumentExportProduct() {
        return sellerDocumentExportProduct;
    }

    public String getSellerIcon() {
        return sellerIcon;
    }

    public String getSellerIdentificationText() {
        return sellerIdentificationText;
    }

    public String getSellerInfo() {
        return sellerInfo;
    }

    public String getSellerInfoArabic() {
        return sellerInfoArabic;
    }

    public String getSellerLogo() {
        return sellerLogo;
    }

    public String getSellerShippingAmount() {
        return sellerShippingAmount;
    }

    public String getSellerShippingCost() {
        return sellerShippingCost;
    }

    /**
     * The amount comes back as text, for example "12.50". Converting it with new BigDecimal(...)
     * or Double.parseDouble is the caller's job, and both throw on null or on a non-numeric
     * string.
     */
    public String getSeller_product_total() {
        return seller_product_total;
    }

    public Integer getSellerpagesetting() {
        return sellerpagesetting;
    }

    public Integer getSendSellerDocument() {
        return sendSellerDocument;
    }

    public String getShipCstDsnt() {
        return shipCstDsnt;
    }

    public String getShipCstDsntMin() {
        return shipCstDsntMin;
    }

    public Integer getShopiniaccountCategoryId() {
        return shopiniaccountCategoryId;
    }

    public Integer getShowPlusWebApp() {
        return showPlusWebApp;
    }

    public Integer getShowWebApp() {
        return showWebApp;
    }

    public Integer getSplitOrders() {
        return splitOrders;
    }

    public String getStatus() {
        return status;
    }

    public String getSub_order_no() {
        return sub_order_no;
    }

    public Integer getUpdateExportProductStock() {
        return updateExportProductStock;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getUpdatedBy() {
        return updatedBy;
    }

    public Object getUploadFile() {
        return uploadFile;
    }

    public String getWarehousecode() {
        return warehousecode;
    }

    public String getWarehousename() {
        return warehousename;
    }

    public String getWebsite() {
        return website;
    }

    /**
     * Setters only assign the field on this instance. Gson does not call them, so logic added to a
     * setter would not run during deserialization.
     */
    public void setAddProductToDocument(Integer addProductToDocument) {
        this.addProductToDocument = addProductToDocument;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArabicName(String arabicName) {
        this.arabicName = arabicName;
    }

    public void setBalance(Object balance) {
        this.balance = balance;
    }

    public void setBestSeller(Integer bestSeller) {
        this.bestSeller = bestSeller;
    }

    public void setCanSeeStats(Integer canSeeStats) {
        this.canSeeStats = canSeeStats;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_time_type(String city_time_type) {
        this.city_time_type = city_time_type;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public void setConfirmSellerDocument(Integer confirmSellerDocument) {
        this.confirmSellerDocument = confirmSellerDocument;
    }

    public void setContractAddDate(String contractAddDate) {
        this.contractAddDate = contractAddDate;
    }

    public void setContractValidityNumber(Integer contractValidityNumber) {
        this.contractValidityNumber = contractValidityNumber;
    }

    public void setContractValidityOption(Integer contractValidityOption) {
        this.contractValidityOption = contractValidityOption;
    }

    public void setContractValidityUpto(String contractValidityUpto) {
        this.contractValidityUpto = contractValidityUpto;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Any object is accepted and nothing checks that it matches a shape Gson would produce, so
     * readers of getCurrency still need their own type checks.
     */
    public void setCurrency(Object currency) {
        this.currency = currency;
    }

    public void setCurrencyId(Integer currencyId) {
        this.currencyId = currencyId;
    }

    public void setDefaultLanguage(String defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    public void setDeleteProductFromDocument(Integer deleteProductFromDocument) {
        this.deleteProductFromDocument = deleteProductFromDocument;
    }

    public void setDeleteSellerDocument(Integer deleteSellerDocument) {
        this.deleteSellerDocument = deleteSellerDocument;
    }

    public void setDeleted(Integer deleted) {
        this.deleted = deleted;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsRewardPoint(Integer isRewardPoint) {
        this.isRewardPoint = isRewardPoint;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMembershipId(Integer membershipId) {
        this.membershipId = membershipId;
    }

    public void setMembershipValidityUpto(String membershipValidityUpto) {
        this.membershipValidityUpto = membershipValidityUpto;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordhidden(String passwordhidden) {
        this.passwordhidden = passwordhidden;
    }

    public void setPlusRank(Object plusRank) {
        this.plusRank = plusRank;
    }

    public void setProcessBeforeEqip(Integer processBeforeEqip) {
        this.processBeforeEqip = processBeforeEqip;
    }

    public void setProcessingtime(Integer processingtime) {
        this.processingtime = processingtime;
    }

    public void setProfitpercentage(String profitpercentage) {
        this.profitpercentage = profitpercentage;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setRemoveFromLottery(Object removeFromLottery) {
        this.removeFromLottery = removeFromLottery;
    }

    public void setRetailPaymentDate(Object retailPaymentDate) {
        this.retailPaymentDate = retailPaymentDate;
    }

    public void setRetailPaymentType(String retailPaymentType) {
        this.retailPaymentType = retailPaymentType;
    }

    public void setRoleAssign(String roleAssign) {
        this.roleAssign = roleAssign;
    }

    public void setRoleid(Integer roleid) {
        this.roleid = roleid;
    }

    public void setSavedProfitpercentage(String savedProfitpercentage) {
        this.savedProfitpercentage = savedProfitpercentage;
    }

    public void setSellerBanner(String sellerBanner) {
        this.sellerBanner = sellerBanner;
    }

    public void setSellerDocumentExportProduct(Integer sellerDocumentExportProduct) {
        this.sellerDocumentExportProduct = sellerDocumentExportProduct;
    }

    public void setSellerIcon(String sellerIcon) {
        this.sellerIcon = sellerIcon;
    }

    public void setSellerIdentificationText(String sellerIdentificationText) {
        this.sellerIdentificationText = sellerIdentificationText;
    }

    public void setSellerInfo(String sellerInfo) {
        this.sellerInfo = sellerInfo;
    }

    public void setSellerInfoArabic(String sellerInfoArabic) {
        this.sellerInfoArabic = sellerInfoArabic;
    }

    public void setSellerLogo(String sellerLogo) {
        this.sellerLogo = sellerLogo;
    }

    public void setSellerShippingAmount(String sellerShippingAmount) {
        this.sellerShippingAmount = sellerShippingAmount;
    }

    public void setSellerShippingCost(String sellerShippingCost) {
        this.sellerShippingCost = sellerShippingCost;
    }

    public void setSeller_product_total(String seller_product_total) {
        this.seller_product_total = seller_product_total;
    }

    public void setSellerpagesetting(Integer sellerpagesetting) {
        this.sellerpagesetting = sellerpagesetting;
    }

    public void setSendSellerDocument(Integer sendSellerDocument) {
        this.sendSellerDocument = sendSellerDocument;
    }

    public void setShipCstDsnt(String shipCstDsnt) {
        this.shipCstDsnt = shipCstDsnt;
    }

    public void setShipCstDsntMin(String shipCstDsntMin) {
        this.shipCstDsntMin = shipCstDsntMin;
    }

    public void setShopiniaccountCategoryId(Integer shopiniaccountCategoryId) {
        this.shopiniaccountCategoryId = shopiniaccountCategoryId;
    }

    public void setShowPlusWebApp(Integer showPlusWebApp) {
        this.showPlusWebApp = showPlusWebApp;
    }

    public void setShowWebApp(Integer showWebApp) {
        this.showWebApp = showWebApp;
    }

    public void setSplitOrders(Integer splitOrders) {
        this.splitOrders = splitOrders;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSub_order_no(String sub_order_no) {
        this.sub_order_no = sub_order_no;
    }

    public void setUpdateExportProductStock(Integer updateExportProductStock) {
        this.updateExportProductStock = updateExportProductStock;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(Integer updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUploadFile(Object uploadFile) {
        this.uploadFile = uploadFile;
    }

    public void setWarehousecode(String warehousecode) {
        this.warehousecode = warehousecode;
    }

    public void setWarehousename(String warehousename) {
        this.warehousename = warehousename;
    }

    /**
     * Like the other setters, this stores the given reference even when it is null. If the object
     * is later serialized with a default Gson instance, null fields are left out of the output.
     */
    public void setWebsite(String website) {
        this.website = website;
    }
}
