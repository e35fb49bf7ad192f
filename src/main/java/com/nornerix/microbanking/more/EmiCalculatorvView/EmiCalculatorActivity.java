/*
 * Computes a monthly loan instalment from three text fields. The click listener first checks that
 * each field has text. It then calls calculateEMI, which parses the fields, applies the
 * amortization formula and writes the formatted amount. Only after that is the result layout made
 * visible.
 */
package com.nornerix.microbanking.more.EmiCalculatorvView;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.ActivityEmiCalculatorBinding;

import java.text.DecimalFormat;

public class EmiCalculatorActivity extends AppCompatActivity {

    ActivityEmiCalculatorBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmiCalculatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.layoutToolbar.toolbar);
        // getSupportActionBar returns the toolbar installed on the line above, so it is non-null
        // here.
        getSupportActionBar().setTitle("EMI Calculator");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmiCalculatorActivity.this.onBackPressed();
                EmiCalculatorActivity.this.finish();
            }
        });

        setBackgroundColor();
        listener();
    }

    private void setBackgroundColor() {
        binding.linearLayout.setBackgroundColor(ContextCompat.getColor(EmiCalculatorActivity.this,R.color.colorPrimary));
        // Alpha 20 out of 255 turns the primary color into a faint tint. It acts on the background
        // drawable created by the previous call.
        binding.linearLayout.getBackground().setAlpha(20);
    }

    private void listener() {
        binding.calculateBtn.setOnClickListener(v->{
            // Fields are checked in the order amount, rate, period, so only the first empty one is
            // reported.
            if(!TextUtils.isEmpty(binding.loanAmountEV.getText())){
                if(!TextUtils.isEmpty(binding.interestRateEV.getText())){
                    if(!TextUtils.isEmpty(binding.timePeriod.getText())){
                        calculateEMI();
                        binding.totalCalculateLayout.setVisibility(View.VISIBLE);
                    }else{
                        showSnackBar("Time Period required");
                    }
                }else{
                    showSnackBar("Interest rate required");
                }
            }else{
                showSnackBar("Loan amount price required");
            }
        });
    }

    private void calculateEMI() {
        double amount=Double.parseDouble(binding.loanAmountEV.getText().toString());
        double interestRate=Double.parseDouble(binding.interestRateEV.getText().toString());
        double timePeriod=Double.parseDouble(binding.timePeriod.getText().toString());
        // yearly percentage rate converted to a monthly fraction
        double N=interestRate/1200;
        double b=1+N;
        // The period counts months, to match the monthly rate. For example, 100000 at 12% over 12
        // gives N=0.01 and b^12≈1.1268, so emi≈100000*0.01*1.1268/0.1268≈8884.88. A zero rate
        // would make the formula 0/0, so the amount is instead split evenly over the months.
        double emi=N==0?amount/timePeriod:(amount*N*Math.pow(b,timePeriod))/(Math.pow(b,timePeriod)-1);
        // Prints at most two decimals and drops trailing zeros, so 8885.0 shows as 8885.
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        binding.emiTV.setText("NPR "+decimalFormat.format(emi));

    }

    private void showSnackBar(String message) {
        Snackbar.make(binding.rootLayout,message,Snackbar.LENGTH_LONG).show();
    }
}
