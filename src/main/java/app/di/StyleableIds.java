/*
 * Holds fixed int arrays of attribute resource ids, one array per widget kind, which callers read
 * directly as static fields. No code here computes or checks the values.
 */
package app.di;

public final class StyleableIds {

  public static final int[] cardAttrs =
      { 2130968894, 2130968895, 2130968896 };

  public static final int[] chipAttrs = {
      2130969544,
      2130969545,
      2130969546,
      2130969547,
      2130969548,
      2130969552,
      2130969595,
  };

  /**
   * Unlike the other arrays, these entries come from app.shred.android.R.attr constants, so they
   * follow whatever ids the resource build assigns.
   */
  public static final int[] buttonAttrs = {
      app.shred.android.R.attr.dotsHighlightedDrawable,
      app.shred.android.R.attr.dotsIdleDrawable,
      app.shred.android.R.attr.dotsTotal,
      app.shred.android.R.attr.dotsTotalHighlighted
  };

  public static final int[] dividerAttrs = {
      2130968576
  };

  public static final int[] progressAttrs = {
      2130969437
  };

  public static final int[] toolbarAttrs = {
      2130968857,
      2130969032,
      2130969590
  };

  public static final int[] textAppearanceAttrs = {
      16842901,
      16843063,
      16843087,
      2130969538,
      2130969539,
      2130969540,
      2130969541,
      2130969542,
  };

  public static final int[] switchAttrs = {
      2130969571
  };

  public static final int[] spinnerAttrs = {
      16842964,
      16843033
  };

  public static final int[] tabAttrs = {
      2130968775,
      2130968918,
      2130969589,
      2130969609,
      2130969610
  };
}
