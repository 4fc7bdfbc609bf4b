package com.taobao.cun.bundle.foundation.debug;

/**
 * 调试模型的标记接口
 */
public interface IBaseDebugModel {}
