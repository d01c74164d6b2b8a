/*
 * Builds a two-button confirmation dialog entirely in code. Builder collects the message and each
 * button's text and listener, and create lays them out as a white vertical column with the message
 * above a row of buttons. Each button forwards its click to its listener with the dialog and the
 * matching DialogInterface constant, or dismisses the dialog when it has none.
 */
package com.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 确认对话框：一段提示文字和两个按钮，视图在代码中创建。
 * Ids follow AlertDialog: android.R.id.message, button1 (positive), button2 (negative).
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String message;
        private String negativeText, positiveText;
        private DialogInterface.OnClickListener negativeListener, positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            // Must come before setContentView, since Android refuses window features once content
            // is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            int pad = dp(16);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            // Keeps a short message from producing a narrow dialog; 260 dp is converted to pixels
            // by dp().
            root.setMinimumWidth(dp(260));

            TextView tvMessage = new TextView(context);
            tvMessage.setId(android.R.id.message);
            tvMessage.setText(message);
            tvMessage.setTextSize(16);
            tvMessage.setTextColor(0xFF333333);
            tvMessage.setGravity(Gravity.CENTER);
            // Gives 16 dp at the sides and 32 dp above and below the message.
            tvMessage.setPadding(pad, pad * 2, pad, pad * 2);
            root.addView(tvMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // A button is added only when its text was set; negative goes in first, so it sits on
            // the left. Width 0 with weight 1 splits the row evenly: two buttons take half each,
            // and a single one takes the full width.
            if (negativeText != null) {
                buttons.addView(button(dialog, android.R.id.button2, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            if (positiveText != null) {
                buttons.addView(button(dialog, android.R.id.button1, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(root);
            return dialog;
        }

        /**
         * With a listener the dialog is not dismissed automatically, so the listener must call
         * dismiss itself if the dialog should close.
         */
        private Button button(final CustomDialog dialog, int id, String text, final DialogInterface.OnClickListener listener, final int which) {
            Button button = new Button(context);
            button.setId(id);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            return button;
        }

        private int dp(int dp) {
            // Rounds to the nearest pixel: 16 dp at density 2.75 is 44.0, plus 0.5 gives 44.5,
            // which the cast turns into 44.
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
