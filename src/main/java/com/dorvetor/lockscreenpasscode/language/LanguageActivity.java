/*
 * Lets the user pick the app language from a list and shows an ad on the same screen.
 * createBinding inflates and checks the layout, and setupListeners wires the save and back
 * controls. loadAds does the main setup: it reads the saved language code, fills a LanguageAdapter
 * with a system-default entry plus one entry per code in Languages.codes, attaches it to the
 * RecyclerView and marks the saved choice. It then picks which ad to show from the ad setting and
 * install history, and starts a main-thread coroutine that hides the progress bar and reveals the
 * save button.
 */
package com.dorvetor.lockscreenpasscode.language;

import android.content.pm.PackageInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.lockscreenpasscode.BaseActivityNew;
import com.dorvetor.lockscreenpasscode.R;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import unnamed.ActionClickListener;
import unnamed.ActivityLanguageBinding;
import unnamed.AdViewHelper;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.CoroutineLauncher;
import unnamed.DelayedTask;
import unnamed.IndexedClickListener;
import unnamed.LanguageAdapter;
import unnamed.LanguageClickCallback;
import unnamed.LanguageItem;
import unnamed.LanguageListLayoutListener;
import unnamed.LanguageStore;
import unnamed.Languages;
import unnamed.NativeAdHelper;
import unnamed.ScreenUtils;
import unnamed.ViewBindingBase;

public final class LanguageActivity extends BaseActivityNew {
    public static final int INITIAL_VALUE = 0;
    /**
     * Created in loadAds with a click callback that receives this activity.
     */
    public LanguageAdapter languageAdapter;
    /**
     * Code of the language marked in the list. It starts empty, and the empty code is the one
     * given to the system-default entry.
     */
    public String selectedLanguage = "";

    /**
     * Views are checked in layout order, with i tracking the one being tested. For example, if
     * adContainerView exists but ctlToolbar does not, the exception names ctlToolbar. ctlToolbar
     * is required but not kept in the binding.
     */
    @Override
    public final ViewBindingBase createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_language, (ViewGroup) null, false);
        int i = R.id.adContainerView;
        FrameLayout frameLayout = (FrameLayout) AppUtils.findChildViewById(inflate, R.id.adContainerView);
        if (frameLayout != null) {
            i = R.id.ctlToolbar;
            if (((ConstraintLayout) AppUtils.findChildViewById(inflate, R.id.ctlToolbar)) != null) {
                i = R.id.ivBack;
                ImageView imageView = (ImageView) AppUtils.findChildViewById(inflate, R.id.ivBack);
                if (imageView != null) {
                    i = R.id.ivLoading;
                    ProgressBar progressBar = (ProgressBar) AppUtils.findChildViewById(inflate, R.id.ivLoading);
                    if (progressBar != null) {
                        i = R.id.ivSave;
                        TextView textView = (TextView) AppUtils.findChildViewById(inflate, R.id.ivSave);
                        if (textView != null) {
                            i = R.id.rvLanguage;
                            RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(inflate, R.id.rvLanguage);
                            if (recyclerView != null) {
                                return new ActivityLanguageBinding((ConstraintLayout) inflate, frameLayout, imageView, progressBar, textView, recyclerView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * The save and back controls get listeners built from this activity and an integer argument;
     * what each does is decided inside those listener classes.
     */
    @Override
    public final void setupListeners() {
        ActivityLanguageBinding viewBinding = (ActivityLanguageBinding) this.binding;
        Intrinsics.checkNotNull(viewBinding);
        viewBinding.ivSave.setOnClickListener(new IndexedClickListener(this, 5));
        ActivityLanguageBinding viewBinding2 = (ActivityLanguageBinding) this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        viewBinding2.ivBack.setOnClickListener(new ActionClickListener(this, 3));
    }

    /**
     * Does the screen's whole content setup, not only ads: list, selection, layout listener, ad
     * and the delayed view toggle, in that order. Everything runs inside one try, so a checked
     * exception from getPackageInfo can escape through sneakyThrow.
     */
    @Override
    public final void loadAds() {
        try {
            Log.d("HNV123", "initView: ");
            // A null stored code is treated as the empty code, so the system-default entry ends up
            // marked.
            String languageCode = new LanguageStore(3).getLanguageCode();
            if (languageCode == null) {
                languageCode = "";
            }
            this.selectedLanguage = languageCode;

            ScreenUtils.applyStatusBar(this, true);

            LanguageAdapter adapter = new LanguageAdapter(new LanguageClickCallback(this));
            this.languageAdapter = adapter;
            Languages languages = Languages.INSTANCE;
            ArrayList arrayList = new ArrayList();
            String string = getString(R.string.system_default);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.system_default)");
            // The system-default entry always comes first and uses the empty code, matching an
            // unset language.
            arrayList.add(new LanguageItem("", string));
            for (String langCode : Languages.codes) {
                Intrinsics.checkNotNullExpressionValue(langCode, "langCode");
                // Each name is rendered in its own language; for example, code fr gives français,
                // regardless of the current locale.
                Locale locale = new Locale(langCode);
                String displayName = locale.getDisplayName(locale);
                Intrinsics.checkNotNullExpressionValue(displayName, "name");
                arrayList.add(new LanguageItem(langCode, displayName));
            }
            // Clearing before adding keeps a repeated call from duplicating entries.
            adapter.items.clear();
            adapter.items.addAll(arrayList);
            adapter.refresh();

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            ActivityLanguageBinding viewBinding = (ActivityLanguageBinding) this.binding;
            Intrinsics.checkNotNull(viewBinding);
            viewBinding.rvLanguage.setLayoutManager(linearLayoutManager);

            ActivityLanguageBinding viewBinding2 = (ActivityLanguageBinding) this.binding;
            Intrinsics.checkNotNull(viewBinding2);
            // Tells RecyclerView that item changes don't alter the list's own size, so it skips
            // re-measuring itself.
            viewBinding2.rvLanguage.setHasFixedSize(true);

            ActivityLanguageBinding viewBinding3 = (ActivityLanguageBinding) this.binding;
            Intrinsics.checkNotNull(viewBinding3);
            RecyclerView recyclerView = viewBinding3.rvLanguage;
            LanguageAdapter adapter2 = this.languageAdapter;
            if (adapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterLanguage");
                throw null;
            }
            recyclerView.setAdapter(adapter2);

            LanguageAdapter adapter3 = this.languageAdapter;
            if (adapter3 != null) {
                // The saved language is marked only after the adapter is attached to the list.
                adapter3.setSelectedLanguage(this.selectedLanguage);
                ActivityLanguageBinding viewBinding4 = (ActivityLanguageBinding) this.binding;
                Intrinsics.checkNotNull(viewBinding4);
                viewBinding4.rvLanguage.getViewTreeObserver().addOnGlobalLayoutListener(new LanguageListLayoutListener(this));

                AppPreferences.Companion companion = AppPreferences.Companion;
                if (companion.getInstance(this).isNativeAdEnabled()) {
                    PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    // The condition reduces to firstInstallTime < lastUpdateTime, which is true
                    // when the app has been updated since install. An updated install, or one
                    // where the intro was already shown, gets the plain native ad; a fresh install
                    // that hasn't seen the intro gets the ad with the ads_native_intro string.
                    if (!(packageInfo.firstInstallTime < packageInfo.lastUpdateTime ? false : true) || companion.getInstance(this).isIntroShown()) {
                        ActivityLanguageBinding viewBinding5 = (ActivityLanguageBinding) this.binding;
                        Intrinsics.checkNotNull(viewBinding5);
                        FrameLayout frameLayout = viewBinding5.adContainerView;
                        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.adContainerView");
                        NativeAdHelper.showNativeAd(this, frameLayout, 1, false, null, null, 56);
                    } else {
                        ActivityLanguageBinding viewBinding6 = (ActivityLanguageBinding) this.binding;
                        Intrinsics.checkNotNull(viewBinding6);
                        FrameLayout frameLayout2 = viewBinding6.adContainerView;
                        Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.adContainerView");
                        String string2 = getString(R.string.ads_native_intro);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.ads_native_intro)");
                        NativeAdHelper.showNativeAd(this, frameLayout2, 1, false, null, string2, 24);
                    }
                } else {
                    ActivityLanguageBinding viewBinding7 = (ActivityLanguageBinding) this.binding;
                    // With native ads off, a different ad view goes into the same container; if
                    // the binding is null, null is passed.
                    AdViewHelper.setupAdView(this, viewBinding7 != null ? viewBinding7.adContainerView : null);
                }

                // Hides the loading indicator and shows the save button
                @DebugMetadata(c = "com.dorvetor.lockscreenpasscode.language.LanguageActivity$initView$1", f = "LanguageActivity.kt", l = {}, m = "invokeSuspend")
                final class ToggleLoadingViewsAction extends SuspendLambda implements Function1<Object, Object> {

                    @Override
                    public final Object invokeSuspend(Object obj) {
                        // A failed result is rethrown before any view is touched, as SuspendLambda
                        // bodies require.
                        ResultKt.throwOnFailure(obj);
                        ActivityLanguageBinding viewBinding = (ActivityLanguageBinding) LanguageActivity.this.binding;
                        ProgressBar progressBar = viewBinding != null ? viewBinding.ivLoading : null;
                        if (progressBar != null) {
                            // The bindings are checked for null
                            // because the activity may be gone when this runs.
                            progressBar.setVisibility(View.GONE);
                        }
                        ActivityLanguageBinding viewBinding2 = (ActivityLanguageBinding) LanguageActivity.this.binding;
                        TextView textView = viewBinding2 != null ? viewBinding2.ivSave : null;
                        if (textView != null) {
                            textView.setVisibility(View.VISIBLE);
                        }
                        return Unit.INSTANCE;
                    }

                    public ToggleLoadingViewsAction(Continuation<? super ToggleLoadingViewsAction> continuation) {
                        super(1, (Continuation) continuation);
                    }

                    @Override
                    public final Continuation<Unit> create(Continuation<?> continuation) {
                        // create gives a fresh instance for each run, and invoke runs that
                        // instance straight to completion, since the body has no suspension point.
                        return (Continuation<Unit>) (Continuation) new ToggleLoadingViewsAction((Continuation) continuation);
                    }

                    @Override
                    public final Object invoke(Object obj) {
                        return ((ToggleLoadingViewsAction) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
                    }
                }
                // The action is handed to DelayedTask with 4000L and launched in a new scope on
                // the main dispatcher, so the view changes run on the UI thread. That scope is not
                // tied to this activity's lifecycle.
                ToggleLoadingViewsAction toggleAction = new ToggleLoadingViewsAction(null);
                CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, new DelayedTask(4000L, toggleAction, null), 3);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapterLanguage");
                throw null;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void onBackNavigate() {
        // Back only closes the screen; no language change is applied on this path.
        finish();
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is, and the
        // declared RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
