package com.dorvovik;

/**
 * An ordered set of row, column or cell indices.
 */
public interface Indices {
	Object getSource();

	int count();

	int get(int pos);

	int[] toArray();

	long[] toLongArray();

	boolean isEmpty();
}
