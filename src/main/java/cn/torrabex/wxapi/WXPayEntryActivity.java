/*
 * Receives the WeChat SDK's result intent and handles payment responses. onCreate passes the
 * intent to the shared API, which calls back onResp. The response's error code selects a toast
 * and, when the app holds a non-empty order number, a follow-up screen.
 */
package cn.torrabex.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.torrabex.R;
import cn.torrabex.app.App;
import cn.torrabex.module.gwc.MyOrderActivity;
import cn.torrabex.module.gwc.UnfinishedOrderActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付回调页
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wxpay_entry);
		// The API object comes from the application instance, so it must be set up before this
		// activity starts.
		api = ((App)getApplication()).getmWxApi();
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp baseResp) {
		Log.e("yaya","WXPayEntryActivity回调微信支付的结果errCode=" + baseResp.errCode);

		// Only responses of type 5 are handled. For any other type, the activity stays open.
		if (baseResp.getType() == 5){//微信支付的回调
			// Error codes other than -1, 0 and -2 show nothing and fall through to the finish call
			// below.
			switch (baseResp.errCode){
				case -1://支付失败
					Toast.makeText(this,"支付失败",Toast.LENGTH_LONG).show();
					overridePendingTransition(0,0);
					break;
				case 0: //支付成功
					Toast.makeText(this,"支付成功",Toast.LENGTH_SHORT).show();

					// Opens the order list only when an order number is recorded, passing types
					// "1" and state "支付".
					if(!TextUtils.isEmpty(App.getInstance().getOrderNo())){
						Intent intent = new Intent(WXPayEntryActivity.this, MyOrderActivity.class);
						Bundle bundle=new Bundle();
						bundle.putString("types","1");
						bundle.putString("state", "支付");
						intent.putExtras(bundle);
						startActivity(intent);
					}


					finish();
					overridePendingTransition(0,0);
					break;
				case -2: //用户取消
					Toast.makeText(this,"取消支付",Toast.LENGTH_LONG).show();

					// On cancel, reopens the unfinished order using the recorded order number.
					if(!TextUtils.isEmpty(App.getInstance().getOrderNo())){
						Intent intent = new Intent(WXPayEntryActivity.this, UnfinishedOrderActivity.class);
						Bundle bundle=new Bundle();
						bundle.putString("orderNo",App.getInstance().getOrderNo());
						intent.putExtras(bundle);
						startActivity(intent);
					}

					overridePendingTransition(0,0);
					break;
			}
			finish();
		}
	}
}
