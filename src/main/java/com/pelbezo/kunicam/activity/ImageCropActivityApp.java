/*
 * Lets the user crop, rotate and flip the bitmap held in the static CameraHelper.watermarkBitmap,
 * then writes the cropped result back into that same field. onCreate wires each button to a small
 * method that forwards one call to the CropImageView, and at its end loads the shared bitmap
 * straight into the view. Only the confirm path changes the shared bitmap; closing leaves it as it
 * was, so any rotation, flip or crop frame is discarded.
 */
package com.pelbezo.kunicam.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.theartofdev.edmodo.cropper.CropImageView;

import unnamed.CameraHelper;

public class ImageCropActivityApp extends AppBaseActivity implements CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {
    public ImageButton closeButton;
    public ImageButton sureButton;
    public ImageButton rotateButton;
    public CropImageView cropImageView;

    /**
     * Running total of 90-degree turns made with the rotate button, kept to 0, 90, 180 or 270. It
     * starts at 0 for each new activity instance because savedInstanceState is not read.
     */
    public int rotation = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.camerafilter.analogfilter.canoncam.R.layout.activity_cropimage);

        closeButton = findViewById(com.camerafilter.analogfilter.canoncam.R.id.closebutton);
        sureButton = findViewById(com.camerafilter.analogfilter.canoncam.R.id.surebutton);
        rotateButton = findViewById(com.camerafilter.analogfilter.canoncam.R.id.rotatebutton);
        // The crop view's id is resolved through the org.wysaid.library R class rather than the
        // app's own, so the inflated layout must contain a view with that id or the calls below
        // fail on null.
        cropImageView = findViewById(org.wysaid.library.R.id.cropImageView);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndFinish();
            }
        });

        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateImage();
            }
        });

        findViewById(com.camerafilter.analogfilter.canoncam.R.id.freebutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFreeAspect();
            }
        });

        findViewById(com.camerafilter.analogfilter.canoncam.R.id.oneonebutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyRatio1to1();
            }
        });

        findViewById(com.camerafilter.analogfilter.canoncam.R.id.twothreebutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyRatio2to3();
            }
        });

        findViewById(com.camerafilter.analogfilter.canoncam.R.id.threetwobutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyRatio3to2();
            }
        });

        findViewById(com.camerafilter.analogfilter.canoncam.R.id.ninesixteenbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyRatio9to16();
            }
        });

        findViewById(com.camerafilter.analogfilter.canoncam.R.id.sixteenninebutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyRatio16to9();
            }
        });

        findViewById(com.camerafilter.analogfilter.canoncam.R.id.horizonflipbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipHorizontal();
            }
        });

        findViewById(com.camerafilter.analogfilter.canoncam.R.id.vertivalflipbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipVertical();
            }
        });

        // Both listeners are registered before the image is set, so they are already in place for
        // any event the view raises while loading.
        cropImageView.setOnSetImageUriCompleteListener(this);
        cropImageView.setOnCropImageCompleteListener(this);
        // The bitmap is handed over directly rather than by URI, so no URI load is involved here.
        cropImageView.setImageBitmap(CameraHelper.watermarkBitmap);
    }

    /**
     * Ends the screen without touching CameraHelper.watermarkBitmap, which drops every edit made
     * here.
     */
    public void closeActivity() {
        finish();
    }

    public void setFreeAspect() {
        // Frees the crop frame to any shape; in this cropper library, setAspectRatio switches the
        // fixed ratio back on, so any ratio button undoes this.
        cropImageView.setFixedAspectRatio(false);
    }

    public void flipHorizontal() {
        cropImageView.flipImageHorizontally();
    }

    public void applyRatio9to16() {
        // Arguments are width then height, so 9 by 16 gives a tall, portrait frame and 16 by 9
        // below gives a wide one.
        cropImageView.setAspectRatio(9, 16);
    }

    public void applyRatio1to1() {
        cropImageView.setAspectRatio(1, 1);
    }

    public void rotateImage() {
        // Wraps so the value stays below 360: 270 + 90 gives 0, not 360. The cropper turns by the
        // 90-degree step of each tap.
        rotation = (rotation + 90) % 360;
        cropImageView.rotateImage(90);
    }

    public void applyRatio16to9() {
        cropImageView.setAspectRatio(16, 9);
    }

    public void saveAndFinish() {
        // The crop is taken from the image as currently rotated and flipped. The result replaces
        // the shared static bitmap, so code that reads CameraHelper.watermarkBitmap afterwards
        // gets the cropped version.
        CameraHelper.watermarkBitmap = cropImageView.getCroppedImage();
        finish();
    }

    public void applyRatio3to2() {
        cropImageView.setAspectRatio(3, 2);
    }

    public void applyRatio2to3() {
        cropImageView.setAspectRatio(2, 3);
    }

    public void flipVertical() {
        cropImageView.flipImageVertically();
    }

    /**
     * Empty body required by the listener interface, so a finished URI load has no effect on this
     * screen.
     */
    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {

    }

    /**
     * Empty as well, so asynchronous crop results are ignored; saving uses the direct
     * getCroppedImage call instead.
     */
    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {

    }
}
