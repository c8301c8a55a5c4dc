package unnamed;

import androidx.lifecycle.LifecycleObserver;

/**
 * R8 name of androidx LifecycleObserver, which MyApplication is for the process lifecycle.
 */
public interface Vu extends LifecycleObserver {
}
