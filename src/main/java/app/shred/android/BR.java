package app.shred.android;

/** The data-binding property ids of the app's observables (the ids the data-binding compiler gives). */
public class BR {
  public static final int _all = 0;

  public static final int email = 1;

  public static final int firstName = 2;

  public static final int lastName = 3;

  public static final int username = 4;
}
