package app.util

import androidx.lifecycle.MutableLiveData

/**
 * App-wide events: durationChanged is set when the countdown length was changed.
 */
object AppPrefs {
    @JvmField
    val durationChanged = MutableLiveData<Boolean>()
}
