package com.calvenia.datacenter.http.modules.base.base.beans;

import model.ResultData;

/**
 * The answer of /api/base/activate.
 */
public class ActivateBean extends ResultData {
}
