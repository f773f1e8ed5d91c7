/*
 * Provides a screen for editing one free-text field, which returns the text it holds when saved.
 * The launching intent's extras give a label ("actTxt") and a current value ("dataTxt"). The
 * screen shows both, lets the user edit the value, and on save sends the text back under "dataTxt"
 * with result code 200, then finishes. The back icon finishes without setting a result.
 */
package cn.torrabex.module.home.zhaopin.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torrabex.R;

public class CompanyMsActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvSave;
    private TextView mTvTishi;
    private EditText mEtMs;
    /**
     * Passed to setResult as the result code, so the caller must match 200 against the resultCode
     * it receives, not the request code.
     */
    private static final int REQUECT_CODE_COMPANY_MS=200;
    Bundle bundle;
    String actTxt,dataTxt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_ms);
        initView();
    }
    private void initView(){
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvTishi = (TextView) findViewById(R.id.tv_tishi);
        mEtMs = (EditText) findViewById(R.id.et_ms);
        mTvSave = (TextView) findViewById(R.id.tv_save);
        mTvSave.setOnClickListener(this);

        bundle=new Bundle();
        bundle=this.getIntent().getExtras();
        if (bundle!=null){
            actTxt=bundle.getString("actTxt");
            dataTxt=bundle.getString("dataTxt");
            // The label is optional; without it the title and hint keep their layout text,
            // otherwise the hint asks the user to enter that label's information.
            if (!TextUtils.isEmpty(actTxt)){
                mTvName.setText(actTxt);
                mTvTishi.setText("请输入"+actTxt+"信息");
            }
            if (!TextUtils.isEmpty(dataTxt)){
                mEtMs.setText(dataTxt);
                // Moves the cursor after the prefilled text so typing appends to it; "abc" puts
                // the cursor at 3.
                mEtMs.setSelection(dataTxt.length());
            }
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // No setResult here, so the caller gets the platform default RESULT_CANCELED and
                // no data.
                finish();
                break;
            case R.id.tv_save:
                resultData();
                break;
        }
    }

    private void resultData(){
        // The text is returned as typed, including an empty string; nothing is trimmed or checked.
        String data=mEtMs.getText().toString();
        Intent intent=new Intent();
        intent.putExtra("dataTxt",data);
        setResult(REQUECT_CODE_COMPANY_MS,intent);
        finish();
    }
}
