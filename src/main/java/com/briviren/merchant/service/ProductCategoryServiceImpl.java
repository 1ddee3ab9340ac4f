/*
 * An empty Spring service bean whose only behaviour is what it inherits from BaseServiceImpl.
 */
package com.briviren.merchant.service;

import com.walker.jdbc.service.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class ProductCategoryServiceImpl extends BaseServiceImpl {
}
