/*
 * Shows the user's primary account as a QR code. onCreate finds the account with
 * getPrimaryAccount, builds a small JSON object of account number, holder name and branch code,
 * passes its text through QrCipher.encrypt, and renders the result with qrBitmap as a 512-pixel
 * square. The holder name and number also appear as text below the code. When no primary account
 * is found, only a message is shown and no image is set.
 */
package com.nornerix.microbanking.qr.myqr;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.AccountDetail;
import com.nornerix.microbanking.profile.model.Details;

public class MyQrActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr);
        setTitle("My QR");
        ImageView myQrIV = findViewById(R.id.myQrIV);
        TextView myQrAccountTV = findViewById(R.id.myQrAccountTV);
        AccountDetail account = getPrimaryAccount();
        if (account == null) {
            myQrAccountTV.setText("No account found");
            return;
        }
        JsonObject qrData = new JsonObject();
        qrData.addProperty("accountNumber", account.getAccountNumber());
        qrData.addProperty("accountName", account.getAccountHolderName());
        qrData.addProperty("branchCode", account.getBranchCode());
        try {
            // If ZXing cannot encode the text, the exception is only printed. The image stays
            // empty, but the account text below is still set.
            myQrIV.setImageBitmap(qrBitmap(QrCipher.encrypt(qrData.toString()), 512));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        myQrAccountTV.setText(account.getAccountHolderName() + "\n" + account.getAccountNumber());
    }

    private AccountDetail getPrimaryAccount() {
        String userDetails = new TmkSharedPreferences(this).getUserDetails();
        // Saved user details are a JSON string parsed by Gson into Details; a missing string gives
        // null without parsing.
        Details details = userDetails == null ? null : new Gson().fromJson(userDetails, Details.class);
        if (details == null || details.getAccountDetail() == null) {
            return null;
        }
        for (AccountDetail accountDetail : details.getAccountDetail()) {
            // The first account whose primary flag reads "true", in any letter case, is returned;
            // with none, the method returns null.
            if ("true".equalsIgnoreCase(accountDetail.getPrimary())) {
                return accountDetail;
            }
        }
        return null;
    }

    /**
     * Encodes content as a size-by-size QR matrix and turns each cell into one black or white ARGB
     * pixel.
     */
    public static Bitmap qrBitmap(String content, int size) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Pixels are stored row by row, so with size 512 the cell at x 3, y 2 lands at
                // index 2 * 512 + 3 = 1027.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
