package com.calvenia.centralhub.services.config.beans;

import java.util.List;

/**
 * The body of the server config.
 */
public class DataBean {
    private String officialWebsite;
    private List<String> apiServers2;
    private String userAgreement;
    private String privacyPolicy;

    public String getOfficialWebsite() {
        return officialWebsite;
    }

    /** Address of the user agreement page. */
    public String getUserAgreement() {
        return userAgreement;
    }

    /** Address of the privacy policy page. */
    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    /** The API hosts, as URLs. */
    public List<String> getApiServers2() {
        return apiServers2;
    }

    private SalesiqConfig salesiq;
    private VersionBean version;

    /** The customer-service chat widget (SalesIQ). */
    public SalesiqConfig getSalesiq() {
        return salesiq;
    }

    /** The newest app versions. */
    public VersionBean getVersion() {
        return version;
    }

    /** The customer-service chat widget: wc is its widget code. */
    public static class SalesiqConfig {
        private String wc;

        public String getWc() {
            return wc;
        }
    }
}
