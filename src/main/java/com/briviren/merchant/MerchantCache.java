/*
 * Declares merchant records cached by int id, with get, save, update and remove.
 */
package com.briviren.merchant;

import com.briviren.model.po.EbMerchant;

public interface MerchantCache {
    EbMerchant get(int id);

    void save(EbMerchant merchant);

    void update(EbMerchant merchant);

    void remove(int id);
}
