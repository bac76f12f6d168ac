/*
 * Keeps indices as a long array and gives them out as ints or longs. The int constructor widens
 * each value and the list constructor takes each Number's longValue, while the long constructor
 * keeps the given array. getSource and toLongArray hand back that stored array itself.
 */
package com.dorvovik.impls.ujmp;

import com.dorvovik.Indices;

import java.util.ArrayList;

public final class UJMPIndices implements Indices {
	@Override
	public Object getSource() {
		return indices;
	}
	
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[");
		boolean isNotFirst = false;
		
		for(Number i:indices) {
			if (isNotFirst) sb.append(",");
			else isNotFirst = true;

			sb.append(i);
		}
		
		sb.append("]");
		return sb.toString();
	}
	
	protected long[] indices;

	@Override
	public int count() {
		return indices.length;
	}

	@Override
	public int get(int pos) {
		// The cast keeps only the low 32 bits of a value outside the int range.
		return (int) indices[pos];
	}

	@Override
	public int[] toArray() {
		int[] res = new int[indices.length];
		for (int j=0; j<res.length; j++) {
			res[j] = (int) indices[j];
		}
		return res;
	}
	
	@Override
	public long[] toLongArray() {
		return indices;
	}
	
	@Override
	public boolean isEmpty() {
		// A null array counts as empty.
		return (indices == null) || (indices.length==0);
	}
	
	
	public UJMPIndices(int[] indices) {
		this.indices = new long[indices.length];
		for (int j=0; j<indices.length; j++) 
			this.indices[j] = indices[j];
	}
	
	public UJMPIndices(long[] indices) {
	    this.indices =  indices;
	}

	public UJMPIndices(ArrayList<Number> indices) {
	    this.indices = new long[indices.size()];
	    
	    int j = 0;
	    for (Number i: indices)
	    	this.indices[j++] = i.longValue();
	}
}
