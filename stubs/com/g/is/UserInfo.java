// Replacement for the maker's user record (com.g.is), read from JSON with Gson (keys isTravel, userId, gender, createTime).
package com.g.is;

import com.google.gson.Gson;

public class UserInfo {
    private String isTravel;
    private String userId;
    private String gender;
    private String createTime;

    public static UserInfo fromJson(String json) {
        return new Gson().fromJson(json, UserInfo.class);
    }

    public String getIsTravel() {
        return isTravel;
    }

    public String getUserId() {
        return userId;
    }

    public String getGender() {
        return gender;
    }

    public String getCreateTime() {
        return createTime;
    }
}
