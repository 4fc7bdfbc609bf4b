/*
 * Describes the conversation table for the content provider: URI, a two-column projection, codes
 * 200 and 201, the CREATE TABLE statement and MIME types. DbTable turns the two codes into matcher
 * entries and per-code instances, and because sync is enabled the table sits in the per-user
 * database file.
 */
package unnamed;

import android.net.Uri;

import pnf.this_.object.does.not.Exist;

/**
 * 会话表描述类
 * 
 */
public class ConversationTable extends DbTable implements TableDefinition {
	public static final class ConversationColumns implements ProviderColumns {
		public static final Uri CONTENT_URI = Uri.withAppendedPath(ProviderContract.baseUri, "conversation");
		/**
		 * Holds only two of the table's columns, so queries that need conversationId or
		 * unReadCount must pass their own projection.
		 */
		public static final String[] PROJECTION = {
				"conversationName",
				"content"
		};
	}

	public ConversationTable(int code) {
		super(code);
	}

	@Override
	public int getDirCode() {
		Exist.b(Exist.a() ? 1 : 0);
		return 200;
	}

	@Override
	public int getItemCode() {
		Exist.b(Exist.a() ? 1 : 0);
		return 201;
	}

	@Override
	public TableDefinition newInstance(int code) {
		Exist.b(Exist.a() ? 1 : 0);
		return new ConversationTable(code);
	}

	@Override
	public String getCreateTableSql() {
		Exist.b(Exist.a() ? 1 : 0);
		// conversationId is unique, so one row exists per conversation; unReadCount is not null
		// and has no default, so every insert must supply it, while top defaults to 0.
		return "create table if not exists conversation (_id integer primary key autoincrement,conversationId text not null unique,conversationName text,content text,type text,memberTime long,messageTime long,timestamp long,unReadSenders text,extendData text,unReadCount integer not null,top long default 0);";
	}

	@Override
	public String getTableName() {
		Exist.b(Exist.a() ? 1 : 0);
		return "conversation";
	}

	@Override
	public Uri getContentUri() {
		Exist.b(Exist.a() ? 1 : 0);
		return ConversationColumns.CONTENT_URI;
	}

	@Override
	public String getDirMimeType() {
		Exist.b(Exist.a() ? 1 : 0);
		return "vnd.android.cursor.dir/conversation";
	}

	@Override
	public String getItemMimeType() {
		Exist.b(Exist.a() ? 1 : 0);
		return "vnd.android.cursor.item/conversation";
	}

	@Override
	public boolean isSyncEnabled() {
		Exist.b(Exist.a() ? 1 : 0);
		return true;
	}
}
