/*
 * Reveals a layout by sliding it up from one of its own heights below its place. The 400 ms
 * animation starts 500 ms after run. A null layout makes run a no-op.
 */
package com.lannevel.union.sdk.drawad;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

/**
 * 滑入动画执行器。
 * 延迟 500ms 后显示指定布局，并播放自下而上的滑入动画。
 */
final class SlideInRunnable implements Runnable {

    final DrawAdController controller;

    final RelativeLayout layout;

    SlideInRunnable(DrawAdController drawAdController, RelativeLayout adLayout) {
        this.controller = drawAdController;
        this.layout = adLayout;
    }

    @Override
    public final void run() {
        if (layout == null) {
            return;
        }

        // Y goes from 1.0 to 0.0 of the view's own height, so a 200 px layout starts 200 px lower
        // and ends in place. X stays fixed.
        final Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(400);

        layout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Visibility changes only when the delayed step runs, so the layout keeps its
                // earlier visibility during the 500 ms wait.
                layout.setVisibility(View.VISIBLE);
                layout.startAnimation(animation);
            }
        }, 500);
    }
}
