// Stand-in for B4A's KeyValueStore (KVS2) class (compiled into the app by B4A, not served by any registry): written from this project's callers.
package b4a.example3;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

/**
 * A persistent key/value store: an SQLite database (table main: key TEXT PRIMARY KEY, value BLOB)
 * whose values are serialized like B4XSerializator does: null, strings, numbers, booleans, bytes
 * arrays, lists, maps, arrays and B4X custom types (objects of public fields, rebuilt by class name).
 */
public class keyvaluestore extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public SQLiteDatabase _sql1 = null;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "b4a.example3.keyvaluestore");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	public String _class_globals() throws Exception {
		_sql1 = null;
		return "";
	}

	public String _initialize(BA _ba, String _dir, String _filename) throws Exception {
		innerInitialize(_ba);
		if (_sql1 != null)
			_sql1.close();
		_sql1 = SQLiteDatabase.openDatabase(new java.io.File(_dir, _filename).getAbsolutePath(), null,
				SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY);
		_sql1.execSQL("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value BLOB)");
		return "";
	}

	public String _put(String _key, Object _value) throws Exception {
		ContentValues cv = new ContentValues();
		cv.put("key", _key);
		cv.put("value", serialize(_value));
		_sql1.insertWithOnConflict("main", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
		return "";
	}

	/** The value of the key, or null when there is none. */
	public Object _get(String _key) throws Exception {
		Cursor c = _sql1.rawQuery("SELECT value FROM main WHERE key = ?", new String[] {_key});
		try {
			if (!c.moveToFirst())
				return null;
			return deserialize(c.getBlob(0));
		} finally {
			c.close();
		}
	}

	public String _close() throws Exception {
		if (_sql1 != null)
			_sql1.close();
		return "";
	}

	// ------------------------------------------------------------------ serialization

	private static final int T_NULL = 0, T_STRING = 1, T_INT = 2, T_LONG = 3, T_DOUBLE = 4, T_FLOAT = 5, T_BOOL = 6, T_SHORT = 7, T_BYTE = 8,
			T_CHAR = 9, T_BYTES = 10, T_LIST = 11, T_MAP = 12, T_ARRAY = 13, T_TYPE = 14, T_OBJECT = 15;

	/**
	 * This stub writes the bytes uncompressed and with its own type tags, unlike B4XSerializator,
	 * which deflates its output.
	 */
	public static byte[] serialize(Object o) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(b);
		write(out, o);
		out.flush();
		return b.toByteArray();
	}

	public static Object deserialize(byte[] data) throws IOException {
		return read(new DataInputStream(new ByteArrayInputStream(data)));
	}

	private static void write(DataOutputStream out, Object o) throws IOException {
		if (o instanceof ObjectWrapper)
			o = ((ObjectWrapper<?>) o).getObjectOrNull();
		if (o == null) {
			out.writeByte(T_NULL);
		} else if (o instanceof String) {
			out.writeByte(T_STRING);
			byte[] s = ((String) o).getBytes("UTF-8");
			out.writeInt(s.length);
			out.write(s);
		} else if (o instanceof Integer) {
			out.writeByte(T_INT);
			out.writeInt((Integer) o);
		} else if (o instanceof Long) {
			out.writeByte(T_LONG);
			out.writeLong((Long) o);
		} else if (o instanceof Double) {
			out.writeByte(T_DOUBLE);
			out.writeDouble((Double) o);
		} else if (o instanceof Float) {
			out.writeByte(T_FLOAT);
			out.writeFloat((Float) o);
		} else if (o instanceof Boolean) {
			out.writeByte(T_BOOL);
			out.writeBoolean((Boolean) o);
		} else if (o instanceof Short) {
			out.writeByte(T_SHORT);
			out.writeShort((Short) o);
		} else if (o instanceof Byte) {
			out.writeByte(T_BYTE);
			out.writeByte((Byte) o);
		} else if (o instanceof Character) {
			out.writeByte(T_CHAR);
			out.writeChar((Character) o);
		} else if (o instanceof byte[]) {
			out.writeByte(T_BYTES);
			out.writeInt(((byte[]) o).length);
			out.write((byte[]) o);
		} else if (o instanceof java.util.List) {
			out.writeByte(T_LIST);
			java.util.List<?> l = (java.util.List<?>) o;
			out.writeInt(l.size());
			for (Object e : l)
				write(out, e);
		} else if (o instanceof java.util.Map) {
			out.writeByte(T_MAP);
			java.util.Map<?, ?> m = (java.util.Map<?, ?>) o;
			out.writeInt(m.size());
			for (java.util.Map.Entry<?, ?> e : m.entrySet()) {
				write(out, e.getKey());
				write(out, e.getValue());
			}
		} else if (o instanceof Object[]) {
			out.writeByte(T_ARRAY);
			Object[] a = (Object[]) o;
			out.writeUTF(a.getClass().getComponentType().getName());
			out.writeInt(a.length);
			for (Object e : a)
				write(out, e);
		} else if (o.getClass() == Object.class) {
			out.writeByte(T_OBJECT);
		} else {
			ArrayList<Field> fields = typeFields(o.getClass());
			if (fields.isEmpty())
				throw new IOException("Type not supported: " + o.getClass().getName());
			out.writeByte(T_TYPE);
			out.writeUTF(o.getClass().getName());
			out.writeInt(fields.size());
			for (Field f : fields) {
				out.writeUTF(f.getName());
				try {
					write(out, f.get(o));
				} catch (IllegalAccessException e) {
					throw new IOException(e);
				}
			}
		}
	}

	/** The public instance fields of a B4X custom type. */
	private static ArrayList<Field> typeFields(Class<?> c) {
		ArrayList<Field> l = new ArrayList<Field>();
		for (Field f : c.getFields())
			if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()))
				l.add(f);
		return l;
	}

	private static Object read(DataInputStream in) throws IOException {
		int t = in.readByte();
		switch (t) {
			case T_NULL:
				return null;
			case T_STRING: {
				byte[] s = new byte[in.readInt()];
				in.readFully(s);
				return new String(s, "UTF-8");
			}
			case T_INT:
				return in.readInt();
			case T_LONG:
				return in.readLong();
			case T_DOUBLE:
				return in.readDouble();
			case T_FLOAT:
				return in.readFloat();
			case T_BOOL:
				return in.readBoolean();
			case T_SHORT:
				return in.readShort();
			case T_BYTE:
				return in.readByte();
			case T_CHAR:
				return in.readChar();
			case T_BYTES: {
				byte[] b = new byte[in.readInt()];
				in.readFully(b);
				return b;
			}
			case T_LIST: {
				int n = in.readInt();
				ArrayList<Object> l = new ArrayList<Object>(n);
				for (int i = 0; i < n; i++)
					l.add(read(in));
				return l;
			}
			case T_MAP: {
				int n = in.readInt();
				LinkedHashMap<Object, Object> m = new LinkedHashMap<Object, Object>();
				for (int i = 0; i < n; i++) {
					Object k = read(in);
					m.put(k, read(in));
				}
				return m;
			}
			case T_ARRAY: {
				String cn = in.readUTF();
				int n = in.readInt();
				Object[] a;
				try {
					a = (Object[]) java.lang.reflect.Array.newInstance(Class.forName(cn), n);
				} catch (ClassNotFoundException e) {
					a = new Object[n];
				}
				for (int i = 0; i < n; i++)
					a[i] = read(in);
				return a;
			}
			case T_OBJECT:
				return new Object();
			case T_TYPE: {
				String cn = in.readUTF();
				int n = in.readInt();
				Object o;
				try {
					o = Class.forName(cn).getDeclaredConstructor().newInstance();
				} catch (Exception e) {
					throw new IOException("Cannot create type: " + cn, e);
				}
				for (int i = 0; i < n; i++) {
					String name = in.readUTF();
					Object v = read(in);
					try {
						Field f = o.getClass().getField(name);
						if (f.getType().isPrimitive() && v != null && !(v instanceof Boolean) && !(v instanceof Character))
							v = BA.numberCast(f.getType(), v);
						f.set(o, v);
					} catch (NoSuchFieldException e) {
						// a field that the type no longer has
					} catch (IllegalAccessException e) {
						throw new IOException(e);
					}
				}
				return o;
			}
			default:
				throw new IOException("Unknown value type: " + t);
		}
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
