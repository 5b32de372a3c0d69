/*
 * Tests the candidate profile reached from the list. open searches the list down to one candidate,
 * taps that row and follows the started profile. Each test then checks the bound details, the
 * affidavit, counter-affidavit, criminal and newspaper buttons, the full-screen photo with a
 * simulated pinch, sharing and its storage permission flow, the help-desk call and the closing
 * animations. Permission answers are fed straight into onRequestPermissionsResult. Documents the
 * screen opens are checked through the URL of the Intent it starts, which points at the stub
 * server's files path.
 */
package com.dravevik.ksa.features.home.ECI_Home.CANDIDATE;

import static com.dravevik.ksa.Screens.follow;
import static com.dravevik.ksa.Screens.fromHomeTile;
import static com.dravevik.ksa.Screens.server;
import static com.dravevik.ksa.Screens.tap;
import static com.dravevik.ksa.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dravevik.ksa.R;
import com.dravevik.ksa.utility.customView.zoomable.ZoomableDraweeView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

import app.util.PrefsStore;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class CandidateProfileTest {

    /**
     * Order matters: a test checks that index 1 of the requested permissions is the write
     * permission.
     */
    private static final String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private CandidateProfileActivity profile;

    /** Finds the candidate by name in the list and taps it; with details, waits for them. */
    private void open(String name, boolean details) {
        // Each call builds a fresh list and a fresh profile, so a test may open several candidates
        // in turn.
        CandidateAffidavitActivityOne list = fromHomeTile(CandidateAffidavitActivityOne.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        ((EditText) list.findViewById(R.id.edit_search)).setText(name);
        list.findViewById(R.id.ivSearch).performClick();
        // The child count is awaited too, because the tap below needs a laid-out row.
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        long now = SystemClock.uptimeMillis();
        // A tap at (20, 20) lands on the single row at the top.
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        profile = follow(list, CandidateProfileActivity.class);
        if (details) {
            // The publication button gets its NEWSPAPER text only once the details are bound, so
            // that text marks their arrival.
            waitFor(() -> text(R.id.tvName).length() > 0 && text(R.id.btnCaPublication).contains("NEWSPAPER"));
        }
    }

    private String text(int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    private int colour(int id) {
        // Assumes a plain colour background; any other drawable fails the cast.
        return ((ColorDrawable) profile.findViewById(id).getBackground()).getColor();
    }

    private int colourOf(int colourId) {
        return profile.getResources().getColor(colourId);
    }

    private String file(String path) {
        // Documents live under files/ on the same server that answers the api/new/ calls.
        return server().baseUrl().replace("api/new/", "files/") + path;
    }

    private void grant(int requestCode, boolean granted, String... permissions) {
        int[] results = new int[permissions.length];
        // Every permission gets the same answer.
        java.util.Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            // Granting in the shadow as well makes later permission checks pass, as after a real
            // grant.
            shadowOf(profile.getApplication()).grantPermissions(permissions);
        }
        // Called directly, as the system would call it after the dialog.
        profile.onRequestPermissionsResult(requestCode, permissions, results);
    }

    /** FileProvider keeps its roots for the process, but each test here has a files folder of its own. */
    @Before
    public void forgetFileRoots() throws Exception {
        // The field is static, hence get(null) below.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void detailsAreFetchedAndBound() {
        open("Bhanu", true);
        // The name, father's name, party and address each show two values joined by a line break.
        assertEquals("Bhanu Verma\nBhanu Verma (local)", text(R.id.tvName));
        assertEquals("Indu Verma\nIndu Verma (local)", text(R.id.tvFatherName));
        assertEquals("People's Front\nJan Morcha", text(R.id.tvPartyName));
        assertEquals("31", text(R.id.tvAge));
        assertEquals("Female", text(R.id.tvGender));
        assertEquals("11 Market Road, Riverside\n11 Bazaar Marg", text(R.id.tvAddress));
        assertEquals("Aranya", text(R.id.tvState));
        assertEquals("Riverside", text(R.id.tvConstituencyName));
        // This candidate has no counter affidavit, so its card is hidden, while the share menu
        // shows.
        assertEquals(View.GONE, profile.findViewById(R.id.cardViewCounterAffidavit).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.menuShare).getVisibility());
    }

    @Test
    public void genderCriminalButtonAndCounterCardFollowTheCandidate() {
        open("Asha", true);
        assertEquals("Male", text(R.id.tvGender));
        // Without criminal records, the button says so in dark green; with them, it offers the
        // details in red.
        assertEquals("NO CRIMINAL ANTECEDENTS", text(R.id.btnCriminalAffidavit));
        assertEquals(colourOf(R.color.dark_green), colour(R.id.btnCriminalAffidavit));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.cardViewCounterAffidavit).getVisibility());

        open("Bhanu", true);
        assertEquals("VIEW CRIMINAL ANTECEDENTS DETAILS", text(R.id.btnCriminalAffidavit));
        assertEquals(colourOf(R.color.result_status_red), colour(R.id.btnCriminalAffidavit));
    }

    @Test
    public void theAffidavitDialogOpensTheTappedAffidavit() {
        open("Asha", true);
        // The tap shows a dialog listing the affidavits.
        tap(profile, R.id.cardViewAffidavit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("(Form 26)", ((TextView) dialog.findViewById(R.id.tv_affidavit_name)).getText().toString());
        RecyclerView affidavits = dialog.findViewById(R.id.rv_affidavit_list);
        // The dialog's list fills after the dialog appears, so the two rows are awaited.
        waitFor(() -> affidavits.getChildCount() == 2);
        assertEquals("2026-03-02", ((TextView) affidavits.getChildAt(1).findViewById(R.id.tv_date)).getText().toString());
        affidavits.getChildAt(1).performClick();
        // Tapping the second row starts an activity on that affidavit's PDF URL.
        assertEquals(file("affidavits/101-2.pdf"), shadowOf(profile).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutAffidavitsTheButtonSaysNotFound() {
        open("Jatin", true);
        tap(profile, R.id.cardViewAffidavit);
        // With no affidavits, a tap turns the card into a disabled not-found label.
        assertEquals("Affidavit not found", text(R.id.cardViewAffidavit));
        assertFalse(profile.findViewById(R.id.cardViewAffidavit).isEnabled());

        // A tap before the details arrive leaves the button for them.
        open("Asha", false);
        tap(profile, R.id.cardViewAffidavit);
        waitFor(() -> text(R.id.tvName).length() > 0);
        // Once the details bind, the card is still enabled, and a second tap shows the dialog.
        assertTrue(profile.findViewById(R.id.cardViewAffidavit).isEnabled());
        tap(profile, R.id.cardViewAffidavit);
        assertEquals("(Form 26)", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_affidavit_name)).getText().toString());
    }

    @Test
    public void counterAffidavitsListInAPopupOrToast() {
        open("Asha", true);
        tap(profile, R.id.btnCounterAffidavit);
        // The popup lists one row per counter affidavit, and tapping the second opens its PDF.
        View popup = shadowOf(profile.getApplication()).getLatestPopupWindow().getContentView();
        LinearLayout files = popup.findViewById(R.id.llContentMain);
        assertEquals("Counter affidavit 2", ((TextView) files.getChildAt(1).findViewById(R.id.tvFileName)).getText().toString());
        files.getChildAt(1).performClick();
        assertEquals(file("counter/101-2.pdf"), shadowOf(profile).getNextStartedActivity().getDataString());

        open("Bhanu", true);
        tap(profile, R.id.btnCounterAffidavit);
        // With no counter affidavits, a toast replaces the popup.
        assertEquals("Counter affidavit not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void criminalAntecedentsOpenTheFirstRecordOrToast() {
        open("Bhanu", true);
        tap(profile, R.id.btnCriminalAffidavit);
        // Only the first criminal record's PDF is opened.
        assertEquals(file("criminal/102.pdf"), shadowOf(profile).getNextStartedActivity().getDataString());

        open("Asha", true);
        tap(profile, R.id.btnCriminalAffidavit);
        // Without records, a tap gives a toast.
        assertEquals("Affidavit not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNewspaperDeclarationOpensNewsPaperWhichLoadsThePdf() {
        open("Bhanu", true);
        assertEquals("VIEW NEWSPAPER DECLARATION", text(R.id.btnCaPublication));
        assertTrue(profile.findViewById(R.id.btnCaPublication).isEnabled());
        tap(profile, R.id.btnCaPublication);
        // NewsPaper shows the publication's name and date and loads its PDF.
        NewsPaper newsPaper = follow(profile, NewsPaper.class);
        assertEquals("The Daily Record", ((TextView) newsPaper.findViewById(R.id.nameOfNewspaper)).getText().toString());
        assertEquals("2026-04-02", ((TextView) newsPaper.findViewById(R.id.dateOfPublication)).getText().toString());
        assertEquals(View.VISIBLE, newsPaper.findViewById(R.id.pdfView).getVisibility());
        // The downloaded bytes reach the PDF view, whose native renderer can't load in the JVM.
        waitFor(() -> ShadowLog.getLogsForTag("PDFView").stream().anyMatch(log -> log.throwable instanceof UnsatisfiedLinkError
                && log.throwable.getMessage().contains("nativeOpenMemDocument")));
    }

    @Test
    public void theDeclarationButtonHasThreeStates() {
        open("Farhan", false);
        // Before the details bind, a tap gives the not-found toast.
        tap(profile, R.id.btnCaPublication);
        assertEquals("Newspaper declaration not found", ShadowToast.getTextOfLatestToast());
        waitFor(() -> text(R.id.btnCaPublication).contains("NEWSPAPER"));
        // Here the button reads not available and is disabled in red. The next candidate shows not
        // available in dark green, and the last shows the enabled view button in red.
        assertEquals("NEWSPAPER DECLARATION NOT AVAILABLE", text(R.id.btnCaPublication));
        assertFalse(profile.findViewById(R.id.btnCaPublication).isEnabled());
        assertEquals(colourOf(R.color.result_status_red), colour(R.id.btnCaPublication));

        open("Asha", true);
        assertEquals("NEWSPAPER DECLARATION NOT AVAILABLE", text(R.id.btnCaPublication));
        assertEquals(colourOf(R.color.dark_green), colour(R.id.btnCaPublication));

        open("Bhanu", true);
        assertEquals(colourOf(R.color.result_status_red), colour(R.id.btnCaPublication));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePhotoLoadsOpensFullScreenZoomsAndCloses() {
        // Fresco without its native code, and a window shown as on a device, so that photos load.
        Fresco.shutDown();
        Fresco.initialize(RuntimeEnvironment.getApplication(), ImagePipelineConfig.newBuilder(RuntimeEnvironment.getApplication())
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true).build(), null, false);
        open("Asha", false);
        profile.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        // Waits until the photo's bitmap is in Fresco's memory cache, which shows it was fetched
        // and decoded.
        waitFor(() -> Fresco.getImagePipeline().isInBitmapMemoryCache(Uri.parse(file("photos/101.png"))));
        profile.findViewById(R.id.ivProfileImage).performClick();
        ZoomableFullImageViewActivity full = follow(profile, ZoomableFullImageViewActivity.class);
        // The full-screen activity gets the same photo URL in its bundle.
        assertEquals(file("photos/101.png"), full.getIntent().getBundleExtra(Intent.EXTRA_INTENT).getString(ZoomableFullImageViewActivity.IMAGE_PARAM_KEY));
        ZoomableDraweeView image = full.findViewById(R.id.imgDisplay);
        // A controller means the photo has been set on the zoomable view.
        assertTrue(image.hasController());
        // From a span of 100 to 300, the detector's step factors are span ratios whose product is
        // about 300 / 100 = 3, under the cap of 4. The check asks only for more than 1.5, since
        // the first moves may be spent starting the gesture.
        pinch(image, 100, 300);
        assertTrue(image.getScale() > 1.5f);
        full.findViewById(R.id.iv_cancel).performClick();
        // The cancel button finishes the activity.
        assertTrue(full.isFinishing());
    }

    /** Two fingers spreading from the given span to the other. */
    private static void pinch(View view, float from, float to) {
        // Two finger pointers, with ids 0 and 1.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
        }
        long start = SystemClock.uptimeMillis();
        List<MotionEvent> events = new ArrayList<>();
        // The first finger goes down alone; with a pointer count of 1, only the first of the two
        // coordinates is used.
        events.add(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 1, properties, fingers(200, 0), 0, 0, 1, 1, 0, 0, 0, 0));
        // The second finger goes down as pointer index 1, leaving the fingers "from" apart.
        events.add(MotionEvent.obtain(start, start + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                2, properties, fingers(200, from), 0, 0, 1, 1, 0, 0, 0, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves widen the span in even steps: step 5 of a pinch from 100 to 300 gives 200.
            events.add(MotionEvent.obtain(start, start + 10 + step * 20, MotionEvent.ACTION_MOVE, 2, properties,
                    fingers(200, from + (to - from) * step / 10), 0, 0, 1, 1, 0, 0, 0, 0));
        }
        for (MotionEvent event : events) {
            view.dispatchTouchEvent(event);
        }
    }

    private static MotionEvent.PointerCoords[] fingers(float centre, float span) {
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            coords[i] = new MotionEvent.PointerCoords();
            // The fingers sit either side of the centre on one row: a centre of 200 and a span of
            // 100 put them at x 150 and 250.
            coords[i].x = centre + (i == 0 ? -span / 2 : span / 2);
            coords[i].y = centre;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return coords;
    }

    @Test
    public void shareCapturesTheCardsIntoAJpegAndSendsIt() throws Exception {
        // Granted beforehand, so the share runs without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        open("Asha", false);
        tap(profile, R.id.fabWhatsApp);
        Intent share = shadowOf(profile).getNextStartedActivity();
        // The first share button targets a messaging app's package with a JPEG.
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("image/jpeg", share.getType());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI that the receiving app may read.
        assertEquals("content", image.getScheme());
        // The picture is written under a .CandidateProfiles folder with a fixed name, and it opens
        // with data in it.
        assertTrue(image.getPath().endsWith("/.CandidateProfiles/candidate-slip-share.jpg"));
        assertTrue(profile.getContentResolver().openInputStream(image).read() >= 0);
        // The text is the fixed share message.
        assertEquals("Candidate profile from the affidavit portal https://play.google.com/store/apps/details?id=com.dravevik.ksa\n\n",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Robolectric now throws on starting an activity that nothing resolves, so the mail share
        // fails and the screen shows its not-installed toast.
        shadowOf(profile.getApplication()).checkActivities(true);
        tap(profile, R.id.fabMail);
        assertEquals("GMail App have not been installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutPermissionAShareAsksAndAGrantReplaysIt() {
        open("Asha", false);
        // Share buttons paired with the package each should target; null marks the chooser.
        int[] buttons = {R.id.fabWhatsApp, R.id.fabFacebook, R.id.fabMail, R.id.fabMore};
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.google.android.gm", null};
        for (int i = 0; i < buttons.length; i++) {
            tap(profile, buttons[i]);
            // Without permission, each tap requests both storage permissions.
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(profile).getLastRequestedPermission().requestedPermissions[1]);
            // The grant under code 101 replays the share that asked for it.
            grant(101, true, storage);
            Intent share = shadowOf(profile).getNextStartedActivity();
            // Robolectric records the permission request as a started activity, so those Intents
            // are skipped.
            while (share.getAction().equals("android.content.pm.action.REQUEST_PERMISSIONS")) {
                share = shadowOf(profile).getNextStartedActivity();
            }
            if (packages[i] == null) {
                assertEquals(Intent.ACTION_CHOOSER, share.getAction());
            } else {
                assertEquals(packages[i], share.getPackage());
            }
            // Revoked, so the next button has to ask again.
            shadowOf(profile.getApplication()).denyPermissions(storage);
        }
        // The last share button, once granted, gives a not-found toast.
        tap(profile, R.id.fabTwitter);
        grant(101, true, storage);
        assertEquals("Twitter app isn't found", ShadowToast.getTextOfLatestToast());

        // A denial gives the permission toast.
        grant(101, false, storage);
        assertEquals("Storage permission is needed to share", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpDeskCallAndBubbleSound() {
        // Sets the live flag before the profile opens.
        PrefsStore.putBooleanPref(RuntimeEnvironment.getApplication(), "is_candidate_enable_in_live", true);
        List<DataSource> sounds = new ArrayList<>();
        // Records each media source the app prepares, reporting a 100 ms length and no preparation
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        open("Asha", false);
        // One sound plays on the first profile opened.
        assertEquals(1, sounds.size());

        // A granted call permission under code 103 starts a call to the help-desk number.
        grant(103, true, Manifest.permission.CALL_PHONE);
        Intent call = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:1950", call.getDataString());
        // When denied, it shows a toast instead.
        grant(103, false, Manifest.permission.CALL_PHONE);
        assertEquals("Call permission is needed to dial the help desk", ShadowToast.getTextOfLatestToast());

        open("Chitra", false);
        // A second profile opening adds no further sound.
        assertEquals(1, sounds.size());
    }

    @Test
    public void upAndBackCloseTheScreenWithTheirAnimations() {
        open("Asha", false);
        // Up from the menu finishes the profile.
        profile.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(profile.isFinishing());

        open("Asha", false);
        profile.onBackPressed();
        assertTrue(profile.isFinishing());
        // Back finishes with the enter and exit finishing animations.
        assertEquals(R.anim.activity_finish_enter, shadowOf(profile).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.activity_finish_exit, shadowOf(profile).getPendingTransitionExitAnimationResourceId());
    }
}
