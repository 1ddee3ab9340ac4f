package com.briviren.merchant.service;

import com.briviren.model.po.EbProductAttr;
import com.walker.jdbc.service.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class ProductAttrServiceImpl extends BaseServiceImpl {

    /**
     * The product's attrs of one product type that are not deleted, by id.
     */
    public List<EbProductAttr> queryProductAttrList(int type, long productId) {
        return select("select * from eb_product_attr where product_id=? and type=? and is_del=0 order by id",
                new Object[]{productId, type}, new EbProductAttr());
    }

    /**
     * Marks the rows deleted; an update that sets is_del back to 0 keeps a row.
     */
    public void execDeleteByProductIdAndType(long productId, int type) {
        execute("update eb_product_attr set is_del=1 where product_id=? and type=?", new Object[]{productId, type});
    }
}
