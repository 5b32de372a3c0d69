package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static wrappers over two private preference files, prefsName and rememberPrefsName; a key
 * written to one is not visible in the other.
 */
public class PrefsStore implements Defaults
{
	public static final String prefsName = "d1.d";
	/**
	 * Class name plus "remember", e.g. "app.util.PrefsStoreremember"; moving or renaming the class
	 * switches to a new, empty file.
	 */
	public static final String rememberPrefsName = PrefsStore.class.getName() + "remember";
	/**
	 * Reassigned on every call to the file that call uses, so it holds no state between calls.
	 */
	private static SharedPreferences prefs;

	/**
	 * "" + data stores null as the text "null". commit() writes synchronously, so the value is
	 * saved when this returns.
	 */
	public static void putStringPref(Context context, String key, String data)
	{
		prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

		// editor is like a string builder but for preferences
		SharedPreferences.Editor editor = prefs.edit();

		// typical Key ~= Value pair
		editor.putString(key, "" + data);

		// commit = persist
		editor.commit();
	}

	public static String getStringPref(Context context, String key)
	{
		prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

		// if key does not exist return empty string
		return prefs.getString(key, "");
	}

	public static boolean getBooleanPref(Context context, String key)
	{
		prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

		// if key does not exist return false
		return prefs.getBoolean(key, defaultFalse);
	}

	public static void putBooleanPref(Context context, String key, boolean data)
	{
		prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor e = prefs.edit();
		e.putBoolean(key, data);
		e.commit();
	}

	public static void putRememberedString(Context context, String key, String data)
	{
		prefs = context.getSharedPreferences(rememberPrefsName, Context.MODE_PRIVATE);

		// editor is like a string builder but for preferences
		SharedPreferences.Editor editor = prefs.edit();

		// typical Key ~= Value pair
		editor.putString(key, "" + data);

		// commit = persist
		editor.commit();
	}

	public static String getRememberedString(Context context, String key)
	{
		prefs = context.getSharedPreferences(rememberPrefsName, Context.MODE_PRIVATE);

		// if key does not exist return empty string
		return prefs.getString(key, "");
	}
}
