/*
 * Two-pane city picker. The left list shows the groups from the getCityABC response, and the right
 * grid shows the cities of the selected group in two columns. Tapping a city returns "dd" and
 * "city" extras to the caller and finishes. If the launching intent carries a "city" extra,
 * matching cities are marked as checked when their group is shown.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.torrabex.R;
import cn.torrabex.adapter.CityLeftAdapter;
import cn.torrabex.adapter.CityRightAdapter;
import cn.torrabex.bean.CityABCBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.StatusBarUtils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CitypickerActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mPicContactBack;
    private RecyclerView mRvCityId;
    private RecyclerView mRvCity;
    /**
     * Used as the result code in setResult, so the caller has to compare against 100.
     */
    public static final int REQUESTCODECITY = 100;
    CityABCBean cityABCBean;
    CityLeftAdapter leftAdapter;
    CityRightAdapter rightAdapter;
    /**
     * Shared buffer for the right pane. Left clicks clear it, then initRightAdapter refills it
     * with the chosen group.
     */
    List<CityABCBean.JsonBean.DataBean> cityList;
    //是否已经选择过城市，若原有选过，则体现出来
    String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citypicker);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white)).init();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            city = bundle.getString("city");
        }
        initView();
        netData();
    }

    private void initView() {
        mPicContactBack = (ImageView) findViewById(R.id.pic_contact_back);
        mPicContactBack.setOnClickListener(this);
        mRvCityId = (RecyclerView) findViewById(R.id.rv_city_id);
        mRvCity = (RecyclerView) findViewById(R.id.rv_city);
    }

    private void netData() {
        // GET request with no parameters. On error both panes stay empty.
        OkHttpUtils.get().url("https://www.jobportal.example/jobApi/getCityABC.ashx")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                cityABCBean = gson.fromJson(response, CityABCBean.class);
                initLeftAdapter();
            }
        });
    }

    private void initLeftAdapter() {
        // cityList is created here, before initRightAdapter adds to it, and group 0 is shown
        // first.
        cityList = new ArrayList<>();
        leftAdapter = new CityLeftAdapter(this, cityABCBean);
        mRvCityId.setLayoutManager(new LinearLayoutManager(this));
        mRvCityId.setAdapter(leftAdapter);

        leftAdapter.setOnClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // The left highlight is moved first, then the buffer is emptied so the right pane
                // shows only the new group.
                leftAdapter.setDefSelect(position);
                cityList.clear();
                initRightAdapter(position);
            }
        });
        initRightAdapter(0);
    }

    private void initRightAdapter(final int pos) {
        // Appends to cityList, so callers must clear it first; on the first call it is still
        // empty. pos must be a valid group index.
        cityList.addAll(cityABCBean.getJson().get(pos).getData());
        if (!TextUtils.isEmpty(city)) {
            for (int j = 0; j < cityList.size(); j++) {
                // Matches city names exactly. setIscheck changes the bean items themselves, so the
                // mark stays when the group is shown again.
                if (cityList.get(j).getCs().equals(city)) {
                    cityList.get(j).setIscheck(true);
                }
            }
        }
        // A new adapter is built for each group shown, and it is given the group index.
        rightAdapter = new CityRightAdapter(this, cityList, pos);
        mRvCity.setAdapter(rightAdapter);
        mRvCity.setLayoutManager(new GridLayoutManager(this, 2));
        rightAdapter.setOnClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The last group gets prefix "s_" and every other group gets "c_". For example,
                // with 5 groups, pos 4 uses "s_". The middle part is the item's toString() value.
                if (pos != (cityABCBean.getJson().size() - 1)) {
                    bundle.putString("dd", "c_" + String.valueOf(cityList.get(position)) + "_" + cityList.get(position).getCs());
                } else {
                    bundle.putString("dd", "s_" + String.valueOf(cityList.get(position)) + "_" + cityList.get(position).getCs());
                }
                bundle.putString("city", cityList.get(position).getCs());
                intent.putExtras(bundle);
                // The result carries "dd" and "city", which is the chosen city name, and is
                // returned with code REQUESTCODECITY.
                setResult(REQUESTCODECITY, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pic_contact_back:
                finish();
                break;
        }
    }
}
