/*
 * Integer ids that data binding uses to name layout variables when setting them on a binding.
 * After _all, the ids run from 1 to 45 in character order of the names, with upper-case names
 * sorting first. Near-duplicate names (KPayViewModel and kPayViewModel; pinPadViewModel and
 * pinpadViewModel; shareViewModel, sharedVM and sharedViewModel) are separate ids. The exact
 * spelling a layout declares therefore decides which constant sets its variable.
 */
package com.tallevo.kbz;

/**
 * Binding variable ids of the app's layouts, the same numbers as DataBinderMapperImpl.InnerBrLookup;
 * _all (0) stands for every variable of a binding.
 */
public class BR {
  public static final int _all = 0;

  /**
   * Differs from kPayViewModel (16) only in case, and each is its own id.
   */
  public static final int KPayViewModel = 1;

  public static final int adapter = 2;

  public static final int approvalViewModel = 3;

  public static final int cardReadViewModel = 4;

  public static final int carouselAdapter = 5;

  public static final int click = 6;

  public static final int emv = 7;

  public static final int emvTransViewModel = 8;

  public static final int icon = 9;

  public static final int image = 10;

  public static final int inputAmountVM = 11;

  public static final int inputKeyViewModel = 12;

  public static final int inputRRNVM = 13;

  public static final int inputTraceViewModel = 14;

  public static final int item = 15;

  public static final int kPayViewModel = 16;

  public static final int mViewModel = 17;

  public static final int mainViewModel = 18;

  public static final int manageViewModel = 19;

  public static final int myAdapter = 20;

  public static final int name = 21;

  public static final int onItemClick = 22;

  public static final int passwordViewModel = 23;

  public static final int payDetail = 24;

  public static final int pinPadViewModel = 25;

  /**
   * pinPadViewModel is 25 and this one is 26; use the spelling of the layout's variable.
   */
  public static final int pinpadViewModel = 26;

  public static final int readCardVM = 27;

  public static final int readViewModel = 28;

  public static final int refundVM = 29;

  public static final int settleViewModel = 30;

  public static final int shareViewModel = 31;

  public static final int sharedVM = 32;

  public static final int sharedViewModel = 33;

  public static final int signOnVM = 34;

  public static final int status = 35;

  public static final int summaryViewModel = 36;

  public static final int text = 37;

  public static final int tmsProcessViewModel = 38;

  public static final int transProcessViewModel = 39;

  public static final int transVM = 40;

  public static final int transViewModel = 41;

  public static final int versionViewModel = 42;

  public static final int viewModel = 43;

  public static final int vm = 44;

  public static final int voidViewModel = 45;
}
