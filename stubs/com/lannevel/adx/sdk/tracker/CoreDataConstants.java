// Replacement for the ADX core-event names (com.lannevel.adx.sdk): this replacement's own constant strings.
package com.lannevel.adx.sdk.tracker;

public interface CoreDataConstants {
    interface EventName {
        String B_LEAVE_PAGE = "b_leave_page";
        String APP_LAUNCH = "app_launch";
    }

    interface EventParam {
        String PAGE_ID = "page_id";
        String DURATION = "duration";
    }
}
