// Stand-in for the collection library's array map under its shortened name: hands on to ArrayMap.
package c.f;

import androidx.collection.ArrayMap;

public class a<K, V> extends ArrayMap<K, V> {
}
