/*
 * Asks only for permissions not yet granted and reports one overall outcome to the listener. If
 * nothing is missing, including for an empty array, onSuccess runs at once without a prompt.
 * Otherwise a launcher registered on the activity's result registry shows the system request.
 */
package com.nornerix.microbanking.utility;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class RequestPermissionHandler {

    public interface RequestPermissionListener {
        void onSuccess();

        void onFailed();
    }

    public void requestPermission(Activity activity, String[] permissions, int requestCode, RequestPermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onSuccess();
        } else {
            // the user's answer comes back through the activity's result registry
            ((ComponentActivity) activity).getActivityResultRegistry().register("permissions" + requestCode,
                    new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
                        // A single denied permission makes the whole request fail.
                        if (granted.containsValue(false)) {
                            listener.onFailed();
                        } else {
                            listener.onSuccess();
                        }
                    }).launch(missing.toArray(new String[0]));
        }
    }
}
