/*
 * Hosts the Unity player as the full content view and holds game start until the privacy agreement
 * is settled. Agreeing now and having agreed before both initialise reporting and fetch the remote
 * config, while refusing closes the activity.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.android.utils.ConfigHelper;
import com.android.utils.HandlePrivacyUtils;
import com.android.utils.ReportUtils;

public class UnityPlayerActivity extends Activity implements HandlePrivacyUtils.OnPrivacyListener {

    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        HandlePrivacyUtils.handleUserAgreement(this, this);
    }

    /**
     * Both agreement callbacks funnel here, so the two paths start the game the same way.
     */
    private void enterGame() {
        ReportUtils.init();
        ConfigHelper.getConfigEntity(this, null);
    }

    @Override
    public void onAgreeAndEnter() {
        enterGame();
    }

    @Override
    public void onAgreeAlready() {
        enterGame();
    }

    @Override
    public void onRefuseAndExist() {
        finish();
    }

    @Override
    public void onClickPrivacy() {
    }

    @Override
    public void onClickUserRule() {
    }
}
