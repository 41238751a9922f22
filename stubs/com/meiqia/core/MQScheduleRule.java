// Stand-in for the customer-service chat service's routing rule.
package com.meiqia.core;

public enum MQScheduleRule {
    REDIRECT_GROUP
}
