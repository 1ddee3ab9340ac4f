/*
 * Mutable bean for a named rule owned by a merchant, with its content held as one String in
 * ruleValue. The fields start null, and a second constructor sets only the id.
 */
package com.briviren.model.po;

import com.walker.jdbc.BasePo;

/**
 * 商品规格模板（表 eb_product_rule）。
 */
public class EbProductRule extends BasePo {

    private Long id;
    private Integer merId;
    private String ruleName;
    /**
     * ruleValue is an opaque String that this class does not parse.
     */
    private String ruleValue;

    public EbProductRule() {
    }

    public EbProductRule(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getMerId() {
        return merId;
    }

    public void setMerId(Integer merId) {
        this.merId = merId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getRuleValue() {
        return ruleValue;
    }

    public void setRuleValue(String ruleValue) {
        this.ruleValue = ruleValue;
    }
}
