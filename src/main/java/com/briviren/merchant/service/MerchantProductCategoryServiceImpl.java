package com.briviren.merchant.service;

import com.briviren.model.po.EbMerchantProductCategory;
import com.walker.jdbc.service.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class MerchantProductCategoryServiceImpl extends BaseServiceImpl {

    /**
     * All of the merchant's categories, deleted and hidden ones included (the cache trees drop them).
     */
    public List<EbMerchantProductCategory> queryMerchantProductCategoryList(int merId) {
        return select("select * from eb_merchant_product_category where mer_id=?", new Object[]{merId},
                new EbMerchantProductCategory());
    }
}
