package unnamed;

import com.dorvetor.lockscreenpasscode.gallery.MyApplication;

/**
 * The splash's ads start-up, launched as a coroutine block: it starts the ads SDK through the ads
 * manager.
 */
public final class AdsInitTask extends SuspendLambdaBase implements Action2 {
    private final AdsManager adsManager;

    public AdsInitTask(AdsManager adsManager, ContinuationRef<?> continuation) {
        // 2 is the block's arity: it is invoked with a scope and a continuation.
        super(2, continuation);
        this.adsManager = adsManager;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure result handed in is rethrown here, before the SDK is started.
        CoroutineSupport.throwOnFailure(result);
        adsManager.init(MyApplication.instance);
        return UnitValue.INSTANCE;
    }

    @Override
    public ContinuationRef<UnitValue> create(ContinuationRef<?> continuation) {
        return (ContinuationRef<UnitValue>) (ContinuationRef) new AdsInitTask(adsManager, continuation);
    }

    /** The launcher hands in kotlinx's own continuation; the block never suspends, so it needs none. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        // A fresh copy runs at once with a Unit result, so this instance can be invoked again.
        return ((AdsInitTask) (Object) create(null)).invokeSuspend(UnitValue.INSTANCE);
    }
}
