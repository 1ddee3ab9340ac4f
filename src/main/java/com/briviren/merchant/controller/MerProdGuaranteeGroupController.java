/*
 * Returns the product guarantee groups of the logged-in merchant as GuaranteeGroupVo entries,
 * wrapped in a success response, using the current user's merchant id.
 */
package com.briviren.merchant.controller;

import com.briviren.merchant.BaseController;
import com.briviren.model.vo.GuaranteeGroupVo;
import com.walker.web.ResponseValue;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({"/merchant/product/guarantee/group"})
public class MerProdGuaranteeGroupController extends BaseController{

    /**
     * 获取商品保障组
     */
    @RequestMapping(value = "/list", method = RequestMethod.GET)
    public ResponseValue list() {
        // The merchant id is narrowed to int because the guarantee service query takes an int.
        int merId =getCurrentUser().getMer_id().intValue();
        List<GuaranteeGroupVo> data=getProductGuaranteeService().queryMerchantGroupGuaranteeList(merId);
        return ResponseValue.success(data);
    }
}
