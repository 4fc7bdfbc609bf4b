/*
 * Triple-DES helpers that encrypt and decrypt with the JCE Cipher and PKCS5 padding, building the
 * key from the raw bytes of the key string. Each call builds a fresh cipher and reads
 * EncryptConfig.useCbcMode at that moment to pick CBC or ECB, so data only round-trips if encrypt
 * and decrypt see the same flag value. The String variants Base64-encode the ciphertext or
 * Base64-decode the input, while the byte variant works on raw bytes. Three methods log failures
 * under their own error codes and return null; decryptToByteArray instead throws
 * AppErrorException.
 */
package com.alipay.android.app.encrypt;

import com.alipay.android.app.exception.AppErrorException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import pnf.this_.object.does.not.Exist;

import unnamed.EncryptConfig;
import unnamed.MspLogger;
import unnamed.ResourceStrings;
import unnamed.LogUtil;

public class TriDes
{
  /**
   * PKCS5 padding always fills to the 8-byte block, so a 5-byte input gives 8 bytes of ciphertext
   * and an 8-byte input gives 16.
   */
  private static String TriDes = "DESede/ECB/PKCS5Padding";
  private static String TriDes_CBC = "DESede/CBC/PKCS5Padding";

  /**
   * Key string bytes are taken in the platform default charset; if the DESede cipher rejects the
   * key, init throws, the catch logs it, and null is returned.
   */
  public static String encrypt(String paramString1, String paramString2)
  {
    Exist.b(Exist.a() ? 1 : 0);
    String str = null;
    try
    {
      SecretKeySpec localSecretKeySpec = new SecretKeySpec(paramString1.getBytes(), "DESede");
      IvParameterSpec localIvParameterSpec;
      Cipher localCipher;
      // CBC with an all-zero IV when enabled, otherwise ECB
      if (EncryptConfig.useCbcMode)
      {
        localIvParameterSpec = new IvParameterSpec(new byte[8]);
        localCipher = Cipher.getInstance(TriDes_CBC);
        // Mode 1 is Cipher.ENCRYPT_MODE.
        localCipher.init(1, localSecretKeySpec, localIvParameterSpec);
      }
      else
      {
        localCipher = Cipher.getInstance(TriDes);
        localCipher.init(1, localSecretKeySpec);
      }
      // Plaintext is also converted with the default charset, so decrypt must run under a matching
      // charset to get the same text back.
      str = Base64.encode(localCipher.doFinal(paramString2.getBytes()));
    }
    catch (Exception localException)
    {
      MspLogger.recordError("cp", "0050010", localException);
      LogUtil.printException(localException);
    }
    return str;
  }

  /**
   * Same cipher choice as the String variant, but the ciphertext is returned raw without Base64,
   * and null is returned on failure.
   */
  public static byte[] encrypt(String paramString, byte[] paramArrayOfByte)
  {
    Exist.b(Exist.a() ? 1 : 0);
    byte[] arrayOfByte = null;
    try
    {
      SecretKeySpec localSecretKeySpec = new SecretKeySpec(paramString.getBytes(), "DESede");
      IvParameterSpec localIvParameterSpec;
      Cipher localCipher;
      if (EncryptConfig.useCbcMode)
      {
        localIvParameterSpec = new IvParameterSpec(new byte[8]);
        localCipher = Cipher.getInstance(TriDes_CBC);
        localCipher.init(1, localSecretKeySpec, localIvParameterSpec);
      }
      else
      {
        localCipher = Cipher.getInstance(TriDes);
        localCipher.init(1, localSecretKeySpec);
      }
      arrayOfByte = localCipher.doFinal(paramArrayOfByte);
    }
    catch (Exception localException)
    {
      MspLogger.recordError("cp", "0050011", localException);
      LogUtil.printException(localException);
    }
    return arrayOfByte;
  }

  /**
   * Inverse of encrypt(String, String): Base64-decodes, deciphers, and builds a String from the
   * result in the default charset.
   */
  public static String decrypt(String paramString1, String paramString2)
  {
    Exist.b(Exist.a() ? 1 : 0);
    String str;
    try
    {
      SecretKeySpec localSecretKeySpec = new SecretKeySpec(paramString1.getBytes(), "DESede");
      IvParameterSpec localIvParameterSpec;
      Cipher localCipher;
      if (EncryptConfig.useCbcMode)
      {
        localIvParameterSpec = new IvParameterSpec(new byte[8]);
        localCipher = Cipher.getInstance(TriDes_CBC);
        // Mode 2 is Cipher.DECRYPT_MODE.
        localCipher.init(2, localSecretKeySpec, localIvParameterSpec);
      }
      else
      {
        localCipher = Cipher.getInstance(TriDes);
        localCipher.init(2, localSecretKeySpec);
      }
      // A wrong key or corrupted input can fail padding checks in doFinal; that exception lands in
      // the catch and gives null.
      str = new String(localCipher.doFinal(Base64.decode(paramString2)));
      return str;
    }
    catch (Exception localException)
    {
      MspLogger.recordError("cp", "0050008", localException);
      LogUtil.printException(localException);
    }
    // Only reached after an exception, because the try block returns directly.
    return null;
  }

  /**
   * Unlike decrypt, failure is never signalled by null: any exception is wrapped in
   * AppErrorException with the cause attached.
   */
  public static byte[] decryptToByteArray(String paramString1, String paramString2)
          throws AppErrorException
  {
    Exist.b(Exist.a() ? 1 : 0);
    try
    {
      SecretKeySpec localSecretKeySpec = new SecretKeySpec(paramString1.getBytes(), "DESede");
      IvParameterSpec localIvParameterSpec;
      Cipher localCipher;
      if (EncryptConfig.useCbcMode)
      {
        localIvParameterSpec = new IvParameterSpec(new byte[8]);
        localCipher = Cipher.getInstance(TriDes_CBC);
        localCipher.init(2, localSecretKeySpec, localIvParameterSpec);
      }
      else
      {
        localCipher = Cipher.getInstance(TriDes);
        localCipher.init(2, localSecretKeySpec);
      }
      byte[] arrayOfByte = Base64.decode(paramString2);
      // For valid PKCS5 ciphertext this logged length is a multiple of 8, for example 16 or 24.
      LogUtil.record(" decryptToByteArray params length " + arrayOfByte.length);
      return localCipher.doFinal(arrayOfByte);
    }
    catch (Exception localException)
    {
      // The error record includes the full Base64 input under "Context:".
      MspLogger.recordErrorWithDetail("cp", "des_descrtpt_erro", localException, "Context:" + paramString2);
      throw new AppErrorException(ResourceStrings.formatWithCode("数据解密失败", 33), localException);
    }
  }
}
