/*
 * Holds a controller's A/B tests and their parameter map. addTest creates the list on first use,
 * and reset clears and drops both, so later use starts empty.
 */
package com.taobao.android.detail.controller.abtest;

import com.pnf.dex2jar2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A/B试验管理器
 */
public class ABTestController {

    private List<IABTest> tests; //试验集合

    private Map<String, String> testParams; //试验参数

    public void setTestParams(Map<String, String> params) {
        testParams = params;
    }

    /**
     * 增加试验
     */
    public synchronized void addTest(IABTest test) {
        if (tests == null) {
            tests = new ArrayList<IABTest>();
        }
        tests.add(test);
    }

    /**
     * Clears the very map passed to setTestParams, so the caller's own map is emptied as well.
     */
    public void reset() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (testParams != null) {
            testParams.clear();
            testParams = null;
        }
        if (tests != null) {
            tests.clear();
            tests = null;
        }
    }

}
