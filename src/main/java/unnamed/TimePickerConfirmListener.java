/*
 * Handles the two buttons of a timer duration dialog, picked by mode: 0 only dismisses it. 1 reads
 * the hour, minute and second wheels, turns them into a total number of seconds, passes that to
 * the dialog's DurationCallback and then dismisses. Each wheel value has its text read from its
 * LoopView, may be cut to its first two characters and is then parsed as a long.
 */
package unnamed;

import app.AdUtils;

import android.view.View;

import kotlin.ranges.IntRange;
import app.text.StringSlicer;
import app.ui.dialog.DurationCallback;
import app.ui.dialog.TimerDurationDialog;

import com.flip.clock.fliqlo.R;
import com.calmetor.awesome_clock_ace.widget.loopview.LoopView;

public final class TimePickerConfirmListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The target is always the TimerDurationDialog that the buttons belong to.
        switch (this.mode) {
            case 0:
                ((TimerDurationDialog) this.target).dismiss();
                return;
            case 1:
                TimerDurationDialog dialog = (TimerDurationDialog) this.target;
                DurationCallback durationCallback = dialog.timerHelper;
                // When no callback is set, nothing is read or parsed, but the dialog is still
                // dismissed after the if block.
                if (durationCallback != null) {
                    LoopView loop_hour = (LoopView) dialog.findViewById(R.id.loop_hour);
                    String selectedItemContent = loop_hour.getSelectedItemContent();
                    // When AdUtils.startsWith reports a leading "0", slice with range 0..1 keeps
                    // only characters 0 and 1. Text shorter than two characters would make the
                    // substring throw.
                    boolean hourStartsWithZero = AdUtils.startsWith(selectedItemContent, "0", false, 2);
                    LoopView loop_hour2 = (LoopView) dialog.findViewById(R.id.loop_hour);
                    String selectedItemContent2 = loop_hour2.getSelectedItemContent();
                    // For example, "05" stays "05" and parses to 5. Text without a leading zero is
                    // used whole.
                    String hours = hourStartsWithZero ? StringSlicer.slice(selectedItemContent2, new IntRange(0, 1)) : selectedItemContent2;
                    LoopView loop_mimute = (LoopView) dialog.findViewById(R.id.loop_mimute);
                    String selectedItemContent3 = loop_mimute.getSelectedItemContent();
                    boolean minuteStartsWithZero = AdUtils.startsWith(selectedItemContent3, "0", false, 2);
                    LoopView loop_mimute2 = (LoopView) dialog.findViewById(R.id.loop_mimute);
                    String selectedItemContent4 = loop_mimute2.getSelectedItemContent();
                    String minutes = minuteStartsWithZero ? StringSlicer.slice(selectedItemContent4, new IntRange(0, 1)) : selectedItemContent4;
                    LoopView loop_second = (LoopView) dialog.findViewById(R.id.loop_second);
                    String selectedItemContent5 = loop_second.getSelectedItemContent();
                    boolean secondStartsWithZero = AdUtils.startsWith(selectedItemContent5, "0", false, 2);
                    LoopView loop_second2 = (LoopView) dialog.findViewById(R.id.loop_second);
                    String selectedItemContent6 = loop_second2.getSelectedItemContent();
                    String seconds = secondStartsWithZero ? StringSlicer.slice(selectedItemContent6, new IntRange(0, 1)) : selectedItemContent6;
                    // Text that is not a plain number makes Long.parseLong throw
                    // NumberFormatException. For example, 1, 2 and 3 give 3600 + 120 + 3 = 3723
                    // seconds.
                    long parseLong = Long.parseLong(hours) * ((long) 3600);
                    long parseLong2 = parseLong + (Long.parseLong(minutes) * ((long) 60));
                    durationCallback.onDurationSet(parseLong2 + Long.parseLong(seconds));
                }
                ((TimerDurationDialog) this.target).dismiss();
                return;
            default:
                // Any mode other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }

    public TimePickerConfirmListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}
