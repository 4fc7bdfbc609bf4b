package android.taobao.util;

import java.util.Comparator;

import pnf.this_.object.does.not.Exist;

public class PriorityComparator
  implements Comparator
{
  @Override
  public int compare(Object paramObject1, Object paramObject2)
  {
    Exist.b(Exist.a() ? 1 : 0);
    return compare((Priority)paramObject1, (Priority)paramObject2);
  }

  public int compare(Priority paramPriority1, Priority paramPriority2)
  {
    Exist.b(Exist.a() ? 1 : 0);
    int i = paramPriority1.getPriority();
    int j = paramPriority2.getPriority();
    if (i > j)
      return 1;
    if (i < j)
      return -1;
    return 0;
  }

}
