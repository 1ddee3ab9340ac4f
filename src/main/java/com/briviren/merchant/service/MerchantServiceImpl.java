/*
 * Updates a merchant's configuration by saving the merchant and its extension record through
 * BaseServiceImpl's save.
 */
package com.briviren.merchant.service;

import com.briviren.model.po.EbMerchant;
import com.briviren.model.po.EbMerchantInfo;
import com.walker.jdbc.service.BaseServiceImpl;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MerchantServiceImpl extends BaseServiceImpl {

    /**
     * Saves the merchant and its extension record in one transaction.
     */
    @Transactional(rollbackFor = Exception.class)
    public void execUpdateConfigInfo(EbMerchant merchant, EbMerchantInfo merchantInfo) {
        // The merchant is saved first; if saving the info throws, rollbackFor Exception undoes
        // both writes, checked exceptions included.
        save(merchant);
        save(merchantInfo);
    }
}
