/*
 * Checks the suggestion form and, when it passes and a network is available, sends it as a
 * multipart request through the profile view model. On success, the name, contact and notes texts
 * are stored in the view model's searchQuery, userName and firstName, and the request parts are
 * built from those fields plus imageUrl and lastName. With a picked profileImageFile, an image
 * part is added, AddSuggestionsCoroutine runs and SuggestionResultHandler gets the reply. Without
 * one, AddSuggestionsThirdCoroutine runs and SuggestionUploadResultHandler gets it. The progress
 * dialog is shown before the network check and dismissed again only on the offline path.
 */
package app.profile;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import app.coroutines.CoroutineUtils;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.IoThenMainCoroutine;
import app.util.ProgressDialogHelper;

import com.google.android.material.textfield.TextInputEditText;
import com.shop.ini.R;
import com.shop.ini.myProfile.SuggestionActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.reflect.KProperty;

public final class SuggestionSubmitClickListener implements View.OnClickListener {
    public final SuggestionActivity activity;

    public SuggestionSubmitClickListener(SuggestionActivity suggestionActivity) {
        this.activity = suggestionActivity;
    }

    @Override
    public final void onClick(View view) {
        // Assigned on every path below, and true only when name, contact and notes all pass.
        boolean isValid;
        SuggestionActivity suggestionActivity = this.activity;
        KProperty<Object>[] kPropertyArr = SuggestionActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(suggestionActivity, "this$0");
        // The name is checked first. Only the exact empty string is rejected, so text made only of
        // spaces counts as filled. A failure marks and focuses the name field and skips the
        // remaining checks.
        if (String.valueOf(((TextInputEditText) suggestionActivity.findCachedViewById(R.id.name_edt)).getText()).equals("")) {
            TextInputEditText textInputEditText = (TextInputEditText) suggestionActivity.findCachedViewById(R.id.name_edt);
            Resources resources = suggestionActivity.getResources();
            textInputEditText.setError(resources.getString(R.string.enter_name));
            ((TextInputEditText) suggestionActivity.findCachedViewById(R.id.name_edt)).requestFocus();
            isValid = false;
        } else {
            String valueOf = String.valueOf(((TextInputEditText) suggestionActivity.findCachedViewById(R.id.email_edt)).getText());
            Intrinsics.checkNotNullParameter(valueOf, "email");
            if ((!TextUtils.isEmpty(valueOf) && Patterns.EMAIL_ADDRESS.matcher(valueOf).matches()) || (!TextUtils.isEmpty(valueOf) && Patterns.PHONE.matcher(valueOf).matches())) {
                isValid = true;
            } else {
                isValid = false;
            }
            // An invalid contact marks and focuses the contact field, and the notes are then not
            // checked at all.
            if (!isValid) {
                TextInputEditText textInputEditText2 = (TextInputEditText) suggestionActivity.findCachedViewById(R.id.email_edt);
                Resources resources2 = suggestionActivity.getResources();
                textInputEditText2.setError(resources2.getString(R.string.email_address_or_mobile_no_valid));
                ((TextInputEditText) suggestionActivity.findCachedViewById(R.id.email_edt)).requestFocus();
                isValid = false;
            } else if (!String.valueOf(((TextInputEditText) suggestionActivity.findCachedViewById(R.id.notes_edt)).getText()).equals("")) {
                suggestionActivity.getViewModel().searchQuery.setValue(String.valueOf(((TextInputEditText) suggestionActivity.findCachedViewById(R.id.name_edt)).getText()));
                suggestionActivity.getViewModel().userName.setValue(String.valueOf(((TextInputEditText) suggestionActivity.findCachedViewById(R.id.email_edt)).getText()));
                suggestionActivity.getViewModel().firstName.setValue(String.valueOf(((TextInputEditText) suggestionActivity.findCachedViewById(R.id.notes_edt)).getText()));
            } else {
                TextInputEditText textInputEditText3 = (TextInputEditText) suggestionActivity.findCachedViewById(R.id.notes_edt);
                Resources resources3 = suggestionActivity.getResources();
                textInputEditText3.setError(resources3.getString(R.string.enter_suggestion));
                ((TextInputEditText) suggestionActivity.findCachedViewById(R.id.notes_edt)).requestFocus();
                isValid = false;
            }
        }
        if (isValid) {
            ProgressDialogHelper progressDialogHelper = suggestionActivity.dialogHelper;
            // A null dialogHelper throws UninitializedPropertyAccessException naming viewDialog,
            // so nothing is shown or sent.
            if (progressDialogHelper != null) {
                // The dialog goes up before the network check, which is why the offline branch has
                // to dismiss it again.
                progressDialogHelper.show();
                if (AppUtils.helpers.isNetworkAvailable(suggestionActivity)) {
                    ProfileViewModel viewModel = suggestionActivity.getViewModel();
                    // This reference carries the image part into AddSuggestionsCoroutine. It is
                    // only filled, and only passed on, in the image branch.
                    ObjectRef objectRef = new ObjectRef<>();
                    // A null imageUrl is sent as an empty string. The text fields below go through
                    // String.valueOf instead, so a null value there is sent as the text null.
                    String imageUrl = "";
                    String currentImageUrl = viewModel.imageUrl.getValue();
                    if (currentImageUrl != null) {
                        imageUrl = currentImageUrl;
                    }
                    kotlinx.coroutines.CoroutineScope scope;
                    IoThenMainCoroutine coroutine;
                    // Whether a file is picked decides between the two request shapes. Both shapes
                    // send the same six text parts.
                    if (viewModel.profileImageFile.getValue() != null) {
                        okhttp3.RequestBody.Companion bodyFactory = okhttp3.RequestBody.Companion;
                        okhttp3.MediaType.Companion mediaTypes = okhttp3.MediaType.Companion;
                        okhttp3.MediaType imageType = okhttp3.MediaType.Companion.parse("image/*");
                        Object imageFile = viewModel.profileImageFile.getValue();
                        Intrinsics.checkNotNull(imageFile);
                        okhttp3.RequestBody imageBody = bodyFactory.create(imageType, (File) imageFile);
                        Object imageFile2 = viewModel.profileImageFile.getValue();
                        Intrinsics.checkNotNull(imageFile2);
                        // The part goes under the form field image, using the file's own name as
                        // the filename.
                        objectRef.element = okhttp3.MultipartBody.Part.createFormData("image", ((File) imageFile2).getName(), imageBody);
                        // Each text value becomes its own multipart/form-data body.
                        okhttp3.RequestBody imageUrlBody = bodyFactory.create(okhttp3.MediaType.Companion.parse("multipart/form-data"), imageUrl);
                        okhttp3.RequestBody searchQueryBody = bodyFactory.create(okhttp3.MediaType.Companion.parse("multipart/form-data"), String.valueOf(viewModel.searchQuery.getValue()));
                        okhttp3.RequestBody userNameBody = bodyFactory.create(okhttp3.MediaType.Companion.parse("multipart/form-data"), String.valueOf(viewModel.userName.getValue()));
                        okhttp3.RequestBody firstNameBody = bodyFactory.create(okhttp3.MediaType.Companion.parse("multipart/form-data"), String.valueOf(viewModel.firstName.getValue()));
                        // The platform part is always the fixed text Android.
                        okhttp3.RequestBody platformBody = bodyFactory.create(okhttp3.MediaType.Companion.parse("multipart/form-data"), "Android");
                        okhttp3.RequestBody lastNameBody = bodyFactory.create(okhttp3.MediaType.Companion.parse("multipart/form-data"), String.valueOf(viewModel.lastName.getValue()));
                        AddSuggestionsCoroutine addSuggestionsCoroutine = new AddSuggestionsCoroutine(viewModel, imageUrlBody, searchQueryBody, userNameBody, firstNameBody, platformBody, lastNameBody, objectRef, null);
                        // The reply from this request reaches the view model's logoutStatus
                        // through SuggestionResultHandler.
                        SuggestionResultHandler resultHandler = new SuggestionResultHandler(viewModel);
                        Intrinsics.checkNotNullParameter(addSuggestionsCoroutine, "work");
                        Intrinsics.checkNotNullParameter(resultHandler, "callback");
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                        scope = CoroutineUtils.scopeOf(kotlinx.coroutines.Dispatchers.getMain());
                        coroutine = new IoThenMainCoroutine(resultHandler, addSuggestionsCoroutine, null);
                    } else {
                        okhttp3.RequestBody.Companion bodyFactory = okhttp3.RequestBody.Companion;
                        okhttp3.MediaType.Companion mediaTypes = okhttp3.MediaType.Companion;
                        okhttp3.RequestBody imageUrlBody = bodyFactory.create(okhttp3.MediaType.Companion.parse("multipart/form-data"), imageUrl);
                        okhttp3.RequestBody searchQueryBody = bodyFactory.create(okhttp3.MediaType.Companion.parse("multipart/form-data"), String.valueOf(viewModel.searchQuery.getValue()));
                        okhttp3.RequestBody userNameBody = bodyFactory.create(okhttp3.MediaType.Companion.parse("multipart/form-data"), String.valueOf(viewModel.userName.getValue()));
                        okhttp3.RequestBody firstNameBody = bodyFactory.create(okhttp3.MediaType.Companion.parse("multipart/form-data"), String.valueOf(viewModel.firstName.getValue()));
                        okhttp3.RequestBody platformBody = bodyFactory.create(okhttp3.MediaType.Companion.parse("multipart/form-data"), "Android");
                        okhttp3.RequestBody lastNameBody = bodyFactory.create(okhttp3.MediaType.Companion.parse("multipart/form-data"), String.valueOf(viewModel.lastName.getValue()));
                        // Same text bodies as the image branch but no image part, handled by
                        // AddSuggestionsThirdCoroutine.
                        AddSuggestionsThirdCoroutine addSuggestionsThirdCoroutine = new AddSuggestionsThirdCoroutine(viewModel, imageUrlBody, searchQueryBody, userNameBody, firstNameBody, platformBody, lastNameBody, null);
                        // The reply from this request also reaches logoutStatus, through
                        // SuggestionUploadResultHandler.
                        SuggestionUploadResultHandler uploadResultHandler = new SuggestionUploadResultHandler(viewModel);
                        Intrinsics.checkNotNullParameter(addSuggestionsThirdCoroutine, "work");
                        Intrinsics.checkNotNullParameter(uploadResultHandler, "callback");
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                        scope = CoroutineUtils.scopeOf(kotlinx.coroutines.Dispatchers.getMain());
                        coroutine = new IoThenMainCoroutine(uploadResultHandler, addSuggestionsThirdCoroutine, null);
                    }
                    // Both branches share this launch in a scope built on the Main dispatcher. The
                    // returned job replaces the view model's previous job reference.
                    viewModel.job = CoroutineUtils.launch(scope, null, null, coroutine, 3, null);
                } else {
                    // Offline: the internet_connection toast is shown and the dialog raised above
                    // is dismissed, and nothing is sent.
                    String string = suggestionActivity.getString(R.string.internet_connection);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.internet_connection)");
                    FileUtils.showToast(suggestionActivity, string);
                    progressDialogHelper.dismiss();
                }
            } else {
                // The reported name is viewDialog, and the throw null below is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("viewDialog");
                throw null;
            }
        }
    }
}
