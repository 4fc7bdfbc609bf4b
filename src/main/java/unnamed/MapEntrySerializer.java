/*
 * Walks a serialized map entry by looping on the number that paramInput.a(b) returns: 0 ends the
 * walk, 1 or 2 is handed to paramOutput.a together with the pipe, and any other number throws
 * ProtostuffException.
 */
package unnamed;

import android.taobao.protostuff.ProtobufException;
import android.taobao.protostuff.ProtostuffException;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

final class MapEntrySerializer extends fb.a_2<Map.Entry<Object, Object>>
{
  MapEntrySerializer(il paramSchema)
  {
    super(paramSchema);
  }

  @Override
  protected void a(fb paramPipe, eg paramInput, fa paramOutput)
    throws ProtobufException
  {
    try
    {
      Exist.record(Exist.check() ? 1 : 0);
      int i = paramInput.a(b);
      while (true)
      {
        switch (i)
        {
        case 0:
          return;
        case 1:
          paramOutput.a(i, paramPipe, eo.access$6100(), false);
          break;
        case 2:
          paramOutput.a(i, paramPipe, eo.access$6100(), false);
          break;
        default:
          throw new ProtostuffException("The map was incorrectly serialized.");
        }
        i = paramInput.a(b);
      }
    }
    catch (Throwable localThrowable)
    {
      throw rethrow(localThrowable);
    }
  }

  // Passes on checked exceptions of the reader and writer without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable)
    throws T
  {
    // The erased cast performs no check, so the original throwable leaves unchanged; the
    // RuntimeException return type only lets callers write throw rethrow(...).
    throw (T)paramThrowable;
  }
}
