/*
 * Holds the pay methods offered for an order. PayHandler reads each method's type and name.
 */
package com.calvenia.datacenter.http.modules.base.trans.shop.beans;

import java.util.List;

/**
 * The pay methods offered for an order.
 */
public class PayTypesV2Bean {
    /**
     * May be null when absent.
     */
    private List<PayMethodBean> pay_methods;

    public List<PayMethodBean> getPay_methods() {
        return pay_methods;
    }

    public static class PayMethodBean {
        /**
         * Passed to PaymentService.pay and sent as pay_type in the pay request.
         */
        private String pay_type;
        /**
         * Shown as the title on the QR code page.
         */
        private String pay_type_name;
        private String pay_type_icon;

        public String getPay_type() {
            return pay_type;
        }

        public String getPay_type_name() {
            return pay_type_name;
        }

        public String getPay_type_icon() {
            return pay_type_icon;
        }
    }
}
