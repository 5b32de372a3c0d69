/*
 * Requests and checks the external storage read and write permissions as a pair.
 * requestStoragePermissions asks for both in one system prompt, and hasStoragePermissions reports
 * true only when both are granted.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.dravevik.ksa.BaseActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils
{
	public static void requestStoragePermissions(BaseActivity activity)
	{
		// The result arrives in the activity's onRequestPermissionsResult with request code 101.
		var ps =
			new String[]
			{
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE
			};

		// value is basically the code used to identify this uniquely
		ActivityCompat.requestPermissions(activity, ps, 101);
	}

	public static boolean hasStoragePermissions(Context context)
	{
		var readStatus = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
		var writeStatus = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

		if (readStatus == PackageManager.PERMISSION_GRANTED && writeStatus == PackageManager.PERMISSION_GRANTED) return true;

		return false;
	}
}
