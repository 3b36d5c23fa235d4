// Stand-in for B4A's runtime interface of the classes that wrap one object.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
	T getObject();
	T getObjectOrNull();
	void setObject(T object);
}
