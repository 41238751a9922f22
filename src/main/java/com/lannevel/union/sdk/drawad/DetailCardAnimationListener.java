/*
 * Second step of closing the detail card: when the card's slide-out ends at its off-screen offset,
 * the detail panel slides back to translation 0 over 300 ms.
 */
package com.lannevel.union.sdk.drawad;

import android.animation.Animator;

final class DetailCardAnimationListener implements Animator.AnimatorListener {

    DetailCardAnimationListener(DetailCardCloseListener closeListener) {
        this.listener = closeListener;
    }

    final DetailCardCloseListener listener;

    @Override
    public final void onAnimationStart(Animator animator) {

    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The slide-in runs only if the card ended at the -1000 offset set by the close click.
        if (listener.controller.detailBinding.rl_ad_detail_card.getTranslationX() == -1000) {
            listener.controller.detailBinding.ll_ad_detail.animate().translationX(0).setDuration(300).start();
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {

    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
