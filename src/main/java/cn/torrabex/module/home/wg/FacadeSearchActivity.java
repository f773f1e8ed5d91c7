/*
 * Search screen. Typed or pasted text is stripped down to letters, digits and CJK ideographs as it
 * changes. A search from the keyboard's search action or from the search label saves the query
 * through FacadeRecordsDao, rebuilds the history and opens FacadeSearchResultsActivity with the
 * query under the "keys" extra. The history lives in two lists: tempList follows the DAO's order
 * and searchRecordsList holds it reversed for the FlowLayout adapter. After a search the code
 * refills tempList, calls reversedList, then checkRecordsSize, and last notifies the adapter.
 */
package cn.torrabex.module.home.wg;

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
import cn.torrabex.utils.FacadeRecordsDao;
import cn.torrabex.utils.FlowLayout;
import cn.torrabex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class FacadeSearchActivity extends AppCompatActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_sousuo)
    TextView tvSousuo;
    @BindView(R.id.et_sousuo)
    EditText etSousuo;
    @BindView(R.id.flow)
    FlowLayout flow;
    @BindView(R.id.rl_lishi)
    RelativeLayout rlLishi;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.sv)
    ScrollView sv;

    /**
     * Records in the order getRecordsList returns them; read only by reversedList.
     */
    private List<String> tempList;
    /**
     * Reversed copy of tempList. It is given to the adapter and read by checkRecordsSize and the
     * tag click handler, and it is cleared and refilled rather than reassigned.
     */
    private List<String> searchRecordsList;
    private FacadeRecordsDao recordsDao;
    LiShiSousuoAdapter liShiSousuoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facade_search);
        ButterKnife.bind(this);
        etSousuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //处理复制粘贴带过来的特殊字符
                String editable = etSousuo.getText().toString();
                // Setting the filtered text below fires this callback again, but that text passes
                // through stringFilter unchanged, so the equality check ends the recursion after
                // one extra call. Example: pasting "a-b" gives "ab", which differs, so the box is
                // reset to "ab" and the cursor moves to its end.
                String str = stringFilter(editable.toString());
                if (!editable.equals(str)) {
                    etSousuo.setText(str);
                    //设置新的光标所在位置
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
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String name = etSousuo.getText().toString();
                    //往数据库添加搜索记录
                    recordsDao.addRecords(name);
                    //更新数据
                    tempList.clear();
                    tempList.addAll(recordsDao.getRecordsList());
                    // reversedList must run before checkRecordsSize, which reads
                    // searchRecordsList, not tempList.
                    reversedList();
                    checkRecordsSize();
                    liShiSousuoAdapter.notifyDataChanged();
                    //跳转到搜索页面
                    Intent intent = new Intent(FacadeSearchActivity.this, FacadeSearchResultsActivity.class);
                    intent.putExtra("keys", name);
                    startActivity(intent);
                    // Returning true marks the search action as handled; any other action returns
                    // false and keeps its default handling.
                    return true;
                }
                return false;
            }
        });
        //初始化数据
        initData();
    }

    /**
     * 处理复制粘贴带过来的特殊字符
     */
    public static String stringFilter(String editable) throws PatternSyntaxException {
        // 清除掉所有特殊字符
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        // Matches any character outside A–Z, a–z, 0–9 and U+4E00–U+9FA5, so replaceAll drops
        // spaces, punctuation and other symbols. For example, "a b-1!" becomes "ab1", and empty
        // input returns an empty string.
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(editable);
        return m.replaceAll("").trim();
    }

    @OnClick({R.id.iv_back, R.id.iv_del, R.id.tv_sousuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_del:
                // Clearing tempList and then calling reversedList empties searchRecordsList too.
                // The panel is hidden directly here rather than through checkRecordsSize.
                tempList.clear();
                reversedList();
                recordsDao.deleteAllRecords();
                liShiSousuoAdapter.notifyDataChanged();
                rlLishi.setVisibility(View.GONE);
                etSousuo.setHint("搜索");
                break;
            case R.id.tv_sousuo:
                // Blank or whitespace-only input only shows a toast. Otherwise the untrimmed text
                // is saved and sent, as in the keyboard search action.
                if (TextUtils.isEmpty(etSousuo.getText().toString().trim())) {
                    ToastUtils.show(FacadeSearchActivity.this, "请输入要查找的条件");
                } else {
                    String name = etSousuo.getText().toString();
                    //往数据库添加搜索记录
                    recordsDao.addRecords(name);
                    //更新数据
                    tempList.clear();
                    tempList.addAll(recordsDao.getRecordsList());
                    reversedList();
                    checkRecordsSize();
                    liShiSousuoAdapter.notifyDataChanged();
                    //跳转到搜索页面
                    Intent intent = new Intent(FacadeSearchActivity.this, FacadeSearchResultsActivity.class);
                    intent.putExtra("keys", name);
                    startActivity(intent);
                }
                break;
        }
    }

    private void initData() {
        // The DAO and both lists must exist before the adapter is built and before any click or
        // editor callback runs, because those handlers use them directly.
        recordsDao = new FacadeRecordsDao(this);
        searchRecordsList = new ArrayList<>();
        tempList = new ArrayList<>();
        //读取数据库数据
        tempList.addAll(recordsDao.getRecordsList());
        reversedList();
        //判断有无历史数据
        checkRecordsSize();

        //设置适配器
        liShiSousuoAdapter = new LiShiSousuoAdapter(this, searchRecordsList);
        flow.setAdapter(liShiSousuoAdapter);
        liShiSousuoAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                String name = searchRecordsList.get(position);
                //往数据库添加搜索记录
                recordsDao.addRecords(name);
                //更新数据源
                reversedList();
                etSousuo.setText(name);
                etSousuo.setSelection(name.length());
                //跳转到搜索结果页
                Intent intent = new Intent(FacadeSearchActivity.this, FacadeSearchResultsActivity.class);
                intent.putExtra("keys", name);
                startActivity(intent);
            }
        });
    }

    /**
     * 判断有没有搜索记录
     */
    private void checkRecordsSize() {
        // An empty history hides the history panel; any entry makes it visible.
        if (searchRecordsList.size() == 0) {
            rlLishi.setVisibility(View.GONE);
        } else {
            rlLishi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 集合倒序
     */
    private void reversedList() {
        // Rebuilds the list from the end of tempList, so [a, b, c] becomes [c, b, a]. With an
        // empty tempList the loop never runs and the list stays empty.
        searchRecordsList.clear();
        for (int i = tempList.size() - 1; i >= 0; i--) {
            searchRecordsList.add(tempList.get(i));
        }
    }
}
