/*
 * Plain request bean holding two raw strings. Splitting them into separate ids is left to the
 * caller, and a null field means the value was not set.
 */
package com.briviren.model.request;

/**
 * 给用户设置标签：ids 与 tagIds 均为逗号分隔。
 */
public class UserAssignTagRequest {

    private String ids;
    private String tagIds;

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getTagIds() {
        return tagIds;
    }

    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }
}
