/*
 * Lets the user edit a self-assessment text received under the extra pj and returns it to the
 * caller. A text watcher keeps pj in step with the field, shows a count out of 1000 and opens a
 * warning dialog when that count is exceeded. The header's right button and the Back key both
 * leave through startAct, which returns result code 102 with the text and its length, so leaving
 * with Back still delivers the text. The header's back arrow just finishes without setting a
 * result.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.utils.CommomDialog;
import cn.torrabex.utils.StatusBarUtils;

/*
* 编辑自我评价 */
public class SelfAssessmentActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvName;
    private RelativeLayout mRlTopName;
    private EditText mEtPj;
    private TextView mTvRight;
    private TextView mTvTxtNum;
    /**
     * Holds the latest text: empty at first, then the pj extra if one is passed, then the field's
     * contents after every edit.
     */
    String pj="";
    Bundle bundle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_assessment);
        // Tints the status bar with the app's top colour.
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        bundle=getIntent().getExtras();
        if (bundle!=null){
            // getString gives null when the key is absent.
            pj=bundle.getString("pj");
        }
        initView();
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mRlTopName = (RelativeLayout) findViewById(R.id.rl_top_name);
        mEtPj = (EditText) findViewById(R.id.et_pj);
        mTvTxtNum = (TextView) findViewById(R.id.tv_txt_num);
        mTvName.setText("自我评价");
        mEtPj.setText(pj);
        mTvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startAct();
                break;
                default:break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The watcher is attached here, after initView has already filled the field, so the
        // counter stays blank until the first edit; each return to the foreground attaches one
        // more watcher.
        mEtPj.addTextChangedListener(new EditChangedListener());
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean b=true;
        // Back is caught on key-up and sent through startAct so the text goes back to the caller;
        // returning true marks the key as handled.
        if (keyCode==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_UP){
            startAct();
        }else {
            b=super.onKeyUp(keyCode,event);
        }
        return b;
    }
    class EditChangedListener implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            pj=mEtPj.getText().toString();
            // Skips the counter and the limit check when the text equals the placeholder prompt.
            // Example: 1001 characters show 1001/1000 and open the dialog, and the text itself is
            // not cut short.
            if (!pj.equals("请填写对自己的简短的评价，简明扼要的说明个人优势(字数限制在1000个中文字以内)")){
                mTvTxtNum.setText(pj.length()+"/1000");
                if (pj.length()>1000){
                    CommomDialog dialog = new CommomDialog(SelfAssessmentActivity.this, R.style.dialog, "请将您输入的内容保持在1000字以内", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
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

    private void startAct(){
        Intent intent=new Intent();
        intent.putExtra("pj",pj);
        // The length is taken from the field at this moment and sent as a decimal string.
        intent.putExtra("pjLenght",mEtPj.getText().toString().length()+"");
        // The caller must check for result code 102.
        setResult(102,intent);
        finish();
   }
}
