/*
 * Mutable bean for a product row, covering pricing, stock counters, category and brand links, and
 * display and audit flags. Every field is boxed, so a flag or counter that was never loaded reads
 * as null. A test such as isShow == 1 unboxes the value and throws on null. Besides the empty
 * constructor there is one that takes only the id and leaves the rest null. The accessors copy
 * values with no validation or defaulting.
 */
package com.briviren.model.po;

import com.walker.jdbc.BasePo;

/**
 * 商品（表 eb_product），字段为商品查询用到的列。
 */
public class EbProduct extends BasePo {

    private Long id;
    /**
     * The merchant id is an Integer, the same type as merId in EbOrder and EbProductRule.
     */
    private Integer merId;
    private String image;
    /**
     * This String is separate from image, and this class does not parse its content.
     */
    private String sliderImage;
    private String name;
    private String keyword;
    private String intro;
    /**
     * price and otPrice are two independent Double amounts. The class does not relate them or
     * check that either is non-negative.
     */
    private Double price;
    private Double otPrice;
    /**
     * stock, sales, ficti and browse are Integer counters that may be null. Nothing here keeps
     * them non-negative or in step with one another.
     */
    private Integer stock;
    private Integer sales;
    private Integer ficti;
    private Integer browse;
    private String unitName;
    /**
     * brandId and categoryId are single Integer ids. cateId and guaranteeIds are Strings whose
     * content this class does not parse.
     */
    private Integer brandId;
    private Integer categoryId;
    private String cateId;
    private String guaranteeIds;
    /**
     * sort and rankNum are two separate Integer ordering values that this class never compares.
     */
    private Integer sort;
    private Integer rankNum;
    /**
     * isShow, isRecycle, isDel and isAudit are Integer flags rather than booleans, so null, or any
     * number a caller writes, is kept as given.
     */
    private Integer isShow;
    private Integer isRecycle;
    private Integer isDel;
    private Integer isAudit;
    /**
     * auditStatus is an Integer separate from isAudit, and reason is free text. The class does not
     * tie these together.
     */
    private Integer auditStatus;
    private String reason;
    /**
     * Creation time is stored as a Long, and this class does not fix its unit.
     */
    private Long createTime;

    public EbProduct() {
    }

    /**
     * Builds a product with only id set, so every other column stays null.
     */
    public EbProduct(Long id) {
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSliderImage() {
        return sliderImage;
    }

    public void setSliderImage(String sliderImage) {
        this.sliderImage = sliderImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getOtPrice() {
        return otPrice;
    }

    public void setOtPrice(Double otPrice) {
        this.otPrice = otPrice;
    }

    public Integer getStock() {
        return stock;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public Integer getSales() {
        return sales;
    }

    public void setSales(Integer sales) {
        this.sales = sales;
    }

    public Integer getFicti() {
        return ficti;
    }

    public void setFicti(Integer ficti) {
        this.ficti = ficti;
    }

    public Integer getBrowse() {
        return browse;
    }

    public void setBrowse(Integer browse) {
        this.browse = browse;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getGuaranteeIds() {
        return guaranteeIds;
    }

    public void setGuaranteeIds(String guaranteeIds) {
        this.guaranteeIds = guaranteeIds;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getRankNum() {
        return rankNum;
    }

    public void setRankNum(Integer rankNum) {
        this.rankNum = rankNum;
    }

    public Integer getIsShow() {
        return isShow;
    }

    public void setIsShow(Integer isShow) {
        this.isShow = isShow;
    }

    public Integer getIsRecycle() {
        return isRecycle;
    }

    public void setIsRecycle(Integer isRecycle) {
        this.isRecycle = isRecycle;
    }

    public Integer getIsDel() {
        return isDel;
    }

    public void setIsDel(Integer isDel) {
        this.isDel = isDel;
    }

    public Integer getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(Integer isAudit) {
        this.isAudit = isAudit;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
