/*
 * Declares a cache of article categories keyed by long id, with list, single lookup, save, update
 * and remove.
 */
package com.briviren.merchant;

import com.briviren.model.vo.ArticleCategoryVo;

import java.util.List;

public interface ArticleCategoryCache {
    List<ArticleCategoryVo> getList();

    ArticleCategoryVo get(long id);

    void save(ArticleCategoryVo articleCategory);

    void update(ArticleCategoryVo articleCategory);

    void remove(long id);
}
