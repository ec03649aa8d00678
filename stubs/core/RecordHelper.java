// Stand-in for Gson's ReflectionHelper.RecordHelper.
package core;

public class RecordHelper {
}
