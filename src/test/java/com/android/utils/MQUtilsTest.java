/*
 * Checks that MQUtils.startMQ opens MQConversationActivity with the device id as the customised id
 * and with the client info. It also checks that the overload taking a group id routes to that
 * group, that the web bridge opens the chat without a group, and that destroying the chat closes
 * the service.
 */
package com.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.web.InJavaScriptLocalObj;
import com.g.is.AConfig;
import com.meiqia.core.MQManager;
import com.meiqia.core.MQScheduleRule;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Customer-service chat. The client-info keys are blank, so the info holds one value. */
@RunWith(RobolectricTestRunner.class)
public class MQUtilsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Static flag, reset because the last test leaves it true.
        MQManager.serviceClosed = false;
    }

    @Test
    public void startMQOpensTheChatWithTheClientInfo() {
        // An empty group id adds no scheduled group.
        MQUtils.startMQ("", "n", "p", "g");
        Intent i = shadowOf(activity).getNextStartedActivity();
        assertEquals(MQConversationActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(AConfig.getDeviceID(), i.getStringExtra(MQIntentBuilder.CUSTOMIZED_ID));
        // With every key blank the entries collapse into one, here "" mapped to "".
        assertEquals(Collections.singletonMap("", ""), i.getSerializableExtra(MQIntentBuilder.CLIENT_INFO));
        assertNull(i.getStringExtra(MQIntentBuilder.SCHEDULED_GROUP));
    }

    @Test
    public void groupRoutingWebBridgeAndClosingTheChat() {
        MQUtils.startMQ("g1", "n", "p", "g", "i");
        Intent i = shadowOf(activity).getNextStartedActivity();
        assertEquals("g1", i.getStringExtra(MQIntentBuilder.SCHEDULED_GROUP));
        // A group id brings the REDIRECT_GROUP rule with it.
        assertEquals(MQScheduleRule.REDIRECT_GROUP, i.getSerializableExtra(MQIntentBuilder.SCHEDULE_RULE));

        // The JavaScript bridge opens the same chat, without a group.
        new InJavaScriptLocalObj(activity).jumpToMQ();
        i = shadowOf(activity).getNextStartedActivity();
        assertEquals(MQConversationActivity.class.getName(), i.getComponent().getClassName());
        assertNull(i.getStringExtra(MQIntentBuilder.SCHEDULED_GROUP));

        ActivityController<MQConversationActivity> chat = Robolectric.buildActivity(MQConversationActivity.class, i).setup();
        // Setting up the chat leaves the service open; only destroy closes it.
        assertFalse(MQManager.serviceClosed);
        chat.destroy();
        assertTrue(MQManager.serviceClosed);
    }
}
