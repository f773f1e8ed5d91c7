/*
 * Lets the user type a search term, keeps a history of past terms, and opens
 * DftlSearchResultsActivity with the chosen term in the "keys" extra. As the user types, the input
 * is filtered down to letters, digits and CJK ideographs. History is read once from DftlRecordsDao
 * into tempList. reversedList copies it newest-first into searchRecordsList, which
 * LiShiSousuoAdapter shows inside the FlowLayout. The keyboard search action, the search button
 * and a tap on a history entry each pass the term to recordsDao.addRecords before starting the
 * results screen.
 */
package cn.torrabex.module.home.dftl;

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
import cn.torrabex.utils.DftlRecordsDao;
import cn.torrabex.utils.FlowLayout;
import cn.torrabex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class DftlSearchActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_sousuo)
    EditText etSousuo;
    @BindView(R.id.tv_sousuo)
    TextView tvSousuo;
    @BindView(R.id.flow)
    FlowLayout flow;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.rl_lishi)
    RelativeLayout rlLishi;
    @BindView(R.id.sv)
    ScrollView sv;
    private DftlRecordsDao recordsDao;
    /**
     * History as shown, newest first. reversedList clears and refills this same instance rather
     * than replacing it, so the reference given to the adapter stays current.
     */
    private List<String> searchRecordsList;
    /**
     * History in the order DftlRecordsDao returned it. reversedList reads from this list; only
     * initData and the delete button change it.
     */
    private List<String> tempList;
    LiShiSousuoAdapter liShiSousuoAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dftl_search);
        ButterKnife.bind(this);
        etSousuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed range, so the filter runs over the
                // full text on every edit.
                String res = etSousuo.getText().toString();
                String str = stringFilter(res.toString());
                // The text is rewritten only when filtering changed it. setText fires this watcher
                // again, but by then the text equals its filtered form, so it stops after one
                // extra pass. setSelection moves the cursor to the end, where typing continues.
                if (!res.equals(str)) {
                    etSousuo.setText(str);
                    etSousuo.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled here. Returning false for any other action
                // leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String record = etSousuo.getText().toString();
                    recordsDao.addRecords(record);
                    reversedList();
                    Intent intent = new Intent(DftlSearchActivity.this, DftlSearchResultsActivity.class);
                    intent.putExtra("keys", record);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
        initData();
    }

    /**
     * Deletes every character that is not an ASCII letter, an ASCII digit or in the CJK range
     * U+4E00–U+9FA5, then trims. For example, "a b-1!" becomes "ab1".
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";

        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * Creates recordsDao, so it must run before any search path calls addRecords. It also needs
     * the views bound, since it sets the adapter on flow.
     */
    private void initData() {
        recordsDao = new DftlRecordsDao(DftlSearchActivity.this);
        searchRecordsList = new ArrayList<String>();
        tempList = new ArrayList<String>();
        //将数据库中的历史搜索值放到这个临时的list中。
        tempList.addAll(recordsDao.getRecordsList());
        // Fills searchRecordsList before checkRecordsSize, so the history header's visibility
        // matches the loaded history.
        reversedList();
        checkRecordsSize();
        liShiSousuoAdapter = new LiShiSousuoAdapter(DftlSearchActivity.this, searchRecordsList);
        flow.setAdapter(liShiSousuoAdapter);
        liShiSousuoAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // position indexes searchRecordsList, the newest-first list the adapter displays.
                String records = searchRecordsList.get(position);
                recordsDao.addRecords(records);
                reversedList();
                etSousuo.setText(records);
                etSousuo.setSelection(records.length());
                Intent intent = new Intent(DftlSearchActivity.this, DftlSearchResultsActivity.class);
                intent.putExtra("keys", searchRecordsList.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Hides the history header when there is no history, and shows it otherwise.
     */
    private void checkRecordsSize() {
        if (searchRecordsList.size() == 0) {
            rlLishi.setVisibility(View.GONE);
        } else {
            rlLishi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverses tempList into searchRecordsList. For example, tempList [a, b, c] gives
     * searchRecordsList [c, b, a].
     */
    private void reversedList() {
        searchRecordsList.clear();
        for (int i = tempList.size() - 1; i >= 0; i--) {
            searchRecordsList.add(tempList.get(i));
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_del, R.id.tv_sousuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_del:
                // Empties the in-memory list first so reversedList leaves searchRecordsList empty.
                // The stored records are then deleted, the adapter is notified and the header is
                // hidden.
                tempList.clear();
                reversedList();
                recordsDao.deleteAllRecords();
                liShiSousuoAdapter.notifyDataChanged();
                rlLishi.setVisibility(View.GONE);
                etSousuo.setHint("搜索");
                break;
            case R.id.tv_sousuo:
                // A blank or whitespace-only entry shows a toast instead of searching.
                if (TextUtils.isEmpty(etSousuo.getText().toString().trim())) {
                    ToastUtils.show(DftlSearchActivity.this, "请输入要查找的条件");
                } else {
                    String record = etSousuo.getText().toString();
                    recordsDao.addRecords(record);
                    reversedList();
                    Intent intent = new Intent(DftlSearchActivity.this, DftlSearchResultsActivity.class);
                    intent.putExtra("keys", record);
                    startActivity(intent);
                }

                break;
        }
    }
}
