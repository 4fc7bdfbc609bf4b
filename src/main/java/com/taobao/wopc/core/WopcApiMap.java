/*
 * Lists the bridge APIs as pairs of a domain and a method; getFullName joins each pair with a dot
 * into the API's dotted name.
 */
package com.taobao.wopc.core;

import com.pnf.dex2jar3;

public enum WopcApiMap
{
  getNetworkType("Tida.WVNetwork", "getNetworkType"),
  toast("Tida.WVUIToast", "toast"),
  choose("Tida.WVContacts", "choose"),
  listenBlow("Tida.WVMotion", "listenBlow"),
  stopListenBlow("Tida.WVMotion", "stopListenBlow"),
  listeningShake("Tida.WVMotion", "listeningShake"),
  vibrate("Tida.WVMotion", "vibrate"),
  listenGyro("Tida.WVMotion", "listenGyro"),
  getLocation("Tida.WVLocation", "getLocation"),
  showLoadingBox("Tida.WVUI", "showLoadingBox"),
  hideLoadingBox("Tida.WVUI", "hideLoadingBox"),
  setCustomPageTitle("Tida.WebAppInterface", "setCustomPageTitle"),
  setNaviBarHidden("Tida.WebAppInterface", "setNaviBarHidden"),
  /**
   * Domain case is kept as written, so Tida.Base here and Tida.base further down produce different
   * full names.
   */
  openWindow("Tida.Base", "openWindow"),
  nativeBack("Tida.WVNative", "nativeBack"),
  play("Tida.H5AudioPlayer", "play"),
  pause("Tida.H5AudioPlayer", "pause"),
  resume("Tida.H5AudioPlayer", "resume"),
  stop("Tida.H5AudioPlayer", "stop"),
  showShareMenu("Tida.share", "showShareMenu"),
  showSharingMenu("Tida.share", "showSharingMenu"),
  showShareClipBroad("Tida.base", "shareClipBroad"),
  social("Tida.socialPlugin", "social"),
  getNav("Tida.base", "nav"),
  cart("Tida.trade", "cart"),
  getNetworkStatus("Tida.WVNetwork", "getNetworkStatus"),
  takePhoto("Tida.WVCamera", "takePhoto"),
  /**
   * The constant name need not match the method: getGravity yields
   * Tida.WVMotion.listenAcceleration, and getNav yields Tida.base.nav.
   */
  getGravity("Tida.WVMotion", "listenAcceleration"),
  getGyro("Tida.MVSensor", "getGyro"),
  detail("Tida.trade", "detail"),
  detailCombo("Tida.trade", "detailCombo"),
  phoneType("Tida.base", "phoneType"),
  mackup("Tida.magicmirror", "makeup"),
  isSupport("Tida.magicmirror", "isSupport"),
  getFavorites("Tida.favorites", "getFavorites"),
  /**
   * These four entries use a bare domain, so gcanvas yields GCanvas.getGCanvas.
   */
  gcanvas("GCanvas", "getGCanvas"),
  gmedia("GMedia", "getGMedia"),
  gutil("GUtil", "getGUtil"),
  glue("Glue", "getGlue"),
  getCalendar("Tida.Calendar", "getCalendar"),
  getMtop("Tida.server", "getMtop"),
  isvGatway("Tida.server", "isvGateWay");

  private String domain;
  private String method;

  private WopcApiMap(String domain, String method)
  {
    this.domain = domain;
    this.method = method;
  }

  public String getFullName()
  {
    dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
    // For example, toast yields Tida.WVUIToast.toast; nothing is cached, and a new string is built
    // on each call.
    return this.domain + "." + this.method;
  }
}
