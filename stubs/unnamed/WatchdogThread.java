// Stand-in for Okio's AsyncTimeout watchdog thread, as the renamed build calls it.
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class WatchdogThread extends Thread {
    public WatchdogThread(String name) {
        super(name);
    }

    @Override
    public void run() {
        while (true) {
            try {
                WatchdogTimeout timedOut;
                ReentrantLock lock = WatchdogTimeout.lock;
                lock.lock();
                try {
                    timedOut = WatchdogTimeout.awaitExpired();
                    // The queue head came back: the watchdog was idle long enough and exits.
                    if (timedOut == WatchdogTimeout.head) {
                        WatchdogTimeout.head = null;
                        return;
                    }
                } finally {
                    lock.unlock();
                }
                if (timedOut != null) {
                    timedOut.timedOut();
                }
            } catch (InterruptedException ignored) {
            }
        }
    }
}
