// Stand-in for BackgroundLibrary's DrawableCreator (com.noober, not served here): only the members this app calls.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Builds GradientDrawables in code. */
public final class DrawableCreator {

    private DrawableCreator() {
    }

    /**
     * Only Rectangle and Oval exist in this stub, while the library's Shape also offers Line and
     * Ring.
     */
    public enum Shape {
        Rectangle(GradientDrawable.RECTANGLE),
        Oval(GradientDrawable.OVAL);

        final int value;

        Shape(int value) {
            this.value = value;
        }
    }

    public static final class Builder {
        private Shape shape = Shape.Rectangle;
        private Float cornersRadius;
        private Integer solidColor;
        private float strokeWidth;
        private Integer strokeColor;

        public Builder setShape(Shape shape) {
            this.shape = shape;
            return this;
        }

        public Builder setCornersRadius(float radius) {
            this.cornersRadius = radius;
            return this;
        }

        public Builder setSolidColor(int color) {
            this.solidColor = color;
            return this;
        }

        /** Stroke width in px. */
        public Builder setStrokeWidth(float width) {
            this.strokeWidth = width;
            return this;
        }

        public Builder setStrokeColor(int color) {
            this.strokeColor = color;
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(shape.value);
            if (cornersRadius != null) {
                drawable.setCornerRadius(cornersRadius);
            }
            if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            if (strokeWidth > 0) {
                drawable.setStroke(Math.round(strokeWidth), strokeColor != null ? strokeColor : 0);
            }
            return drawable;
        }
    }
}
