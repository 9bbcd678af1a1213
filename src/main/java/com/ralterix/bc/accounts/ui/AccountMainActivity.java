/*
 * Runs the main screen: a ViewPager2 of five fragment pages driven by a TabLayout, plus a shared
 * header area where a month bar or a year bar is shown depending on the selected page. onCreate
 * looks up the pager and tabs and obtains the AccountViewModel, then initTabs builds the pages,
 * titles, header views and listeners. Choices in the header flow into the view model: the month
 * tabs set the type id, and the year popup sets the year trigger. The view model flows back to the
 * screen through observers: a posted page index switches pages, and a new year value updates the
 * year text.
 */
package com.ralterix.bc.accounts.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralterix.bc.accounts.me.SettingsActivity;
import com.ralterix.bc.accounts.utils.DateUtil;
import com.ralterix.bc.accounts.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.accounts.core.common.constants.TypeIds;
import app.accounts.viewmodel.AccountViewModel;
import app.ledger.ui.LayoutIds;
import app.ledger.ui.ViewIds;
import app.ledger.ui.binding.MonthBinding;
import app.ledger.ui.binding.YearBinding;

public class AccountMainActivity  extends AppCompatActivity {
    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    /**
     * Pages and their tab titles are matched by index, so an entry added to one list needs an
     * entry at the same index in the other.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * The two header bars are inflated in initTabs. They are read later by the page listener and
     * the year popup.
     */
    private MonthBinding monthBinding;
    private YearBinding yearBinding;
    private AccountViewModel viewModel;
    /**
     * Builds the pages and tabs, then wires the view model observers. viewPager, tabLayout and
     * viewModel must already be set.
     */
    private void initTabs() {
        BillListFragment billListFragment = new BillListFragment();
        MyFragment statisticsFragment = new MyFragment();
        AddAccountFragment addAccountFragment = new AddAccountFragment();
        ChartFragment chartFragment = new ChartFragment();
        // This instance is stored in a List<Fragment> and shown as the fifth page, so despite its
        // name it is used here as a fragment.
        SettingsActivity settingsFragment = new SettingsActivity();

        // The order of adds fixes the page positions: 0 bill list, 1 MyFragment, 2 add account, 3
        // chart, 4 settings. The position checks below, the title list and getTabAt(2) all depend
        // on this order.
        fragments.add(billListFragment);
        fragments.add(statisticsFragment);
        fragments.add(addAccountFragment);
        fragments.add(chartFragment);
        fragments.add(settingsFragment);

        tabTitles.add("首页");
        tabTitles.add("图表");
        tabTitles.add("+");
        tabTitles.add("账单");
        tabTitles.add("我的");
        
        // The adapter hands out the prebuilt instances from fragments. Its item count follows the
        // list size, which must match the number of titles.
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }
            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        // TabLayoutMediator.attach requires the pager to already have its adapter. Attaching
        // creates one tab per page and labels each with the title at the same index.
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText(tabTitles.get(position))
        ).attach();
        // Tab 2 is the "+" page. It exists only after attach has created the tabs, so this line
        // must stay after attach.
        tabLayout.getTabAt(2).setIcon(LayoutIds.tab_item_add_img);

        // This listener reads monthBinding and yearBinding only when a tab is selected, not when
        // it is registered.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // 根据标签的位置显示或隐藏View
                if (position == 2) {
                    monthBinding.getRoot().setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE hides the bar but keeps it in the layout. Both bars fill the same
                    // RelativeLayout, so only one shows at a time.
                    monthBinding.getRoot().setVisibility(View.INVISIBLE);
                }
                if (position == 3) {
                    yearBinding.getRoot().setVisibility(View.VISIBLE);
                } else {
                    yearBinding.getRoot().setVisibility(View.INVISIBLE);
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The RelativeLayout stacks the month and year bars on top of each other inside the header
        // container.
        RelativeLayout relativeLayout = new RelativeLayout(this);
        
        monthBinding = MonthBinding.inflate(getLayoutInflater());
        // Both bars start GONE. After the first tab change they switch between VISIBLE and
        // INVISIBLE.
        monthBinding.getRoot().setVisibility(View.GONE);
        yearBinding = YearBinding.inflate(getLayoutInflater());
        yearBinding.getRoot().setVisibility(View.GONE);
        
        monthBinding.getRoot().setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        yearBinding.getRoot().setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Tapping the year text opens the ten-year picker anchored below it. No image view is
        // passed.
        yearBinding.yearText.setOnClickListener(view -> { showYearPopup(this, yearBinding.yearText, null);});

        relativeLayout.addView(monthBinding.getRoot());
        relativeLayout.addView(yearBinding.getRoot());
        ((ViewGroup) findViewById(ViewIds.header)).addView(relativeLayout);
        
        // Month tab 0 selects expense records, and any other month tab selects income. The choice
        // is written to the view model's type id.
        monthBinding.monthTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (position == 0) { /*支出*/
                    viewModel.getTypeId().setValue(TypeIds.EXPENSE);
                } else { /*收入*/
                    viewModel.getTypeId().setValue(TypeIds.INCOME);
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The view model can switch pages by posting a page index to getPage.
        viewModel.getPage().observe(this, value-> {
            viewPager.setCurrentItem(value);
        });

        // The text shows the number followed by the year suffix, for example 2024 becomes "2024年".
        viewModel.getYearTrigger().observe(this, year-> { /*年份*/
            yearBinding.yearText.setText(year + "年");
        });
    }

    /**
     * Holds the popup currently shown, so a repeated tap can close the old one before a new one is
     * built.
     */
    PopupWindow popupWindow = null;

    /**
     * Shows a grid of the last ten years under the given text. Picking one sets the year trigger,
     * which the year text and the yearly bill follow, and closes the popup. Only a missing resource is caught here.
     */
    private void showYearPopup(Context context, TextView textview, ImageView imageView) {
        try {
            // Closes a popup that is already open, so two popups never stack.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }

            View popupView = LayoutInflater.from(this).inflate(LayoutIds.consellation_pop_layout, null);
            // The popup is 293 × 190 dp, converted to pixels for this device.
            popupWindow = new PopupWindow(popupView, BaseLazyFragment.dp2px(this, 293.0F), BaseLazyFragment.dp2px(this, 190.0F));
            popupWindow.setContentView(popupView);
            popupWindow.setFocusable(true);
            // Setting a background drawable together with the outside-touchable flag lets a touch
            // outside the popup close it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);

            // The years are filled in descending order starting from the current year. For a
            // current year Y the array holds Y, Y-1, …, Y-9.
            Integer years[] = new Integer[10];
            int nyears = DateUtil.getCurrentYear();
            for (int i = 0; i < years.length; i++) {
                years[i] = nyears;
                nyears--;
            }
            List<Integer> years2 = new ArrayList<Integer>(Arrays.asList(years));
            /*年份列表*/
            GridView listView = popupView.findViewById(ViewIds.list);
            // With three columns, the ten years take four rows: 3, 3, 3 and 1.
            listView.setNumColumns(3);
            listView.setAdapter(
                    new ArrayAdapter(
                            context,
                            LayoutIds.consellation_item,
                            ViewIds.consellation_text,
                            years2));
            /*年份项点击事件回调*/
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        // The clicked position i indexes years2, which is in the same order as the
                        // grid. Setting the trigger updates the year text through its observer.
                        viewModel.getYearTrigger().setValue(years2.get(i));
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }

            });
            popupWindow.setFocusable(true);

            /*在年份文本下方弹出*/
            int[] location = new int[]{0, 0};
            textview.getLocationInWindow(location);
            // Example: screen width 1080, text at x 400, text width 200. Then w = 1080 - 400 + 100
            // = 780, and the popup is offset 780 px to the left of the text, 14 dp below it.
            int w = ScreenUtil.getScreenWidth(this) - location[0] + textview.getWidth() / 2;
            popupWindow.showAsDropDown(textview, -w, BaseLazyFragment.dp2px(this, 14.0F));
            // Marks the first cell, which is the current year, as checked.
            listView.setItemChecked(0, true);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.account_main_layout);

        tabLayout = findViewById(ViewIds.indicator);
        viewPager = findViewById(ViewIds.view_page);
        // The view model is scoped to this activity, so it outlives configuration changes of the
        // activity. It must exist before initTabs registers its observers.
        viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        initTabs();
    }
}
