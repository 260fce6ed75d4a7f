package app.collections;

import app.maps.MapUtilsBase;

import core.Tuple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class MapUtils extends MapUtilsBase {
    // Capacity that holds the given number of entries without rehashing at the default load factor
    public static int initialCapacity(int i) {
        if (i >= 0) {
            if (i < 3) {
                return i + 1;
            }
            if (i < 1073741824) {
                return (int) ((i / 0.75f) + 1.0f);
            }
            return Integer.MAX_VALUE;
        }
        return i;
    }

    /**
     * Every element must be a Tuple. An empty list gives the shared empty map and one element
     * gives a singleton map. Otherwise the order follows the list, and a repeated key keeps its
     * first position but takes the last value.
     */
    public static Map toMap(ArrayList arrayList) {
        Map emptyMap = Collections.emptyMap();
        int size = arrayList.size();
        if (size != 0) {
            if (size == 1) {
                Tuple pair = (Tuple) arrayList.get(0);
                Intrinsics.checkNotNullParameter(pair, "pair");
                Map singletonMap = Collections.singletonMap(pair.first, pair.second);
                Intrinsics.checkNotNullExpressionValue(singletonMap, "singletonMap(pair.first, pair.second)");
                return singletonMap;
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap(initialCapacity(arrayList.size()));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Tuple entry = (Tuple) it.next();
                linkedHashMap.put(entry.first, entry.second);
            }
            return linkedHashMap;
        }
        return emptyMap;
    }
}
