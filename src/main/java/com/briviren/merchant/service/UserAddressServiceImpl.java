/*
 * Stores user shipping addresses and lists them. An insert gets a generated id and creation time,
 * and when it is marked default it first clears the user's other defaults.
 */
package com.briviren.merchant.service;

import com.briviren.model.po.EbUserAddress;
import com.walker.infrastructure.utils.DateUtils;
import com.walker.infrastructure.utils.NumberGenerator;
import com.walker.jdbc.service.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class UserAddressServiceImpl extends BaseServiceImpl {

    /**
     * getIsDefault() is unboxed for the check, so it must not be null. The previous defaults are
     * cleared before the insert, so a new default address becomes the user's only default.
     */
    public Long execInsertUserAddress(EbUserAddress address) {
        address.setId(NumberGenerator.getLongSequenceNumber());
        address.setCreateTime(DateUtils.getDateTimeNumber());
        if (address.getIsDefault() == 1) {
            execCancelDefault(address.getUid());
        }
        insert(address);
        return address.getId();
    }

    private void execCancelDefault(long userId) {
        execute("update eb_user_address set is_default=0 where uid=?", new Object[]{userId});
    }

    /**
     * Deleted addresses are left out, and the default address comes first.
     */
    public List<EbUserAddress> queryUserAllAddressList(long userId) {
        return select("select * from eb_user_address where uid=? and is_del=0 order by is_default desc", new
                Object[]{userId}, new EbUserAddress());
    }
}
