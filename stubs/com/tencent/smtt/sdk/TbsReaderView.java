// Stand-in for Tencent TBS/X5 (served 44286 cannot run here: its TbsReaderView constructor always
// throws, the X5 kernel is a downloaded native component, and QbSdk.openFileReader is gone):
// only the members this app calls, on android.webkit.WebView.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * A document view. Without the X5 reader plugin it reads plain-text files only: the file name
 * as a heading, then the text. {@link #preOpen} says false for other types, so the caller opens
 * them another way.
 */
public class TbsReaderView extends FrameLayout {
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private static final List<String> TEXT_TYPES = Arrays.asList("txt", "log", "csv", "json", "xml", "html", "htm");

    private final ReaderCallback callback;
    private final TextView textView;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
        ScrollView scroll = new ScrollView(context);
        textView = new TextView(context);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        scroll.addView(textView);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean preOpen(String fileType, boolean isLocal) {
        return fileType != null && TEXT_TYPES.contains(fileType.toLowerCase(Locale.ROOT));
    }

    /** Shows the file named by the "filePath" entry. */
    public void openFile(Bundle bundle) {
        String path = bundle == null ? null : bundle.getString("filePath");
        if (path == null) {
            textView.setText("");
            return;
        }
        File file = new File(path);
        StringBuilder text = new StringBuilder(file.getName()).append("\n\n");
        try {
            text.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            text.append(e.getMessage());
        }
        textView.setText(text);
    }

    public void onStop() {
        textView.setText("");
    }
}
