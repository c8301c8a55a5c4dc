/*
 * Binds a StyleLockActivity's views from a source view and sends clicks on seven of them to the
 * activity's single onClick through debouncing listeners. The constructor looks up each view by id
 * and casts it where the activity has a typed field for it. It also keeps its own reference to
 * each view that got a listener. unbind uses those references to detach the listeners, so it must
 * follow the constructor, and a second call would dereference fields it already set to null.
 */
package com.dorvetor.lockscreenpasscode.passcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvetor.lockscreenpasscode.R;

import unnamed.BindingUtils;

public class StyleLockActivity_ViewBinding implements Unbinder
{
	/**
	 * Each of these fields holds a view that received a click listener, kept only so unbind can
	 * detach it.
	 */
	public View imvChoosePassCodeView;

	public View imvChooseFingerprintView;

	public View ctlPasscodeView;

	public View ctlFingerprintView;
	/**
	 * The info icons and the back text only get click handling; the activity has no field for
	 * them.
	 */
	public View ivInfoPassView;
	public View ivInfoFingerView;

	public View tvBackView;

	public StyleLockActivity_ViewBinding(final StyleLockActivity activity, View source)
	{
		View view;
		// The local view and the stored field are assigned together, so the listener is attached
		// to the same view that unbind later clears.
		imvChoosePassCodeView = view = (BindingUtils.findRequiredView(source, R.id.imvChoosePassCode, "field 'imvChoosePassCode' and method 'onClick'"));
		activity.imvChoosePassCode = BindingUtils.castView(view, R.id.imvChoosePassCode, "field 'imvChoosePassCode'", ImageView.class);

		// Clicks go through ButterKnife's DebouncingOnClickListener, so the
		// activity sees doClick only after that listener has filtered repeated taps.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public final void doClick(View v)
			{
				// Every listener in this constructor forwards to the same onClick, so the activity
				// must tell the sources apart by the View it receives.
				activity.onClick(v);
			}
		});

		imvChooseFingerprintView = view = (BindingUtils.findRequiredView(source, R.id.imvChooseFingerprint, "field 'imvChooseFingerprint' and method 'onClick'"));
		activity.imvChooseFingerprint = BindingUtils.castView(view, R.id.imvChooseFingerprint, "field 'imvChooseFingerprint'", ImageView.class);

		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public final void doClick(View v)
			{
				activity.onClick(v);
			}
		});

		ctlPasscodeView = view = (BindingUtils.findRequiredView(source, R.id.ctlPasscode, "field 'ctlPasscode' and method 'onClick'"));
		activity.ctlPasscode = BindingUtils.castView(view, R.id.ctlPasscode, "field 'ctlPasscode'", ConstraintLayout.class);

		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public final void doClick(View v)
			{
				activity.onClick(v);
			}
		});

		ctlFingerprintView = view = (BindingUtils.findRequiredView(source, R.id.ctlFingerprint, "field 'ctlFingerprint' and method 'onClick'"));
		activity.ctlFingerprint = BindingUtils.castView(view, R.id.ctlFingerprint, "field 'ctlFingerprint'", ConstraintLayout.class);

		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public final void doClick(View v)
			{
				activity.onClick(v);
			}
		});

		// These four views are only cast into activity fields, with no listener and no stored
		// reference, so unbind leaves them as they are.
		activity.imvPassCode = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.imvPassCode, "field 'imvPassCode'"), R.id.imvPassCode, "field 'imvPassCode'", ImageView.class);
		activity.imvFingerprint = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.imvFingerprint, "field 'imvFingerprint'"), R.id.imvFingerprint, "field 'imvFingerprint'", ImageView.class);

		activity.ll_info_pass = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ll_info_pass, "field 'll_info_pass'"), R.id.ll_info_pass, "field 'll_info_pass'", LinearLayout.class);
		activity.ll_info_finger = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ll_info_finger, "field 'll_info_finger'"), R.id.ll_info_finger, "field 'll_info_finger'", LinearLayout.class);

		ivInfoPassView = view = (BindingUtils.findRequiredView(source, R.id.ivInfoPass, "method 'onClick'"));
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public final void doClick(View v)
			{
				activity.onClick(v);
			}
		});

		ivInfoFingerView = view = (BindingUtils.findRequiredView(source, R.id.ivInfoFinger, "method 'onClick'"));
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public final void doClick(View v)
			{
				activity.onClick(v);
			}
		});

		tvBackView = view = (BindingUtils.findRequiredView(source, R.id.tvBack, "method 'onClick'"));
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public final void doClick(View v)
			{
				activity.onClick(v);
			}
		});
	}

	/**
	 * Detaches the click listeners from the views that received them.
	 */
	@Override
	public void unbind()
	{
		// Each listener is removed before its reference is dropped, since once the field is null
		// the view can no longer be reached from here; the activity's typed fields are not
		// cleared.
		imvChoosePassCodeView.setOnClickListener(null);
		imvChoosePassCodeView = null;
		imvChooseFingerprintView.setOnClickListener(null);
		imvChooseFingerprintView = null;
		ctlPasscodeView.setOnClickListener(null);
		ctlPasscodeView = null;
		ctlFingerprintView.setOnClickListener(null);
		ctlFingerprintView = null;
		ivInfoPassView.setOnClickListener(null);
		ivInfoPassView = null;
		ivInfoFingerView.setOnClickListener(null);
		ivInfoFingerView = null;
		tvBackView.setOnClickListener(null);
		tvBackView = null;
	}
}
