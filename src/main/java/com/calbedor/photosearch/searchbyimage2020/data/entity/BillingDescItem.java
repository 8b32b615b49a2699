package com.calbedor.photosearch.searchbyimage2020.data.entity;

/**
 * One page of the billing description carousel. Pages carry no data: BillingAdapter picks each
 * page's layout from its position.
 */
public class BillingDescItem {
}
