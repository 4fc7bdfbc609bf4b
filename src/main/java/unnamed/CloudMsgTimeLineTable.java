/*
 * Describes the cloudMsgTimeLine table, which TimeLineCache reads and writes through
 * CloudMsgTimeLineColumns.CONTENT_URI, one row per conversation holding its timeline as JSON text.
 * Codes 700 and 701 follow the dir/item pattern that DbTable relies on, and sync is enabled, so
 * the table sits in the per-user database file.
 */
package unnamed;

import android.net.Uri;

import pnf.this_.object.does.not.Exist;

/**
 * 云消息时间轴表描述类
 * 
 */
public class CloudMsgTimeLineTable extends DbTable implements TableDefinition {
	public static final class CloudMsgTimeLineColumns implements ProviderColumns {
		public static final Uri CONTENT_URI = Uri.withAppendedPath(ProviderContract.baseUri, "cloudMsgTimeLine");
	}

	public CloudMsgTimeLineTable(int code) {
		super(code);
	}

	@Override
	public int getDirCode() {
		Exist.b(Exist.a() ? 1 : 0);
		return 700;
	}

	@Override
	public int getItemCode() {
		Exist.b(Exist.a() ? 1 : 0);
		return 701;
	}

	@Override
	public TableDefinition newInstance(int code) {
		Exist.b(Exist.a() ? 1 : 0);
		return new CloudMsgTimeLineTable(code);
	}

	@Override
	public String getCreateTableSql() {
		Exist.b(Exist.a() ? 1 : 0);
		// conversationid has no unique constraint; one row per conversation holds only because
		// TimeLineCache.saveTimeline updates existing rows before it inserts.
		return "create table if not exists cloudMsgTimeLine (_id integer primary key autoincrement,conversationid  text not null , messageTimeLine text);";
	}

	@Override
	public String getTableName() {
		Exist.b(Exist.a() ? 1 : 0);
		return "cloudMsgTimeLine";
	}

	@Override
	public Uri getContentUri() {
		Exist.b(Exist.a() ? 1 : 0);
		return CloudMsgTimeLineColumns.CONTENT_URI;
	}

	@Override
	public String getDirMimeType() {
		Exist.b(Exist.a() ? 1 : 0);
		return "vnd.android.cursor.dir/cloudMsgTimeLine";
	}

	@Override
	public String getItemMimeType() {
		Exist.b(Exist.a() ? 1 : 0);
		return "vnd.android.cursor.item/cloudMsgTimeLine";
	}

	@Override
	public boolean isSyncEnabled() {
		Exist.b(Exist.a() ? 1 : 0);
		// True, so DbTable.getOrderBy picks the per-user file for this table.
		return true;
	}
}
