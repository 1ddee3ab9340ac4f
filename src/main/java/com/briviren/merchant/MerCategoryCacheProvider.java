/*
 * Declares merchant category caching by int id, with a full list, single lookup, save, update and
 * remove.
 */
package com.briviren.merchant;

import com.briviren.model.po.EbMerchantCategory;

import java.util.List;

public interface MerCategoryCacheProvider {
    List<EbMerchantCategory> getList();

    EbMerchantCategory get(int id);

    void save(EbMerchantCategory merchantCategory);

    void update(EbMerchantCategory merchantCategory);

    void remove(int id);
}
