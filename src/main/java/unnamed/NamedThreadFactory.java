/*
 * Creates non-daemon threads with a fixed priority in the thread group of whoever built the
 * factory. Names combine the pool name, a process-wide pool counter and a per-factory thread
 * counter.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory  implements ThreadFactory
{
  //区别每一个线程池编号
  private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
  //每一线程池的线程编号
  private final AtomicInteger threadNumber = new AtomicInteger(1);
  private final ThreadGroup group;
  private final int priority;
  private final String namePrefix;
  public NamedThreadFactory(int priority, String poolName)
  {
    this.priority = priority;
    this.group = Thread.currentThread().getThreadGroup();
    // Pool name "p" on the first factory in the process gives threads named p1-thread-1,
    // p1-thread-2, and so on.
    this.namePrefix = (poolName + POOL_NUMBER.getAndIncrement() + "-thread-");
  }

  @Override
  public final Thread newThread(Runnable r)
  {
    // A stack size of 0 leaves the stack size to the VM.
    Thread t = new Thread(group, r, namePrefix+threadNumber.getAndIncrement(),0L);
    // New threads inherit daemon status from their creator, so it is cleared here to keep every
    // worker non-daemon.
    if (t.isDaemon())
      t.setDaemon(false);
    //设置线程的优先级
    t.setPriority(this.priority);

    return t;
  }
}
