package com.nornerix.microbanking.base;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.microbanking.main.MainActivity;

public class BaseActivity extends AppCompatActivity {

    /** The sign-in screens are not part of this app: a locked session goes back to the home screen. */
    public void showLockScreen(String from) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("from", from);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
