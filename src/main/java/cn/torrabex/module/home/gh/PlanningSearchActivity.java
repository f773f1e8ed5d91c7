/*
 * Implements a search page where the user types a keyword, sees past keywords as tags in a flow
 * layout, and opens a results screen for the chosen keyword. Input is filtered as it is typed, and
 * a search can start from the soft-keyboard search key, the search button or a tapped history tag.
 * Each search saves the keyword through PlanningRecordsDao, then copies the stored records into
 * tempList and reverses them into searchRecordsList, the list the history adapter shows. The
 * history panel is hidden whenever that list is empty, and the delete icon clears both the stored
 * records and the display.
 */
package cn.torrabex.module.home.gh;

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
import cn.torrabex.utils.PlanningRecordsDao;
import cn.torrabex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class PlanningSearchActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_sousuo)
    EditText etSousuo;
    @BindView(R.id.flow)
    FlowLayout flow;
    @BindView(R.id.tv_sousuo)
    TextView tvSousuo;
    @BindView(R.id.rl_lishi)
    RelativeLayout rlLishi;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.sv)
    ScrollView sv;
    LiShiSousuoAdapter liShiSousuoAdapter;

    /**
     * Display list handed to the history adapter, in the reverse of the DAO's order; it is rebuilt
     * in place by reversedList and never replaced.
     */
    private List<String> searchRecordsList;
    /**
     * Scratch copy of the records in the DAO's own order, used only as the source that
     * reversedList reverses.
     */
    private List<String> tempList;
    private PlanningRecordsDao recordsDao;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planning_search);
        ButterKnife.bind(this);

        //文本框变动事件
        etSousuo.addTextChangedListener(new TextWatcher() {
            //文本变化之前
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            //文本变化时
            @Override
            public void onTextChanged(CharSequence s, int start, int before,int count) {
                //过滤特殊字符
                String editable = etSousuo.getText().toString();
                // Filtering is idempotent, so the setText below fires this listener again with an
                // already clean string, the comparison then matches, and the recursion stops after
                // one extra pass.
                String str = stringFilter(editable.toString());//过滤后的str
                if (!editable.equals(str)) {
                    // Only rewrite when something was removed; an unconditional setText would
                    // re-enter this listener endlessly. The cursor is moved to the end because
                    // setText resets it.
                    etSousuo.setText(str);
                    //设置新的光标所在位置
                    etSousuo.setSelection(str.length());
                }
            }
            //文本变化之后
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Handles the keyboard's search key by saving the keyword, refreshing the history tags and
        // opening the results screen with the keyword in the "keys" extra.
        etSousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //软键盘上的搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索，填进列表并且跳转搜索结果页

                        String key=etSousuo.getText().toString();
                        //存入搜索记录
                        recordsDao.addRecords(key);
                        // Reloads the full record list after the insert so the tags match what the
                        // DAO now holds; reversing and checking size must follow in this order,
                        // because the visibility check reads the rebuilt list.
                        tempList.clear();
                        tempList.addAll(recordsDao.getRecordsList());
                        reversedList();
                        checkRecordsSize();
                        liShiSousuoAdapter.notifyDataChanged();
                        Intent intent=new Intent(PlanningSearchActivity.this,PlanningSearchResultsActivity.class);
                        intent.putExtra("keys",key);
                        startActivity(intent);
                        // Returning true consumes the search action; any other editor action
                        // returns false and keeps its default handling.
                        return true;
                }
                return false;
            }
        });
        initData();
    }
    /**
     * Removes every character that is not an ASCII letter, a digit or a CJK ideograph in the range
     * U+4E00 to U+9FA5, so spaces and punctuation are dropped too; for example "ab#1 中" becomes
     * "ab1中".
     */
    public static String stringFilter(String str)throws PatternSyntaxException {
        String regEx="[^a-zA-Z0-9\u4E00-\u9FA5]"; // 只允许字母、数字和汉字 // 清除掉所有特殊字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    @OnClick({R.id.iv_back, R.id.tv_sousuo, R.id.iv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sousuo:
                // Blank or whitespace-only input only shows a toast and is neither stored nor
                // searched.
                if (TextUtils.isEmpty(etSousuo.getText().toString().trim())){
                    ToastUtils.show(PlanningSearchActivity.this,"请输入要查找的条件");
                }else{
                    //存入搜索记录
                    String key=etSousuo.getText().toString();
                    recordsDao.addRecords(key);
                    tempList.clear();
                    tempList.addAll(recordsDao.getRecordsList());
                    reversedList();
                    checkRecordsSize();
                    liShiSousuoAdapter.notifyDataChanged();
                    Intent intent=new Intent(PlanningSearchActivity.this,PlanningSearchResultsActivity.class);
                    intent.putExtra("keys",key);
                    startActivity(intent);
                }
                break;
            case R.id.iv_del:
                // Clearing tempList before reversedList is what empties the displayed list, since
                // reversedList copies from tempList.
                tempList.clear();
                reversedList();
                recordsDao.deleteAllRecords();
                liShiSousuoAdapter.notifyDataChanged();
                rlLishi.setVisibility(View.GONE);
                etSousuo.setHint("搜索");
                break;
        }
    }
    /**
     * 初始化数据
     */
    private void initData() {
        // The DAO and both lists are created here, so initData must run before any listener that
        // uses them can fire; onCreate calls it last, after the listeners are attached but before
        // any user input.
        recordsDao = new PlanningRecordsDao(this);
        searchRecordsList = new ArrayList<>();
        tempList = new ArrayList<>();

        tempList.addAll(recordsDao.getRecordsList());
        reversedList();
        checkRecordsSize();
        // The adapter receives searchRecordsList itself, so later in-place rebuilds followed by
        // notifyDataChanged are enough to update the tags.
        liShiSousuoAdapter = new LiShiSousuoAdapter(this, searchRecordsList);
        flow.setAdapter(liShiSousuoAdapter);

        liShiSousuoAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int index) {
                // The index refers to the reversed display order, so the tag tapped is looked up
                // in searchRecordsList, not tempList.
                String key = searchRecordsList.get(index);
                recordsDao.addRecords(key);
                reversedList();
                etSousuo.setText(key);
                etSousuo.setSelection(key.length());
                Intent intent=new Intent(PlanningSearchActivity.this,PlanningSearchResultsActivity.class);
                intent.putExtra("keys",searchRecordsList.get(index));
                startActivity(intent);

            }
        });
    }

    /**
     * 判断有无搜索记录,有则显示,否则隐藏
     */
    private void checkRecordsSize() {
        // The history panel is shown only when at least one record is present.
        if (searchRecordsList.size() == 0) {
            rlLishi.setVisibility(View.GONE);
        } else {
            rlLishi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 反转列表
     */
    private void reversedList() {
        // Copies tempList back to front into the same list object; for example tempList [a, b, c]
        // gives searchRecordsList [c, b, a].
        searchRecordsList.clear();
        for (int i = tempList.size() - 1; i >= 0; i--) {
            searchRecordsList.add(tempList.get(i));
        }
    }
    }
