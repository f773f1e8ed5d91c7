/*
 * A RecordsDao given the name gongjian_records; it adds no other logic.
 */
package cn.torrabex.utils;

import android.content.Context;

/*公建平面搜索历史*/
public class GongjianRecordsDao extends RecordsDao {
    public GongjianRecordsDao(Context context) {
        super(context, "gongjian_records");
    }
}
