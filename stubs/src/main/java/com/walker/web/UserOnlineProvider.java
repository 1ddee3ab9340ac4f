// Stand-in for the host framework's online users: signed-in principals by login uuid, in memory.
package com.walker.web;

import com.iplatform.model.po.S_user_core;
import org.springframework.stereotype.Component;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Component
public class UserOnlineProvider {

    private final Map<String, S_user_core> principals = new ConcurrentHashMap<>();

    public void removeUserPrincipal(String uuid) {
        if (uuid != null) {
            principals.remove(uuid);
        }
    }

    /** The principal signed in for this user id, or null. */
    public S_user_core getUserPrincipal(long userId) {
        for (S_user_core user : principals.values()) {
            if (user.getId() != null && user.getId() == userId) {
                return user;
            }
        }
        return null;
    }

    public void putUserPrincipal(String uuid, S_user_core user) {
        principals.put(uuid, user);
    }
}
