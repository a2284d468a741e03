/*
 * Handles the invite button by checking Google Play services first. If they are usable, it builds
 * an app-invite intent aimed at the Play services package. The title, message, custom image and
 * call-to-action text come from string resources, and each is validated. It then starts the intent
 * for a result with request code 0. Otherwise it shows the library's error dialog. Any validation
 * failure throws, so a bad resource string ends the click with an exception instead of sending a
 * partial invite.
 */
package app.lanlevex;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.Preconditions;
import com.shop.ini.R;
import com.shop.ini.help_invite.InviteActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class InviteSendClickListener implements View.OnClickListener {
    public final InviteActivity activity;

    public InviteSendClickListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InviteActivity this$0 = this.activity;
        KProperty<Object>[] kPropertyArr = InviteActivity.properties;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        // The required version is the one the linked Play services library was built against.
        int resultCode = availability.isGooglePlayServicesAvailable(this$0, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        // 0 is ConnectionResult.SUCCESS; any other code, such as missing or outdated services,
        // leads to the error dialog.
        if (resultCode == 0) {
            // Play services are available: build and launch the app invite intent
            String title = this$0.getString(R.string.invitation_title);

            Objects.requireNonNull(title, "null reference");
            Intent intent = new Intent("com.google.android.gms.appinvite.ACTION_APP_INVITE");
            intent.putExtra("com.google.android.gms.appinvite.TITLE", (CharSequence) title);
            intent.setPackage("com.google.android.gms");
            String invitationMessage = this$0.getString(R.string.invitation_message);
            // The message may be at most 100 characters; a null message passes this check and is
            // put as a null extra.
            if (invitationMessage != null && invitationMessage.length() > 100) {
                throw new IllegalArgumentException(String.format("Message must be %d chars or less.", new Object[]{100}));
            }
            intent.putExtra("com.google.android.gms.appinvite.MESSAGE", (CharSequence) invitationMessage);
            // The image string must parse to an absolute URI, and its scheme decides whether it is
            // treated as a local or a network image.
            Uri parse = Uri.parse(this$0.getString(R.string.invitation_custom_image));
            Objects.requireNonNull(parse, "null reference");
            Uri uri = parse;
            boolean isLocalImage = false;
            Preconditions.checkArgument(uri.isAbsolute(), "Image uri is not an absolute uri. Did you forget to add a scheme to the Uri?");
            // Lower-casing lets schemes such as HTTPS or Content match, and the lowered scheme is
            // written back into the URI at setData.
            String scheme = uri.getScheme().toLowerCase();
            if (scheme.equals("android.resource") || scheme.equals("content") || scheme.equals("file")) {
                isLocalImage = true;
            }
            Preconditions.checkArgument(isLocalImage || scheme.equals("http") || scheme.equals("https"), "Image uri must be a content URI with scheme \"android.resource\", \"content\" or \"file\", or a network url with scheme \"http\" or \"https\".");
            if (!isLocalImage) {
                String lastPathSegment = uri.getLastPathSegment();

                // The extension is the text after the last dot of the last path segment,
                // lower-cased. For example, /img/Logo.PNG gives png, while a segment with no dot
                // gives null.
                String extension = (lastPathSegment == null || lastPathSegment.lastIndexOf(".") == -1) ? null : lastPathSegment.substring(lastPathSegment.lastIndexOf(".") + 1, lastPathSegment.length()).toLowerCase();

                boolean isSupportedExtension = true;
                // A missing extension is accepted; only a present extension other than jpg, jpeg
                // or png fails the check below.
                if (!TextUtils.isEmpty(extension)) {
                    String[] supportedExtensions = {"jpg", "jpeg", "png"};
                    int length = supportedExtensions.length;
                    boolean found = false;
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            break;
                        }
                        if (supportedExtensions[i].equals(extension)) {
                            found = true;
                            break;
                        }
                        i++;
                    }
                    isSupportedExtension = found;
                }
                // The capacity is only a size hint; a null extension prints as "null" in the
                // message.
                StringBuilder sb = new StringBuilder(String.valueOf(extension).length() + 50);
                sb.append(extension);
                sb.append(" images are not supported. Only jpg, jpeg, or png images are supported.");
                Preconditions.checkArgument(isSupportedExtension, sb.toString());
            }
            Intent data = intent.setData(uri.buildUpon().scheme(scheme).build());
            // The read-URI permission lets the receiver open a local image. Network URLs get no flag.
            if (isLocalImage) {
                data.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            String invitationCta = this$0.getString(R.string.invitation_cta);
            // The button text must be 2 to 20 characters, so a 1-character or 21-character label
            // throws, and so does null.
            if (invitationCta == null || invitationCta.length() < 2 || invitationCta.length() > 20) {
                throw new IllegalArgumentException(String.format("Text must be between %d and %d chars in length.", new Object[]{2, 20}));
            }
            intent.putExtra("com.google.android.gms.appinvite.BUTTON_TEXT", (CharSequence) invitationCta);
            // Email subject and html content are never set, so neither branch runs
            if (!TextUtils.isEmpty(null)) {
                Preconditions.checkNotNull(null, "Email html content must be set when email subject is set.");
                Preconditions.checkArgument(intent.getData() == null, "Custom image must not be set when email html content is set.");
                Preconditions.checkArgument(TextUtils.isEmpty(intent.getCharSequenceExtra("com.google.android.gms.appinvite.BUTTON_TEXT")), "Call to action text must not be set when email html content is set.");
                intent.putExtra("com.google.android.gms.appinvite.EMAIL_SUBJECT", (String) null);
                intent.putExtra("com.google.android.gms.appinvite.EMAIL_CONTENT", (String) null);
            } else if (!TextUtils.isEmpty(null)) {
                throw new IllegalArgumentException("Email subject must be set when email html content is set.");
            }
            // The invite's result comes back to the activity with request code 0.
            this$0.startActivityForResult(intent, 0);
        } else {
            // The dialog's resolution action is started with request code 1, which keeps it apart
            // from the invite's 0.
            Dialog dialog = availability.getErrorDialog(this$0, resultCode, 1);
            Intrinsics.checkNotNull(dialog);
            dialog.show();
        }
    }
}
