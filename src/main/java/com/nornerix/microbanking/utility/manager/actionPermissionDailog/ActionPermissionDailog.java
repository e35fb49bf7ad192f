/*
 * Shows a modal dialog with an icon, a title and HTML-formatted details about an action's
 * permission, and hands the user's choice to a ClickOnBtn callback. setOnClickBtnListener must be
 * called before either button is tapped, because both handlers call the stored callback directly.
 * Each button runs its callback first and then dismisses the dialog.
 */
package com.nornerix.microbanking.utility.manager.actionPermissionDailog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.nornerix.microbanking.R;

public class ActionPermissionDailog {
    ClickOnBtn clickOnBtn;

    public void setActionPermissionDetails(int imageResourceId, String title, String details, Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own drawn content visible,
        // without the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.action_permission_deatils_layout);
        // Back presses and taps outside do not close it, so one of the two buttons must be used.
        dialog.setCancelable(false);
        ImageView iconIV;
        TextView actionTitleTV, actionPermissionDetailsTV;
        Button allowBtn, notNowBtn;
        iconIV = dialog.findViewById(R.id.iconIV);
        actionTitleTV = dialog.findViewById(R.id.actionTitleTV);
        actionPermissionDetailsTV = dialog.findViewById(R.id.actionPermissionDetailsTV);
        allowBtn = dialog.findViewById(R.id.allowBtn);
        notNowBtn = dialog.findViewById(R.id.notNowBtn);
        iconIV.setImageResource(imageResourceId);
        actionTitleTV.setText(title);
        // The details are parsed as HTML in legacy mode, so tags such as <b> format the text.
        actionPermissionDetailsTV.setText(HtmlCompat.fromHtml(details, HtmlCompat.FROM_HTML_MODE_LEGACY));
        allowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOnBtn.clickListener();
                dialog.dismiss();
            }
        });
        notNowBtn.setOnClickListener(v -> {
            clickOnBtn.closeBtnClickListener();
            dialog.dismiss();
        });
        dialog.show();
    }

    public void setOnClickBtnListener(ClickOnBtn clickOnBtn) {
        this.clickOnBtn = clickOnBtn;
    }

    /**
     * clickListener fires for the allow button and closeBtnClickListener for not now.
     */
    public interface ClickOnBtn {
        void clickListener();
        void closeBtnClickListener();

    }
}
