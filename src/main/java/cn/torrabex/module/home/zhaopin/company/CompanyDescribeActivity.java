/*
 * Lets the user write the company description with a live character counter out of 1000. It starts
 * from the text passed in the "companyDescribe" extra, if there is one. The confirm button returns
 * the text and its length to the caller, then closes the screen.
 */
package cn.torrabex.module.home.zhaopin.company;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.utils.CommomDialog;

public class CompanyDescribeActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvRight;
    private EditText mEtWorkDescrip;
    private TextView mTvTxtNum;
    /**
     * Current text, updated by the watcher on every edit.
     */
    String nr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_describe);
        initView();
        Bundle bundle = getIntent().getExtras();
        // Extras exist only when the caller already had a description.
        if (bundle != null) {
            nr = bundle.getString("companyDescribe");
            mEtWorkDescrip.setText(nr);
            mTvTxtNum.setText(nr.length() + "/1000");
        }
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mEtWorkDescrip = (EditText) findViewById(R.id.et_work_descrip);
        mTvTxtNum = (TextView) findViewById(R.id.tv_txt_num);
        mTvName.setText("企业描述");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("确定");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_right:
                txtLenght();
                break;
        }
    }

    //返回文本数据的长度
    private void txtLenght() {
        // The length is String.length(), which counts UTF-16 units. It is sent as a decimal
        // string, e.g. "42", because the caller compares it with "0".
        String ss = mEtWorkDescrip.getText().toString();
        int txtLenght = ss.length();
        Intent intent = new Intent();
        intent.putExtra("txtLenght", txtLenght + "");
        intent.putExtra("nr", ss);//传值
        // Result code 200; the caller tells this answer apart by the request code it used for this
        // screen.
        setResult(200, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEtWorkDescrip.addTextChangedListener(new EditChangedListener());
    }

    //文本
    class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter updates on every change; for example, a 5-character text shows "5/1000".
            nr = mEtWorkDescrip.getText().toString();
            // Skips counting when the text equals this fixed prompt string.
            if (!nr.equals("请填写工作描述")) {
                mTvTxtNum.setText(nr.length() + "/1000");
                // Going over 1000 only shows a dialog. The text is not cut, so a longer
                // description can still be confirmed.
                if (nr.length() > 1000) {
                    //提示框
                    new CommomDialog(CompanyDescribeActivity.this, R.style.dialog, "请将内容保持在1000以内", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("提示").show();
                }

            }
        }
    }
}
