/*
 * Calls the address, brokerage and user config services directly and checks the results with JDBC.
 * Address inserts keep one live default per user, brokerage sums add up records chosen by link
 * type and status, and the pay password is stored as passed.
 */
package com.briviren.merchant.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.briviren.merchant.ApplicationTestSupport;
import com.briviren.model.po.EbUserAddress;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class UserServicesTest extends ApplicationTestSupport {

    @Autowired
    UserAddressServiceImpl addressService;

    @Autowired
    UserBrokerageServiceImpl brokerageService;

    @Autowired
    UserRegConfigServiceImpl configService;

    private long address(long uid, int isDefault) {
        EbUserAddress address = new EbUserAddress();
        address.setUid(uid);
        address.setIsDefault(isDefault);
        // Returns the id that the service gives the new address.
        return addressService.execInsertUserAddress(address);
    }

    @Test
    void addressInsertKeepsOneDefaultAndListsDefaultFirst() {
        long uid = newId();
        long other = newId();
        long first = address(uid, 1);
        long plain = address(uid, 0);
        address(other, 1);
        // A deleted default row is seeded to show that it is neither counted nor listed.
        jdbc.update("insert into eb_user_address(id, uid, is_default, is_del) values (?,?,1,1)", newId(), uid);
        long second = address(uid, 1);
        // Inserting a second default clears the first one's default flag, so only the latest
        // default is left.
        assertThat(jdbc.queryForList("select id from eb_user_address where uid=? and is_default=1 and is_del=0",
                Long.class, uid)).containsExactly(second);
        assertThat(addressService.queryUserAllAddressList(uid)).extracting(EbUserAddress::getId)
                .startsWith(second).containsExactlyInAnyOrder(second, first, plain);
        // Another user's default is untouched by this user's inserts.
        assertThat(addressService.queryUserAllAddressList(other).get(0).getIsDefault()).isOne();
    }

    @Test
    void brokerageSums() {
        long uid = newId();
        assertThat(brokerageService.querySettledCommission(uid)).isZero();
        assertThat(brokerageService.queryFreezePrice(uid)).isZero();
        jdbc.update("insert into eb_user_brokerage_record(uid, link_type, status, price) values (?,'withdraw',3,5),"
                + "(?,'withdraw',3,2.5),(?,'withdraw',1,100),(?,'order',1,4),(?,'order',2,6),(?,'order',3,50)",
                uid, uid, uid, uid, uid, uid);
        // Settled commission is the withdraw rows with status 3: 5 + 2.5 = 7.5.
        assertThat(brokerageService.querySettledCommission(uid)).isEqualTo(7.5);
        // The frozen amount is the order rows with status 1 or 2: 4 + 6 = 10. Order status 3 and
        // withdraw status 1 are left out.
        assertThat(brokerageService.queryFreezePrice(uid)).isEqualTo(10);
    }

    @Test
    void payPassword() {
        long uid = newId();
        jdbc.update("insert into eb_user_config(id) values (?)", uid);
        configService.execSetupPayPass(uid, "md5");
        assertThat(jdbc.queryForObject("select pay_pwd from eb_user_config where id=?", String.class, uid))
                .isEqualTo("md5");
    }
}
