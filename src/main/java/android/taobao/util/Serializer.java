package android.taobao.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.io.StreamCorruptedException;

import pnf.this_.object.does.not.Exist;

public class Serializer
{
  public static Object byte2Object(byte[] paramArrayOfByte)
  {
    Exist.b(Exist.a() ? 1 : 0);
    Object localObject = null;
    ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(paramArrayOfByte);
    ObjectInputStream localObjectInputStream;
    try
    {
      localObjectInputStream = new ObjectInputStream(localByteArrayInputStream);
    }
    catch (StreamCorruptedException localStreamCorruptedException)
    {
      localStreamCorruptedException.printStackTrace();
      localObjectInputStream = null;
    }
    catch (IOException localIOException1)
    {
      localIOException1.printStackTrace();
      localObjectInputStream = null;
    }
    if (localObjectInputStream != null)
    {
      try
      {
        localObject = localObjectInputStream.readObject();
      }
      catch (OptionalDataException localOptionalDataException)
      {
        localOptionalDataException.printStackTrace();
      }
      catch (ClassNotFoundException localClassNotFoundException)
      {
        localClassNotFoundException.printStackTrace();
      }
      catch (IOException localIOException2)
      {
        localIOException2.printStackTrace();
      }
    }
    return localObject;
  }

  public static byte[] object2Byte(Serializable paramSerializable)
  {
    Exist.b(Exist.a() ? 1 : 0);
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    try
    {
      new ObjectOutputStream(localByteArrayOutputStream).writeObject(paramSerializable);
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
      return null;
    }
    return localByteArrayOutputStream.toByteArray();
  }
}
