package com.dorvovik.impls.blas;

import com.dorvovik.rino.lib.Rhino;

/**
 * Each instance creates its own Rhino and starts with handle zero.
 */
public class SparseMatrix {

	/**
	 * Riferimento a Rhino
	 */
	private Rhino rhino = new Rhino();

	/**
	 * Handler della sparse matrix
	 */
	private int handle = 0;
	}
