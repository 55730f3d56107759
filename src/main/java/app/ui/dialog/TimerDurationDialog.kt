/*
 * Shows hour, minute and second wheel pickers preset from the saved countdown, with revert and
 * confirm buttons. These buttons pass modes 0 and 1, plus this dialog, to
 * TimePickerConfirmListener. timerHelper starts null for the caller to set. The window is resized
 * by a 0.4 factor on create and on each configuration the activity's OrientationViewModel reports.
 */
package app.ui.dialog

import app.getViewModel
import app.util.DeviceUtils
import app.util.TimeUtils
import app.ui.OrientationViewModel
import com.flip.clock.fliqlo.R
import com.google.android.material.button.MaterialButton
import com.calmetor.awesome_clock_ace.widget.loopview.LoopView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import unnamed.TimePickerConfirmListener

class TimerDurationDialog(var activity: Activity) : Dialog(activity, R.style.dialog_style) {

    @JvmField
    var timerHelper: DurationCallback?=null


    init {
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_timer_duration, null))

        var hour = 0
        val hourList: ArrayList<String> = ArrayList()
        // The saved duration is in seconds, with a default of 1800, so hour is time / 3600: 1800
        // gives 0 and 5400 gives 1. A value of 86400 or more matches no index and leaves hour at
        // 0.
        val time = context.getSharedPreferences("TrineaAndroidCommon", Context.MODE_PRIVATE).getInt("sp_key_count_down_duration", 1800)
        for (i in 0..23) {
            hourList.add(String.format("%02d", i))
            // Index i holds the label for value i, so the matched value is also the wheel
            // position.
            if (time / 3600 == i) hour = i
        }
        this.findViewById<LoopView>(R.id.loop_hour).setItems(hourList)
        this.findViewById<LoopView>(R.id.loop_hour).setInitPosition(hour)


        var minute = 0
        val minuteList: ArrayList<String> = ArrayList()
        val savedMinute = TimeUtils.getCountDownMinute(context)
        for (i in 0..59) {
            minuteList.add(String.format("%02d", i))
            // A saved minute outside 0..59 matches nothing, and the wheel starts at 00.
            if (savedMinute == i) minute = i
        }
        this.findViewById<LoopView>(R.id.loop_mimute).setItems(minuteList)
        this.findViewById<LoopView>(R.id.loop_mimute).setInitPosition(minute)



        var second = 0
        val secondList: ArrayList<String> = ArrayList()
        val savedSecond = TimeUtils.getCountDownSecond(context)
        for (i in 0..59) {
            secondList.add(String.format("%02d", i))
            // Same rule for seconds: an out-of-range saved value leaves the wheel at 00.
            if (savedSecond == i) second = i
        }
        this.findViewById<LoopView>(R.id.loop_second).setItems(secondList)
        this.findViewById<LoopView>(R.id.loop_second).setInitPosition(second)


        findViewById<MaterialButton>(R.id.btn_revert).setOnClickListener(
            TimePickerConfirmListener(0,this)
        )

        findViewById<MaterialButton>(R.id.btn_confirm).setOnClickListener(
            TimePickerConfirmListener(1,this)
        )

        (activity as? AppCompatActivity)?.let { act ->
            getViewModel(act, OrientationViewModel::class.java)?.configuration?.observe(act,
                Observer<Configuration> { newConfig ->
                    DeviceUtils.resizeDialog(this, 0.4f)
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the initial size; the observer in init reapplies the same 0.4 factor on later
        // configuration changes.
        DeviceUtils.resizeDialog(this, 0.4f)
    }

}
