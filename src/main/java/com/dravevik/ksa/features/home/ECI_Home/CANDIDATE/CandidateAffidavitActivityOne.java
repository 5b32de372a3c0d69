/*
 * Shows election candidates loaded page by page from a remote API and narrows them with chained
 * filter spinners, status count cards and a search box in a bottom sheet. onCreate picks a mode
 * from the bundle under Intent.EXTRA_INTENT: the "param_bookmarked_candidate" list, preset filters
 * taken from the bundle, or the default screen with the sheet and scroll paging. onResult branches
 * on the response class to fill each spinner, and each choice requests the level below it:
 * election type, election time, state, constituency. The filters are String fields that
 * loadCandidates sends with each request, and clearAndReload empties the shared list and fetches
 * page 1 again.
 */
package com.dravevik.ksa.features.home.ECI_Home.CANDIDATE;

import callbacks.LoadView;

import android.app.SharedElementCallback;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevik.ksa.BaseActivity;
import com.dravevik.ksa.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.util.AppUtils;
import app.util.PrefsStore;

import events.ActionEvent;

import listeners.CandidateClickListener;
import listeners.InfiniteScrollListener;

import eci.affidavit.AffidavitRepository;
import eci.affidavit.ApiClient;
import eci.affidavit.CandidateApi;
import eci.affidavit.CountingResponse;
import eci.affidavit.ElectionDataResponse;
import eci.affidavit.ElectionListResponse;
import eci.affidavit.ScheduleResponse;
import eci.affidavit.StateListResponse;
import eci.affidavit.StateResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements LoadView, so it offers onResult, onError, onComplete and onAction. Of these, only
 * onResult changes data; the others just hide the wait indicator or do nothing.
 */
public class CandidateAffidavitActivityOne
        extends BaseActivity
        implements LoadView {

    /**
     * Transition name put into the profile bundle under imageTransitionParamKey when the tapped
     * row holds an ivProfileImage view. Both are public static fields, readable from other
     * classes.
     */
    public static String thumbnailTransitionName = "thumbnailTransition";
    public static String imageTransitionParamKey = "PARAM_IMAGE_TRANSITION_NAME";

    /**
     * Page number that every fresh load starts from. clearAndReload and the first load after the
     * election schedule arrives both pass it, while later pages come from the scroll listener.
     */
    private final int initialPage = 1;
    private final ArrayList<ElectionListResponse.ElectionInfo> phaseItems = new ArrayList<>();
    /**
     * Holds the filters and count cards. BottomSheetBehavior is attached to it only in the default
     * mode, and it is hidden in both bundle-driven modes, so collapseBottomSheet and
     * toggleBottomSheet, which use bottomSheetBehavior without a null check, depend on the default
     * mode.
     */
    @BindView(R.id.layoutBottomSheet)
    CardView layoutBottomSheet;
    /**
     * The seven count labels are filled from the response totals in loadCandidates and reset to
     * zero in setupFilters and when the submit card is tapped. Each uses its own format string
     * with one argument.
     */
    @BindView(R.id.tvAccepted)
    TextView tvAccepted;
    @BindView(R.id.tvApplied)
    TextView tvApplied;
    @BindView(R.id.tvRejected)
    TextView tvRejected;
    @BindView(R.id.tvWithdrawn)
    TextView tvWithdrawn;
    @BindView(R.id.tvContesting)
    TextView tvContesting;
    @BindView(R.id.tvCriminal)
    TextView tvCriminal;
    @BindView(R.id.tvAll)
    TextView tvAll;
    /**
     * onDoneClick compares the clicked view's id against these cards to choose statusId, so a new
     * card needs its own branch there.
     */
    @BindView(R.id.cardViewAccepted)
    CardView cardViewAccepted;
    @BindView(R.id.cardViewApplied)
    CardView cardViewApplied;
    @BindView(R.id.cardViewRejected)
    CardView cardViewRejected;
    @BindView(R.id.cardViewWithdrawn)
    CardView cardViewWithdrawn;
    @BindView(R.id.cardViewContesting)
    CardView cardViewContesting;
    @BindView(R.id.cardViewCriminal)
    CardView cardViewCriminal;
    @BindView(R.id.cardViewAll)
    CardView cardViewAll;
    /**
     * Shown only when a constituency is chosen, statusId is "999" and the
     * "is_candidate_bookmark_icon_show" preference is true. Tapping it opens downloadUrl.
     */
    @BindView(R.id.fabDownload)
    FloatingActionButton fabDownload;
    /**
     * Recreated on every showContestingPopup call. Both option handlers and an outside tap dismiss
     * the current instance.
     */
    PopupWindow contestingPopup;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;
    /**
     * The spinners form a chain: a choice in spinnerElectionType loads the time spinner's items, a
     * time or phase choice loads states, and a state choice loads constituencies, each through a
     * response handled in onResult.
     */
    @BindView(R.id.spinnerElectionTime)
    AppCompatSpinner spinnerElectionTime;
    @BindView(R.id.spinnerElectionType)
    AppCompatSpinner spinnerElectionType;
    @BindView(R.id.mSpinnerPhase)
    AppCompatSpinner mSpinnerPhase;
    @BindView(R.id.mSpinnerState)
    AppCompatSpinner mSpinnerState;
    @BindView(R.id.mSpinnerConstituency)
    AppCompatSpinner mSpinnerConstituency;
    /**
     * Shows the screen title. Its two child views come from createHeaderTextView, and new text
     * slides in from the left.
     */
    @BindView(R.id.textSwitcher)
    TextSwitcher textSwitcher;
    @BindView(R.id.emptyView)
    TextView emptyView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Scaled down as the sheet slides open; see onSlide in onCreate.
     */
    @BindView(R.id.fabFilter)
    TextView fabFilter;
    /**
     * Hidden whenever the sheet settles in the collapsed state.
     */
    @BindView(R.id.fabDone)
    FloatingActionButton fabDone;
    @BindView(R.id.tvTextMain)
    TextView tvTextMain;
    @BindView(R.id.tvSelectionTitle)
    TextView tvSelectionTitle;
    @BindView(R.id.cardViewSelectionTitle)
    CardView cardViewSelectionTitle;
    /**
     * Hidden in both bundle-driven modes, so searching is only offered in the default mode.
     */
    @BindView(R.id.cardSearch)
    CardView cardSearch;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    /**
     * Search text. ivSearch copies its trimmed value into epicNumber, and emptying the box while
     * searchMode is on returns the list to the unsearched state.
     */
    @BindView(R.id.edtEpicNo)
    EditText edtEpicNo;
    @BindView(R.id.cardViewSubmit)
    CardView cardViewSubmit;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Backing list of mSpinnerConstituency. After setupConstituencySpinner it starts with two
     * placeholders, "Select Constituency" and "All", both with acCode -1, so the selection
     * listener maps them to an empty constituencyId.
     */
    private ArrayList<StateListResponse.AssemblyConstituency> constituencies;
    private LinearLayoutManager layoutManager;
    /**
     * Backing list of mSpinnerState. resetStateSpinner starts it with "Select State" and "All",
     * both with an empty state code, which the selection listener treats as no state chosen.
     */
    private ArrayList<StateResponse.StateItem> states;
    /**
     * Rows shown by candidateAdapter, which receives this list in onCreate. loadCandidates appends
     * each page to it and clearAndReload empties it, and each change is followed by an adapter
     * notification.
     */
    private List<CountingResponse.CountingCandidate> candidates;
    private CandidateAffidavitRecyclerViewAdapter candidateAdapter;
    /**
     * True after a search started from ivSearch. While it is true, validateEpicInput skips its
     * empty check, and clearing edtEpicNo reloads the list without the search.
     */
    private boolean searchMode = false;
    private ArrayAdapter<StateResponse.StateItem> stateAdapter;
    private ArrayAdapter<ElectionDataResponse.ElectionItem> electionTimeAdapter;
    private ArrayList<ElectionDataResponse.ElectionItem> electionTimes;
    private ArrayAdapter<ScheduleResponse.ScheduleItem> electionTypeAdapter;
    private ArrayList<ScheduleResponse.ScheduleItem> electionTypes;
    private ArrayAdapter<StateListResponse.AssemblyConstituency> constituencyAdapter;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Most recent list request. Reloads cancel it first so its page is not appended after the list
     * is cleared; Retrofit reports a cancelled call through onFailure rather than onResponse.
     */
    private Call<CountingResponse> candidateCall;
    private final String initialQuery = null;
    /**
     * Created only in the default mode, so the bundle-driven modes load just the first page.
     */
    private InfiniteScrollListener infiniteScrollListener = null;
    private CandidateApi candidateApi;
    /**
     * Filter values sent with every list request; an empty string means that filter is not chosen.
     * Each is kept as text, so numeric ids are converted with toString or string concatenation
     * before they are stored.
     */
    private String electionTypeId = "";
    private String stateId = "";
    private String constituencyId = "";
    private String phaseId = "";
    private String statusId = "";
    private String epicNumber = "";
    private String electionId = "";
    private Bundle intentBundle;
    /**
     * Stays true until the phase spinner's first onItemSelected, which Android delivers when the
     * spinner is first laid out. That first call therefore neither changes phaseId nor fetches
     * states.
     */
    private boolean initialPhaseSpinner = true;
    /**
     * Set from the response's PDF URL when loadCandidates shows fabDownload, and cleared when it
     * hides the button.
     */
    private String downloadUrl = "";
    private boolean firstElectionTimeSelect = true;
    /**
     * Repository that performs the filter fetches. onCreate creates one and each election-type
     * selection replaces it, so the phase, time and state listeners use whichever instance is
     * current when they run.
     */
    private AffidavitRepository candidateLoader;
    /**
     * False only while the contesting popup waits for a choice, which makes onDoneClick skip its
     * reload. Both popup options and an outside tap set it back to true.
     */
    private boolean resetOnSelect = true;
    /**
     * Returned by ButterKnife.bind and released in onDestroy.
     */
    private Unbinder unbinder;

    public CandidateAffidavitActivityOne() {
    }

    private static void noOp() {

    }

    /**
     * Used by the filter paths. It cancels the running request, clears the list and reloads page
     * 1, then stops the swipe indicator if it is spinning. Cancelling first keeps the old
     * request's rows out of the new list.
     */
    private void cancelAndStopRefresh() {
        if (candidateCall != null) {
            candidateCall.cancel();
        }
        clearAndReload();
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Shows a centred two-option popup for the contesting card and wires its options and its
     * outside-tap handling.
     */
    private void showContestingPopup() {
        LayoutInflater layoutInflater
                = (LayoutInflater) getContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.choose_type_contesting, null);
        contestingPopup = new PopupWindow(getContext());
        contestingPopup.setContentView(popupView);
        contestingPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        contestingPopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // A popup that is not focusable but is outside touchable makes PopupWindow report outside
        // taps as MotionEvent.ACTION_OUTSIDE to the interceptor below. The transparent background
        // keeps only the inflated layout visible.
        contestingPopup.setFocusable(false);
        contestingPopup.setOutsideTouchable(true);
        contestingPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contestingPopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        // The two views found under these ids are the popup's options. The first sets statusId to
        // "101" and the second sets it to "102", and each then reloads the list.
        TextView tvWithCriminalAntecedents = popupView.findViewById(R.id.tvNewVoterRegistration);
        TextView tvWithoutCriminalAntecedents = popupView.findViewById(R.id.tvOverseasVoterRegistration);
        tvWithCriminalAntecedents.setOnClickListener(view -> onCriminalOptionClick(view));
        tvWithoutCriminalAntecedents.setOnClickListener(view -> onNonCriminalOptionClick(view));
        contestingPopup.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // An outside tap dismisses the popup without touching statusId and only restores
                // resetOnSelect, so the list is not reloaded. Returning true consumes that touch.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    contestingPopup.dismiss();
                    resetOnSelect = true;
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick
    public void clickOnBottomSheet() {

    }

    /**
     * Collapses the sheet only from the expanded state; any other state is left alone. It reads
     * bottomSheetBehavior without a null check, and that field is set only in the default mode.
     */
    private void collapseBottomSheet() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Rebuilds the constituency spinner with only its two placeholders and clears constituencyId.
     * The listener is removed, so picking an item changes nothing until a StateListResponse
     * installs a new listener.
     */
    private void setupConstituencySpinner() {
        constituencyId = "";
        constituencies = new ArrayList<>();
        StateListResponse.AssemblyConstituency assemblyConstituency = new StateListResponse.AssemblyConstituency();
        StateListResponse.AssemblyConstituency assemblyConstituency1 = new StateListResponse.AssemblyConstituency();
        assemblyConstituency.setStateCode("");
        assemblyConstituency.setAcCode(-1);
        assemblyConstituency.setAcName("Select Constituency");
        assemblyConstituency1.setStateCode("");
        assemblyConstituency1.setAcCode(-1);
        assemblyConstituency1.setAcName("All");
        constituencies.add(0, assemblyConstituency);
        constituencies.add(1, assemblyConstituency1);
        if (mSpinnerConstituency != null) {
            mSpinnerConstituency.setSelection(0);
        }
        // A new adapter over the new list replaces the old one, and the old list object no longer
        // feeds the spinner.
        constituencyAdapter = new ArrayAdapter<StateListResponse.AssemblyConstituency>(this, android.R.layout.simple_spinner_item, constituencies);
        constituencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerConstituency.setAdapter(constituencyAdapter);
        mSpinnerConstituency.setOnItemSelectedListener(null);
    }


    private void showResultList() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears electionId, stateId and constituencyId and leaves electionTimes with one "Select
     * Election" item whose id is -1. It builds no adapter; the failure path in onResult wraps the
     * list in one right after calling this.
     */
    private void resetElectionTimeSpinner() {
        electionTimes = new ArrayList<>();
        electionId = "";
        constituencyId = "";
        stateId = "";
        ElectionDataResponse.ElectionItem electionItem = new ElectionDataResponse.ElectionItem();
        electionItem.setElectionId(-1);
        electionItem.setDescription("Select Election");
        electionTimes.add(0, electionItem);
        if (spinnerElectionTime != null) {
            spinnerElectionTime.setSelection(0);
        }
    }

    private void clearAndReload() {
        // Clearing and notifying first keeps the rows of the previous query off screen, so the
        // page 1 response fills an empty list.
        candidates.clear();
        if (candidateAdapter != null)
            candidateAdapter.notifyDataSetChanged();
        // Clears the list, then resets the scroll paging (attached only in the default mode) so
        // the next load starts again at initialPage. It reports a missing network instead of
        // loading.
        if (infiniteScrollListener != null)
            infiniteScrollListener.resetState();
        // Without network nothing is requested, and the list stays empty until another trigger
        // reloads it.
        if (AppUtils.isNetworkAvailable(getContext())) {
            loadCandidates(initialPage);
        } else {
            showToast(getString(R.string.check_network));
        }
    }

    /**
     * Returns false and marks the field only when search mode is not yet on and the text is empty
     * after trimming; for example, three spaces fail. Once searchMode is on, any text passes, even
     * empty text.
     */
    private boolean validateEpicInput() {
        if (!searchMode) {
            if (TextUtils.isEmpty(edtEpicNo.getText().toString().trim())) {
                edtEpicNo.setError(getString(R.string.please_enter_candidate_name));
                edtEpicNo.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * Filters by status "101", restores resetOnSelect, reloads from page 1 and then closes the
     * popup.
     */
    private void onCriminalOptionClick(View view) {
        statusId = "101";
        resetOnSelect = true;
        cancelAndStopRefresh();
        contestingPopup.dismiss();
    }

    /**
     * Same steps as onCriminalOptionClick, but with status "102". The view argument is not used.
     */
    private void onNonCriminalOptionClick(View view) {
        statusId = "102";
        resetOnSelect = true;
        cancelAndStopRefresh();
        contestingPopup.dismiss();
    }

    /**
     * Factory for the TextSwitcher, which calls it once for each of its two child views. Both
     * views get the same left-aligned, white, bold, 16sp style, so swapping between them shows no
     * change of style.
     */
    private View createHeaderTextView() {
        final TextView t = new TextView(getContext());
        t.setGravity(Gravity.LEFT);
        t.setTextSize(16);
        t.setTextColor(Color.WHITE);
        t.setTypeface(Typeface.DEFAULT_BOLD);
        return t;
    }


    /**
     * Opens the profile screen for the tapped row. Taps are accepted in the
     * "param_bookmarked_candidate" mode, on cardViewSubmit, when there is no sheet behaviour, or
     * when the sheet is not expanded, so a tap on a row behind the open sheet is ignored.
     */
    private void onCandidateClick(View view, int position) {

        if ((intentBundle != null && (intentBundle
                .containsKey("type") && intentBundle.getString("type")
                .equalsIgnoreCase("param_bookmarked_candidate"))
        ) || view.getId() == R.id.cardViewSubmit || bottomSheetBehavior == null ||
                bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {

            SimpleDraweeView imageView = view.findViewById(R.id.ivProfileImage);

            // The profile bundle carries the row's colour, the row object itself as a
            // Serializable, and the current election type and id as strings.
            Bundle bundle = new Bundle();
            bundle.putInt("bgColor", candidates.get(position).getBgColor());
            bundle.putSerializable(CandidateProfileActivity.PARAM_MODEL, candidates.get(position));
            bundle.putString("election_type", "" + electionTypeId);
            bundle.putString("election_id", "" + electionId);

            // In the bookmarked mode the election type and id are taken from the tapped candidate,
            // overwriting the values put above.
            if (intentBundle != null && intentBundle
                    .containsKey("type")) {
                if (intentBundle.getString("type")
                        .equalsIgnoreCase("param_bookmarked_candidate")) {
                    bundle.putString("type", "param_bookmarked_candidate");
                    bundle.putString("election_type", "" + candidates.get(position).getElectionType());
                    bundle.putString("election_id", "" + candidates.get(position).getElectionId());
                }
            }

            // The transition name is added only when the row has a profile image view.
            if (imageView != null) {
                bundle.putString(imageTransitionParamKey,
                        CandidateAffidavitActivityOne.thumbnailTransitionName);
            }

            navigateWithSharedView(CandidateProfileActivity.class, bundle, imageView);
        }
    }

    /**
     * Swipe-refresh handler. It runs the same steps as cancelAndStopRefresh, using the current
     * filters.
     */
    private void onRefresh() {
        if (candidateCall != null) {
            candidateCall.cancel();
        }
        clearAndReload();
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Requests one page with the current filters and appends the result. The API object is rebuilt
     * from ApiClient's Retrofit instance on every call.
     */
    private void loadCandidates(int page) {
        showPleaseWait();
        candidateApi = ApiClient.getRetrofit().create(CandidateApi.class);
        // An empty search box means no search, so a stale epicNumber from an earlier search is not
        // sent. A non-empty box keeps whatever epicNumber ivSearch last stored.
        if (edtEpicNo.getText().toString().trim().isEmpty()) {
            epicNumber = "";
        }

        // The page number and epicNumber are sent as strings, so page 2 becomes "2"; every other
        // filter is already text.
        candidateCall = candidateApi.getCandidateList(phaseId, electionTypeId, stateId, constituencyId, statusId, "" + page, "" + epicNumber, electionId);

        candidateCall.enqueue(new Callback<CountingResponse>() {
            @Override
            public void onResponse(Call<CountingResponse> call, Response<CountingResponse> response) {
                // When there is a body, the new rows are appended, and the empty view is shown
                // only if the list is still empty after that.
                if (response.body() != null) {
                    List<CountingResponse.CountingCandidate> newItems = response.body()
                            .getCountingListing();
                    candidates.addAll(newItems);
                    if (candidates.size() <= 0) {
                        showEmptyState();
                    } else {
                        showResultList();
                    }
                    // Only the new range is notified. Example: with 20 rows shown and 10 arriving,
                    // the size becomes 30, the insert start is 30 - 10 = 20 and the count is 10.
                    int currentSize = candidates.size();
                    int newItemsCount = newItems.size();
                    int insertStartIndex = currentSize - newItemsCount;

                    candidateAdapter.notifyItemRangeInserted(insertStartIndex, newItemsCount);
                    // The count labels and the download button come from the same response. Any
                    // exception in this block is only printed.
                    try {

                        CountingResponse.CountTotals countingListingParam = response
                                .body().getCountList();

                        tvAccepted.setText(String.format(getString(R.string.affidavit_accepted), countingListingParam
                                .getTotalAccepted()));
                        tvApplied.setText(String.format(getString(R.string.affidavit_applied), countingListingParam
                                .getTotalApplied()));
                        tvRejected.setText(String.format(getString(R.string.affidavit_rejected), countingListingParam
                                .getTotalReject()));
                        tvWithdrawn.setText(String.format(getString(R.string.affidavit_withdrawn), countingListingParam
                                .getTotalWithdraw()));
                        tvContesting.setText(String.format(getString(R.string.affidavit_contesting), countingListingParam
                                .getContestCandidate()));
                        tvCriminal.setText(String.format(getString(R.string.affidavit_criminal), countingListingParam
                                .getTotalCriminalCand()));
                        tvAll.setText(String.format(getString(R.string.affidavit_all), countingListingParam
                                .getTotal()));

                        // Example: constituencyId "45", statusId "999" and the preference set to
                        // true show the button and keep the PDF URL. With no constituency chosen,
                        // the button hides and downloadUrl is cleared. The same visibility rule
                        // runs again in onStateChanged when the sheet collapses.
                        if (fabDownload != null) {
                            if (!constituencyId.trim().isEmpty() && statusId.equals("999") &&
                                    PrefsStore.getBooleanPref(getContext(),
                                            "is_candidate_bookmark_icon_show")) {
                                fabDownload.setVisibility(View.VISIBLE);
                                downloadUrl = "" + response.body()
                                        .getPdfUrl();
                            } else {
                                fabDownload.setVisibility(View.GONE);
                                downloadUrl = "";
                            }
                        }
                        hideLoading();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else {
                    // With no body, earlier pages stay on screen, and the empty view appears only
                    // if nothing was loaded.
                    hideLoading();
                    if (candidates != null && candidates.size() <= 0) {
                        showEmptyState();
                    } else {
                        showResultList();
                    }
                }
            }

            // Also reached for a cancelled call. Rows already loaded remain, and only an empty
            // list switches to the empty view.
            @Override
            public void onFailure(Call<CountingResponse> call, Throwable t) {
                hideLoading();
                onLoadFailed();
                if (candidates != null && candidates.size() <= 0) {
                    showEmptyState();
                } else {
                    showResultList();
                }
            }
        });
    }

    private void showEmptyState() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Installs the search box watcher, zeroes the count labels, and attaches the election type and
     * phase listeners. It runs from onCreate after candidates and candidateAdapter exist.
     */
    private void setupFilters() {
        setupUI(coordinatorLayout);
        edtEpicNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Acts only when the box becomes empty while searchMode is on. With network it
                // drops the status filter, leaves search mode and reloads page 1. Offline it opens
                // the data settings dialog, and search mode stays on.
                if (editable.toString().length() <= 0) {
                    if (searchMode) {
                        hideKeyboard();
                        collapseBottomSheet();
                        if (AppUtils.isNetworkAvailable(getContext())) {
                            statusId = "";
                            searchMode = false;
                            cancelAndStopRefresh();
                        } else {
                            AppUtils.showDataSettingsDialog(getContext());
                        }
                    }
                }
            }
        });
        tvAccepted.setText(String.format(getString(R.string.affidavit_accepted), 0));
        tvApplied.setText(String.format(getString(R.string.affidavit_applied), 0));
        tvRejected.setText(String.format(getString(R.string.affidavit_rejected), 0));
        tvWithdrawn.setText(String.format(getString(R.string.affidavit_withdrawn), 0));
        tvContesting.setText(String.format(getString(R.string.affidavit_contesting), 0));
        tvCriminal.setText(String.format(getString(R.string.affidavit_criminal), 0));
        tvAll.setText(String.format(getString(R.string.affidavit_all), 0));

        // electionTypes is the list the spinner adapter wraps. The schedule branch of onResult
        // refills it in place with clear and addAll, and an ArrayAdapter built over this same list
        // object shows the change after notifyDataSetChanged.
        electionTypes = new ArrayList<>();
        if (spinnerElectionType != null) {

            spinnerElectionType.setAdapter(electionTypeAdapter);
            electionTypeAdapter = new ArrayAdapter<ScheduleResponse.ScheduleItem>(this, android.R.layout.simple_spinner_item, electionTypes);
            electionTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerElectionType.setAdapter(electionTypeAdapter);
        }
        // Choosing an election type clears the search box first. If searchMode is on, that setText
        // reaches the watcher and starts a reload before the new ids are read.
        spinnerElectionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                epicNumber = "";
                edtEpicNo.setText("");
                if (AppUtils.isNetworkAvailable(getContext())) {
                    // The type and election ids come from the chosen schedule item. State,
                    // constituency and phase restart empty because they belonged to the previous
                    // type.
                    electionTypeId = electionTypes.get(i).getElectionTypeId().toString();
                    electionId = electionTypes.get(i).getElectionId().toString();
                    constituencyId = "";
                    stateId = "";
                    phaseId = "";

                    // Writes "AC" under the base URL preference key before the new repository is
                    // built; onCreate writes "PC" under the same key in the default mode.
                    PrefsStore.putStringPref(getContext(),
                            "candidate_affidavite_api_base_url_pref_key", "AC");
                    candidateLoader = new AffidavitRepository(getContext());
                    showPleaseWait();
                    // Fetches the election list for the chosen type. Its ElectionDataResponse
                    // refills spinnerElectionTime in onResult.
                    candidateLoader.fetchElectionByDate(electionTypes.get(i).getElectionTypeId().toString());
                } else {
                    AppUtils.showDataSettingsDialogIfActive(getContext());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Phase positions map straight to phaseId: position 2 gives "2", and position 0 gives an
        // empty phase. A new state list is then requested for the current type, phase and
        // election.
        mSpinnerPhase.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (!initialPhaseSpinner) {
                    if (i > 0) {
                        phaseId = "" + i;
                    } else {
                        phaseId = "";
                    }

                    if (AppUtils.isNetworkAvailable(getContext())) {
                        showPleaseWait();
                        candidateLoader.fetchStates(electionTypeId, phaseId, electionId);
                    } else {
                        AppUtils.showDataSettingsDialogIfActive(getContext());
                    }

                    // The selection title card shows the phase text. It is hidden only when phase,
                    // state and constituency are all empty.
                    if (!phaseId.isEmpty()) {
                        cardViewSelectionTitle.setVisibility(View.VISIBLE);
                        tvSelectionTitle.setText("" + mSpinnerPhase.getSelectedItem()
                                .toString());
                    } else {
                        if (phaseId.isEmpty() && stateId.isEmpty() && constituencyId.isEmpty()) {
                            cardViewSelectionTitle.setVisibility(View.GONE);
                            tvSelectionTitle.setText("");
                        }
                    }
                }
                // Cleared after every call, so only the first callback is skipped.
                initialPhaseSpinner = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Checks the switcher for null before use. Concatenating with "" turns a null argument into
     * the text "null".
     */
    private void setTitleText(String s) {
        if (textSwitcher != null) {
            textSwitcher.setText(s + "");
        }
    }

    /**
     * Resets stateId and rebuilds the state spinner with its two placeholders and no listener, so
     * selections do nothing until a StateResponse attaches one.
     */
    private void resetStateSpinner() {
        stateId = "";
        states = new ArrayList<>();
        StateResponse.StateItem stateItem = new StateResponse.StateItem();
        StateResponse.StateItem allState = new StateResponse.StateItem();
        stateItem.setStateCode("");
        stateItem.setStateName("Select State");
        allState.setStateCode("");
        allState.setStateName("All");
        states.add(0, stateItem);
        states.add(1, allState);
        if (mSpinnerState != null) {
            mSpinnerState.setSelection(0);
        }
        stateAdapter = new ArrayAdapter<StateResponse.StateItem>(this, android.R.layout.simple_spinner_item, states);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerState.setAdapter(stateAdapter);
        mSpinnerState.setOnItemSelectedListener(null);
    }

    /**
     * A failed fetch only hides the wait indicator; spinners and filters keep their current
     * values.
     */
    @Override
    public void onError(Throwable throwable) {
        hideLoading();
    }

    /**
     * Every fetch result ends here. The wait indicator is hidden first, then the response class
     * picks the branch. Any exception inside is printed, so a failure leaves the screen in
     * whatever state that branch had reached.
     */
    @Override
    public void onResult(Object object) {
        hideLoading();
        try {
            if (object instanceof ScheduleResponse) {
                // The schedule is used only when the network is still available. Otherwise the
                // data settings dialog is offered and the old election types stay.
                if (AppUtils.isNetworkAvailable(getContext())) {
                    if (((ScheduleResponse) object).getSuccess()) {
                        // The same list object is refilled, so electionTypeAdapter sees the new
                        // items after the notifyDataSetChanged call below.
                        electionTypes.clear();
                        electionTypes.addAll((((ScheduleResponse) object).getSchedule()));
                        int selectedIndex = 0;
                        String electionTypeName = "";
                        String electionTypeDescription = "";
                        // Picks the first schedule item with status 1 and takes its ids and title.
                        // Example: statuses 0, 0, 1, 1 stop the loop at index 2, so selectedIndex
                        // is 2 and item 2's ids are used. With no item of status 1, the ids keep
                        // their earlier values.
                        for (ScheduleResponse.ScheduleItem scheduleItem : electionTypes) {
                            if (scheduleItem.getStatus() == 1) {
                                electionTypeId = scheduleItem.getElectionTypeId().toString();
                                electionId = scheduleItem.getElectionId().toString();
                                electionTypeName =
                                        scheduleItem.getElectionName() + "(" + scheduleItem.getElectType() + ")";
                                electionTypeDescription = scheduleItem.getDescription();
                                setTitleText(electionTypeName);
                                break;
                            }
                            selectedIndex++;
                        }
                        // When this changes the selection, the election type listener runs and
                        // requests that type's election list.
                        spinnerElectionType.setSelection(selectedIndex);

                        if (!electionId.isEmpty()) {
                            cardViewSelectionTitle.setVisibility(View.VISIBLE);
                            tvSelectionTitle.setText("" + electionTypeDescription);
                            setTitleText(electionTypeName);
                        } else {
                            if (electionId.isEmpty() && stateId.isEmpty() && constituencyId.isEmpty()) {
                                cardViewSelectionTitle.setVisibility(View.GONE);
                                tvSelectionTitle.setText("");
                            }
                        }
                        electionTypeAdapter.notifyDataSetChanged();
                        // First list request after the schedule arrives, using the ids chosen
                        // above.
                        loadCandidates(initialPage);
                    }
                } else {
                    AppUtils.showDataSettingsDialogIfActive(getContext());
                }
            } else if (object instanceof StateResponse) {
                // resetStateSpinner replaces states with its two placeholders, so the server's
                // states end up after "Select State" and "All".
                states = new ArrayList<>();
                if (((StateResponse) object).getSuccess()) {
                    resetStateSpinner();
                    states.addAll(((StateResponse) object).getStateList());
                    // Exactly one server state gives a size of 3. The "All" entry at index 1 is
                    // then dropped, leaving the placeholder and that single state.
                    if (states.size() > 2 && states.size() == 3) {
                        states.remove(1);
                    }
                    stateAdapter = new ArrayAdapter<StateResponse.StateItem>(this, android.R.layout.simple_spinner_item, states);
                    stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mSpinnerState.setAdapter(stateAdapter);
                    mSpinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Placeholders have an empty code and give an empty stateId. A real
                            // code requests that state's constituencies. An empty code rebuilds
                            // the constituency spinner with only its placeholders, which also
                            // clears constituencyId.
                            stateId = states.size() > 0
                                    && !states.get(i)
                                    .getStateCode()
                                    .trim()
                                    .isEmpty()
                                    ? "" + states.get(i).getStateCode() : "";
                            if (!stateId.trim().isEmpty()) {
                                if (AppUtils.isNetworkAvailable(getContext())) {
                                    showPleaseWait();
                                    candidateLoader.fetchAcListing(electionTypeId,
                                            phaseId, stateId, electionId);
                                } else {
                                    AppUtils.showDataSettingsDialogIfActive(getContext());
                                }
                            } else {
                                if (constituencies != null) {
                                    constituencies.clear();
                                    setupConstituencySpinner();
                                    if (constituencyAdapter != null) {
                                        constituencyAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                } else {
                    // An unsuccessful state response leaves only placeholders in both the state
                    // and constituency spinners.
                    resetStateSpinner();
                    setupConstituencySpinner();
                }
            } else if (object instanceof StateListResponse) {
                // Same pattern as the states: placeholders first, then the server's
                // constituencies, and a single constituency drops the "All" entry.
                constituencies = new ArrayList<>();
                if (((StateListResponse) object).getSuccess()) {
                    setupConstituencySpinner();
                    constituencies.addAll(((StateListResponse) object).getStateList());
                    if (constituencies.size() > 2 && constituencies.size() == 3) {
                        constituencies.remove(1);
                    }
                    constituencyAdapter = new ArrayAdapter<StateListResponse.AssemblyConstituency>(this, android.R.layout.simple_spinner_item, constituencies);
                    constituencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mSpinnerConstituency.setAdapter(constituencyAdapter);
                    mSpinnerConstituency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Only stores the code: acCode 45 gives "45", and the -1 placeholders
                            // give "". This listener does not reload the list; a reload comes from
                            // onDoneClick or another filter path.
                            constituencyId = constituencies.size() > 0
                                    && constituencies.get(i)
                                    .getAcCode() != -1 ?
                                    "" + constituencies.get(i)
                                            .getAcCode() : "";

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                } else {
                    setupConstituencySpinner();
                }
            } else if (object instanceof ElectionListResponse) {
                if (phaseItems.size() > 0) {
                    electionTypeId = "" + phaseItems.get(0).getElectionTypeId();
                }
            } else if (object instanceof ElectionDataResponse) {
                // A successful election list gets a new adapter and listener. Choosing an item
                // sets electionId and requests states for it.
                electionTimes = new ArrayList<>();
                if (((ElectionDataResponse) object).getSuccess()) {
                    electionTimes.addAll(((ElectionDataResponse) object).getElectionData());
                    electionTimeAdapter = new ArrayAdapter
                            <ElectionDataResponse.ElectionItem>(this,
                            android.R.layout.simple_spinner_item,
                            electionTimes);
                    electionTimeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerElectionTime.setAdapter(electionTimeAdapter);
                    spinnerElectionTime.setOnItemSelectedListener(
                            new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view,
                                                           int i, long l) {
                                    if (electionTimes.size() > 0) {
                                        if (firstElectionTimeSelect) {
                                            electionId = "" + electionTimes.get(i).getElectionId();
                                            firstElectionTimeSelect = false;
                                        } else {
                                            electionId = "" + electionTimes.get(i).getElectionId();
                                        }
                                    } else {
                                        electionId = "";
                                    }
                                    // States are requested with the current type and phase
                                    // together with the chosen election.
                                    if (AppUtils.isNetworkAvailable(getContext())) {
                                        showPleaseWait();
                                        candidateLoader.fetchStates(electionTypeId,
                                                phaseId, electionId);
                                    } else {
                                        AppUtils.showDataSettingsDialogIfActive(getContext());
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });
                } else {
                    // An unsuccessful election list clears electionId, stateId and constituencyId,
                    // and leaves every downstream spinner with placeholders only and no listener.
                    resetElectionTimeSpinner();
                    electionTimeAdapter = new ArrayAdapter
                            <ElectionDataResponse.ElectionItem>(this,
                            android.R.layout.simple_spinner_item,
                            electionTimes);
                    spinnerElectionTime.setAdapter(electionTimeAdapter);
                    spinnerElectionTime.setOnItemSelectedListener(null);
                    resetStateSpinner();
                    setupConstituencySpinner();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnClick
    public void onDoneClick(View view) {

        // The same gate as candidate clicks: filter cards react only while the sheet is closed,
        // except for the submit card, the bookmarked mode and the modes with no sheet behaviour.
        if ((intentBundle != null && (intentBundle
                .containsKey("type") && intentBundle.getString("type")
                .equalsIgnoreCase("param_bookmarked_candidate"))
        ) || view.getId() == R.id.cardViewSubmit || bottomSheetBehavior == null ||
                bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {

            // Status cards work only once an election is chosen; with an empty electionId the user
            // gets a toast and nothing else changes. Card ids map to statusId as follows: applied
            // "1", rejected "4", withdrawn "5", accepted "6", criminal "101", and all "" for no
            // status filter.
            if (!electionId.trim().isEmpty()) {
                if (view.getId() == R.id.cardViewApplied) {
                    statusId = "1";
                    resetOnSelect = true;
                } else if (view.getId() == R.id.cardViewRejected) {
                    statusId = "4";
                    resetOnSelect = true;
                } else if (view.getId() == R.id.cardViewWithdrawn) {
                    statusId = "5";
                    resetOnSelect = true;
                } else if (view.getId() == R.id.cardViewAccepted) {
                    statusId = "6";
                    resetOnSelect = true;
                } else if (view.getId() == R.id.cardViewContesting) {
                    resetOnSelect = false;
                    showContestingPopup();
                } else if (view.getId() == R.id.cardViewCriminal) {
                    statusId = "101";
                    resetOnSelect = true;
                } else if (view.getId() == R.id.cardViewAll) {
                    statusId = "";
                    resetOnSelect = true;
                } else if (view.getId() == R.id.cardViewSubmit) {
                    toggleBottomSheet();
                    tvAccepted.setText(String.format(getString(R.string.affidavit_accepted), 0));
                    tvApplied.setText(String.format(getString(R.string.affidavit_applied), 0));
                    tvRejected.setText(String.format(getString(R.string.affidavit_rejected), 0));
                    tvWithdrawn.setText(String.format(getString(R.string.affidavit_withdrawn), 0));
                    tvContesting.setText(String.format(getString(R.string.affidavit_contesting), 0));
                    tvCriminal.setText(String.format(getString(R.string.affidavit_criminal), 0));
                    tvAll.setText(String.format(getString(R.string.affidavit_all), 0));

                }
                // The title uses the selected election type's text when the type adapter has
                // items, and the default title otherwise.
                setTitleText("" + (spinnerElectionType != null &&
                                electionTypeAdapter != null && electionTypeAdapter.getCount() > 0 ?
                                spinnerElectionType.getSelectedItem().toString() :
                                getString(R.string.candidate_affidavit_title)
                        )
                );

                // The reload uses the statusId set above and the spinner values already stored by
                // their listeners.
                if (resetOnSelect) {
                    cancelAndStopRefresh();
                }
                if (electionId.isEmpty() && stateId.isEmpty() && constituencyId.isEmpty()) {
                    cardViewSelectionTitle.setVisibility(View.VISIBLE);
                    tvSelectionTitle.setText("");
                } else if (!electionId.isEmpty() && stateId.isEmpty() && constituencyId.isEmpty()) {
                    tvSelectionTitle.setText("" + spinnerElectionTime.getSelectedItem()
                            .toString());
                } else if (!electionId.isEmpty() && !stateId.isEmpty() && constituencyId.isEmpty()) {
                    tvSelectionTitle.setText("" + spinnerElectionTime.getSelectedItem()
                            .toString() +
                            " >> " +
                            mSpinnerState.getSelectedItem()
                                    .toString());
                } else if (!electionId.isEmpty() && !stateId.isEmpty() && !constituencyId.isEmpty()) {
                    tvSelectionTitle.setText("" + spinnerElectionTime.getSelectedItem()
                            .toString() +
                            " >> " +
                            mSpinnerState.getSelectedItem()
                                    .toString() +
                            " >> " +
                            mSpinnerConstituency.getSelectedItem()
                                    .toString());
                }
                // The title card ends up visible after every branch above.
                cardViewSelectionTitle.setVisibility(View.VISIBLE);
            } else {
                showToast(getContext().getString(R.string.select_other_election_type));
            }

        }
    }

    /**
     * Opens downloadUrl in a custom tab only when rows are loaded and the URL is set; otherwise
     * the same toast is shown in both cases. Errors from opening the tab are printed.
     */
    @OnClick
    public void downloadContestingCandidateFinalList() {
        if (candidates != null && candidates.size() > 0) {
            if (!downloadUrl.trim().isEmpty()) {
                try {
                    AppUtils.openInCustomTab(getContext(), downloadUrl);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                showToast(getString(R.string.final_ordered_candidate_toast_msg));
            }
        } else {
            showToast(getString(R.string.final_ordered_candidate_toast_msg));
        }
    }

    /**
     * Scroll-paging callback with the next page number. It is skipped while a swipe refresh runs,
     * since that refresh reloads from page 1.
     */
    public void onLoadMore(int page) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            return;
        }

        loadCandidates(page);
    }

    /**
     * Failure cleanup for a list request: hides the wait indicator and stops the swipe indicator.
     */
    public void onLoadFailed() {
        hideLoading();
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    @Override
    public void onAction(ActionEvent actionEvent) {

    }

    /**
     * Binds the views before any of them is used and creates candidates before the adapter
     * receives it. The mode comes from the bundle's "type" value, and the first filter fetch
     * starts before the list is set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_candidate_affidavit);
        unbinder = ButterKnife.bind(this);
        setupToolbar("", true);
        candidates = new ArrayList<>();

        textSwitcher.setFactory(() -> createHeaderTextView());
        textSwitcher.setInAnimation(getContext(), R.anim.slide_in_left);
        textSwitcher.setOutAnimation(getContext(), R.anim.slide_out_right);
        if (statusId.equalsIgnoreCase("101")) {
            tvTextMain.setText("" + getResources()
                    .getString(R.string.view_candidates_having_criminal_antecedents));
        } else if (statusId.equalsIgnoreCase("102")) {
            tvTextMain.setText("" + getResources()
                    .getString(R.string.view_candidates_not_having_criminal_antecedents));
        } else {
            tvTextMain.setVisibility(View.GONE);
        }
        // The bundle is read from Intent.EXTRA_INTENT. With no bundle, or no "type" key, the
        // default mode runs.
        intentBundle = getIntent()
                .getBundleExtra(Intent.EXTRA_INTENT);
        // Bookmarked mode: a fixed title from the bundle, and no sheet, search box or count strip.
        if (intentBundle != null && intentBundle.containsKey("type") && intentBundle
                .getString("type")
                .equalsIgnoreCase("param_bookmarked_candidate")) {
            setTitleText("" + intentBundle.getString("title"));
            layoutBottomSheet.setVisibility(View.GONE);
            cardSearch.setVisibility(View.GONE);
            horizontalScrollView.setVisibility(View.GONE);
        } else if ((intentBundle != null && intentBundle
                .containsKey("type") && intentBundle
                .getString("type")
                .equalsIgnoreCase("searchByEpic"))) {
            // Filter values come straight from the bundle. The sheet and search box are hidden, so
            // these values cannot be changed on this screen.
            electionTypeId = intentBundle.getString("selectedElectionTypeId");
            stateId = intentBundle.getString("selectedStateId");
            constituencyId = intentBundle.getString("selectedConstituencyId");
            phaseId = intentBundle.getString("selectedPhaseId");
            statusId = intentBundle.getString("selectedStatusId");
            setTitleText(intentBundle.getString("title") + "");
            layoutBottomSheet.setVisibility(View.GONE);
            cardSearch.setVisibility(View.GONE);
        } else {
            // Default mode: writes "PC" under the base URL preference key, then shows the sheet
            // and attaches its behaviour.
            setTitleText(getString(R.string.title_assembly));
            PrefsStore.putStringPref(getContext(),
                    "candidate_affidavite_api_base_url_pref_key", "PC");
            layoutBottomSheet.setVisibility(View.VISIBLE);

            bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
            bottomSheetBehavior
                    .addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                        @Override
                        public void onSlide(View bottomSheet, float slideOffset) {
                            // Shrinks the filter view as the sheet opens. Offset 0 keeps scale 1,
                            // offset 0.25 gives 0.75, and a fully open sheet gives 0.
                            if (fabFilter != null) {
                                fabFilter
                                        .animate()
                                        .scaleX(1 - slideOffset)
                                        .scaleY(1 - slideOffset)
                                        .setDuration(0)
                                        .start();
                            }
                        }

                        @Override
                        public void onStateChanged(View bottomSheet, int newState) {
                            switch (newState) {
                                // On collapse, fabDone hides and fabDownload follows the same
                                // three-part rule as in loadCandidates; downloadUrl is not updated
                                // here.
                                case BottomSheetBehavior.STATE_COLLAPSED:
                                    fabDone.setVisibility(View.GONE);
                                    if (fabDownload != null) {
                                        if (!constituencyId
                                                .trim()
                                                .isEmpty() && statusId.equals("999") &&
                                                PrefsStore.getBooleanPref(getContext(),
                                                        "is_candidate_bookmark_icon_show")) {
                                            fabDownload.setVisibility(View.VISIBLE);
                                        } else {
                                            fabDownload.setVisibility(View.GONE);
                                        }
                                    }
                                    break;
                                case BottomSheetBehavior.STATE_EXPANDED:
                                    // An open sheet always hides the download button.
                                    fabDownload.setVisibility(View.GONE);
                                    break;
                                case BottomSheetBehavior.STATE_DRAGGING:
                                    // A drag always opens the sheet fully
                                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                    break;
                            }
                        }

                    });
            // When the "is_candidate_showcase_show" preference is set, focus moves to cardViewAll.
            if (!PrefsStore.getBooleanPref(getContext(),
                    "is_candidate_showcase_show")) {
                new Handler().postDelayed(() -> noOp(), 1000);
            } else {
                cardViewAll.setFocusable(true);
                cardViewAll.setFocusableInTouchMode(true);
                cardViewAll.requestFocus(View.FOCUS_DOWN);
            }
        }
        // Starts the filter chain. The wait indicator shown here is hidden when onResult or
        // onError runs.
        candidateLoader = new AffidavitRepository(this);
        showPleaseWait();
        candidateLoader.fetchActiveElection();
        // Shared element callbacks need API 21 (Lollipop), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setExitSharedElementCallback(
                    new SharedElementCallback() {
                        @Override
                        public void onSharedElementEnd(List<String> sharedElementNames,
                                                       List<View> sharedElements,
                                                       List<View> sharedElementSnapshots) {
                            super.onSharedElementEnd(sharedElementNames, sharedElements,
                                    sharedElementSnapshots);

                            // Keeps the shared profile image visible after the transition
                            for (View view : sharedElements) {
                                if (view instanceof SimpleDraweeView) {
                                    view.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
        }

        // The adapter gets statusId and electionTypeId as they are now. Since Strings are
        // immutable, later filter changes do not reach it through these arguments.
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        candidateAdapter = new CandidateAffidavitRecyclerViewAdapter(getContext(), candidates,
                statusId, electionTypeId);
        recyclerView.setAdapter(candidateAdapter);
        // Row taps go through CandidateClickListener to onCandidateClick, with the tapped view and
        // its position.
        recyclerView.addOnItemTouchListener(new CandidateClickListener(getContext(),
                (view, position) -> onCandidateClick(view, position)));
        setupFilters();
        // Any bundle with a "type" key gets no scroll paging, so only page 1 loads. The default
        // mode attaches the paging listener that calls onLoadMore.
        if (intentBundle != null && intentBundle.containsKey("type")) {
            mSwipeRefreshLayout.setEnabled(false);
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            infiniteScrollListener = new InfiniteScrollListener(layoutManager) {
                @Override
                public void loadPage(int page) {
                    onLoadMore(page);
                }
            };
            recyclerView.addOnScrollListener(infiniteScrollListener);
            mSwipeRefreshLayout.setEnabled(false);
            mSwipeRefreshLayout.setRefreshing(false);

            mSwipeRefreshLayout.setOnRefreshListener(() -> onRefresh());
        }
    }

    /**
     * The showcase info menu appears only while the count strip is visible, which excludes the
     * bookmarked mode.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (horizontalScrollView != null && horizontalScrollView.getVisibility() == View.VISIBLE) {
            getMenuInflater().inflate(R.menu.menu_candidate_showcase_info, menu);
        }
        return true;
    }

    /**
     * Releases the ButterKnife bindings after the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clears the single-use record for the "SHOWCASE_ID_CANDIDATE" showcase so that it can be
        // shown again.
        if (item.getItemId() == R.id.action_showcase_reset) {
            uk.co.deanwild.materialshowcaseview.MaterialShowcaseView.resetSingleUse(this, "SHOWCASE_ID_CANDIDATE");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Expanded goes to collapsed, and every other state goes to expanded. Requires
     * bottomSheetBehavior, which only the default mode sets.
     */
    @OnClick
    public void toggleBottomSheet() {
        bottomSheetBehavior.setState(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
    }

    @OnClick
    public void click(View view) {
        // Search validates the box and stores the trimmed text (for example "  X12 " becomes
        // "X12"), then collapses the sheet. With network it clears the status filter, enters
        // search mode and reloads page 1. Offline, epicNumber is still stored but nothing reloads.
        if (view.getId() == R.id.ivSearch) {
            if (validateEpicInput()) {
                hideKeyboard();
                epicNumber = edtEpicNo.getText()
                        .toString()
                        .trim();
                collapseBottomSheet();
                if (AppUtils.isNetworkAvailable(getContext())) {
                    statusId = "";
                    searchMode = true;
                    cancelAndStopRefresh();
                } else {
                    AppUtils.showDataSettingsDialog(getContext());
                }
            }
        }
    }
}
