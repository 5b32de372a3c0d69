/*
 * Shows candidates as rows in a RecyclerView, one CountingCandidate per row. onCreateViewHolder
 * inflates a row, and the ViewHolder binds its views through ButterKnife. onBindViewHolder then
 * fills them from the candidate at that position: it colours the name by status and the criminal
 * badge by the candidate's flag, and loads the profile picture by URI. The list passed to the
 * constructor is used directly and read on every call, so its current size is the row count.
 */
package com.dravevik.ksa.features.home.ECI_Home.CANDIDATE;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevik.ksa.R;
import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.drawee.drawable.ScalingUtils;

import java.util.List;

import eci.affidavit.CountingResponse.CountingCandidate;

public class CandidateAffidavitRecyclerViewAdapter extends RecyclerView.Adapter<CandidateAffidavitRecyclerViewAdapter.ViewHolder> {

  private final List<CountingCandidate> items;
  private final Context context;
  private String statusId, electionTypeId;
  public CandidateAffidavitRecyclerViewAdapter(Context context, List<CountingCandidate> items, String statusId, String electionTypeId) {
    this.items = items;
    this.context = context;
    this.statusId = statusId;
    this.electionTypeId = electionTypeId;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, int position) {
    holder.item = items.get(position);
    holder.tvName.setText(holder.item.getCandName() + "");
    holder.tvPartyName.setText(String.format(context.getString(R.string.party_name), holder.item.getParty() + ""));
    holder.tvStatus.setText(String.format(context.getString(R.string.status_affidavit), holder.item.getStatus() + ""));
    holder.tvSubmittedDate.setText(String.format(context.getString(R.string.status_place), holder.item.getContName() + ", " + holder.item.getStatename() ));
    // The criminal badge has three states: flag "1" (any case) shows YES on red; any other
    // non-null value, e.g. "0", shows NO on green; null shows NA, also on green.
    if (holder.item.getIsCriminal()!= null && holder.item.getIsCriminal().equalsIgnoreCase("1")) {
      holder.tvCriminalMarks.setText(String.format(context.getString(R.string.btn_criminal), " YES"));
      holder.tvCriminalMarks.setBackgroundColor(context.getResources().getColor(R.color.dialog_red));
    } else {
      if (holder.item.getIsCriminal() != null)
        holder.tvCriminalMarks.setText(String.format(context.getString(R.string.btn_criminal), " NO"));
      else
        holder.tvCriminalMarks.setText(String.format(context.getString(R.string.btn_criminal), " NA"));

      holder.tvCriminalMarks.setBackgroundColor(context.getResources().getColor(R.color.dark_green));
    }

    if (holder.item.getStatus().equalsIgnoreCase("rejected")) {
      // setBgColor stores a colour resource id here, and it is read back below for the name
      // background.
      holder.item.setBgColor(R.color.material_red);
    } else if (holder.item.getStatus().equalsIgnoreCase("withdrawn")) {
      holder.item.setBgColor(R.color.material_yellow);
    } else if (holder.item.getStatus().equalsIgnoreCase("accepted") && holder.item.isContesting()) {
      holder.item.setBgColor(R.color.material_blue);
    } else if (holder.item.getStatus().equalsIgnoreCase("accepted")){
      holder.item.setBgColor(R.color.material_sky_green_dark);
    } else {
      holder.item.setBgColor(R.color.colorPrimary);
    }
    holder.tvName.setBackgroundColor(context.getResources().getColor(holder.item.getBgColor()));
    // The placeholder is set before the image check, so a reused holder still gets it when the
    // item has no image; the else branch below clears the image that holder showed before.
    holder.ivProfileImage.getHierarchy().setPlaceholderImage(context.getResources().getDrawable(R.drawable.profile_placeholder));
    if(holder.item.getCandImage()!=null&&!TextUtils.isEmpty(holder.item.getCandImage())){
      holder.ivProfileImage.setVisibility(View.VISIBLE);
      // Spaces in the stored address are escaped before parsing, e.g. "img/a b.jpg" becomes
      // "img/a%20b.jpg"; no other characters are escaped.
      Uri imageUri = Uri.parse(holder.item.getCandImage().replaceAll(" ", "%20") + "");
      holder.ivProfileImage.setImageURI(imageUri);
      holder.ivProfileImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
      // Transition names exist only from API 21; every row with an image gets the same shared name
      // from the activity.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        holder.ivProfileImage.setTransitionName(CandidateAffidavitActivityOne.thumbnailTransitionName);
      }
    } else {
      holder.ivProfileImage.setImageURI((Uri) null);
    }
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the row itself; passing parent still lets
    // the row's layout params be resolved.
    View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.candidate_affidavit_list_item_2, parent, false);
    return new ViewHolder(view);
  }

  /**
   * A non-static inner class, so each holder keeps a reference to its adapter; its annotated
   * fields are filled by the ViewHolder_ViewBinding class when the constructor calls
   * ButterKnife.bind.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPartyName)
    TextView tvPartyName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvSubmittedDate)
    TextView tvSubmittedDate;
    @BindView(R.id.ivProfileImage)
    SimpleDraweeView ivProfileImage;
    @BindView(R.id.tvCriminalMarks)
    TextView tvCriminalMarks;
    public CountingCandidate item;


    public ViewHolder(View view) {
      super(view);
      this.rootView = view;
      ButterKnife.bind(this, rootView);
    }

    /**
     * Appends the name currently shown in the row to the default description.
     */
    @Override
    public String toString() {
      return super.toString() + " '" + tvName.getText() + "'";
    }
  }
}
