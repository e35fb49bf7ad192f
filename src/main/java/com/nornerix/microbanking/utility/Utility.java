/*
 * Collects static helpers shared by screens and network code: connectivity checks, bearer header
 * building, error body parsing, dialog creation, file name and size formatting, and a branch
 * lookup. Network callers such as QrModel use three of them in sequence: check connectivity, build
 * the token header, then classify a failed response by the type getErrorObjectFromResponse
 * returns.
 */
package com.nornerix.microbanking.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.BranchDetail;
import com.nornerix.microbanking.model.BranchDetailDao;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.model.TokenResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Locale;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class Utility {

    public static boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MoboScanApplication.get()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives a null NetworkInfo and so false.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static String getToken(TokenResponse tokenResponse) {
        // Builds the Authorization header value; a null access token yields "Bearer null" by
        // string concatenation.
        return "Bearer " + tokenResponse.getAccessToken();
    }

    /** The body of an unsuccessful response: an OauthError for HTTP 401, else an ErrorResponse, or null. */
    public static Object getErrorObjectFromResponse(Response<?> response, Retrofit retrofit) {
        ResponseBody errorBody = response.errorBody();
        if (errorBody == null) {
            return null;
        }
        // For example status 401 parses as OauthError, while 400 or 500 parses as ErrorResponse;
        // callers tell expiry from other errors by this type.
        Class<?> type = response.code() == 401 ? OauthError.class : ErrorResponse.class;
        Converter<ResponseBody, ?> converter = retrofit.responseBodyConverter(type, new Annotation[0]);
        try {
            // reads a peek of the body, so that its text stays for getErrorBodyText
            return converter.convert(ResponseBody.create(errorBody.contentType(), errorBody.contentLength(), errorBody.source().peek()));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The text of an unsuccessful response's body, or its status message when the body cannot be read. */
    public static String getErrorBodyText(Response<?> response) {
        try {
            return response.errorBody().string();
        } catch (IOException e) {
            return response.message();
        }
    }

    public static MaterialDialog showProgressDialog(Context context, String title, String msg) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(msg)
                .progress(true, 0)
                .show();
    }

    public static MaterialDialog showInfoDialog(Context context, String title, String msg) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(msg)
                .neutralText(R.string.ok)
                .show();
    }

    public static CustomProgressDialogFragment showCustomDialog(AppCompatActivity activity) {
        CustomProgressDialogFragment dialogFragment = new CustomProgressDialogFragment();
        // The fragment is shown under the tag progress in the activity's support fragment manager.
        dialogFragment.show(activity.getSupportFragmentManager(), "progress");
        return dialogFragment;
    }

    public static String getRootDirPath(Context context) {
        return context.getApplicationContext().getFilesDir().getAbsolutePath();
    }

    public static String getFileNameFromURL(String url) {
        // Takes the last path segment, drops any query and then the last extension, so
        // "docs/receipt.v2.pdf?x=1" becomes "receipt.v2". A URL without a slash is used whole. A
        // leading dot as in ".config" is kept, because only dot > 0 cuts.
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static String getProgressDisplayLine(long currentBytes, long totalBytes) {
        return getBytesToMBString(currentBytes) + "/" + getBytesToMBString(totalBytes);
    }

    private static String getBytesToMBString(long bytes) {
        // Divides by 1048576, so 1572864 bytes gives "1.50Mb", and getProgressDisplayLine joins
        // two such values as "1.50Mb/3.00Mb". Locale.ENGLISH keeps a dot as the decimal separator
        // whatever the device locale.
        return String.format(Locale.ENGLISH, "%.2fMb", bytes / (1024.00 * 1024.00));
    }

    public static String getBranchByCode(DaoSession daoSession, String branchCode) {
        // Returns an empty string, not null, when no branch has the given code.
        BranchDetail branchDetail = daoSession.getBranchDetailDao().queryBuilder()
                .where(BranchDetailDao.Properties.BranchCode.eq(branchCode)).unique();
        return branchDetail != null ? branchDetail.getName() : "";
    }
}
