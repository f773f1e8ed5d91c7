/*
 * Takes a search term, keeps a history of past terms and opens JingGuanSearchResultsActivity with
 * the term in the "keys" extra. Input is filtered as it is typed so only letters, digits and
 * Chinese characters remain. History is read from JingGuanRecordsDao into tempList and copied in
 * reverse into searchRecordsList, which backs the flow-layout adapter. checkRecordsSize then shows
 * or hides the history block. The keyboard search action, the search button and a tap on a history
 * tag each start the results screen.
 */
package cn.torrabex.module.home.jgxp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.LiShiSousuoAdapter;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.FlowLayout;
import cn.torrabex.utils.JingGuanRecordsDao;
import cn.torrabex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class JingGuanSearchActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.tv_sousuo)
    TextView tvSousuo;
    @BindView(R.id.et_sousuo)
    EditText etSousuo;

    @BindView(R.id.flow)
    FlowLayout flow;
    @BindView(R.id.rl_lishi)
    RelativeLayout rlLishi;
    @BindView(R.id.sv)
    ScrollView sv;
    private JingGuanRecordsDao recordsDao;
    /**
     * Records as read from the DAO, before reversal.
     */
    private List<String> tempList;
    /**
     * Reversed copy of tempList that the history adapter displays; it is emptied or refilled only
     * through reversedList.
     */
    private List<String> searchRecordsList;
    LiShiSousuoAdapter liShiSousuoAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jing_guan_search);
        ButterKnife.bind(this);
        // Every edit rewrites the box with its filtered text, e.g. "a-b" becomes "ab" with the
        // cursor moved to the end. setText fires this watcher again, but the second pass finds the
        // text already clean and stops, so it re-enters only once.
        etSousuo.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = etSousuo.getText().toString();
                String str = stringFilter(editable.toString());
                if(!editable.equals(str)){
                    etSousuo.setText(str);
                    //设置新的光标所在位置
                    etSousuo.setSelection(str.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etSousuo.setOnEditorActionListener(new TextView.OnEditorActionListener(){

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isSolved = false;
                // Only the keyboard's search key is handled; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    String str = etSousuo.getText().toString();
                    // Store the term, reload the full record list, rebuild the reversed view list
                    // and update visibility before notifying the adapter, so the history is
                    // current when the user comes back.
                    recordsDao.addRecords(str);
                    tempList.clear();
                    tempList.addAll(recordsDao.getRecordsList());
                    reversedList();
                    checkRecordsSize();
                    liShiSousuoAdapter.notifyDataChanged();
                    Intent intent = new Intent(JingGuanSearchActivity.this, JingGuanSearchResultsActivity.class);
                    intent.putExtra("keys", str);
                    startActivity(intent);
                    isSolved = true;
                }
                return isSolved;
            }
        });
        initData();
    }


    /**
     * Deletes every character outside ASCII letters, digits and the common CJK ideograph range,
     * then trims; e.g. "ab c-1" becomes "abc1". The pattern is compiled again on each call.
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // 只允许字母、数字和汉字
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    @OnClick({R.id.iv_back, R.id.iv_del, R.id.tv_sousuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_del:
                // Clearing tempList before reversedList leaves searchRecordsList empty, so the
                // adapter refresh shows no tags; the stored records are deleted as well.
                tempList.clear();
                reversedList();
                recordsDao.deleteAllRecords();
                liShiSousuoAdapter.notifyDataChanged();
                rlLishi.setVisibility(View.GONE);
                etSousuo.setHint("搜索");
                break;
            case R.id.tv_sousuo:
                // Blank or whitespace-only input only shows a toast; otherwise the untrimmed text
                // is what gets stored and sent.
                if (TextUtils.isEmpty(etSousuo.getText().toString().trim())) {
                    ToastUtils.show(this, "请输入要查找的条件");
                } else {
                    String str = etSousuo.getText().toString();
                    recordsDao.addRecords(str);
                    tempList.clear();
                    tempList.addAll(recordsDao.getRecordsList());
                    reversedList();
                    checkRecordsSize();
                    liShiSousuoAdapter.notifyDataChanged();
                    Intent intent = new Intent(JingGuanSearchActivity.this, JingGuanSearchResultsActivity.class);
                    intent.putExtra("keys", str);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Runs at the end of onCreate after binding, because it uses the bound flow and rlLishi views;
     * the listeners set earlier in onCreate use recordsDao, tempList and the adapter created here.
     */
    private void initData() {
        recordsDao = new JingGuanRecordsDao(this);
        searchRecordsList = new ArrayList<>();
        tempList = new ArrayList<>();
        tempList.addAll(recordsDao.getRecordsList());
        reversedList();//倒序处理

        checkRecordsSize();
        liShiSousuoAdapter = new LiShiSousuoAdapter(this, searchRecordsList);
        flow.setAdapter(liShiSousuoAdapter);

        liShiSousuoAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // position indexes the displayed, reversed list, so it maps straight to the tapped
                // tag. Writing the term back into the box runs it through the input filter.
                String string = searchRecordsList.get(position);
                recordsDao.addRecords(string);
                reversedList();
                etSousuo.setText(string);
                etSousuo.setSelection(string.length());
                Intent intent = new Intent(JingGuanSearchActivity.this, JingGuanSearchResultsActivity.class);
                intent.putExtra("keys", string);
                startActivity(intent);

            }
        });


    }

    /**
     * Hides the history block when there is nothing to show.
     */
    private void checkRecordsSize() {
        if (searchRecordsList.size() == 0) {
            rlLishi.setVisibility(View.GONE);
        } else {
            rlLishi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies tempList into searchRecordsList in reverse order, e.g. [a, b, c] becomes [c, b, a].
     * The target is cleared and refilled rather than reassigned, so it stays the same list object
     * handed to the adapter.
     */
    private void reversedList() {
        searchRecordsList.clear();
        for (int j = tempList.size() - 1; j >= 0; j--) {
            searchRecordsList.add(tempList.get(j));

        }
    }
}
