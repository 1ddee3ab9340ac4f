/*
 * Serves parameterless GET endpoints under /platform/user/tag that read user tags through the
 * constructor-injected tag service and wrap the result in a success ResponseValue.
 */
package com.briviren.merchant.platform;

import com.briviren.merchant.BaseController;
import com.briviren.merchant.service.TagServiceImpl;
import com.briviren.model.po.EbUserTag;
import com.walker.web.ResponseValue;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/platform/user/tag")
public class TagController extends BaseController {

    private TagServiceImpl tagService;


    /**
     * 用户分组查询
     */
    @RequestMapping(value = "/list", method = RequestMethod.GET)
    public ResponseValue list() {
        // The new, unfilled EbUserTag is the only argument, so the request cannot narrow this
        // query; listAll below does the same but calls select instead of selectSplit.
        return ResponseValue.success(tagService.selectSplit(new EbUserTag()));
    }

    @RequestMapping(value = "/all/list", method = RequestMethod.GET)
    public ResponseValue listAll() {
        return ResponseValue.success(tagService.select(new EbUserTag()));
    }


    /**
     * Spring injects the service through this constructor, which is the only place tagService is
     * assigned.
     */
    @Autowired
    public TagController(TagServiceImpl tagService) {
        this.tagService = tagService;
    }
}
