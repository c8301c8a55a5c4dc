/*
 * Base for plain framework activities. When the base context is attached, it reads the stored
 * language setting and passes it to LocaleManager from a one-shot suspend task launched on
 * DispatcherHolder's dispatcher. onCreate then hands the window to LocaleManager, and every
 * onResume reapplies ScreenUtils' window and activity settings. attachBaseContext is final;
 * subclasses keep the other two steps only by calling super in their overrides.
 */
package com.dorvetor.lockscreenpasscode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import unnamed.AppUtils;
import unnamed.Callback1;
import unnamed.ContinuationRef;
import unnamed.CoroutineSupport;
import unnamed.DispatcherHolder;
import unnamed.LocaleManager;
import unnamed.PrefValue;
import unnamed.ScreenUtils;
import unnamed.SuspendBlock;
import unnamed.SuspendLambdaBase;
import unnamed.UnitValue;

public abstract class BaseActivity extends Activity {

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);

        // Applies the stored locale setting from a coroutine
        final class ApplyLanguageTask extends SuspendLambdaBase implements Callback1 {
            @Override
            public final Object invokeSuspend(Object result) {
                // Checks the result the task was resumed with before doing any work.
                CoroutineSupport.throwOnFailure(result);
                LocaleManager localeManager = LocaleManager.INSTANCE;
                BaseActivity activity = BaseActivity.this;
                String language = new PrefValue(3).read();
                // A missing setting is passed as the empty string, so applyLanguage is never given
                // null.
                localeManager.applyLanguage(activity, language == null ? "" : language);
                return UnitValue.INSTANCE;
            }

            public ApplyLanguageTask(ContinuationRef<? super ApplyLanguageTask> continuation) {
                super(1, (ContinuationRef) continuation);
            }

            @Override
            public final ContinuationRef<UnitValue> create(ContinuationRef<?> continuation) {
                return (ContinuationRef<UnitValue>) (ContinuationRef) new ApplyLanguageTask((ContinuationRef) continuation);
            }

            @Override
            public final Object invoke(Object o) {
                // Builds a fresh task for the given continuation and runs its body straight away
                // with the unit value, so invoke returns unit rather than a suspension marker.
                ApplyLanguageTask task = (ApplyLanguageTask) (Object) create((ContinuationRef) o);
                UnitValue unit = UnitValue.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        }
        ApplyLanguageTask task = new ApplyLanguageTask(null);
        // The language is applied from a coroutine; its main-thread dispatcher is the immediate one,
        // so it lands before attachBaseContext returns, as in BaseAppCompatActivity.
        AppUtils.launch(CoroutineSupport.scopeOf(DispatcherHolder.dispatcher), null, new SuspendBlock(task, null), 3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same window setup as BaseAppCompatActivity.onCreate, done after super so the framework's
        // own creation steps run first.
        LocaleManager.INSTANCE.setupWindow(this.getWindow());
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not once, so these settings are put back each time the screen
        // returns to the foreground.
        ScreenUtils.configureWindow(this.getWindow());
        ScreenUtils.configureActivity(this);
    }
}
