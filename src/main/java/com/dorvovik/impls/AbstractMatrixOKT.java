package com.dorvovik.impls;

import com.dorvovik.MatrixFactoryOKT;
import com.dorvovik.MatrixOKT;

/**
 * Keeps the factory through which subclasses make the matrices they return.
 */
public abstract class AbstractMatrixOKT implements MatrixOKT {
	protected final MatrixFactoryOKT factory;

	public AbstractMatrixOKT(MatrixFactoryOKT factory) {
		this.factory = factory;
	}
}
