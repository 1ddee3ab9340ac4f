/*
 * Plain bean for a merchant row: identity, category and type ids, flags, seven image paths, store
 * text, location and a pickup flag. VoUtils.transferTo reads the image, text, location and pickup
 * fields into the merchant config view and prefixes the image paths with a CDN base. The category,
 * type, self and switch fields are not part of that copy.
 */
package com.briviren.model.po;

import com.walker.jdbc.BasePo;

/**
 * 商户（表 eb_merchant）。
 */
public class EbMerchant extends BasePo {

    /**
     * The id is an Integer, whereas EbMerchantOrder uses a Long id.
     */
    private Integer id;
    private String name;
    private Integer categoryId;
    private Integer typeId;
    /**
     * Flags are boxed Integers, so they can be null when not loaded, and any unboxing of them must
     * allow for that.
     */
    private Integer isSelf;
    private Integer isSwitch;
    /**
     * The seven image path fields from backImage to pcBackImage, pcBanner and pcBackImage
     * included, each pass through VoUtils.withCdn. A null or empty value comes out unchanged.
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
     * The pickup flag is copied to the config view unchanged, with no conversion.
     */
    private Integer isTakeTheir;
    /**
     * Latitude and longitude are held as strings and copied as they are, never parsed into numbers
     * here.
     */
    private String latitude;
    private String longitude;
    private String pcBanner;
    private String pcBackImage;

    /**
     * The no-argument constructor leaves every field null.
     */
    public EbMerchant() {
    }

    /**
     * Sets only the id, e.g. new EbMerchant(5) has id 5 and every other field null.
     */
    public EbMerchant(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public Integer getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(Integer isSelf) {
        this.isSelf = isSelf;
    }

    public Integer getIsSwitch() {
        return isSwitch;
    }

    public void setIsSwitch(Integer isSwitch) {
        this.isSwitch = isSwitch;
    }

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
}
