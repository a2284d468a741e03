// Stand-in for the Facebook SDK (facebook-core needs Facebook's servers): the activity hands its
// onActivityResult to this, which passes the login screen's result to the registered callback.
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
