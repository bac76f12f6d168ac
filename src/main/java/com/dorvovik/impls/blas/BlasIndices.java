/*
 * Wraps an int array of indices by passing it to the AbstractIndices constructor.
 */
package com.dorvovik.impls.blas;

import com.dorvovik.impls.AbstractIndices;

public final class BlasIndices extends AbstractIndices {
	public BlasIndices(int[] indices) {
		super(indices);
		
	}
}
