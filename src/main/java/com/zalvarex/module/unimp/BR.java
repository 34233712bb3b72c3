/*
 * Gives every data-binding variable name used in this module's layouts a fixed int id, so binding
 * classes and ViewModels pass ids instead of name strings when they set a variable or report that
 * one changed. Because the ids are static final int constants, Java inlines them into any code
 * that reads them.
 */
package com.zalvarex.module.unimp;

/**
 * Data binding variable ids, numbered from 0 in character order of the names, so bankCard (5)
 * comes before bankcard (6). Ids from 51 on hold the names the other modules' bindings use.
 */
public class BR {
  /**
   * Id 0 is the value androidx BaseObservable.notifyChange reports, so listeners read it as every
   * property changing at once rather than as one real variable.
   */
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int addCardVm = 2;

  public static final int audio = 3;

  public static final int bank = 4;

  public static final int bankCard = 5;

  /**
   * Names are case-sensitive, so bankCard and bankcard are separate variables, and a layout must
   * use exactly the spelling that owns the id.
   */
  public static final int bankcard = 6;

  public static final int bean = 7;

  public static final int cashierVm = 8;

  public static final int checked = 9;

  public static final int city = 10;

  public static final int component = 11;

  public static final int data = 12;

  public static final int day = 13;

  public static final int days = 14;

  public static final int details = 15;

  public static final int expanded = 16;

  public static final int history = 17;

  public static final int hour = 18;

  public static final int image = 19;

  public static final int imageUrl = 20;

  /**
   * isCheck and isChecked, like isSelect and isSelected, are distinct ids, not aliases.
   */
  public static final int isCheck = 21;

  public static final int isChecked = 22;

  public static final int isCustomer = 23;

  public static final int isHide = 24;

  public static final int isRead = 25;

  public static final int isSelect = 26;

  public static final int isSelected = 27;

  public static final int isShow = 28;

  public static final int isShowMore = 29;

  public static final int item = 30;

  public static final int lable = 31;

  public static final int message = 32;

  public static final int messageType = 33;

  public static final int museum = 34;

  public static final int name = 35;

  public static final int payService = 36;

  public static final int phone = 37;

  public static final int planningBean = 38;

  public static final int position = 39;

  public static final int result = 40;

  public static final int scenic = 41;

  public static final int text = 42;

  public static final int textHint = 43;

  public static final int tips = 44;

  public static final int type = 45;

  public static final int url = 46;

  public static final int version = 47;

  public static final int viewmodel = 48;

  public static final int vm = 49;

  public static final int vmGpt = 50;

  /**
   * This second range restarts the alphabet at addCardResult and runs in character order up to
   * visible (77), the highest id.
   */
  public static final int addCardResult = 51;

  public static final int audioItem = 52;

  public static final int audioProgress = 53;

  public static final int canSignBank = 54;

  public static final int continuously = 55;

  public static final int dayIndex = 56;

  public static final int demonstrationType = 57;

  public static final int errorViewModel = 58;

  public static final int flag = 59;

  public static final int hint = 60;

  public static final int hotRecommendType = 61;

  public static final int hotType = 62;

  public static final int keyword = 63;

  /**
   * label (64) and lable (31) are different variables, as are viewModel (76) and viewmodel (48),
   * and selected (74) and isSelected (27).
   */
  public static final int label = 64;

  public static final int lineName = 65;

  public static final int model = 66;

  public static final int museumInfo = 67;

  public static final int pathway = 68;

  public static final int photo = 69;

  public static final int progress = 70;

  public static final int routePlanning = 71;

  public static final int scenicDetails = 72;

  public static final int searchHistory = 73;

  public static final int selected = 74;

  public static final int title = 75;

  public static final int viewModel = 76;

  public static final int visible = 77;
}
