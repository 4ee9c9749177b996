/*
 * Clears MainActivity's exitPending flag when run; the code that schedules it decides when the
 * pending state ends.
 */
package fendevio.android.java.activity;

class MainActivityResetTask implements Runnable {
    final MainActivity activity;

    MainActivityResetTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.exitPending = false;
    }
}
