/*
 * Search entry screen. It filters typed text, keeps a search history through GongjianRecordsDao
 * shown as chips in a FlowLayout, and opens GongjianSearchResultsActivity with the keyword under
 * "keys". Every search path goes through search, which saves the keyword, reloads the history from
 * the dao, and refreshes the chips before starting the results screen. tempList holds the dao's
 * order, and searchRecordsList holds its reverse, which is what the adapter shows.
 */
package cn.torrabex.module.home.gjpm;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.LiShiSousuoAdapter;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.module.home.gh.PlanningSearchActivity;
import cn.torrabex.utils.FlowLayout;
import cn.torrabex.utils.GongjianRecordsDao;
import cn.torrabex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 公建平面搜索（同规划搜索）：搜索历史，输入关键字后到 GongjianSearchResultsActivity（"keys"）
 */
public class GongjianSearchActivity extends AppCompatActivity {

    @BindView(R.id.et_sousuo)
    EditText etSousuo;
    @BindView(R.id.flow)
    FlowLayout flow;
    @BindView(R.id.rl_lishi)
    RelativeLayout rlLishi;
    LiShiSousuoAdapter liShiSousuoAdapter;

    /**
     * This same list instance is handed to the adapter, so it is always refilled in place and
     * never replaced.
     */
    private List<String> searchRecordsList = new ArrayList<>();
    private List<String> tempList = new ArrayList<>();
    private GongjianRecordsDao recordsDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planning_search);
        ButterKnife.bind(this);

        //过滤特殊字符
        etSousuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than s. setText fires this listener again, and the
                // equality check ends the rewrite once the filter leaves the text unchanged; the
                // cursor is then moved to the end.
                String editable = etSousuo.getText().toString();
                String str = PlanningSearchActivity.stringFilter(editable);
                if (!editable.equals(str)) {
                    etSousuo.setText(str);
                    etSousuo.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //软键盘上的搜索
        etSousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search key; other actions return false and get the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(etSousuo.getText().toString());
                    return true;
                }
                return false;
            }
        });
        initData();
    }

    @OnClick({R.id.iv_back, R.id.tv_sousuo, R.id.iv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sousuo:
                // Blank or spaces-only input only shows a toast; otherwise the untrimmed text is
                // searched.
                if (TextUtils.isEmpty(etSousuo.getText().toString().trim())) {
                    ToastUtils.show(GongjianSearchActivity.this, "请输入要查找的条件");
                } else {
                    search(etSousuo.getText().toString());
                }
                break;
            case R.id.iv_del:
                // Empties the shown list, the stored records and the chips, then hides the history
                // block.
                tempList.clear();
                reversedList();
                recordsDao.deleteAllRecords();
                liShiSousuoAdapter.notifyDataChanged();
                rlLishi.setVisibility(View.GONE);
                etSousuo.setHint("搜索");
                break;
        }
    }

    //存入搜索记录并跳转搜索结果页
    private void search(String key) {
        // The dao must already exist, which initData ensures during onCreate before any input can
        // arrive.
        recordsDao.addRecords(key);
        tempList.clear();
        tempList.addAll(recordsDao.getRecordsList());
        reversedList();
        // The history block shows only when at least one record exists.
        rlLishi.setVisibility(searchRecordsList.size() == 0 ? View.GONE : View.VISIBLE);
        liShiSousuoAdapter.notifyDataChanged();
        Intent intent = new Intent(GongjianSearchActivity.this, GongjianSearchResultsActivity.class);
        intent.putExtra("keys", key);
        startActivity(intent);
    }

    private void initData() {
        // Created before the adapter and the click handler that use it.
        recordsDao = new GongjianRecordsDao(this);
        tempList.addAll(recordsDao.getRecordsList());
        reversedList();
        rlLishi.setVisibility(searchRecordsList.size() == 0 ? View.GONE : View.VISIBLE);
        liShiSousuoAdapter = new LiShiSousuoAdapter(this, searchRecordsList);
        flow.setAdapter(liShiSousuoAdapter);
        liShiSousuoAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int index) {
                // index points into the reversed list, the same list the chips were built from.
                String key = searchRecordsList.get(index);
                etSousuo.setText(key);
                etSousuo.setSelection(key.length());
                search(key);
            }
        });
    }

    //反转列表
    private void reversedList() {
        // For example, dao order [a, b, c] becomes [c, b, a]. The list is cleared first, so
        // nothing is doubled.
        searchRecordsList.clear();
        for (int i = tempList.size() - 1; i >= 0; i--) {
            searchRecordsList.add(tempList.get(i));
        }
    }
}
