/*
 * Crop screen that edits the bitmap held in the static CameraHelper.watermarkBitmap. onCreate
 * binds the crop view, the rotate and flip buttons, and a horizontal list of aspect ratios.
 * Picking a ratio either locks or frees the crop shape. Confirming writes the cropped bitmap back
 * into that same static field and finishes with RESULT_OK, so the caller reads the result from the
 * field, not from the empty result intent.
 */
package com.pelbezo.kunicam.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.camerafilter.analogfilter.canoncam.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;

import unnamed.RatioAdapter;
import unnamed.RatioItem;
import unnamed.CameraHelper;

import galdevio.camera.com.commonlib.CenterLinearManager;
import galdevio.camera.com.commonlib.activity.BaseActivity;

public class ImageCropActivity extends BaseActivity implements CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {

    public RecyclerView ratioRecyclerView;
    public RatioAdapter ratioAdapter;
    public ImageView closeButton;
    public ImageView sureButton;
    public ImageButton rotateButton;
    public ImageButton horizontalFlipButton;
    public ImageButton verticalFlipButton;
    public CropImageView cropView;

    public ConstraintLayout rootLayout;

    public ImageCropActivity() {
        new ConstraintSet();
        new ConstraintSet();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cropimage_collage);

        rootLayout = findViewById(org.wysaid.library.R.id.constraintLayout);
        closeButton = findViewById(R.id.closebutton);
        sureButton = findViewById(R.id.surebutton);
        rotateButton = findViewById(R.id.rotatebutton);
        horizontalFlipButton = findViewById(R.id.horizonflipbutton);
        verticalFlipButton = findViewById(R.id.vertivalflipbutton);
        cropView = findViewById(org.wysaid.library.R.id.cropImageView);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeActivity();
            }
        });

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmCrop();
            }
        });

        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap turns the image a further 90 degrees.
                cropView.rotateImage(90);
            }
        });

        horizontalFlipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropView.flipImageHorizontally();
            }
        });

        verticalFlipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropView.flipImageVertically();
            }
        });

        cropView.setOnSetImageUriCompleteListener(this);
        cropView.setOnCropImageCompleteListener(this);
        // The image comes from the shared static field; confirmCrop later overwrites that same
        // field.
        cropView.setImageBitmap(CameraHelper.watermarkBitmap);

        ratioRecyclerView = findViewById(R.id.ratiorecylerview);
        ratioAdapter = new RatioAdapter();
        ArrayList<RatioItem> ratios = new ArrayList<>();
        // Free comes first with aspect 0 by 0, which the listener treats as an unlocked shape; the
        // default ratios from RatioItem follow.
        ratios.add(new RatioItem("Free", R.drawable.ratio_free, R.drawable.ratio_free_sel, 0, 0));
        ratios.addAll(RatioItem.getDefaultRatios());
        ratioAdapter.setData(ratios);
        ratioAdapter.setOnRatioSelectedListener(new RatioAdapter.OnRatioSelectedListener() {
            @Override
            public void onRatioSelected(RatioItem ratioItem, int position) {
                // Both sides must be positive to lock the crop box, for example 4 and 3 fix a 4:3
                // box; any zero side, as in Free, unlocks it.
                if (ratioItem.aspectY > 0 && ratioItem.aspectX > 0) {
                    cropView.setFixedAspectRatio(true);
                    cropView.setAspectRatio(ratioItem.aspectX, ratioItem.aspectY);
                } else {
                    cropView.setFixedAspectRatio(false);
                }
            }
        });
        ratioRecyclerView.setAdapter(ratioAdapter);

        CenterLinearManager centerLinearManager = new CenterLinearManager(this, RecyclerView.HORIZONTAL, false);
        ratioRecyclerView.setLayoutManager(centerLinearManager);
    }


    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED.
     */
    public void closeActivity() {
        finish();
    }


    public void confirmCrop() {
        // The crop is taken synchronously with getCroppedImage and stored in the shared field; the
        // result intent carries no data.
        CameraHelper.watermarkBitmap = cropView.getCroppedImage();
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {

    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {

    }
}
