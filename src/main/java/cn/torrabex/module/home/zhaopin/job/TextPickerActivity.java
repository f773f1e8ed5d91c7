/*
 * Base for single-choice text pickers: a subclass passes a title, a result key, a result code and
 * the item texts to the constructor. onCreate lists the items. Tapping one puts its text under the
 * key, sets the given result code and closes the page.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.adapter.MaritalStatusAdapter;
import cn.torrabex.impl.IMyonclickListener;

import java.util.Arrays;
import java.util.List;

/**
 * 单选一项文字（同求职状态 FindWorkStateActivity）：把选中的放在 key 下，以 resultCode 返回
 */
public abstract class TextPickerActivity extends AppCompatActivity {

    private final String title, key;
    private final int resultCode;
    private final List<String> list;

    /**
     * Item order is kept, so list index i maps to items[i].
     */
    TextPickerActivity(String title, String key, int resultCode, String... items) {
        this.title = title;
        this.key = key;
        this.resultCode = resultCode;
        // Arrays.asList wraps the varargs array as a fixed-size list backed by it.
        this.list = Arrays.asList(items);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_work_state);
        ((TextView) findViewById(R.id.tv_name)).setText(title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_find_work_state);
        MaritalStatusAdapter adapter = new MaritalStatusAdapter(this, list);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int i) {
                Intent intent = new Intent();
                intent.putExtra(key, list.get(i));
                // The result code comes from the subclass, for example 180 for marital status, so
                // the caller can tell which picker answered.
                setResult(resultCode, intent);
                finish();
            }
        });
    }
}
