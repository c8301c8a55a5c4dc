/*
 * Holds an untyped item list and a ResultLoader in two public fields, both null until assigned.
 */
package unnamed;

import java.util.List;

public  final class LoadResult
{
  public List items;
  public ResultLoader loader;
}
