/*
 * Search entry screen for building materials. It limits typed text to letters, digits and CJK
 * ideographs, and keeps a search history through a records DAO that is shown newest-first in a
 * flow layout. Each search, from the IME action, the search button or a history tag, stores the
 * keyword, opens the results screen with it under "keys" and finishes. initData must run before
 * any search, because it creates recordsDao, tempList and searchRecordsList, which every listener
 * uses.
 */
package cn.torrabex.module.home.jc;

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
import cn.torrabex.utils.BuildingMaterialsRecordsDao;
import cn.torrabex.utils.FlowLayout;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class BuildingMaterialsSearchActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_sousuo)
    EditText etSousuo;
    @BindView(R.id.tv_sousuo)
    TextView tvSousuo;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.rl_lishi)
    RelativeLayout rlLishi;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.flow)
    FlowLayout flow;
    String sousuotxt;
    private List<String> searchRecordsList;
    private BuildingMaterialsRecordsDao recordsDao;
    /**
     * tempList holds the stored records in the order the DAO returns them. searchRecordsList is
     * its reverse and is the very list given to the adapter, so it is cleared and refilled, never
     * replaced.
     */
    private List<String> tempList;
    LiShiSousuoAdapter liShiSousuoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_building_materials_search);
        ButterKnife.bind(this);
        sousuotxt = etSousuo.getText().toString();
        //禁止输入空格、特殊字符
        etSousuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit is filtered. If anything was removed, the text is replaced and the
                // cursor is moved to the end. For example, "瓷砖 A-1" becomes "瓷砖A1". The setText
                // call re-enters this listener, but the second pass finds nothing to strip, so it
                // stops.
                String editable = etSousuo.getText().toString();
                String str = BuildingMaterialsSearchActivity.stringFilter(editable.toString());
                if (!editable.equals(str)) {
                    etSousuo.setText(str);
                    etSousuo.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //点击回车键

        etSousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. Other actions return false so that
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String edName = etSousuo.getText().toString();
                    recordsDao.addRecords(edName);
                    reversedList();
                    // The keyword is also saved under "tuijian" in shared preferences. The
                    // history-tag path further down does not save it.
                    SharedPreferenceUtil.SaveData("tuijian", edName);
                    Intent intent = new Intent(BuildingMaterialsSearchActivity.this, BuildingMaterialsSearchResultsActivity.class);
                    intent.putExtra("keys", edName);
                    startActivity(intent);
                    finish();
                    return true;
                }
                return false;
            }
        });

        initData();
    }

    public static String stringFilter(String str) throws PatternSyntaxException {
        // Any character that is not an ASCII letter, an ASCII digit or in the range U+4E00–U+9FA5
        // is removed, including spaces and punctuation.
        String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(str);
        return matcher.replaceAll("").trim();
    }

    @OnClick({R.id.iv_back, R.id.iv_del, R.id.tv_sousuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_del:
                //清空搜索记录
                tempList.clear();
                reversedList();
                recordsDao.deleteAllRecords();
                liShiSousuoAdapter.notifyDataChanged();
                rlLishi.setVisibility(View.GONE);
                etSousuo.setHint("搜索");
                break;
            case R.id.tv_sousuo:
                // Blank input shows a toast and stays on this screen. Otherwise the untrimmed text
                // is stored and sent; it holds no spaces anyway, because the filter removes them.
                if (TextUtils.isEmpty(etSousuo.getText().toString().trim())) {
                    ToastUtils.show(this, "请输入要查找的条件");
                } else {
                    recordsDao.addRecords(etSousuo.getText().toString());
                    reversedList();
                    String edName = etSousuo.getText().toString();
                    SharedPreferenceUtil.SaveData("tuijian", edName);
                    Intent intent = new Intent(BuildingMaterialsSearchActivity.this, BuildingMaterialsSearchResultsActivity.class);
                    intent.putExtra("keys", edName);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    private void initData() {
        //创建或打开数据库
        recordsDao = new BuildingMaterialsRecordsDao(this);
        searchRecordsList = new ArrayList<>();
        tempList = new ArrayList<>();
        // The DAO records are copied into tempList. The order of the next two calls matters:
        // checkRecordsSize reads searchRecordsList, which reversedList must fill first.
        tempList.addAll(recordsDao.getRecordsList());
        reversedList();
        checkRecordsSize();
        liShiSousuoAdapter = new LiShiSousuoAdapter(this, searchRecordsList);
        flow.setAdapter(liShiSousuoAdapter);
        liShiSousuoAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // The tapped keyword is read from the reversed list, so position 0 is the last
                // entry in tempList.
                String edName = searchRecordsList.get(position);
                recordsDao.addRecords(edName);
                reversedList();
                Intent intent = new Intent(BuildingMaterialsSearchActivity.this, BuildingMaterialsSearchResultsActivity.class);
                intent.putExtra("keys", searchRecordsList.get(position));
                startActivity(intent);
                finish();
            }
        });

    }

    private void checkRecordsSize() {
        // The history header is shown only when at least one record exists.
        if (searchRecordsList.size() == 0) {
            rlLishi.setVisibility(View.GONE);
        } else {
            rlLishi.setVisibility(View.VISIBLE);
        }
    }

    private void reversedList() {
        searchRecordsList.clear();
        // The list is rebuilt backwards. For example, tempList [a, b, c] gives [c, b, a], so the
        // last stored record is shown first.
        for (int i = tempList.size() - 1; i >= 0; i--) {
            searchRecordsList.add(tempList.get(i));
        }
    }

}
