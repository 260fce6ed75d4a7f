/*
 * Provides a one-time gate: threads that call await block until tryOpen sets done, and tryOpen
 * succeeds only the first time. The class also implements the ads SDK's tk interface, passing the
 * current done value to a qk object in zza.
 */
package app.sync;

import app.config.ConfigHolder;

import com.google.android.gms.internal.ads.qk;
import com.google.android.gms.internal.ads.tk;

public final class OneShotLatch implements tk {
    /**
     * await and tryOpen read and write the flag under this object's monitor; zza reads it without
     * locking.
     */
    public boolean done;
    // Selects which qk method zza reports the state to.
    public final int kind;

    public OneShotLatch(int kind) {
        this.kind = kind;
    }

    public synchronized void await() {
        boolean interrupted = false;
        while (!this.done) {
            try {
                this.wait();
            } catch (InterruptedException interruptedException) {
                // An interrupt does not end the wait. It is remembered, and the thread's interrupt
                // status is restored once done is set.
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
            return;
        }
    }

    public synchronized boolean tryOpen() {
        if (this.done) {
            return false;
        }
        this.done = true;
        this.notifyAll();
        return true;
    }

    @Override
    public void zza(Object object) {
        switch (this.kind) {
            default: {
                ((qk) object).M(this.done);
                return;
            }
            case 2:
        }
        ((qk) object).l(this.done);
    }

    public OneShotLatch(int kind, boolean done) {
        this.kind = kind;
        this.done = done;
    }

    public OneShotLatch(ConfigHolder configHolder, boolean done) {
        this.kind = 0;
        this.done = done;
        // getClass() throws NullPointerException on a null configHolder, so such a call fails
        // here; the holder itself is not kept.
        configHolder.getClass();
    }
}
