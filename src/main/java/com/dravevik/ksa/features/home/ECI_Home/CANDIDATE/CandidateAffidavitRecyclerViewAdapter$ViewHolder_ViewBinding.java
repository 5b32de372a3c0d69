/*
 * Binds the six views of one candidate list row to the fields of
 * CandidateAffidavitRecyclerViewAdapter.ViewHolder. ButterKnife.bind in that holder's constructor
 * finds this class from the holder's binary class name, which is why the name contains $. Each
 * lookup throws if the row layout lacks the id or the view has another type.
 */
package com.dravevik.ksa.features.home.ECI_Home.CANDIDATE;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dravevik.ksa.R;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class CandidateAffidavitRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CandidateAffidavitRecyclerViewAdapter.ViewHolder target;

  public CandidateAffidavitRecyclerViewAdapter$ViewHolder_ViewBinding(
      CandidateAffidavitRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPartyName = Utils.findRequiredViewAsType(source, R.id.tvPartyName, "field 'tvPartyName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvSubmittedDate = Utils.findRequiredViewAsType(source, R.id.tvSubmittedDate, "field 'tvSubmittedDate'", TextView.class);
    target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.ivProfileImage, "field 'ivProfileImage'", SimpleDraweeView.class);
    target.tvCriminalMarks = Utils.findRequiredViewAsType(source, R.id.tvCriminalMarks, "field 'tvCriminalMarks'", TextView.class);
  }

  /**
   * Clears the holder's view fields; nulling target first makes a second call throw
   * IllegalStateException. No listeners were set, so there is nothing else to remove.
   */
  @Override
  public void unbind() {
    CandidateAffidavitRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPartyName = null;
    target.tvStatus = null;
    target.tvSubmittedDate = null;
    target.ivProfileImage = null;
    target.tvCriminalMarks = null;
  }
}
