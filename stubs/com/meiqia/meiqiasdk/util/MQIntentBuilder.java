// Stand-in for the customer-service chat service's intent builder: an Intent for MQConversationActivity carrying the given values as extras.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.core.MQScheduleRule;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import java.util.HashMap;

public class MQIntentBuilder {
    public static final String CUSTOMIZED_ID = "customizedId", CLIENT_INFO = "clientInfo",
            UPDATE_CLIENT_INFO = "updateClientInfo", SCHEDULED_GROUP = "scheduledGroup", SCHEDULE_RULE = "scheduleRule";
    private final Intent intent;

    public MQIntentBuilder(Context context) {
        intent = new Intent(context, MQConversationActivity.class);
    }

    public MQIntentBuilder setCustomizedId(String id) {
        intent.putExtra(CUSTOMIZED_ID, id);
        return this;
    }

    public MQIntentBuilder setClientInfo(HashMap<String, String> info) {
        intent.putExtra(CLIENT_INFO, info);
        return this;
    }

    public MQIntentBuilder updateClientInfo(HashMap<String, String> info) {
        intent.putExtra(UPDATE_CLIENT_INFO, info);
        return this;
    }

    public MQIntentBuilder setScheduledGroup(String group) {
        intent.putExtra(SCHEDULED_GROUP, group);
        return this;
    }

    public MQIntentBuilder setScheduleRule(MQScheduleRule rule) {
        intent.putExtra(SCHEDULE_RULE, rule);
        return this;
    }

    public Intent build() {
        return intent;
    }
}
