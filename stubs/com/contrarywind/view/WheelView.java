// Stand-in for Android-PickerView's WheelView (not served here): only the members this app calls.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/** A scrolling wheel showing the items of its adapter; the middle row is the selected one. */
public class WheelView extends NumberPicker {
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private final Paint dividerPaint = new Paint();
    private boolean hasDividerColor;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        dividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null) listener.onItemSelected(newVal);
        });
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) texts[i] = itemText(adapter.getItem(i));
        int current = Math.min(getValue(), texts.length - 1);
        // The displayed values must never be shorter than the range, so drop them first.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(current);
        setWrapSelectorWheel(false);
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int index) {
        setValue(Math.max(getMinValue(), Math.min(index, getMaxValue())));
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Item text size in sp. */
    public void setItemTextSize(float sp) {
        // Below Android 10 this stub ignores the size, because NumberPicker has no text-size
        // setter there, unlike the library's wheel, which draws its own text and applies the size
        // on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            super.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                    getResources().getDisplayMetrics()));
        }
    }

    public void setTextColorCenter(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) setTextColor(color);
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        hasDividerColor = true;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // This stub draws no divider lines until setDividerColor is called, unlike the library's
        // wheel, which draws them in a default color.
        if (hasDividerColor) {
            // Lines above and below the middle row of three.
            float top = getHeight() / 3f, bottom = getHeight() * 2 / 3f;
            canvas.drawLine(0, top, getWidth(), top, dividerPaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, dividerPaint);
        }
    }

    private static String itemText(Object item) {
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        return String.valueOf(item);
    }
}
