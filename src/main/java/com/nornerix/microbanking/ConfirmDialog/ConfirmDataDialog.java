/*
 * Shows a confirmation alert built from an ordered map of label and value rows plus an optional
 * coloured message, and reports only the Proceed choice to a listener. The map and title travel in
 * the fragment's arguments bundle, and onCreateDialog reads them back from there rather than from
 * fields, so the framework can rebuild the dialog through the empty constructor. The listener is a
 * plain field set after construction and is checked for null before use. Cancel only dismisses the
 * dialog.
 */
package com.nornerix.microbanking.ConfirmDialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.nornerix.microbanking.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfirmDataDialog extends DialogFragment {
    private ProceedListener proceedListener;

    public ConfirmDataDialog() {
    }

    /**
     * LinkedHashMap keeps insertion order, which becomes the row order on screen; the map is
     * stored as a Serializable, and the keys "message" and "colorCode" are reserved, not shown as
     * rows.
     */
    public ConfirmDataDialog(LinkedHashMap<String, String> data, String title) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putString("title", title);
        setArguments(args);
    }

    public void setOnProceedListener(ProceedListener proceedListener) {
        this.proceedListener = proceedListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Map<String, String> data = (Map<String, String>) requireArguments().getSerializable("data");
        String title = requireArguments().getString("title");
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (Map.Entry<String, String> row : data.entrySet()) {
            if (!row.getKey().equals("message") && !row.getKey().equals("colorCode")) {
                text.append(row.getKey()).append(": ").append(row.getValue()).append("\n");
            }
        }
        // Example: {Amount=100, message=Fee applies, colorCode=green} shows "Amount: 100", a blank
        // line, then "Fee applies" in green. The span starts before the extra newline, and any
        // colour code other than green uses the red resource.
        if (data.get("message") != null) {
            int start = text.length();
            text.append("\n").append(data.get("message"));
            int color = "green".equals(data.get("colorCode")) ? Color.rgb(46, 125, 50) : ContextCompat.getColor(requireContext(), R.color.colorRed);
            text.setSpan(new ForegroundColorSpan(color), start, text.length(), 0);
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(TextUtils.isEmpty(title) ? "Confirm" : title)
                .setMessage(text)
                .setPositiveButton("Proceed", (dialog, which) -> {
                    if (proceedListener != null) {
                        proceedListener.onProceedClicked();
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }

    public interface ProceedListener {
        void onProceedClicked();
    }
}
