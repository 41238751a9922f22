/*
 * Runs the detail card sequence for the controller. When the animation starts it schedules two
 * delayed runnables. When it ends it shows the detail card and slides it back to translationX 0
 * over 300 ms. The no-argument Handler binds to the calling thread's looper.
 */
package com.lannevel.union.sdk.drawad;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

/**
 * 详情卡片动画监听器。
 * 动画开始时分别在 3 秒和 5 秒后执行延迟任务，
 * 动画结束后显示详情卡片并将其平移回原位。
 */
final class DetailCardAnimatorListener implements Animator.AnimatorListener {

    final DrawAdController controller;

    DetailCardAnimatorListener(DrawAdController drawAdController) {
        this.controller = drawAdController;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Both delays count from the animation start, so the select runnable runs 2 s after the
        // show runnable.
        new Handler().postDelayed(new VideoActionShowRunnable(this), 3000);
        new Handler().postDelayed(new VideoActionSelectRunnable(this), 5000);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        controller.detailBinding.rl_ad_detail_card.setVisibility(View.VISIBLE);
        // A target of translationX 0 returns the card to its laid-out position from any offset it
        // had.
        controller.detailBinding.rl_ad_detail_card.animate().translationX(0).setDuration(300).start();
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
