/*
 * Static factory that creates each kind of decode-result processor for a given scan controller and
 * activity. Every call returns a new instance, so callers never share a processor. Most methods
 * return the abstract KakaLibAbsDecodeResultProcesser and hide the concrete type.
 */
package com.cyrarex.kakalib.business.resultprocesser;

import android.support.v4.app.FragmentActivity;

import com.cyrarex.kakalib.KakaLibScanController;

/**
 * 构造 result processer的工场
 */
public class KakaLibDecodeResultProcesserBuilder {

  public static KakaLibAbsDecodeResultProcesser builderAccessMtopProcesser(
      KakaLibScanController contriller,
      FragmentActivity context) {
    return new KakaLibDecodeResultAccessMtopProcesser(contriller,context);
  }

  public static KakaLibAbsDecodeResultProcesser builderTaobaoProductProcesser(
      KakaLibScanController contriller,
      FragmentActivity context){
    return new KakaLibDecodeResultOnlyTaobaoProductProcesser(contriller,context);
  }
  
  public static KakaLibAbsDecodeResultProcesser builderRawProcesser(KakaLibScanController contriller, FragmentActivity context) {
    return new KakaLibDecodeResultDefaultProcesser(contriller, context);
  }
  
  public static KakaLibAbsDecodeResultProcesser builderQrFromAlbumRawProcesser(KakaLibScanController contriller, FragmentActivity context) {
    return new KakaLibDecodeResultQrFromAlbumRawProcesser(contriller, context);
  }
  
  public static KakaLibAbsDecodeResultProcesser builderQrFromAlbumAccessMtopProcesser(KakaLibScanController contriller, FragmentActivity context) {
    return new KakaLibDecodeResultQrFromAlbumAccessMtopProcesser(contriller, context);
  }

  /**
   * Returns the concrete KakaLibScanProcesser type, so callers can reach its logo-specific setters
   * such as setLogoScanCallback and setMaxFailTime without a cast.
   */
  public static KakaLibScanProcesser builderScanProcesser(KakaLibScanController contriller, FragmentActivity context){
      return new KakaLibScanProcesser(contriller, context);
  }

}
