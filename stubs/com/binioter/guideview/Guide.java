// Stand-in for GuideView's Guide (com.binioter, not served here): only the members this app calls.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/** A translucent mask over the activity with a hole around the target and the components beside it. */
public class Guide {

    private final GuideBuilder config;
    private MaskView mask;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    /** Puts the mask over the activity's window; tapping the mask removes it. */
    public void show(Activity activity) {
        if (mask != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mask = new MaskView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            View view = component.getView(inflater);
            view.setTag(component);
            mask.addView(view);
        }
        decor.addView(mask, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.onVisibilityChangedListener != null) {
            config.onVisibilityChangedListener.onShown();
        }
    }

    /**
     * Dismissing is private in this stub and happens only through a tap on the mask, unlike the
     * library's Guide, which also offers a public dismiss for the caller.
     */
    private void dismiss() {
        if (mask == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent != null) {
            parent.removeView(mask);
        }
        mask = null;
        if (config.onVisibilityChangedListener != null) {
            config.onVisibilityChangedListener.onDismiss();
        }
    }

    private final class MaskView extends ViewGroup {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;
        private final RectF target = new RectF();

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            density = context.getResources().getDisplayMetrics().density;
            paint.setColor(config.alpha << 24);
        }

        /** The target's bounds in this view's coordinates, padded; empty without a target. */
        private void updateTarget() {
            View view = config.targetView;
            if (view == null) {
                target.setEmpty();
                return;
            }
            int[] mine = new int[2];
            int[] theirs = new int[2];
            getLocationInWindow(mine);
            view.getLocationInWindow(theirs);
            float pad = config.highTargetPadding * density;
            float left = theirs[0] - mine[0];
            float top = theirs[1] - mine[1];
            target.set(left - pad, top - pad, left + view.getWidth() + pad, top + view.getHeight() + pad);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(width, height);
            int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(childWidth, childHeight);
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            updateTarget();
            Rect anchor = new Rect();
            target.roundOut(anchor);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = (Component) child.getTag();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int x;
                int y;
                switch (component.getAnchor()) {
                    case 1: // left of the target
                        x = anchor.left - w;
                        y = along(component, anchor.top, anchor.bottom, h);
                        break;
                    case 2: // above
                        x = along(component, anchor.left, anchor.right, w);
                        y = anchor.top - h;
                        break;
                    case 3: // right of
                        x = anchor.right;
                        y = along(component, anchor.top, anchor.bottom, h);
                        break;
                    case 5: // over
                        x = anchor.centerX() - w / 2;
                        y = anchor.centerY() - h / 2;
                        break;
                    default: // 4: below
                        x = along(component, anchor.left, anchor.right, w);
                        y = anchor.bottom;
                        break;
                }
                x += Math.round(component.getXOffset() * density);
                y += Math.round(component.getYOffset() * density);
                // kept on the screen (the padded target may reach past its edge)
                x = Math.max(0, Math.min(x, (r - l) - w));
                child.layout(x, y, x + w, y + h);
            }
        }

        /** Start of a piece of the given size placed along [start, end] by the component's fit position. */
        private int along(Component component, int start, int end, int size) {
            switch (component.getFitPosition()) {
                case 32:
                    return end - size;
                case 48:
                    return (start + end - size) / 2;
                default:
                    return start;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            updateTarget();
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!config.overlayTarget && !target.isEmpty()) {
                float corner = config.highTargetCorner * density;
                path.addRoundRect(target, corner, corner, Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (config.outsideTouchable) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    }
}
