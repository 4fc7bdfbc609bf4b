/*
 * Converts between objects and byte arrays with standard Java serialization. object2Byte writes
 * one object, and byte2Object reads the first object back. Neither method throws: each prints the
 * stack trace and returns null on failure.
 */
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
  public static Object byte2Object(byte[] bytes)
  {
    Exist.b(Exist.a() ? 1 : 0);
    Object object = null;
    ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
    ObjectInputStream objectStream;
    try
    {
      // Bytes without a valid serialization header fail here. objectStream is then left null,
      // readObject is skipped, and null is returned.
      objectStream = new ObjectInputStream(byteStream);
    }
    catch (StreamCorruptedException e)
    {
      e.printStackTrace();
      objectStream = null;
    }
    catch (IOException e)
    {
      e.printStackTrace();
      objectStream = null;
    }
    if (objectStream != null)
    {
      try
      {
        object = objectStream.readObject();
      }
      catch (OptionalDataException e)
      {
        e.printStackTrace();
      }
      catch (ClassNotFoundException e)
      {
        e.printStackTrace();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
    return object;
  }

  public static byte[] object2Byte(Serializable object)
  {
    Exist.b(Exist.a() ? 1 : 0);
    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
    try
    {
      // A null object is written as a serialized null, so it still yields a non-null byte array.
      new ObjectOutputStream(byteStream).writeObject(object);
    }
    catch (IOException e)
    {
      e.printStackTrace();
      return null;
    }
    return byteStream.toByteArray();
  }
}
