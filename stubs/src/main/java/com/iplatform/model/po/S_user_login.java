// Stand-in for the host framework's login record: the login uuid and the user name it belongs to.
package com.iplatform.model.po;

import com.walker.jdbc.BasePo;

public class S_user_login extends BasePo {

    private String uuid;
    private String user_name;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
