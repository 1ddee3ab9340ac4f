// Stand-in for the host framework's request parameters with a keywords filter.
package com.iplatform.base.pojo;

import com.walker.web.param.ParamRequest;

public class KeywordsParam extends ParamRequest {

    private String keywords;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
