/*
 * Removes a product's relation rows with a hard delete, unlike the is_del updates used for product
 * attrs, so no row is kept.
 */
package com.briviren.merchant.service;

import com.walker.jdbc.service.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class ProductRelationServiceImpl extends BaseServiceImpl {

    /**
     * Deletes every eb_product_relation row of the product.
     */
    public void execDeleteProduct(long productId) {
        execute("delete from eb_product_relation where product_id=?", new Object[]{productId});
    }
}
