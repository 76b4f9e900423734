/*
 * Stand-in for LoadingDots (com.eyalbira.loadingdots): the library is not served here. A row of
 * three round dots that jump one after the other while the view is attached and visible.
 */
package com.eyalbira.loadingdots;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class LoadingDots extends LinearLayout {

    private static final int DOTS_COUNT = 3;
    private static final int DOT_SIZE_DP = 8;
    private static final int DOT_SPACE_DP = 4;
    private static final int JUMP_HEIGHT_DP = 6;
    private static final long LOOP_DURATION_MS = 1200;

    private final View[] dots = new View[DOTS_COUNT];
    private ValueAnimator animator;

    public LoadingDots(Context context, AttributeSet attrs) {
        // This stub ignores the XML attributes in attrs and always draws three 8 dp gray dots on a
        // fixed 1200 ms loop, unlike the LoadingDots library, which reads the dot count, colour,
        // size, spacing, jump height and timing from its LoadingDots_ XML attributes.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = dp(DOT_SIZE_DP);
        int space = dp(DOT_SPACE_DP);
        for (int i = 0; i < DOTS_COUNT; i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.GRAY);
            View dot = new View(context);
            dot.setBackground(circle);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(space, dp(JUMP_HEIGHT_DP), space, 0);
            addView(dot, params);
            dots[i] = dot;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (changedView != this) return;
        if (visibility == VISIBLE && isAttachedToWindow()) startAnimation();
        else stopAnimation();
    }

    /**
     * The animated value runs from 0 to DOTS_COUNT in each loop; dot i jumps while the value is
     * between i and i + 1.
     */
    private void startAnimation() {
        if (animator != null) return;
        final float jump = dp(JUMP_HEIGHT_DP);
        animator = ValueAnimator.ofFloat(0f, DOTS_COUNT);
        animator.setDuration(LOOP_DURATION_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            for (int i = 0; i < DOTS_COUNT; i++) {
                float phase = value - i;
                float offset = (phase >= 0f && phase < 1f) ? (float) Math.sin(phase * Math.PI) : 0f;
                dots[i].setTranslationY(-jump * offset);
            }
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator == null) return;
        animator.cancel();
        animator = null;
        for (View dot : dots) dot.setTranslationY(0f);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
