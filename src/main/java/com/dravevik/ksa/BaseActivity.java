/*
 * Base screen that the app's activities extend, giving them shared navigation, keyboard, toolbar,
 * toast and progress-dialog helpers. The three navigate methods build an Intent to the target
 * class, pack any Bundle under Intent.EXTRA_INTENT, start it and apply slide animations, while the
 * back and home paths play matching exit animations. One ProgressDialog is created on first use
 * and reused by showPleaseWait and hideLoading. On destruction, onDestroy stops the thread and
 * handler fields if set, closes the dialog and deletes the app cache directory before handing over
 * to the superclass.
 */
package com.dravevik.ksa;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;

import com.dravevik.ksa.features.home.ECI_Home.CANDIDATE.CandidateAffidavitActivityOne;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.AppUtils;
import app.util.Defaults;

import java.io.File;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener, Defaults {

    /**
     * Released in onDestroy: pending callbacks and messages are removed and the field set to null,
     * so queued work does not run against a destroyed activity.
     */
    private Handler handler;
    /**
     * Interrupted in onDestroy unless already interrupted, then dropped; interruption only stops
     * code that checks for it or is blocked in an interruptible call.
     */
    private Thread thread;

    /**
     * Created on the first showProgressDialog call and kept for the activity's lifetime; every
     * show and dismiss goes through this one instance.
     */
    private ProgressDialog progressDialog;

    public Context getContext() {
        return this;
    }

    private native String getNativeAuthenticationTokenCredentials();

    private native String getNativeElectoralSearchSECURE_KEY();

    private native String getNativeSveepAPIKEY();

    private native String getNativeEciTechAPIKEY();

    private native String getNativeEpicOfficialSecureKey();

    private native String getNativeDigitalApiSecureKey();

    private native String getNativeDigitalIvApiSecureKey();

    private native String getNativeElectorsDetailSecureKey();

    private native String getNativePSDetailSecureKEY();

    private native String getNativeEvpApiSecureKey();

    private native String getNativeOfficialDetailSecureKey();

    private native String getNativeEpicNewHash();

    private native String getNativeSearchDetailSecureKey();

    private native String getNativeElectionResultDate();

    private native String getNativeElectionResultTokenKey();

    private native String getNativeLocalLoginClientAPIKEY();

    private native String getNativeLocalRegistrationClientAPIKEY();

    private native String getNativeNgspClientId();

    private native String getNativeNgspClientKet();

    private native String getNativeYouTubeDataAPIKEY();

    private native String getNativeECISITEAPIKEY();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Also dismisses while this activity is finishing, so onDestroy closes the dialog before its
     * window goes.
     */
    protected final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The Bundle travels as a nested extra under Intent.EXTRA_INTENT, so the target must read it
     * with getBundleExtra(Intent.EXTRA_INTENT); a null Bundle adds no extra.
     */
    public void navigateTo(Class<?> mClass, Bundle mBundle) {
        Intent intent = new Intent(getContext(), mClass);
        if (mBundle != null) {
            intent.putExtra(Intent.EXTRA_INTENT, mBundle);
        }
        startActivity(intent);
        // Must follow startActivity to replace the default open animation with the slide pair.
        overridePendingTransition(R.anim.activity_slide_up, R.anim.activity_slide_down);
    }


    /**
     * With a thumbnail, that view animates into the target as a shared element keyed by
     * CandidateAffidavitActivityOne.thumbnailTransitionName, so the target's matching view must
     * carry the same transition name; with a null thumbnail this behaves like navigateTo.
     */
    public void navigateWithSharedView(Class<?> mClass, Bundle mBundle, SimpleDraweeView thumbnail) {
        Intent intent = new Intent(getContext(), mClass);
        if (mBundle != null) {
            intent.putExtra(Intent.EXTRA_INTENT, mBundle);
        }
        if (thumbnail != null) {
            ActivityOptionsCompat options = ActivityOptionsCompat.
                    makeSceneTransitionAnimation(BaseActivity.this, thumbnail, CandidateAffidavitActivityOne.thumbnailTransitionName);
            startActivity(intent, options.toBundle());
        } else {
            startActivity(intent);
        }
        overridePendingTransition(R.anim.activity_slide_up, R.anim.activity_slide_down);

    }

    /**
     * Starts the target as the root of a new task and finishes this activity, so Back from the
     * target leaves the app instead of returning here.
     */
    public void navigateAndClearStack(Class<?> mClass, Bundle mBundle) {
        Intent intent = new Intent(getContext(), mClass);
        if (mBundle != null) {
            intent.putExtra(Intent.EXTRA_INTENT, mBundle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CLEAR_TASK works only together with NEW_TASK; it removes every activity of the existing
        // task before the target starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.activity_slide_up, R.anim.activity_slide_down);
    }

    /**
     * Uses the focused view's window token; with no focused view nothing is hidden.
     */
    public void hideKeyboard() {
        View view = BaseActivity.this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Walks the view tree depth-first, giving each non-EditText view, ViewGroups included, a touch
     * listener that hides the keyboard, so tapping anywhere outside a text field closes it. Call
     * it after the content view is set; views added later get no listener, and any touch listener
     * already on a view is replaced.
     */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> hideKeyboardOnTouch(v, event));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /**
     * Returns false so the touch is not consumed and the view's own click and scroll handling
     * still run.
     */
    private boolean hideKeyboardOnTouch(View view, MotionEvent event) {
        AppUtils.hideKeyboard(this);
        return false;
    }

    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * @param title        -title of toolbar to show
     * @param isShowUpIcon -if true the show back button on title bar
     */
    public void setupToolbar(String title, boolean isShowUpIcon) {
        // The layout must contain a Toolbar with id toolbar for the title and up button to appear
        // on it.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Concatenation turns a null title into the text "null".
        getSupportActionBar().setTitle("" + title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(isShowUpIcon);
        getSupportActionBar().setDisplayShowHomeEnabled(isShowUpIcon);
    }

    public void showPleaseWait() {
        showProgressDialog("Please wait...");
    }

    /**
     * Deletes children before their directory because File.delete fails on a directory that is not
     * empty; for cache/a/b.txt it removes b.txt, then a, then cache. Child results are ignored, so
     * the return value reports only whether fileOrDirectory itself went. listFiles returns null on
     * an I/O error, leaving only the final delete to try.
     */
    private boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            File[] listFiles = fileOrDirectory.listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    if (file.isDirectory()) {
                        deleteRecursive(file);
                    } else {
                        file.delete();
                    }
                }
            }
        }
        return fileOrDirectory.delete();
    }

    @Override
    protected void onDestroy() {
        if (thread != null) {
            if (!thread.isInterrupted()) {
                thread.interrupt();
            }
            thread = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        dismissProgressDialog();

        try {
            // Removes the whole cache directory, itself included, each time any subclass is
            // destroyed; the catch keeps a deletion error from blocking super.onDestroy.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Empty default lets subclasses register this activity as a click listener and override
     * onClick for their own views.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Show Progress Dialog.
     */
    protected final void showProgressDialog(String title) {

        // Built once and non-cancelable, so Back and outside taps cannot close it; only
        // dismissProgressDialog, reached through hideLoading or onDestroy, removes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
            progressDialog.setCancelable(false);
        }
        // Skipped while the activity is finishing, since its window is about to go.
        if (null != progressDialog && !isFinishing()) {
            progressDialog.show();
        }
    }


    /**
     * Show Toast Message. {String Message.}.
     */
    protected final void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes to standard output, which Android routes to logcat.
     */
    protected void logMessage(String messages) {
        System.out.println(messages);
    }

    /**
     * Show Toast Message.
     */
    public void showMessage(String mg) {
        Toast.makeText(this, mg, Toast.LENGTH_SHORT).show();
    }

    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            //When home is clicked
            case android.R.id.home:
                // Finishes with the reverse of any shared-element transition started by
                // navigateWithSharedView rather than a plain finish.
                supportFinishAfterTransition();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so this exit pair replaces the default animation of the finishing
        // activity.
        overridePendingTransition(R.anim.activity_finish_enter, R.anim.activity_finish_exit);
    }
}
