/*
 * Runs a simple-interest calculator screen. The user enters a principal, a yearly rate in percent
 * and a period in months, and the screen shows interest, principal and total in NPR. onCreate sets
 * up the toolbar, tints the header layout and installs the calculate handler. That handler checks
 * the three fields in order and either computes and reveals the detail layout or shows a Snackbar
 * naming the first empty field.
 */
package com.nornerix.microbanking.more.interestRateView;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.ActivityInterestRateBinding;

import java.text.DecimalFormat;

public class InterestRateActivity extends AppCompatActivity {

    ActivityInterestRateBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInterestRateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.layoutToolbar.toolbar);
        getSupportActionBar().setTitle("Interest Calculator");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterestRateActivity.this.onBackPressed();
                InterestRateActivity.this.finish();
            }
        });

        setBackgroundColor();
        listener();
    }

    private void setBackgroundColor() {
        binding.linearLayout.setBackgroundColor(ContextCompat.getColor(InterestRateActivity.this,R.color.colorPrimary));
        // An alpha of 20 out of 255 leaves the primary colour as a faint tint of roughly 8%
        // opacity.
        binding.linearLayout.getBackground().setAlpha(20);
    }

    private void listener() {
        binding.calculateBtn.setOnClickListener(v->{
            // Fields are checked in the order principal, rate, time, so only the first empty one
            // is reported. Text that is non-empty but not a number still reaches parseDouble,
            // which throws NumberFormatException.
            if(!TextUtils.isEmpty(binding.princpalAmountEV.getText().toString())){
                if(!TextUtils.isEmpty(binding.interestRateEV.getText().toString())){
                    if(!TextUtils.isEmpty(binding.timePeriod.getText().toString())){
                        interestCalculate();
                        binding.detailLayout.setVisibility(View.VISIBLE);
                    }else{
                        showSnackBar("Time period is required");
                    }
                }else{
                    showSnackBar("Interest rate is required");
                }
            }else{
                showSnackBar("Principal amount is required");
            }
        });
    }

    private void interestCalculate() {
        double P=Double.parseDouble(binding.princpalAmountEV.getText().toString());
        double rate=Double.parseDouble(binding.interestRateEV.getText().toString());
        double time=Double.parseDouble(binding.timePeriod.getText().toString());
        // simple interest with the time period given in months
        double interestAmount=(P*rate/100)*(time/12);
        // The pattern keeps at most two decimals and drops trailing zeros, so 600.0 prints as 600
        // and 600.456 prints as 600.46.
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        binding.interstAmountTV.setText("NPR "+decimalFormat.format(interestAmount));
        binding.principalAMountTV.setText("NPR "+decimalFormat.format(P));
        binding.totalAmountTV.setText("NPR "+decimalFormat.format(P+interestAmount));
    }

    private void showSnackBar(String message) {
        Snackbar.make(binding.rootLayout,message,Snackbar.LENGTH_LONG).show();
    }
}
