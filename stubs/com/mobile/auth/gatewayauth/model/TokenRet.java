// Stands in for com.mobile.auth.gatewayauth.model.TokenRet (Aliyun one-tap login SDK, not on the class path): only the members this project uses.
package com.mobile.auth.gatewayauth.model;

public class TokenRet {
    private String code;
    private String token;
    private String msg;

    public static TokenRet fromJson(String json) {
        return new com.google.gson.Gson().fromJson(json, TokenRet.class);
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }

    public String getMsg() {
        return msg;
    }
}
