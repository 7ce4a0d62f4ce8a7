/*
 * Base activity for the album screens. On creation it locks portrait orientation and applies the
 * album's configured locale. It also offers a permission check that reports back through two
 * overridable callbacks, tagged with a request code chosen by the caller.
 */
package com.yanzhenjie.album.mvp;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.util.AlbumUtils;

import galdevio.camera.com.commonlib.activity.BaseActivity;

public class AlbumBaseActivity extends BaseActivity {

    /**
     * Ready-made permission groups to pass to checkPermissions.
     */
    public static final String[] STORAGE_PERMISSIONS = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static final String[] CAMERA_STORAGE_PERMISSIONS = new String[] {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static final String[] CAMERA_STORAGE_PERMISSIONS_ALT = new String[] {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    /**
     * Subclass hook, called only when every requested permission was granted. By default it does
     * nothing.
     */
    public void onPermissionGranted(int requestCode) {

    }

    /**
     * Subclass hook, called when at least one requested permission was not granted.
     */
    public void onPermissionDenied(int requestCode) {

    }

    /**
     * The request code is never sent to the system. It is only echoed back to the callback, so a
     * subclass can tell which check finished.
     */
    public void checkPermissions(String[] permissions, final int requestCode) {
            Dexter.withActivity(this)
                    .withPermissions(permissions)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if(report.areAllPermissionsGranted())
                                onPermissionGranted(requestCode);
                            else
                                onPermissionDenied(requestCode);
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Continues straight to the system prompt without showing any
                            // rationale UI.
                            token.continuePermissionRequest();
                        }
                    })
                    .check();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Runs on every creation, so the configured album locale is applied to this context,
        // including after recreation.
        AlbumUtils.applyLanguageForContext(this, Album.getAlbumConfig().getLocale());
    }

}
