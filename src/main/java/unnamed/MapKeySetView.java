package unnamed;

import java.util.Iterator;

/**
 * Key set backed by a map and a list of its keys.
 */
public final class MapKeySetView extends CompactSet {
	public final transient ImmutableListBase keyList;
	public final transient CompactMap map;

	public MapKeySetView(CompactMap map, ImmutableListBase keyList) {
		super(3);
		this.map = map;
		this.keyList = keyList;
	}

	/**
	 * As many as the list holds.
	 */
	@Override public final int size() {
		return keyList.size();
	}

	@Override public final boolean contains(Object target) {
		// A key mapped to null counts as absent.
		return map.get(target) != null;
	}

	@Override public final Iterator iterator() {
		return keyList.listIterator(0);
	}

	/**
	 * Copying is delegated entirely to the key list.
	 */
	@Override public final int copyInto(Object[] dst) {
		return keyList.copyTo(dst);
	}
}
