/*
 * Two-step callback contract with begin and end notifications.
 */
package unnamed;

public abstract interface PageCallback
{
  public abstract void begin();

  public abstract void end();
}
