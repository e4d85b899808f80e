/*
 * Provides a process-wide application Context through a static field that callers may set directly
 * or that is filled lazily on first lookup.
 */
package com.alberio.common.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import java.lang.reflect.Method;

public class Cxt {

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static Context getContext() {
        // When the field is unset, the context is fetched by reflection from the platform's
        // current application; if that fails, the stack trace is printed and null is returned, and
        // the next call tries again.
        if (appContext == null){
            try {
                Class<?> c = Class.forName("android.app.ActivityThread");
                Method method = c.getDeclaredMethod("currentApplication", new Class[]{});
                method.setAccessible(true);
                Application app = (Application) method.invoke(null, new Object[]{});
                if (app != null) appContext = app.getApplicationContext();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return appContext;
    }

}
