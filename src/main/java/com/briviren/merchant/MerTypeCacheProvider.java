/*
 * Declares merchant type caching by int id, with list, lookup, save, update and remove.
 */
package com.briviren.merchant;

import com.briviren.model.po.EbMerchantType;

import java.util.List;

public interface MerTypeCacheProvider {
    List<EbMerchantType> getList();

    EbMerchantType get(int id);

    void save(EbMerchantType merchantType);

    void update(EbMerchantType merchantType);

    void remove(int id);
}
