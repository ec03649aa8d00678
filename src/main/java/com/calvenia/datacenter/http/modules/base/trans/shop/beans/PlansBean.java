/*
 * Holds the shop's plans. Each plan carries an id, name, price, label, an optional original price
 * and an optional product id.
 */
package com.calvenia.datacenter.http.modules.base.trans.shop.beans;

import java.util.List;

/**
 * The shop's plans.
 */
public class PlansBean {
    /**
     * May be null when the server omits it.
     */
    private List<PlanGoodsBean> plans;

    public List<PlanGoodsBean> getPlans() {
        return plans;
    }

    public static class PlanGoodsBean {
        private long id;
        private String name;
        /**
         * A double, and 0 when absent.
         */
        private double price;
        private String label;
        /**
         * Boxed, so it stays null when there is no original price.
         */
        private Double original_price;

        public long getId() {
            return id;
        }

        /**
         * Boxed and null when absent. Unboxing a null to long throws NullPointerException, so
         * callers compare with a null check first.
         */
        private Long product_id;

        /** The product the plan sells (activity contents target it). */
        public Long getProduct_id() {
            return product_id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public String getLabel() {
            return label;
        }

        public Double getOriginal_price() {
            return original_price;
        }
    }
}
