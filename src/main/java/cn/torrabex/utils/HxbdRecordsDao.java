/*
 * Search history kept in table hxbd_records inside file hxbd_records.db.
 */
package cn.torrabex.utils;

import android.content.Context;

/*户型搜索历史*/
public class HxbdRecordsDao extends RecordsDao {
    public HxbdRecordsDao(Context context) {
        super(context, "hxbd_records");
    }
}
