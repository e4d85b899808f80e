// Stands in for the app's player UI package (com.alberio.component.cloud.player), which is missing
// from the source tree: only the members VideoPlayActivity and BaseVideoPlayActivity use.
package com.alberio.component.cloud.player.view.control;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.nativeclass.TrackInfo;

import java.util.List;
import java.util.Locale;

/** The player's bar: title, play/pause button, seek bar and time. */
public class ControlView extends LinearLayout {
    public interface OnTrackInfoClickListener {
        void onAudioTrackInfo(List<TrackInfo> list);

        void onDefinitionTrackInfo(List<TrackInfo> list);

        void onBitrateTrackInfo(List<TrackInfo> list);

        void onSubtitleTrackInfo(List<TrackInfo> list);
    }

    private final TextView titleView;
    public final TextView playButton;
    public final SeekBar seekBar;
    private final TextView timeView;

    public ControlView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0x66000000);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        playButton = new TextView(context);
        playButton.setTextColor(Color.WHITE);
        playButton.setPadding(padding, padding, padding, padding);
        seekBar = new SeekBar(context);
        seekBar.setProgressTintList(ColorStateList.valueOf(Color.WHITE));
        seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(Color.GRAY));
        seekBar.setThumbTintList(ColorStateList.valueOf(Color.WHITE));
        timeView = new TextView(context);
        timeView.setTextColor(Color.WHITE);
        timeView.setPadding(0, 0, padding, 0);
        row.addView(playButton);
        row.addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(timeView);
        addView(row);
        setPlaying(false);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setPlaying(boolean playing) {
        playButton.setText(playing ? "暂停" : "播放");
    }

    public void setTime(long positionMs, long durationMs) {
        seekBar.setMax((int) Math.max(durationMs, 0));
        seekBar.setProgress((int) positionMs);
        // a media whose length could not be read shows "--:--" for it
        timeView.setText(format(positionMs) + "/" + (durationMs > 0 ? format(durationMs) : "--:--"));
    }

    private static String format(long ms) {
        long s = Math.max(ms, 0) / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60);
    }
}
