// Stand-in for the customer-service chat screen: shows the client info it was given and calls MQConfig's lifecycle callback.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.meiqia.meiqiasdk.callback.MQActivityLifecycleCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.function.Consumer;

/**
 * Unlike the real SDK's screen, which runs the chat conversation, this stub only shows the
 * intent's extras as text and forwards each lifecycle step to the callback set in MQConfig.
 */
public class MQConversationActivity extends Activity {

    private void lifecycle(Consumer<MQActivityLifecycleCallback> call) {
        MQActivityLifecycleCallback callback = MQConfig.getActivityLifecycleCallback();
        if (callback != null) {
            call.accept(callback);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("id: " + getIntent().getStringExtra(MQIntentBuilder.CUSTOMIZED_ID)
                + "\nclient info: " + getIntent().getSerializableExtra(MQIntentBuilder.CLIENT_INFO)
                + "\nupdated: " + getIntent().getSerializableExtra(MQIntentBuilder.UPDATE_CLIENT_INFO)
                + "\ngroup: " + getIntent().getStringExtra(MQIntentBuilder.SCHEDULED_GROUP));
        setContentView(text);
        lifecycle(c -> c.onActivityCreated(this, savedInstanceState));
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle(c -> c.onActivityStarted(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle(c -> c.onActivityResumed(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycle(c -> c.onActivityPaused(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycle(c -> c.onActivityStopped(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        lifecycle(c -> c.onActivitySaveInstanceState(this, outState));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lifecycle(c -> c.onActivityDestroyed(this));
    }
}
