// Stand-in for BackgroundLibrary (com.noober, not served here): only the members this app calls.
package com.noober.background;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;

import com.noober.background.drawable.DrawableCreator;

/**
 * Installs a view factory on an activity's inflater that gives views written with bl_* attributes
 * a GradientDrawable background. Views are still created by AppCompat, so its widget substitution
 * goes on as before. Attributes the app's resources do not declare are simply absent.
 */
public final class BackgroundLibrary {

    /**
     * Only these five attributes are read in this stub, while the library also reads many other
     * bl_* attributes, such as gradients and pressed or selected state colours, which have no
     * effect here.
     */
    private static final String[] ATTRS = {
            "bl_shape", "bl_corners_radius", "bl_solid_color", "bl_stroke_width", "bl_stroke_color"};

    private BackgroundLibrary() {
    }

    /** Call before super.onCreate, so the factory is in place before any layout is inflated. */
    public static void inject(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (inflater.getFactory2() == null) {
            LayoutInflaterCompat.setFactory2(inflater, new Factory(context));
        }
    }

    private static final class Factory implements LayoutInflater.Factory2 {
        private final Context host;
        private final int[] attrIds = new int[ATTRS.length];
        private final boolean declared;

        Factory(Context host) {
            this.host = host;
            boolean any = false;
            for (int i = 0; i < ATTRS.length; i++) {
                attrIds[i] = host.getResources().getIdentifier(ATTRS[i], "attr", host.getPackageName());
                any |= attrIds[i] != 0;
            }
            declared = any;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            View view = null;
            if (host instanceof AppCompatActivity) {
                view = ((AppCompatActivity) host).getDelegate().createView(parent, name, context, attrs);
            }
            if (declared && hasBlAttribute(attrs)) {
                if (view == null) {
                    view = create(name, context, attrs);
                }
                if (view != null) {
                    applyBackground(view, context, attrs);
                }
            }
            return view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }

        private boolean hasBlAttribute(AttributeSet attrs) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String attr = attrs.getAttributeName(i);
                if (attr != null && attr.startsWith("bl_")) {
                    return true;
                }
            }
            return false;
        }

        private View create(String name, Context context, AttributeSet attrs) {
            LayoutInflater inflater = LayoutInflater.from(context);
            String[] prefixes = name.indexOf('.') >= 0
                    ? new String[]{null}
                    : new String[]{"android.widget.", "android.view.", "android.webkit."};
            for (String prefix : prefixes) {
                try {
                    return Build.VERSION.SDK_INT >= 29
                            ? inflater.createView(context, name, prefix, attrs)
                            : inflater.createView(name, prefix, attrs);
                } catch (ClassNotFoundException | InflateException ignored) {
                    // try the next package
                }
            }
            return null;
        }

        private void applyBackground(View view, Context context, AttributeSet attrs) {
            // obtainStyledAttributes wants the ids in ascending order
            int[] ids = attrIds.clone();
            java.util.Arrays.sort(ids);
            TypedArray a = context.obtainStyledAttributes(attrs, ids);
            try {
                DrawableCreator.Builder builder = new DrawableCreator.Builder();
                for (int i = 0; i < ids.length; i++) {
                    if (ids[i] == 0 || !a.hasValue(i)) {
                        continue;
                    }
                    String attr = ATTRS[indexOf(ids[i])];
                    switch (attr) {
                        case "bl_shape":
                            // Any shape value other than 1 (oval) gives a rectangle here, while
                            // the library also draws line and ring shapes.
                            builder.setShape(a.getInt(i, 0) == 1
                                    ? DrawableCreator.Shape.Oval : DrawableCreator.Shape.Rectangle);
                            break;
                        case "bl_corners_radius":
                            builder.setCornersRadius(a.getDimension(i, 0f));
                            break;
                        case "bl_solid_color":
                            builder.setSolidColor(a.getColor(i, 0));
                            break;
                        case "bl_stroke_width":
                            builder.setStrokeWidth(a.getDimension(i, 0f));
                            break;
                        default:
                            builder.setStrokeColor(a.getColor(i, 0));
                            break;
                    }
                }
                view.setBackground(builder.build());
            } finally {
                a.recycle();
            }
        }

        private int indexOf(int id) {
            for (int i = 0; i < attrIds.length; i++) {
                if (attrIds[i] == id) {
                    return i;
                }
            }
            return -1;
        }
    }
}
