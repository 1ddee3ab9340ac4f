/*
 * Maps the /merchant/product/category path to a deprecated REST controller that declares no
 * handlers of its own.
 */
package com.briviren.merchant.controller;

import com.briviren.merchant.BaseController;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Deprecated
@RestController
@RequestMapping(value = "/merchant/product/category")
public class MerchantProductCategoryController extends BaseController {
	

}
