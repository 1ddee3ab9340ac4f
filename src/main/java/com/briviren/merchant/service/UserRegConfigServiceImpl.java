/*
 * Writes a user's pay password value into the pay_pwd column of eb_user_config.
 */
package com.briviren.merchant.service;

import com.walker.jdbc.service.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class UserRegConfigServiceImpl extends BaseServiceImpl {


    /**
     * The value is stored as passed in, in the eb_user_config row whose id equals userId. The
     * argument order matches the placeholders: password first, then id.
     */
    public void execSetupPayPass(long userId, String passwordMd5) {
        execute(SQL_UPDATE_PAY_PASS, new Object[]{passwordMd5, userId});
    }

    private static final String SQL_UPDATE_PAY_PASS = "update eb_user_config set pay_pwd=? where id=?";

}
