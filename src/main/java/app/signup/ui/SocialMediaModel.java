/*
 * Holds a social login user as a Parcelable value so it can be passed between Android components.
 * The value is an email, a name and two social account ids, all checked non-null when built.
 * writeToParcel and the nested creator must write and read the four strings in the same order.
 * equals, hashCode and toString all use the same four fields.
 */
package app.signup.ui;

import android.os.Parcel;
import android.os.Parcelable;

import common.views.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SocialMediaModel implements Parcelable {

    public static final Parcelable.Creator<SocialMediaModel> CREATOR = new SocialMediaModelCreator();

    public final String email;
    public final String name;

    public final String facebookId;
    public final String googleplusId;


    /**
     * Each argument is checked first, so a null throws NullPointerException and no half-built
     * model can exist.
     */
    public SocialMediaModel(String email, String name, String facebook_id, String googleplus_id) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(facebook_id, "facebook_id");
        Intrinsics.checkNotNullParameter(googleplus_id, "googleplus_id");
        this.email = email;
        this.name = name;
        this.facebookId = facebook_id;
        this.googleplusId = googleplus_id;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors. Only strings are written.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SocialMediaModel)) {
            return false;
        }
        SocialMediaModel other = (SocialMediaModel) obj;
        return Intrinsics.areEqual(email, other.email) && Intrinsics.areEqual(name, other.name) && Intrinsics.areEqual(facebookId, other.facebookId) && Intrinsics.areEqual(googleplusId, other.googleplusId);
    }

    @Override
    public int hashCode() {
        // Built from the same four fields that equals compares, starting from the email's hash
        // times 31.
        return this.googleplusId.hashCode() + ViewUtils.combineHash(facebookId, ViewUtils.combineHash(name, email.hashCode() * 31, 31), 31);
    }

    @Override
    public String toString() {
        String save = email;
        String save2 = name;
        String save3 = facebookId;
        StringBuilder builder = ViewUtils.newBuilder("SocialMediaModel(email=");
        builder.append(save);
        builder.append(", name=");
        builder.append(save2);
        builder.append(", facebook_id=");
        builder.append(save3);
        builder.append(", googleplus_id=");
        builder.append(googleplusId);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order is email, name, facebookId, googleplusId. createFromParcel reads
        // positionally, so reordering either side swaps fields.
        out.writeString(email);
        out.writeString(name);
        out.writeString(facebookId);
        out.writeString(googleplusId);
    }

    public static final class SocialMediaModelCreator implements Parcelable.Creator<SocialMediaModel> {
        @Override
        public SocialMediaModel createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            String readString = in.readString();
            String readString2 = in.readString();
            String readString3 = in.readString();
            String readString4 = in.readString();
            // readString can return null, and a null value fails the constructor's checks with
            // NullPointerException.
            SocialMediaModel socialMediaModel = new SocialMediaModel(readString, readString2, readString3, readString4);
            return socialMediaModel;
        }

        @Override
        public SocialMediaModel[] newArray(int size) {
            return new SocialMediaModel[size];
        }
    }
}
