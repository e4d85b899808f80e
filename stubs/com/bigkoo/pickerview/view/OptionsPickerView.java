// Stand-in for Android-PickerView (not served here): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

/**
 * Up to three linked wheels: the second lists the items under the first wheel's choice, the third
 * those under the first two. Confirm reports the three indices.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<? extends T> items1 = Collections.emptyList();
    private List<? extends List<? extends T>> items2;
    private List<? extends List<? extends List<? extends T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnItemSelectedListener(index -> fillSecond());
        wheel2.setOnItemSelectedListener(index -> fillThird());
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        items1 = options1Items != null ? options1Items : Collections.emptyList();
        items2 = options2Items;
        items3 = options3Items;
        wheel1.setAdapter(new ListAdapter<>(items1));
        wheel1.setCurrentItem(0);
        wheel2.setVisibility(items2 != null ? View.VISIBLE : View.GONE);
        wheel3.setVisibility(items3 != null ? View.VISIBLE : View.GONE);
        fillSecond();
    }

    private static <E> List<E> at(List<? extends E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? Collections.singletonList(list.get(index)) : null;
    }

    private void fillSecond() {
        if (items2 != null) {
            List<? extends List<? extends T>> under = at(items2, wheel1.getCurrentItem());
            wheel2.setAdapter(new ListAdapter<>(under != null ? under.get(0) : null));
            wheel2.setCurrentItem(0);
        }
        fillThird();
    }

    private void fillThird() {
        if (items3 == null) return;
        List<? extends List<? extends List<? extends T>>> byFirst = at(items3, wheel1.getCurrentItem());
        List<? extends List<? extends T>> bySecond = byFirst != null ? at(byFirst.get(0), wheel2.getCurrentItem()) : null;
        wheel3.setAdapter(new ListAdapter<>(bySecond != null ? bySecond.get(0) : null));
        wheel3.setCurrentItem(0);
    }

    @Override
    protected void onSubmit(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                    items2 != null ? wheel2.getCurrentItem() : 0, items3 != null ? wheel3.getCurrentItem() : 0, v);
        }
    }

    private static class ListAdapter<E> implements WheelAdapter<E> {
        private final List<? extends E> items;

        ListAdapter(List<? extends E> items) {
            this.items = items != null ? items : Collections.emptyList();
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public E getItem(int index) {
            // An index out of range throws here, unlike the library's list adapter, which returns
            // an empty string.
            return items.get(index);
        }
    }
}
