/*
 * Statistics listener handed to HotPatchManager during crash recovery; it keeps only the
 * RecoveryHelper and Context supplied at construction.
 */
package unnamed;

import android.content.Context;

import com.taobao.updatecenter.query.IStatisticsCDNListener;

class CdnStatisticsListener implements IStatisticsCDNListener {

    final RecoveryHelper helper;
    final Context context;

    CdnStatisticsListener(RecoveryHelper recoveryhelper, Context context) {
        helper = recoveryhelper;
        this.context = context;
    }
}
