/*
 * Plain bean for a merchant's extended info row, linked to its merchant through merId rather than
 * through its own id. VoUtils.transferTo copies only serviceLink, servicePhone, serviceType and
 * alertStock into the merchant config view. The settlement, bank, WeChat, real name and Alipay
 * fields are not part of that copy. Both constructors leave every field they do not set null.
 */
package com.briviren.model.po;

import com.walker.jdbc.BasePo;

/**
 * 商户扩展信息：客服、库存预警与结算信息（表 eb_merchant_info）。
 */
public class EbMerchantInfo extends BasePo {

    /**
     * The id is this row's own key. merId carries the owning merchant's id, which has the same
     * Integer type as EbMerchant.id.
     */
    private Integer id;
    private Integer merId;
    /**
     * Held as a String and copied unchanged into the config view.
     */
    private String serviceType;
    private String serviceLink;
    private String servicePhone;
    /**
     * Boxed, so it may be null. transferTo passes it on as it is, with no default applied.
     */
    private Integer alertStock;
    /**
     * From settlementType down to alipayQrcodeUrl, the fields are plain strings with no format
     * checks in their setters.
     */
    private String settlementType;
    private String bankUserName;
    private String bankName;
    private String bankCard;
    private String bankAddress;
    private String wechatCode;
    private String wechatQrcodeUrl;
    private String realName;
    private String alipayCode;
    private String alipayQrcodeUrl;

    public EbMerchantInfo() {
    }

    /**
     * Sets only merId, e.g. new EbMerchantInfo(7) has merId 7 and a null id.
     */
    public EbMerchantInfo(Integer merId) {
        this.merId = merId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMerId() {
        return merId;
    }

    public void setMerId(Integer merId) {
        this.merId = merId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceLink() {
        return serviceLink;
    }

    public void setServiceLink(String serviceLink) {
        this.serviceLink = serviceLink;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public Integer getAlertStock() {
        return alertStock;
    }

    public void setAlertStock(Integer alertStock) {
        this.alertStock = alertStock;
    }

    public String getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(String settlementType) {
        this.settlementType = settlementType;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public String getWechatCode() {
        return wechatCode;
    }

    public void setWechatCode(String wechatCode) {
        this.wechatCode = wechatCode;
    }

    public String getWechatQrcodeUrl() {
        return wechatQrcodeUrl;
    }

    public void setWechatQrcodeUrl(String wechatQrcodeUrl) {
        this.wechatQrcodeUrl = wechatQrcodeUrl;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAlipayCode() {
        return alipayCode;
    }

    public void setAlipayCode(String alipayCode) {
        this.alipayCode = alipayCode;
    }

    public String getAlipayQrcodeUrl() {
        return alipayQrcodeUrl;
    }

    public void setAlipayQrcodeUrl(String alipayQrcodeUrl) {
        this.alipayQrcodeUrl = alipayQrcodeUrl;
    }
}
