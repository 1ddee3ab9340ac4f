/*
 * Reads article categories for RedisArticleCateCache through BaseServiceImpl's select, mapping
 * rows onto ArticleCategoryVo.
 */
package com.briviren.merchant.service;

import com.briviren.model.vo.ArticleCategoryVo;
import com.walker.jdbc.service.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class ArticleServiceImpl extends BaseServiceImpl {

    /**
     * Every article category, for the article category cache.
     */
    public List<ArticleCategoryVo> queryAllArticleCategoryList() {
        // Only id and name are selected, so other ArticleCategoryVo fields stay unset; the empty
        // array binds no parameters.
        return select("select id, name from eb_article_category order by id", new Object[]{}, new ArticleCategoryVo());
    }
}
