/*
 * Serves the current merchant's product specification rules over HTTP: fetching one, editing,
 * deleting, creating and listing. Every handler takes the merchant id from the logged-in user.
 * Handlers that act on a single rule first load it by id and refuse it if it belongs to another
 * merchant, answering as if it did not exist. Update and save stamp the current merchant's id onto
 * the rule, so the request body cannot assign the rule to a different merchant.
 */
package com.briviren.merchant.controller;

import com.iplatform.base.pojo.KeywordsParam;
import com.briviren.merchant.BaseController;
import com.briviren.model.po.EbProductRule;
import com.walker.db.page.GenericPager;
import com.walker.infrastructure.utils.NumberGenerator;
import com.walker.infrastructure.utils.StringUtils;
import com.walker.web.ResponseValue;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({"/merchant/product/rule"})
public class MerProductRuleController extends BaseController{

    @RequestMapping(value = "/info",method = RequestMethod.GET)
    public ResponseValue info(Long id) {
        // A missing, zero or negative id is rejected before any lookup; for example, id=0 returns
        // the 参数错误 error.
        if (null == id || id <= 0) {
           return ResponseValue.error("参数错误");
        }
        EbProductRule productRuleDb =getProductRuleService().get(new EbProductRule(id));
        // Only a rule owned by another merchant is refused. When no rule has this id,
        // productRuleDb is null, and the handler returns success with null data.
        if (productRuleDb != null && productRuleDb.getMerId() != getCurrentUser().getMer_id().intValue()) {
            return ResponseValue.error("规格不存在");
        }
        return ResponseValue.success(productRuleDb);
    }

    @RequestMapping(value = "/update",method = RequestMethod.POST)
    public ResponseValue update(@RequestBody EbProductRule productRule) {
        if (null ==productRule|| null==productRule.getId() ||productRule.getId() <= 0) {
            return ResponseValue.error("请提交编辑规格信息");
        }
        int merchantId=getCurrentUser().getMer_id().intValue();
        EbProductRule productRuleDb =getProductRuleService().get(new EbProductRule(productRule.getId()));
        if (productRuleDb != null && productRuleDb.getMerId() != merchantId) {
            return ResponseValue.error("规格不存在");
        }
        // Any merId sent in the body is overwritten with the caller's merchant, so the saved rule
        // stays with that merchant whatever the body carries.
        productRule.setMerId(merchantId);
        getProductRuleService().save(productRule);
        return ResponseValue.success();
    }

    @RequestMapping(value = "/delete",method = RequestMethod.POST)
    public ResponseValue remove(Long id) {
        if (null == id || id <= 0) {
            return ResponseValue.error("参数错误");
        }
        EbProductRule productRuleDb =getProductRuleService().get(new EbProductRule(id));
        if (productRuleDb != null && productRuleDb.getMerId() != getCurrentUser().getMer_id().intValue()) {
            return ResponseValue.error("规格不存在");
        }
        // The delete uses the id alone. The check above has already turned away rules of other
        // merchants, but an id with no matching rule still reaches this call.
        getProductRuleService().delete(new EbProductRule(id));
        return ResponseValue.success();
    }

    @RequestMapping(value = "/save",method = RequestMethod.POST)
    public ResponseValue save(@RequestBody EbProductRule productRule) {
        if (null ==productRule|| StringUtils.isEmpty(productRule.getRuleName())) {
            return ResponseValue.error("请提交规格信息");
        }
        int merchantId=getCurrentUser().getMer_id().intValue();
        //判断规格名称是否存在-规格名称不能重复
        boolean ruleExist=getProductRuleService().queryExistRuleName(merchantId, productRule.getRuleName());
        if(ruleExist){
        	 return ResponseValue.error("规格名称已存在");
        }
        productRule.setMerId(merchantId);
        // The id is always generated here and replaces any id sent in the body, so an insert never
        // uses a key chosen by the client.
        productRule.setId(NumberGenerator.getLongSequenceNumber());
        getProductRuleService().insert(productRule);
        return ResponseValue.success();
    }

    /**
     * 加载商品规格列表
     */
    @RequestMapping(value = "/list",method = RequestMethod.GET)
    public ResponseValue list(KeywordsParam param) {
        // keywords stays null when no parameter object is bound, so the service receives null
        // rather than an empty string.
        String keywords=null;
        if(null!=param){
        	keywords=param.getKeywords();
        }
        int merchantId=getCurrentUser().getMer_id().intValue();
        GenericPager<EbProductRule> pager=getProductRuleService().queryPageRuleList(merchantId, keywords);
        return ResponseValue.success(pager);
    }
}
