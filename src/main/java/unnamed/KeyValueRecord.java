/*
 * Plain mutable record whose fields start as empty strings, false and zero.
 */
package unnamed;

public class KeyValueRecord {
  String name  = "";
  String value = "";
  boolean enabled = false;
  String label = "";
  long    timestamp = 0L;
  String tag = "";
}
