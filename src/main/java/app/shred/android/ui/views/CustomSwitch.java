/*
 * Draws a two-position switch whose thumb slides by translationX between 0 for state 0 and
 * maxTranslation for state 1, over left and right labels styled from XML attributes. onMeasure
 * forces the chosen width onto the view, its container and the thumb at half width, and onLayout
 * then derives maxTranslation, which the animations and the touch code depend on. A touch that
 * starts outside the range for the current state toggles on release, while one inside that moves
 * is dragged and snapped by a quarter rule. state changes only when the 200 ms animation ends, and
 * the listener is told then if the caller asked.
 */
package app.shred.android.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.shred.android.R;

import androidx.core.content.res.ResourcesCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import app.di.StyleableIds;

public class CustomSwitch extends FrameLayout {

    public ObjectAnimator stateAnimator;
    public View thumbView;
    public OnStateChangeListener onStateChangeListener;
    /**
     * X that the drag is measured from: first the down point, then reset to the first moved point.
     */
    public float touchStartX;
    public int touchState;
    /**
     * Width minus thumb width, set in onLayout; it stays 0 until the view has a nonzero width, so
     * an animation to state 1 before that goes to 0.
     */
    public float maxTranslation;

    public int getState() {
        return state;
    }

    /**
     * 0 or 1, written only when a state animation ends, so getState reports the old value while
     * the thumb is moving.
     */
    public int state = 0;

    public CustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);

        int textLeftId = -1;
        int textRightId = -1;
        int textColorId = -1;
        int textFontId = -1;
        int textSize = -1;
        int backgroundId = -1;
        int thumbBackgroundId = -1;

        // Indices 0 to 6 below refer to StyleableIds.chipAttrs; -1 marks an attribute as absent,
        // so the layout's defaults stay.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                StyleableIds.chipAttrs,
                0, 0);
        try {
            textLeftId = a.getResourceId(2, -1);
            textRightId = a.getResourceId(3, -1);
            textColorId = a.getResourceId(0, -1);
            textFontId = a.getResourceId(1, -1);
            textSize = a.getDimensionPixelSize(4, -1);
            backgroundId = a.getResourceId(6, -1);
            thumbBackgroundId = a.getResourceId(5, -1);
        } finally {
            a.recycle();
        }

        inflate(context, R.layout.switch_layout, this);
        thumbView = findViewById(R.id.thumb_view);

        TextView textLeft = findViewById(R.id.text_left);
        TextView textRight = findViewById(R.id.text_right);

        if (textLeftId != -1) {
            textLeft.setText(textLeftId);
        }
        if (textRightId != -1) {
            textRight.setText(textRightId);
        }
        if (textColorId != -1) {
            textLeft.setTextColor(context.getColor(textColorId));
            textRight.setTextColor(context.getColor(textColorId));
        }
        if (textFontId != -1) {
            Typeface typeface = ResourcesCompat.getFont(context, textFontId);
            textLeft.setTypeface(typeface);
            textRight.setTypeface(typeface);
        }
        if (textSize != -1) {
            int textSizeValue = textSize;
            textLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeValue);
            textRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeValue);
        }
        if (backgroundId != -1) {
            setBackgroundResource(backgroundId);
        }
        if (thumbBackgroundId != -1) {
            thumbView.setBackgroundResource(thumbBackgroundId);
        }
    }

    /**
     * Animates from the current translationX, so an interrupted move continues from where the
     * thumb is; setAutoCancel lets the new animator cancel a running one on the same thumb
     * property.
     */
    public final void setStateAnimated(int state, boolean applyCallback) {
        if (state == 0) {
            stateAnimator = ObjectAnimator.ofFloat(thumbView, "translationX", thumbView.getTranslationX(), 0);
        } else if (state == 1) {
            stateAnimator = ObjectAnimator.ofFloat(thumbView, "translationX", thumbView.getTranslationX(), maxTranslation);
        }
        stateAnimator.setAutoCancel(true);
        stateAnimator.setDuration(200);
        stateAnimator.setInterpolator(new LinearOutSlowInInterpolator());
        stateAnimator.start();
        // A cancelled animator also reaches onAnimationEnd, which still writes its own target
        // state.
        stateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                CustomSwitch.this.state = state;

                if (onStateChangeListener != null && applyCallback) {
                    onStateChangeListener.onStateChanged(CustomSwitch.this.state);
                }
            }
        });
    }


    /**
     * Width 301 gives the thumb 150 by integer division; the measured height is the container's
     * layout height.
     */
    public final void applyWidth(int width) {
        FrameLayout container = findViewById(R.id.container_view);
        getLayoutParams().width = width;
        container.getLayoutParams().width = width;
        thumbView.getLayoutParams().width = width / 2;

        setMeasuredDimension(width, container.getLayoutParams().height);
    }


    public void postSetState(int state, boolean applyCallback) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // with one; the state change runs on a later message.
        new Handler().post(() -> setStateAnimated(state, applyCallback));
    }

    public OnStateChangeListener getOnStateChangeListener() {
        return onStateChangeListener;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getWidth() > 0) {
            // With width 300 and thumb width 150, maxTranslation is 150.
            maxTranslation = getWidth() - thumbView.getWidth();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Before the first layout, fall back to the width measured from the content.
        int currentWidth = getWidth() > 0 ? getWidth() : getMeasuredWidth();

        // AT_MOST 400 with a current width of 250 gives 250; EXACTLY 400 gives 400 whatever the
        // current width.
        switch (widthMode) {
            case View.MeasureSpec.UNSPECIFIED:
                applyWidth(currentWidth);
                break;
            case View.MeasureSpec.AT_MOST:
                applyWidth(Math.min(desiredWidth, currentWidth));
                break;
            case View.MeasureSpec.EXACTLY:
                applyWidth(desiredWidth);
                break;
        }
    }


    /**
     * Touch phases: NONE idle, DOWN pressed inside the accepted range, MOVE dragging, CLICK
     * pressed outside it.
     */
    private static final int TOUCH_STATE_NONE = 0;
    private static final int TOUCH_STATE_DOWN = 1;
    private static final int TOUCH_STATE_MOVE = 2;
    private static final int TOUCH_STATE_CLICK = 3;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        boolean result;

        int eventAction = event.getActionMasked();

        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                // A disabled switch leaves the event to FrameLayout and does not start any phase.
                if (!isEnabled()) {
                    return super.onTouchEvent(event);
                }

                float x = event.getX();

                // With maxTranslation 150 and width 300, state 0 accepts 0 < x < 150 and state 1
                // accepts 150 < x < 300; the bounds are exclusive, so x of exactly 150 counts as a
                // click.
                boolean acceptThumbTouch = (this.state == 0
                        && x > 0
                        && x < maxTranslation)
                        || (this.state == 1
                        && x > maxTranslation
                        && x < getWidth());

                if (acceptThumbTouch) {
                    touchState = TOUCH_STATE_DOWN;
                    touchStartX = x;
                    result = true;
                } else {
                    touchState = TOUCH_STATE_CLICK;
                    result = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                touchStartX = 0;
                // performClick runs on every release, before any state change is started.
                performClick();

                // A DOWN that never moved matches neither case and leaves the state as it is.
                switch (touchState) {
                    case TOUCH_STATE_CLICK:
                        if (state == 0) {
                            setStateAnimated(1, true);
                        } else if (state == 1) {
                            setStateAnimated(0, true);
                        }
                        break;
                    // Quarter rule: with maxTranslation 150, a thumb past 37.5 from state 0 goes
                    // to 1, and from state 1 a thumb below 112.5 goes to 0; anything else snaps
                    // back.
                    case TOUCH_STATE_MOVE:
                        if (state == 0) {
                            if (thumbView.getTranslationX() > maxTranslation / 4f) {
                                setStateAnimated(1, true);
                            } else {
                                setStateAnimated(0, true);
                            }
                        } else if (state == 1) {
                            if (thumbView.getTranslationX() < maxTranslation - maxTranslation / 4f) {
                                setStateAnimated(0, true);
                            } else {
                                setStateAnimated(1, true);
                            }
                        }
                        break;
                }

                touchState = TOUCH_STATE_NONE;
                result = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                switch (touchState) {
                    case TOUCH_STATE_DOWN:
                        x = event.getX();

                        // Any nonzero movement starts a drag; no touch slop is applied.
                        if (Math.abs(x - touchStartX) > 0) {
                            touchState = TOUCH_STATE_MOVE;
                            // Stops parents such as scroll containers from taking over the gesture
                            // while the thumb is dragged.
                            getParent().requestDisallowInterceptTouchEvent(true);
                            result = true;
                            // Resets the start so the drag offset counts from this first moved
                            // point.
                            touchStartX = x;
                        } else {
                            result = super.onTouchEvent(event);
                        }
                        break;

                    case TOUCH_STATE_MOVE:
                        x = event.getX();
                        float translation;
                        if (state == 0) {
                            translation = x - touchStartX;
                        } else {
                            // From state 1 the thumb starts at maxTranslation: start 200, now 170
                            // and max 150 give 120.
                            translation = maxTranslation - (touchStartX - x);
                        }

                        // Positions at or beyond either end are not applied, which leaves the
                        // thumb where it last was.
                        if (translation > 0 && translation < maxTranslation) {
                            thumbView.setX(translation);
                            result = true;
                        } else {
                            result = super.onTouchEvent(event);
                        }
                        break;
                    default:
                        result = super.onTouchEvent(event);
                        break;
                }
                break;
            default:
                result = super.onTouchEvent(event);
                break;
        }

        return result;
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    /**
     * Receives the new state after the animation ends, and only for calls made with applyCallback
     * true.
     */
    public interface OnStateChangeListener {
        void onStateChanged(int state);
    }
}
