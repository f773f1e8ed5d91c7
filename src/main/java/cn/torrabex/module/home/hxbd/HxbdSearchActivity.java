/*
 * Search page that limits typed text to letters, digits and CJK ideographs, saves each search
 * through HxbdRecordsDao and opens HxSearchResultsActivity with the text under the extra "keys". A
 * search starts from the keyboard search action, the search button or a tap on a history entry
 * shown in a FlowLayout. History is held twice: tempList keeps the order read from the DAO, and
 * searchRecordsList is the reversed copy given to the adapter, which reversedList refills in
 * place.
 */
package cn.torrabex.module.home.hxbd;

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
import cn.torrabex.utils.HxbdRecordsDao;
import cn.torrabex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class HxbdSearchActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_sousuo)
    EditText etSousuo;
    @BindView(R.id.tv_sousuo)
    TextView tvSousuo;
    @BindView(R.id.rl_lishi)
    RelativeLayout rlLishi;
    @BindView(R.id.flow)
    FlowLayout flow;
    @BindView(R.id.sv)//搜索记录SC
            ScrollView sv;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    private HxbdRecordsDao recordsDao;//操作历史记录数据库的对象
    private List<String> searchRecordsList;
    /**
     * Records in the order the DAO returned them; reversedList reads this list and the clear-all
     * action empties it.
     */
    private List<String> tempList;//临时
    LiShiSousuoAdapter liShiSousuoAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hxbd_search);
        ButterKnife.bind(this);
        // 过滤特殊字符
        etSousuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the whole field rather than the changed range, so pasted text is filtered
                // too; for example "ab 1#" becomes "ab1".
                String editable = etSousuo.getText().toString();
                String str = stringFilter(editable.toString());
                // Rewrites only when filtering changed something. setText fires this watcher
                // again, and on that pass the text is already clean, so the recursion stops after
                // one round.
                if(!editable.equals(str)){
                    etSousuo.setText(str);
                    // Puts the cursor back at the end of the rewritten text.
                    etSousuo.setSelection(str.length());
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etSousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean flag = false;
                // Only the search action is consumed by returning true; any other action returns
                // false and keeps its default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    // 获取输入的搜索内容
                    String keys = etSousuo.getText().toString();
                    // 将输入的内容添加到表中记录
                    recordsDao.addRecords(keys);
                    // 刷新历史记录集合
                    reversedList();
                    // 跳转到搜索结果展示页
                    Intent intent = new Intent(HxbdSearchActivity.this, HxSearchResultsActivity.class);
                    intent.putExtra("keys", keys);
                    startActivity(intent);
                    flag = true;
                }
                return flag;
            }
        });

        initData();
    }
    //过滤器
    public static String stringFilter(String str)throws PatternSyntaxException {
        // 清除掉所有特殊字符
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
            case R.id.iv_del://清空所有记录
                // tempList is emptied first, so reversedList leaves the adapter's list empty
                // before the table is cleared and the adapter is notified.
                tempList.clear();
                reversedList();
                recordsDao.deleteAllRecords();  //清空表中所有的记录
                liShiSousuoAdapter.notifyDataChanged();     //适配器内容更新
                rlLishi.setVisibility(View.GONE);
                etSousuo.setHint("搜索");
                break;
            case R.id.tv_sousuo:
                // Blank or whitespace-only input shows a toast and starts no search; otherwise the
                // untrimmed text is recorded and sent.
                if (TextUtils.isEmpty(etSousuo.getText().toString().trim())) {
                    ToastUtils.show(this, "请输入要查找的条件");
                } else {
                    String keys = etSousuo.getText().toString();
                    // 将输入的内容添加到表中记录
                    recordsDao.addRecords(keys);
                    // 刷新历史记录集合
                    reversedList();
                    // 跳转到搜索结果展示页
                    Intent intent = new Intent(HxbdSearchActivity.this, HxSearchResultsActivity.class);
                    intent.putExtra("keys", keys);
                    startActivity(intent);
                }
                break;
        }
    }
    /**
     * Uses fields bound by ButterKnife, so it has to run after bind, which is why onCreate calls
     * it last.
     */
    private void initData() {
        recordsDao = new HxbdRecordsDao(this);
        searchRecordsList = new ArrayList<>();
        tempList = new ArrayList<>();
        tempList.addAll(recordsDao.getRecordsList());
        // Builds the newest-first list before checkRecordsSize reads its size to show or hide the
        // history block.
        reversedList();
        checkRecordsSize();
        liShiSousuoAdapter = new LiShiSousuoAdapter(this,searchRecordsList);
        flow.setAdapter(liShiSousuoAdapter);
        liShiSousuoAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // position indexes the reversed list, so 0 is the last record in tempList.
                String keys = searchRecordsList.get(position);
                // 将输入的内容添加到表中记录
                recordsDao.addRecords(keys);
                // 刷新历史记录集合
                reversedList();
                // Shows the chosen key in the field, with the cursor at its end, before the
                // results page opens.
                etSousuo.setText(keys);
                etSousuo.setSelection(keys.length());
                // 跳转到搜索结果展示页
                Intent intent = new Intent(HxbdSearchActivity.this, HxSearchResultsActivity.class);
                intent.putExtra("keys", keys);
                startActivity(intent);
            }
        });
    }
    /**
     *  检查记录集合中元素的数目，如果为0，则将历史记录条目隐藏掉
     */
    private void checkRecordsSize(){
        if (searchRecordsList.size()==0){
            rlLishi.setVisibility(View.GONE);
        }else {
            rlLishi.setVisibility(View.VISIBLE);
        }
    }
    /**
     *  将临时集合倒序放入记录集合，实现历史记录倒序显示
     */
    private void reversedList(){
        // Cleared and refilled rather than replaced, so anything holding this same list object
        // sees the new contents.
        searchRecordsList.clear();
        // Walks from the last index down to 0; for example tempList [a, b, c] yields [c, b, a].
        for (int i=tempList.size()-1;i>=0;i--){
            String recordStr = tempList.get(i);
            searchRecordsList.add(recordStr);
        }
    }
}
