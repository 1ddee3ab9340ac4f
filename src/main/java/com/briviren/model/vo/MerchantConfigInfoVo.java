/*
 * Flat view bean with one field per merchant setting: several image strings, keyword and intro
 * text, an address, a pickup flag, location, service contact fields and a stock alert level. All
 * fields start null, and the setters store values with no checks.
 */
package com.briviren.model.vo;

/**
 * 商户配置信息：商户与扩展信息中可编辑的字段。
 */
public class MerchantConfigInfoVo {

    /**
     * backImage, avatar, rectangleLogo, coverImage and streetBackImage are separate image strings,
     * and none is derived from another.
     */
    private String backImage;
    private String avatar;
    private String rectangleLogo;
    private String coverImage;
    private String streetBackImage;
    private String keywords;
    private String intro;
    private String addressDetail;
    /**
     * This is an Integer flag rather than a boolean, so null and any number are kept as given.
     */
    private Integer isTakeTheir;
    /**
     * Latitude and longitude are held as Strings, not numbers, so this class does no parsing or
     * range checking.
     */
    private String latitude;
    private String longitude;
    /**
     * pcBanner and pcBackImage are strings kept apart from the other image fields.
     */
    private String pcBanner;
    private String pcBackImage;
    /**
     * serviceLink, servicePhone and serviceType are three independent strings. Nothing here ties
     * serviceType to which of the other two is filled.
     */
    private String serviceLink;
    private String servicePhone;
    private String serviceType;
    /**
     * The stock alert threshold is an Integer that can be null, so comparing it with a stock count
     * needs a null check before unboxing.
     */
    private Integer alertStock;

    public String getBackImage() {
        return backImage;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRectangleLogo() {
        return rectangleLogo;
    }

    public void setRectangleLogo(String rectangleLogo) {
        this.rectangleLogo = rectangleLogo;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getStreetBackImage() {
        return streetBackImage;
    }

    public void setStreetBackImage(String streetBackImage) {
        this.streetBackImage = streetBackImage;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public Integer getIsTakeTheir() {
        return isTakeTheir;
    }

    public void setIsTakeTheir(Integer isTakeTheir) {
        this.isTakeTheir = isTakeTheir;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPcBanner() {
        return pcBanner;
    }

    public void setPcBanner(String pcBanner) {
        this.pcBanner = pcBanner;
    }

    public String getPcBackImage() {
        return pcBackImage;
    }

    public void setPcBackImage(String pcBackImage) {
        this.pcBackImage = pcBackImage;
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

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public Integer getAlertStock() {
        return alertStock;
    }

    public void setAlertStock(Integer alertStock) {
        this.alertStock = alertStock;
    }
}
