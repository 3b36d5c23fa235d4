// Stand-in for B4A's runtime JSONParser/JSONGenerator (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects.collections;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import anywheresoftware.b4a.ObjectWrapper;

/** Parses JSON text into B4A Maps and Lists; nested objects/arrays become java.util.Map / java.util.List. */
public class JSONParser {
	private JSONTokener tokener;

	public void Initialize(String text) {
		tokener = new JSONTokener(text);
	}

	/** Reads the next JSON object; fails when the text is not an object. */
	public Map NextObject() throws JSONException {
		Map m = new Map();
		m.setObject(toMap(new JSONObject(tokener)));
		return m;
	}

	/** Reads the next JSON array; fails when the text is not an array. */
	public List NextArray() throws JSONException {
		List l = new List();
		l.setObject(toList(new JSONArray(tokener)));
		return l;
	}

	private static java.util.Map<Object, Object> toMap(JSONObject o) throws JSONException {
		Map.MyMap m = new Map.MyMap();
		for (Iterator<String> it = o.keys(); it.hasNext();) {
			String k = it.next();
			m.put(k, convert(o.get(k)));
		}
		return m;
	}

	private static java.util.List<Object> toList(JSONArray a) throws JSONException {
		ArrayList<Object> l = new ArrayList<Object>(a.length());
		for (int i = 0; i < a.length(); i++)
			l.add(convert(a.get(i)));
		return l;
	}

	private static Object convert(Object v) throws JSONException {
		if (v instanceof JSONObject)
			return toMap((JSONObject) v);
		if (v instanceof JSONArray)
			return toList((JSONArray) v);
		if (v == JSONObject.NULL)
			return null;
		return v;
	}

	/** Turns a B4A Map (with nested maps, lists and arrays) into JSON text. */
	public static class JSONGenerator {
		private JSONObject json;

		public void Initialize(Map map) throws JSONException {
			json = toJSONObject(map.getObject());
		}

		public String ToString() {
			return json.toString();
		}

		private static JSONObject toJSONObject(java.util.Map<?, ?> m) throws JSONException {
			JSONObject o = new JSONObject();
			for (java.util.Map.Entry<?, ?> e : m.entrySet())
				o.put(String.valueOf(e.getKey()), toJSONValue(e.getValue()));
			return o;
		}

		private static Object toJSONValue(Object v) throws JSONException {
			if (v instanceof ObjectWrapper)
				v = ((ObjectWrapper<?>) v).getObjectOrNull();
			if (v == null)
				return JSONObject.NULL;
			if (v instanceof java.util.Map)
				return toJSONObject((java.util.Map<?, ?>) v);
			if (v instanceof java.util.List) {
				JSONArray a = new JSONArray();
				for (Object x : (java.util.List<?>) v)
					a.put(toJSONValue(x));
				return a;
			}
			if (v.getClass().isArray()) {
				JSONArray a = new JSONArray();
				for (int i = 0; i < Array.getLength(v); i++)
					a.put(toJSONValue(Array.get(v, i)));
				return a;
			}
			if (v instanceof Number || v instanceof Boolean || v instanceof String)
				return v;
			return String.valueOf(v);
		}
	}
}
