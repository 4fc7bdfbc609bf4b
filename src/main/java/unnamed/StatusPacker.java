/*
 * Parses a semicolon-separated status reply into a map from user id to StatusInfo. parseIndexPair
 * reduces each entry to an index into the userIds list and a numeric value. The index selects the
 * user id and the value sets the status. unpackData reads userIds.size(), so the list must come
 * from the package-private constructor, as StatusFetchTask supplies it.
 */
package unnamed;

import com.alibaba.mobileim.channel.itf.JsonPacker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class StatusPacker implements JsonPacker {
    private static final String TAG = StatusPacker.class.getSimpleName();
    private List<String> userIds;
    private Map<String, StatusInfo> statusMap;

    public StatusPacker() {
        this.statusMap = new HashMap<>();
    }

    StatusPacker(List<String> userIds) {
        this.statusMap = new HashMap<>();
        this.userIds = userIds;
    }

    public Map<String, StatusInfo> getStatusMap() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.statusMap;
    }

    @Override
    public String packData() {
        Exist.b(Exist.a() ? 1 : 0);
        return null;
    }

    @Override
    public int unpackData(String data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (data != null) {
            // An empty string splits to one empty entry, which parseIndexPair rejects, so the
            // result is 0 with an empty map.
            String[] entries = data.split(";");
            int userCount = this.userIds.size();
            int entryCount = entries.length;

            for(int index = 0; index < entryCount; ++index) {
                String entry = entries[index];
                int[] pair;
                // Entries that do not parse are skipped rather than failing the whole reply.
                if ((pair = this.parseIndexPair(entry)) == null || pair.length != 2) {
                    continue;
                }

                // An index past the end of the list aborts with -1, but entries stored before it
                // stay in the map.
                if (pair[0] >= userCount) {
                    return -1;
                }

                StatusInfoImpl statusInfo = new StatusInfoImpl();
                String userId = this.userIds.get(pair[0]);
                // Value 1 becomes status 0 and any other number becomes status 1. For example,
                // pair {3, 1} stores status 0 under userIds.get(3).
                if (pair[1] == 1) {
                    statusInfo.setStatus(0);
                } else {
                    statusInfo.setStatus(1);
                }

                this.statusMap.put(userId, statusInfo);
            }

            return 0;
        } else {
            return -1;
        }
    }

    // Reads the index between offset 7 and ']' (93) and the value after '=' (61)
    private int[] parseIndexPair(String entry) {
        Exist.b(Exist.a() ? 1 : 0);
        if (entry != null) {
            int[] pair = new int[2];
            int bracketIndex = entry.indexOf(93);
            int equalsIndex = entry.indexOf(61);
            if (bracketIndex != -1 && equalsIndex != -1) {
                // The index text starts after a fixed seven-character prefix, so an entry like
                // abcdefg3]=1 yields {3, 1}. A ']' at offset 7 leaves an empty index, which fails
                // parseInt and yields null.
                if (bracketIndex >= 7 && entry.length() > 7) {
                    String number = entry.substring(7, bracketIndex);

                    try {
                        pair[0] = Integer.parseInt(number);
                    } catch (NumberFormatException e) {
                        CrashReporter.logWarnException(TAG, e);
                        return null;
                    }

                    // The value runs from just after the first '=' to the end of the entry. Any
                    // trailing characters make parseInt fail, and the entry is dropped.
                    number = entry.substring(equalsIndex + 1);

                    try {
                        pair[1] = Integer.parseInt(number);
                    } catch (NumberFormatException e) {
                        CrashReporter.logWarnException(TAG, e);
                        return null;
                    }

                    return pair;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
}
