// Stand-in for the host framework's role row (table s_role).
package com.iplatform.model.po;

import com.walker.jdbc.BasePo;

public class S_role extends BasePo {

    private Long role_id;
    private String role_name;

    public Long getRole_id() {
        return role_id;
    }

    public void setRole_id(Long role_id) {
        this.role_id = role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }
}
