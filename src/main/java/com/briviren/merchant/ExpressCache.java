/*
 * Declares express records cached by String code, with get, save, update and remove.
 */
package com.briviren.merchant;

import com.briviren.model.po.EbExpress;

public interface ExpressCache {
    EbExpress get(String code);

    void save(EbExpress express);

    void update(EbExpress express);

    void remove(String code);
}
