package com.briviren.merchant.service;

import com.briviren.model.po.EbExpress;
import com.walker.jdbc.service.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class ExpressServiceImpl extends BaseServiceImpl {

    /**
     * The express company with this code, or null when there is none.
     */
    public EbExpress queryOne(String code) {
        return get("select * from eb_express where code=?", new Object[]{code}, new EbExpress());
    }
}
