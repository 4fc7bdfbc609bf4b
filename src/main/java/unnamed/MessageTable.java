/*
 * Describes the message table: URI, a one-column projection, codes 100 and 101, the CREATE TABLE
 * statement with a composite unique key, two index statements and MIME types. DbTable uses the
 * codes to register URIs and split whole-table from single-row queries, and sync is enabled, so
 * the table sits in the per-user file.
 */
package unnamed;

import android.net.Uri;

import pnf.this_.object.does.not.Exist;

/**
 * 消息表描述类
 * 
 */
public class MessageTable extends DbTable implements TableDefinition {
	public static final class MessageColumns implements ProviderColumns {
		public static final Uri CONTENT_URI = Uri.withAppendedPath(ProviderContract.baseUri, "message");
		/**
		 * Only the content column; callers that need other fields pass their own projection.
		 */
		public static final String[] PROJECTION = {
			"content"
		};
	}

	public MessageTable(int code) {
		super(code);
	}

	@Override
	public TableDefinition newInstance(int code) {
		Exist.b(Exist.a() ? 1 : 0);
		return new MessageTable(code);
	}

	@Override
	public int getDirCode() {
		Exist.b(Exist.a() ? 1 : 0);
		return 100;
	}

	@Override
	public int getItemCode() {
		Exist.b(Exist.a() ? 1 : 0);
		return 101;
	}

	@Override
	public String getCreateTableSql() {
		Exist.b(Exist.a() ? 1 : 0);
		// The uq constraint makes (messageId, sendId, conversationId) unique. SQLite treats NULLs
		// as distinct in UNIQUE, so rows whose sendId is null never conflict with each other.
		return "create table if not exists message (_id integer primary key autoincrement,messageId long not null,conversationId text not null,sendId text,content text,duration integer,mimeType integer,mediamimetype text,mediaSize integer,imagePreUrl text,hasRead integer,hasSend integer,hasDownLoad integer,time long,imageWidth integer,imageHeight integer,intData1 integer,stringData1 text,stringData2 text,stringData3 text,isCloudMsg integer,longitude double,latitude double,deleted integer default 0,conversationIdType integer default 0,block blob,CONSTRAINT uq UNIQUE (messageId,sendId,conversationId));";
	}

	@Override
	public String[] getColumnNames() {
		Exist.b(Exist.a() ? 1 : 0);
		// Returns index statements despite the method name. The first speeds filtering by
		// conversationId, and the second covers the same three columns as the uq constraint.
		return new String[] {
				"create index if not exists index_cvsId on message(conversationId)",
				"create index if not exists index_cloud_single on message(messageId,sendId,conversationId)"
		};
	}

	@Override
	public String getTableName() {
		Exist.b(Exist.a() ? 1 : 0);
		return "message";
	}

	@Override
	public Uri getContentUri() {
		Exist.b(Exist.a() ? 1 : 0);
		return MessageColumns.CONTENT_URI;
	}

	@Override
	public String getDirMimeType() {
		Exist.b(Exist.a() ? 1 : 0);
		return "vnd.android.cursor.dir/message";
	}

	@Override
	public String getItemMimeType() {
		return "vnd.android.cursor.item/message";
	}

	@Override
	public boolean isSyncEnabled() {
		Exist.b(Exist.a() ? 1 : 0);
		// True, so getOrderBy builds the per-user file name for this table.
		return true;
	}
}
