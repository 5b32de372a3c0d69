/*
 * Drives the candidate list, reached from the home tile, against the stub server. Setup waits for
 * the first page and the filter spinners. Each test then picks filters, taps status cards,
 * searches, scrolls or taps a row, and reads the result from the adapter, the bound row views, the
 * spinners and the bottom sheet. The helpers wrap the shared Screens functions so that each step
 * ends after the requests it starts are answered. The stub's fixed data gives the numbers checked:
 * 27 candidates in pages of 10, and 15 accepted.
 */
package com.dravevik.ksa.features.home.ECI_Home.CANDIDATE;

import static com.dravevik.ksa.Screens.fromHomeTile;
import static com.dravevik.ksa.Screens.server;
import static com.dravevik.ksa.Screens.settle;
import static com.dravevik.ksa.Screens.tap;
import static com.dravevik.ksa.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravevik.ksa.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import eci.affidavit.CountingResponse;

import app.util.PrefsStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CandidateListTest {

    /**
     * Built afresh for every test by openList.
     */
    private CandidateAffidavitActivityOne list;
    private RecyclerView rows;

    @Before
    public void openList() {
        list = fromHomeTile(CandidateAffidavitActivityOne.class);
        rows = list.findViewById(R.id.recyclerView);
        // Both the first page and a state in the spinner must be present before a test starts;
        // settle then gives any requests still running time to be answered.
        waitFor(() -> rows.getAdapter().getItemCount() > 0 && entries(R.id.spinnerState).contains("Bhumi"));
        settle();
    }

    private String text(int id) {
        return ((TextView) list.findViewById(id)).getText().toString();
    }

    /** A field of each row on screen. */
    private List<String> shown(int id) {
        // Reads only the row views laid out on screen, not every item in the adapter.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * String.valueOf, so each entry is compared by its toString text.
     */
    private List<String> entries(int spinnerId) {
        Spinner spinner = list.findViewById(spinnerId);
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            entries.add(String.valueOf(spinner.getItemAtPosition(i)));
        }
        return entries;
    }

    /** Picks a spinner entry by its text and lets the requests it leads to be answered. */
    private void choose(int spinnerId, String entry) {
        ((Spinner) list.findViewById(spinnerId)).setSelection(entries(spinnerId).indexOf(entry));
        // Choosing an entry fires the spinner's listener, which may start requests, hence the
        // settle.
        settle();
    }

    /** Taps a view and waits for the reloaded list. */
    private void tapAndReload(int id) {
        list.findViewById(id).performClick();
        // Passes as soon as the adapter holds any row, so it suits reloads that empty the list
        // first.
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
    }

    private void type(String name) {
        ((EditText) list.findViewById(R.id.edit_search)).setText(name);
    }

    private void scrollToEnd() {
        // Bringing the last row into view fires the list's scroll listener, which asks for the
        // next page.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
    }

    private BottomSheetBehavior<View> sheet() {
        return BottomSheetBehavior.from(list.findViewById(R.id.candidate_bottom_sheet));
    }

    private CandidateAffidavitActivityOne start(Bundle bundle) {
        server();
        // The bundle travels under EXTRA_INTENT, where the screen looks for its type and title.
        Intent intent = new Intent(list, CandidateAffidavitActivityOne.class).putExtra(Intent.EXTRA_INTENT, bundle);
        CandidateAffidavitActivityOne started = Robolectric.buildActivity(CandidateAffidavitActivityOne.class, intent).setup().get();
        RecyclerView startedRows = started.findViewById(R.id.recyclerView);
        // Waits on the rows of the newly started screen, not on those of the one from openList.
        waitFor(() -> startedRows.getAdapter().getItemCount() > 0);
        return started;
    }

    @Test
    public void opensWithTheActiveElectionAndItsFirstPage() {
        // The ten rows are the first page of the 27 counted on the All card.
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals("All\n27", text(R.id.tvAll));
        assertEquals("Accepted\n15", text(R.id.tvAccepted));
        assertEquals("Assembly General Election 2026", text(R.id.tvSelectionTitle));
        // The switcher's current view holds the chosen election type.
        assertEquals("Assembly General Election(AC)", ((TextView) ((TextSwitcher) list.findViewById(R.id.textSwitcher)).getCurrentView()).getText().toString());
        assertEquals("Asha Rao", shown(R.id.tvName).get(0));
    }

    @Test
    public void aTypeBundleRunsBookmarkedOrSearchByEpic() {
        Bundle bookmarked = new Bundle();
        // A bookmarked type hides the filter sheet, the search card and the status strip.
        bookmarked.putString("type", "param_bookmarked_candidate");
        bookmarked.putString("title", "Bookmarked");
        CandidateAffidavitActivityOne started = start(bookmarked);
        assertEquals(View.GONE, started.findViewById(R.id.candidate_bottom_sheet).getVisibility());
        assertEquals(View.GONE, started.findViewById(R.id.card_search).getVisibility());
        assertEquals(View.GONE, started.findViewById(R.id.horizontalScrollView).getVisibility());

        Bundle search = new Bundle();
        search.putString("type", "searchByEpic");
        // With status 4, the search returns four rows.
        search.putString("selectedStatusId", "4");
        started = start(search);
        assertEquals(View.GONE, started.findViewById(R.id.card_search).getVisibility());
        RecyclerView startedRows = started.findViewById(R.id.recyclerView);
        assertEquals(4, startedRows.getAdapter().getItemCount());
        // Its status cards reload without a filter sheet or paging.
        started.findViewById(R.id.cardViewAll).performClick();
        waitFor(() -> startedRows.getAdapter().getItemCount() == 10);
    }

    @Test
    public void anElectionTypeLoadsItsElectionsAndTheirStates() {
        // Changing the type reloads both the elections and the states.
        choose(R.id.spinnerElectionType, "Parliamentary Bye Election(PC)");
        waitFor(() -> entries(R.id.spinnerState).contains("Chandra"));
        assertEquals(List.of("Parliamentary Bye Election 2026"), entries(R.id.spinnerElectionTime));
    }

    @Test
    public void aPhaseReloadsTheStatesOfThatPhase() {
        // The third entry is the phase chosen below.
        assertEquals("Phase 2", entries(R.id.spinnerPhase).get(2));
        choose(R.id.spinnerPhase, "Phase 2");
        // That phase has only one state, so the list has no All entry.
        assertEquals(List.of("Select State", "Aranya"), entries(R.id.spinnerState));
        // The breadcrumb then names the phase, not the election.
        assertEquals("Phase 2", text(R.id.tvSelectionTitle));
    }

    @Test
    public void aStateLoadsItsConstituenciesAndAPlaceholderEmptiesThem() {
        assertEquals(List.of("Select State", "All", "Aranya", "Bhumi"), entries(R.id.spinnerState));
        // A real state brings its constituencies, listed after the placeholder and All.
        choose(R.id.spinnerState, "Aranya");
        assertEquals(List.of("Select Constituency", "All", "Riverside", "Hilltop"), entries(R.id.spinnerConstituency));
        // Back on the placeholder, only the placeholder and All are left.
        choose(R.id.spinnerState, "Select State");
        assertEquals(List.of("Select Constituency", "All"), entries(R.id.spinnerConstituency));
    }

    @Test
    public void aSingleStateOrConstituencyDropsAll() {
        choose(R.id.spinnerElectionType, "Parliamentary Bye Election(PC)");
        // A single state is listed without All, and so is the single constituency below.
        assertEquals(List.of("Select State", "Chandra"), entries(R.id.spinnerState));
        choose(R.id.spinnerElectionType, "Assembly General Election(AC)");
        choose(R.id.spinnerState, "Bhumi");
        assertEquals(List.of("Select Constituency", "Lakeview"), entries(R.id.spinnerConstituency));
    }

    @Test
    public void submitReloadsTheChosenConstituencyWithItsBreadcrumb() {
        choose(R.id.spinnerState, "Aranya");
        choose(R.id.spinnerConstituency, "Hilltop");
        // The counts are zeroed at once, before the reply arrives, as the next line shows.
        list.findViewById(R.id.cardViewSubmit).performClick();
        assertEquals("All\n0", text(R.id.tvAll));
        // The sheet ends up expanded after the reload.
        waitFor(() -> rows.getAdapter().getItemCount() > 0 && sheet().getState() == BottomSheetBehavior.STATE_EXPANDED);
        // Two candidates stand in that constituency.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("All\n2", text(R.id.tvAll));
        assertEquals("Assembly General Election 2026 >> Aranya >> Hilltop", text(R.id.tvSelectionTitle));
    }

    @Test
    public void theBreadcrumbShowsTheFiltersSetFromTheTop() {
        // With no filter chosen, the breadcrumb is the election alone; each chosen level adds " >>
        // " and its name.
        tap(list, R.id.cardViewSubmit);
        assertEquals("Assembly General Election 2026", text(R.id.tvSelectionTitle));
        choose(R.id.spinnerState, "Aranya");
        tap(list, R.id.cardViewSubmit);
        assertEquals("Assembly General Election 2026 >> Aranya", text(R.id.tvSelectionTitle));
    }

    @Test
    public void eachStatusCardReloadsWithItsStatus() {
        // Each card filters by its own status, checked on the status text of the visible rows.
        tapAndReload(R.id.cardViewApplied);
        assertEquals(4, rows.getAdapter().getItemCount());
        assertTrue(shown(R.id.tvStatus).stream().allMatch("Status: Applied"::equals));
        tapAndReload(R.id.cardViewRejected);
        assertTrue(shown(R.id.tvStatus).stream().allMatch("Status: Rejected"::equals));
        tapAndReload(R.id.cardViewWithdrawn);
        assertTrue(shown(R.id.tvStatus).stream().allMatch("Status: Withdrawn"::equals));
        tapAndReload(R.id.cardViewAccepted);
        assertTrue(shown(R.id.tvStatus).stream().allMatch("Status: Accepted"::equals));
        tapAndReload(R.id.cardViewCriminal);
        // Seven rows, all with criminal records, fewer than a full page.
        assertEquals(7, rows.getAdapter().getItemCount());
        assertTrue(shown(R.id.tvCriminalMarks).stream().allMatch("Criminal antecedents: YES"::equals));
        tapAndReload(R.id.cardViewAll);
        // All returns to the ten-row first page.
        assertEquals(10, rows.getAdapter().getItemCount());
    }

    @Test
    public void contestingOpensAPopupWhoseOptionsReload() {
        tap(list, R.id.cardViewContesting);
        // The latest popup is the one the tap just showed.
        PopupWindow popup = shadowOf(list.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // An option closes the popup and reloads the list; this one keeps only candidates without
        // criminal records.
        popup.getContentView().findViewById(R.id.tvOverseasVoterRegistration).performClick();
        assertFalse(popup.isShowing());
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertTrue(shown(R.id.tvCriminalMarks).stream().allMatch("Criminal antecedents: NO"::equals));

        tap(list, R.id.cardViewContesting);
        popup = shadowOf(list.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tvNewVoterRegistration).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // This option gives seven rows.
        assertEquals(7, rows.getAdapter().getItemCount());

        tap(list, R.id.cardViewContesting);
        popup = shadowOf(list.getApplication()).getLatestPopupWindow();
        // A touch outside the popup's root dismisses it.
        popup.getContentView().getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertFalse(popup.isShowing());
    }

    @Test
    public void searchFindsATypedNameAndEmptyingTheBoxReloadsAll() {
        // Typed in capitals yet it finds the one candidate, so matching ignores case.
        type("KAVYA");
        tapAndReload(R.id.ivSearch);
        assertEquals(List.of("Kavya Rao"), shown(R.id.tvName));
        // Clearing the box alone, with no search tap, reloads the full first page; the wait is for
        // more than the single search row.
        type("");
        waitFor(() -> rows.getAdapter().getItemCount() > 1);
        assertEquals(10, rows.getAdapter().getItemCount());
        // The count goes back to all 27.
        assertEquals("All\n27", text(R.id.tvAll));
    }

    @Test
    public void anEmptySearchShowsTheFieldError() {
        tap(list, R.id.ivSearch);
        // getError returns a CharSequence, compared here through String.valueOf; the list keeps
        // its ten rows.
        assertEquals("Please enter candidate name", String.valueOf(((EditText) list.findViewById(R.id.edit_search)).getError()));
        assertEquals(10, rows.getAdapter().getItemCount());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPages() {
        scrollToEnd();
        // Page 2 brings 10 more rows, then page 3 brings the last 7 of the 27.
        waitFor(() -> rows.getAdapter().getItemCount() == 20);
        scrollToEnd();
        waitFor(() -> rows.getAdapter().getItemCount() == 27);
    }

    @Test
    public void aResetPagesAgainFromTheFirstPage() {
        scrollToEnd();
        waitFor(() -> rows.getAdapter().getItemCount() == 20);
        // All resets the scroll listener, so the next scroll asks for page 2 again and gives 20.
        // If requestedAtCount stayed at 20, a ten-row list could never pass it and no page would
        // load.
        tapAndReload(R.id.cardViewAll);
        assertEquals(10, rows.getAdapter().getItemCount());
        scrollToEnd();
        waitFor(() -> rows.getAdapter().getItemCount() == 20);
    }

    @Test
    public void downloadWithoutAFinalListShowsAToast() {
        // A chosen constituency and the stored flag, but no contesting status: no final list.
        PrefsStore.putBooleanPref(list, "is_candidate_bookmark_icon_show", true);
        choose(R.id.spinnerState, "Aranya");
        choose(R.id.spinnerConstituency, "Riverside");
        tapAndReload(R.id.cardViewSubmit);
        // The filter button collapses the sheet.
        tap(list, R.id.stateFilter);
        waitFor(() -> sheet().getState() == BottomSheetBehavior.STATE_COLLAPSED);
        // The button is hidden, yet performClick still runs its listener, which answers with a
        // toast and starts nothing.
        assertEquals(View.GONE, list.findViewById(R.id.fabDownload).getVisibility());
        tap(list, R.id.fabDownload);
        assertEquals("Final list of contesting candidates is not available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void theFilterButtonTogglesTheSheetAndTheMenuResetsTheShowcase() {
        tap(list, R.id.stateFilter);
        waitFor(() -> sheet().getState() == BottomSheetBehavior.STATE_EXPANDED);
        tap(list, R.id.stateFilter);
        waitFor(() -> sheet().getState() == BottomSheetBehavior.STATE_COLLAPSED);

        // Plants the key the showcase uses, so the reset can be seen removing it.
        list.getSharedPreferences("showcase_single_use", Context.MODE_PRIVATE).edit().putBoolean("SHOWCASE_ID_CANDIDATE", true).commit();
        shadowOf(list).clickMenuItem(R.id.action_showcase_reset);
        assertFalse(list.getSharedPreferences("showcase_single_use", Context.MODE_PRIVATE).contains("SHOWCASE_ID_CANDIDATE"));
    }

    @Test
    public void withoutANetworkAToastOrTheDialogReplacesTheRequest() {
        // A null active network makes the app treat the device as offline.
        shadowOf((ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(list, R.id.cardViewAll);
        // The All card gives a toast and the list stays empty, while the search below shows a
        // Network Error dialog instead.
        assertEquals("Please check your network connection", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows.getAdapter().getItemCount());
        type("asha");
        tap(list, R.id.ivSearch);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Network Error", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void anErrorReplyHidesTheWait() {
        // A base URL with no API behind it: the list request gets a 404 and no body.
        System.setProperty("affidavit.base.url", server().baseUrl().replace("api/new/", "files/"));
        try {
            list.findViewById(R.id.cardViewAll).performClick();
            // The wait dialog shows at the tap and must close after the failed reply.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restored in finally, since the property is process-wide and later tests read it.
            System.setProperty("affidavit.base.url", server().baseUrl());
        }
        // With no rows, the empty view shows.
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void tappingACandidateOpensTheProfile() {
        View first = rows.getChildAt(0);
        // Ten pixels inside the first row's bounds.
        float x = first.getX() + 10, y = first.getY() + 10;
        long now = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up 50 ms apart make a single tap, which the row click listener reports for
        // position 0.
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent profile = shadowOf(list).getNextStartedActivity();
        assertEquals(CandidateProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile receives the row's model, serialized under PARAM_MODEL in the bundle extra.
        CountingResponse.CountingCandidate candidate = (CountingResponse.CountingCandidate) profile
                .getBundleExtra(Intent.EXTRA_INTENT).getSerializable(CandidateProfileActivity.PARAM_MODEL);
        assertEquals("Asha Rao", candidate.getCandName());
    }
}
