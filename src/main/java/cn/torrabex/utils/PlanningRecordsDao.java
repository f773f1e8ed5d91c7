/*
 * Search history kept in table planning_records inside file planning_records.db.
 */
package cn.torrabex.utils;

import android.content.Context;

/*规划搜索历史*/
public class PlanningRecordsDao extends RecordsDao {
    public PlanningRecordsDao(Context context) {
        super(context, "planning_records");
    }
}
