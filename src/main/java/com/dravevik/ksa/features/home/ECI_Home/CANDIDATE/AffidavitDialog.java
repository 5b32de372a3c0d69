/*
 * Builds and shows a cancelable dialog with no title that lists affidavit entries. The header
 * shows the first entry's affidavit name in parentheses. A vertical RecyclerView backed by
 * AffidavitListAdapter lists every entry and passes row taps on to the caller's listener.
 */
package com.dravevik.ksa.features.home.ECI_Home.CANDIDATE;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravevik.ksa.R;

import eci.affidavit.CandidateDetailsResponse;

import java.util.ArrayList;

class AffidavitDialog {


    public void show(Activity activity,  ArrayList<CandidateDetailsResponse.AffidavitEntry> affidavitList, AffidavitListAdapter.ItemClickListener itemClickListener){
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable, so the back key also closes the dialog, besides the cancel icon.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.candidate_affidavit_dialog);

        RecyclerView affidavitList_rv=dialog.findViewById(R.id.rv_affidavit_list);
        TextView affidavitName=dialog.findViewById(R.id.tv_affidavit_name);
        ImageView cancel_btn = dialog.findViewById(R.id.iv_cancel);

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The title comes from entry 0, so the list must hold at least one entry; a name of X is
        // shown as (X).
        affidavitName.setText("("+affidavitList.get(0).getAffidavitName()+")");

        affidavitList_rv.setLayoutManager(new LinearLayoutManager(dialog.getContext(), LinearLayoutManager.VERTICAL, false));
        RecyclerView.Adapter<AffidavitListAdapter.AffidavitViewHolder> adapter = new AffidavitListAdapter(activity, affidavitList,itemClickListener);
        affidavitList_rv.setAdapter(adapter);
        // The adapter is new and already holds the whole list, so this refresh asks the view to
        // draw every row before the dialog appears.
        adapter.notifyDataSetChanged();
        dialog.show();
    }
}
