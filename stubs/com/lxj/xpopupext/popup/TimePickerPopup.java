// Stand-in for XPopupExt (not served here): the time picker popup, its Mode and its listener.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.view.WheelTime;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Calendar;

/** Bottom popup with date wheels (columns per Mode) between a start and end date. */
public class TimePickerPopup extends BottomPopupView {

    /** Columns shown: year-month (the mode this app asks for); without a mode, year-month-day. */
    public enum Mode {
        /**
         * Only the year-month mode is defined in this stub, while XPopupExt's Mode also offers
         * other column sets, such as year-month-day and ones with hours, minutes and seconds.
         */
        YM
    }

    private Mode mode;
    private Calendar startDate;
    private Calendar endDate;
    private TimePickerListener listener;
    private WheelTime wheelTime;

    public TimePickerPopup(Context context) {
        super(context);
    }

    public TimePickerPopup setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public TimePickerPopup setDateRange(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void addInnerContent(FrameLayout container) {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消", Color.GRAY, density);
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = button(context, "确定", 0xFF057DFF, density);
        confirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onTimeConfirm(wheelTime.getTime(), v);
        });
        bar.addView(cancel);
        bar.addView(new TextView(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        content.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        WheelView[] wheels = new WheelView[6];
        int columns = mode == Mode.YM ? 2 : 3;
        for (int i = 0; i < columns; i++) {
            wheels[i] = new WheelView(context);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        content.addView(row);
        wheelTime = new WheelTime(wheels, startDate, endDate, null);
        container.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static TextView button(Context context, String text, int color, float density) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (16 * density);
        view.setPadding(pad, 0, pad, 0);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
