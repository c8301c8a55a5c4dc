/*
 * onCreate binds the views with ButterKnife and opens MY_PREFS. onResume hides the fingerprint row
 * on devices without the hardware and redraws the choice from the stored flag. onClick writes the
 * flag before redrawing, so the two marks follow the stored value; the info icons only toggle
 * their panels, and tvBack closes the screen. onDestroy releases the bindings made in onCreate.
 */
package com.dorvetor.lockscreenpasscode.passcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvetor.lockscreenpasscode.R;

import unnamed.FingerprintUtils;

/**
 * Lock style: passcode or fingerprint, kept as MY_PREFS "app_fingerprint_state" like the home
 * screens' fingerprint switch. The info icons show or hide each style's explanation.
 */
public class StyleLockActivity extends Activity {

	public ImageView imvChoosePassCode;
	public ImageView imvChooseFingerprint;
	public ConstraintLayout ctlPasscode;
	public ConstraintLayout ctlFingerprint;
	public ImageView imvPassCode;
	public ImageView imvFingerprint;
	public LinearLayout ll_info_pass;
	public LinearLayout ll_info_finger;

	private Unbinder unbinder;
	private SharedPreferences appPrefs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_style_lock);
		// The unbinder is kept so onDestroy can release these bindings.
		unbinder = ButterKnife.bind(this);
		appPrefs = getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The fingerprint style is offered only on devices with the hardware.
		ctlFingerprint.setVisibility(FingerprintUtils.isHardwareDetected(this) ? View.VISIBLE : View.GONE);
		// Redrawn on every resume, so the marks follow a flag the home screens' switch may have
		// changed meanwhile.
		showStyle();
	}

	/**
	 * Exactly one mark is selected; a flag that was never stored reads as false and selects
	 * passcode.
	 */
	private void showStyle() {
		boolean fingerprint = appPrefs.getBoolean("app_fingerprint_state", false);
		imvChoosePassCode.setSelected(!fingerprint);
		imvChooseFingerprint.setSelected(fingerprint);
	}

	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.imvChoosePassCode:
			case R.id.ctlPasscode:
				// Choosing passcode needs no check and only clears the flag.
				appPrefs.edit().putBoolean("app_fingerprint_state", false).apply();
				showStyle();
				break;
			case R.id.imvChooseFingerprint:
			case R.id.ctlFingerprint:
				// With no fingerprint enrolled, the security settings open so one can be added.
				if (FingerprintUtils.hasEnrolledFingerprints(this)) {
					appPrefs.edit().putBoolean("app_fingerprint_state", true).apply();
					showStyle();
				} else {
					startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
				}
				break;
			case R.id.ivInfoPass:
				// Each info icon toggles its own panel: a visible panel becomes gone, and any
				// other state becomes visible.
				ll_info_pass.setVisibility(ll_info_pass.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
				break;
			case R.id.ivInfoFinger:
				ll_info_finger.setVisibility(ll_info_finger.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
				break;
			case R.id.tvBack:
				finish();
				break;
		}
	}

	@Override
	protected void onDestroy() {
		unbinder.unbind();
		super.onDestroy();
	}
}
