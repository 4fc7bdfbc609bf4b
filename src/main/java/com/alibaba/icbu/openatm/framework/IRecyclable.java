/*
 * Empty marker type for objects that register with RecyclableManager.
 */
package com.alibaba.icbu.openatm.framework;

public interface IRecyclable
{
}
