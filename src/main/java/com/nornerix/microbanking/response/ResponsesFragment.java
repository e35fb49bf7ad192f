/*
 * Shows a transaction result as a non-cancelable alert. Its title is the result message, and its
 * body lists the transaction ID and every other detail entry. Pressing OK finishes the host
 * activity.
 */
package com.nornerix.microbanking.response;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.response.pojo.CommonResponseDetails;

import java.util.Map;

public class ResponsesFragment extends DialogFragment {
    public static ResponsesFragment getInstance(CommonResponseDetails details) {
        ResponsesFragment fragment = new ResponsesFragment();
        Bundle args = new Bundle();
        // Passing details through arguments keeps them when the fragment is recreated, which a
        // plain field would not.
        args.putSerializable("details", details);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CommonResponseDetails details = (CommonResponseDetails) requireArguments().getSerializable("details");
        StringBuilder text = new StringBuilder("Transaction ID: " + details.getTransactionIdentifier());
        for (Map.Entry<String, String> row : details.getDetailMap().entrySet()) {
            // Entries keyed message or colorCode are skipped. With transaction T1 and map
            // {amount=100, message=Done} the text is "Transaction ID: T1" followed by a line
            // "amount: 100".
            if (!row.getKey().equals("message") && !row.getKey().equals("colorCode")) {
                text.append("\n").append(row.getKey()).append(": ").append(row.getValue());
            }
        }
        Activity activity = requireActivity();
        setCancelable(false);
        return new AlertDialog.Builder(activity)
                .setTitle(details.getMessage())
                .setMessage(text)
                .setPositiveButton(R.string.ok, (dialog, which) -> activity.finish())
                .create();
    }
}
