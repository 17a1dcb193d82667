/*
 * Currency picker screen that shows a searchable list and returns the chosen currency code to its
 * caller. onCreate reads which caller slot opened it, sets up the views and the text-change
 * filter, and asks the presenter for currencies. The presenter answers through
 * onGetCurrencyListInfoSuccess, which builds listModel from two parts: a top block of copies of
 * the isDefault 0 entries, then every entry marked isDefault 1. The text watcher and
 * getBackSearchFilterList both read listModel. A tap on a row sends back the row's code together
 * with the caller slot, then finishes the activity.
 */
package com.galsato.linecurrency.controller.currencylist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galsato.common.Utils.StatusBarUtils;
import com.galsato.linecurrency.R;
import com.galsato.linecurrency.adapter.BaseAdapter;
import com.galsato.linecurrency.inject.component.ActivityComponent;
import com.galsato.linecurrency.model.BaseCurrencyDtoModel;
import com.galsato.linecurrency.mvp.MvpBaseActivity;
import com.galsato.linecurrency.mvp.presenters.CurrencyListPresenter;
import com.galsato.linecurrency.mvp.views.CurrencyListView;
import com.galsato.linecurrency.ui.widge.ClearEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Describe 币种选择界面
 *
 */
public class CurrencyListActivity extends MvpBaseActivity<CurrencyListView, CurrencyListPresenter> implements CurrencyListView {
    /**
     * Result extra key carrying the picked currency code.
     */
    public static final String CURRENCY_ITEM_NAME = "currency_item_name";
    /**
     * Extra key read on launch and echoed back in the result, so the caller can tell which slot
     * the pick was for.
     */
    public static final String MAIN_OR_SUB_STRING = "main_or_sub_selStr";

    @BindView(R.id.base_cur_list_rc)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.input_content_clear_edit_text)
    ClearEditText inputContent;

    private CurrencyListActiityAdapter mAdapter;
    /**
     * Caller slot from MAIN_OR_SUB_STRING. It is 0 when the launching intent has no such extra,
     * and is returned unchanged on selection.
     */
    private int mainBackInt;
    /**
     * Full list shown when the search box is empty. It is also the only source the search filter
     * reads.
     */
    private ArrayList<BaseCurrencyDtoModel> listModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basecurrencyactivity);
        listModel = new ArrayList<>();
        mainBackInt = getIntent().getIntExtra(MAIN_OR_SUB_STRING, 0);
        initView();
        setTitle(R.string.app_name);
    }

    private void initView() {
        // Must run before any bound view is used; mToolbar and mRecyclerView are null until this
        // call.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        initActionBar();
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        StatusBarUtils.setWindowStatusBarTextColor(this, R.color.white);
        mAdapter = new CurrencyListActiityAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A query with no match falls back to the whole list rather than showing an empty
                // screen.
                if (s.toString().length() > 0) {
                    ArrayList<BaseCurrencyDtoModel> backlist = getBackSearchFilterList(s.toString());
                    mAdapter.setDataList(backlist.size() > 0 ? backlist : listModel);
                } else {
                    mAdapter.setDataList(listModel);
                }
            }
        });
        // Issued after the adapter is attached, so the success callback can hand data straight to
        // mAdapter.
        getPresenter().getBaseCurrencyReq();
    }

    class CurrencyListActiityAdapter extends BaseAdapter<BaseCurrencyDtoModel, CurrencyListActiityAdapter.ViewHolder> {

        public CurrencyListActiityAdapter(Context context) {
            super(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.item_base_currency_item, parent, false));
        }


        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Rows with isDefault 0 are the top-block copies made in onGetCurrencyListInfoSuccess;
            // every other row belongs to the full list.
            BaseCurrencyDtoModel listModel = getData(position);
            // SimpleDraweeView loads the logo asynchronously from the parsed URI.
            holder.baselogoImgV.setImageURI(Uri.parse(listModel.getLogoUrl()));
            holder.basenameTv.setText(listModel.getCurrencyCnName());
            holder.baseCnnameTv.setText(listModel.getCurrencyCode());
            holder.languageTextView.setText(listModel.getDict());
            if (listModel.getIsDefault() == 0) {
                // In the top block the marker image shows only when isPopular is 0. The group
                // label and divider stay hidden.
                holder.SpecialIgv.setVisibility(listModel.getIsPopular() == 0 ? View.VISIBLE : View.GONE);
                holder.languageTextView.setVisibility(View.GONE);
                holder.line1.setVisibility(View.GONE);
            } else {
                holder.SpecialIgv.setVisibility(View.GONE);
                holder.languageTextView.setText(!TextUtils.isEmpty(listModel.getDict()) ? listModel.getDict() : "");
                holder.languageTextView.setVisibility(View.VISIBLE);
                holder.line1.setVisibility(View.GONE);
                // In the full list the divider appears only on rows with a non-empty dict. For
                // example, dict "A" shows it, while "" or null hides it.
                if (!TextUtils.isEmpty(listModel.getDict()) && listModel.getDict().length() > 0)
                    holder.line1.setVisibility(View.VISIBLE);
            }
            holder.itemView.setOnClickListener(v -> {
                Intent mIntent = new Intent();
                // Sends the text of baseCnnameTv, which this method fills with the currency code
                // rather than the name.
                mIntent.putExtra(CurrencyListActivity.CURRENCY_ITEM_NAME, holder.baseCnnameTv.getText().toString());
                mIntent.putExtra(MAIN_OR_SUB_STRING, mainBackInt);
                setResult(RESULT_OK, mIntent);
                finish();
            });
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.currency_item_line1)
            View line1;
            @BindView(R.id.specialImg)
            ImageView SpecialIgv;
            @BindView(R.id.baseci_langtext)
            TextView languageTextView;
            @BindView(R.id.baseci_logoig)
            SimpleDraweeView baselogoImgV;
            @BindView(R.id.baseci_namett)
            TextView basenameTv;
            @BindView(R.id.baseci_cnnamett)
            TextView baseCnnameTv;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    protected CurrencyListView onCreateMvpView() {
        // The activity itself is the view the presenter reports back to.
        return this;
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        // Injects the presenter through the activity component, as
        // CurrencyListActivity_MembersInjector does.
        activityComponent.inject(this);
    }

    @Override
    public void onGetCurrencyListInfoStart() {

    }

    @Override
    public void onGetCurrencyListInfoSuccess(List<BaseCurrencyDtoModel> list) {
        // A fresh list is built on every response, so a refresh replaces rows instead of appending
        // to them.
        listModel = new ArrayList<>();
        // Holds the same model objects as list, not copies, so the changes made at 316 and 317
        // also alter the caller's objects.
        ArrayList<BaseCurrencyDtoModel> mList = new ArrayList<>();
        for (BaseCurrencyDtoModel model : list) {
            mList.add(model);
        }
        // Must run before the loop at 315. The copies capture isDefault 0 and the original
        // isPopular before those fields are overwritten with 1. If the order were reversed, no
        // entry would still have isDefault 0 and the top block would be empty.
        for (BaseCurrencyDtoModel model : list) {
            if (model.getIsDefault() == 0) {
                BaseCurrencyDtoModel mineModel = new BaseCurrencyDtoModel();
                mineModel.setIsPopular(model.getIsPopular());
                mineModel.setIsDefault(model.getIsDefault());
                mineModel.setCurrencyCnName(model.getCurrencyCnName());
                mineModel.setLogoUrl(model.getLogoUrl());
                mineModel.setCurrencyCode(model.getCurrencyCode());
                // Top-block copies carry an empty dict, so they never show a group label.
                mineModel.setDict("");
                listModel.add(mineModel);
            }
        }
        for (BaseCurrencyDtoModel model : mList) {
            model.setIsDefault(1);
            model.setIsPopular(1);
            listModel.add(model);
        }
        // An empty response leaves the adapter's rows as they were, even though listModel is
        // already empty.
        if (listModel.size() >= 1) {
            mAdapter.setDataList(listModel);
        }
    }

    @Override
    public void onGetCurrencyListInfoFailed(String message) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.navigation_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_refresh_bar) {
            // Refresh reruns the same request as startup; the success callback then rebuilds
            // listModel from scratch.
            getPresenter().getBaseCurrencyReq();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 过滤搜索
     */
    private ArrayList<BaseCurrencyDtoModel> getBackSearchFilterList(String backStr) {
        // Matches are checked against the currency name or code. Before each match is added, any
        // earlier match with the same code is removed. The top-block copy comes before its
        // full-list entry, so for a query "us" matching USD in both, only the later full-list USD
        // remains.
        ArrayList<BaseCurrencyDtoModel> mineArray = new ArrayList<>();
        if (listModel.size() > 0) {
            for (BaseCurrencyDtoModel model : listModel) {
                if (containsIgnoreCase(model.getCurrencyCnName(), backStr) || containsIgnoreCase(model.getCurrencyCode(), backStr)) {
                    ListIterator<BaseCurrencyDtoModel> iterator = mineArray.listIterator();//listIterator()使用游标对集合进行遍历
                    while (iterator.hasNext()) {
                        BaseCurrencyDtoModel existing = iterator.next();
                        if (existing.getCurrencyCode().equals(model.getCurrencyCode())) {
                            iterator.remove();
                        }
                    }
                    mineArray.add(model);
                }
            }
        }
        return mineArray;
    }

    /**
     * 判断str1包含str2（不区分大小写）
     */
    private boolean containsIgnoreCase(String str1, String str2) {
        // A null or empty name or code never matches.
        if (TextUtils.isEmpty(str1)) {
            return false;
        }
        // Pattern.quote makes typed characters such as "." or "(" match literally instead of
        // acting as regex syntax.
        Pattern pattern = Pattern.compile(Pattern.quote(str2), Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(str1);
        return matcher.find();
    }
}
