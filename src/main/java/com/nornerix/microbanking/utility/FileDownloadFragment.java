/*
 * Downloads a PDF with PRDownloader in a bottom sheet, shows its progress and then opens it in a
 * PDF viewer. The link and transaction id come from the arguments. The file name is built from the
 * URL's file name plus the transaction id plus ".pdf", both when downloading and when viewing, so
 * the two must stay the same. The main button's action depends on its current text and on the
 * downloader's status for downloadIdOne. The download callbacks update that button, the progress
 * bar and the status text. The cancel button and cancelling the sheet both cancel the download
 * with that id.
 */
package com.nornerix.microbanking.utility;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.Status;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.FragmentFileDownloadBinding;

import java.io.File;

public class FileDownloadFragment extends BottomSheetDialogFragment {

    FragmentFileDownloadBinding binding;

    /**
     * Static, so every instance shares it; each onCreateView sets it again from the app's root
     * download directory.
     */
    private static String dirPath;

    String pdfLink;
    String tranId;
    /**
     * The id PRDownloader returns for the current download. It is 0 before any download starts and
     * is set back to 0 after a cancel or an error.
     */
    int downloadIdOne;


    public FileDownloadFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_file_download,
                container, false);
        dirPath = Utility.getRootDirPath(getContext());
        if (getArguments() != null) {
            pdfLink = getArguments().getString("link");
            tranId = getArguments().getString("tranId");

        }

        binding.buttonCancelOne.setOnClickListener(v -> {
            PRDownloader.cancel(downloadIdOne);
            dismiss();
        });

        binding.buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap opens the file only while the label reads "View", compared without regard
                // to case; any other label drives the download.
                if (binding.buttonOne.getText().toString().equalsIgnoreCase("View")){
                    dismissAllowingStateLoss();
                    // This path must match the directory and file name passed to
                    // PRDownloader.download below, or the viewer is given a file that does not
                    // exist.
                    File file = new File(dirPath+"/"+Utility.getFileNameFromURL(pdfLink).concat(tranId).concat(".pdf"));
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                    // The file is shared as a content URI from the FileProvider whose authority is
                    // the package name plus ".provider". The read-grant flag lets the chosen app
                    // open it.
                    viewIntent.setDataAndType(FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", file), "application/pdf");
                    viewIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent intent = Intent.createChooser(viewIntent, "Open File");
                    // If no app can show PDFs, the exception is ignored; the sheet is already
                    // dismissed, so the user sees nothing happen.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException anfe) {
                    }
                }else {
                    // A tap while downloading only pauses. Returning early keeps the button
                    // enabled so it can resume later.
                    if (Status.RUNNING == PRDownloader.getStatus(downloadIdOne)) {
                        PRDownloader.pause(downloadIdOne);
                        return;
                    }
                    // The button stays disabled until the start-or-resume listener turns it back
                    // on, so a second tap cannot start a duplicate download.
                    binding.buttonOne.setEnabled(false);
                    binding.progressBarOne.setIndeterminate(false);

                    // A paused download resumes under the same id. The listeners already
                    // registered handle it, so no new request is built.
                    if (Status.PAUSED == PRDownloader.getStatus(downloadIdOne)) {
                        PRDownloader.resume(downloadIdOne);
                        return;
                    }
                    // With nothing running or paused, a new download starts. Its id is stored so
                    // that later taps, the cancel button and onCancel act on it.
                    downloadIdOne = PRDownloader.download(pdfLink, dirPath, Utility.getFileNameFromURL(pdfLink).concat(tranId).concat(".pdf"))
                            .build()
                            .setOnStartOrResumeListener(() -> {
                                binding.progressBarOne.setIndeterminate(false);
                                binding.buttonOne.setEnabled(true);
                                binding.buttonOne.setText(R.string.pause);
                                binding.buttonCancelOne.setEnabled(true);
                                binding.tvDownload.setVisibility(View.VISIBLE);
                                binding.tvDownload.setText("Download Start");

                            })
                            .setOnPauseListener(() -> {
                                binding.buttonOne.setText(R.string.resume);
                                binding.tvDownload.setVisibility(View.VISIBLE);
                                binding.tvDownload.setText("Download Stops");
                            })
                            .setOnCancelListener(() -> {
                                binding.buttonOne.setText(R.string.start);
                                binding.progressBarOne.setProgress(0);
                                // Resetting the id makes the next tap start a new download instead
                                // of touching the cancelled one.
                                downloadIdOne = 0;
                                binding.progressBarOne.setIndeterminate(false);
                                binding.tvDownload.setText("Download Cancel");
                                // The cancel message stays visible for 2000 ms before the text is
                                // hidden and the sheet closes.
                                new Handler().postDelayed(new Runnable() { // wait two seconds before dismissing
                                    @Override
                                    public void run() {
                                        binding.tvDownload.setVisibility(View.GONE);
                                        dismiss();
                                    }

                                }, 2000);
                            })
                            .setOnProgressListener(progress -> {
                                // Multiplying before dividing keeps the precision of integer math.
                                // For example, 250,000 of 1,000,000 bytes gives 25,000,000 /
                                // 1,000,000 = 25, while dividing first would give 0.
                                long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                                binding.progressBarOne.setProgress((int) progressPercent);
                                binding.textViewProgressOne.setText(Utility.getProgressDisplayLine(progress.currentBytes, progress.totalBytes));
                                binding.progressBarOne.setIndeterminate(false);
                                binding.tvDownload.setVisibility(View.VISIBLE);
                                binding.tvDownload.setText("Your file is downloading...");

                            })
                            .start(new OnDownloadListener() {

                                @Override
                                public void onDownloadComplete() {
                                    binding.buttonOne.setEnabled(true);
                                    binding.buttonCancelOne.setEnabled(true);
                                    // Both buttons are enabled again, and the label changes to the
                                    // completed text.
                                    binding.buttonOne.setText(R.string.completed);
                                    binding.tvDownload.setVisibility(View.VISIBLE);
                                    binding.tvDownload.setText("Download Complete");
                                }

                                @Override
                                public void onError(com.downloader.Error error) {
                                    binding.buttonOne.setText(R.string.start);
                                    binding.textViewProgressOne.setText("");
                                    binding.progressBarOne.setProgress(0);
                                    // After an error the id is cleared and both buttons are
                                    // enabled again, so the next tap starts a new download.
                                    downloadIdOne = 0;
                                    binding.buttonCancelOne.setEnabled(true);
                                    binding.progressBarOne.setIndeterminate(false);
                                    binding.buttonOne.setEnabled(true);
                                    binding.tvDownload.setText("Error Occured in Downloading file");

                                }
                            });

                }

            }
        });
        // The cancel button cancels the current download by its id and closes the sheet.
        binding.buttonCancelOne.setOnClickListener(v -> {
            PRDownloader.cancel(downloadIdOne);
            dismiss();
        });
        return binding.getRoot();
    }

    /**
     * Cancelling the sheet, such as with back or a tap outside it, also cancels the download, so
     * it does not keep running after the sheet is gone.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        PRDownloader.cancel(downloadIdOne);
        super.onCancel(dialog);
    }
}
