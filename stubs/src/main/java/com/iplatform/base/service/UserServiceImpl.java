// Stand-in for the host framework's user service: the base service as a bean (s_user_core, s_role, ...).
package com.iplatform.base.service;

import com.walker.jdbc.service.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service
public class UserServiceImpl extends BaseServiceImpl {
}
