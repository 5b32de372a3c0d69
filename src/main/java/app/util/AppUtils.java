/*
 * Gathers static helpers that an activity calls for composing bitmaps, showing dialogs, querying
 * the device and launching other apps. The bitmap helpers draw onto a fresh ARGB_8888 canvas and
 * return the new bitmap; drawing leaves the source bitmaps unchanged, though captureView also
 * restyles the view it renders. The dialog, keyboard and finish helpers cast the given Context to
 * Activity or BaseActivity, so callers must pass an activity. Display dimensions are cached in
 * static fields and filled lazily on first query. The share helpers all build the same ACTION_SEND
 * payload and differ only in how they pick the receiving app.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dravevik.ksa.BaseActivity;
import com.dravevik.ksa.R;

import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

public class AppUtils
{
    /**
     * The pattern gives eight date digits, an underscore and six time digits, so the formatted
     * stamps sort by time when compared as plain strings.
     */
    public static DateFormat timestampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
    private static final SecureRandom random = new SecureRandom();

    public static Bitmap stackWithWatermark(Bitmap map, Bitmap footerMap, Bitmap watermarkBitmap, int displayWidth, int displayHeight)
    {
        // The output height is the map's height plus the footer's, if there is one. For example, a
        // 1000x800 map with a 1000x200 footer gives a 1000x1000 canvas, with the footer drawn
        // starting at y = 800.
        var bmOverlay = Bitmap.createBitmap(map.getWidth(), map.getHeight() + (footerMap == null ? 0 : footerMap.getHeight()), Bitmap.Config.ARGB_8888);
        var canvas = new Canvas(bmOverlay);

        var p = new Paint();
        // An alpha of 70 out of 255 draws the watermark at about 27% opacity, so the image
        // underneath stays visible.
        p.setAlpha(70);
        // The matrix first moves the watermark so that its centre sits on the canvas centre, then
        // rotates it about that same point. With a 1000x1000 canvas and a 400x100 watermark, the
        // translation is (300, 450) and the -30 degree turn pivots on (500, 500). The centre stays
        // put while the mark tilts. Integer division can move odd sizes by half a pixel.
        Matrix m = new Matrix();

        // set the watermark's positoin at the center of the combined image, y = height/2
        m.setTranslate(canvas.getWidth()/2 - watermarkBitmap.getWidth()/2, canvas.getHeight()/2 - watermarkBitmap.getHeight()/2);

        // degrees of rotation. Positive values = clockwise, negative values = anti-clockwise
        m.postRotate(-30f, canvas.getWidth()/2, canvas.getHeight()/2 );

        // draw the map
        canvas.drawBitmap(map, 0f, 0f, null);

        // draw the footer
        if(footerMap != null) canvas.drawBitmap(footerMap, 0f, map.getHeight(), null);


        // draw the watermark over the combined image
        canvas.drawBitmap(watermarkBitmap, m, p);

        // The watermark is drawn after the map and the footer, which is why it lies on top of
        // both.
        return bmOverlay;
    }

    /**
     * The bitmap takes the view's current width and height, so the view must already be laid out,
     * because a zero dimension makes Bitmap.createBitmap throw. minWidth and minHeight only set
     * the view's minimums and do not resize it before the capture.
     */
    public static Bitmap captureView(View view, int minWidth, int minHeight)
    {
        view.setMinimumWidth(minWidth);
        view.setMinimumHeight(minHeight);
        view.setFitsSystemWindows(true);
        // The white background is set on the view itself and stays after the capture, giving the
        // bitmap opaque pixels instead of transparent ones.
        view.setBackgroundColor(Color.WHITE);

        // render the view on a white background into a new bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Lays the view out again at the origin using its measured height, so the drawing starts
        // at (0,0) of the bitmap wherever the view sits in its parent.
        view.layout(0, 0, view.getWidth(), view.getMeasuredHeight());
        view.draw(canvas);

        return bitmap;
    }

    /**
     * Run when the user taps the positive button of the update dialog.
     */
    public interface UpdateCallback { void onAccept(); }
    /**
     * Shows an update prompt with a single positive button and returns the dialog so the caller
     * can dismiss it later. Because it is not cancelable, back presses and outside taps leave it
     * open, and the button is the user's only way out.
     */
    public static Dialog showUpdateDialog(Context context, String message, String yesButton, UpdateCallback then)
    {
        var builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        AlertDialog alertDialog = builder.create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // remove the " title " bar at the top of the dialog.
        alertDialog.setMessage(message);

        alertDialog.setTitle(context.getString(R.string.update_available));

        alertDialog.setCancelable(false);

        // AlertDialog dismisses itself after this listener runs, so the callback does not need to
        // close it.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, yesButton,
            (dialog, which) -> notifyUpdateClicked(then, dialog, which)
        );
        alertDialog.show();

        return alertDialog;

    }

    /**
     * A null callback is allowed and simply lets the button close the dialog; the dialog and
     * button index are ignored.
     */
    private static void notifyUpdateClicked(UpdateCallback then, DialogInterface dialog, int which)
    {
        if(then != null) then.onAccept();
    }



    /**
     * Shows a non-cancelable prompt whose button opens the device's main Settings screen and then
     * dismisses the dialog. The calling screen stays open, unlike with
     * showDataSettingsDialogIfActive.
     */
    public static void showDataSettingsDialog(Context context)
    {
        var alertDialog = new AlertDialog.Builder(context).create();

        alertDialog.setTitle("Network Error");
        alertDialog.setMessage("Would you like to turn on data!");
        alertDialog.setCancelable(false);

        alertDialog.setIcon(R.drawable.fail);

        // This two-argument setButton fills the positive button slot.
        alertDialog.setButton("OK", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                Intent networkSettingsIntent = new Intent(Settings.ACTION_SETTINGS);

                context.startActivity(networkSettingsIntent);
                dialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * Shows the same prompt as showDataSettingsDialog but skips it when the context is null or its
     * activity is already finishing, and its button also finishes the activity. The context must
     * be a BaseActivity, or the cast throws ClassCastException.
     */
    public static void showDataSettingsDialogIfActive(Context context)
    {
        if(context != null && ! ((BaseActivity) context).isFinishing())
        {
            var alertDialog = new AlertDialog.Builder(context).create();

            alertDialog.setTitle("Network Error");
            alertDialog.setMessage("Would you like to turn on data!");
            alertDialog.setCancelable(false);

            alertDialog.setIcon(R.drawable.fail);

            alertDialog.setButton("OK", (dialog, which) -> openSettingsAndFinish(context, dialog, which));

            alertDialog.show();
        }

    }

    /**
     * Display size cache, where zero means not yet read. Each getter queries the display on first
     * use and returns the stored value afterwards. Width and height are filled independently, each
     * by its own getter.
     */
    private static int cachedWidth = 0, cachedHeight = 0;

    /**
     * Returns the default display's height in pixels from the first non-zero query. Later calls
     * skip the WindowManager and return the cached value, even when given a different context.
     */
    public static int getDisplayHeight(Context context)
    {
        if(cachedHeight == 0)
        {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();

            Point size = new Point();
            // getSize reports the app's usable area for the current rotation and excludes some
            // system decorations, so the result can be smaller than the physical screen.
            display.getSize(size);

            cachedHeight = size.y;
        }

        return cachedHeight;
    }

    /**
     * Works like getDisplayHeight for the x dimension, with its own cache slot.
     */
    public static int getDisplayWidth(Context context)
    {
        if(cachedWidth == 0)
        {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();

            Point size = new Point();
            display.getSize(size);

            cachedWidth = size.x;
        }

        return cachedWidth;
    }

    /**
     * Hides the soft keyboard using the focused view's window token and does nothing when no view
     * has focus. The context must be an Activity.
     */
    public static void hideKeyboard(Context context)
    {
        if (((Activity) context).getCurrentFocus() != null)
        {
            // close the keyboard
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Returns true whenever the system reports an active network at all; that network's connected
     * state is not checked. A null result, meaning no default network, gives false.
     */
    public static boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        return networkInfo != null;
    }

    /**
     * Settings is started first, then the dialog is dismissed before finish(), so the activity
     * does not close while its dialog is still showing. The context must be a BaseActivity.
     */
    private static void openSettingsAndFinish(Context context, DialogInterface dialog, int which)
    {
        // it will take the user to the settings page where the user can turn on data
        context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        dialog.dismiss();
        ((BaseActivity) context).finish(); // close the activity that requires the connection
    }

    /**
     * Places a call directly through ACTION_CALL, which needs CALL_PHONE. When that permission is
     * not granted, the method returns without starting anything or telling the user.
     */
    public static void dialPhone(Context context, String phoneToDial)
    {
        // Only surrounding whitespace is removed; for example, " 555 0100 " becomes "tel:555
        // 0100".
        String telStrParsed = "tel:" + phoneToDial.trim();

        Intent callIntent = new Intent(Intent.ACTION_CALL);

        // Dial by inserting the phone number into the Intent Data as part of a URI.
        callIntent.setData(Uri.parse(telStrParsed));

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
        {
            return;
        }

        context.startActivity(callIntent);
    }

    /**
     * Opens the URL in a Custom Tab whose toolbars are tinted with the app's primary and dark
     * primary colours.
     */
    public static void openInCustomTab(Context context, String url)
    {
        Uri uri = Uri.parse(url);

        var tabsBuilder = new CustomTabsIntent.Builder();
        tabsBuilder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary));
        tabsBuilder.setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        var customTabsIntent = tabsBuilder.build();

        customTabsIntent.launchUrl(context, uri);
    }

    /**
     * Sends text, plus an optional JPEG, straight to the Facebook app by its package name. The
     * text is imgTxt, a space, a store link built from this app's package name, then two newlines.
     * With a content URI, the MIME type switches to image/jpeg and the receiver is granted read
     * access to that URI.
     */
    public static void shareToFacebook(Context context, String imgTxt, Uri contentUri) {
        Intent facebookIntent = new Intent(Intent.ACTION_SEND);
        facebookIntent.setType("text/plain");
        facebookIntent.setPackage("com.facebook.katana");
        facebookIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) +"");
        facebookIntent.putExtra(Intent.EXTRA_TEXT, imgTxt +" https://play.google.com/store/apps/details?id=" + context.getPackageName()+ "\n\n");
        if (contentUri != null) {
            facebookIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            facebookIntent.setType("image/jpeg");
            facebookIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        // If the target app is not installed, startActivity throws ActivityNotFoundException,
        // which is shown to the user as a toast.
        try {
            context.startActivity(facebookIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(context, "Facebook App have not been installed.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the same payload as shareToFacebook, aimed at the Gmail package.
     */
    public static void shareToGmail(Context context, String imgTxt, Uri contentUri) {
        Intent gmailIntent = new Intent(Intent.ACTION_SEND);
        gmailIntent.setType("text/plain");
        gmailIntent.setPackage("com.google.android.gm");
        gmailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) +"");
        gmailIntent.putExtra(Intent.EXTRA_TEXT, imgTxt +" https://play.google.com/store/apps/details?id=" + context.getPackageName() + "\n\n");

        if (contentUri != null) {
            gmailIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            gmailIntent.setType("image/jpeg");
            gmailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }


        try {
            context.startActivity(gmailIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(context, "GMail App have not been installed.", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Builds the same payload as shareToFacebook, aimed at the WhatsApp package.
     */
    public static void shareToWhatsapp(Context context, String imgTxt, Uri contentUri)
    {

        Intent whatsAppIntent = new Intent(Intent.ACTION_SEND);
        whatsAppIntent.setType("text/plain");
        whatsAppIntent.setPackage("com.whatsapp");
        whatsAppIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) +"");
        whatsAppIntent.putExtra(Intent.EXTRA_TEXT, imgTxt +" https://play.google.com/store/apps/details?id=" + context.getPackageName() + "\n\n");

        if (contentUri != null) {
            whatsAppIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            whatsAppIntent.setType("image/jpeg");
            whatsAppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        try {
            context.startActivity(whatsAppIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the same payload, but finds the target by scanning the matching activities instead of
     * calling setPackage.
     */
    public static void shareToTwitter(Context context, String imgTxt, Uri contentUri)
    {
        Intent twitterIntent = new Intent(Intent.ACTION_SEND);
        twitterIntent.setType("text/plain");

       twitterIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) +"");
        twitterIntent.putExtra(Intent.EXTRA_TEXT, imgTxt +" https://play.google.com/store/apps/details?id=" + context.getPackageName()+ "\n\n");

        if (contentUri != null) {
            twitterIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            twitterIntent.setType("image/jpeg");
            twitterIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }



        // The first matching activity whose package starts with the Twitter prefix becomes the
        // explicit target. When none matches, only a toast is shown, so no intent is started
        // without a resolved handler.
        boolean twitterAppFound = false;
        List<ResolveInfo> matches = context.getPackageManager().queryIntentActivities(twitterIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : matches) {
            if (info.activityInfo.packageName.startsWith("com.twitter.android")) {
                twitterIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                twitterAppFound = true;
                break;
            }
        }

        if (twitterAppFound) {
            context.startActivity(twitterIntent);
        } else {
            Toast.makeText(context, "Twitter app isn't found", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Lets the user pick any app that accepts the send payload through the system chooser.
     */
    public static void shareWithChooser(Context context, String imgTxt, Uri contentUri)
    {
        // Any exception from building or starting the intent is caught and ignored, so a failure
        // shows the user nothing.
        try {
            //Create a new Intent to send messages
            Intent sendIntent = new Intent(Intent.ACTION_SEND);

            //Set the MIME type
            sendIntent.setType("text/plain");

            // Add the message and the image URI to send
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) +"");
            sendIntent.putExtra(Intent.EXTRA_TEXT, imgTxt +" https://play.google.com/store/apps/details?id=" + context.getPackageName()+ "\n\n");

            if (contentUri != null) {
                sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                sendIntent.setType("image/jpeg");
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            //Create intent to show the chooser dialog
            Intent shareIntent = Intent.createChooser(sendIntent, "choose one");
            context.startActivity(shareIntent);

        }
        catch (Exception e)
        {
        }
    }

}
