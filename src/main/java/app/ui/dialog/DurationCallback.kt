package app.ui.dialog

/**
 * Receives the countdown length picked in TimerDurationDialog, in seconds.
 */
interface DurationCallback {
    fun onDurationSet(seconds: Long)
}
