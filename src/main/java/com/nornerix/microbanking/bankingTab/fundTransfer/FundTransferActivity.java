/*
 * Shows the fund transfer screen. Only when it is launched with the extra "where" equal to
 * "qrData" does it fill qrDetailsTV with "Transfer to" plus the description of the QPayDetails
 * unwrapped from the "QR_DATA_TO_TRANSFER" Parceler extra. Calling equals on the literal keeps a
 * missing "where" extra from throwing.
 */
package com.nornerix.microbanking.bankingTab.fundTransfer;

import android.os.Bundle;
import android.widget.TextView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayDetails;
import com.nornerix.microbanking.qr.qrpayment.Qr_Payment_Activity;

import org.parceler.Parcels;

public class FundTransferActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_destination);
        setTitle("Fund Transfer");
        if ("qrData".equals(getIntent().getStringExtra("where"))) {
            QPayDetails details = Parcels.unwrap(getIntent().getParcelableExtra("QR_DATA_TO_TRANSFER"));
            ((TextView) findViewById(R.id.qrDetailsTV)).setText("Transfer to\n" + Qr_Payment_Activity.describe(details));
        }
    }
}
