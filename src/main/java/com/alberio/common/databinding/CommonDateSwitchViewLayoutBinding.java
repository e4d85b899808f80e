/*
 * Abstract base binding for a date switch layout: a subclass finds the radio group, its four radio
 * buttons and a date view, and this constructor keeps each in a public final field once
 * ViewDataBinding is set up.
 */
package com.alberio.common.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alberio.common.views.date.CommonDateView;

/**
 * Parameter names differ from fields: rdgDate becomes dateRadioGroup and
 * chooseDateView becomes dateView.
 */
public abstract class CommonDateSwitchViewLayoutBinding extends ViewDataBinding {


    /**
     * Parameters are in alphabetical order of their names, so rdbFour comes before rdbOne; a
     * subclass must pass views in that exact order because each is assigned by position.
     */
    public CommonDateSwitchViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonDateView chooseDateView, RadioButton rdbFour, RadioButton rdbOne, RadioButton rdbThree, RadioButton rdbTwo, RadioGroup rdgDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateView = chooseDateView;
        this.rdbFour = rdbFour;
        this.rdbOne = rdbOne;
        this.rdbThree = rdbThree;
        this.rdbTwo = rdbTwo;
        this.dateRadioGroup = rdgDate;
    }

    @NonNull
    public final CommonDateView dateView;
    @NonNull
    public final RadioButton rdbFour;
    @NonNull
    public final RadioButton rdbOne;
    @NonNull
    public final RadioButton rdbThree;
    @NonNull
    public final RadioButton rdbTwo;
    @NonNull
    public final RadioGroup dateRadioGroup;
}
