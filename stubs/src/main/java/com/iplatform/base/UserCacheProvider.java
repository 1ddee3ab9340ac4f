// Stand-in for the host framework's user cache: s_user_core rows by id, in memory, read from the table on a miss.
package com.iplatform.base;

import com.iplatform.base.service.UserServiceImpl;
import com.iplatform.model.po.S_user_core;
import org.springframework.stereotype.Component;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Component
public class UserCacheProvider {

    private final Map<Long, S_user_core> users = new ConcurrentHashMap<>();
    private final UserServiceImpl userService;

    public UserCacheProvider(UserServiceImpl userService) {
        this.userService = userService;
    }

    /** The cached user, else the s_user_core row (cached when found), else null. */
    public S_user_core getUser(long id) {
        S_user_core user = users.get(id);
        if (user == null) {
            S_user_core query = new S_user_core();
            query.setId(id);
            user = userService.get(query);
            if (user != null) {
                users.put(id, user);
            }
        }
        return user;
    }

    public void updateUser(S_user_core user) {
        users.put(user.getId(), user);
    }
}
