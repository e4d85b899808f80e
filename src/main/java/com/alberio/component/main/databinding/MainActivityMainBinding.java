/*
 * Abstract binding that exposes the layout's bottom navigation view and its ViewPager2. Its
 * constructor stores both after the ViewDataBinding setup, taking views the subclass has already
 * found in the inflated tree.
 */
package com.alberio.component.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView navView;

    @NonNull
    public final ViewPager2 viewPager;

    public MainActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView navView, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navView = navView;
        this.viewPager = viewPager;
    }
}
