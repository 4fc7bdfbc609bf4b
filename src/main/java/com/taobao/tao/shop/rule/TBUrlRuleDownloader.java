/*
 * Starts a RuleDownloadTask for one bundle, giving it this downloader, the local version to
 * compare against and the bundle name.
 */
package com.taobao.tao.shop.rule;

import pnf.this_.object.does.not.Exist;

import unnamed.RuleDownloadTask;

/**
 * 规则远程更新
 */
public class TBUrlRuleDownloader {

    void download(String bundle, String version) {
        Exist.consume(Exist.check() ? 1 : 0);
        RuleDownloadTask task = new RuleDownloadTask(this, version, bundle);
        task.execute();
    }
}
