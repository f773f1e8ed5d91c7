/*
 * Reuses GoodBrandIndustryAdapter's layout, binding and click handling unchanged for region
 * entries.
 */
package cn.torrabex.adapter;

import android.content.Context;

import cn.torrabex.bean.GoodBrandIndustryBean;

import java.util.List;

/*品牌筛选：地区，与行业同样显示*/
public class GoodBrandRegionAdapter extends GoodBrandIndustryAdapter {

    public GoodBrandRegionAdapter(Context context, List<GoodBrandIndustryBean> list) {
        super(context, list);
    }
}
