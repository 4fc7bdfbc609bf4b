/*
 * Background task that holds three config strings captured at construction and, when run, applies
 * them to the connection manager: smart heartbeat as a boolean, the log and statistics switches as
 * raw strings.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class AccsSettingsTask extends BackgroundTaskRunner.NamedTask {
    final AccsConnectionManager manager;
    final String smartHeartbeat;
    final String tnetLogOff;
    final String statisticsOff;

    AccsSettingsTask(AccsConnectionManager manager, String name, String smartHeartbeat, String tnetLogOff, String statisticsOff) {
        super(name);
        this.manager = manager;
        this.smartHeartbeat = smartHeartbeat;
        this.tnetLogOff = tnetLogOff;
        this.statisticsOff = statisticsOff;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            // Only "true", ignoring case, turns smart heartbeat on; any other string, null
            // included, turns it off.
            AccsConnectionManager.access$6400(manager, Boolean.parseBoolean(smartHeartbeat));
            manager.setTnetLogConfig(tnetLogOff);
            manager.setStatisticsConfig(statisticsOff);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Passes false to access$6600 on every run, even when one of the setters throws.
            AccsConnectionManager.access$6600(manager, false);
        }
    }
}
