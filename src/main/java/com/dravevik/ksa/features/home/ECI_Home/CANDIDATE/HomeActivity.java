/*
 * Shows the home layout and makes its linear layout a single tap target that opens
 * CandidateAffidavitActivityOne through the base class's navigateTo, passing null as the second
 * argument.
 */
package com.dravevik.ksa.features.home.ECI_Home.CANDIDATE;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.dravevik.ksa.BaseActivity;
import com.dravevik.ksa.R;

public class HomeActivity extends BaseActivity {

    LinearLayout linearLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_layout);

      linearLayout = findViewById(R.id.linearLayout);


      linearLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              navigateTo(CandidateAffidavitActivityOne.class, null);
          }
      });
    }

}
