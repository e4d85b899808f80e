/*
 * Holds the callback, application and prompt texts as plain public mutable fields, with no methods
 * to build or validate them.
 */
package com.alberio.common.biometric;

import android.app.Application;

import androidx.annotation.RequiresApi;

import com.alberio.common.biometric.interfaces.IFingerCallback;

/**
 * 建造者
 */
@RequiresApi
public class FingerManagerBuilder {
    public IFingerCallback callback;
    public Application application;
    public String title;
    public String subtitle;
    public String description;
}
