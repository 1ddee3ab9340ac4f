/*
 * Declares city lookups by int id, read as a tree or as a flat list, plus save, update and remove.
 */
package com.briviren.merchant;

import com.briviren.model.vo.CityTreeVo;

import java.util.List;

public interface CityCacheProvider {
    List<CityTreeVo> getTree();

    List<CityTreeVo> getList();

    CityTreeVo get(int id);

    void save(CityTreeVo city);

    void update(CityTreeVo city);

    void remove(int id);
}
