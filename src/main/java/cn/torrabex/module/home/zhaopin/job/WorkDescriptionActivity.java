/*
 * Edits a single free-text description, prefilled from the "workDescrip" extra, and keeps the
 * latest text in nr through a TextWatcher. The watcher updates a length counter against a 500
 * limit and pops a warning dialog when the text goes over it. The top-right button ends the screen
 * with result code 101, returning nr and its length as string extras.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.utils.CommomDialog;
import cn.torrabex.utils.StatusBarUtils;

/***
 * 工作经历添加工作描述
 */
public class WorkDescriptionActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvRight;
    private EditText mEtWorkDescrip;
    private TextView mTvTxtNum;
    /**
     * Holds the text that will be returned; the watcher rewrites it on every edit and txtLenght
     * reads it.
     */
    String nr="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_description);
        StatusBarUtils.with(WorkDescriptionActivity.this)
                .setColor(getResources().getColor(R.color.top_lan))
                .init();
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            // Bundle.getString returns null when the key is absent, so nr can be null here.
            nr=bundle.getString("workDescrip");
        }
        initView();
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = findViewById(R.id.tv_name);
        mTvRight = findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mEtWorkDescrip = findViewById(R.id.et_work_descrip);
        mTvTxtNum = findViewById(R.id.tv_txt_num);
        mTvRight.setVisibility(View.VISIBLE);
        mTvName.setText("添加工作描述");
        if (!TextUtils.isEmpty(nr)){
            // The prefill runs in initView, before onResume attaches the watcher, so the counter
            // stays unset until the first edit.
            mEtWorkDescrip.setText(nr);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                txtLenght();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume adds another watcher instance; all of them rewrite the same nr field.
        mEtWorkDescrip.addTextChangedListener(new EditChangedListener());
    }

    private void txtLenght() {
        // The length is sent as a String, e.g. 120 characters become the extra "120"; callers must
        // match result code 101.
        int txtLenght=nr.length();
        Intent intent=new Intent();
        intent.putExtra("txtLenght",txtLenght+"");
        intent.putExtra("nr",nr);
        setResult(101,intent);
        finish();
    }
    class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            nr= mEtWorkDescrip.getText().toString();
            // When the text equals the fixed placeholder string, nr is still updated but the
            // counter is left as it was.
            if (!nr.equals("请填写工作描述")){
                mTvTxtNum.setText(nr.length()+"/500");
                // Text over 500 is kept and still returned; the dialog only warns, e.g. 501
                // characters shows "501/500" and a new dialog on every further keystroke.
                if (nr.length()>500){
                    //输入长提醒
                    final CommomDialog dialog = new CommomDialog(WorkDescriptionActivity.this, R.style.dialog, "请将内容保持在500以内", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // The dialog closes only on confirm; other callbacks leave it open.
                            if (confirm) {
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.setTitle("提示").show();
                }
            }


        }
    }
}
