package com.briviren.merchant.pojo;

import com.walker.web.param.ParamRequest;

/**
 * Filter for the platform user list; keywords match the nickname or the phone.
 */
public class UserSearchParam extends ParamRequest {

    private String keywords;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
