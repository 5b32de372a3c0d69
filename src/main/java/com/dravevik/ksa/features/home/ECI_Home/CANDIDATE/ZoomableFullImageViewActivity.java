/*
 * Shows one image full screen in a zoomable Fresco view, with a cancel icon that finishes the
 * activity. The image address comes from a bundle nested in the launching intent. When the bundle
 * or the address is missing, no image is loaded, but the cancel icon still works.
 */
package com.dravevik.ksa.features.home.ECI_Home.CANDIDATE;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dravevik.ksa.BaseActivity;
import com.dravevik.ksa.R;
import com.dravevik.ksa.utility.customView.zoomable.ZoomableDraweeView;

import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;

import com.facebook.drawee.backends.pipeline.Fresco;

public class ZoomableFullImageViewActivity extends BaseActivity{

    /**
     * Key of the image address inside the bundle that callers store under Intent.EXTRA_INTENT.
     */
    public static String IMAGE_PARAM_KEY = "param image";

    private ImageView cancelView ;
    private ZoomableDraweeView imageView ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoomable_full_screen);

        cancelView = findViewById(R.id.iv_cancel) ;
        imageView = findViewById(R.id.imgDisplay) ;

        Bundle bundle=getIntent().getBundleExtra(Intent.EXTRA_INTENT);

        if (bundle != null) {
            String imagePath = bundle.getString(IMAGE_PARAM_KEY);
            if (imagePath !=null && !TextUtils.isEmpty(imagePath)){
                imageView.setVisibility(View.VISIBLE);
                // Fresco fetches whatever the parsed Uri names.
                Uri uri = Uri.parse(imagePath+"");
                DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).build();
                // FIT_CENTER scales the whole image to fit inside the view while keeping its
                // aspect ratio, and the progress bar drawable shows while the image loads.
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources()).setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER).setProgressBarImage(new ProgressBarDrawable()).build();
                imageView.setController(controller);
                imageView.setHierarchy(hierarchy);
            }
        }

        // Runs whether or not an image was found, so the screen can always be closed.
        setupClickListeners();
    }

    private void setupClickListeners(){
        cancelView.setOnClickListener(view -> {
            onCancelClicked(view) ;
        });
    }

    private void onCancelClicked(View view) {
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
