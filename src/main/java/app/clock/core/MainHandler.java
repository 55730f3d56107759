package app.clock.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calmetor.awesome_clock_ace.MainActivity;

/**
 * Main-screen timer: message 70 takes the motion layout back to its start state, which hides the
 * buttons.
 */
public final class MainHandler extends Handler {
    public final MainActivity activity;

    public MainHandler(MainActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 70) {
            this.activity.getMotionLayout().transitionToStart();
        }
    }
}
