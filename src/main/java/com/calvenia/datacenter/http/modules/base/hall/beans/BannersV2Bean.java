/*
 * Holds the home banners. Each banner has a cover and an in-app target or a web target. All fields
 * come from reflective decoding, and every getter returns the raw value, null included.
 */
package com.calvenia.datacenter.http.modules.base.hall.beans;

import java.util.List;

/**
 * Answer of /api/hall/bannersV2: the home banners.
 */
public class BannersV2Bean {
    /**
     * Null when the server omits the list, so callers must check before iterating.
     */
    private List<BannerBean> banners;

    public List<BannerBean> getBanners() {
        return banners;
    }

    public static class BannerBean {
        private String cover;
        /**
         * Either target may be null, so callers test app and browser to choose where a tap goes.
         */
        private AppBean app;
        private BrowserBean browser;

        public String getCover() {
            return cover;
        }

        public AppBean getApp() {
            return app;
        }

        public BrowserBean getBrowser() {
            return browser;
        }

        /** A target inside the app ("shop", "invite"). */
        public static class AppBean {
            private String jump_path;

            public String getJump_path() {
                return jump_path;
            }
        }

        /** A web target: jump_type 0 opens in the app, others in the browser. */
        public static class BrowserBean {
            /**
             * An int, so an absent value reads as 0, which opens the page in the app.
             */
            private int jump_type;
            /**
             * False when absent.
             */
            private boolean need_login;
            private String jump_path;

            public int getJump_type() {
                return jump_type;
            }

            public boolean isNeed_login() {
                return need_login;
            }

            public String getJump_path() {
                return jump_path;
            }
        }
    }
}
