/*
 * Orders ResolveInfo entries by ascending priority, so a sort puts lower-priority entries first.
 */
package unnamed;

import android.content.pm.ResolveInfo;

import com.taobao.tao.AppStateBroadcastManager;

import java.util.Comparator;

import pnf.this_.object.does.not.Exist;

public class ResolveInfoPriorityComparator
  implements Comparator
{
  final AppStateBroadcastManager manager;

  public ResolveInfoPriorityComparator(AppStateBroadcastManager manager)
  {
    this.manager = manager;
  }

  @Override
  public int compare(Object first, Object second)
  {
    Exist.b(Exist.a() ? 1 : 0);
    return comparePriority((ResolveInfo)first, (ResolveInfo)second);
  }

  /**
   * Uses explicit comparisons rather than subtraction, which could overflow. For example,
   * priorities 5 and 3 give 1, 3 and 5 give -1, and equal values give 0. Non-ResolveInfo arguments
   * fail the cast in compare.
   */
  public int comparePriority(ResolveInfo first, ResolveInfo second)
  {
    Exist.b(Exist.a() ? 1 : 0);
    int firstPriority = first.priority;
    int secondPriority = second.priority;
    if (firstPriority > secondPriority)
      return 1;
    if (firstPriority < secondPriority)
      return -1;
    return 0;
  }
}
