/*
 * Reads one product description row through the inherited get helper, with both product id and
 * description type in the where clause.
 */
package com.briviren.merchant.service;

import com.briviren.model.po.EbProductDescription;
import com.walker.jdbc.service.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class ProductDescriptionServiceImpl extends BaseServiceImpl {

    /**
     * The product's description of this type, or null.
     */
    public EbProductDescription queryProductDescription(int type, long productId) {
        // The arguments go in as (productId, type) to match the placeholder order, the reverse of
        // the method's own parameter order.
        return get("select * from eb_product_description where product_id=? and type=?",
                new Object[]{productId, type}, new EbProductDescription());
    }
}
