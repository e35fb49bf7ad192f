/*
 * Shows a titled alert with a coloured title, an icon and an OK button, built from a Serializable
 * Message stored in the fragment arguments. newInstance puts the message in the arguments, and
 * onCreateDialog reads it back and resolves its colour and icon resources. OK reports
 * onProceedClick and a back press or touch outside reports onCancelClick, both only when a
 * listener has been set.
 */
package com.nornerix.microbanking.message_dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.nornerix.microbanking.R;

import java.io.Serializable;

public class InfoDialogFragment extends DialogFragment {
    private OnClickListener onClickListener;

    /**
     * Storing the message in the arguments Bundle lets onCreateDialog rebuild the dialog from the
     * arguments alone.
     */
    public static InfoDialogFragment newInstance(Message message) {
        InfoDialogFragment fragment = new InfoDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the fragment was not created through newInstance; a missing
        // message makes the next line throw a NullPointerException.
        Message message = (Message) requireArguments().getSerializable("message");
        SpannableString title = new SpannableString(message.title);
        // color is a colour resource id that ContextCompat resolves to a colour value; the span
        // covers the whole title, from 0 to its length.
        title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), message.color)), 0, title.length(), 0);
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setIcon(message.icon)
                .setMessage(message.message)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    if (onClickListener != null) {
                        onClickListener.onProceedClick();
                    }
                })
                .create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Reached by a back press or a touch outside, not by the OK button.
        super.onCancel(dialog);
        if (onClickListener != null) {
            onClickListener.onCancelClick();
        }
    }

    /**
     * color and icon hold resource ids, resolved only when the dialog is built.
     */
    public static class Message implements Serializable {
        final String title;
        final String message;
        final int color;
        final int icon;

        public Message(String title, String message, int color, int icon, String type) {
            this.title = title;
            this.message = message;
            this.color = color;
            this.icon = icon;
        }
    }

    public interface OnClickListener {
        void onProceedClick();

        void onCancelClick();
    }
}
