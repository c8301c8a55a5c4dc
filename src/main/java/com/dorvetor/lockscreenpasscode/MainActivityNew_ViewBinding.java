/*
 * Connects MainActivityNew to the views of its layout. The constructor looks up each view by id
 * under source, stores typed references in the activity's fields where it has one, and attaches a
 * listener that sends every click to the activity's single onClick method. Each view that gets a
 * listener is also kept here untyped, so unbind can later detach the listeners and drop the
 * references. The two switches and the ad frame are only assigned to the activity; they get no
 * listener and are not tracked by this binding.
 */
package com.dorvetor.lockscreenpasscode;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import unnamed.ViewUtils;

public class MainActivityNew_ViewBinding implements Unbinder {
    public View ivPolicy;
    public View ctlEnableFingerprint;
    public View ctlShowScreenScan;
    public View ctlEnableLock;
    public View ctlChangePass;
    public View ctlChangeWallpaper;
    public View ivPro;
    public View ctlChangeLanguage;
    public View ctlPolicy;

    /**
     * source is the view tree searched by id; target receives the typed fields and, through every
     * listener created here, all click events.
     */
    public MainActivityNew_ViewBinding(MainActivityNew target, View source) {
        View view;
        // ivPolicy and the two constraint layouts after it use one found view for two things: the
        // cast result goes into the activity field, and the untyped view is kept here for unbind.
        view = ViewUtils.findRequiredView(source, R.id.ivPolicy, "field 'ivPolicy' and method 'onClick'");
        target.ivPolicy = ViewUtils.castView(view, R.id.ivPolicy, "field 'ivPolicy'", ImageView.class);
        this.ivPolicy = view;
        view.setOnClickListener(new IvPolicyClickListener(target));

        view = ViewUtils.findRequiredView(source, R.id.ctl_enable_fingerprint, "field 'ctl_enable_fingerprint' and method 'onClick'");
        target.ctl_enable_fingerprint = ViewUtils.castView(view, R.id.ctl_enable_fingerprint, "field 'ctl_enable_fingerprint'", ConstraintLayout.class);
        this.ctlEnableFingerprint = view;
        view.setOnClickListener(new EnableFingerprintClickListener(target));

        view = ViewUtils.findRequiredView(source, R.id.ctl_show_screen_scan, "field 'ctl_show_screen_scan' and method 'onClick'");
        target.ctl_show_screen_scan = ViewUtils.castView(view, R.id.ctl_show_screen_scan, "field 'ctl_show_screen_scan'", ConstraintLayout.class);
        this.ctlShowScreenScan = view;
        view.setOnClickListener(new ShowScreenScanClickListener(target));

        // These three views are only assigned to the activity, with no listener; the six views
        // wired after them work the other way round, with a listener and a kept reference but no
        // activity field.
        target.switch_lock = ViewUtils.castView(ViewUtils.findRequiredView(source, R.id.switch_lock, "field 'switch_lock'"), R.id.switch_lock, "field 'switch_lock'", Switch.class);
        target.switch_fingerprint = ViewUtils.castView(ViewUtils.findRequiredView(source, R.id.switch_fingerprint, "field 'switch_fingerprint'"), R.id.switch_fingerprint, "field 'switch_fingerprint'", Switch.class);
        target.adView = ViewUtils.castView(ViewUtils.findRequiredView(source, R.id.adView, "field 'adView'"), R.id.adView, "field 'adView'", FrameLayout.class);

        (ctlEnableLock = ViewUtils.findRequiredView(source, R.id.ctl_enable_lock, "method 'onClick'")).setOnClickListener(new EnableLockClickListener(target));
        (ctlChangePass = ViewUtils.findRequiredView(source, R.id.ctl_change_pass, "method 'onClick'")).setOnClickListener(new ChangePassClickListener(target));
        (ctlChangeWallpaper = ViewUtils.findRequiredView(source, R.id.ctl_change_wallpaper, "method 'onClick'")).setOnClickListener(new ChangeWallpaperClickListener(target));
        (ivPro = ViewUtils.findRequiredView(source, R.id.ivPro, "method 'onClick'")).setOnClickListener(new ProClickListener(target));
        (ctlChangeLanguage = ViewUtils.findRequiredView(source, R.id.ctl_change_language, "method 'onClick'")).setOnClickListener(new ChangeLanguageClickListener(target));
        (ctlPolicy = ViewUtils.findRequiredView(source, R.id.ctl_policy, "method 'onClick'")).setOnClickListener(new PolicyClickListener(target));
    }

    /**
     * Detaches the click listeners from the views that received them.
     */
    @Override
    public void unbind() {
        // The array holds exactly the nine fields filled in the constructor, so every view that
        // received a listener has it cleared here.
        for (View view : new View[]{ivPolicy, ctlEnableFingerprint, ctlShowScreenScan, ctlEnableLock, ctlChangePass,
                ctlChangeWallpaper, ivPro, ctlChangeLanguage, ctlPolicy}) {
            view.setOnClickListener(null);
        }
        // After nulling, the binding no longer refers to any view; a second unbind call would then
        // find null entries in the loop above.
        ivPolicy = ctlEnableFingerprint = ctlShowScreenScan = ctlEnableLock = ctlChangePass = null;
        ctlChangeWallpaper = ivPro = ctlChangeLanguage = ctlPolicy = null;
    }
}
