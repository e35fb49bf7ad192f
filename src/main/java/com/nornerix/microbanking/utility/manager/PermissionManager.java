/*
 * Runs an action that needs a runtime permission, asking for the permission first when needed.
 * requestPermission has checkPermission classify the current state and reacts to it. If the
 * permission is granted, the action runs at once. On a first request or after an earlier plain
 * denial, a rationale dialog appears whose button asks the system. After a permanent denial, only
 * a toast with the warning shows. When the permission is granted through the dialog, the action is
 * not run here; the request code goes to the caller's permission-result handler.
 */
package com.nornerix.microbanking.utility.manager;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.nornerix.microbanking.interfaces.PermissionAskListener;
import com.nornerix.microbanking.utility.manager.actionPermissionDailog.ActionPermissionDailog;

import java.util.function.Supplier;

public class PermissionManager {
    private final SessionManager sessionManager;

    public PermissionManager(Activity activity) {
        sessionManager = new SessionManager(activity);
    }

    public void requestPermission(Activity activity, Fragment fragment, String permission, String rationaleMsg,
                                  String warningMsg, int requestCode, Supplier<?> action) {
        checkPermission(activity, permission, new PermissionAskListener() {
            @Override
            public void onNeedPermission() {
                showRationale(activity, fragment, permission, rationaleMsg, requestCode);
            }

            @Override
            public void onPermissionPreviouslyDenied() {
                showRationale(activity, fragment, permission, rationaleMsg, requestCode);
            }

            @Override
            public void onPermissionPreviouslyDeniedWithNeverAskAgain() {
                Toast.makeText(activity, warningMsg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onPermissionGranted() {
                action.get();
            }
        });
    }

    private void checkPermission(Activity activity, String permission, PermissionAskListener listener) {
        // The order matters. shouldShowRequestPermissionRationale is false both before the first
        // request and after never-ask-again. So the stored first-time flag is checked only after
        // it, to tell those two cases apart.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionGranted();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            listener.onPermissionPreviouslyDenied();
        } else if (sessionManager.isFirstTimeAskingPermission(permission)) {
            listener.onNeedPermission();
        } else {
            listener.onPermissionPreviouslyDeniedWithNeverAskAgain();
        }
    }

    private void showRationale(Activity activity, Fragment fragment, String permission, String rationaleMsg, int requestCode) {
        ActionPermissionDailog dialog = new ActionPermissionDailog();
        dialog.setOnClickBtnListener(new ActionPermissionDailog.ClickOnBtn() {
            @Override
            public void clickListener() {
                // The first-time flag is cleared before asking, so a later false rationale result
                // is read as never-ask-again.
                sessionManager.firstTimeAskingPermission(permission, false);
                // A fragment asks through its own requestPermissions, so the result reaches that
                // fragment's callback; otherwise the activity receives it.
                if (fragment != null) {
                    fragment.requestPermissions(new String[]{permission}, requestCode);
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
                }
            }

            @Override
            public void closeBtnClickListener() {

            }
        });
        // The camera permission gets the camera icon; every other permission gets the gallery
        // icon.
        int icon = Manifest.permission.CAMERA.equals(permission) ? android.R.drawable.ic_menu_camera : android.R.drawable.ic_menu_gallery;
        dialog.setActionPermissionDetails(icon, "Permission required", rationaleMsg, activity);
    }
}
