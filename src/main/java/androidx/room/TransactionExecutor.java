package androidx.room;

import java.lang.invoke.VarHandle;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs submitted tasks one at a time, in submission order, on the wrapped executor.
 */
public final class TransactionExecutor implements Executor {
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
        // Throws NullPointerException for a null task before anything is queued.
        runnable.getClass();
        synchronized (this.syncLock) {
            ArrayDeque<Runnable> arrayDeque = this.tasks;
            TransactionExecutor$$ExternalSyntheticLambda0 transactionExecutor$$ExternalSyntheticLambda0 = new TransactionExecutor$$ExternalSyntheticLambda0((byte) 0);
            transactionExecutor$$ExternalSyntheticLambda0.f$0 = runnable;
            transactionExecutor$$ExternalSyntheticLambda0.f$1 = this;
            // Orders the stores to f$0 and f$1 before the wrapper is queued.
            VarHandle.storeStoreFence();
            arrayDeque.offer(transactionExecutor$$ExternalSyntheticLambda0);
            // A non-null active means a chain is running and will reach this task itself.
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    public final void scheduleNext() {
        synchronized (this.syncLock) {
            // An empty queue yields null, clearing active so the next execute restarts the chain.
            Object object = this.tasks.poll();
            Runnable runnable = (Runnable) object;
            this.active = runnable;
            if (object != null) {
                this.executor.execute(runnable);
            }
        }
    }
}
