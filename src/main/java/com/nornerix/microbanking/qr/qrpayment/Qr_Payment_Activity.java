/*
 * Shows who a scanned QR payment goes to, taking the data from one of two intent extras. A
 * "contents" string is decrypted with QrCipher and read as the JSON object MyQrActivity builds.
 * Otherwise a serialized QPayResponse supplies a QPayDetails, which describe formats. Each line
 * helper adds a "label: value" row only when the value is present, and the final text is trimmed.
 */
package com.nornerix.microbanking.qr.qrpayment;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.qr.myqr.QrCipher;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayDetails;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayResponse;

public class Qr_Payment_Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_destination);
        setTitle("QR Payment");
        TextView qrDetailsTV = findViewById(R.id.qrDetailsTV);
        String contents = getIntent().getStringExtra("contents");
        QPayResponse qPayResponse = (QPayResponse) getIntent().getSerializableExtra("qPayResponse");
        StringBuilder text = new StringBuilder("Pay to\n");
        // The "contents" extra takes precedence; the QPayResponse is used only when contents is
        // absent.
        if (contents != null) {
            String decrypted = QrCipher.decrypt(contents);
            // If decryption gives null, an empty object is used, so only the "Pay to" heading
            // remains.
            JsonObject account = decrypted == null ? new JsonObject() : new Gson().fromJson(decrypted, JsonObject.class);
            line(text, "Account number", account, "accountNumber");
            line(text, "Account name", account, "accountName");
            line(text, "Branch", account, "branchCode");
        } else if (qPayResponse != null && qPayResponse.getDetails() != null) {
            text.append(describe(qPayResponse.getDetails()));
        }
        qrDetailsTV.setText(text.toString().trim());
    }

    private static void line(StringBuilder text, String label, JsonObject object, String key) {
        // Missing keys and JSON null values add no line.
        if (object.has(key) && !object.get(key).isJsonNull()) {
            line(text, label, object.get(key).getAsString());
        }
    }

    private static void line(StringBuilder text, String label, String value) {
        if (value != null) {
            text.append(label).append(": ").append(value).append('\n');
        }
    }

    /**
     * Lists merchant, merchant code, account number, account name and bank; the bank code and both
     * transfer flags are left out. Trimming removes the trailing newline.
     */
    public static String describe(QPayDetails details) {
        StringBuilder text = new StringBuilder();
        line(text, "Merchant", details.getMerchantName());
        line(text, "Merchant code", details.getMerchantCode());
        line(text, "Account number", details.getAccountNumber());
        line(text, "Account name", details.getAccountName());
        line(text, "Bank", details.getBankName());
        return text.toString().trim();
    }
}
