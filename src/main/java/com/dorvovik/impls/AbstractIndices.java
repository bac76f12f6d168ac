/*
 * Wraps an int array as Indices and answers every query straight from that array; getSource and
 * toArray return the same array that was passed in.
 */
package com.dorvovik.impls;

import com.dorvovik.Indices;

import java.util.Arrays;

/**
 * Indices over an int[], kept without copying.
 */
public abstract class AbstractIndices implements Indices {
	protected int[] indices;

	public AbstractIndices(int[] indices) {
		this.indices = indices;
	}

	@Override
	public Object getSource() {
		return indices;
	}

	@Override
	public int count() {
		return indices.length;
	}

	@Override
	public int get(int pos) {
		return indices[pos];
	}

	@Override
	public int[] toArray() {
		return indices;
	}

	@Override
	public long[] toLongArray() {
		// Unlike toArray, this widens the values into a new array, so changing the result leaves
		// the held indices as they are.
		long[] res = new long[indices.length];
		for (int j=0; j<res.length; j++) {
			res[j] = indices[j];
		}
		return res;
	}

	@Override
	public boolean isEmpty() {
		return (indices == null) || (indices.length==0);
	}

	@Override
	public String toString() {
		return Arrays.toString(indices);
	}
}
