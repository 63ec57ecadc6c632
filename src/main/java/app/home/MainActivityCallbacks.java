/*
 * Routes four kinds of host callbacks (list results, task completion, activity results and window
 * insets) into a HomeActivityLogic host, with the int kind choosing the branch where an interface
 * method has two. With kind 0, onComplete hands the finished task to the host's sign-in handling.
 * Any other kind makes onComplete run a full sign-out that wipes stored account state and restarts
 * at AccountActivity. onActivityResult and onApplyWindowInsets ignore kind. The insets handler
 * casts the host to MainActivity and lays out its app bar, lists, button and cards around the
 * system insets.
 */
package app.home;

import viewcompat.InsetsCompat;
import viewcompat.WindowInsetsCompat;
import viewcompat.WindowInsetsListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import it.wellelix.ui.intro.AccountActivity;
import it.wellelix.ui.main.MainActivity;

import java.util.List;

import lifecycle.ActivityOwner;

import signin.GoogleSignInHelper;

import tasks.Completion;
import tasks.RpcResponse;

import androidx.activity.result.ActivityResult;
import result.ActivityResultCallback;

import coordinator.CoordinatorParams;
import it.wellelix.R;
import tasks.Task;

public final class MainActivityCallbacks implements WindowInsetsListener, ActivityOwner, ActivityResultCallback, Completion {

  /**
   * onResult treats 1 specially and onComplete treats 0 specially; any other value falls to their
   * default branches.
   */
  public final int kind;
  public final HomeActivityLogic host;

  public MainActivityCallbacks(HomeActivityLogic host, int kind) {
    this.kind = kind;
    this.host = host;
  }

  @Override
  public final void onResult(Object obj) {
    int i = this.kind;
    HomeActivityLogic home = this.host;
    List list = (List) obj;
    // Kind 1 does nothing beyond the null check that getClass gives on the host; other kinds
    // refresh the item lists from the host's own list field rather than from obj.
    switch (i) {
      case 1:
        home.getClass();
        return;
      default:
        home.updateItemLists(home.list);
    }
  }

  @Override
  public final void onComplete(RpcResponse task) {
    int i = this.kind;
    HomeActivityLogic home = this.host;
    switch (i) {
      case 0:
        home.handleSignInResult((Task) task);
        return;
      default:
        // Sign-out: every stored account field is reset before the repository is cleared and the
        // activity is replaced, so AccountActivity starts with no account, token, author or backup
        // id and with first-run set.
        home.tokenStore.setAccount(null);
        home.tokenStore.saveAccessToken(null);
        home.tokenStore.setTokenTime(0L);
        home.tokenStore.saveAuthor("");
        SharedPreferences.Editor editor = ((SharedPreferences)home.tokenStore.target).edit();
        // Marks key_drive_restore_2 true directly on the underlying SharedPreferences; apply()
        // writes it asynchronously.
        editor.putBoolean("key_drive_restore_2", true);
        editor.apply();
        home.tokenStore.saveLastSyncDrive(0L);
        home.tokenStore.setBackupId(null);
        home.tokenStore.setFirstRun(true);
        home.itemRepository.clear();
        home.finish();
        Intent intent = new Intent(home, AccountActivity.class);
        // NO_ANIMATION keeps the switch to AccountActivity from playing a transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        home.startActivity(intent);
    }
  }

  @Override
  public final void onActivityResult(Object obj) {
    ActivityResult result = (ActivityResult)obj;
    
    HomeActivityLogic home = this.host;
    home.getClass();
    int resultCode = result.resultCode;
    Intent data = result.data;
    // Any other result code, such as a cancelled sign-in, is ignored.
    if (resultCode == android.app.Activity.RESULT_OK) {
      home.handleSignInResult(GoogleSignInHelper.getSignedInAccountFromIntent(data));
    }
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
    HomeActivityLogic home = this.host;
    home.getClass();
    InsetsCompat insets = windowInsetsCompat.impl;
    // Mask 7 supplies the top, left and right offsets and mask 2 the bottom one; every padding and
    // margin below is built from these four values.
    int statusTop = insets.getInsets(7).top;
    int navBottom = insets.getInsets(2).bottom;
    int statusLeft = insets.getInsets(7).left;
    int statusRight = insets.getInsets(7).right;
    MainActivity activity = (MainActivity) home;
    activity.deleteConfirmCard.getClass();
    activity.appBarLayout.setOnClickListener(new HomeClickListener(2));
    activity.appBarLayout.setPadding(statusLeft, statusTop, statusRight, 0);
    int listPadding = activity.getResources().getDimensionPixelSize(R.dimen.list_padding);
    int fabHeight = activity.getResources().getDimensionPixelSize(R.dimen.fab_height);
    int tabRowHeight = activity.getResources().getDimensionPixelSize(R.dimen.tab_row_height);
    int appBarHeight = activity.getResources().getDimensionPixelSize(R.dimen.app_bar_height);
    // With clip-to-padding off, list items draw into the padded area and scroll under the bars
    // instead of being cut at the padded edge.
    activity.recyclerViewOne.setClipToPadding(false);
    int swipeWidth = activity.getResources().getDimensionPixelSize(R.dimen.swipe_icon_width);
    // Worked example: statusTop 24, listPadding 8 and appBarHeight 56 give a top padding of 88;
    // navBottom 48, tabRowHeight 48 and fabHeight 56 give a bottom of 48+48+56+16 = 168, so the
    // last rows can scroll clear of the bars and button.
    activity.recyclerViewOne.setPadding(
      statusLeft + listPadding + swipeWidth,
      statusTop + listPadding + appBarHeight,
      statusRight + listPadding + swipeWidth,
      navBottom + tabRowHeight + fabHeight + listPadding * 2);
    activity.recyclerViewTwo.setClipToPadding(false);
    activity.recyclerViewTwo.setPadding(statusLeft + listPadding + swipeWidth,
      statusTop + listPadding + appBarHeight,
      statusRight + listPadding + swipeWidth,
      navBottom + tabRowHeight + fabHeight + listPadding * 2);
    activity.recyclerViewThree.setPadding(statusLeft + listPadding + swipeWidth,
      statusTop + listPadding + appBarHeight,
      statusRight + listPadding + swipeWidth,
      navBottom + tabRowHeight + fabHeight + listPadding * 2);
    // The cast requires the button's layout params to be CoordinatorParams, otherwise a
    // ClassCastException is thrown.
    ViewGroup.MarginLayoutParams fabParams = (CoordinatorParams) activity.fab.getLayoutParams();
    int fabMargin = activity.getResources().getDimensionPixelOffset(R.dimen.margin_bottom) * 2;
    fabParams.topMargin = statusTop + fabMargin;
    // fabMargin is twice margin_bottom, so fabMargin / 2 adds back one margin_bottom above the tab
    // row and bottom inset.
    fabParams.bottomMargin = tabRowHeight + navBottom + fabMargin / 2;
    fabParams.rightMargin = statusRight + fabMargin;
    fabParams.leftMargin = statusLeft + fabMargin;
    activity.fab.setLayoutParams(fabParams);
    ViewGroup.MarginLayoutParams deleteParams = (CoordinatorParams) activity.deleteConfirmCard.getLayoutParams();
    int deleteMargin = activity.getResources().getDimensionPixelOffset(R.dimen.margin_bottom) * 2;
    deleteParams.topMargin = statusTop + deleteMargin;
    deleteParams.leftMargin = statusLeft + deleteMargin;
    deleteParams.rightMargin = statusRight + deleteMargin;
    deleteParams.bottomMargin = navBottom + deleteMargin;
    activity.deleteConfirmCard.setLayoutParams(deleteParams);
    ViewGroup.MarginLayoutParams exitParams = (CoordinatorParams) activity.exitConfirmCard.getLayoutParams();
    // The exit card copies the delete card's margins so both confirmation cards sit in the same
    // place.
    exitParams.topMargin = deleteParams.topMargin;
    exitParams.leftMargin = deleteParams.leftMargin;
    exitParams.rightMargin = deleteParams.rightMargin;
    exitParams.bottomMargin = deleteParams.bottomMargin;
    activity.exitConfirmCard.setLayoutParams(exitParams);
    ((FrameLayout) activity.findViewById(R.id.insets_frame)).setPadding(statusLeft, statusTop + deleteMargin / 2, statusRight, navBottom);
    // The received insets are returned unchanged.
    return windowInsetsCompat;
  }
}
