// Stand-in for material-dialogs 0.9.x (com.afollestad.materialdialogs): a plain Dialog with a title, content,
// optional progress bar and a button that dismisses it (views use the ids android.R.id.title, message, progress,
// button3).
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    MaterialDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.context;
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 3);
        if (builder.title != null) text(root, android.R.id.title, builder.title).setTextSize(20);
        if (builder.content != null) {
            text(root, android.R.id.message, builder.content).setPadding(0, pad / 2, 0, pad / 2);
        }
        if (builder.progress) {
            // The stub uses a default-style ProgressBar, a circular spinner, even for determinate
            // progress. The real material-dialogs library shows a horizontal bar when progress is
            // not indeterminate.
            ProgressBar bar = new ProgressBar(context);
            bar.setId(android.R.id.progress);
            bar.setIndeterminate(builder.indeterminate);
            bar.setMax(builder.max);
            root.addView(bar);
        }
        if (builder.neutralText != null) {
            Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
            button.setId(android.R.id.button3);
            button.setText(builder.neutralText);
            button.setOnClickListener(v -> dismiss());
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.END);
            row.addView(button);
            root.addView(row);
        }
        setContentView(root);
    }

    private TextView text(LinearLayout parent, int id, CharSequence value) {
        TextView view = new TextView(getContext());
        view.setId(id);
        view.setText(value);
        parent.addView(view);
        return view;
    }

    public static class Builder {
        final Context context;
        CharSequence title;
        CharSequence content;
        CharSequence neutralText;
        boolean progress;
        boolean indeterminate;
        int max;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder neutralText(int textRes) {
            return neutralText(context.getText(textRes));
        }

        public Builder neutralText(CharSequence text) {
            neutralText = text;
            return this;
        }

        public Builder progress(boolean indeterminate, int max) {
            progress = true;
            this.indeterminate = indeterminate;
            this.max = max;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
