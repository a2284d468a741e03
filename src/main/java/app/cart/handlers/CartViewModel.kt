/*
 * Holds the state of the cart, address, gift list, coupon and payment screens in MutableLiveData
 * fields and fills them from requests on a CartRepository. Each public method opens a scope on
 * Dispatchers.Main whose parent is one SupervisorJob. It launches a request built from the
 * repository and its arguments, and hands the reply to one LiveData field for observers. Most
 * launches are also stored in job, which keeps only the latest one; onCleared cancels both job and
 * the shared parent, which reaches every launch still running. Calls may come in any order and
 * overlap, and whichever reply is written last to a field is the one that stays.
 */
package app.cart.handlers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.client.NetworkException
import app.signup.ui.SaveSocialMediaResponse
import app.util.IoThenMainCoroutine
import app.util.mainCoroutine as MainCoroutine
import com.shop.ini.webservice.response.ProvinceDataResoponse
import com.shop.ini.webservice.response.SignUpDataResponse
import com.shop.ini.webservice.response.cart.CartDetailsStepOneResponse
import com.shop.ini.webservice.response.giftlist.GiftlistResponse
import com.shop.ini.webservice.response.payment.CodPaymentResponse
import com.shop.ini.webservice.response.shipping_address.ShippingAddressResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.google.gson.JsonObject

/**
 * The repository is both the target of apiRequest and an argument to each request object, so one
 * instance serves every call.
 */
class CartViewModel(val repository: CartRepository) : ViewModel() {

    override fun onCleared() {
        // job is lateinit, so reading it before any launch has assigned it would throw; the check
        // skips that case. It holds only the most recently assigned launch, so this cancel reaches
        // that one launch alone.
        if (::job.isInitialized) job.cancel()
        // Cancels every launch through their shared parent.
        parentJob.cancel()
    }

    // ViewModel Job
    lateinit var job: Job

    /** Parent of every launch, so all of them can be cancelled together in onCleared. */
    private val parentJob = SupervisorJob()

    // Live data
    val cartDetails: MutableLiveData<CartDetailsStepOneResponse> = MutableLiveData()
    @JvmField
    val cartActionResult: MutableLiveData<JsonObject> = MutableLiveData()
    @JvmField
    val updateCartResult: MutableLiveData<JsonObject> = MutableLiveData()
    @JvmField
    val moveToWishlistResult: MutableLiveData<JsonObject> = MutableLiveData()
    @JvmField
    val guestCartResult: MutableLiveData<JsonObject> = MutableLiveData()
    @JvmField
    val guestCartDetails: MutableLiveData<JsonObject> = MutableLiveData()
    @JvmField
    val codPaymentData: MutableLiveData<CodPaymentResponse> = MutableLiveData()
    @JvmField
    val deleteShippingResult: MutableLiveData<JsonObject> = MutableLiveData()
    @JvmField
    val cartSummary: MutableLiveData<SaveSocialMediaResponse> = MutableLiveData()
    @JvmField
    val giftlistData: MutableLiveData<GiftlistResponse> = MutableLiveData()
    @JvmField
    val addressListData: MutableLiveData<SignUpDataResponse> = MutableLiveData()
    @JvmField
    val provinceData: MutableLiveData<ProvinceDataResoponse> = MutableLiveData()
    @JvmField
    val shippingAddressData: MutableLiveData<ShippingAddressResponse> = MutableLiveData()

    /**
     * Once parentJob has been cancelled, a coroutine launched in a scope built on it is cancelled
     * before it starts, so calls made after onCleared run no request.
     */
    fun loadAddressList() {
        // CoroutineScope(Dispatchers.Main + parentJob) is a new scope, not viewModelScope. Its work
        // stops with the ViewModel through the parentJob cancel in onCleared.
        job =
            CoroutineScope(Dispatchers.Main + parentJob)
                .launch { IoThenMainCoroutine({ sh -> addressListData.value = sh }, { repository.apiRequest(AddressListRepoSuspend(repository)) }) }
    }

    /**
     * cityId goes unchanged into the request, and the reply replaces whatever provinceData held
     * before.
     */
    fun loadProvinces(cityId: String) {
        job =
            CoroutineScope(Dispatchers.Main + parentJob)
                .launch { IoThenMainCoroutine({ sh -> provinceData.value = sh }, { repository.apiRequest(CityProvinceRepoSuspend(repository, cityId)) }) }
    }

    /**
     * Only deleteShippingResult receives the reply; shippingAddressData is not refreshed by this
     * method, so an address list already shown still includes the deleted entry until
     * loadShippingAddresses runs again.
     */
    fun deleteShippingAddress(shipId: String) {
        job =
            CoroutineScope(Dispatchers.Main + parentJob)
                .launch { IoThenMainCoroutine({ sh -> deleteShippingResult.value = sh }, { repository.apiRequest(DeleteShippingAddressRepoSuspend(repository, shipId)) }) }
    }

    fun getCartDetailsStepOne(
        userId: String,
        city: String,
        subject: Int,
        body: Int,
        type: Int
    ) {
        // This launch is not stored in job; onCleared cancels it through parentJob. A
        // NetworkException leaves cartDetails unchanged and observers get no update. Other
        // exceptions are not caught here.
        CoroutineScope(Dispatchers.Main + parentJob)
            .launch {
                MainCoroutine {
                    try {
                        val result = repository.apiRequest(
                            CartDetailsStepOneRepoSuspend(
                                repository,
                                userId,
                                city,
                                subject,
                                body,
                                type
                            )
                        )
                        // This writes to the same field as getGuestCartDetailsStepOne, so if both
                        // are in flight, observers end up holding whichever reply finishes last.
                        cartDetails.value = result
                    } catch (exception: NetworkException) {
                        // network errors are ignored
                    }
                }
            }
    }

    /**
     * sort is an Int and order a Double; both pass straight into GiftlistDataCoroutine with page
     * and size. Each call's reply replaces giftlistData, so pages are not appended here.
     */
    fun getGiftlist(userId: String, page: Int, size: Int, sort: Int, order: Double) {
        job = CoroutineScope(Dispatchers.Main + parentJob)
            .launch {
                IoThenMainCoroutine(
                    { sh -> giftlistData.value = sh },
                    {
                        repository.apiRequest(
                            GiftlistDataCoroutine(
                                repository,
                                userId,
                                page,
                                size,
                                sort,
                                order
                            )
                        )
                    })
            }
    }

    fun getGuestCartDetailsStepOne(
        deviceId: String,
        deviceType: String,
        deviceToken: String,
        city: String,
        addressId: Int,
        quantity: Int
    ) {
        // This launch is not stored in job either; onCleared cancels it through parentJob. A
        // NetworkException leaves cartDetails unchanged.
        CoroutineScope(Dispatchers.Main + parentJob)
            .launch {
                MainCoroutine {
                    try {
                        val result = repository.apiRequest(
                            GuestCartDetailsCoroutine(
                                repository,
                                deviceId,
                                deviceType,
                                deviceToken,
                                city,
                                addressId,
                                quantity
                            )
                        )
                        // Guest results share cartDetails with the logged-in request rather than
                        // using guestCartDetails, which receives the coupon check reply instead.
                        cartDetails.value = result
                    } catch (exception: NetworkException) {
                        // network errors are ignored
                    }
                }
            }
    }

    /**
     * guestRemoveCart and removeCart both post to cartActionResult, so an observer cannot tell
     * from the field alone which call produced a given reply.
     */
    fun guestRemoveCart(deviceId: String, userId: Int) {
        job =
            CoroutineScope(Dispatchers.Main + parentJob)
                .launch { IoThenMainCoroutine({ sh -> cartActionResult.value = sh }, { repository.apiRequest(GuestRemoveCartJob(repository, deviceId, userId)) }) }
    }

    /**
     * The reply goes to its own field, so observers of cartActionResult see no update when an item
     * is moved.
     */
    fun moveToWishlist(userId: String, cartItemId: Int, useCustomerAddress: Int) {
        job =
            CoroutineScope(Dispatchers.Main + parentJob)
                .launch { IoThenMainCoroutine({ sh -> moveToWishlistResult.value = sh }, { repository.apiRequest(MoveToWishlistJob(repository, userId, cartItemId, useCustomerAddress)) }) }
    }

    fun removeCart(userId: String, cartItemId: Int) {
        job =
            CoroutineScope(Dispatchers.Main + parentJob)
                .launch { IoThenMainCoroutine({ sh -> cartActionResult.value = sh }, { repository.apiRequest(RemoveCartCoroutine(repository, userId, cartItemId)) }) }
    }

    /**
     * userId is the only input, and the whole reply replaces shippingAddressData.
     */
    fun loadShippingAddresses(userId: String) {
        job =
            CoroutineScope(Dispatchers.Main + parentJob)
                .launch { IoThenMainCoroutine({ sh -> shippingAddressData.value = sh }, { repository.apiRequest(ShippingAddressListCoroutine(repository, userId)) }) }
    }

    /**
     * count is a String and quantity an Int; neither is checked here before the request is built.
     */
    fun updateCart(count: String, quantity: Int) {
        job =
            CoroutineScope(Dispatchers.Main + parentJob)
                .launch { IoThenMainCoroutine({ sh -> updateCartResult.value = sh }, { repository.apiRequest(UpdateCartCoroutine(repository, count, quantity)) }) }
    }

    /**
     * Cash on delivery for a logged-in user's order (cod); the reply goes to codPaymentData. The
     * device token comes before the device type here, as the checkout screen passes them.
     */
    fun guestPayment(
        userId: String,
        orderId: Int,
        pmethod: String,
        usernote: String,
        deviceToken: String,
        deviceType: String,
        couponCode: String,
        refCode: String,
        giftProductId: String,
        splitOrder: Int
    ) {
        // Unlike the other methods, this request lambda calls codPaymentViewModelSuspend directly
        // instead of passing a request object to repository.apiRequest. The arguments are
        // forwarded in the order received.
        job =
            CoroutineScope(Dispatchers.Main + parentJob)
                .launch { IoThenMainCoroutine({ sh -> codPaymentData.value = sh }, { codPaymentViewModelSuspend(userId, orderId, pmethod, usernote, deviceToken, deviceType, couponCode, refCode, giftProductId, splitOrder) }) }
    }

    /** Checks a coupon against the order's amount and payment method (validatecoupon); the reply goes to guestCartDetails. */
    fun guestCouponApplyResult(amount: String, customerId: String, code: String, pmethod: String) {
        // validateCouponCode receives this ViewModel itself, along with amount and code as
        // Strings, and its reply replaces guestCartDetails.
        job =
            CoroutineScope(Dispatchers.Main + parentJob)
                .launch { IoThenMainCoroutine({ sh -> guestCartDetails.value = sh }, { validateCouponCode(this@CartViewModel, amount, customerId, code, pmethod) }) }
    }
}
