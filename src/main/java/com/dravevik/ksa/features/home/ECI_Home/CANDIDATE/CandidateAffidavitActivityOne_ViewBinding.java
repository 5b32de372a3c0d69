/*
 * Binds the views of a candidate affidavit screen to fields of CandidateAffidavitActivityOne and
 * wires their clicks to the activity's handlers, using ButterKnife. The constructor looks up every
 * view in source by id, casts it to the field's type and assigns it to the activity. Twelve of
 * these views also get a debouncing click listener that calls back into target. Each clickable
 * view is also kept in a field of this class, so unbind can detach its listener after the
 * activity's fields are cleared. The binding is one-shot: construct it once against the inflated
 * layout and call unbind once when the views go away.
 */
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the activity and the clickable views for the life of the binding; target becomes null only
 * in unbind, which is how a second unbind is detected.
 */
public class CandidateAffidavitActivityOne_ViewBinding implements Unbinder {
  private CandidateAffidavitActivityOne target;

  /**
   * The view* fields duplicate the activity's references to the clickable views; unbind nulls the
   * activity's fields first, so it needs these to reach the views and remove their listeners.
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
   * source must be a root that contains every id used here. findRequiredView throws
   * IllegalStateException if an id is missing, naming the field and method from the description
   * string, and castView throws if the view has another type, so a layout change that drops or
   * retypes a view fails here rather than later with a null field.
   */
  public CandidateAffidavitActivityOne_ViewBinding(CandidateAffidavitActivityOne target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.candidate_bottom_sheet, "field 'layoutBottomSheet' and method 'clickOnBottomSheet'");
    target.layoutBottomSheet = Utils.castView(view, R.id.candidate_bottom_sheet, "field 'layoutBottomSheet'", CardView.class);
    viewLayoutBottomSheet = view;
    // With the debouncing listener, repeated clicks in quick succession are delivered once;
    // clickOnBottomSheet takes no view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnBottomSheet();
      }
    });
    // The seven status cards below, and cardViewSubmit at the end, all route to the single
    // onDoneClick(View); the clicked view passed in is the only thing that tells the handler which
    // card fired, so adding a card means handling it there too.
    view = Utils.findRequiredView(source, R.id.cardViewApplied, "field 'cardViewApplied' and method 'onDoneClick'");
    target.cardViewApplied = Utils.castView(view, R.id.cardViewApplied, "field 'cardViewApplied'", CardView.class);
    viewCardViewApplied = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewRejected, "field 'cardViewRejected' and method 'onDoneClick'");
    target.cardViewRejected = Utils.castView(view, R.id.cardViewRejected, "field 'cardViewRejected'", CardView.class);
    viewCardViewRejected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewWithdrawn, "field 'cardViewWithdrawn' and method 'onDoneClick'");
    target.cardViewWithdrawn = Utils.castView(view, R.id.cardViewWithdrawn, "field 'cardViewWithdrawn'", CardView.class);
    viewCardViewWithdrawn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewAll, "field 'cardViewAll' and method 'onDoneClick'");
    target.cardViewAll = Utils.castView(view, R.id.cardViewAll, "field 'cardViewAll'", CardView.class);
    viewCardViewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewAccepted, "field 'cardViewAccepted' and method 'onDoneClick'");
    target.cardViewAccepted = Utils.castView(view, R.id.cardViewAccepted, "field 'cardViewAccepted'", CardView.class);
    viewCardViewAccepted = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewContesting, "field 'cardViewContesting' and method 'onDoneClick'");
    target.cardViewContesting = Utils.castView(view, R.id.cardViewContesting, "field 'cardViewContesting'", CardView.class);
    viewCardViewContesting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewCriminal, "field 'cardViewCriminal' and method 'onDoneClick'");
    target.cardViewCriminal = Utils.castView(view, R.id.cardViewCriminal, "field 'cardViewCriminal'", CardView.class);
    viewCardViewCriminal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick(v);
      }
    });
    // Views with no click handler are looked up and cast in one step; findRequiredViewAsType
    // combines findRequiredView and castView with the same failure behaviour.
    target.cardViewSelectionTitle = Utils.findRequiredViewAsType(source, R.id.cardViewSelectionTitle, "field 'cardViewSelectionTitle'", CardView.class);
    target.cardSearch = Utils.findRequiredViewAsType(source, R.id.card_search, "field 'cardSearch'", CardView.class);
    target.tvApplied = Utils.findRequiredViewAsType(source, R.id.tvApplied, "field 'tvApplied'", TextView.class);
    target.tvRejected = Utils.findRequiredViewAsType(source, R.id.tvRejected, "field 'tvRejected'", TextView.class);
    target.tvWithdrawn = Utils.findRequiredViewAsType(source, R.id.tvWithdrawn, "field 'tvWithdrawn'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.tvAccepted = Utils.findRequiredViewAsType(source, R.id.tvAccepted, "field 'tvAccepted'", TextView.class);
    target.tvContesting = Utils.findRequiredViewAsType(source, R.id.tvContesting, "field 'tvContesting'", TextView.class);
    target.tvCriminal = Utils.findRequiredViewAsType(source, R.id.tvCriminal, "field 'tvCriminal'", TextView.class);
    target.tvSelectionTitle = Utils.findRequiredViewAsType(source, R.id.tvSelectionTitle, "field 'tvSelectionTitle'", TextView.class);
    // ivSearch passes the clicked view to click(View), unlike the bottom sheet and filter
    // handlers, which take no argument.
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'click'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Field names and ids don't have to match (edtEpicNo is bound to edit_search), so search the
    // layout for the id, not the field name.
    target.edtEpicNo = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edtEpicNo'", EditText.class);
    // fabFilter is declared as a TextView here, so the view with id stateFilter must be a TextView
    // or a subclass whatever its name suggests, or castView throws.
    view = Utils.findRequiredView(source, R.id.stateFilter, "field 'fabFilter' and method 'toggleBottomSheet'");
    target.fabFilter = Utils.castView(view, R.id.stateFilter, "field 'fabFilter'", TextView.class);
    viewStateFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleBottomSheet();
      }
    });
    // fabDone is bound but gets no listener from this class; any click handling for it has to be
    // set up elsewhere.
    target.fabDone = Utils.findRequiredViewAsType(source, R.id.fabDone, "field 'fabDone'", FloatingActionButton.class);
    view = Utils.findRequiredView(source, R.id.fabDownload, "field 'fabDownload' and method 'downloadContestingCandidateFinalList'");
    target.fabDownload = Utils.castView(view, R.id.fabDownload, "field 'fabDownload'", FloatingActionButton.class);
    viewFabDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downloadContestingCandidateFinalList();
      }
    });
    target.mSpinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'mSpinnerState'", AppCompatSpinner.class);
    target.mSpinnerConstituency = Utils.findRequiredViewAsType(source, R.id.spinnerConstituency, "field 'mSpinnerConstituency'", AppCompatSpinner.class);
    target.mSpinnerPhase = Utils.findRequiredViewAsType(source, R.id.spinnerPhase, "field 'mSpinnerPhase'", AppCompatSpinner.class);
    target.spinnerElectionType = Utils.findRequiredViewAsType(source, R.id.spinnerElectionType, "field 'spinnerElectionType'", AppCompatSpinner.class);
    target.spinnerElectionTime = Utils.findRequiredViewAsType(source, R.id.spinnerElectionTime, "field 'spinnerElectionTime'", AppCompatSpinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.textSwitcher = Utils.findRequiredViewAsType(source, R.id.textSwitcher, "field 'textSwitcher'", TextSwitcher.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.tvTextMain = Utils.findRequiredViewAsType(source, R.id.tvTextMain, "field 'tvTextMain'", TextView.class);
    // cardViewSubmit is bound last but shares onDoneClick with the status cards, so that handler
    // also receives the submit card.
    view = Utils.findRequiredView(source, R.id.cardViewSubmit, "field 'cardViewSubmit' and method 'onDoneClick'");
    target.cardViewSubmit = Utils.castView(view, R.id.cardViewSubmit, "field 'cardViewSubmit'", CardView.class);
    viewCardViewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick(v);
      }
    });
  }

  /**
   * Releases the views so the activity no longer references them. Reading target into a local and
   * nulling the field first makes a second call throw IllegalStateException instead of clearing
   * twice.
   */
  @Override
  public void unbind() {
    CandidateAffidavitActivityOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is cleared here, including those without listeners; a
    // field added to the constructor must also be cleared here, or the activity keeps a reference
    // to that view.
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

    // Listeners are removed through this class's own view references because the activity fields
    // are already null; each view field is cleared after its listener, so the binding holds no
    // views afterwards.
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
