package b.x.r.r;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public class a_2 implements Runnable {
    public final ConstraintTrackingWorker d;
    public final c.e.c.a.a.a_2 c;

    public a_2(ConstraintTrackingWorker worker, c.e.c.a.a.a_2 future) {
        this.d = worker;
        this.c = future;
    }

    @Override
    public void run() {
        // The flag check and the call it selects run under one lock, so the flag cannot change
        // between them.
        synchronized (this.d.h_2) {
            if (this.d.i) {
                this.d.b();
            } else {
                this.d.j_2.n(this.c);
            }
        }
    }
}
