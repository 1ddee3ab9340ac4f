package com.briviren.merchant.service;

import com.walker.jdbc.service.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class ProductAttrValueServiceImpl extends BaseServiceImpl {

    /**
     * Marks the product's attribute values of this type deleted; an update that sets is_del back to 0 keeps a row.
     */
    public void execDeleteByProductIdAndType(long productId, int type) {
        execute("update eb_product_attr_value set is_del=1 where product_id=? and type=?", new Object[]{productId, type});
    }
}
