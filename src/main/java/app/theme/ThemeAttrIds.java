package app.theme;

/**
 * Holds one shared attribute id table and no instance state.
 */
public final class ThemeAttrIds {

  // Styleable attribute resource ids.
  public static final int[] attrIds = {
    2130968758, 2130968759, 2130968760, 2130968761
  };
}
