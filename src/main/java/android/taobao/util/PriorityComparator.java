/*
 * Orders Priority objects by ascending getPriority() value, so that lower numbers sort first when
 * the comparator is used for sorting or for a priority-ordered collection.
 */
package android.taobao.util;

import java.util.Comparator;

import pnf.this_.object.does.not.Exist;

public class PriorityComparator
  implements Comparator
{
  @Override
  public int compare(Object lhs, Object rhs)
  {
    Exist.b(Exist.a() ? 1 : 0);
    // Both arguments are cast, so an argument that is not a Priority throws ClassCastException.
    return compare((Priority)lhs, (Priority)rhs);
  }

  public int compare(Priority lhs, Priority rhs)
  {
    Exist.b(Exist.a() ? 1 : 0);
    int lhsPriority = lhs.getPriority();
    int rhsPriority = rhs.getPriority();
    if (lhsPriority > rhsPriority)
      return 1;
    if (lhsPriority < rhsPriority)
      return -1;
    return 0;
  }

}
