// Stands in for the app's player UI package (com.alberio.component.cloud.player), which is missing
// from the source tree: only the members VideoPlayActivity and BaseVideoPlayActivity use.
package com.alberio.component.cloud.player.view.more;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.aliyun.player.nativeclass.TrackInfo;

import java.util.ArrayList;
import java.util.List;

/** A list of definitions to pick from; picking one reports its track. */
public class TrackInfoView extends LinearLayout {
    public interface OnDefinitionChangedListener {
        void onDefinitionChanged(TrackInfo trackInfo);
    }

    private final RadioGroup group;
    private final List<TrackInfo> tracks = new ArrayList<>();
    private OnDefinitionChangedListener listener;

    public TrackInfoView(Context context) {
        super(context);
        group = new RadioGroup(context);
        addView(group);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup g, int checkedId) {
                if (listener != null && checkedId >= 0 && checkedId < tracks.size()) {
                    listener.onDefinitionChanged(tracks.get(checkedId));
                }
            }
        });
    }

    public void setTrackInfoLists(List<TrackInfo> list) {
        tracks.clear();
        group.removeAllViews();
        if (list == null) {
            return;
        }
        tracks.addAll(list);
        for (int i = 0; i < tracks.size(); i++) {
            RadioButton button = new RadioButton(getContext());
            button.setId(i);
            button.setText(String.valueOf(tracks.get(i).getIndex()));
            group.addView(button);
        }
    }

    public void setCurrentTrackInfo(TrackInfo current) {
        if (current != null) {
            int i = tracks.indexOf(current);
            if (i >= 0) {
                group.check(i);
            }
        }
    }

    public void setOnDefinitionChangedListener(OnDefinitionChangedListener listener) {
        this.listener = listener;
    }
}
