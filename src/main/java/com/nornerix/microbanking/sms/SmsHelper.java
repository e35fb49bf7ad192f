/*
 * Builds and sends fund transfer requests as SMS using settings from the first stored
 * SmsTokenDetails row: a client prefix, an RC4 key and a destination number.
 */
package com.nornerix.microbanking.sms;

import android.content.Context;
import android.telephony.SmsManager;

import com.nornerix.microbanking.crypto.RC4;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.SmsTokenDetails;

public class SmsHelper {
    private final DaoSession daoSession;

    public SmsHelper(DaoSession daoSession, Context context) {
        this.daoSession = daoSession;
    }

    public String composeFundTransferSms(DaoSession daoSession, String from, String to, String amount, String otp, String reference) {
        SmsTokenDetails smsTokenDetails = daoSession.getSmsTokenDetailsDao().loadAll().get(0);
        // With from A1, to B2, amount 500, OTP 1234 and reference R the plain text is "FT A1 B2
        // 500 1234 R". Only this part is RC4-encrypted, and the client value stays readable in
        // front of it.
        String text = "FT " + from + " " + to + " " + amount + " " + otp + " " + reference;
        return smsTokenDetails.getClient() + " " + new RC4().encrypt(text, smsTokenDetails.getKey());
    }

    public void sendSMS(String text, SmsCallback callback) {
        try {
            SmsTokenDetails smsTokenDetails = daoSession.getSmsTokenDetailsDao().loadAll().get(0);
            // No sent or delivery intents are passed, so onSmsSent only means the message was
            // handed to SmsManager. Any exception, including no stored row, ends in onSmsFailed.
            SmsManager.getDefault().sendTextMessage(smsTokenDetails.getSmsNumber(), null, text, null, null);
            callback.onSmsSent("Fund Transfer request sent");
        } catch (Exception e) {
            callback.onSmsFailed("Unable to send SMS. Please try again.");
        }
    }

    public interface SmsCallback {
        void onSmsSent(String message);

        void onSmsFailed(String error);
    }
}
