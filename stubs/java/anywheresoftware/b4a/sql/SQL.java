// Stand-in for B4A's runtime SQL (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.objects.collections.List;

/** A SQLite database. Queries return android Cursors that callers wrap in CursorWrapper. */
public class SQL extends anywheresoftware.b4a.AbsObjectWrapper<android.database.sqlite.SQLiteDatabase> {

	/** Opens dir/fileName; creates it when createIfNecessary is true. */
	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		String path = new java.io.File(dir, fileName).toString();
		setObject(SQLiteDatabase.openDatabase(path, null,
				createIfNecessary ? SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE));
	}

	public void ExecNonQuery(String statement) {
		getObject().execSQL(statement);
	}

	/** Runs the statement with its "?" placeholders bound to the list items in order. */
	public void ExecNonQuery2(String statement, List args) {
		getObject().execSQL(statement, args.getObject().toArray());
	}

	public Cursor ExecQuery(String query) {
		return getObject().rawQuery(query, null);
	}

	/** Runs the query with its "?" placeholders bound to the strings in order. */
	public Cursor ExecQuery2(String query, String[] args) {
		return getObject().rawQuery(query, args);
	}

	public void Close() {
		if (getObjectOrNull() != null)
			getObject().close();
	}

	/** A query result; Position selects the current row. */
	public static class CursorWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.database.Cursor> {
		public int getRowCount() {
			return getObject().getCount();
		}

		public void setPosition(int position) {
			getObject().moveToPosition(position);
		}

		public int getColumnCount() {
			return getObject().getColumnCount();
		}

		public String GetColumnName(int index) {
			return getObject().getColumnName(index);
		}

		public String GetString2(int index) {
			return getObject().getString(index);
		}

		public int GetInt2(int index) {
			return getObject().getInt(index);
		}

		public void Close() {
			getObject().close();
		}
	}
}
