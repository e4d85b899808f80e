// Stand-in for Tencent TBS/X5 (served 44286 cannot run here: its TbsReaderView constructor always
// throws, the X5 kernel is a downloaded native component, and QbSdk.openFileReader is gone):
// only the members this app calls, on android.webkit.WebView.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.util.HashMap;

public final class QbSdk {
    private QbSdk() {
    }

    /**
     * Opens a file in an app that views its type (there is no QQ Browser reader here). The
     * callback gets "opened" or "failed"; the return value is 0 or -1 to match.
     */
    public static int openFileReader(Context context, String filePath, HashMap<String, String> params,
                                     ValueCallback<String> callback) {
        int result;
        try {
            Uri uri = filePath.contains("://") ? Uri.parse(filePath) : Uri.parse("file://" + filePath);
            String type = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(filePath));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, type);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            result = 0;
        } catch (RuntimeException e) { // no viewer, or a file:// URI refused by the system
            result = -1;
        }
        if (callback != null) {
            callback.onReceiveValue(result == 0 ? "opened" : "failed");
        }
        return result;
    }
}
