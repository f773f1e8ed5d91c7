/*
 * Search history kept in table jzgf_records inside file jzgf_records.db.
 */
package cn.torrabex.utils;

import android.content.Context;

/*建筑规范搜索历史*/
public class JzgfRecordsDao extends RecordsDao {
    public JzgfRecordsDao(Context context) {
        super(context, "jzgf_records");
    }
}
