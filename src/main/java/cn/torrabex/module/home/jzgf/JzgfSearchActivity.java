/*
 * Handles search entry for code standards: the text field strips every character that is not a
 * letter, digit or CJK ideograph, and searching from the keyboard or the button stores the term
 * through JzgfRecordsDao and opens JzgfSearchResultsActivity with it as "keys". History is kept in
 * two lists: tempList mirrors the DAO's order, and searchRecordsList is its reversed copy that
 * backs the FlowLayout adapter. After tempList changes, reversedList must run before
 * notifyDataChanged, and checkRecordsSize shows or hides the history panel. The delete icon clears
 * both lists and the DAO.
 */
package cn.torrabex.module.home.jzgf;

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
import cn.torrabex.utils.JzgfRecordsDao;
import cn.torrabex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class JzgfSearchActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_sousuo)
    EditText etSousuo;
    @BindView(R.id.tv_sousuo)
    TextView tvSousuo;
    @BindView(R.id.flow)
    FlowLayout flow;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.rl_lishi)
    RelativeLayout rlLishi;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    private JzgfRecordsDao recordsDao;
    /**
     * The same list instance is handed to the adapter in initData, so it is cleared and refilled
     * in place and never reassigned.
     */
    private List<String> searchRecordsList;
    private List<String> tempList;//临时集合用于维持所有数据
    LiShiSousuoAdapter liShiSousuoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jzgf_search);
        ButterKnife.bind(this);

        // Setting filtered text fires this watcher again, but the second pass finds nothing to
        // strip and stops there; the cursor is then moved to the end. Example: "GB 50016" becomes
        // "GB50016".
        etSousuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // 去掉字母、数字和汉字以外的字符
                String edit = etSousuo.getText().toString();
                String s1 = JzgfSearchActivity.stringFilter(edit.toString());
                if (!edit.equals(s1)) {
                    etSousuo.setText(s1);
                    etSousuo.setSelection(s1.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        etSousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean isSearch = false;
                // Returns true only for the IME search action, so any other editor action keeps
                // its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是“搜索”键
                    String record = etSousuo.getText().toString();
                    // tempList is reloaded from the DAO after each add rather than appended to, so
                    // the shown history always matches what the DAO returns.
                    recordsDao.addRecords(record);
                    tempList.clear();
                    tempList.addAll(recordsDao.getRecordsList());
                    reversedList();
                    checkRecordsSize();
                    liShiSousuoAdapter.notifyDataChanged();
                    Intent intent = new Intent(JzgfSearchActivity.this, JzgfSearchResultsActivity.class);
                    intent.putExtra("keys", record);
                    startActivity(intent);
                    isSearch = true;
                }
                return isSearch;
            }
        });

        initData();
    }

    /**
     * Removes every character outside ASCII letters, digits and the range U+4E00–U+9FA5, then
     * trims. Example: "规范 A-1!" becomes "规范A1".
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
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
            // Empties tempList first so that reversedList also empties the adapter's list, then
            // wipes the DAO, refreshes the chips and hides the history panel.
            case R.id.iv_del:
                tempList.clear();
                reversedList();
                recordsDao.deleteAllRecords();
                liShiSousuoAdapter.notifyDataChanged();
                rlLishi.setVisibility(View.GONE);
                etSousuo.setHint("搜索");
                break;
            case R.id.tv_sousuo:
                String record = "";
                // A blank or whitespace-only query shows a toast and returns before anything is
                // stored or opened.
                if (TextUtils.isEmpty(etSousuo.getText().toString().trim())) {
                    ToastUtils.show(this, "请输入要查找的条件");
                    return;
                } else {
                    record = etSousuo.getText().toString();
                    recordsDao.addRecords(record);
                    tempList.clear();
                    tempList.addAll(recordsDao.getRecordsList());
                    reversedList();
                    checkRecordsSize();
                    liShiSousuoAdapter.notifyDataChanged();
                    Intent intent2 = new Intent(this, JzgfSearchResultsActivity.class);
                    intent2.putExtra("keys", record);
                    startActivity(intent2);
                }
                break;
        }
    }

    /**
     * Sets up the DAO, both lists and the adapter; the editor and click listeners use these, but
     * only on user input, which comes after onCreate finishes.
     */
    private void initData() {
        recordsDao = new JzgfRecordsDao(this);
        searchRecordsList = new ArrayList<>();
        tempList = new ArrayList<>();
        tempList.addAll(recordsDao.getRecordsList());
        // Reversing puts whatever the DAO lists last at the front of the chips.
        reversedList();//数据倒叙传入集合
        checkRecordsSize();

        liShiSousuoAdapter = new LiShiSousuoAdapter(this, searchRecordsList);
        flow.setAdapter(liShiSousuoAdapter);

        // A tapped chip is stored again and searched; tempList is not reloaded here, so the chip
        // order stays the same until the next keyboard or button search reloads it from the DAO.
        liShiSousuoAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                String record = searchRecordsList.get(position);
                recordsDao.addRecords(record);
                reversedList();
                // Stored terms already passed the filter, so setting them here leaves the watcher
                // with nothing to strip.
                etSousuo.setText(record);
                etSousuo.setSelection(record.length());
                Intent intent = new Intent(JzgfSearchActivity.this, JzgfSearchResultsActivity.class);
                intent.putExtra("keys", searchRecordsList.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * The history panel is visible exactly when there is at least one record.
     */
    private void checkRecordsSize() {
        if (searchRecordsList.size() == 0)
            rlLishi.setVisibility(View.GONE);
        else
            rlLishi.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the adapter list as tempList in reverse, for example [a, b, c] becomes [c, b, a].
     */
    private void reversedList() {
        searchRecordsList.clear();
        for (int i = tempList.size() - 1; i >= 0; i--) {
            searchRecordsList.add(tempList.get(i));
        }
    }
}
