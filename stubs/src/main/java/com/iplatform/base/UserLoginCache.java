// Stand-in for the host framework's login cache: the current login (uuid) of each user name, in memory.
package com.iplatform.base;

import com.iplatform.model.po.S_user_login;
import org.springframework.stereotype.Component;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Component
public class UserLoginCache {

    private final Map<String, S_user_login> logins = new ConcurrentHashMap<>();

    public S_user_login getUserLogin(String userName) {
        return userName == null ? null : logins.get(userName);
    }

    /** Records a sign-in; a login without a user name is not kept. */
    public void putUserLogin(S_user_login login) {
        if (login.getUser_name() != null) {
            logins.put(login.getUser_name(), login);
        }
    }
}
