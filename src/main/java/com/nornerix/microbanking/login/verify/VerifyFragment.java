/*
 * Shows a dialog that takes a numeric code and forwards each choice to an OTPListener. Verify
 * passes the trimmed text, Resend asks for a new code, and Cancel, back or a touch outside report
 * onDismmiss. The listener must be set with onOTPListenerCallback before the user acts; while it
 * is null, every button and cancel does nothing beyond closing the dialog.
 */
package com.nornerix.microbanking.login.verify;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class VerifyFragment extends DialogFragment {
    /**
     * Null until onOTPListenerCallback is called; every use below checks it.
     */
    private OTPListener otpListener;

    public static VerifyFragment getInstance() {
        return new VerifyFragment();
    }

    public void onOTPListenerCallback(OTPListener otpListener) {
        this.otpListener = otpListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The field is built in code and captured by the Verify lambda, which reads its text when
        // clicked.
        EditText otpET = new EditText(requireContext());
        otpET.setHint("OTP");
        // Opens a numeric keyboard; it does not limit the length or what can be pasted.
        otpET.setInputType(InputType.TYPE_CLASS_NUMBER);
        return new AlertDialog.Builder(requireContext())
                .setTitle("Verify OTP")
                .setMessage("Enter the OTP sent to your mobile number")
                .setView(otpET)
                .setPositiveButton("Verify", (dialog, which) -> {
                    if (otpListener != null) {
                        // Leading and trailing spaces are removed; empty input is still delivered,
                        // as "".
                        otpListener.onOTPReceived(otpET.getText().toString().trim());
                    }
                })
                .setNeutralButton("Resend", (dialog, which) -> {
                    if (otpListener != null) {
                        otpListener.onResendCode();
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    if (otpListener != null) {
                        // Button clicks dismiss the dialog rather than cancel it, so onCancel does
                        // not run as well and onDismmiss fires once.
                        otpListener.onDismmiss();
                    }
                })
                .create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Runs for back presses and touches outside the dialog, which reach neither button
        // handler.
        super.onCancel(dialog);
        if (otpListener != null) {
            otpListener.onDismmiss();
        }
    }

    public interface OTPListener {
        void onOTPReceived(String otp);

        void onResendCode();

        void onDismmiss();
    }
}
