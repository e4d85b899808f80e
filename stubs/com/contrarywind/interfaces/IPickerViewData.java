// Stand-in for Android-PickerView's WheelView (not served here): only the members this app calls.
package com.contrarywind.interfaces;

/** An item of a picker wheel that supplies its own text. */
public interface IPickerViewData {
    String getPickerViewText();
}
