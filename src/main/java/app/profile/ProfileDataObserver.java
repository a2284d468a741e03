/*
 * Fills the profile-and-address screen from a ProfileResponse. When the response reports success
 * "1" and carries data, it copies that data into the form fields, profile picture, gender radios
 * and several activity fields, and stores the image URL in preferences. It then shows or hides the
 * password controls and starts loading the address list when online. Only after that does it
 * attach the click and selection listeners for the screen's controls. Any other response just
 * hides the progress bar; ProfileUpdateObserver and other classes here later read or reset the
 * activity fields set in this observer.
 */
package app.profile;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.shop.ini.R;
import com.shop.ini.myProfile.ProfileAddressActivity;
import com.shop.ini.webservice.response.profile.Data;
import com.shop.ini.webservice.response.profile.ProfileResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.util.FileUtils;
import app.util.PreferenceUtility;

/**
 * Each emission repeats the whole sequence, so the form is overwritten, listeners are replaced and
 * one more address-list observer is registered every time.
 */
public final class ProfileDataObserver implements androidx.lifecycle.Observer {
        public final ProfileAddressActivity activity;

        @Override
        public final void onChanged(Object obj) {
                ProfileAddressActivity profileAddressActivity = this.activity;
                // The emitted value must be a ProfileResponse; anything else fails this cast
                // before the progress bar is hidden.
                ProfileResponse profileResponse = (ProfileResponse) obj;
                kotlin.reflect.KProperty<Object>[] preserve2 = ProfileAddressActivity.propertyRefs;
                Intrinsics.checkNotNullParameter(profileAddressActivity, "this$0");
                ((ProgressBar) profileAddressActivity.getCachedView(R.id.pbAddress)).setVisibility(View.GONE);
                // Success is an exact, case-sensitive match on the string "1"; any other value
                // leaves the form and listeners untouched, with only the progress bar hidden.
                boolean equals = profileResponse.getSuccess().equals("1");
                if (equals) {
                    // selectedMonth takes the response's social-login value, which the check
                    // further down compares with 1 to decide whether the password controls appear.
                    profileAddressActivity.selectedMonth = profileResponse.getSocialLogin();
                    String valueOf = String.valueOf(profileResponse.getSocialLogin());
                    // A success reply without data stops here as well, so none of the listeners
                    // below get attached.
                    if (profileResponse.getData() != null) {
                        Data data = profileResponse.getData();
                        Intrinsics.checkNotNull(data);
                        // profileData is set first because the province fields further down read
                        // from it directly rather than from the response.
                        profileAddressActivity.profileData = data;
                        ((TextInputEditText) profileAddressActivity.getCachedView(R.id.profName)).setText(profileResponse.getData() == null ? null : profileResponse.getData().getFirstname());
                        ((TextInputEditText) profileAddressActivity.getCachedView(R.id.profFather)).setText(profileResponse.getData() == null ? null : profileResponse.getData().getFatherName());
                        ((TextInputEditText) profileAddressActivity.getCachedView(R.id.profAddr)).setText(profileResponse.getData() == null ? null : profileResponse.getData().getAddress1());
                        ((TextInputEditText) profileAddressActivity.getCachedView(R.id.profMob)).setText(profileResponse.getData() == null ? null : profileResponse.getData().getPhone());
                        ((TextInputEditText) profileAddressActivity.getCachedView(R.id.profEmail)).setText(profileResponse.getData() == null ? null : profileResponse.getData().getEmail());
                        ((AppCompatTextView) profileAddressActivity.getCachedView(R.id.profDob)).setText(profileResponse.getData() == null ? null : profileResponse.getData().getDob());
                        // The same URL goes to the activity field, to Glide and to preferences;
                        // ProfileUpdateObserver later sets this field to null and the preference
                        // to an empty string.
                        profileAddressActivity.profileImageUrl = profileResponse.getData() != null ? profileResponse.getData().getProfileImage() : null;
                        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(profileAddressActivity).load(profileResponse.getData() == null ? null : profileResponse.getData().getProfileImage()).error(R.drawable.image_placeholder)).placeholder(R.drawable.image_placeholder)).into((CircleImageView) profileAddressActivity.getCachedView(R.id.ivImage));
                        PreferenceUtility.getInstance(profileAddressActivity).putString("PROFILE_IMAGE", profileResponse.getData() != null ? profileResponse.getData().getProfileImage() : null);
                        // A radio is selected only for a non-null gender: exactly "M" checks
                        // maleRadio, and any other value, such as "m" or "F", checks femaleRadio.
                        if (!(profileResponse.getData() == null || profileResponse.getData().getGender() == null)) {
                            ((RadioButton) ((profileResponse.getData() == null ? null : profileResponse.getData().getGender()).equals("M") ? profileAddressActivity.getCachedView(R.id.maleRadio) : profileAddressActivity.getCachedView(R.id.femaleRadio))).setChecked(true);
                        }
                        // These three fields hold their values as strings, and once the checks
                        // below have run, "-1" stands for a missing value.
                        profileAddressActivity.monthValue = profileResponse.getData() == null ? null : profileResponse.getData().getPhonecode();
                        // The city id is turned into text through Integer: 12 gives "12", and 0
                        // gives "0", which the check below replaces with "-1".
                        profileAddressActivity.dayValue = profileResponse.getData() == null ? null : Integer.valueOf(profileResponse.getData().getCityId()).toString();
                        profileAddressActivity.yearValue = profileResponse.getData() == null ? null : profileResponse.getData().getProvinceid();
                        // cityId, provinceId and countryId are copied, in that order, from
                        // profileData's province name, Arabic province name and province id, with
                        // no null check.
                        profileAddressActivity.cityId = profileAddressActivity.profileData.getProvincename();
                        profileAddressActivity.provinceId = profileAddressActivity.profileData.getProvincenameAr();
                        profileAddressActivity.countryId = profileAddressActivity.profileData.getProvinceid();
                        // A city of "0" and a missing city both become "-1". Phone code and
                        // province id are replaced only when null, so an empty string is kept as
                        // it is.
                        if (profileAddressActivity.dayValue == null || profileAddressActivity.dayValue.equals("0")) {
                            profileAddressActivity.dayValue = "-1";
                        }
                        if (profileAddressActivity.yearValue == null) {
                            profileAddressActivity.yearValue = "-1";
                        }
                        if (profileAddressActivity.monthValue == null) {
                            profileAddressActivity.monthValue = "-1";
                        }
                        // A social-login value of 1 hides the password row and the change-password
                        // button; any other value, including 0, shows them.
                        if (profileAddressActivity.selectedMonth == 1) {
                            ((LinearLayout) profileAddressActivity.getCachedView(R.id.llPwd)).setVisibility(View.GONE);
                            ((AppCompatButton) profileAddressActivity.getCachedView(R.id.btnChnagePwd)).setVisibility(View.GONE);
                        } else {
                            ((LinearLayout) profileAddressActivity.getCachedView(R.id.llPwd)).setVisibility(View.VISIBLE);
                            ((AppCompatButton) profileAddressActivity.getCachedView(R.id.btnChnagePwd)).setVisibility(View.VISIBLE);
                        }
                        ((RadioGroup) profileAddressActivity.getCachedView(R.id.radioGroup)).setOnCheckedChangeListener(RadioCheckedChangeListener.INSTANCE);
                        // Online, the progress bar is shown again and the address list is
                        // requested, and AddressLoadCallback receives it through LiveData tied to
                        // this activity's lifecycle. Offline, only a toast appears and the list is
                        // not requested, but the listeners below are still attached.
                        if (AppUtils.helpers.isNetworkAvailable(profileAddressActivity)) {
                            ((ProgressBar) profileAddressActivity.getCachedView(R.id.pbAddress)).setVisibility(View.VISIBLE);
                            profileAddressActivity.getCartViewModel().loadAddressList();
                            // Starting the load before observing works because LiveData delivers
                            // its latest value to a newly active observer.
                            profileAddressActivity.getCartViewModel().addressListData.observe(profileAddressActivity, new AddressLoadCallback(profileAddressActivity));
                        } else {
                            String string = profileAddressActivity.getString(R.string.internet_connection);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.internet_connection)");
                            FileUtils.showToast(profileAddressActivity, string);
                        }
                        ((Spinner) profileAddressActivity.getCachedView(R.id.sp_city)).setOnItemSelectedListener(new ProfileAddressSpinnerListener(profileAddressActivity));
                        ((Spinner) profileAddressActivity.getCachedView(R.id.sp_countryCode)).setOnItemSelectedListener(new CountryCodeSelectedListener(profileAddressActivity));
                        ((RadioButton) profileAddressActivity.getCachedView(R.id.maleRadio)).setOnClickListener(new MaleGenderClickListener(profileAddressActivity));
                        ((RadioButton) profileAddressActivity.getCachedView(R.id.femaleRadio)).setOnClickListener(new FemaleClickListener(profileAddressActivity));
                        ((ImageButton) profileAddressActivity.getCachedView(R.id.shippingBack)).setOnClickListener(new BackClickListener(profileAddressActivity));
                        ((AppCompatButton) profileAddressActivity.getCachedView(R.id.btnChnagePwd)).setOnClickListener(new OpenChangePasswordClickListener(profileAddressActivity));
                        ((LinearLayout) profileAddressActivity.getCachedView(R.id.llDob)).setOnClickListener(new DobPickerClickListener(profileAddressActivity));
                        ((AppCompatButton) profileAddressActivity.getCachedView(R.id.btnUpdate)).setOnClickListener(new ProfileSaveClickListener(profileAddressActivity));
                        ((RelativeLayout) profileAddressActivity.getCachedView(R.id.rlEdit)).setOnClickListener(new ImagePickClickListener(profileAddressActivity));
                    }
                }
            }

    /**
     * Holds the activity that every step of onChanged reads and writes.
     */
    public ProfileDataObserver(ProfileAddressActivity profileAddressActivity) {
        this.activity = profileAddressActivity;
    }

}
