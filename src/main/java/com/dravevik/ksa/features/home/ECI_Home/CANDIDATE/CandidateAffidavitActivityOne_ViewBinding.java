package com.dravevik.ksa.features.home.ECI_Home.CANDIDATE;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.dravevik.ksa.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import x0.b_2;
import x0.c_2;

/**
 * Connects the views of CandidateAffidavitActivityOne's layout to its fields and routes clicks to
 * its methods. One instance serves one activity, and unbind() undoes the work and may run only
 * once.
 */
public class CandidateAffidavitActivityOne_ViewBinding implements Unbinder {
  private CandidateAffidavitActivityOne target;

  /**
   * Each clickable view is also kept in its own view* field, so unbind() can still remove the
   * listener after the matching target field has been set to null.
   */
  private View viewLayoutBottomSheet;

  private View viewCardViewApplied;

  private View viewCardViewRejected;

  private View viewCardViewWithdrawn;

  private View viewCardViewAll;

  private View viewCardViewAccepted;

  private View viewCardViewContesting;

  private View viewCardViewCriminal;

  private View viewIvSearch;

  private View viewStateFilter;

  private View viewFabDownload;

  private View viewCardViewSubmit;

  /**
   * Every id is looked up in source, so source must be the inflated layout that holds all of them.
   */
  public CandidateAffidavitActivityOne_ViewBinding(CandidateAffidavitActivityOne target,
      View source) {
    this.target = target;

    View view;
    // The description strings name the target field and method, so keep them in step when renaming
    // either one.
    view = c_2.c(source, R.id.candidate_bottom_sheet, "field 'layoutBottomSheet' and method 'clickOnBottomSheet'");
    target.layoutBottomSheet = c_2.a(view, R.id.candidate_bottom_sheet, "field 'layoutBottomSheet'", CardView.class);
    viewLayoutBottomSheet = view;
    // The listener captures target, so this view holds on to the activity until unbind() clears
    // the listener.
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.clickOnBottomSheet();
      }
    });
    // Applied, Rejected, Withdrawn, All, Accepted, Contesting, Criminal and Submit all call
    // onDoneClick with the clicked view, so that method has to tell the cards apart by the view it
    // receives.
    view = c_2.c(source, R.id.cardViewApplied, "field 'cardViewApplied' and method 'onDoneClick'");
    target.cardViewApplied = c_2.a(view, R.id.cardViewApplied, "field 'cardViewApplied'", CardView.class);
    viewCardViewApplied = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onDoneClick(v);
      }
    });
    view = c_2.c(source, R.id.cardViewRejected, "field 'cardViewRejected' and method 'onDoneClick'");
    target.cardViewRejected = c_2.a(view, R.id.cardViewRejected, "field 'cardViewRejected'", CardView.class);
    viewCardViewRejected = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onDoneClick(v);
      }
    });
    view = c_2.c(source, R.id.cardViewWithdrawn, "field 'cardViewWithdrawn' and method 'onDoneClick'");
    target.cardViewWithdrawn = c_2.a(view, R.id.cardViewWithdrawn, "field 'cardViewWithdrawn'", CardView.class);
    viewCardViewWithdrawn = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onDoneClick(v);
      }
    });
    view = c_2.c(source, R.id.cardViewAll, "field 'cardViewAll' and method 'onDoneClick'");
    target.cardViewAll = c_2.a(view, R.id.cardViewAll, "field 'cardViewAll'", CardView.class);
    viewCardViewAll = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onDoneClick(v);
      }
    });
    view = c_2.c(source, R.id.cardViewAccepted, "field 'cardViewAccepted' and method 'onDoneClick'");
    target.cardViewAccepted = c_2.a(view, R.id.cardViewAccepted, "field 'cardViewAccepted'", CardView.class);
    viewCardViewAccepted = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onDoneClick(v);
      }
    });
    view = c_2.c(source, R.id.cardViewContesting, "field 'cardViewContesting' and method 'onDoneClick'");
    target.cardViewContesting = c_2.a(view, R.id.cardViewContesting, "field 'cardViewContesting'", CardView.class);
    viewCardViewContesting = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onDoneClick(v);
      }
    });
    view = c_2.c(source, R.id.cardViewCriminal, "field 'cardViewCriminal' and method 'onDoneClick'");
    target.cardViewCriminal = c_2.a(view, R.id.cardViewCriminal, "field 'cardViewCriminal'", CardView.class);
    viewCardViewCriminal = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onDoneClick(v);
      }
    });
    // The views bound from here on get no listener and need no view* field, so unbind() only nulls
    // them.
    target.cardViewSelectionTitle = c_2.d(source, R.id.cardViewSelectionTitle, "field 'cardViewSelectionTitle'", CardView.class);
    target.cardSearch = c_2.d(source, R.id.card_search, "field 'cardSearch'", CardView.class);
    target.tvApplied = c_2.d(source, R.id.tvApplied, "field 'tvApplied'", TextView.class);
    target.tvRejected = c_2.d(source, R.id.tvRejected, "field 'tvRejected'", TextView.class);
    target.tvWithdrawn = c_2.d(source, R.id.tvWithdrawn, "field 'tvWithdrawn'", TextView.class);
    target.tvAll = c_2.d(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.tvAccepted = c_2.d(source, R.id.tvAccepted, "field 'tvAccepted'", TextView.class);
    target.tvContesting = c_2.d(source, R.id.tvContesting, "field 'tvContesting'", TextView.class);
    target.tvCriminal = c_2.d(source, R.id.tvCriminal, "field 'tvCriminal'", TextView.class);
    target.tvSelectionTitle = c_2.d(source, R.id.tvSelectionTitle, "field 'tvSelectionTitle'", TextView.class);
    view = c_2.c(source, R.id.ivSearch, "field 'ivSearch' and method 'click'");
    target.ivSearch = c_2.a(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.click(v);
      }
    });
    // The field edtEpicNo is filled from the edit_search id.
    target.edtEpicNo = c_2.d(source, R.id.edit_search, "field 'edtEpicNo'", EditText.class);
    // The field is fabFilter while the id and the stored view use stateFilter, so a rename has to
    // cover both names and unbind().
    view = c_2.c(source, R.id.stateFilter, "field 'fabFilter' and method 'toggleBottomSheet'");
    target.fabFilter = c_2.a(view, R.id.stateFilter, "field 'fabFilter'", TextView.class);
    viewStateFilter = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.toggleBottomSheet();
      }
    });
    // fabDone is assigned without a click listener, unlike fabDownload below.
    target.fabDone = c_2.d(source, R.id.fabDone, "field 'fabDone'", FloatingActionButton.class);
    view = c_2.c(source, R.id.fabDownload, "field 'fabDownload' and method 'downloadContestingCandidateFinalList'");
    target.fabDownload = c_2.a(view, R.id.fabDownload, "field 'fabDownload'", FloatingActionButton.class);
    viewFabDownload = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.downloadContestingCandidateFinalList();
      }
    });
    target.mSpinnerState = c_2.d(source, R.id.spinnerState, "field 'mSpinnerState'", AppCompatSpinner.class);
    target.mSpinnerConstituency = c_2.d(source, R.id.spinnerConstituency, "field 'mSpinnerConstituency'", AppCompatSpinner.class);
    target.mSpinnerPhase = c_2.d(source, R.id.spinnerPhase, "field 'mSpinnerPhase'", AppCompatSpinner.class);
    target.spinnerElectionType = c_2.d(source, R.id.spinnerElectionType, "field 'spinnerElectionType'", AppCompatSpinner.class);
    target.spinnerElectionTime = c_2.d(source, R.id.spinnerElectionTime, "field 'spinnerElectionTime'", AppCompatSpinner.class);
    target.recyclerView = c_2.d(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = c_2.d(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.mSwipeRefreshLayout = c_2.d(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.textSwitcher = c_2.d(source, R.id.textSwitcher, "field 'textSwitcher'", TextSwitcher.class);
    target.coordinatorLayout = c_2.d(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.horizontalScrollView = c_2.d(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.tvTextMain = c_2.d(source, R.id.tvTextMain, "field 'tvTextMain'", TextView.class);
    // Submit is bound last but shares onDoneClick with the filter cards above.
    view = c_2.c(source, R.id.cardViewSubmit, "field 'cardViewSubmit' and method 'onDoneClick'");
    target.cardViewSubmit = c_2.a(view, R.id.cardViewSubmit, "field 'cardViewSubmit'", CardView.class);
    viewCardViewSubmit = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onDoneClick(v);
      }
    });
  }

  /**
   * May run only once. target is taken and cleared before anything else, so a second call finds
   * null and throws IllegalStateException without touching any views.
   */
  @Override
  public void unbind() {
    CandidateAffidavitActivityOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views of its layout.
    target.layoutBottomSheet = null;
    target.cardViewApplied = null;
    target.cardViewRejected = null;
    target.cardViewWithdrawn = null;
    target.cardViewAll = null;
    target.cardViewAccepted = null;
    target.cardViewContesting = null;
    target.cardViewCriminal = null;
    target.cardViewSelectionTitle = null;
    target.cardSearch = null;
    target.tvApplied = null;
    target.tvRejected = null;
    target.tvWithdrawn = null;
    target.tvAll = null;
    target.tvAccepted = null;
    target.tvContesting = null;
    target.tvCriminal = null;
    target.tvSelectionTitle = null;
    target.ivSearch = null;
    target.edtEpicNo = null;
    target.fabFilter = null;
    target.fabDone = null;
    target.fabDownload = null;
    target.mSpinnerState = null;
    target.mSpinnerConstituency = null;
    target.mSpinnerPhase = null;
    target.spinnerElectionType = null;
    target.spinnerElectionTime = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.mSwipeRefreshLayout = null;
    target.textSwitcher = null;
    target.coordinatorLayout = null;
    target.horizontalScrollView = null;
    target.tvTextMain = null;
    target.cardViewSubmit = null;

    // Each listener holds the activity, so it is removed from its view before the view reference
    // is dropped.
    viewLayoutBottomSheet.setOnClickListener(null);
    viewLayoutBottomSheet = null;
    viewCardViewApplied.setOnClickListener(null);
    viewCardViewApplied = null;
    viewCardViewRejected.setOnClickListener(null);
    viewCardViewRejected = null;
    viewCardViewWithdrawn.setOnClickListener(null);
    viewCardViewWithdrawn = null;
    viewCardViewAll.setOnClickListener(null);
    viewCardViewAll = null;
    viewCardViewAccepted.setOnClickListener(null);
    viewCardViewAccepted = null;
    viewCardViewContesting.setOnClickListener(null);
    viewCardViewContesting = null;
    viewCardViewCriminal.setOnClickListener(null);
    viewCardViewCriminal = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewStateFilter.setOnClickListener(null);
    viewStateFilter = null;
    viewFabDownload.setOnClickListener(null);
    viewFabDownload = null;
    viewCardViewSubmit.setOnClickListener(null);
    viewCardViewSubmit = null;
  }
}
