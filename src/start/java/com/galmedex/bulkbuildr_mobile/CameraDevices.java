package com.galmedex.bulkbuildr_mobile;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;

/**
 * The device's camera as the package manager tells it: one back camera with a flash (the camera itself is
 * RearCameraStandIn, which the manifest names as CameraX's configuration). The start driver and the camera
 * tests add it before the app starts.
 */
public final class CameraDevices {
    private CameraDevices() {}

    public static void addBackCamera() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
    }
}
