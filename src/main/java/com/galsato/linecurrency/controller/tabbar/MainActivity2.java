/*
 * Hosts the main screen. A bottom bar switches among three content fragments kept alive in one
 * container, a left drawer holds a settings fragment, and a refresh button broadcasts the selected
 * tab over EventBus. onCreate sets the layout, binds views, shows the default tab and asks the
 * presenter for version info; the presenter's success callback leads to showDialogUpdate, which
 * may prompt the user to open the store listing. EventBus registration spans onStart to onDestroy,
 * so drawer-close events posted elsewhere reach onExitSliderView. dispatchTouchEvent passes every
 * touch to the registered MyTouchListeners before normal handling.
 */
package com.galsato.linecurrency.controller.tabbar;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsato.common.Utils.LocalUpdateVersion;
import com.galsato.common.Utils.StatusBarUtils;
import com.galsato.linecurrency.R;
import com.galsato.linecurrency.controller.currency.CurrencyFragment;
import com.galsato.linecurrency.controller.priceratio.PriceRatioFragment;
import com.galsato.linecurrency.controller.settings.SettingSliderLeftFragment;
import com.galsato.linecurrency.controller.trend.TrendFragment;
import com.galsato.linecurrency.event.ExitSliderViewEvent;
import com.galsato.linecurrency.event.Home_Tab_Refresh_Event;
import com.galsato.linecurrency.inject.component.ActivityComponent;
import com.galsato.linecurrency.model.AppVersionUpdateModel;
import com.galsato.linecurrency.mvp.MvpBaseActivity;
import com.galsato.linecurrency.mvp.presenters.MainActivityPresenter;
import com.galsato.linecurrency.mvp.views.MainActivityView;
import com.galsato.linecurrency.ui.widge.BottomNavigation;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity2 extends MvpBaseActivity<MainActivityView, MainActivityPresenter>
        implements MainActivityView {
    /**
     * Array order defines the tab indexes: 0 is PriceRatioFragment, 1 is CurrencyFragment and 2 is
     * TrendFragment. Each class's simple name is also its fragment tag.
     */
    private static final Class[] contentFragmentClazz = new Class[]{PriceRatioFragment.class, CurrencyFragment.class, TrendFragment.class};
    @BindView(R.id.activity_na11_drawer) DrawerLayout drawerLayout;
    @BindView(R.id.tab_nav11_nav) NavigationView navigationView;
    @BindView(R.id.bottom_navigation) BottomNavigation mBottomNavigation;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * Index last passed to changContentFragment.
     */
    private int currentIndex;
    /**
     * Index of the tab chosen in the bottom bar. It starts at 1 to match the Currency tab selected
     * in initView, and it is sent with each refresh event.
     */
    private int mineIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_v2);

        // The layout must be set first so that the slide_left_fragment container exists for this
        // replace.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.slide_left_fragment, new SettingSliderLeftFragment())
                .commit();
        // initView binds the views, so it has to run before initDrawLayoutView, which uses
        // drawerLayout and navigationView.
        initView();
        initDrawLayoutView();

        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        StatusBarUtils.setWindowStatusBarTextColor(this, R.color.white);

        // A successful reply comes back through onMainActivityViewRequestSuccess and may show
        // the update dialog.
        getPresenter().getVersionUpdateReq();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.navigation_refresh, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected MainActivityView onCreateMvpView() {
        return this;
    }

    @Override
    public void onMainActivityViewStart() {

    }

    @Override
    public void onMainActivityViewRequestFail(String message) {

    }

    @Override
    public void onMainActivityViewRequestSuccess(AppVersionUpdateModel updateModel) {
        showDialogUpdate(updateModel);
    }

    private void initView() {
        ButterKnife.bind(this);
        // Selecting the Currency item and showing index 1 together keep the bar and the content in
        // step at start.
        mBottomNavigation.setSelectedItem(R.id.tab_currency);
        changContentFragment(contentFragmentClazz, 1);
        mBottomNavigation.setOnItemClickListener(menuItem -> {
            int id = menuItem.getItemId();
            // mineIndex is reset first, so an item id outside the three cases falls back to index
            // 1, the Currency tab.
            mineIndex = 1;
            switch (id) {
                case R.id.tab_exchange_eratia: mineIndex = 0; break;
                case R.id.tab_currency: mineIndex = 1; break;
                case R.id.tab_trend: mineIndex = 2; break;
            }
            changContentFragment(contentFragmentClazz, mineIndex);
            return true;
        });
    }

    private void initDrawLayoutView() {
        // Locked closed stops swipe gestures from opening the drawer; it can still be opened
        // through openDrawer in onMainSliderLeftMenuClick.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Any item choice just closes the drawer, and returning true marks the item as
                // selected.
                drawerLayout.closeDrawer(navigationView);
                return true;
            }
        });
    }

    /**
     * Shows the fragment at index inside content_layout and hides the other two, reusing instances
     * found by tag so each tab keeps its state. Example: the first switch from 1 to 2 creates and
     * adds TrendFragment, hides CurrencyFragment, and skips PriceRatioFragment because it was
     * never added.
     */
    @SuppressLint("CommitTransaction")
    private void changContentFragment(Class[] fragments, int index) {
        currentIndex = index;
        Class currentClazz = fragments[index];
        String currentTag = currentClazz.getSimpleName();
        FragmentManager fm = getSupportFragmentManager();
        // Looking up by simple class name lets a fragment that the fragment manager restored after
        // recreation be reused instead of duplicated.
        Fragment currFragment = fm.findFragmentByTag(currentTag);
        if (currFragment == null) {
            currFragment = Fragment.instantiate(MainActivity2.this, currentClazz.getName());
        }
        FragmentTransaction fragmentTransaction;
        // A fragment that is already added is only shown; a new one is added with its tag so that
        // later lookups find it.
        if (currFragment.isAdded()) {
            fragmentTransaction = fm.beginTransaction().show(currFragment);
        } else {
            fragmentTransaction = fm.beginTransaction().add(R.id.content_layout, currFragment, currentTag);
        }

        // Fragments not yet created return null and are skipped; the show and all hides go into
        // the same transaction and apply together.
        for (Class clazz : fragments) {
            if (currentClazz != clazz) {
                Fragment f = fm.findFragmentByTag(clazz.getSimpleName());
                if (f != null) {
                    fragmentTransaction.hide(f);
                }
            }
        }
        // commit schedules the transaction rather than running it at once, and it throws if called
        // after the activity's state has been saved.
        fragmentTransaction.commit();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, MainActivity2.class);
        // With CLEAR_TOP, an instance already in the task is brought forward and the activities
        // above it are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @OnClick(R.id.main_slider_left_menu)
    public void onMainSliderLeftMenuClick(View view) {
        // This toggle is the only place in this class that opens the drawer.
        if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawer(navigationView);
        } else {
            drawerLayout.openDrawer(navigationView);
        }
    }

    @OnClick(R.id.tab_nav_refresh)
    public void onMainRefreshMenuClick(View view) {
        // Carries mineIndex (0 price ratio, 1 currency, 2 trend) so that subscribers can tell
        // which tab should reload.
        EventBus.getDefault().post(new Home_Tab_Refresh_Event(mineIndex));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitSliderView(ExitSliderViewEvent ex) {
        // ThreadMode.MAIN delivers on the UI thread, which the drawer call needs, whatever thread
        // posted the event.
        drawerLayout.closeDrawer(navigationView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again after every onStop, so the check stops EventBus from being asked to
        // register the same subscriber twice, which it rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering only in onDestroy keeps the activity receiving events while it is stopped
        // in the background.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public interface MyTouchListener {
        void onTouchEvent(MotionEvent event);
    }

    /**
     * Listeners stay in this list until unRegisterMyTouchListener removes them.
     */
    private ArrayList<MyTouchListener> myTouchListeners = new ArrayList<>();

    public void registerMyTouchListener(MyTouchListener listener){
        myTouchListeners.add(listener);
    }

    public void unRegisterMyTouchListener(MyTouchListener listener){
        myTouchListeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every listener sees every event before normal dispatch, including events that children
        // later consume. Listeners must not register or unregister from inside onTouchEvent,
        // because the list is being iterated.
        for (MyTouchListener listener : myTouchListeners) {
            listener.onTouchEvent(ev);
        }
        // The result is the normal dispatch result, so listeners cannot consume events.
        return super.dispatchTouchEvent(ev);
    }

    private void showDialogUpdate(AppVersionUpdateModel updateModel){
        // The flags arrive as strings and count only when exactly "true". equals is called on them
        // and on savedVersionName, so none of them may be null.
        boolean isForcusUpdate = updateModel.getConstraint().equals("true");
        boolean isUpdate = updateModel.getNewVersion().equals("true");
        final String savedVersionName = LocalUpdateVersion.getUpdateVersionStr(this);//缓存的版本号
        final String serverVersionName = updateModel.getVersionNo();//服务器的返回的最新的版本号

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // There are three outcomes: with no update flag nothing shows; a forced update shows a
        // one-button dialog that cannot be dismissed; an optional update shows a two-button
        // dialog, but only if the server's version differs from the one saved last time.
        if( isUpdate ){
            if(isForcusUpdate){
                builder.setTitle(getResources().getString(R.string.version_update))
                        .setIcon(R.mipmap.ic_launcher1)
                        .setMessage(getResources().getString(R.string.find_newversion))
                        .setPositiveButton(getResources().getString(R.string.sure1), null);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // setCancelable(false) blocks back presses and outside taps, so only the button
                // remains.
                alertDialog.setCancelable(false);
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#3F3F3F"));
                // The listener is set after show because getButton returns null before the dialog
                // is shown. Replacing it this way also drops the dialog's own dismiss-on-click, so
                // the prompt is still there after the store opens and the user returns.
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse("market://details?id="+getPackageName());
                        intent.setData(uri);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No store app: the prompt stays.
                        }
                    }
                });
            }else if(!savedVersionName.equals(serverVersionName)){
                // Both buttons save serverVersionName, so either answer suppresses this prompt
                // until the server reports a different version. For example, with saved "1.2" and
                // server "1.3" the prompt shows once, and afterwards both read "1.3".
                builder.setTitle(getResources().getString(R.string.version_update))
                        .setIcon(R.mipmap.ic_launcher1)
                        .setMessage(getResources().getString(R.string.find_newversion))
                        .setPositiveButton(getResources().getString(R.string.sure1), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                Uri uri = Uri.parse("market://details?id="+getPackageName());
                                intent.setData(uri);
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    // No store app: nothing opens.
                                }
                                // The version is saved after the launch attempt, so the prompt
                                // counts as answered even when no store app opened.
                                LocalUpdateVersion.setUpdateVersionStr(MainActivity2.this,serverVersionName);
                            }
                        })
                        .setNegativeButton(R.string.zshl, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LocalUpdateVersion.setUpdateVersionStr(MainActivity2.this,serverVersionName);
                            }
                        });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                alertDialog.setCancelable(false);
                // Button colours are set after show, once getButton returns the views.
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#3F3F3F"));
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#3F3F3F"));
            }
        }
    }
}
