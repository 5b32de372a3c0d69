/*
 * Turns a list of affidavit entries into rows that show each entry's date and time. Each row is
 * inflated from a layout, and its holder caches the two text views. Binding fills those views and
 * sets a click handler that passes the tapped entry's link string to the ItemClickListener given
 * at construction.
 */
package com.dravevik.ksa.features.home.ECI_Home.CANDIDATE;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravevik.ksa.R;

import eci.affidavit.CandidateDetailsResponse;

import java.util.ArrayList;

public class AffidavitListAdapter extends RecyclerView.Adapter<AffidavitListAdapter.AffidavitViewHolder> {
    /**
     * Replaced in the constructor by the caller's list.
     */
    private ArrayList<CandidateDetailsResponse.AffidavitEntry > items = new ArrayList<>();
    private final Activity  activity;
    /**
     * Called from every bound row's click handler, so it must be non-null by the time a row is
     * tapped.
     */
    ItemClickListener clickListener;

    public AffidavitListAdapter(Activity activity, ArrayList<CandidateDetailsResponse.AffidavitEntry> affidavitList, ItemClickListener itemClickListener) {
        this.activity = activity;
        // Stores the caller's list itself, not a copy, so later changes to that list show up only
        // after a notify call.
        items=affidavitList;
        clickListener=itemClickListener;

    }

    @Override
    public int getItemCount() {
       return items.size();
    }

    @Override
    public void onBindViewHolder(AffidavitViewHolder holder, int position) {

        // The position indexes straight into items, so row 0 shows the first entry's date and
        // time.
        holder.dateView.setText(items.get(position).getAffDate());
        holder.timeView.setText(items.get(position).getAffTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reports the link of the entry at the holder's current position, which follows
                // later inserts and removals. Opening it is left to the listener.
                clickListener.onItemClick(items.get(holder.getBindingAdapterPosition()).getAffidavitLink());
            }
        });

    }

    @Override
    public AffidavitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
      // is still passed so the row gets its layout parameters.
      return new AffidavitViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.affidavit_list_adapter, parent, false));
    }

    public class AffidavitViewHolder extends RecyclerView.ViewHolder {
        TextView dateView, timeView;
        public AffidavitViewHolder(View itemView) {
            super(itemView);
            dateView=itemView.findViewById(R.id.tv_date);
            timeView=itemView.findViewById(R.id.tv_time);
        }
    }
    public interface ItemClickListener{
        void onItemClick(String link);
    }
}
