/*
 * Search history kept in table jingguan_records inside file jingguan_records.db.
 */
package cn.torrabex.utils;

import android.content.Context;

/*景观搜索历史*/
public class JingGuanRecordsDao extends RecordsDao {
    public JingGuanRecordsDao(Context context) {
        super(context, "jingguan_records");
    }
}
