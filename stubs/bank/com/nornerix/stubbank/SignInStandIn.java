// Stands in for the app's sign-in screens (not part of this program): signs in against the bank's server
// and leaves on the device what a sign-in would: token, SMS-banking and branch rows, user details and services.
package com.nornerix.stubbank;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.model.BranchDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.SmsTokenDetails;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class SignInStandIn {
    private static final Gson GSON = new Gson();

    private SignInStandIn() {
    }

    public static void signIn(Context context, String baseUrl, String username, String password) {
        String form = "grant_type=password&username=" + URLEncoder.encode(username, StandardCharsets.UTF_8)
                + "&password=" + URLEncoder.encode(password, StandardCharsets.UTF_8);
        JsonObject token = GSON.fromJson(call(baseUrl + "oauth/token", null, form), JsonObject.class);
        String accessToken = token.get("access_token").getAsString();
        String bearer = "Bearer " + accessToken;
        String details = call(baseUrl + "api/customer/details", bearer, null);
        String services = call(baseUrl + "api/bankingservices", bearer, null);
        JsonElement[] branches = GSON.fromJson(call(baseUrl + "api/branches", bearer, null), JsonElement[].class);
        JsonObject sms = GSON.fromJson(call(baseUrl + "api/smstoken", bearer, null), JsonObject.class);
        JsonObject bank = GSON.fromJson(call(baseUrl + "api/bank", bearer, null), JsonObject.class);

        DaoSession daoSession = MoboScanApplication.get().getDaoSession();
        daoSession.getTokenResponseDao().deleteAll();
        daoSession.getTokenResponseDao().insert(new TokenResponse(null, accessToken, token.get("token_type").getAsString()));
        daoSession.getSmsTokenDetailsDao().deleteAll();
        daoSession.getSmsTokenDetailsDao().insert(new SmsTokenDetails(null, sms.get("client").getAsString(),
                sms.get("smsNumber").getAsString(), sms.get("key").getAsString()));
        daoSession.getBranchDetailDao().deleteAll();
        for (JsonElement element : branches) {
            JsonObject branch = element.getAsJsonObject();
            daoSession.getBranchDetailDao().insert(new BranchDetail(branch.get("id").getAsLong(),
                    branch.get("branchCode").getAsString(), branch.get("name").getAsString()));
        }
        daoSession.getAccountDetailDao().deleteAll();

        TmkSharedPreferences preferences = new TmkSharedPreferences(context);
        preferences.setUserDetails(details);
        preferences.setBankingServices(services);
        preferences.setBankName(bank.get("bankName").getAsString());
        preferences.setTokenExpired(false);
    }

    private static String call(String url, String authorization, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Accept", "application/json");
            if (authorization != null) connection.setRequestProperty("Authorization", authorization);
            if (form != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            connection.disconnect();
            if (status >= 400) throw new IllegalStateException("Sign-in failed at " + url + ": HTTP " + status + " " + body);
            return body;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
