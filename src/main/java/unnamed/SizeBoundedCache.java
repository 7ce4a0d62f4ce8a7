/*
 * Keeps entries in an access-ordered LinkedHashMap with a running total of their sizes, evicting
 * least recently used entries whenever the total exceeds maxSize. put, remove and the trim methods
 * adjust that total through sizeOf, which counts each value as 1 unless a subclass overrides it.
 * onEntryEvicted is an empty hook that subclasses can override to learn of dropped entries. get,
 * put, remove and trimToSize are synchronized on the instance.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizeBoundedCache<K, V>
{

    /**
     * true selects access order, so each get moves its entry to the end and iteration starts at
     * the least recently used entry; 100 and 0.75 are the initial capacity and load factor.
     */
    public final Map<K, V>    map   = new LinkedHashMap<K, V>(100, 0.75f, true);
    public       long         size  = 0;
    public       long         maxSize;

    public SizeBoundedCache(long maxSize)
    {
        super();

        this.maxSize = maxSize;
    }

    public void evictAll()
    {
        trimToSize(0);
    }

    public void onEntryEvicted(K key, V value) { }

    public int sizeOf(V value)
    {
        return 1;
    }

    /**
     * Trims the cache down to its maximum size
     */
    public final void trimToMaxSize()
    {
        trimToSize(this.maxSize);
    }

    public synchronized V get(final K key)
    {
        return map.get(key);
    }

    public synchronized long maxSize()
    {
        return this.maxSize;
    }

    public synchronized V put(final K key, final V value)
    {
        final int valueSize = sizeOf(value);

        // A value sized at or above maxSize is never stored: it is reported as evicted, null is
        // returned, and any old entry under the key stays. With maxSize 1 and the default sizeOf,
        // every put is rejected this way.
        if (valueSize >= this.maxSize)
        {
            onEntryEvicted(key, value);
            return null;
        }

        // A null value adds nothing to the total.
        if (value != null)
        {
            this.size += valueSize;
        }

        final V previous = map.put(key, value);

        if (previous != null)
        {
            // Replacing a value with an equal one is not reported as an eviction.
            this.size -= sizeOf(previous);
            if (!previous.equals(value))
            {
                onEntryEvicted(key, previous);
            }
        }

        trimToMaxSize();

        return previous;
    }

    public synchronized V remove(final K key)
    {
        final V previous = map.remove(key);
        if (previous != null)
        {
            this.size -= sizeOf(previous);
        }
        return previous;
    }

    /**
     * Removes the least recently used entries one at a time, passing each to {@link #onEntryEvicted},
     * until the size is no larger than the given size
     *
     * @param maxSize the size to trim down to
     */
    public synchronized void trimToSize(long maxSize)
    {
        while (this.size > maxSize)
        {
            // Each pass takes a fresh iterator's first entry, which in access order is the least
            // recently used.
            final Iterator<Map.Entry<K, V>> iter  = map.entrySet().iterator();
            final Map.Entry<K, V>           toDie = iter.next();
            final V                         key   = toDie.getValue();
            this.size -= sizeOf(key);
            final K vacant = toDie.getKey();
            iter.remove();
            onEntryEvicted(vacant, key);
        }
    }

}
