/*
 * Runs a currency converter screen: a main currency with an amount editor, a header sub currency
 * showing the converted amount, and a swipeable, draggable list of further sub currencies, each
 * with its converted amount and a change figure. The presenter loads rates and calls back
 * onCurrencyListStart, onCurrencyListFailed or onCurrencyListRequestSuccess; success splits the
 * list into two header models and the rows in showList, and installs a TextWatcher that recomputes
 * amounts as the editor changes. User actions (delete, drag, currency picks in
 * CurrencyListActivity, the tab_cur_frag_img11 click) go to the presenter as numbered operations
 * through appRateOperateInfoFragmentReq. A touch listener registered with MainActivity2 and a
 * custom NumberKeyboard decide when the editor keeps focus.
 */
package com.galsato.linecurrency.controller.currency;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galsato.common.Utils.CaclutorStrUtil;
import com.galsato.common.caculator.BaseKeyboard;
import com.galsato.common.caculator.KeyboardManager;
import com.galsato.common.caculator.NumberKeyboard;
import com.galsato.linecurrency.R;
import com.galsato.linecurrency.adapter.BaseAdapter;
import com.galsato.linecurrency.controller.currencylist.CurrencyListActivity;
import com.galsato.linecurrency.controller.nonet.NoNetFrameLayout;
import com.galsato.linecurrency.controller.tabbar.MainActivity2;
import com.galsato.linecurrency.event.Home_Tab_Refresh_Event;
import com.galsato.linecurrency.inject.component.FragmentComponent;
import com.galsato.linecurrency.model.CurrencyRateDtoModel;
import com.galsato.linecurrency.model.UserCurrencyDtoModel;
import com.galsato.linecurrency.mvp.MvpBaseFragment;
import com.galsato.linecurrency.mvp.presenters.CurrencyFragmentPresenter;
import com.galsato.linecurrency.mvp.views.CurrencyFragmentView;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 货币转换
 */
public class CurrencyFragment extends MvpBaseFragment<CurrencyFragmentView, CurrencyFragmentPresenter> implements CurrencyFragmentView {

    /**
     * Intent extra key for the pick mode: the main icon and name send 0, the sub icon and name
     * send 1, the add-more footer sends 2; onActivityResult reads it back from the result Intent,
     * with 0 when absent.
     */
    public static final String MAIN_OR_SUB_STRING = "main_or_sub_selStr";

    /**
     * Shows the rows of showList; each row multiplies its rate by the editor amount, which is why
     * the text watcher calls notifyDataSetChanged on every change.
     */
    class CurrencyHomeFragmentAdapter extends BaseAdapter<CurrencyRateDtoModel, CurrencyHomeFragmentAdapter.ViewHolder> {
        public CurrencyHomeFragmentAdapter(Context context) {
            super(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.item_tab_cur_frg, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            CurrencyRateDtoModel model = getData(position);
            // A null or empty logo URL is passed as an empty string rather than handed to
            // Uri.parse.
            holder.iconImageView.setImageURI(Uri.parse(TextUtils.isEmpty(model.getLogoUrl()) ? "" : model.getLogoUrl()));
            holder.nameTextView1.setText(model.getSubCurrencyCode());
            holder.nameTextView2.setText(model.getSubCurrencyName());

            holder.numTextView2.setText(model.getRange());
            // The colour is chosen by sign: '+' is checked first, so text holding both signs takes
            // the '+' colour, and text with neither takes a third colour.
            if (model.getRange().contains("+")) {
                holder.numTextView2.setTextColor(Color.parseColor("#E0544D"));
            } else if (model.getRange().contains("-")) {
                holder.numTextView2.setTextColor(Color.parseColor("#63AA50"));
            } else {
                holder.numTextView2.setTextColor(Color.parseColor("#abaeb7"));
            }
            holder.numTextView1.setText("");
            double num1;
            // An empty editor counts as 100, so rows show the value of 100 main units until the
            // user types; e.g. rate 0.145 with an empty editor shows getCaculatorStr(14.5).
            if (mainEditorV.getText().length() > 0) {
                num1 = Double.parseDouble(mainEditorV.getText().toString().trim());

            } else {
                num1 = 100;
            }
            // A missing rate is treated as 0, so that row shows getCaculatorStr(0.0).
            holder.numTextView1.setText(CaclutorStrUtil.getCaculatorStr(Double.parseDouble(TextUtils.isEmpty(model.getExchangeRate()) ? "0" : model.getExchangeRate()) * num1));

        }

        /**
         * Binding runs in the constructor, so the fields exist before onBindViewHolder uses them,
         * and numTextView1 gets its factory before it is given any text.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_tcf_icon)
            SimpleDraweeView iconImageView;
            @BindView(R.id.item_tcf_name1)
            TextView nameTextView1;
            @BindView(R.id.item_tcf_name2)
            TextView nameTextView2;
            @BindView(R.id.item_tcf_num1)
            TextSwitcher numTextView1;
            @BindView(R.id.item_tcf_num2)
            TextView numTextView2;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                // ViewSwitcher calls the factory for both of its child views, so the outgoing and
                // incoming text share this style.
                numTextView1.setFactory(new ViewSwitcher.ViewFactory() {
                    @Override
                    public View makeView() {
                        TextView tv = new TextView(CurrencyFragment.this.getContext());
                        tv.setTextSize(20);
                        tv.setTextColor(Color.parseColor("#737B8A"));
                        tv.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                        tv.setSingleLine(true);
                        tv.setEllipsize(TextUtils.TruncateAt.END);
                        return tv;
                    }
                });
            }
        }
    }

    @BindView(R.id.tab_cur_recy)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.tab_cur_ico1)
    SimpleDraweeView mainIconImgV;
    @BindView(R.id.tab_cur_ico2)
    SimpleDraweeView subIconImgV;
    @BindView(R.id.tab_cur_name1)
    TextView mainNameTv;
    @BindView(R.id.tab_cur_name2)
    TextView subNameTv;
    @BindView(R.id.tab_cur_edit1)
    EditText mainEditorV;
    @BindView(R.id.tab_cur_tv2)
    TextSwitcher subNumberTV;
    @BindView(R.id.tab_cur_bttex1)
    TextView mainExchangeShowTV;
    @BindView(R.id.tab_cur_bttex2)
    TextView subExchangeShowTV;
    @BindView(R.id.no_network_view)
    NoNetFrameLayout noNetFrameLayout;

    /**
     * Rows after the two header models are removed; it refers to the same list object as mineList
     * after a successful load, and the drag and delete listeners index it by adapter position.
     */
    private List<CurrencyRateDtoModel> showList;
    /**
     * Assigned from the same list as showList before the header items are removed from it, so it
     * ends up holding the rows too; the delete menu checks it for emptiness.
     */
    private List<CurrencyRateDtoModel> mineList;
    private CurrencyHomeFragmentAdapter mAdapter;

    /**
     * Every row gets a single delete item on the right, at menu position 0, which is the case
     * mMenuItemClickListener handles; width 150 is passed to setWidth unchanged.
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = 150;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                        .setBackgroundColor(Color.parseColor("#e74c3c"))
                        .setText(R.string.delete)
                        .setTextColor(Color.parseColor("#ffffff"))
                        .setWidth(width)
                        .setHeight(height);
                rightMenu.addMenuItem(deleteItem);
            }
        }
    };

    private SwipeItemClickListener mSwipeItemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // shouldHideInput is set by the touch listener when the tap lands outside the
            // editor and above the keyboard. Such a tap only drops focus and does not open the
            // trend screen.
            if (shouldHideInput) {
                shouldHideInput = false;
            } else {
                // Positions at or past showList.size() are ignored, so a tap on a non-data item
                // opens nothing; a row tap opens the trend screen for the main code and that row's
                // sub code.
                if (position < showList.size()) {
                    CurrencyRateDtoModel model = showList.get(position);
                    CurrencyTrendActivity.launch(getContext(), mainNameTv.getText().toString(), model.getSubCurrencyCode());
                }
            }
        }
    };

    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();

            // The adapter position indexes showList directly; menuPosition tells which menu item
            // was tapped, and only item 0 does anything.
            int adapterPosition = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();

            switch (menuPosition) {
                case 0: { //删除
                    // An empty list sends no request.
                    if (mineList.size() > 0) {
                        CurrencyRateDtoModel mModel = showList.get(adapterPosition);
                        ArrayList<UserCurrencyDtoModel> data = new ArrayList<>();
                        UserCurrencyDtoModel model = new UserCurrencyDtoModel();
                        model.setSubCurrencyCode(mModel.getSubCurrencyCode());
                        // showSeq is a string parsed with Integer.parseInt, so a non-numeric value
                        // throws NumberFormatException before the request is sent.
                        model.setShowSeq(Integer.parseInt(mModel.getShowSeq()));
                        data.add(model);

                        // Operation 2 carries the row's main code, or an empty string when it has
                        // none, and a one-item list with the row's sub code and order.
                        getPresenter().appRateOperateInfoFragmentReq(2, TextUtils.isEmpty(mModel.getMainCurrencyCode()) ? "" : mModel.getMainCurrencyCode(), data);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private KeyboardManager keyboardManagerNumber;
    private LinearLayout mFooterView;
    /**
     * Kept so onDestroyView unregisters the same instance that onCreateView registered.
     */
    private MainActivity2.MyTouchListener myTouchListener;
    /**
     * Held so each successful load can remove the previous watcher before adding its own; without
     * that, every watcher from an earlier load would keep running.
     */
    private TextWatcher mTextWatcher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tab_currency_fragment, container, false);

        // MainActivity2 forwards its touch events here; each ACTION_DOWN recomputes
        // shouldHideInput, and a true result makes the editor unfocusable so it drops focus.
        // onEditorText1Click and onEditorText1Click2 turn focusability back on.
        myTouchListener = new MainActivity2.MyTouchListener() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                // 处理手势事件
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    shouldHideInput = isShouldHideInput(getActivity().getCurrentFocus(), event);
                    if (shouldHideInput) {
                        mainEditorV.setFocusable(false);
                    }
                }
            }
        };
        ((MainActivity2) getActivity()).registerMyTouchListener(myTouchListener);
        return rootView;

    }

    /**
     * Null until the first ACTION_DOWN reaches the touch listener; set on each down event and
     * cleared by the row click that consumes it.
     */
    private Boolean shouldHideInput;

    /**
     * 判断点击位置是否在EditText之外且在键盘上方
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns false unless the focused view is an EditText; with no focus, or another view
        // focused, the tap is left alone.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are the editor's window location plus its size, with strict comparisons so
            // edge pixels count as outside; e.g. an editor at (40,300) sized 600x120 spans x
            // 40..640 and y 300..420, and a tap at (100,350) is inside, so false is returned and
            // the tap reaches the editor.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                int[] location = new int[2];
                // Outside the editor, only a tap above the keyboard view's top edge returns true;
                // a tap on the keyboard itself returns false, so pressing keys does not take focus
                // from the editor.
                keyboardManagerNumber.mKeyboardWithSearchView.getLocationInWindow(location);
                if (event.getY() < location[1]) {
                    return true;
                }
            }
        }
        return false;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first: initView and the presenter callbacks use the bound fields.
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // initView sets up the adapter and keyboard before the data request, so
        // onCurrencyListRequestSuccess has mAdapter to fill.
        initView();

        //获取首页数据
        getPresenter().getHomeExchangeRateInfoFragmentReq();
        // Moves the cursor after any existing text.
        mainEditorV.setSelection(mainEditorV.getText().length());

        // subNumberTV needs this factory before onCurrencyListRequestSuccess or the text watcher
        // set its text.
        subNumberTV.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView tv = new TextView(getContext());
                tv.setTextSize(17);
                tv.setTextColor(Color.parseColor("#FFFFFF"));
                tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                tv.setSingleLine(true);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                return tv;
            }
        });
    }


    private void initView() {
        mAdapter = new CurrencyHomeFragmentAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mRecyclerView.setOnItemMoveListener(moveListener);
        mRecyclerView.setOnItemStateChangedListener(stateChangedListener);
        // Long press starts a drag: moveListener swaps entries in showList while it moves, and
        // stateChangedListener sends the new order once it ends.
        mRecyclerView.setLongPressDragEnabled(true);
        mRecyclerView.setSwipeItemClickListener(mSwipeItemClickListener);
        mRecyclerView.setAdapter(mAdapter);
        View mFooterView = LayoutInflater.from(getContext()).inflate(R.layout.currency_add_more_btn, mRecyclerView, false);
        LinearLayout button = (LinearLayout) mFooterView.findViewById(R.id.currency_add_more_ll);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // More than 10 rows shows the limit toast; with 10 or fewer, CurrencyListActivity
                // opens in mode 2 under request code 1.
                if (mAdapter.getDataList().size() > 10) {
                    Toast.makeText(getContext(), R.string.currency_add_more_limit, Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(getContext(), CurrencyListActivity.class);
                    intent.putExtra(MAIN_OR_SUB_STRING, 2);
                    startActivityForResult(intent, 1);
                }
            }
        });
        mRecyclerView.addFooterView(mFooterView);

        mainEditorV.setInputType(InputType.TYPE_CLASS_TEXT);
        keyboardManagerNumber = new KeyboardManager(getContext());
        // Creates numberKeyboard, so it must run before bindToEditor, which receives that
        // keyboard.
        initNumberKeyboard();
        keyboardManagerNumber.bindToEditor(mainEditorV, numberKeyboard);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onViewCreated; the touch listener registered in onCreateView is
        // removed next.
        EventBus.getDefault().unregister(this);
        ((MainActivity2) getActivity()).unRegisterMyTouchListener(myTouchListener);
    }

    @Override
    protected CurrencyFragmentView onCreateMvpView() {
        // The fragment is its own MVP view, so presenter results arrive in the on... callbacks
        // below.
        return this;
    }

    @Override
    protected void initInject(FragmentComponent component) {
        // Hands this fragment to the FragmentComponent so its injected members are set.
        component.inject(this);
    }


    @Override
    public void onCurrencyListStart() {
        //抖动
        if (TextUtils.isEmpty(mainEditorV.getText().toString())) {
            Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);//加载动画资源文件
            mainEditorV.startAnimation(shake); //给组件播放动画效果
        }
    }


    @Override
    public void onCurrencyListFailed(String errorMessage) {
        //提示网络错误
        if (TextUtils.isEmpty(mainNameTv.getText()) && TextUtils.isEmpty(subNameTv.getText())) {
            noNetFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCurrencyListRequestSuccess(List<CurrencyRateDtoModel> list) {
        // Any success hides the no-network view, even when the list is empty.
        noNetFrameLayout.setVisibility(View.GONE);
        mineList = list;
        // An empty list changes nothing else on screen.
        if (list.size() >= 1) {
            //获取货币列表首位 作为顶部相对
            CurrencyRateDtoModel headerModel1 = new CurrencyRateDtoModel();
            CurrencyRateDtoModel headerModel2 = new CurrencyRateDtoModel();
            // The first item with type 1 becomes headerModel2 and leaves the list; its main code
            // and rate fill the two exchange lines. With no type-1 item, headerModel2 stays a new
            // empty model.
            for (CurrencyRateDtoModel item : list) {
                if (item.getType() == 1) {
                    headerModel2 = item;
                    list.remove(item);
                    // removing while iterating must end the loop
                    break;
                }
            }
            // After that removal the first remaining item is the main header; it supplies both
            // icons, both names and the rate used for subNumberTV, and it leaves the list too.
            headerModel1 = list.get(0);
            list.remove(headerModel1);

            mainIconImgV.setImageURI(Uri.parse(headerModel1.getMainLogoUrl()));
            subIconImgV.setImageURI(Uri.parse(headerModel1.getLogoUrl()));
            mainNameTv.setText(headerModel1.getMainCurrencyCode());
            subNameTv.setText(headerModel1.getSubCurrencyCode());

            // With headerModel1 main USD, rate 7.1 and headerModel2 main CNY, rate 0.14, the lines
            // read '1USD=7.1CNY' and '1CNY=0.14USD'.
            mainExchangeShowTV.setText("1" + headerModel1.getMainCurrencyCode() + "=" + headerModel1.getExchangeRate() + headerModel2.getMainCurrencyCode());
            subExchangeShowTV.setText("1" + headerModel2.getMainCurrencyCode() + "=" + headerModel2.getExchangeRate() + headerModel1.getMainCurrencyCode());

            subNumberTV.setText("");
            // Same 100 default as the rows; e.g. rate 7.1 and an empty editor give
            // getCaculatorStr(710.0).
            double num1 = mainEditorV.getText().length() > 0 ? Double.parseDouble(mainEditorV.getText().toString().trim()) : 100;
            subNumberTV.setText(CaclutorStrUtil.getCaculatorStr(Double.parseDouble(headerModel1.getExchangeRate()) * num1));
            // showList and the adapter now get the list with both header items removed.
            showList = list;
            mAdapter.setDataList(list);

            final CurrencyRateDtoModel finalHeaderModel = headerModel1;
            // The watcher keeps finalHeaderModel, the main header of the load that added it, and
            // replaces the watcher of the load before.
            mainEditorV.removeTextChangedListener(mTextWatcher);
            mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Blank text recomputes with the 100 default when the editor has no
                    // characters, then refreshes every row so they use the same amount.
                    if (TextUtils.isEmpty(s.toString().trim())) {
                        subNumberTV.setText("");
                        double num1 = mainEditorV.getText().length() > 0 ? Double.parseDouble(mainEditorV.getText().toString().trim()) : 100;
                        subNumberTV.setText(CaclutorStrUtil.getCaculatorStr(Double.parseDouble(finalHeaderModel.getExchangeRate().trim()) * num1));
                        mAdapter.notifyDataSetChanged();
                    } else {
                        String temp = s.toString();
                        // 保留2位小数
                        int posDot = temp.indexOf(".");
                        // A dot that comes first gets a 0 before it, as the keyboard types it; the
                        // insert runs this watcher again.
                        if (posDot == 0) {
                            s.insert(0, "0");
                            return;
                        }
                        // Here posDot can only be -1 (no dot), since 0 returned above; the whole
                        // number is used as typed.
                        if (posDot <= 0) {
                            subNumberTV.setText("");
                            double num1 = mainEditorV.getText().length() > 0 ? Double.parseDouble(mainEditorV.getText().toString().trim()) : 100;
                            subNumberTV.setText(CaclutorStrUtil.getCaculatorStr(Double.parseDouble(finalHeaderModel.getExchangeRate().trim()) * num1));
                            mAdapter.notifyDataSetChanged();
                            return;
                        }
                        // More than two digits after the dot drops the third one; e.g. '12.345'
                        // has posDot 2 and three fraction digits, so index 5 is deleted, giving
                        // '12.34'. The delete re-enters this watcher, which computes on '12.34',
                        // and this call then computes again on the same text.
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                        subNumberTV.setText("");
                        double num1 = mainEditorV.getText().length() > 0 ? Double.parseDouble(mainEditorV.getText().toString().trim()) : 100;
                        // The rate is read from the header model the watcher captured, so amounts
                        // follow the most recent successful load.
                        subNumberTV.setText(CaclutorStrUtil.getCaculatorStr(Double.parseDouble(finalHeaderModel.getExchangeRate().trim()) * num1));
                        mAdapter.notifyDataSetChanged();

                    }



                }
            };
            mainEditorV.addTextChangedListener(mTextWatcher);
        }



    }


    @OnClick(R.id.tab_cur_frag_img11)
    public void onAppRateOperateChange(View v) {
        ArrayList<UserCurrencyDtoModel> data = new ArrayList<>();
        UserCurrencyDtoModel model = new UserCurrencyDtoModel();
        if (!TextUtils.isEmpty(mainNameTv.getText())) {

            model.setSubCurrencyCode(mainNameTv.getText().toString());
        } else {

            model.setSubCurrencyCode("");
        }

        data.add(model);
        getPresenter().appRateOperateInfoFragmentReq(6, subNameTv.getText().toString(), data);

    }


    @OnClick(R.id.tab_cur_ico1)
    public void onCurrencyMainIconClick(View v) {
        // The main icon and the main name open the list in mode 0 under request code 1; the sub
        // icon and name use mode 1.
        Intent intent = new Intent(getContext(), CurrencyListActivity.class);
        intent.putExtra(MAIN_OR_SUB_STRING, 0);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.tab_cur_name1)
    public void onCurrencyMainIconClick2(View v) {
        Intent intent = new Intent(getContext(), CurrencyListActivity.class);
        intent.putExtra(MAIN_OR_SUB_STRING, 0);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.tab_cur_ico2)
    public void onCurrencySubIconClick(View v) {
        Intent intent = new Intent(getContext(), CurrencyListActivity.class);
        intent.putExtra(MAIN_OR_SUB_STRING, 1);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.tab_cur_name2)
    public void onCurrencySubIconClick2(View v) {
        Intent intent = new Intent(getContext(), CurrencyListActivity.class);
        intent.putExtra(MAIN_OR_SUB_STRING, 1);
        startActivityForResult(intent, 1);
    }


    @OnClick(R.id.no_network_view)
    public void onNoNetWorkViewClick(View v) {
        //获取数据列表
        getPresenter().getHomeExchangeRateInfoFragmentReq();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 1 is handled; the mode extra picks the operation: 0
        // sends 4 with the chosen code as main currency and no list, 1 sends 5 with the current
        // main name and the code as sub, 2 sends 1 with the code as an added row.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            String code = data.getStringExtra("currency_item_name");
            int leftInt = data.getIntExtra(MAIN_OR_SUB_STRING, 0);
            if (leftInt == 0) {

                getPresenter().appRateOperateInfoFragmentReq(4, code, null);

            } else if (leftInt == 1) {

                ArrayList<UserCurrencyDtoModel> userCurrencies = new ArrayList<>();
                UserCurrencyDtoModel userCurrency = new UserCurrencyDtoModel();
                userCurrency.setSubCurrencyCode(code);
                userCurrencies.add(userCurrency);
                getPresenter().appRateOperateInfoFragmentReq(5, mainNameTv.getText().toString(), userCurrencies);

            } else if (leftInt == 2) {
                //添加
                ArrayList<UserCurrencyDtoModel> userCurrencies = new ArrayList<>();
                UserCurrencyDtoModel userCurrency = new UserCurrencyDtoModel();
                userCurrency.setSubCurrencyCode(code);
                userCurrencies.add(userCurrency);
                getPresenter().appRateOperateInfoFragmentReq(1, mainNameTv.getText().toString(), userCurrencies);
            }

        }
    }

    /**
     * EventBus delivers this on the main thread while the fragment is registered; the getView
     * check skips the request once the view is gone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHome_nav_refresh1(Home_Tab_Refresh_Event event) {
        // Only refresh number 1 reloads the data.
        if (getView() != null) {
            if (event.getRefreshNum() == 1) {
                getPresenter().getHomeExchangeRateInfoFragmentReq();
            }
        }
    }

    private OnItemMoveListener moveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            boolean isMove = false;
            // Moves are refused when either position is at or past showList.size(), so a drag
            // cannot swap a row with a non-data item; returning false tells the list the move did
            // not happen.
            if (srcHolder.getAdapterPosition() < showList.size() && targetHolder.getAdapterPosition() < showList.size()) {
                // Each step swaps neighbours as the row passes them, so a long drag becomes a
                // chain of swaps in showList.
                Collections.swap(showList, srcHolder.getAdapterPosition(), targetHolder.getAdapterPosition());
                mAdapter.notifyItemMoved(srcHolder.getAdapterPosition(), targetHolder.getAdapterPosition());
                isMove = true;
            }
            return isMove;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

        }
    };

    private OnItemStateChangedListener stateChangedListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Runs when a drag ends (idle); it sends operation 3 with the full new order: the
            // header sub code first, then every row's sub code in showList order.
            if (actionState == OnItemStateChangedListener.ACTION_STATE_IDLE) {
                if (showList.size() > 0 && viewHolder.getPosition() < showList.size()) {
                    ArrayList<UserCurrencyDtoModel> data = new ArrayList<>();
                    UserCurrencyDtoModel model0 = new UserCurrencyDtoModel();
                    // An empty header name is sent as an empty string so the header slot still
                    // comes first.
                    model0.setSubCurrencyCode(TextUtils.isEmpty(subNameTv.getText().toString()) ? "" : subNameTv.getText().toString());
                    data.add(model0);
                    for (CurrencyRateDtoModel mModel : showList) {
                        UserCurrencyDtoModel model = new UserCurrencyDtoModel();
                        model.setSubCurrencyCode(mModel.getSubCurrencyCode());
                        data.add(model);
                    }
                    getPresenter().appRateOperateInfoFragmentReq(3, TextUtils.isEmpty(mainNameTv.getText().toString()) ? "" : mainNameTv.getText().toString(), data);
                }
            }
        }
    };

    private void initNumberKeyboard() {

        /**
         * 一、键盘初始化
         */
        numberKeyboard = new NumberKeyboard(getContext(), R.xml.keyboard_number);

        /**
         * 获取完成Action点击事件
         */
        numberKeyboard.setActionDoneClickListener(new NumberKeyboard.ActionDoneClickListener() {

            //完成按钮点击事件的回调
            @Override
            public void onActionDone(CharSequence editText) {
                if (!TextUtils.isEmpty(editText) && !editText.toString().equals("0") && editText.toString().equals("0.0")) {

                }
            }
        });

        numberKeyboard.setKeyStyle(new BaseKeyboard.KeyStyle() {
            @Override
            public Integer getKeyTextColor(Keyboard.Key key) {
                // The done key is white. null keeps the keyboard's default colour.
                if (key.codes[0] == getContext().getResources().getInteger(R.integer.action_done)) {
                    return Color.WHITE;
                }
                return null;
            }

            @Override
            public CharSequence getKeyLabel(Keyboard.Key key) {
                return null;
            }

            @Override
            public Float getKeyTextSize(Keyboard.Key key) {
                //获取字体大小
                if (key.codes[0] == getContext().getResources().getInteger(R.integer.action_done)) {
                    return convertSpToPixels(getContext(), 20);
                }
                return convertSpToPixels(getContext(), 24);
            }

            @Override
            public Drawable getKeyBackound(Keyboard.Key key) {
                // A key that declares iconPreview uses it as its background; all others share
                // key_number_bg.
                if (key.iconPreview != null) {
                    return key.iconPreview;
                }
                return ContextCompat.getDrawable(getContext(), R.drawable.key_number_bg);
            }
        });

    }

    public float convertSpToPixels(Context context, float sp) {
        // Converts with the display's scaled density; e.g. 20sp at scaled density 3.0 gives 60
        // pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    private NumberKeyboard numberKeyboard;


    @OnClick(R.id.tab_cur_edit1)
    public void onEditorText1Click(View v) {
        // Undoes the setFocusable(false) from the touch listener, then focuses the editor and puts
        // the cursor at the end; onEditorText1Click2 runs the same steps for the calculator icon.
        mainEditorV.setFocusable(true);
        mainEditorV.setFocusableInTouchMode(true);
        mainEditorV.requestFocus();
        mainEditorV.findFocus();
        mainEditorV.setSelection(mainEditorV.getText().length());
    }

    @OnClick(R.id.tab_cur_cal1)
    public void onEditorText1Click2(View v) {
        mainEditorV.setFocusable(true);
        mainEditorV.setFocusableInTouchMode(true);
        mainEditorV.requestFocus();
        mainEditorV.findFocus();
        mainEditorV.setSelection(mainEditorV.getText().length());
    }

}
