/*
 * Binds CandidateProfileActivity's view fields from a root view and routes clicks on the affidavit
 * buttons and share buttons to the activity's onClick. The constructor looks up each view by id,
 * casts it to the field's type and assigns it. For each clickable view it also attaches a
 * debouncing click listener and keeps a private reference to that view. unbind reverses this
 * exactly once: it nulls every activity field, clears each stored listener and drops the
 * references, so it must follow the constructor and can succeed only one time.
 */
package com.dravevik.ksa.features.home.ECI_Home.CANDIDATE;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dravevik.ksa.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import butterknife.internal.Utils;

public class CandidateProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private CandidateProfileActivity target;

  /**
   * Each clickable view is kept here, apart from the activity's field, so unbind can still remove
   * its listener after the activity fields have been nulled.
   */
  private View cardViewAffidavitView;

  private View btnCounterAffidavitView;

  private View btnCaPublicationView;

  private View btnCriminalAffidavitView;

  private View fabWhatsAppView;

  private View fabFacebookView;

  private View fabTwitterView;

  private View fabMailView;

  private View fabMoreView;

  /**
   * Must run after the activity's layout is in place, because every required id is looked up under
   * source.
   */
  public CandidateProfileActivity_ViewBinding(CandidateProfileActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an IllegalStateException that names the quoted field
    // when the id is absent or the view has another type, so a layout change fails here rather
    // than later.
    target.toolbar_layout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar_layout'", CollapsingToolbarLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvFatherName = Utils.findRequiredViewAsType(source, R.id.tvFatherName, "field 'tvFatherName'", TextView.class);
    target.tvPartyName = Utils.findRequiredViewAsType(source, R.id.tvPartyName, "field 'tvPartyName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvConstituencyName = Utils.findRequiredViewAsType(source, R.id.tvConstituencyName, "field 'tvConstituencyName'", TextView.class);
    target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.ivProfileImage, "field 'ivProfileImage'", SimpleDraweeView.class);
    // Reused for each clickable view: the view is found once, cast into the field, stored, then
    // given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.cardViewAffidavit, "field 'cardViewAffidavit' and method 'onClick'");
    target.cardViewAffidavit = Utils.castView(view, R.id.cardViewAffidavit, "field 'cardViewAffidavit'", AppCompatButton.class);
    cardViewAffidavitView = view;
    // A debounced click disables every debounced listener until a posted re-enable runs, so a
    // quick double tap reaches onClick once. The anonymous listener holds the activity through
    // target, which is why unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine handlers call the same onClick, which must tell the views apart by v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCounterAffidavit, "field 'btnCounterAffidavit' and method 'onClick'");
    target.btnCounterAffidavit = Utils.castView(view, R.id.btnCounterAffidavit, "field 'btnCounterAffidavit'", AppCompatButton.class);
    btnCounterAffidavitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCaPublication, "field 'btnCaPublication' and method 'onClick'");
    target.btnCaPublication = Utils.castView(view, R.id.btnCaPublication, "field 'btnCaPublication'", AppCompatButton.class);
    btnCaPublicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCriminalAffidavit, "field 'btnCriminalAffidavit' and method 'onClick'");
    target.btnCriminalAffidavit = Utils.castView(view, R.id.btnCriminalAffidavit, "field 'btnCriminalAffidavit'", AppCompatButton.class);
    btnCriminalAffidavitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cards are bound without listeners, so none of them is among the stored views.
    target.cardViewCounterAffidavit = Utils.findRequiredViewAsType(source, R.id.cardViewCounterAffidavit, "field 'cardViewCounterAffidavit'", CardView.class);
    target.cardViewDetail = Utils.findRequiredViewAsType(source, R.id.cardViewDetail, "field 'cardViewDetail'", CardView.class);
    target.cardViewCriminalCase = Utils.findRequiredViewAsType(source, R.id.cardViewCriminalCase, "field 'cardViewCriminalCase'", CardView.class);
    target.cardViewCaPublication = Utils.findRequiredViewAsType(source, R.id.cardViewCaPublication, "field 'cardViewCaPublication'", CardView.class);
    target.cardViewDisclaimer = Utils.findRequiredViewAsType(source, R.id.cardViewDisclaimer, "field 'cardViewDisclaimer'", CardView.class);
    // Optional: a layout without menuShare leaves the field null instead of throwing, and unbind
    // still nulls it.
    target.menuShare = Utils.findOptionalViewAsType(source, R.id.menuShare, "field 'menuShare'", FloatingActionMenu.class);
    // The share buttons follow the same find, cast, store and listen steps.
    view = Utils.findRequiredView(source, R.id.fabWhatsApp, "field 'fabWhatsApp' and method 'onClick'");
    target.fabWhatsApp = Utils.castView(view, R.id.fabWhatsApp, "field 'fabWhatsApp'", FloatingActionButton.class);
    fabWhatsAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabFacebook, "field 'fabFacebook' and method 'onClick'");
    target.fabFacebook = Utils.castView(view, R.id.fabFacebook, "field 'fabFacebook'", FloatingActionButton.class);
    fabFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabTwitter, "field 'fabTwitter' and method 'onClick'");
    target.fabTwitter = Utils.castView(view, R.id.fabTwitter, "field 'fabTwitter'", FloatingActionButton.class);
    fabTwitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabMail, "field 'fabMail' and method 'onClick'");
    target.fabMail = Utils.castView(view, R.id.fabMail, "field 'fabMail'", FloatingActionButton.class);
    fabMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabMore, "field 'fabMore' and method 'onClick'");
    target.fabMore = Utils.castView(view, R.id.fabMore, "field 'fabMore'", FloatingActionButton.class);
    fabMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CandidateProfileActivity target = this.target;
    // A second unbind finds target null and throws, because the first call clears the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the local copy keeps the activity reachable for the field resets below.
    this.target = null;

    // Afterwards the activity no longer holds any of the bound views.
    target.toolbar_layout = null;
    target.tvName = null;
    target.tvFatherName = null;
    target.tvPartyName = null;
    target.tvAge = null;
    target.tvGender = null;
    target.tvAddress = null;
    target.tvState = null;
    target.tvConstituencyName = null;
    target.ivProfileImage = null;
    target.cardViewAffidavit = null;
    target.btnCounterAffidavit = null;
    target.btnCaPublication = null;
    target.btnCriminalAffidavit = null;
    target.cardViewCounterAffidavit = null;
    target.cardViewDetail = null;
    target.cardViewCriminalCase = null;
    target.cardViewCaPublication = null;
    target.cardViewDisclaimer = null;
    target.menuShare = null;
    target.fabWhatsApp = null;
    target.fabFacebook = null;
    target.fabTwitter = null;
    target.fabMail = null;
    target.fabMore = null;

    // Listeners are removed through the stored views, since the activity fields are already null;
    // each removal also drops the listener's hold on the activity.
    cardViewAffidavitView.setOnClickListener(null);
    cardViewAffidavitView = null;
    btnCounterAffidavitView.setOnClickListener(null);
    btnCounterAffidavitView = null;
    btnCaPublicationView.setOnClickListener(null);
    btnCaPublicationView = null;
    btnCriminalAffidavitView.setOnClickListener(null);
    btnCriminalAffidavitView = null;
    fabWhatsAppView.setOnClickListener(null);
    fabWhatsAppView = null;
    fabFacebookView.setOnClickListener(null);
    fabFacebookView = null;
    fabTwitterView.setOnClickListener(null);
    fabTwitterView = null;
    fabMailView.setOnClickListener(null);
    fabMailView = null;
    fabMoreView.setOnClickListener(null);
    fabMoreView = null;
  }
}
