/*
 * A fragment that converts an amount from a main currency into a sub currency in its header, and
 * into each rate in a list below it. The presenter loads the data when the view is created, when
 * the no-network view is tapped, on tab refresh event 0, and after a currency is picked or the
 * pair is swapped; it reports back through onPriceRatioListStart, onPriceRatioListFailed and
 * onPriceRatioSuccess. Each success fills the header from the first model, gives the list to the
 * adapter and installs a TextWatcher. Every amount is the typed number, or 100 when the field is
 * empty, times a model's huiOut. Touches from the host activity take focus from the editor when
 * they land outside it and above the number keyboard.
 */
package com.galsato.linecurrency.controller.priceratio;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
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
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.galsato.common.Utils.CaclutorStrUtil;
import com.galsato.common.caculator.BaseKeyboard;
import com.galsato.common.caculator.KeyboardManager;
import com.galsato.common.caculator.NumberKeyboard;
import com.galsato.linecurrency.R;
import com.galsato.linecurrency.adapter.BaseAdapter;
import com.galsato.linecurrency.controller.currencylist.CurrencyListActivity;
import com.galsato.linecurrency.controller.nonet.NoNetFrameLayout;
import com.galsato.linecurrency.controller.tabbar.MainActivity2;
import com.galsato.linecurrency.event.ExitCalculator;
import com.galsato.linecurrency.event.Home_Tab_Refresh_Event;
import com.galsato.linecurrency.inject.component.FragmentComponent;
import com.galsato.linecurrency.model.CurrencyParityDtoModel;
import com.galsato.linecurrency.mvp.MvpBaseFragment;
import com.galsato.linecurrency.mvp.presenters.PriceRatioFragmentPresenter;
import com.galsato.linecurrency.mvp.views.PriceRatioFragmentView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PriceRatioFragment extends MvpBaseFragment<PriceRatioFragmentView, PriceRatioFragmentPresenter> implements PriceRatioFragmentView{
    /**
     * Intent extra that holds 0 for the main currency or 1 for the sub currency; it goes to
     * CurrencyListActivity and is read back from the result in onActivityResult.
     */
    public static final String MAIN_OR_SUB_STRING = "main_or_sub_selStr";

    @BindView(R.id.icon11)
    SimpleDraweeView header1IconV;
    @BindView(R.id.text11)
    TextView header1NameTV;
    @BindView(R.id.number1111)
    EditText header1EditorText;
    @BindView(R.id.icon22)
    SimpleDraweeView header2IconV;
    @BindView(R.id.text22)
    TextView header2NameTV;
    @BindView(R.id.number2222)
    TextSwitcher headerNumberText2;
    @BindView(R.id.trend_ratio_recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Rows read header1EditorText when they are bound, so notifyDataSetChanged is enough to
     * recompute every row after an edit.
     */
    PriceRatioFragmentAdapter mAdapter;
    @BindView(R.id.no_network_view)
    NoNetFrameLayout noNetFrameLayout;

    /**
     * First model of the last successful load; the TextWatcher reads its huiOut, and it is set
     * before the watcher is added.
     */
    private CurrencyParityDtoModel headerViewModel;
    private KeyboardManager keyboardManagerNumber;
    private NumberKeyboard numberKeyboard;
    private MainActivity2.MyTouchListener myTouchListener;
    /**
     * Held so that the next successful load can remove the watcher before it adds a new one.
     */
    private TextWatcher mTextWatcher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.trend_ratio_frgment, container, false);

        // The host must be MainActivity2 because of the casts here and in onDestroyView; the
        // listener is unregistered there.
        myTouchListener = new MainActivity2.MyTouchListener() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                //这里处理触摸的Activity事件
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The test uses whichever view has focus in the activity, so touches only take
                    // focus away while an EditText holds it.
                    if (isShouldHideInput(getActivity().getCurrentFocus(), event)) {
                        header1EditorText.setFocusable(false);
                    }
                }
            }
        };

        ((MainActivity2) getActivity()).registerMyTouchListener(myTouchListener);
        return rootView;
    }

    /**
     * Returns true only when v is an EditText, the touch falls outside v's window rectangle, and
     * the touch is above the top of the keyboard view. Example: an editor at (40,200) sized 300x60
     * covers x 41 to 339 and y 201 to 259 under the strict comparisons; a touch at y 150 with the
     * keyboard top at 900 gives true, and a touch at y 950 on the keyboard gives false.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        boolean ret = false;
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                ret = false;
            } else {
                // Only touches above the keyboard count as leaving the editor
                int[] location = new int[2];
                // keyboardManagerNumber is created in initView, so this only works after
                // onViewCreated has run.
                keyboardManagerNumber.mKeyboardWithSearchView.getLocationInWindow(location);

                if (event.getY() < location[1]) {
                    ret = true;
                }
            }
        }
        return ret;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, which uses the bound fields.
        ButterKnife.bind(this, view);
        // Registered with each view and unregistered when the view is destroyed.
        EventBus.getDefault().register(this);
        initView();
        // Starts the first load; its result arrives through onPriceRatioSuccess or
        // onPriceRatioListFailed.
        getPresenter().getPriceRatioFragmentReq();
        header1EditorText.setSelection(header1EditorText.getText().length());

        // A TextSwitcher builds its two child TextViews from this factory; each shows the header
        // result as white 21sp text, right-aligned on one line.
        headerNumberText2.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getContext());
                textView.setTextSize(21);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                return textView;
            }
        });

    }

    private void initView() {
        mAdapter = new PriceRatioFragmentAdapter(getContext());

        // Two decorations are added: this divider decorator and the DividerItemDecoration below,
        // each with its own drawable.
        mRecyclerView.addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider), true));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recycleview_fg_line1));
        mRecyclerView.addItemDecoration(divider);

        mRecyclerView.setAdapter(mAdapter);

        // The editor is bound below to the custom NumberKeyboard through KeyboardManager, so
        // initNumberKeyboard has to run before bindToEditor.
        header1EditorText.setInputType(InputType.TYPE_CLASS_TEXT);
        keyboardManagerNumber = new KeyboardManager(this.getContext());

        initNumberKeyboard();
        keyboardManagerNumber.bindToEditor(header1EditorText, numberKeyboard);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onViewCreated so that events no longer reach a fragment whose
        // view is gone.
        EventBus.getDefault().unregister(this);
        ((MainActivity2) getActivity()).unRegisterMyTouchListener(myTouchListener);
    }

    @Override
    protected PriceRatioFragmentView onCreateMvpView() {
        return this;
    }

    @Override
    protected void initInject(FragmentComponent component) {
        component.inject(this);
    }

    /**
     * Shakes the amount field when a load starts while it is empty.
     */
    @Override
    public void onPriceRatioListStart() {
        if (TextUtils.isEmpty(header1EditorText.getText().toString())) {
            Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
            header1EditorText.startAnimation(shake);
        }
    }

    /**
     * The no-network overlay only appears when both currency names are empty, meaning nothing has
     * loaded yet; a failed refresh after a good load keeps the old data on screen.
     */
    @Override
    public void onPriceRatioListFailed(String errorMessage) {
        if (TextUtils.isEmpty(header1NameTV.getText()) && TextUtils.isEmpty(header2NameTV.getText())) {
            noNetFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPriceRatioSuccess(final List<CurrencyParityDtoModel> list) {
        noNetFrameLayout.setVisibility(View.GONE);
        // An empty list leaves the header, adapter and watcher as they were; noNetFrameLayout is
        // still hidden.
        if (list.size() >= 1) {

            headerViewModel = list.get(0);

            header1IconV.setImageURI(Uri.parse(headerViewModel.getMainLogoUrl()));
            header1NameTV.setText(headerViewModel.getMainCurrencyCode());

            header2IconV.setImageURI(Uri.parse(headerViewModel.getSubLogoUrl()));
            header2NameTV.setText(headerViewModel.getSubCurrencyCode());
            headerNumberText2.setText("");

            // Example: with the editor empty and huiOut "7.12", num1 stays 100 and 712.0 is
            // formatted into the header.
            double num1=100;
            if(header1EditorText.getText().length()>0){
                num1 = Double.parseDouble(header1EditorText.getText().toString().trim());

            }
            headerNumberText2.setText(CaclutorStrUtil.getCaculatorStr(Double.parseDouble(headerViewModel.getHuiOut().trim())*num1));


            // The range 0 to size covers the whole list, so the adapter also shows the model used
            // for the header.
            List<CurrencyParityDtoModel> mineList = list.subList(0, list.size());
            mAdapter.setDataList(mineList);

            // One watcher at a time: each load replaces the one before.
            header1EditorText.removeTextChangedListener(mTextWatcher);
            mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any edit recomputes the header amount and refreshes every row.
                    if (!TextUtils.isEmpty(s.toString().trim())) {
                        String temp = s.toString();
                        int posDot = temp.indexOf(".");
                        // A dot that comes first gets a 0 before it, as the keyboard types it; the
                        // insert runs this watcher again.
                        if (posDot == 0) {
                            s.insert(0, "0");
                            return;
                        }
                        // posDot is -1 when there is no dot; the text is then used without
                        // trimming decimals.
                        if (posDot <= 0) {
                            headerNumberText2.setText("");
                            double num=100;
                            if(header1EditorText.getText().length()>0){
                                num = Double.parseDouble(header1EditorText.getText().toString().trim());

                            }
                            headerNumberText2.setText(CaclutorStrUtil.getCaculatorStr(Double.parseDouble(headerViewModel.getHuiOut().trim())*num));
                            mAdapter.notifyDataSetChanged();

                            return;
                        }
                        // Keep at most two decimal places
                        if (temp.length() - posDot - 1 > 2) {
                            // Example: "1.234" has posDot 1 and 5 - 1 - 1 = 3 decimals, so the
                            // char at index 4 is deleted, leaving "1.23". The delete runs this
                            // watcher again, and this pass then recomputes with the trimmed text.
                            s.delete(posDot + 3, posDot + 4);
                        }

                        headerNumberText2.setText("");
                            double num=100;
                            if(header1EditorText.getText().length()>0){
                                num = Double.parseDouble(header1EditorText.getText().toString().trim());

                            }
                            headerNumberText2.setText(CaclutorStrUtil.getCaculatorStr(Double.parseDouble(headerViewModel.getHuiOut().trim())*num));

                        mAdapter.notifyDataSetChanged();
                    } else {

                        // The text is empty or blank here; when it is empty its length is 0, so
                        // the amounts fall back to 100 times huiOut.
                        headerNumberText2.setText("");
                        double num=100;
                        if(header1EditorText.getText().length()>0){
                            num = Double.parseDouble(header1EditorText.getText().toString().trim());

                        }
                        headerNumberText2.setText(CaclutorStrUtil.getCaculatorStr(Double.parseDouble(headerViewModel.getHuiOut().trim())*num));


                        mAdapter.notifyDataSetChanged();
                    }
                }
            };
            header1EditorText.addTextChangedListener(mTextWatcher);
        }
    }

    @OnClick(R.id.icon11)
    public void onMainCurrencyBtnClick(View view) {
        // Request code 0 with side flag 0 asks the list activity for a new main currency.
        Intent intent = new Intent(getContext(), CurrencyListActivity.class);
        intent.putExtra(MAIN_OR_SUB_STRING, 0);
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.text11)
    public void onMainCurrencyBtnClick2(View view) {
        Intent intent = new Intent(getContext(), CurrencyListActivity.class);
        intent.putExtra(MAIN_OR_SUB_STRING, 0);
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.icon22)
    public void onSubCurrencyBtnClick(View view) {
        // Side flag 1 asks for a new sub currency under the same request code 0.
        Intent intent = new Intent(getContext(), CurrencyListActivity.class);
        intent.putExtra(MAIN_OR_SUB_STRING, 1);
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.text22)
    public void onSubCurrencyBtnClick2(View view) {
        Intent intent = new Intent(getContext(), CurrencyListActivity.class);
        intent.putExtra(MAIN_OR_SUB_STRING, 1);
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.trend_ratio_exchange_btn)
    public void onExchangeBtnClick(View view) {
        // Passes the sub code first and the main code second, which swaps the pair for the next
        // load.
        getPresenter().exchangePriceRatioFragmentReq(header2NameTV.getText().toString(), header1NameTV.getText().toString());
    }

    @OnClick(R.id.no_network_view)
    public void onNoNetWorkViewClick(View view) {
        getPresenter().getPriceRatioFragmentReq();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 0 is handled; data is read without a null check.
        if (android.app.Activity.RESULT_OK == resultCode && requestCode == 0) {
            String code = data.getStringExtra("currency_item_name");
            // A result without the flag defaults to 0, which replaces the main currency.
            int leftInt = data.getIntExtra(MAIN_OR_SUB_STRING, 0);
            if (leftInt == 0) {
                // The main currency becomes the chosen code and the current sub currency is kept.
                getPresenter().exchangePriceRatioFragmentReq(code, header2NameTV.getText().toString());
            } else {
                getPresenter().exchangePriceRatioFragmentReq(header1NameTV.getText().toString(), code);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHome_nav_refresh1(Home_Tab_Refresh_Event event) {
        // Events can arrive after onDestroyView; a null view means there are no bound fields to
        // use.
        if (getView() == null) {
            return;
        }
        // Only refresh number 0 reloads this fragment.
        if (event.getRefreshNum() == 0) {
            getPresenter().getPriceRatioFragmentReq();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitCalculator(ExitCalculator event) {
        if (getView() == null) {
            return;
        }

        // Making the editor unfocusable takes input away from it; the two editor click handlers
        // restore focusability.
        header1EditorText.setFocusable(false);


    }

    private void initNumberKeyboard() {
        // The number keyboard is built from R.xml.keyboard_number, and its key style is set before
        // bindToEditor uses it.
        numberKeyboard = new NumberKeyboard(getContext(), R.xml.keyboard_number);

        numberKeyboard.setActionDoneClickListener(new NumberKeyboard.ActionDoneClickListener() {
            @Override
            public void onActionDone(CharSequence charSequence) {
                if (TextUtils.isEmpty(charSequence) || charSequence.toString().equals("0") || charSequence.toString().equals("0.0")) {

                } else {

                }
            }
        });

        numberKeyboard.setKeyStyle(new BaseKeyboard.KeyStyle() {
            @Override
            public Drawable getKeyBackound(Keyboard.Key key) {
                // A key with a preview icon uses that icon as its background; every other key uses
                // key_number_bg.
                return (key.iconPreview != null )? key.iconPreview : ContextCompat.getDrawable(getContext(),R.drawable.key_number_bg);
            }

            @Override
            public CharSequence getKeyLabel(Keyboard.Key key) {

                return null;
            }

            @Override
            public Integer getKeyTextColor(Keyboard.Key key) {
                // The done key is recognised by its first code matching the action_done integer
                // resource; it gets white text, and null leaves every other key at its default
                // color.
                return (key.codes[0]==getContext().getResources().getInteger(R.integer.action_done)) ? Color.WHITE : null;
            }

            @Override
            public Float getKeyTextSize(Keyboard.Key key) {
                // The done key gets 20sp and every other key 24sp, both converted to pixels.
                return (key.codes[0]==getContext().getResources().getInteger(R.integer.action_done)) ? convertSpToPixels(getContext(),20) : convertSpToPixels(getContext(),24);
            }
        });
    }

    /**
     * Converts sp to pixels for this device's display metrics, e.g. 24sp becomes 48px when the
     * scaled density is 2.
     */
    public float convertSpToPixels(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    @OnClick(R.id.number1111)
    public void onEditorText1Click(View view) {
        // Makes the field focusable again after the touch listener or ExitCalculator turned that
        // off, then puts the cursor at the end.
        header1EditorText.setFocusable(true);
        header1EditorText.setFocusableInTouchMode(true);
        header1EditorText.requestFocus();
        header1EditorText.findFocus();
        header1EditorText.setSelection(header1EditorText.getText().length());
    }

    @OnClick(R.id.calculator1)
    public void onEditorText1Click2(View view) {
        // The calculator button does the same as tapping the field: it restores focus and puts the
        // cursor at the end.
        header1EditorText.setFocusable(true);
        header1EditorText.setFocusableInTouchMode(true);
        header1EditorText.requestFocus();
        header1EditorText.findFocus();
        header1EditorText.setSelection(header1EditorText.getText().length());
    }

    /**
     * Inner class, so each row reads the fragment's current editor text when it is bound.
     */
    class PriceRatioFragmentAdapter extends BaseAdapter<CurrencyParityDtoModel, PriceRatioFragmentAdapter.ViewHolder> {

        public PriceRatioFragmentAdapter(Context context) {
            super(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.item_price_ratio1, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            CurrencyParityDtoModel model = getData(position);

            holder.iconImageView.setImageURI(Uri.parse(model.getOrgLogoUrl()));
            holder.nameTextView.setText(model.getOrgName());
            holder.amountTextView.setText("");

            // Example: with the editor at "50" and a row huiOut of "0.91", the row shows the
            // formatted 45.5; with the editor empty it shows 91.0.
            double num1=100;
            if(header1EditorText.getText().length()>0){
                num1 = Double.parseDouble(header1EditorText.getText().toString().trim());

            }
            double num2 = Double.parseDouble(model.getHuiOut().trim());
            double num3 = num1*num2;
            holder.amountTextView.setText(CaclutorStrUtil.getCaculatorStr(num3));
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.item_icon1)
            SimpleDraweeView iconImageView;
            @BindView(R.id.item_text1)
            TextView nameTextView;
            @BindView(R.id.item_text2)
            TextSwitcher amountTextView;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Each row's amount switcher gets its own factory, which builds grey 20sp
                // TextViews, right-aligned on one line, from the fragment's context.
                amountTextView.setFactory(new ViewSwitcher.ViewFactory() {
                    @Override
                    public View makeView() {
                        TextView textView = new TextView(PriceRatioFragment.this.getContext());
                        textView.setTextSize(20);
                        textView.setTextColor(Color.parseColor("#767F8F"));
                        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                        textView.setSingleLine(true);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        return textView;
                    }
                });
            }
        }
    }
}
