/*
 * Declares level records cached by int id, with lookup and changes.
 */
package com.briviren.merchant;

import com.briviren.model.po.EbLevel;

public interface LevelCache {
    EbLevel get(int id);

    void save(EbLevel level);

    void update(EbLevel level);

    void remove(int id);
}
