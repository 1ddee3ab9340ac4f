// Stand-in for the host framework's sign-in: a request names its user by header X-User-Id; the first
// request signs that s_user_core user in, later ones reuse the principal until it is removed.
package com.iplatform.base.web;

import com.iplatform.base.UserLoginCache;
import com.iplatform.base.service.UserServiceImpl;
import com.iplatform.model.po.S_user_core;
import com.iplatform.model.po.S_user_login;
import com.walker.web.UserOnlineProvider;
import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.filter.OncePerRequestFilter;

import java.io.IOException;
import java.util.UUID;

@Component
public class SignInFilter extends OncePerRequestFilter {

    private static final String HEADER_USER_ID = "X-User-Id";
    private static final String ATTRIBUTE_USER = SignInFilter.class.getName() + ".user";

    private final UserOnlineProvider userOnlineProvider;
    private final UserServiceImpl userService;
    private final UserLoginCache userLoginCache;

    public SignInFilter(UserOnlineProvider userOnlineProvider, UserServiceImpl userService,
                        UserLoginCache userLoginCache) {
        this.userOnlineProvider = userOnlineProvider;
        this.userService = userService;
        this.userLoginCache = userLoginCache;
    }

    /** The signed-in user of the current request, or null. */
    public static S_user_core getCurrentUser() {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        return attributes == null ? null
                : (S_user_core) attributes.getAttribute(ATTRIBUTE_USER, RequestAttributes.SCOPE_REQUEST);
    }

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        S_user_core user = signIn(request.getHeader(HEADER_USER_ID));
        String path = request.getRequestURI().substring(request.getContextPath().length());
        if (user == null && (path.startsWith("/merchant/") || path.startsWith("/platform/"))) {
            response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "sign-in required: header " + HEADER_USER_ID);
            return;
        }
        if (user != null) {
            request.setAttribute(ATTRIBUTE_USER, user);
        }
        chain.doFilter(request, response);
    }

    /** The principal of the user named by the header, signing in anew when there is none; null if invalid. */
    private S_user_core signIn(String header) {
        if (header == null) {
            return null;
        }
        long userId;
        try {
            userId = Long.parseLong(header.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        S_user_core user = userOnlineProvider.getUserPrincipal(userId);
        if (user != null) {
            return user;
        }
        S_user_core query = new S_user_core();
        query.setId(userId);
        user = userService.get(query);
        if (user == null) {
            return null;
        }
        String uuid = UUID.randomUUID().toString();
        S_user_login login = new S_user_login();
        login.setUuid(uuid);
        login.setUser_name(user.getUser_name());
        userLoginCache.putUserLogin(login);
        userOnlineProvider.putUserPrincipal(uuid, user);
        return user;
    }
}
