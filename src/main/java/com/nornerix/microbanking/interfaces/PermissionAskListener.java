package com.nornerix.microbanking.interfaces;

public interface PermissionAskListener {

   /**
     * Callback to ask permission
     */
    void onNeedPermission();

    /**
     * Callback on Permission denied
     */
    void onPermissionPreviouslyDenied();

    /**
     * Callback on permission "Never show again" checked and denied
     */
    void onPermissionPreviouslyDeniedWithNeverAskAgain();

    /**
     * Callback on permission granted
     */
    void onPermissionGranted();

}
