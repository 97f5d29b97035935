/*
 * Search screen that keeps a history of typed queries in shared preferences and shows it as
 * tappable chips in a flow layout, with an optional grid of hot searches. Every way of searching
 * ends in jump, which opens SearchProductActivity with the query and the categoryId from the
 * launching intent: the IME search key, the toolbar button, the search box row, a history chip or
 * a hot item. Searchlist is the list the flow adapter was built over, so it is changed in place
 * and the adapter notified. It is re-read from storage in onRestart and emptied by the delete
 * button.
 */
package com.dalritor.ykh.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.ideal.library.utils.SPUtil;
import com.dalritor.ykh.R;
import com.dalritor.ykh.adapter.HotSearchAdapter;
import com.dalritor.ykh.base.BaseActivity;
import com.dalritor.ykh.homepage.activity.SearchProductActivity;
import com.dalritor.ykh.utils.Constants;
import com.dalritor.ykh.utils.TestDatas;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.tvSearch)
    EditText mTvSearch;
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    private FlowLayoutAdapter<String> flowLayoutAdapter;
    private List<String> Searchlist;
    @BindView(R.id.fl)
    FlowLayout mFl;
    @BindView(R.id.hotSearch)
    RecyclerView mHotSearch;
    @BindView(R.id.hot)
    LinearLayout mHot;
    private SPUtil config;

    /**
     * 0 显示热门搜索，1 隐藏热门搜索
     */
    private int searchType = 1;
    private int getCurrentItem;
    /**
     * Passed with every search. It stays null when the intent has no extras, and is "0" only when
     * extras exist without this key.
     */
    private String categoryId;
    private HotSearchAdapter mAdapter;

    @Override
    public int setContentViewID() {
        return R.layout.activity_search;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        config = SPUtil.getInstance(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            categoryId = extras.getString("categoryId", "0");
            searchType = extras.getInt("searchType", 1);
            getCurrentItem = extras.getInt("getCurrentItem", 0);
        }
        Logger.d("categoryId:" + categoryId);
        // The cast assumes the stored object is a List<String>. A missing entry becomes an empty
        // list, so later contains and add calls never meet null.
        Searchlist = (List<String>) config.getObjectFromShare(Constants.Searchlist);
        if (Searchlist == null) {
            Searchlist = new ArrayList<>();
        }

        // Built over Searchlist. Every later change goes into that same list object and is
        // followed by notifyDataSetChanged, so the chips redraw.
        flowLayoutAdapter=new FlowLayoutAdapter<String>(Searchlist) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, String item) {
                holder.setText(R.id.tv, item);
            }

            @Override
            public void onItemClick(int position, String item, View view) {
                jump(item);
            }

            @Override
            public int getItemLayoutID(int position, String item) {
                return R.layout.item_tv;
            }
        };

        mFl.setAdapter(flowLayoutAdapter);
        // Lays out hot searches four per row. The adapter starts empty and is filled only by
        // hotSearch, which runs when searchType is 0.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mHotSearch.setLayoutManager(layoutManager);
        mAdapter = new HotSearchAdapter(new ArrayList<>());
        mHotSearch.setNestedScrollingEnabled(false);
        mHotSearch.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the item up by position in the adapter's current data, so the query is
                // whatever hotSearch last set.
                jump(mAdapter.getData().get(position));
            }
        });
        // Consumes only the IME search action by returning true. Other actions return false and
        // keep their default handling.
        mTvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 判断是否是“搜索”键
                    // The emptiness check uses trimmed text, but the stored and searched text is
                    // untrimmed. For example, "abc " and "abc" are kept as two history entries.
                    if (!TextUtils.isEmpty(mTvSearch.getText().toString().trim())) {
                        // Duplicates are found by exact string match. Only a new query is
                        // appended, and the whole list is saved again before the chips refresh.
                        if (!Searchlist.contains(mTvSearch.getText().toString())) {
                            Searchlist.add(mTvSearch.getText().toString());
                            config.saveObjectToShare(Constants.Searchlist, Searchlist);
                            flowLayoutAdapter.notifyDataSetChanged();
                        }
                        jump(mTvSearch.getText().toString());
                    } else {
                        toast("请输入要查询的内容");
                    }
                    return true;
                }

                return false;
            }
        });
        // 0 loads and shows the hot grid, and 1 hides it.
        switch (searchType) {
            case 0:
                hotSearch();
                mHot.setVisibility(View.VISIBLE);
                break;
            case 1:
                mHot.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Single exit point for every search path, so they all carry the same categoryId.
     */
    private void jump(String searchContent) {
        SearchProductActivity.actionStart(this, searchContent,categoryId);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void setStatusBar(boolean isTransparentBar) {
        super.setStatusBar(false);
    }

    @Override
    protected void onRestart() {
        // Reloads history from storage whenever the user comes back to this screen, for example
        // from the results screen.
        super.onRestart();
        refreshList();
    }

    /**
     * Refills the existing list object instead of assigning a new one, so the adapter keeps
     * working on the same list. A missing entry leaves it empty.
     */
    private void refreshList() {
        Searchlist.clear();
        List<String> list = (List<String>) config.getObjectFromShare(Constants.Searchlist);
        if (list != null) {
            Searchlist.addAll(list);
        }
        flowLayoutAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.toolbar_left_iv, R.id.ll_msg, R.id.toolbar_right_tv, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The search button and the search box row fall through to the same logic as the IME
            // search key.
            case R.id.toolbar_right_tv://搜索按钮
            case R.id.ll_msg://搜索框
                if (!TextUtils.isEmpty(mTvSearch.getText().toString().trim())) {
                    if (!Searchlist.contains(mTvSearch.getText().toString())) {
                        Searchlist.add(mTvSearch.getText().toString());
                        config.saveObjectToShare(Constants.Searchlist, Searchlist);
                        flowLayoutAdapter.notifyDataSetChanged();
                    }
                    jump(mTvSearch.getText().toString());
                } else {
                    toast("请输入要查询的内容");
                }
                break;
            case R.id.toolbar_left_iv:
                finish();
                break;
            // Empties memory and storage. refreshList then reloads from storage and redraws the
            // chips.
            case R.id.delete:
                Searchlist.clear();
                config.remove(Constants.Searchlist);
                refreshList();
                break;
        }
    }

    /**
     * 热门搜索
     */
    private void hotSearch() {
        // Replaces whatever the grid holds with the list from TestDatas.getDatas().
        List<String> datas = TestDatas.getDatas();
        mAdapter.setNewData(datas);
    }
}
