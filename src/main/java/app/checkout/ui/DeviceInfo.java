/*
 * Holds the device token and user id as process-wide static fields shared by the checkout
 * listeners.
 */
package app.checkout.ui;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfo {
	public static String deviceToken;
	public static String userId;
	public static final String getDeviceToken() {
		String deviceToken2 = deviceToken;
		if (deviceToken2 != null) {
			return deviceToken2;
		}
		// Reading the token before it is set throws UninitializedPropertyAccessException instead
		// of returning null.
		Intrinsics.throwUninitializedPropertyAccessException("device_token");
		throw null;
	}
}
