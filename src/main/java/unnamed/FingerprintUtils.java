/*
 * Answers whether the device has fingerprint hardware and whether any fingerprint is enrolled,
 * asking AndroidX FingerprintManagerCompat for the given context anew on every call.
 */
package unnamed;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * Fingerprint checks of the home screens, which call them under two pairs of names.
 */
public final class FingerprintUtils {

	private FingerprintUtils() {
	}

	public static boolean isHardwareDetected(Context context) {
		return FingerprintManagerCompat.from(context).isHardwareDetected();
	}

	public static boolean hasEnrolledFingerprints(Context context) {
		return FingerprintManagerCompat.from(context).hasEnrolledFingerprints();
	}

	/**
	 * Boxes the hardware answer into a Boolean, which is never null.
	 */
	public static Boolean checkFingerPrintDevice(Context context) {
		return isHardwareDetected(context);
	}

	public static boolean checkRegistrationFingerprint(Context context) {
		return hasEnrolledFingerprints(context);
	}
}
