// Stand-in for Android-PickerView (not served here): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

/** Picks a time with one wheel per column of the options' type; confirm reports it. */
public class TimePickerView extends BasePickerView {
    private final WheelTime wheelTime;

    public TimePickerView(PickerOptions options) {
        super(options);
        WheelView[] wheels = new WheelView[6];
        for (int i = 0; i < 6; i++) {
            if (options.type != null && i < options.type.length && options.type[i]) wheels[i] = addWheel();
        }
        wheelTime = new WheelTime(wheels, options.startDate, options.endDate, null);
    }

    @Override
    protected void onSubmit(View v) {
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(wheelTime.getTime(), v);
    }
}
