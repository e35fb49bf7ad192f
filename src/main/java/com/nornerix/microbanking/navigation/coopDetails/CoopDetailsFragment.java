/*
 * Shows a list of cooperative detail entries passed in through newInstance as a serialized
 * argument, and opens whichever entry the user taps. onViewCreated reads the list back and, when
 * it is non-empty, binds it to the recycler view. The adapter's click callback sends non-PDF URLs
 * to an image view activity. PDF URLs go through a permission request, then a download, then a PDF
 * viewer activity.
 */
package com.nornerix.microbanking.navigation.coopDetails;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.FragmentCoopDetailsBinding;
import com.nornerix.microbanking.download.PdfViewerActivity;
import com.nornerix.microbanking.navigation.coopDetails.adapter.CoopDetailItemAdapter;
import com.nornerix.microbanking.navigation.coopDetails.pojo.CoopDetails;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.RequestPermissionHandler;
import com.nornerix.microbanking.utility.Utility;
import com.nornerix.microbanking.utility.ext.FileDownloaderWithName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CoopDetailsFragment extends Fragment {
    FragmentCoopDetailsBinding binding;

    private static final String ARG_COOP_DETAIL_LIST = "coopDetailList";
    private List<CoopDetails> coopDetailsList = new ArrayList<>();
    private static final String TAG = "CoopDetailsFragment";

    /**
     * The list is cast to Serializable so it fits in the arguments Bundle. The list passed in must
     * therefore be a serializable implementation such as ArrayList, or the cast throws
     * ClassCastException.
     */
    public static CoopDetailsFragment newInstance(List<CoopDetails> coopDetailList) {
        CoopDetailsFragment fragment = new CoopDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_COOP_DETAIL_LIST, (Serializable) coopDetailList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Data binding inflates the layout without attaching it to the container. The binding is
        // kept so onViewCreated and the click handlers can reach the recycler view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coop_details, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is read here rather than in onCreate, so the binding already exists when the
        // recycler view is configured. A missing or empty list leaves the recycler view with no
        // adapter.
        if (getArguments() != null) {
            coopDetailsList = (List<CoopDetails>) getArguments().getSerializable(ARG_COOP_DETAIL_LIST);
            Log.e(TAG, "detail list: " + new Gson().toJson(coopDetailsList));
            if (coopDetailsList != null && coopDetailsList.size() > 0) {
                configureItemRecyclerView(coopDetailsList);
            }
        }
    }

    private void configureItemRecyclerView(List<CoopDetails> coopDetailList) {
        CoopDetailItemAdapter itemAdapter = new CoopDetailItemAdapter(coopDetailList, requireContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnClickItemListener(new CoopDetailItemAdapter.itemClickListener() {
            @Override
            public void onClickItems(String url) {
                // Only a URL ending exactly in lowercase .pdf takes the download path. Anything
                // else, including .PDF, is opened as an image URL.
                if (!url.endsWith(".pdf")) {
                    startActivity(new Intent(getContext(), CoopDetailsViewActivity.class)
                            .putExtra("coopDetailsImageUrl", url));
                } else {
                    // The download starts only from onSuccess, so it runs only after the handler
                    // reports the listed permissions as granted. 200 is the request code passed to
                    // the handler.
                    new RequestPermissionHandler().requestPermission(getActivity(), new String[]{
                            Manifest.permission.CAMERA,

                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, 200, new RequestPermissionHandler.RequestPermissionListener() {
                        @Override
                        public void onSuccess() {
                            FileDownloaderWithName fileDownloader = new FileDownloaderWithName();
                            fileDownloader.setOnDownloadPdfListener(new FileDownloaderWithName.OnDownloadPdfListener() {
                                @Override
                                public void onDownloadSuccess(String filePath) {

                                    // An ActivityNotFoundException from starting the viewer is
                                    // caught and shown as a toast instead of crashing the
                                    // fragment.
                                    try {
                                        startActivity(new Intent(getContext(), PdfViewerActivity.class)
                                                .putExtra(PdfViewerActivity.filePath, filePath));
                                    } catch (ActivityNotFoundException e) {
                                        Toast.makeText(getContext(),
                                                "No PDF Viewer Installed", Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onDownloadFail(String message) {
                                    // The downloader's failure message becomes the dialog body.
                                    Utility.showInfoDialog(getContext(), "Download Failed!!", message);

                                }
                            });
                            // The saved file name comes only from Constant.CLIENT_ID plus .pdf,
                            // not from the URL. The listener is registered just above, so it is
                            // already in place when this call reports success or failure.
                            fileDownloader.downloadAndOpenPDF(getContext(), url, Constant.CLIENT_ID + ".pdf");
                        }
                        @Override
                        public void onFailed() {

                        }
                    });
                }
            }
        });
    }
}
