/*
 * Wraps one SharedPreferences file, "clock_settings", reached through the application context.
 * Every getter reads a string, then parses it as an int, compares it with "1", or turns it from
 * JSON into a MultiColorBean. Defaults are written as strings so that they pass through the same
 * parsing. Writers such as FontDialog, SoundDialog and setClockSize store under the same keys
 * their getters read.
 */
package app.base.core.util

import android.content.Context
import android.content.SharedPreferences
import app.size.ClockSize
import com.calmetor.awesome_clock_ace.GlobalApp
import com.calmetor.awesome_clock_ace.adapter.MultiColorBean
import com.google.gson.Gson

/**
 * The clock's settings, each stored as a string under its key. Colours are stored as a
 * MultiColorBean in JSON, or as a plain colour where -100 means none is stored.
 */
object ColorPreferences {
    @JvmField
    val GSON = Gson()

    @JvmField
    val prefs = Prefs("clock_settings")

    class Prefs(private val name: String) {
        // Fetched again on each access from GlobalApp, so this works only after GlobalApp.onCreate
        // has set the app.
        private val sp: SharedPreferences
            get() = GlobalApp.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE)

        fun put(key: String, value: String) {
            // apply updates the in-memory copy at once and writes to disk in the background.
            sp.edit().putString(key, value).apply()
        }

        fun get(key: String, defValue: String): String = sp.getString(key, defValue) ?: defValue
    }

    /**
     * Stores a bean as JSON under its key.
     */
    @JvmStatic
    fun putBean(bean: Any, gson: Gson, key: String) {
        prefs.put(key, gson.toJson(bean))
    }

    /**
     * The default goes through the same parse: -100 becomes "-100", then -100 again. Stored text
     * that is not a number makes toInt throw.
     */
    private fun getInt(key: String, defValue: Int): Int = prefs.get(key, defValue.toString()).toInt()

    private fun getBean(key: String): MultiColorBean? {
        // An empty string means no bean is stored, and the getter returns null.
        val json = prefs.get(key, "")
        return if (json.isEmpty()) null else GSON.fromJson(json, MultiColorBean::class.java)
    }

    @JvmStatic
    fun getClockTextBean(): MultiColorBean? = getBean("clock_text_color_bean")

    @JvmStatic
    fun getClockTextColor(): Int = getInt("clock_text_color", -100)

    @JvmStatic
    fun getClockBgBean(): MultiColorBean? = getBean("clock_bg_color_bean")

    @JvmStatic
    fun getClockBgColor(): Int = getInt("clock_bg_color", -100)

    @JvmStatic
    fun getScreenBgBean(): MultiColorBean? = getBean("screen_bg_color_bean")

    @JvmStatic
    fun getScreenBgColor(): Int = getInt("screen_bg_color", -100)

    // 10 is 12-hour, 11 is 24-hour
    @JvmStatic
    fun clockHourType(): Int = getInt("clock_hour_type", 11)

    @JvmStatic
    fun animationType(): Int = getInt("animation_type", 0)

    /**
     * Reads the key that setClockSize writes, with MEDIUM's value as the default.
     */
    @JvmStatic
    fun threeDEffectType(): Int = getInt("clock_3d_effect", ClockSize.MEDIUM.value)

    @JvmStatic
    fun setClockSize(clockSize: ClockSize) {
        prefs.put("clock_3d_effect", clockSize.value.toString())
    }

    /**
     * Flags are stored as "1" or "0"; seconds are shown by default, and any other text reads as
     * false.
     */
    @JvmStatic
    fun isShowSecond(): Boolean = prefs.get("clock_is_show_second", "1") == "1"

    @JvmStatic
    fun isForceLandscape(): Boolean = prefs.get("clock_is_force_land", "0") == "1"

    @JvmStatic
    fun fontIndex(): Int = getInt("clock_font_index", 0)

    @JvmStatic
    fun soundIndex(): Int = getInt("clock_sound_index", 0)

    @JvmStatic
    fun getPadding(): Int = getInt("clock_padding", 0)

    @JvmStatic
    fun getTextSize(): Int = getInt("clock_text_size", 0)

    @JvmStatic
    fun getTimeZone(): Int = getInt("clock_time_zone", 0)

    @JvmStatic
    fun isGlint(): Boolean = prefs.get("clock_is_glint", "0") == "1"
}
