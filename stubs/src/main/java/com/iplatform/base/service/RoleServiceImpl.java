// Stand-in for the host framework's role service: the roles of a user through s_role_user.
package com.iplatform.base.service;

import com.iplatform.model.po.S_role;
import com.walker.jdbc.service.BaseServiceImpl;
import org.springframework.stereotype.Service;

import java.util.List;

@Service
public class RoleServiceImpl extends BaseServiceImpl {

    private static final String SQL_USER_ROLES = "select r.* from s_role r"
            + " join s_role_user ru on ru.role_id = r.role_id where ru.user_id = ? order by r.role_id";

    public List<S_role> queryUserRoleList(long userId) {
        return select(SQL_USER_ROLES, new Object[]{userId}, new S_role());
    }
}
