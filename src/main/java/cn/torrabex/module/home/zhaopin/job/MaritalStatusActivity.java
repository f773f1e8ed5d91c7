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
 * 选择婚姻状况，返回 "hyzk"
 */
public class MaritalStatusActivity extends AppCompatActivity {

    List<String> list = Arrays.asList("未婚", "已婚", "离异", "保密");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_work_state);
        ((TextView) findViewById(R.id.tv_name)).setText("选择婚姻状况");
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
                intent.putExtra("hyzk", list.get(i));
                setResult(180, intent);
                finish();
            }
        });
    }
}
