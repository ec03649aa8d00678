package com.calvenia.datacenter.http.modules.base.trans.shop.beans;

/**
 * The plans asked for by product id (/api/trans/shop/plansById).
 */
public class PlansByIdBean extends PlansBean {
}
