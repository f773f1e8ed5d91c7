/*
 * Provides the search entry screen with saved search history. Typed input is filtered as it
 * changes, so that only ASCII letters, digits and CJK ideographs remain. History comes from
 * RecordsDao into tempList in stored order, and reversedList copies it backwards into
 * searchRecordsList, which is the list the FlowLayout adapter holds. The keyboard action, the
 * search button and a history tap each save the term, open HomeSousuoActivity with a "keys" extra
 * and finish this screen.
 */
package cn.torrabex.module.home.sousuo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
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
import cn.torrabex.utils.RecordsDao;
import cn.torrabex.utils.StatusBarUtils;
import cn.torrabex.utils.ToastUtils;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class SousuoTxtActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_sousuo)
    EditText etSousuo;
    @BindView(R.id.tv_sousuo)
    TextView tvSousuo;
    @BindView(R.id.flow)
    FlowLayout flow;
    @BindView(R.id.rl_lishi)
    RelativeLayout rlLishi;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.sv)
    ScrollView sv;
    /**
     * sousuotxt is read once, right after binding, before the user has typed anything.
     */
    String sousuotxt;
    LiShiSousuoAdapter liShiSousuoAdapter;
    /**
     * The adapter keeps this exact list instance, so reversedList clears and refills it rather
     * than replacing it.
     */
    private List<String> searchRecordsList;
    private RecordsDao recordsDao;
    private List<String> tempList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sousuo_txt);
        ButterKnife.bind(this);
        StatusBarUtils.with(this)
                .setColor(getResources().getColor(R.color.white))
                .init();

        StatusUtil.setSystemStatus(SousuoTxtActivity.this, true, true);

        sousuotxt = etSousuo.getText().toString();
        //监听搜索框 输入的改变
        etSousuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Calling setText fires this watcher again, but on that pass the text already
                // equals its filtered form, so the recursion stops after one extra call.
                String editable = etSousuo.getText().toString();
                String str = stringFilter(editable.toString());
                if (!editable.equals(str)) {
                    // setText moves the cursor back to the start, so it is placed at the end of
                    // the filtered text. For example, typing "ab c!" leaves "abc" with the cursor
                    // after the "c".
                    etSousuo.setText(str);
                    //设置新的光标所在位置
                    etSousuo.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //点击键盘的搜索 进行相应的跳转
        etSousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Unlike the button path, this saves and navigates on any editor action without
                // checking for empty text, and returning false leaves the event unconsumed.
                String record = etSousuo.getText().toString();
                recordsDao.addRecords(record);
                reversedList();
                Intent it = new Intent(SousuoTxtActivity.this, HomeSousuoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("keys", etSousuo.getText().toString());
                it.putExtras(bundle);
                startActivity(it);
                finish();
                return false;
            }
        });

        // initData creates recordsDao, which the listeners above rely on. It runs before any user
        // event can reach them.
        initData();
    }

    /**
     * The pattern matches every character outside A–Z, a–z, 0–9 and U+4E00–U+9FA5, and all matches
     * are removed. For example, "Abc-12 中文!" becomes "Abc12中文".
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    @OnClick({R.id.tv_sousuo, R.id.iv_del, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_del:
                //清空所有历史搜索
                tempList.clear();
                reversedList();
                recordsDao.deleteAllRecords();
                liShiSousuoAdapter.notifyDataChanged();
                rlLishi.setVisibility(View.GONE);
                etSousuo.setHint("搜索");
                break;
            case R.id.tv_sousuo:
                // The emptiness check trims the text, but the term that is saved and sent is the
                // untrimmed text.
                if (TextUtils.isEmpty(etSousuo.getText().toString().trim())) {
                    ToastUtils.show(SousuoTxtActivity.this, "请输入要查找的条件");
                } else {//跳转到 搜索结果页面
                    String record = etSousuo.getText().toString();
                    recordsDao.addRecords(record);
                    reversedList();
                    Intent it = new Intent(SousuoTxtActivity.this, HomeSousuoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("keys", etSousuo.getText().toString());
                    it.putExtras(bundle);
                    startActivity(it);
                    finish();
                }
                break;
        }
    }

    private void initData() {
        recordsDao = new RecordsDao(SousuoTxtActivity.this);
        searchRecordsList = new ArrayList<>();
        tempList = new ArrayList<>();
        // tempList holds the records in the DAO's order. If storage returns [a, b, c], the screen
        // shows c, b, a.
        tempList.addAll(recordsDao.getRecordsList());
        reversedList();
        // This must follow reversedList, since it decides visibility from searchRecordsList.
        checkRecordsSize();
        liShiSousuoAdapter = new LiShiSousuoAdapter(SousuoTxtActivity.this, searchRecordsList);
        flow.setAdapter(liShiSousuoAdapter);


        liShiSousuoAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                //再次搜索相应的文字 跳转相应的activity
                String record = searchRecordsList.get(position);
                recordsDao.addRecords(record);
                reversedList();
                Intent it = new Intent(SousuoTxtActivity.this, HomeSousuoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("keys", searchRecordsList.get(position));
                it.putExtras(bundle);
                startActivity(it);
                finish();
            }
        });
    }

    /**
     * 检查搜索记录的数据 控件的显示
     */
    private void checkRecordsSize() {
        // With no history, the whole history panel, including its delete icon, is hidden.
        if (searchRecordsList.size() == 0) {
            rlLishi.setVisibility(View.GONE);
        } else {
            rlLishi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 集合反转
     */
    private void reversedList() {

        // The displayed list is rebuilt from tempList each time, so it only shows what tempList
        // holds at that moment.
        searchRecordsList.clear();
        for (int i = tempList.size() - 1; i >= 0; i--) {
            searchRecordsList.add(tempList.get(i));
        }
    }
}
