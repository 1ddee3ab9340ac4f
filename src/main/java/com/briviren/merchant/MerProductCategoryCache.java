/*
 * Declares per-merchant caching of product categories keyed by a String merchant id: whole lists
 * are stored, optionally with a long timeout, appended to or trimmed by one entry, and read back
 * flat or as a ProductCategoryVo tree.
 */
package com.briviren.merchant;

import com.briviren.model.po.EbMerchantProductCategory;
import com.briviren.model.vo.ProductCategoryVo;

import java.util.List;

public interface MerProductCategoryCache {
    void putList(String merchantId, List<EbMerchantProductCategory> ebMerchantProductCategories);

    void putList(String merchantId, List<EbMerchantProductCategory> ebMerchantProductCategories, long timeout);

    void putListAppend(String merchantId, EbMerchantProductCategory ebMerchantProductCategory);

    List<ProductCategoryVo> getTree(String merchantId);

    List<EbMerchantProductCategory> getList(String merchantId);

    void removeList(String merchantId, EbMerchantProductCategory category);
}
