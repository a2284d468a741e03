package app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.IoThenMainCoroutine
import com.google.gson.JsonObject
import com.shop.ini.webservice.response.help.HelpCategoryResponse
import com.shop.ini.webservice.response.help.HelpCentreTopicResponse
import com.shop.ini.webservice.response.help.details.HelpCentreDetailsResponse
import com.shop.ini.webservice.response.point.MyPointResponse
import com.shop.ini.webservice.response.point.ref_user.ReferredUserResponse
import com.shop.ini.webservice.response.profile.ProfileResponse
import com.shop.ini.webservice.response.review.ReviewResponse
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The account screens' view model (profile data, password, reviews, suggestions, help centre,
 * points). Screens and their listeners launch their own requests into [job] and hand the results
 * to these live values; the load methods below do the same for the lists the screens ask for.
 */
class ProfileViewModel(@JvmField val repository: ProfileRepository) : ViewModel() {

    /** The newest request started for this view model. */
    @JvmField
    var job: Job? = null

    @JvmField val profileData = MutableLiveData<ProfileResponse>()
    @JvmField val updateStatus = MutableLiveData<JsonObject>()
    @JvmField val deleteStatus = MutableLiveData<JsonObject>()
    @JvmField val logoutStatus = MutableLiveData<JsonObject>()
    @JvmField val suggestionStatus = MutableLiveData<JsonObject>()
    @JvmField val profileImageFile = MutableLiveData<File>()
    @JvmField val suggestionImageFile = MutableLiveData<File>()
    @JvmField val imageUrl = MutableLiveData<String>()
    @JvmField val questionId = MutableLiveData<String>()

    // The suggestion form's fields: name, e-mail and notes, plus the last name it also sends.
    @JvmField val searchQuery = MutableLiveData<String>()
    @JvmField val userName = MutableLiveData<String>()
    @JvmField val firstName = MutableLiveData<String>()
    @JvmField val lastName = MutableLiveData<String>()

    @JvmField val helpCategoryList = MutableLiveData<HelpCategoryResponse>()
    @JvmField val helpTopicList = MutableLiveData<HelpCentreTopicResponse>()
    @JvmField val helpDetails = MutableLiveData<HelpCentreDetailsResponse>()
    @JvmField val reviewList = MutableLiveData<ReviewResponse>()
    @JvmField val myPoints = MutableLiveData<MyPointResponse>()
    @JvmField val referredUsers = MutableLiveData<ReferredUserResponse>()

    private val loads = SupervisorJob()

    private fun <T> load(target: MutableLiveData<T>, request: suspend () -> T) {
        job = CoroutineScope(Dispatchers.Main + loads).launch {
            IoThenMainCoroutine({ result: T -> target.value = result }, request)
        }
    }

    /** A help-centre article (terms, privacy, delegate conditions are articles too). */
    fun loadHelpCentreDetails(deviceId: String, topicId: Int) =
        load(helpDetails) { repository.apiRequest { repository.api.getHelpCenterDetails(deviceId, topicId) } }

    /** The article of a help-centre topic tapped in a category's list (its caller observes helpDetails). */
    fun getHelpCentreDetails(deviceId: String, topicId: Int) =
        load(helpDetails) { repository.apiRequest { repository.api.getHelpCenterDetails(deviceId, topicId) } }

    /** The invite screen's terms and conditions, shown like a help-centre article. */
    fun getTermsConditions(deviceId: String) =
        load(helpDetails) { repository.apiRequest { repository.api.getTermsAndConditions(deviceId) } }

    fun loadAllReviews(userId: String, page: Int) =
        load(reviewList) { repository.apiRequest { repository.api.getMyReviews(userId, page) } }

    fun loadMyPoints(userId: String, start: Int, limit: Int) =
        load(myPoints) { repository.apiRequest { repository.api.getMyPoints(userId, start, limit) } }

    fun loadReferredUsers(userId: String, start: Int, limit: Int) =
        load(referredUsers) { repository.apiRequest { repository.api.getReferredUsers(userId, start, limit) } }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
        loads.cancel()
    }
}
