/*
 * Runs tasks one at a time on a wrapped executor: execute queues each task inside a wrapper that
 * calls scheduleNext when the task ends, and scheduleNext passes the next queued task on. Queue
 * and active are only touched under syncLock.
 */
package androidx.room;

import java.lang.invoke.VarHandle;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class TransactionExecutor implements Executor {
    /**
     * The task handed to the wrapped executor, or null when idle; execute starts the chain only
     * when it is null.
     */
    public Runnable active;
    public Executor executor;
    public Object syncLock;
    public ArrayDeque<Runnable> tasks;

    public TransactionExecutor(Executor executor) {
        this.executor = executor;
        this.syncLock = new Object();
        this.tasks = new ArrayDeque<>();
    }

    public final void execute(final Runnable runnable) {
        // A null task fails here with NullPointerException before anything is queued.
        runnable.getClass();
        synchronized (this.syncLock) {
            TransactionExecutor$$ExternalSyntheticLambda0 wrapper = new TransactionExecutor$$ExternalSyntheticLambda0((byte) 0);
            wrapper.f$0 = runnable;
            wrapper.f$1 = this;
            VarHandle.storeStoreFence();
            this.tasks.offer(wrapper);
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    public final void scheduleNext() {
        synchronized (this.syncLock) {
            // On an empty queue, poll returns null, which clears active so the next execute
            // restarts the chain.
            Runnable next = this.tasks.poll();
            this.active = next;
            if (next != null) {
                this.executor.execute(next);
            }
        }
    }
}
