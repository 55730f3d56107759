package a.b.b.a;

import app.base.core.util.ColorPreferences;

import com.google.gson.Gson;

/**
 * Stores a bean as JSON under its key in ColorPreferences.
 */
public final class a_2 {
    public static final void u(Object bean, Gson gson, String key) {
        ColorPreferences.prefs.put(key, gson.toJson(bean));
    }
}
