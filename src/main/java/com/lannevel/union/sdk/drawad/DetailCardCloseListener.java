/*
 * Click handler that closes the detail card by sliding it 1000 pixels left over 300 ms;
 * DetailCardAnimationListener then restores the detail panel when the slide ends.
 */
package com.lannevel.union.sdk.drawad;

import android.view.View;

final class DetailCardCloseListener implements View.OnClickListener {

    DetailCardCloseListener(DrawAdController drawAdController) {
        this.controller = drawAdController;
    }

    final DrawAdController controller;

    @Override
    public final void onClick(View v) {
        controller.detailBinding.rl_ad_detail_card.animate()
                .translationX(-1000).setDuration(300).setListener(new DetailCardAnimationListener(this)).start();
    }
}
