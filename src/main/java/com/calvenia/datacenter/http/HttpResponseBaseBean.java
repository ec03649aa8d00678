package com.calvenia.datacenter.http;

/**
 * The app's response envelope {ret, msg, data} without its data: ret 0 is success.
 */
public class HttpResponseBaseBean {
    public static final int RET_SUCCESS = 0;

    private int ret = -1;
    private String msg;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return ret == RET_SUCCESS;
    }

    /** The message shown for a failed ret: the server's msg, or a generic text with the code. */
    public static String getCodeMessage(int ret, String msg) {
        if (msg != null && !msg.isEmpty()) {
            return msg;
        }
        return "Request failed (" + ret + ")";
    }
}
