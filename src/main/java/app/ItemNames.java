package app;

public final class ItemNames
{
  static
  {
    // Makes sure ItemRegistry is initialised first
    ItemRegistry registry = ItemRegistry.INSTANCE;
  }
  
  /**
   * Falls back to the id's text when name is null, so id must then be non-null.
   */
  public static String displayNameOf(NamedItem item)
  {
    if (item.name != null) {
      return item.name;
    }
    return item.id.toString();
  }
}
