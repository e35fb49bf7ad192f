/*
 * Displays one image, loaded with Glide from the URL in the coopDetailsImageUrl intent extra, and
 * closes when the back button is tapped. Empty URLs and URLs ending in .pdf are not loaded, so the
 * image view keeps its layout content.
 */
package com.nornerix.microbanking.navigation.coopDetails;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.ActivityCoopDetailsViewBinding;

public class CoopDetailsViewActivity extends AppCompatActivity {
    ActivityCoopDetailsViewBinding binding;
    String loadImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coop_details_view);
        setContentView(binding.getRoot());
        if (getIntent() != null) {
            loadImageUrl = getIntent().getStringExtra("coopDetailsImageUrl");
        }
        // Precondition: the extra must be present, since a missing extra leaves loadImageUrl null
        // and isEmpty then throws.
        if (!loadImageUrl.isEmpty() && !loadImageUrl.endsWith(".pdf")) {
            // The placeholder shows while the image loads and replaces it if the load fails;
            // centerInside scales a large image down to fit without cropping.
            Glide.with(this)
                    .load(loadImageUrl)
                    .centerInside()
                    .apply(new RequestOptions().centerInside())
                    .error(R.drawable.placeholder)
                    .placeholder(R.drawable.placeholder)
                    .into(binding.coopDetailsIV);
        }

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
