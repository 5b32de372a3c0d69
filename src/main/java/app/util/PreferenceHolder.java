/*
 * Wraps one app-private SharedPreferences file, opened at construction and kept in sp.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHolder
{

	SharedPreferences sp;



	public PreferenceHolder(Context context)
	{
		sp=context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
	}







}
