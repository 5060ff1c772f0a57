/*
 * Builds the loading view in code: a centred vertical column on a rounded background, holding a
 * spinner and a line of text. apply is its only control; statuses other than 1001 and 1002 are
 * ignored.
 */
package com.dorvevo.common.mvvm.viewModel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvevo.common.mvvm.viewModel.data.LoadingData;

/**
 * The loading view of the base screens: a spinner with the tips of LoadingData, shown for status
 * 1001 and hidden for 1002.
 */
class LoadingDialog extends Dialog {
    private final TextView tipsView;

    LoadingDialog(Context context) {
        super(context);
        // The dialog can't be cancelled, so the back key won't close it; only status 1002 or a
        // dismiss call does.
        setCancelable(false);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // This is 24dp in pixels, for example 48 px at density 2; the corner radius is half of it,
        // 24 px in that case.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(padding / 2f);
        content.setBackground(background);
        content.addView(new ProgressBar(context));
        tipsView = new TextView(context);
        tipsView.setTextColor(Color.WHITE);
        content.addView(tipsView);
        setContentView(content);
    }

    void apply(LoadingData data) {
        if (data.getStatus() == 1001) {
            tipsView.setText(data.getLoadingTips());
            // Empty or null tips hide the text line, so the spinner shows alone.
            tipsView.setVisibility(TextUtils.isEmpty(data.getLoadingTips()) ? TextView.GONE : TextView.VISIBLE);
            show();
        } else if (data.getStatus() == 1002) {
            dismiss();
        }
    }
}
