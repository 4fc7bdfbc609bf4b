/*
 * Supplies the asset name agentbundle_config.ini, from which the base activator loads its routes
 * and conditions.
 */
package com.taobao.cun.bundle.extension.agentbundle;

import com.taobao.cun.bundle.extension.activator.IniBundleActivator;

public class AgentBundleActivator extends IniBundleActivator {

  @Override
  public String getConfigPath() {
    return "agentbundle_config.ini";
  }

}
