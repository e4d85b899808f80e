package com.alberio.common.utils;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

public class HProgressDialogUtils {

    /**
     * Everything here is static. The dialog is held in one shared field.
     */
    public HProgressDialogUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static ProgressDialog progressDialog;


    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public static void updateProgress(int progress) {
        // Does nothing when no dialog is showing.
        if (progressDialog == null) return;
        progressDialog.setProgress(progress);
        // Reaching the maximum closes the dialog and clears it, so later updates are ignored.
        if (progressDialog.getProgress() >= progressDialog.getMax()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Show the ProgressDialog
     * @param context context
     * @param message the prompt message
     * @param isNeedMb whether you need to display progress in megabytes
     */
    @SuppressLint("NewApi")
    public static void showProgressDialog(Context context, String message, boolean isNeedMb) {
        // Any earlier dialog is closed first, so at most one is ever showing.
        dismissProgressDialog();
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); //长进度条样式
            //Set whether it can be canceled, the default is true
            progressDialog.setCancelable(false);
            // When the progress is displayed in megabytes, the way to set the progress data format
            if (isNeedMb) {
                // Progress and max are shown exactly as passed, with an MB suffix, so callers must
                // supply megabytes.
                progressDialog.setProgressNumberFormat("%2dMB/%1dMB");
            }
        }
        // An empty message leaves the dialog without a message.
        if (!TextUtils.isEmpty(message)) progressDialog.setMessage(message);
        progressDialog.show();
    }


}
