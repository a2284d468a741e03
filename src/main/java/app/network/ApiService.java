/*
 * Declares the app's HTTP contract with its backend as a Retrofit interface. Each method maps one
 * endpoint path to a request and a typed response, and Retrofit builds the implementation at
 * runtime. Most endpoints are form-encoded POSTs whose @Field keys become body keys; a few are
 * GETs and a few are multipart uploads. Methods come in two shapes: those returning Call, which
 * the caller must execute or enqueue, and those taking a trailing Continuation, which Retrofit
 * runs as a Kotlin suspend call and resumes with the Response. The interface holds no state; its
 * only method with a body supplies a constant of zero.
 */
package app.network;

import com.shop.ini.webservice.response.ChangePasswordResponse;
import com.shop.ini.webservice.response.FavSeller.FavSellerResponse;
import com.shop.ini.webservice.response.ForgotPasswordResponse;
import com.shop.ini.webservice.response.MembershipPlanDataResponse;
import com.shop.ini.webservice.response.MerchantAddWalletResponse;
import com.shop.ini.webservice.response.MerchantSellerGroupResponse;
import com.shop.ini.webservice.response.MerchantSellerPaymentResponse;
import com.shop.ini.webservice.response.MerchantWalletDetailsResponse;
import com.shop.ini.webservice.response.OTPVerifyResponse;
import com.shop.ini.webservice.response.ProvinceDataResoponse;
import com.shop.ini.webservice.response.SellerRegStepTwoSubmitResponse;
import com.shop.ini.webservice.response.SignInResponse;
import com.shop.ini.webservice.response.SignUpDataResponse;
import com.shop.ini.webservice.response.SignUpResponse;
import com.shop.ini.webservice.response.SocialLoginResponse;
import com.shop.ini.webservice.response.SplashResponse;
import com.shop.ini.webservice.response.brandlist.BrandListResponse;
import com.shop.ini.webservice.response.cart.CartDetailsStepOneResponse;
import com.shop.ini.webservice.response.category.ProductListCategoryResponse;
import com.shop.ini.webservice.response.deeplink.DeeplinkResponse;
import com.shop.ini.webservice.response.giftlist.GiftlistResponse;
import com.shop.ini.webservice.response.help.HelpCategoryResponse;
import com.shop.ini.webservice.response.help.HelpCentreTopicResponse;
import com.shop.ini.webservice.response.help.details.HelpCentreDetailsResponse;
import com.shop.ini.webservice.response.home.HomeMainResponse;
import com.shop.ini.webservice.response.myorders.MyorderResponse;
import com.shop.ini.webservice.response.payment.CodPaymentResponse;
import com.shop.ini.webservice.response.point.MyPointResponse;
import com.shop.ini.webservice.response.point.ref_user.ReferredUserResponse;
import com.shop.ini.webservice.response.productDetails.ProductDeatilsResponse;
import com.shop.ini.webservice.response.productList.BannerProductListResponse;
import com.shop.ini.webservice.response.profile.ProfileResponse;
import com.shop.ini.webservice.response.review.ReviewResponse;
import com.shop.ini.webservice.response.sellerlist.SellerlistResponse;
import com.shop.ini.webservice.response.sellerlist.seller_details.SellerDetailsResponse;
import com.shop.ini.webservice.response.shipping_address.ShippingAddressResponse;
import com.shop.ini.webservice.response.video_pdf_list.VideoListResponse;
import com.shop.ini.webservice.response.wishlist.SellerWishlistResponse;
import com.shop.ini.webservice.response.wishlist.WishlistResponse;

import java.util.HashMap;

import com.google.gson.JsonObject;
import app.signup.ui.SaveSocialMediaResponse;
import app.model.account.feedback.OrderReviewModel;
import app.evaluation.model.OrderNotReceivedResponse;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import kotlin.coroutines.Continuation;

/**
 * Retrofit.create turns this interface into a proxy. Each path below has no leading slash, so it
 * resolves relative to the base URL set on that Retrofit instance; adding a leading slash would
 * resolve it from the host root instead.
 */
public interface ApiService {

    /**
     * Interface fields are implicitly public static final. Because the initializer calls a method,
     * this is not a compile-time constant: javac does not inline it into callers, and the first
     * read triggers interface initialization, which sets it to 0.
     */
    int DEFAULT_VALUE = defaultValue();

    /**
     * Static interface methods are not inherited by implementing types, so this can only be called
     * as ApiService.defaultValue().
     */
    static int defaultValue() {
        return 0;
    }


    /**
     * Call form of the sign-up data GET. A Call instance can be executed or enqueued only once, so
     * a repeat fetch needs clone() or a fresh call to this method.
     */
    @GET("signupdata")
    Call<SignUpDataResponse> getSignUpDataCall();


    /**
     * Same GET as getSignUpDataCall, but as a suspend call. A non-2xx reply still resumes with a
     * Response whose isSuccessful() is false, while a network failure is thrown into the
     * continuation instead.
     */
    @GET("signupdata")
    Object getSignUpData(Continuation<? super Response<SignUpDataResponse>> c);



    /**
     * Values go out under the quoted keys, not the parameter names, so the sessionID argument is
     * sent as device_id. A null String argument is left out of the body instead of being sent
     * empty.
     */
    @FormUrlEncoded
    @POST("login")
    Call<SignInResponse> login(@Field("email") String email,
                               @Field("password") String password,
                               @Field("device_id") String sessionID,
                               @Field("user_type") String user_type,
                               @Field("device_type") String deviceType,
                               @Field("fcm_token") String token);

    /**
     * Fifteen adjacent String parameters: swapping two arguments, such as firstname and
     * father_name, still compiles but sends each value under the other key. Callers must keep this
     * exact order.
     */
    @FormUrlEncoded
    @POST("signup")
    Call<SignUpResponse> signUp(@Field("email") String email,
                                @Field("phone") String phone_number,
                                @Field("countrycode") String country_code,
                                @Field("firstname") String firstname,
                                @Field("father_name") String father_name,
                                @Field("address1") String address,
                                @Field("DOB") String dob,
                                @Field("city") String city,
                                @Field("password") String password,
                                @Field("provinceid") String provinceid,
                                @Field("delegate_code") String delegate_code,
                                @Field("device_type") String deviceType,
                                @Field("user_type") String userType,
                                @Field("device_id") String deviceId,
                                @Field("fcm_token") String fcmToken);

    /**
     * Both social id keys are declared. Passing null for the one that does not apply drops that
     * key from the body entirely.
     */
    @FormUrlEncoded
    @POST("sociallogin")
    Call<SocialLoginResponse> socialLogin(@Field("facebook_id") String facebook_id,
                                          @Field("googleplus_id") String googleplus_id,
                                          @Field("email") String email,
                                          @Field("name") String name,
                                          @Field("device_type") String deviceType,
                                          @Field("device_id") String deviceId,
                                          @Field("fcm_token") String fcmToken
                               );

    @FormUrlEncoded
    @POST("forgotpassword")
    Call<ForgotPasswordResponse> forgotPassword(@Field("email") String email);


    /**
     * The userId argument is sent under the key token, together with the entered otp.
     */
    @FormUrlEncoded
    @POST("forgotpasswordotp")
    Call<OTPVerifyResponse> verifyForgotPasswordOtp(@Field("token") String userId,
                                                    @Field("otp") String otp);

    /**
     * The user id goes out under userid, without an underscore, unlike user_id in resetPassword
     * below.
     */
    @FormUrlEncoded
    @POST("changepassword")
    Call<ChangePasswordResponse> changePassword(@Field("new_pass") String new_pass,
                                                @Field("userid") String user_id);

    /**
     * Suspend call that parses the body as a raw JsonObject, so callers read result fields by name
     * instead of through a typed model.
     */
    @FormUrlEncoded
    @POST("resetpassword")
    Object resetPassword(@Field("user_id") String user_id,
                         @Field("old_pass") String old_pass,
                         @Field("new_pass") String new_pass,
                         Continuation<? super Response<JsonObject>> c);


    /**
     * Call form of the province lookup; getProvinceList posts the same single cityid field as a
     * suspend call.
     */
    @FormUrlEncoded
    @POST("getcityprovincelist")
    Call<ProvinceDataResoponse> getProvinceListCall(@Field("cityid") String cityId);

    /**
     * Suspend twin of getProvinceListCall, with the same path, field and response type.
     */
    @FormUrlEncoded
    @POST("getcityprovincelist")
    Object getProvinceList(@Field("cityid") String cityId,
                                                     Continuation<? super Response<ProvinceDataResoponse>> c);


    /**
     * The int fields cannot be null, so they are always sent; for example, limit 10 and offset 20
     * go out as limit=10&offset=20. Null String values such as user_id for a signed-out user are
     * omitted.
     */
    @FormUrlEncoded
    @POST("homepagebanner")
    Object getHomeBanners(@Field("limit") int limit,
                             @Field("offset") int offset,
                             @Field("category_products_count") int category_products_count,
                             @Field("device_type") String device_type,
                             @Field("device_id") String device_id,
                             @Field("user_id") String user_id,
                             @Field("fcm_token") String fcm_token,
                             Continuation<? super Response<HomeMainResponse>> c);

    /**
     * Same path as getHomeBanners but without category_products_count and user_id, and the body is
     * handed back as a String for the caller to parse.
     */
    @FormUrlEncoded
    @POST("homepagebanner")
    Call<String> getHomeBannersCall(@Field("limit") int limit,
                             @Field("offset") int offset,
                             @Field("device_type") String device_type,
                             @Field("device_id") String device_id,
                             @Field("fcm_token") String fcm_token);

    /**
     * Only the new count, as a String, and the goodid int are sent; the request carries no user or
     * device key.
     */
    @FormUrlEncoded
    @POST("itemupdate")
    Object updateCartItem(@Field("count") String count,
                             @Field("goodid") int goodid,
                             Continuation<? super Response<JsonObject>> c);

    /**
     * Each map entry becomes one form field. A null map, key or value makes Retrofit throw
     * IllegalArgumentException before anything is sent, so callers must put only non-null entries.
     */
    @FormUrlEncoded
    @POST("offer")
    Object getOffers(@FieldMap HashMap<String, String> properties,
                                         Continuation<? super Response<JsonObject>> c);


    /**
     * Returns the saved addresses for user_id, parsed into ShippingAddressResponse.
     */
    @FormUrlEncoded
    @POST("shippingaddresslist")
    Object getShippingAddresses(@Field("user_id") String user_id,
                                    Continuation<? super Response<ShippingAddressResponse>> c);


    /**
     * The key type_of_marchent is sent exactly as spelled, so renaming the annotation value
     * changes the request.
     */
    @FormUrlEncoded
    @POST("getmembershipplan")
    Call<MembershipPlanDataResponse> getMembershipPlans(@Field("type_of_marchent") String type_of_marchent,
                                                        @Field("device_id") String device_id,
                                                        @Field("device_type") String device_type,
                                                        @Field("sel_lang") String sel_lang);

    /**
     * Call form; the deviceType argument is sent under device_type.
     */
    @FormUrlEncoded
    @POST("getsellergroup")
    Call<MerchantSellerGroupResponse> getSellerGroups(@Field("device_id") String device_id,
                                                        @Field("lan_group") String lan_group,
                                                      @Field("device_type") String deviceType);

    /**
     * Same field set as addShippingAddress plus the int id of the address to change. nothave_zip
     * is an int, so it is always sent, even as 0.
     */
    @FormUrlEncoded
    @POST("updateshippingaddress")
    Object updateShippingAddress(@Field("user_id") String user_id,
                              @Field("id") int id,
                              @Field("firstname") String firstname,
                              @Field("fathers_name") String fathers_name,
                              @Field("address") String address,
                              @Field("countrycode") String countryCode,
                              @Field("city") String city,
                              @Field("phone") String phone,
                              @Field("province_id") String provinceId,
                              @Field("zipcode") String zipCode,
                              @Field("nothave_zip") int nothave_zip,
                                    Continuation<? super Response<JsonObject>> c);

    /**
     * Creates an address for user_id with the same keys as updateShippingAddress minus id.
     */
    @FormUrlEncoded
    @POST("addshippingaddress")
    Object addShippingAddress(@Field("user_id") String user_id,
                                 @Field("firstname") String firstname,
                                 @Field("fathers_name") String fathers_name,
                                 @Field("address") String address,
                                 @Field("countrycode") String countryCode,
                                 @Field("city") String city,
                                 @Field("phone") String phone,
                                 @Field("province_id") String provinceId,
                                 @Field("zipcode") String zipCode,
                                 @Field("nothave_zip") int nothave_zip,
                                    Continuation<? super Response<JsonObject>> c);

    /**
     * Deletes by shipid alone; the request has no user key.
     */
    @FormUrlEncoded
    @POST("deleteshippingaddress")
    Object deleteShippingAddress(@Field("shipid") String shipid,
                              Continuation<? super Response<JsonObject>> c);

    /**
     * Paged by the start and limit ints, both always present in the body.
     */
    @FormUrlEncoded
    @POST("mypoints")
    Object getMyPoints(@Field("user_id") String user_id,
                                       @Field("start") int start,
                                       @Field("limit") int limit,
                                      Continuation<? super Response<MyPointResponse>> c);

    /**
     * Paged with the same start and limit pair as getMyPoints, but returns ReferredUserResponse.
     */
    @FormUrlEncoded
    @POST("myreferredusers")
    Object getReferredUsers(@Field("user_id") String user_id,
                      @Field("start") int start,
                      @Field("limit") int limit,
                      Continuation<? super Response<ReferredUserResponse>> c);

    /**
     * Sends the entered code together with user_id; the result is a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("validate_referral_code")
    Object validateReferralCode(@Field("code") String code,
                            @Field("user_id") String user_id,
                            Continuation<? super Response<JsonObject>> c);

    /**
     * province_id, address_info_id and split_order are ints, so a caller with no selection still
     * sends them, for example as 0; only shipcity can be dropped by passing null.
     */
    @FormUrlEncoded
    @POST("cartdetails")
    Object getCartDetails(@Field("user_id") String user_id,
                                         @Field("shipcity") String shipcity,
                                         @Field("province_id") int province_id,
                                         @Field("address_info_id") int address_info_id,
                                         @Field("split_order") int split_order,
                          Continuation<? super Response<CartDetailsStepOneResponse>> c);

    /**
     * Free-form field map, with the same null-entry rule as getOffers.
     */
    @FormUrlEncoded
    @POST("couponlist_new")
    Object getCouponList(@FieldMap HashMap<String, String> properties,
                             Continuation<? super Response<JsonObject>> c);

    /**
     * The payment method parameter pmmethod is sent under the key pmethod; amount travels as a
     * String, so its formatting is the caller's.
     */
    @FormUrlEncoded
    @POST("validatecoupon")
    Object validateCoupon(@Field("amount") String amount,
                          @Field("customer_id") String customer_id,
                          @Field("code") String code,
                          @Field("pmethod") String pmmethod,
                          Continuation<? super Response<JsonObject>> c);

    /**
     * Map values are Objects, turned into text by Retrofit's string conversion, which defaults to
     * toString(); for example, an Integer 5 is sent as "5". Null values still throw.
     */
    @FormUrlEncoded
    @POST("scratchcouponcode")
    Object scratchCouponCode(@FieldMap HashMap<String, Object> properties,
                             Continuation<? super Response<JsonObject>> c);

    /**
     * cartordervalue is a double, sent as its decimal text, for example 149.5 becomes "149.5". The
     * user id goes out under userid.
     */
    @FormUrlEncoded
    @POST("giftlist")
    Object getGiftList(@Field("userid") String user_id,
                           @Field("pageid") int page_id,
                           @Field("category_id") int category_id,
                           @Field("show_cat") int show_cat,
                           @Field("cartordervalue") double cartordervalue,
                           Continuation<? super Response<GiftlistResponse>> c);

    /**
     * Cash-on-delivery submit for a signed-in user. The same ten keys appear in
     * submitGuestCodPayment, except that user_id becomes device_id.
     */
    @FormUrlEncoded
    @POST("cod")
    Object submitCodPayment(@Field("user_id") String user_id,
                                @Field("orderid") int orderid,
                                @Field("pmethod") String pmmethod,
                                @Field("usernote") String usernote,
                                @Field("device_type") String deviceType,
                                @Field("device_token") String deviceToken,
                                @Field("couponcode") String couponcode,
                                @Field("ref_code") String ref_code,
                                @Field("gift_product_id") String gift_product_id,
                                @Field("split_order") int split_order,
                                Continuation<? super Response<CodPaymentResponse>> c);

    /**
     * Guest counterpart of submitCodPayment: identifies the buyer by device_id and otherwise sends
     * the same keys in the same order.
     */
    @FormUrlEncoded
    @POST("codguest")
    Object submitGuestCodPayment(@Field("device_id") String device_id,
                                @Field("orderid") int orderid,
                                @Field("pmethod") String pmmethod,
                                @Field("usernote") String usernote,
                                @Field("device_type") String deviceType,
                                @Field("device_token") String deviceToken,
                                @Field("couponcode") String couponcode,
                                @Field("ref_code") String ref_code,
                                @Field("gift_product_id") String gift_product_id,
                                @Field("split_order") int split_order,
                                Continuation<? super Response<CodPaymentResponse>> c);

    /**
     * Card payment for a signed-in user. Compared with submitCodPayment, it adds shipprice and
     * lang and reuses CodPaymentResponse as the reply type.
     */
    @FormUrlEncoded
    @POST("crcard")
    Object payByCreditCard(@Field("user_id") String user_id,
                                 @Field("shipprice") String shipprice,
                                 @Field("lang") String lang,
                                 @Field("orderid") int orderid,
                                 @Field("usernote") String usernote,
                                 @Field("device_type") String deviceType,
                                 @Field("device_token") String deviceToken,
                                 @Field("couponcode") String couponcode,
                                 @Field("ref_code") String ref_code,
                                 @Field("gift_product_id") String gift_product_id,
                                 @Field("pmethod") String pmmethod,
                                 @Field("split_order") int split_order,
                           Continuation<? super Response<CodPaymentResponse>> c);

    /**
     * Guest card payment: device_id replaces user_id, and shipcity and province_id are added, with
     * province_id sent here as a String rather than an int as in the cart calls.
     */
    @FormUrlEncoded
    @POST("crcardguest")
    Object payByCreditCardGuest(@Field("device_id") String device_id,
                           @Field("shipcity") String shipcity,
                           @Field("province_id") String province_id,
                           @Field("shipprice") String shipprice,
                           @Field("lang") String lang,
                           @Field("orderid") int orderid,
                           @Field("usernote") String usernote,
                           @Field("device_type") String deviceType,
                           @Field("device_token") String deviceToken,
                           @Field("couponcode") String couponcode,
                           @Field("ref_code") String ref_code,
                           @Field("gift_product_id") String gift_product_id,
                           @Field("pmethod") String pmmethod,
                           @Field("split_order") int split_order,
                           Continuation<? super Response<CodPaymentResponse>> c);

    /**
     * Call form returning a raw JsonObject; accessToken is sent under accesstoken.
     */
    @FormUrlEncoded
    @POST("userwishlist")
    Call<JsonObject> getUserWishlist(@Field("user_id") String user_id,
                                      @Field("device_id") String device_id,
                                      @Field("device_type") String device_type,
                                      @Field("accesstoken") String accessToken);

    /**
     * Sends filter_string and language; the parameter names filter and lang do not appear on the
     * wire.
     */
    @FormUrlEncoded
    @POST("productfiltertranslation")
    Object translateProductFilter(@Field("filter_string") String filter,
                                      @Field("language") String lang,
                                      Continuation<? super Response<JsonObject>> c);



    /**
     * Call form; both user_id and device_id are sent, and nothing here clears local session state.
     */
    @FormUrlEncoded
    @POST("signout")
    Call<JsonObject> signOut(@Field("user_id") String user_id,
                              @Field("device_id") String deviceId);

    /**
     * Suspend call keyed only by user_id.
     */
    @FormUrlEncoded
    @POST("deleteprofileimage")
    Object deleteProfileImage(@Field("user_id") String user_id,
                                  Continuation<? super Response<JsonObject>> c);

    /**
     * Twelve String fields, each dropped when null; the keys follow signUp (firstname,
     * father_name, address1, provinceid, DOB) rather than the shipping-address keys.
     */
    @FormUrlEncoded
    @POST("updatepersonalinfo")
    Object updatePersonalInfo(@Field("user_id") String user_id,
                              @Field("firstname") String firstname,
                              @Field("father_name") String father_name,
                              @Field("address1") String address,
                              @Field("countrycode") String countryCode,
                              @Field("city") String city,
                              @Field("phone") String phone,
                              @Field("provinceid") String provinceId,
                              @Field("password") String password,
                              @Field("email") String email,
                              @Field("gender") String gender,
                              @Field("DOB") String dob,
                              Continuation<? super Response<JsonObject>> c);

    /**
     * Fetches the profile for user_id into ProfileResponse.
     */
    @FormUrlEncoded
    @POST("accountinfo")
    Object getAccountInfo(@Field("user_id") String user_id,
                          Continuation<? super Response<ProfileResponse>> c);

    /**
     * The first parameter is named user_id but is sent as device_id. The province_id and
     * split_order ints are always present.
     */
    @FormUrlEncoded
    @POST("cartdetailsguest")
    Object getGuestCartDetails(@Field("device_id") String user_id,
                               @Field("device_type") String device_type,
                               @Field("device_token") String device_token,
                                               @Field("shipcity") String shipcity,
                                               @Field("province_id") int province_id,
                                               @Field("split_order") int split_order,
                           Continuation<? super Response<CartDetailsStepOneResponse>> c);

    /**
     * Signed-in removal keyed by user_id and goodid; removeGuestCartItem sends the same goodid
     * under device_id.
     */
    @FormUrlEncoded
    @POST("itemremove")
    Object removeCartItem(@Field("user_id") String user_id,
                           @Field("goodid") int goodid,
                           Continuation<? super Response<JsonObject>> c);

    /**
     * As in getGuestCartDetails, the parameter named user_id is sent under device_id.
     */
    @FormUrlEncoded
    @POST("itemremoveguest")
    Object removeGuestCartItem(@Field("device_id") String user_id,
                          @Field("goodid") int goodid,
                          Continuation<? super Response<JsonObject>> c);


    /**
     * The path contains a slash, so it resolves to a nested segment under the base URL.
     */
    @FormUrlEncoded
    @POST("order/replaceoptions")
    Object getReplaceOptions(@Field("opid") String opid,
                          @Field("user_id") String user_id,
                          Continuation<? super Response<JsonObject>> c);

    /**
     * Sends only opid and returns the stock result as a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("order/checkitemstock")
    Object checkItemStock(@Field("opid") String opid,
                          Continuation<? super Response<JsonObject>> c);

    /**
     * Guest add-to-cart. price and discount are doubles and the last two flags are ints, each sent
     * as its decimal text; only the String fields can be omitted by passing null.
     */
    @FormUrlEncoded
    @POST("addtocartguest")
    Object addToGuestCart(@Field("device_id") String device_id,
                              @Field("device_type") String device_type,
                              @Field("device_token") String device_token,
                          @Field("itemid") int itemId,
                          @Field("quantity") int quantity,
                          @Field("option") String option,
                          @Field("price") double price,
                          @Field("discount") double discount,
                          @Field("sellerid") int sellerId,
                          @Field("purchase_through_point") int use_point_to_add_to_cart,
                          @Field("is_retail_product") int is_retail,
                          Continuation<? super Response<JsonObject>> c);

    /**
     * Signed-in add-to-cart, sending the user under userid rather than user_id; otherwise the same
     * item keys as addToGuestCart, without the device fields.
     */
    @FormUrlEncoded
    @POST("addtocart")
    Object addToCart(@Field("userid") String user_id,
                          @Field("itemid") int itemId,
                          @Field("quantity") int quantity,
                          @Field("option") String option,
                          @Field("price") double price,
                          @Field("discount") double discount,
                         @Field("sellerid") int sellerId,
                     @Field("purchase_through_point") int use_point_to_add_to_cart,
                     @Field("is_retail_product") int is_retail,
                          Continuation<? super Response<JsonObject>> c);

    /**
     * All four values are Strings, so a null evaluation_reason_id or note is simply left out.
     */
    @FormUrlEncoded
    @POST("cancelorder")
    Object cancelOrder(@Field("orderid") String orderid,
                     @Field("userid") String userid,
                       @Field("evaluation_reason_id") String evaluation_reason_id,
                       @Field("note") String note,
                     Continuation<? super Response<JsonObject>> c);

    /**
     * The product is chosen by the int pid, always sent, and the optional pageslug, which is
     * dropped when null.
     */
    @FormUrlEncoded
    @POST("productdetails")
    Object getProductDetails(@Field("userid") String user_id,
                             @Field("pid") int pid,
                             @Field("pageslug") String pageslug,
                             Continuation<? super Response<ProductDeatilsResponse>> c);


    /**
     * Map-driven, like getOrderReview, but parsed into OrderNotReceivedResponse.
     */
    @FormUrlEncoded
    @POST("get_orderreview_notreceive")
    Object getOrderReviewNotReceived(@FieldMap HashMap<String, String> properties,
                                              Continuation<? super Response<OrderNotReceivedResponse>> c);

    /**
     * Map-driven; the reply is parsed straight into OrderReviewModel.
     */
    @FormUrlEncoded
    @POST("get_orderreview")
    Object getOrderReview(@FieldMap HashMap<String, String> properties,
                                         Continuation<? super Response<OrderReviewModel>> c);

    /**
     * Returns VideoListResponse, the same type that getProductVideos uses, so one model serves
     * both lists.
     */
    @FormUrlEncoded
    @POST("productpdf")
    Object getProductPdfs(@Field("userid") String user_id,
                           @Field("pid") int pid,
                           Continuation<? super Response<VideoListResponse>> c);

    /**
     * Same fields and response type as getProductPdfs, on a different path.
     */
    @FormUrlEncoded
    @POST("productvideos")
    Object getProductVideos(@Field("userid") String user_id,
                            @Field("pid") int pid,
                            Continuation<? super Response<VideoListResponse>> c);

    /**
     * Deletes by reviewid alone.
     */
    @FormUrlEncoded
    @POST("deletereview")
    Object deleteReview(@Field("reviewid") String reviewid,
                          Continuation<? super Response<JsonObject>> c);

    /**
     * Paged by pageid instead of the start and limit pair used by the wishlist calls.
     */
    @FormUrlEncoded
    @POST("myreviews_new")
    Object getMyReviews(@Field("userid") String user_id,
                         @Field("pageid") int pageid,
                         Continuation<? super Response<ReviewResponse>> c);
    /**
     * Map-driven; null keys or values throw before sending.
     */
    @FormUrlEncoded
    @POST("notificationstatusall")
    Object markAllNotificationsRead(@FieldMap HashMap<String, String> properties,
                                                   Continuation<? super Response<JsonObject>> c);


    /**
     * Object-valued map, converted with toString() by default, like scratchCouponCode.
     */
    @FormUrlEncoded
    @POST("addorderreview_notreceive")
    Object addOrderReviewNotReceived(@FieldMap HashMap<String, Object> properties,
                                  Continuation<? super Response<JsonObject>> c);

    /**
     * Object-valued map, with the same conversion and null rules as addOrderReviewNotReceived.
     */
    @FormUrlEncoded
    @POST("addorderreview")
    Object addOrderReview(@FieldMap HashMap<String, Object> properties,
                                     Continuation<? super Response<JsonObject>> c);

    /**
     * String-valued map posted to addreviewnew.
     */
    @FormUrlEncoded
    @POST("addreviewnew")
    Object addReview(@FieldMap HashMap<String, String> properties,
                                     Continuation<? super Response<JsonObject>> c);

    /**
     * String-valued map; the reply stays a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("getproductreview")
    Object getProductReviews(@FieldMap HashMap<String, String> properties,
                          Continuation<? super Response<JsonObject>> c);

    /**
     * Adds a product, identified by the int product_id, for user_id.
     */
    @FormUrlEncoded
    @POST("addwishlist")
    Object addToWishlist(@Field("user_id") String user_id,
                             @Field("product_id") int product_id,
                             Continuation<? super Response<JsonObject>> c);

    /**
     * Seller counterpart of addToWishlist, keyed by seller_id.
     */
    @FormUrlEncoded
    @POST("addwishlistseller")
    Object addSellerToWishlist(@Field("user_id") String user_id,
                         @Field("seller_id") int seller_id,
                         Continuation<? super Response<JsonObject>> c);

    /**
     * Only user_id is sent in this request.
     */
    @FormUrlEncoded
    @POST("removewishlist")
    Object removeFromWishlist(@Field("user_id") String user_id,
                         Continuation<? super Response<JsonObject>> c);


    /**
     * Only user_id is sent, as in removeFromWishlist.
     */
    @FormUrlEncoded
    @POST("removesellerwishlist")
    Object removeSellerFromWishlist(@Field("user_id") String user_id,
                              Continuation<? super Response<JsonObject>> c);

    /**
     * Paged product wishlist with start and limit.
     */
    @FormUrlEncoded
    @POST("showallwishlist")
    Object getWishlist(@Field("user_id") String user_id,
                         @Field("start") int start,
                         @Field("limit") int limit,
                         Continuation<? super Response<WishlistResponse>> c);

    /**
     * Paged seller wishlist with the same start and limit keys, parsed into
     * SellerWishlistResponse.
     */
    @FormUrlEncoded
    @POST("showallwishlistseller")
    Object getSellerWishlist(@Field("user_id") String user_id,
                         @Field("start") int start,
                         @Field("limit") int limit,
                         Continuation<? super Response<SellerWishlistResponse>> c);

    /**
     * Returns favourite sellers for user_id as FavSellerResponse.
     */
    @FormUrlEncoded
    @POST("getfavouriteseller")
    Object getFavouriteSellers(@Field("user_id") String user_id,
                             Continuation<? super Response<FavSellerResponse>> c);



    /**
     * Help-centre lookups form a chain: categories here, topics for a category_id, then details
     * for a topic_id, each keyed by device_id.
     */
    @FormUrlEncoded
    @POST("get_help_center_category")
    Object getHelpCenterCategories(@Field("device_id") String deviceId,
                               Continuation<? super Response<HelpCategoryResponse>> c);

    /**
     * Narrows to one category through the int category_id.
     */
    @FormUrlEncoded
    @POST("get_help_center_topic")
    Object getHelpCenterTopics(@Field("device_id") String deviceId,
                               @Field("category_id") int categoryId,
                               Continuation<? super Response<HelpCentreTopicResponse>> c);

    /**
     * Narrows to one topic through the int topic_id.
     */
    @FormUrlEncoded
    @POST("get_help_center_details")
    Object getHelpCenterDetails(@Field("device_id") String deviceId,
                               @Field("topic_id") int topicId,
                               Continuation<? super Response<HelpCentreDetailsResponse>> c);

    /**
     * The path contains a slash and resolves to a nested segment; the body is whatever the map
     * holds.
     */
    @FormUrlEncoded
    @POST("tickets/add")
    Object addTicket(@FieldMap HashMap<String, String> properties,
                                    Continuation<? super Response<JsonObject>> c);


    /**
     * Reuses HelpCentreDetailsResponse, so terms arrive in the same shape as help-topic details.
     */
    @FormUrlEncoded
    @POST("get_terms_and_conditions_details")
    Object getTermsAndConditions(@Field("device_id") String deviceId,
                                Continuation<? super Response<HelpCentreDetailsResponse>> c);

    /**
     * Map-driven ticket list, returned as a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("mytickets")
    Object getTickets(@FieldMap HashMap<String, String> properties,
                                         Continuation<? super Response<JsonObject>> c);



    /**
     * Map-driven single-notification update; markAllNotificationsRead is the bulk form.
     */
    @FormUrlEncoded
    @POST("notificationstatus")
    Object updateNotificationStatus(@FieldMap HashMap<String, String> properties,
                                                       Continuation<? super Response<JsonObject>> c);

    /**
     * Map-driven message detail fetch.
     */
    @FormUrlEncoded
    @POST("msgdetails")
    Object getMessageDetails(@FieldMap HashMap<String, String> properties,
                                                Continuation<? super Response<JsonObject>> c);

    /**
     * Map-driven reply posted to a nested path.
     */
    @FormUrlEncoded
    @POST("ticket/reply")
    Object replyToTicket(@FieldMap HashMap<String, String> properties,
                           Continuation<? super Response<JsonObject>> c);

    /**
     * Map-driven ticket view on a nested path.
     */
    @FormUrlEncoded
    @POST("ticket/view")
    Object viewTicket(@FieldMap HashMap<String, String> properties,
                      Continuation<? super Response<JsonObject>> c);

    @Multipart
    @POST("uploadprofileimage")
    Object uploadProfileImage(@Part("user_id") RequestBody userId,
                              @Part MultipartBody.Part image,
                               Continuation<? super Response<JsonObject>> c);

    /**
     * Text-only suggestion. Each value must be wrapped in a RequestBody by the caller, which also
     * fixes its media type.
     */
    @Multipart
    @POST("createsuggestion")
    Object createSuggestion(@Part("user_id") RequestBody userId,
                              @Part("name") RequestBody name,
                              @Part("email") RequestBody email,
                              @Part("notes") RequestBody notes,
                              @Part("device_type") RequestBody deviceType,
                              @Part("device_token") RequestBody deviceToken,
                               Continuation<? super Response<JsonObject>> c);

    /**
     * Same path and text parts as createSuggestion, plus one self-described file part.
     */
    @Multipart
    @POST("createsuggestion")
    Object createSuggestionWithAttachment(@Part("user_id") RequestBody userId,
                              @Part("name") RequestBody name,
                              @Part("email") RequestBody email,
                              @Part("notes") RequestBody notes,
                              @Part("device_type") RequestBody deviceType,
                              @Part("device_token") RequestBody deviceToken,
                              @Part MultipartBody.Part image,
                              Continuation<? super Response<JsonObject>> c);

    /**
     * Guest address: identified by device_id and the int order_id, with keys (name, country_code,
     * phone_number, province) that differ from the signed-in address calls.
     */
    @FormUrlEncoded
    @POST("addadressguest")
    Object addGuestAddress(@Field("device_id") String deviceId,
                              @Field("device_type") String deviceType,
                              @Field("order_id") int orderId,
                              @Field("name") String name,
                              @Field("fathers_name") String fathers_name,
                              @Field("email") String email,
                              @Field("address") String address,
                              @Field("country_code") String country_code,
                              @Field("city") String city,
                              @Field("phone_number") String phone_number,
                              @Field("province") String province,
                              @Field("zipcode") String zipcode,
                              @Field("dob") String dob,
                            Continuation<? super Response<JsonObject>> c);

    /**
     * Uses exactly the same field list as addGuestAddress, posted to the edit path.
     */
    @FormUrlEncoded
    @POST("editadressguest")
    Object editGuestAddress(@Field("device_id") String deviceId,
                           @Field("device_type") String deviceType,
                           @Field("order_id") int orderId,
                           @Field("name") String name,
                           @Field("fathers_name") String fathers_name,
                           @Field("email") String email,
                           @Field("address") String address,
                           @Field("country_code") String country_code,
                           @Field("city") String city,
                           @Field("phone_number") String phone_number,
                           @Field("province") String province,
                           @Field("zipcode") String zipcode,
                           @Field("dob") String dob,
                            Continuation<? super Response<JsonObject>> c);


    /**
     * Map-driven replace request on a nested path.
     */
    @FormUrlEncoded
    @POST("order/replacerequest")
    Object submitReplaceRequest(@FieldMap HashMap<String, String> properties,
                                           Continuation<? super Response<JsonObject>> c);

    /**
     * Multipart return request. The Java parameter cannot be named return, a reserved word, so
     * returnValue carries the part named return.
     */
    @Multipart
    @POST("order/returnrequest")
    Object submitReturnRequest(@Part("device_type") RequestBody device_type,
                                       @Part("device_token") RequestBody device_token,
                                       @Part("user_id") RequestBody user_id,
                                       @Part("order_id") RequestBody order_id,
                                       @Part("return") RequestBody returnValue,
                                       @Part("return_id") RequestBody returnId,
                                       @Part MultipartBody.Part image,
                                       Continuation<? super Response<JsonObject>> c);

    /**
     * Orders paged by pageid, with the user sent as userid.
     */
    @FormUrlEncoded
    @POST("myorders")
    Object getMyOrders(@Field("userid") String userid,
                          @Field("pageid") int pageid,
                          Continuation<? super Response<MyorderResponse>> c);



    /**
     * Call form; nothing is sent until the caller executes or enqueues it. The id argument is
     * banner_id, sent as id.
     */
    @FormUrlEncoded
    @POST("update_clicks")
    Call<JsonObject> updateClicks(@Field("id") int banner_id,
                                  @Field("page_block") int page_block,
                                    @Field("banner_type") String bannerType);

    /**
     * A null search string drops the key; start and limit are always sent.
     */
    @FormUrlEncoded
    @POST("sellerlist")
    Object getSellerList(@Field("user_id") String userId,
                                            @Field("search") String search,
                                            @Field("start") int start,
                                            @Field("limit") int limit,
                                            Continuation<? super Response<SellerlistResponse>> c);

    /**
     * Brand list filtered by brand_name and paged by start and limit.
     */
    @FormUrlEncoded
    @POST("getallbrand")
    Object getAllBrands(@Field("brand_name") String brandName,
                      @Field("start") int start,
                      @Field("limit") int limit,
                      Continuation<? super Response<BrandListResponse>> c);

    /**
     * Uses offset rather than start for paging, unlike getAllBrands, although both return
     * BrandListResponse.
     */
    @FormUrlEncoded
    @POST("getbrand")
    Object getBrands(@Field("brandstr") String brandStr,
                     @Field("offset") int offset,
                     @Field("limit") int limit,
                     Continuation<? super Response<BrandListResponse>> c);


    /**
     * The category string is sent under the key categorstr exactly as spelled.
     */
    @FormUrlEncoded
    @POST("productlist_algolia_three")
    Object getProductListByCategory(@Field("categorstr") String categoryString,
                              @Field("parentid") int parentId,
                              Continuation<? super Response<ProductListCategoryResponse>> c);

    /**
     * Sends only categorstr, on a different path from getProductListByCategory, and shares its
     * response type.
     */
    @FormUrlEncoded
    @POST("newlyarrivedappv")
    Object getNewlyArrived(@Field("categorstr") String categoryString,
                            Continuation<? super Response<ProductListCategoryResponse>> c);

    /**
     * The int sellerId goes out as id, and categoryId travels as a String under catid.
     */
    @FormUrlEncoded
    @POST("sellerinfo")
    Object getSellerInfo(@Field("user_id") String userId,
                        @Field("id") int sellerId,
                        @Field("catid") String categoryId,
                        Continuation<? super Response<SellerDetailsResponse>> c);


    /**
     * Posts one opaque string as encoded_data; any encoding is done before the call.
     */
    @FormUrlEncoded
    @POST("serv_dc_call")
    Object sendEncodedData(@Field("encoded_data") String encodedData,
                                      Continuation<? super Response<JsonObject>> c);

    /**
     * The category is an int, the user a String that can be omitted when null.
     */
    @FormUrlEncoded
    @POST("inner_category_banners_new")
    Object getCategoryBanners(@Field("category_id") int categoryId,
                              @Field("user_id") String userId,
                              Continuation<? super Response<BannerProductListResponse>> c);


    /**
     * Call form returning SplashResponse; all six values are Strings, so any null ones are dropped
     * from the body.
     */
    @FormUrlEncoded
    @POST("service_first_call")
    Call<SplashResponse> sendFirstCall(@Field("device_id") String deviceId,
                                       @Field("device_token") String token,
                                       @Field("user_id") String userId,
                                       @Field("new_app_user") String newAppUser,
                                        @Field("device_type") String deviceType,
                                       @Field("first_call") String firstCall);

    /**
     * parentid is a String here, while getProductListByCategory sends parentid as an int.
     */
    @FormUrlEncoded
    @POST("categorylist")
    Call<JsonObject> getCategoryList(@Field("user_id") String userId,
                              @Field("parentid") String parentid);

    /**
     * Form encoding escapes the URL value, so for example an ampersand inside it becomes %26 and
     * does not split the body into extra fields.
     */
    @FormUrlEncoded
    @POST("deeplinkdata")
    Call<DeeplinkResponse> getDeeplinkData(@Field("url") String url,
                                  @Field("user_id") String userId);

    /**
     * Mixed key styles: user_id and cartitem_id use underscores, productId is camelCase.
     */
    @FormUrlEncoded
    @POST("movetowishlist")
    Object moveToWishlist(@Field("user_id") String userId,
                          @Field("productId") int productId,
                          @Field("cartitem_id") int cartItemId,
                          Continuation<? super Response<JsonObject>> c);

    /**
     * Thirteen String fields for completing a social sign-up; any passed as null are left out.
     */
    @FormUrlEncoded
    @POST("savesociallogindata")
    Object saveSocialLoginData(@Field("facebook_id") String facebook_id,
                                   @Field("googleplus_id") String googleplus_id,
                                   @Field("email") String email,
                                   @Field("firstname") String firstname,
                                   @Field("device_type") String device_type,
                                   @Field("device_id") String device_id,
                                   @Field("fcm_token") String fcm_token,
                                   @Field("address1") String address1,
                                   @Field("city_id") String city_id,
                                   @Field("province_id") String provinceId,
                                   @Field("phone") String phone,
                                   @Field("countrycode") String countryCode,
                                   @Field("device_token") String deviceToken,
                                 Continuation<? super Response<SaveSocialMediaResponse>> c);

    /**
     * The udid argument is sent as device_id.
     */
    @FormUrlEncoded
    @POST("getplancategories")
    Call<JsonObject> getPlanCategories(@Field("device_id") String udid,
                                        @Field("device_type") String deviceType,
                                        @Field("type_of_marchent") String type_of_marchent,
                                        @Field("selected_plan") String selected_plan);

    /**
     * membership_id, city and countryCode are ints and always sent; categories travels as a single
     * String.
     */
    @FormUrlEncoded
    @POST("marchantsignup")
    Call<SellerRegStepTwoSubmitResponse> registerMerchant(@Field("membership_id") int membership_id,
                                                          @Field("categories") String categories,
                                                          @Field("name") String name,
                                                          @Field("email") String email,
                                                          @Field("address") String address,
                                                          @Field("mobileno") String mobileno,
                                                          @Field("city") int city,
                                                          @Field("companyname") String companyName,
                                                          @Field("password") String password,
                                                          @Field("countrycode") int countryCode);

    /**
     * Both values are ints, so seller_id and pay_type are always present.
     */
    @FormUrlEncoded
    @POST("getsignuppayment")
    Call<MerchantSellerPaymentResponse> getSignUpPayment(@Field("seller_id") int seller_id,
                                                          @Field("pay_type") int pay_type);

    /**
     * Call form returning MerchantWalletDetailsResponse for the given user and device.
     */
    @FormUrlEncoded
    @POST("walletdetails")
    Call<MerchantWalletDetailsResponse> getWalletDetails(@Field("device_id") String device_id,
                                                          @Field("device_type") String device_type,
                                                          @Field("user_id") String user_id);

    /**
     * Sends the card number as card_no with user_id; the result is MerchantAddWalletResponse.
     */
    @FormUrlEncoded
    @POST("addprepaid")
    Call<MerchantAddWalletResponse> addPrepaidWallet(@Field("user_id") String user_id,
                                                     @Field("card_no") String card_no);


    /**
     * Call form returning a raw JsonObject for the user and device.
     */
    @FormUrlEncoded
    @POST("refreshprofile")
    Call<JsonObject> refreshProfile(@Field("user_id") String userId,
                                    @Field("device_id") String deviceId);

    /**
     * Map-driven notification list; null keys or values throw before sending.
     */
    @FormUrlEncoded
    @POST("notificationlist")
    Object getNotificationList(@FieldMap HashMap<String, String> properties,
                               Continuation<? super Response<JsonObject>> c);
}
