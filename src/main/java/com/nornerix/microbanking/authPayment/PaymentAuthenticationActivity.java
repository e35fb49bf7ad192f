/*
 * Collects the user's MPIN and returns it to the activity that started this one for a result. The
 * entry is trimmed first; if nothing remains, a toast asks for it and the screen stays open.
 * Otherwise the result carries Constant.isAuthenticated set to true and the trimmed MPIN under
 * Constant.MPIN, with RESULT_OK, and the activity finishes.
 */
package com.nornerix.microbanking.authPayment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.utility.Constant;

public class PaymentAuthenticationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_authentication);
        EditText mpinET = findViewById(R.id.mpinET);
        findViewById(R.id.btnAuthenticate).setOnClickListener(v -> {
            String mPin = mpinET.getText().toString().trim();
            if (TextUtils.isEmpty(mPin)) {
                Toast.makeText(this, "Please enter your MPIN", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent result = new Intent();
            result.putExtra(Constant.isAuthenticated, true);
            result.putExtra(Constant.MPIN, mPin);
            setResult(RESULT_OK, result);
            finish();
        });
    }
}
